/*
 * Binds the item_goods_match layout and exposes thirteen required child views of image, text,
 * button, flow-layout and nested container types under an AutoLinearLayout root. Both inflate
 * overloads produce the view tree without attaching it and pass it to bind. bind resolves each
 * child in a fixed order and stops at the first absent one. The resulting instance is immutable:
 * the private constructor only copies references, and getRoot returns the same root for the
 * binding's lifetime.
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
import com.soltatro.library.widget.sku.widget.FlowLayout;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemGoodsMatchBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationImageView goodsImage;

  /**
   * goodsName is a TagCenterTextView from the soltatro widget library, so its lookup fails the
   * cast if the layout places a plain TextView at goods_name.
   */
  @NonNull
  public final TagCenterTextView goodsName;

  @NonNull
  public final RKAnimationButton goodsSkuName;

  @NonNull
  public final ImageView imgIconStore;

  @NonNull
  public final ImageView imgQianwanbutie;

  @NonNull
  public final ImageView itemActivity;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView itemSVip;

  @NonNull
  public final RKAnimationLinearLayout layoutAfterRoot;

  /**
   * rootIn is a child container found by root_in and is distinct from rootView; getRoot returns
   * rootView, not this field.
   */
  @NonNull
  public final RKAnimationLinearLayout rootIn;

  /**
   * tagFl is typed as the sku FlowLayout from the soltatro library rather than a platform layout,
   * so the XML must use that class at tag_fl.
   */
  @NonNull
  public final FlowLayout tagFl;

  @NonNull
  public final TextView tvInfoAfter;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Fourteen references arrive in the order bind discovers them; the parameter order must match
   * the call at the end of bind exactly, because several share the type ImageView or TextView and
   * a swap would go unnoticed by type checks.
   */
  private ItemGoodsMatchBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationImageView goodsImage, @NonNull TagCenterTextView goodsName,
      @NonNull RKAnimationButton goodsSkuName, @NonNull ImageView imgIconStore,
      @NonNull ImageView imgQianwanbutie, @NonNull ImageView itemActivity,
      @NonNull TextView itemPrice, @NonNull ImageView itemSVip,
      @NonNull RKAnimationLinearLayout layoutAfterRoot, @NonNull RKAnimationLinearLayout rootIn,
      @NonNull FlowLayout tagFl, @NonNull TextView tvInfoAfter, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsSkuName = goodsSkuName;
    this.imgIconStore = imgIconStore;
    this.imgQianwanbutie = imgQianwanbutie;
    this.itemActivity = itemActivity;
    this.itemPrice = itemPrice;
    this.itemSVip = itemSVip;
    this.layoutAfterRoot = layoutAfterRoot;
    this.rootIn = rootIn;
    this.tagFl = tagFl;
    this.tvInfoAfter = tvInfoAfter;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout_ attributes on the root are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root itself, which bind needs in order
    // to cast it.
    View root = inflater.inflate(R.layout.item_goods_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsMatchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // Thirteen lookups run in sequence; if, say, the first twelve succeed and tv_store_name is
    // missing, the break carries missingId "tvStoreName" to the throw.
    missingId: {
      missingId = "goodsImage";
      RKAnimationImageView goodsImage = rootView.findViewById(R.id.goods_image);
      if (goodsImage == null) {
        break missingId;
      }

      missingId = "goodsName";
      TagCenterTextView goodsName = rootView.findViewById(R.id.goods_name);
      if (goodsName == null) {
        break missingId;
      }

      missingId = "goodsSkuName";
      RKAnimationButton goodsSkuName = rootView.findViewById(R.id.goods_sku_name);
      if (goodsSkuName == null) {
        break missingId;
      }

      missingId = "imgIconStore";
      ImageView imgIconStore = rootView.findViewById(R.id.img_icon_store);
      if (imgIconStore == null) {
        break missingId;
      }

      missingId = "imgQianwanbutie";
      ImageView imgQianwanbutie = rootView.findViewById(R.id.img_qianwanbutie);
      if (imgQianwanbutie == null) {
        break missingId;
      }

      missingId = "itemActivity";
      ImageView itemActivity = rootView.findViewById(R.id.item_activity);
      if (itemActivity == null) {
        break missingId;
      }

      missingId = "itemPrice";
      TextView itemPrice = rootView.findViewById(R.id.item_price);
      if (itemPrice == null) {
        break missingId;
      }

      missingId = "itemSVip";
      // The ID item_s_vip maps to the field itemSVip; the reported name uses the field spelling,
      // not the resource ID.
      ImageView itemSVip = rootView.findViewById(R.id.item_s_vip);
      if (itemSVip == null) {
        break missingId;
      }

      missingId = "layoutAfterRoot";
      RKAnimationLinearLayout layoutAfterRoot = rootView.findViewById(R.id.layout_after_root);
      if (layoutAfterRoot == null) {
        break missingId;
      }

      missingId = "rootIn";
      RKAnimationLinearLayout rootIn = rootView.findViewById(R.id.root_in);
      if (rootIn == null) {
        break missingId;
      }

      missingId = "tagFl";
      FlowLayout tagFl = rootView.findViewById(R.id.tag_fl);
      if (tagFl == null) {
        break missingId;
      }

      missingId = "tvInfoAfter";
      TextView tvInfoAfter = rootView.findViewById(R.id.tv_info_after);
      if (tvInfoAfter == null) {
        break missingId;
      }

      missingId = "tvStoreName";
      TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field of the new binding is
      // non-null.
      return new ItemGoodsMatchBinding((AutoLinearLayout) rootView, goodsImage, goodsName,
          goodsSkuName, imgIconStore, imgQianwanbutie, itemActivity, itemPrice, itemSVip,
          layoutAfterRoot, rootIn, tagFl, tvInfoAfter, tvStoreName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
