/*
 * Binds the item_bill_left_431 layout to four child views: a cartRed button, a relative container,
 * a title text and a plain view. inflate turns the layout into a view tree, and bind finds each
 * child by ID, building the binding only when all four exist. getRoot then returns the
 * AutoLinearLayout at the top.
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
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemBillLeft431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton cartRed;

  @NonNull
  public final RKAnimationRelativeLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Private, so the non-null guarantee on every field rests on the checks in bind.
   */
  private ItemBillLeft431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton cartRed, @NonNull RKAnimationRelativeLayout layout,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.cartRed = cartRed;
    this.layout = layout;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillLeft431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillLeft431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters. The optional attach happens
    // afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_bill_left_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillLeft431Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Lookups run in the order cartRed, layout, title, view, and the first that comes back null is
    // the one named in the exception.
    missingId: {
      missingId = "cartRed";
      RKAnimationButton cartRed = rootView.findViewById(R.id.cart_red);
      if (cartRed == null) {
        break missingId;
      }

      missingId = "layout";
      RKAnimationRelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not an
      // AutoLinearLayout.
      return new ItemBillLeft431Binding((AutoLinearLayout) rootView, cartRed, layout, title, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
