/*
 * Wraps one inflated item_call_auxiliary layout with an AutoLinearLayout root, a text view, an
 * AutoRecyclerView and a plain View. inflate produces the tree and passes it to bind, which
 * requires all three children before constructing the binding.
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

public final class ItemCallAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final AutoRecyclerView dataList;

  /**
   * Typed as a plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  private ItemCallAuxiliaryBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView categoryName,
      @NonNull AutoRecyclerView dataList, @NonNull View line) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.dataList = dataList;
    this.line = line;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAuxiliaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached. If attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_call_auxiliary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAuxiliaryBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    missingId: {
      TextView categoryName = rootView.findViewById(R.id.category_name);
      if (categoryName == null) {
        missingId = "categoryName";
        break missingId;
      }

      // A view under R.id.data_list that is not an AutoRecyclerView throws ClassCastException at
      // this assignment rather than yielding null.
      AutoRecyclerView dataList = rootView.findViewById(R.id.data_list);
      if (dataList == null) {
        missingId = "dataList";
        break missingId;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      // The cast to AutoLinearLayout throws if bind was given a root of another class.
      return new ItemCallAuxiliaryBinding((AutoLinearLayout) rootView, categoryName, dataList,
          line);
    }
    // With R.id.category_name present and R.id.data_list absent, the message ends in dataList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
