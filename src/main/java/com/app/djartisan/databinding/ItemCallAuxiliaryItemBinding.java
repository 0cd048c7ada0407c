/*
 * Binds one inflated item_call_auxiliary_item layout to six typed children under an
 * AutoLinearLayout root: four text views, an RKAnimationRelativeLayout and an
 * RKAnimationImageView. Both inflate overloads route through bind, which resolves the IDs in order
 * and throws on the first absent one. Otherwise bind calls the private constructor, so a returned
 * binding never holds a null field.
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
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallAuxiliaryItemBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * The fields are final and public, so callers read the views directly and cannot swap them after
   * construction.
   */
  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsUnit;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final RKAnimationRelativeLayout layout;

  @NonNull
  public final RKAnimationImageView showImage;

  /**
   * Only bind calls this, passing the found views in the same order as the parameters.
   */
  private ItemCallAuxiliaryItemBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView goodsCount,
      @NonNull TextView goodsName, @NonNull TextView goodsUnit, @NonNull TextView introduce,
      @NonNull RKAnimationRelativeLayout layout, @NonNull RKAnimationImageView showImage) {
    this.rootView = rootView;
    this.goodsCount = goodsCount;
    this.goodsName = goodsName;
    this.goodsUnit = goodsUnit;
    this.introduce = introduce;
    this.layout = layout;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAuxiliaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAuxiliaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_auxiliary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAuxiliaryItemBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    missingId: {
      TextView goodsCount = rootView.findViewById(R.id.goods_count);
      if (goodsCount == null) {
        missingId = "goodsCount";
        break missingId;
      }

      TextView goodsName = rootView.findViewById(R.id.goodsName);
      if (goodsName == null) {
        missingId = "goodsName";
        break missingId;
      }

      TextView goodsUnit = rootView.findViewById(R.id.goods_unit);
      if (goodsUnit == null) {
        missingId = "goodsUnit";
        break missingId;
      }

      TextView introduce = rootView.findViewById(R.id.introduce);
      if (introduce == null) {
        missingId = "introduce";
        break missingId;
      }

      // ItemBillSort431Binding binds R.id.layout as an RKAnimationLinearLayout, but here the same
      // ID must be an RKAnimationRelativeLayout. findViewById searches only this root's tree, and
      // a view of the wrong class throws ClassCastException at this assignment.
      RKAnimationRelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        missingId = "layout";
        break missingId;
      }

      RKAnimationImageView showImage = rootView.findViewById(R.id.show_image);
      if (showImage == null) {
        missingId = "showImage";
        break missingId;
      }

      return new ItemCallAuxiliaryItemBinding((AutoLinearLayout) rootView, goodsCount, goodsName,
          goodsUnit, introduce, layout, showImage);
    }
    // For instance, if the first five IDs resolve but R.id.show_image does not, the message ends
    // in showImage, which is the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
