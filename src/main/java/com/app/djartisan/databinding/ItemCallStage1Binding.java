/*
 * Binds the item_call_stage1 layout: an icon image, two text views and an RKAnimationLinearLayout
 * inside an AutoLinearLayout root. Inflation and binding are split, so a caller can either inflate
 * a fresh tree or bind an existing one. Both routes pass through bind's ordered ID checks before
 * the private constructor runs.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallStage1Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemModify;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RKAnimationLinearLayout layout;

  /**
   * Only bind calls this constructor, after confirming that each argument is non-null.
   */
  private ItemCallStage1Binding(@NonNull AutoLinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemModify, @NonNull TextView itemName,
      @NonNull RKAnimationLinearLayout layout) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemModify = itemModify;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallStage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallStage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not yet attached, so the addView below is the single point where it
    // joins parent.
    View root = inflater.inflate(R.layout.item_call_stage1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallStage1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "itemIcon";
      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        break missingId;
      }

      missingId = "itemModify";
      // item_modify is looked up as a TextView; if the ID resolves to a view of an unrelated type,
      // the assignment fails with ClassCastException rather than taking the missing-view path.
      TextView itemModify = rootView.findViewById(R.id.item_modify);
      if (itemModify == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "layout";
      RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      return new ItemCallStage1Binding((AutoLinearLayout) rootView, itemIcon, itemModify, itemName,
          layout);
    }
    // With item_icon found but item_modify missing, control breaks to here with missingId set to
    // "itemModify".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
