/*
 * Binds one inflated item_call_am_stage1 layout to six typed children under an AutoLinearLayout
 * root: four text views, an image view and an RKAnimationLinearLayout. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the six IDs in order and calls the
 * private constructor only when every one is found, so no field of a returned binding is null.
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

public final class ItemCallAmStage1Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView itemExpectPrice;

  @NonNull
  public final TextView itemFloatPrice;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemModify;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RKAnimationLinearLayout layout1;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the order
   * in which bind passes the found views.
   */
  private ItemCallAmStage1Binding(@NonNull AutoLinearLayout rootView, @NonNull TextView itemExpectPrice,
      @NonNull TextView itemFloatPrice, @NonNull ImageView itemIcon, @NonNull TextView itemModify,
      @NonNull TextView itemName, @NonNull RKAnimationLinearLayout layout1) {
    this.rootView = rootView;
    this.itemExpectPrice = itemExpectPrice;
    this.itemFloatPrice = itemFloatPrice;
    this.itemIcon = itemIcon;
    this.itemModify = itemModify;
    this.itemName = itemName;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAmStage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAmStage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached even when a parent is given, so
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_call_am_stage1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAmStage1Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    missingId: {
      // Each assignment relies on the generic findViewById inferring the local's type. A view of
      // another class under this ID throws ClassCastException here instead of yielding null.
      TextView itemExpectPrice = rootView.findViewById(R.id.item_expect_price);
      if (itemExpectPrice == null) {
        missingId = "itemExpectPrice";
        break missingId;
      }

      TextView itemFloatPrice = rootView.findViewById(R.id.item_float_price);
      if (itemFloatPrice == null) {
        missingId = "itemFloatPrice";
        break missingId;
      }

      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        missingId = "itemIcon";
        break missingId;
      }

      TextView itemModify = rootView.findViewById(R.id.item_modify);
      if (itemModify == null) {
        missingId = "itemModify";
        break missingId;
      }

      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        missingId = "itemName";
        break missingId;
      }

      RKAnimationLinearLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        missingId = "layout1";
        break missingId;
      }

      return new ItemCallAmStage1Binding((AutoLinearLayout) rootView, itemExpectPrice,
          itemFloatPrice, itemIcon, itemModify, itemName, layout1);
    }
    // For example, when R.id.item_expect_price, R.id.item_float_price and R.id.item_icon are found
    // but R.id.item_modify is not, the thrown message ends in itemModify.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
