/*
 * Holds typed references to the four child views of one inflated item_bill_sort_431 layout, whose
 * root must be an AutoLinearLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every child by ID, throws on the first one missing, and only then calls
 * the private constructor, so every instance has all five views non-null.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemBillSort431Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to AutoLinearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final JustifyTextView goodsName;

  @NonNull
  public final RKAnimationImageView itemImage;

  @NonNull
  public final RKAnimationLinearLayout layout;

  @NonNull
  public final TextView packQuantity;

  private ItemBillSort431Binding(@NonNull AutoLinearLayout rootView, @NonNull JustifyTextView goodsName,
      @NonNull RKAnimationImageView itemImage, @NonNull RKAnimationLinearLayout layout,
      @NonNull TextView packQuantity) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.itemImage = itemImage;
    this.layout = layout;
    this.packQuantity = packQuantity;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSort431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSort431Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the root
    // stays detached. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_sort_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSort431Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    missingId: {
      // findViewById also matches rootView itself and searches all its descendants.
      JustifyTextView goodsName = rootView.findViewById(R.id.goodsName);
      if (goodsName == null) {
        missingId = "goodsName";
        break missingId;
      }

      RKAnimationImageView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        missingId = "itemImage";
        break missingId;
      }

      RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        missingId = "layout";
        break missingId;
      }

      TextView packQuantity = rootView.findViewById(R.id.packQuantity);
      if (packQuantity == null) {
        missingId = "packQuantity";
        break missingId;
      }

      return new ItemBillSort431Binding((AutoLinearLayout) rootView, goodsName, itemImage, layout,
          packQuantity);
    }
    // For example, if R.id.goodsName is found but R.id.item_image is not, the message ends in
    // itemImage, which is the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
