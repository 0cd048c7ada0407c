/*
 * Holds the three child views of the item_call_material layout: a name text, a select image and an
 * inner layout. inflate builds the tree and calls bind, which finds item_name, item_select and
 * layout in that order. It stops with a NullPointerException naming the first one absent. Fields
 * are final and fixed at bind time; getRoot returns the outer AutoLinearLayout.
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

public final class ItemCallMaterialBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final RKAnimationLinearLayout layout;

  private ItemCallMaterialBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView itemName,
      @NonNull ImageView itemSelect, @NonNull RKAnimationLinearLayout layout) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSelect = itemSelect;
    this.layout = layout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_call_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_name;
      missingName = "itemName";
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_select;
      missingName = "itemSelect";
      ImageView itemSelect = rootView.findViewById(id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.layout;
      missingName = "layout";
      // The id layout is read as an RKAnimationLinearLayout here; a view of another class under
      // that id throws a ClassCastException on this assignment.
      RKAnimationLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      return new ItemCallMaterialBinding((AutoLinearLayout) rootView, itemName, itemSelect, layout);
    }
    // For example, when item_name is present but item_select is not, the message ends in
    // itemSelect and layout is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
