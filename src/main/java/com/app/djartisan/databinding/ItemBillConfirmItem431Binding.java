/*
 * Binds the item_bill_confirm_item_431 layout to seven child views: three text views, a justified
 * goods name, a relative container, a line and an image. inflate creates the view tree and hands
 * it to bind, which resolves each child by ID and builds the binding only when all are present.
 * The root and its children are held in final fields, so one binding stays tied to one view tree.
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
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemBillConfirmItem431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final JustifyTextView goodsName;

  @NonNull
  public final TextView goodsUnit;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final RKAnimationRelativeLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final RKAnimationImageView showImage;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemBillConfirmItem431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView goodsCount, @NonNull JustifyTextView goodsName,
      @NonNull TextView goodsUnit, @NonNull TextView introduce,
      @NonNull RKAnimationRelativeLayout layout, @NonNull View line,
      @NonNull RKAnimationImageView showImage) {
    this.rootView = rootView;
    this.goodsCount = goodsCount;
    this.goodsName = goodsName;
    this.goodsUnit = goodsUnit;
    this.introduce = introduce;
    this.layout = layout;
    this.line = line;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillConfirmItem431Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and no container
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillConfirmItem431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The addView call below does it, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_confirm_item_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillConfirmItem431Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Views are looked up in field order, and the first null breaks out with missingId naming it.
    // A layout missing both line and showImage therefore reports only line.
    missingId: {
      missingId = "goodsCount";
      TextView goodsCount = rootView.findViewById(R.id.goods_count);
      if (goodsCount == null) {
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

      missingId = "introduce";
      TextView introduce = rootView.findViewById(R.id.introduce);
      if (introduce == null) {
        break missingId;
      }

      missingId = "layout";
      RKAnimationRelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "showImage";
      RKAnimationImageView showImage = rootView.findViewById(R.id.show_image);
      if (showImage == null) {
        break missingId;
      }

      // Casting to AutoLinearLayout requires the root passed to bind to be of that type.
      return new ItemBillConfirmItem431Binding((AutoLinearLayout) rootView, goodsCount, goodsName,
          goodsUnit, introduce, layout, line, showImage);
    }
    // Reached only through a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
