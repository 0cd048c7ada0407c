/*
 * Holds the views of the item_call_see_material layout: a name text and an
 * RKAnimationLinearLayout, with an AutoLinearLayout as root. inflate builds the view tree and
 * hands it to bind, which looks up both children. bind returns a binding only if each child is
 * found, and otherwise throws NullPointerException naming the first absent field.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallSeeMaterialBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RKAnimationLinearLayout layout;

  private ItemCallSeeMaterialBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView itemName, @NonNull RKAnimationLinearLayout layout) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSeeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSeeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attachment is decided only by the attachToParent flag,
    // through addView below.
    View root = inflater.inflate(R.layout.item_call_see_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSeeMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "layout";
      // Searches rootView and its descendants; the lookup order sets which name is reported, so if
      // both item_name and layout are absent the message names itemName.
      RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      return new ItemCallSeeMaterialBinding((AutoLinearLayout) rootView, itemName, layout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
