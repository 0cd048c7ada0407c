/*
 * Binds the item_call_brand_like layout, a category title with an AutoRecyclerView, to two final
 * fields. inflate produces the root and calls bind, which finds category_name and then rv_brand
 * and throws naming the first one not found. On success the root, cast to AutoLinearLayout, is
 * returned by getRoot.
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
import com.zhy.autolayout.AutoRecyclerView;

public final class ItemCallBrandLikeBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final AutoRecyclerView rvBrand;

  private ItemCallBrandLikeBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView categoryName, @NonNull AutoRecyclerView rvBrand) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.rvBrand = rvBrand;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBrandLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallBrandLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_call_brand_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallBrandLikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.category_name;
      missingName = "categoryName";
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      missingName = "rvBrand";
      // Only the list view is held; no adapter or layout manager is set on it here.
      AutoRecyclerView rvBrand = rootView.findViewById(id);
      if (rvBrand == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not an AutoLinearLayout.
      return new ItemCallBrandLikeBinding((AutoLinearLayout) rootView, categoryName, rvBrand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
