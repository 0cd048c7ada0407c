/*
 * Holds the AutoLinearLayout root of an inflated item_call_am_stage2 layout, plus its three text
 * views, one image view and an RKAnimationLinearLayout. Both inflate overloads end in bind, which
 * searches the five child IDs in order. bind builds the binding only when none is missing; a
 * failed lookup throws instead of returning a partial binding.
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

public final class ItemCallAmStage2Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSee;

  @NonNull
  public final RKAnimationLinearLayout layout2;

  private ItemCallAmStage2Binding(@NonNull AutoLinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemSee,
      @NonNull RKAnimationLinearLayout layout2) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemSee = itemSee;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAmStage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAmStage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_am_stage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAmStage2Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    missingId: {
      // R.id.item_desc, R.id.item_icon and R.id.item_name are also used by
      // ItemCallAmStage3Binding. Each lookup searches only the tree under the rootView passed in,
      // so the same IDs in another layout do not clash.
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

      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        missingId = "itemName";
        break missingId;
      }

      TextView itemSee = rootView.findViewById(R.id.item_see);
      if (itemSee == null) {
        missingId = "itemSee";
        break missingId;
      }

      RKAnimationLinearLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        missingId = "layout2";
        break missingId;
      }

      // The root must itself be an AutoLinearLayout; otherwise this cast throws ClassCastException
      // after all five lookups have succeeded.
      return new ItemCallAmStage2Binding((AutoLinearLayout) rootView, itemDesc, itemIcon, itemName,
          itemSee, layout2);
    }
    // With only R.id.layout2 absent, the message ends in layout2, since the field and resource
    // names match here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
