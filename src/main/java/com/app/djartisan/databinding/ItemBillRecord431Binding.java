/*
 * Binds the item_bill_record_431 layout to ten child views: six text views, two linear containers
 * and one relative container, and a CommonRecyclerView, all under an AutoLinearLayout root. Either
 * inflate overload produces the tree and calls bind. bind resolves each child by ID in field
 * order, stops at the first missing one, and otherwise hands them all to the private constructor.
 * Fields are final, so a binding always refers to the views of the tree it was built from.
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
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemBillRecord431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView billPrice;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final AutoRelativeLayout goodsLayout;

  @NonNull
  public final TextView goodsTypes;

  @NonNull
  public final AutoLinearLayout headLayout;

  @NonNull
  public final CommonRecyclerView itemImages;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final AutoLinearLayout layout;

  @NonNull
  public final TextView seeBillBum;

  @NonNull
  public final TextView tvTouchLook;

  /**
   * Private, so every instance is built by bind after all ten lookups succeed.
   */
  private ItemBillRecord431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView billPrice, @NonNull TextView createDate,
      @NonNull AutoRelativeLayout goodsLayout, @NonNull TextView goodsTypes,
      @NonNull AutoLinearLayout headLayout, @NonNull CommonRecyclerView itemImages,
      @NonNull TextView itemName, @NonNull AutoLinearLayout layout, @NonNull TextView seeBillBum,
      @NonNull TextView tvTouchLook) {
    this.rootView = rootView;
    this.billPrice = billPrice;
    this.createDate = createDate;
    this.goodsLayout = goodsLayout;
    this.goodsTypes = goodsTypes;
    this.headLayout = headLayout;
    this.itemImages = itemImages;
    this.itemName = itemName;
    this.layout = layout;
    this.seeBillBum = seeBillBum;
    this.tvTouchLook = tvTouchLook;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillRecord431Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillRecord431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is a separate addView call, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_bill_record_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillRecord431Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Each null lookup breaks out of this labelled block. For example, if see_bill_bum is absent,
    // billPrice through layout have been found, missingId is seeBillBum, and tvTouchLook is never
    // looked up.
    missingId: {
      missingId = "billPrice";
      TextView billPrice = rootView.findViewById(R.id.bill_price);
      if (billPrice == null) {
        break missingId;
      }

      missingId = "createDate";
      TextView createDate = rootView.findViewById(R.id.createDate);
      if (createDate == null) {
        break missingId;
      }

      missingId = "goodsLayout";
      AutoRelativeLayout goodsLayout = rootView.findViewById(R.id.goods_layout);
      if (goodsLayout == null) {
        break missingId;
      }

      missingId = "goodsTypes";
      TextView goodsTypes = rootView.findViewById(R.id.goods_types);
      if (goodsTypes == null) {
        break missingId;
      }

      missingId = "headLayout";
      AutoLinearLayout headLayout = rootView.findViewById(R.id.head_layout);
      if (headLayout == null) {
        break missingId;
      }

      missingId = "itemImages";
      CommonRecyclerView itemImages = rootView.findViewById(R.id.item_images);
      if (itemImages == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "layout";
      AutoLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "seeBillBum";
      TextView seeBillBum = rootView.findViewById(R.id.see_bill_bum);
      if (seeBillBum == null) {
        break missingId;
      }

      missingId = "tvTouchLook";
      TextView tvTouchLook = rootView.findViewById(R.id.tv_touch_look);
      if (tvTouchLook == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is an AutoLinearLayout.
      return new ItemBillRecord431Binding((AutoLinearLayout) rootView, billPrice, createDate,
          goodsLayout, goodsTypes, headLayout, itemImages, itemName, layout, seeBillBum,
          tvTouchLook);
    }
    // The message carries the field name, such as billPrice for the bill_price ID, rather than the
    // resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
