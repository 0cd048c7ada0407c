/*
 * Binds one inflated item_call_am_stage3 layout, keeping its AutoLinearLayout root and five
 * children: three text views, an image view and an RKAnimationLinearLayout. Callers go through an
 * inflate overload or pass an existing root to bind. bind checks the IDs one by one and hands the
 * found views to the private constructor only when all five exist.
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

public final class ItemCallAmStage3Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the other fields are the children found under it.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemModify;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RKAnimationLinearLayout layout3;

  private ItemCallAmStage3Binding(@NonNull AutoLinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull ImageView itemIcon, @NonNull TextView itemModify, @NonNull TextView itemName,
      @NonNull RKAnimationLinearLayout layout3) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
    this.itemModify = itemModify;
    this.itemName = itemName;
    this.layout3 = layout3;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAmStage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAmStage3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params to the inflated root. Adding to it is done
    // separately, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_call_am_stage3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAmStage3Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    // The labeled block lets each failed check jump straight to the throw below, while the success
    // path returns from inside it.
    missingId: {
      TextView itemDesc = rootView.findViewById(R.id.item_desc);
      if (itemDesc == null) {
        missingId = "itemDesc";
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

      RKAnimationLinearLayout layout3 = rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        missingId = "layout3";
        break missingId;
      }

      return new ItemCallAmStage3Binding((AutoLinearLayout) rootView, itemDesc, itemIcon,
          itemModify, itemName, layout3);
    }
    // For example, if R.id.item_desc is missing, the lookups stop at once and the message ends in
    // itemDesc; R.id.item_icon and the later IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
