/*
 * Wraps one inflated item_call_auxiliary_result layout and exposes its ten named child views as
 * final fields, so callers skip repeated lookups. Both inflate overloads end in bind. bind looks
 * up every child by ID in a fixed order and either builds the binding or throws on the first child
 * that is absent. The only state is the set of view references captured at bind time; they are
 * final, so a view later swapped out of the tree is not reflected. getRoot returns the outer
 * AutoLinearLayout.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallAuxiliaryResultBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView iconQwSubsidy;

  @NonNull
  public final RKAnimationButton iconSubsidy;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final RKAnimationImageView itemImg;

  @NonNull
  public final RKAnimationRelativeLayout layout;

  @NonNull
  public final TextView reduceAgain;

  @NonNull
  public final TextView storeName;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed a null check
   * first.
   */
  private ItemCallAuxiliaryResultBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView goodsCount, @NonNull TextView goodsName, @NonNull TextView goodsPrice,
      @NonNull ImageView iconQwSubsidy, @NonNull RKAnimationButton iconSubsidy,
      @NonNull TextView introduce, @NonNull RKAnimationImageView itemImg,
      @NonNull RKAnimationRelativeLayout layout, @NonNull TextView reduceAgain,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.goodsCount = goodsCount;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.iconQwSubsidy = iconQwSubsidy;
    this.iconSubsidy = iconSubsidy;
    this.introduce = introduce;
    this.itemImg = itemImg;
    this.layout = layout;
    this.reduceAgain = reduceAgain;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAuxiliaryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout attributes; the
    // caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAuxiliaryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params of the
    // parent's type from the root's layout attributes without adding the root; the add, if wanted,
    // happens just below.
    View root = inflater.inflate(R.layout.item_call_auxiliary_result, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAuxiliaryResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    // missingName is set before each lookup, so a break leaves it naming the first view not found,
    // and later lookups never run.
    missingId: {
      id = R.id.goods_count;
      missingName = "goodsCount";
      TextView goodsCount = rootView.findViewById(id);
      if (goodsCount == null) {
        break missingId;
      }

      id = R.id.goods_name;
      missingName = "goodsName";
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      missingName = "goodsPrice";
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.icon_qw_subsidy;
      missingName = "iconQwSubsidy";
      ImageView iconQwSubsidy = rootView.findViewById(id);
      if (iconQwSubsidy == null) {
        break missingId;
      }

      id = R.id.icon_subsidy;
      missingName = "iconSubsidy";
      RKAnimationButton iconSubsidy = rootView.findViewById(id);
      if (iconSubsidy == null) {
        break missingId;
      }

      id = R.id.introduce;
      missingName = "introduce";
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.item_img;
      missingName = "itemImg";
      RKAnimationImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.layout;
      missingName = "layout";
      // The id layout is read as an RKAnimationRelativeLayout here; if a view of another class
      // carries that id, this assignment throws a ClassCastException.
      RKAnimationRelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reduce_again;
      missingName = "reduceAgain";
      TextView reduceAgain = rootView.findViewById(id);
      if (reduceAgain == null) {
        break missingId;
      }

      id = R.id.store_name;
      missingName = "storeName";
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      // The root must itself be an AutoLinearLayout, or this cast throws a ClassCastException
      // after all ten lookups have succeeded.
      return new ItemCallAuxiliaryResultBinding((AutoLinearLayout) rootView, goodsCount, goodsName,
          goodsPrice, iconQwSubsidy, iconSubsidy, introduce, itemImg, layout, reduceAgain,
          storeName);
    }
    // For example, if goods_count and goods_name are found but goods_price is not, the message
    // ends in goodsPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
