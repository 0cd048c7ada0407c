/*
 * Binds the item_call_stage2 layout: an icon image, a name text and an RKAnimationLinearLayout
 * under an AutoLinearLayout root. Either inflate overload inflates the XML and delegates to bind.
 * bind resolves the three views in order and builds the binding only when all of them exist.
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

public final class ItemCallStage2Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RKAnimationLinearLayout layout;

  private ItemCallStage2Binding(@NonNull AutoLinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemName, @NonNull RKAnimationLinearLayout layout) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallStage2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallStage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_stage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallStage2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // missingId is reassigned before each lookup so that, at any break, it names the field whose
    // lookup just returned null.
    missingId: {
      missingId = "itemIcon";
      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "layout";
      RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // The cast means bind accepts only a view tree rooted at an AutoLinearLayout.
      return new ItemCallStage2Binding((AutoLinearLayout) rootView, itemIcon, itemName, layout);
    }
    // For example, if item_icon is absent, no further lookups run and the message is "Missing
    // required view with ID: itemIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
