/*
 * Binds the views of the item_bill_431 layout to typed public fields, so callers can reach its
 * eleven child views without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each child by ID in a fixed order, then passes them, with the root
 * cast to AutoLinearLayout, to the private constructor. A binding is therefore built only through
 * inflate or bind, and every field holds a view found in the same tree.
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
import com.soltatro.library.widget.view.AmountCart2View;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemBill431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton addNum;

  @NonNull
  public final JustifyTextView goodsName;

  @NonNull
  public final TextView goodsUnit;

  @NonNull
  public final ImageView iconCommonUse;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final AmountCart2View itemAmount;

  @NonNull
  public final RKAnimationImageView itemImage;

  @NonNull
  public final AutoLinearLayout layout;

  @NonNull
  public final TextView packingUnit;

  @NonNull
  public final TextView setCommonUse;

  @NonNull
  public final AutoLinearLayout setCommonUseLayout;

  /**
   * Private, so that every instance comes from bind after each view has been checked as non-null.
   */
  private ItemBill431Binding(@NonNull AutoLinearLayout rootView, @NonNull RKAnimationButton addNum,
      @NonNull JustifyTextView goodsName, @NonNull TextView goodsUnit,
      @NonNull ImageView iconCommonUse, @NonNull TextView introduce,
      @NonNull AmountCart2View itemAmount, @NonNull RKAnimationImageView itemImage,
      @NonNull AutoLinearLayout layout, @NonNull TextView packingUnit, @NonNull TextView setCommonUse,
      @NonNull AutoLinearLayout setCommonUseLayout) {
    this.rootView = rootView;
    this.addNum = addNum;
    this.goodsName = goodsName;
    this.goodsUnit = goodsUnit;
    this.iconCommonUse = iconCommonUse;
    this.introduce = introduce;
    this.itemAmount = itemAmount;
    this.itemImage = itemImage;
    this.layout = layout;
    this.packingUnit = packingUnit;
    this.setCommonUse = setCommonUse;
    this.setCommonUseLayout = setCommonUseLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBill431Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBill431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout parameters and
    // attaching is done by hand below. Calling with attachToParent true and a null parent ends in
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_bill_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBill431Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Any failed lookup breaks out of this block to the throw below, carrying the name set just
    // before it; reaching the return means all eleven views were found. Lookups stop at the first
    // missing view: if itemAmount is absent, the message names itemAmount and the later views are
    // not searched.
    missingId: {
      missingId = "addNum";
      RKAnimationButton addNum = rootView.findViewById(R.id.add_num);
      if (addNum == null) {
        break missingId;
      }

      missingId = "goodsName";
      JustifyTextView goodsName = rootView.findViewById(R.id.goodsName);
      if (goodsName == null) {
        break missingId;
      }

      missingId = "goodsUnit";
      TextView goodsUnit = rootView.findViewById(R.id.goods_unit);
      if (goodsUnit == null) {
        break missingId;
      }

      missingId = "iconCommonUse";
      ImageView iconCommonUse = rootView.findViewById(R.id.icon_common_use);
      if (iconCommonUse == null) {
        break missingId;
      }

      missingId = "introduce";
      TextView introduce = rootView.findViewById(R.id.introduce);
      if (introduce == null) {
        break missingId;
      }

      missingId = "itemAmount";
      AmountCart2View itemAmount = rootView.findViewById(R.id.item_amount);
      if (itemAmount == null) {
        break missingId;
      }

      missingId = "itemImage";
      RKAnimationImageView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        break missingId;
      }

      missingId = "layout";
      AutoLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "packingUnit";
      TextView packingUnit = rootView.findViewById(R.id.packing_unit);
      if (packingUnit == null) {
        break missingId;
      }

      missingId = "setCommonUse";
      TextView setCommonUse = rootView.findViewById(R.id.set_common_use);
      if (setCommonUse == null) {
        break missingId;
      }

      missingId = "setCommonUseLayout";
      AutoLinearLayout setCommonUseLayout = rootView.findViewById(R.id.set_common_use_layout);
      if (setCommonUseLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is an AutoLinearLayout.
      return new ItemBill431Binding((AutoLinearLayout) rootView, addNum, goodsName, goodsUnit,
          iconCommonUse, introduce, itemAmount, itemImage, layout, packingUnit, setCommonUse,
          setCommonUseLayout);
    }
    // Reached only via break. missingId holds the field name, not the resource name, for example
    // addNum for the add_num ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
