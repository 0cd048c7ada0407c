/*
 * Wraps one inflated item_bill_title_431 layout, exposing its AutoLinearLayout root and two text
 * views. inflate builds the tree and delegates to bind, which must find both children before the
 * private constructor runs.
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
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemBillTitle431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final TextView setCommonUseTitle;

  private ItemBillTitle431Binding(@NonNull AutoLinearLayout rootView, @NonNull TextView billTitle,
      @NonNull TextView setCommonUseTitle) {
    this.rootView = rootView;
    this.billTitle = billTitle;
    this.setCommonUseTitle = setCommonUseTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    // Returns the same root view instance on every call.
    return rootView;
  }

  @NonNull
  public static ItemBillTitle431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillTitle431Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching, if asked for,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_title_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillTitle431Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    // R.id.bill_title is looked up before R.id.set_common_use_title, so if both are absent the
    // message names only billTitle.
    missingId: {
      TextView billTitle = rootView.findViewById(R.id.bill_title);
      if (billTitle == null) {
        missingId = "billTitle";
        break missingId;
      }

      TextView setCommonUseTitle = rootView.findViewById(R.id.set_common_use_title);
      if (setCommonUseTitle == null) {
        missingId = "setCommonUseTitle";
        break missingId;
      }

      // Reached only when both lookups succeeded. The root itself must be an AutoLinearLayout or
      // the cast throws.
      return new ItemBillTitle431Binding((AutoLinearLayout) rootView, billTitle, setCommonUseTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
