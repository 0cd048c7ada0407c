/*
 * Holds the views of the dialog_need_collect_guide layout as typed fields. Both inflate overloads
 * build the tree from R.layout.dialog_need_collect_guide and hand its root to bind. bind finds
 * five children by ID, casts the root to AutoLinearLayout and stores everything in final fields
 * through the private constructor. A missing child makes bind throw NullPointerException naming
 * it, so a returned binding has no null fields.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogNeedCollectGuideBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. It is not the same as the field root below, which is a child
   * AutoRelativeLayout found by R.id.root.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout img;

  @NonNull
  public final RKAnimationLinearLayout layoutTip;

  @NonNull
  public final RKAnimationLinearLayout layoutTipUp;

  @NonNull
  public final AutoRelativeLayout root;

  @NonNull
  public final AutoRelativeLayout rootUp;

  private DialogNeedCollectGuideBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationLinearLayout img, @NonNull RKAnimationLinearLayout layoutTip,
      @NonNull RKAnimationLinearLayout layoutTipUp, @NonNull AutoRelativeLayout root,
      @NonNull AutoRelativeLayout rootUp) {
    this.rootView = rootView;
    this.img = img;
    this.layoutTip = layoutTip;
    this.layoutTipUp = layoutTipUp;
    this.root = root;
    this.rootUp = rootUp;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedCollectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedCollectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated outer view, later stored as rootView, and is unrelated
    // to the root field. Passing parent with attach false yields matching layout params. addView
    // then attaches, and it throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_need_collect_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedCollectGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "img";
      RKAnimationLinearLayout img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "layoutTip";
      RKAnimationLinearLayout layoutTip = rootView.findViewById(R.id.layout_tip);
      if (layoutTip == null) {
        break missingId;
      }

      missingId = "layoutTipUp";
      RKAnimationLinearLayout layoutTipUp = rootView.findViewById(R.id.layout_tip_up);
      if (layoutTipUp == null) {
        break missingId;
      }

      missingId = "root";
      AutoRelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "rootUp";
      // This ID is rootUp exactly as written in the resources, unlike the snake_case IDs above.
      // Renaming it in the layout means changing R.id.rootUp here as well.
      AutoRelativeLayout rootUp = rootView.findViewById(R.id.rootUp);
      if (rootUp == null) {
        break missingId;
      }

      return new DialogNeedCollectGuideBinding((AutoLinearLayout) rootView, img, layoutTip,
          layoutTipUp, root, rootUp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
