/*
 * Binds the item_call_order_course layout to three child views: a see button, a title text and an
 * inner layout. inflate inflates the layout and passes the root to bind, which finds item_see,
 * item_title and layout in that order. The first one absent ends the lookup with a
 * NullPointerException naming it; otherwise the root is cast to AutoLinearLayout and kept for
 * getRoot.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallOrderCourseBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton itemSee;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RKAnimationLinearLayout layout;

  private ItemCallOrderCourseBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton itemSee, @NonNull TextView itemTitle,
      @NonNull RKAnimationLinearLayout layout) {
    this.rootView = rootView;
    this.itemSee = itemSee;
    this.itemTitle = itemTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only layout params come from the parent; the add below happens
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_order_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOrderCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_see;
      missingName = "itemSee";
      RKAnimationButton itemSee = rootView.findViewById(id);
      if (itemSee == null) {
        break missingId;
      }

      id = R.id.item_title;
      missingName = "itemTitle";
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      missingName = "layout";
      // layout is read as an RKAnimationLinearLayout; a view of another class under that id throws
      // a ClassCastException.
      RKAnimationLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      return new ItemCallOrderCourseBinding((AutoLinearLayout) rootView, itemSee, itemTitle,
          layout);
    }
    // For example, a tree without item_see fails at once with a message ending in itemSee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
