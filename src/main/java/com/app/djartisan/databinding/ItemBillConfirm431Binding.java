/*
 * Binds the item_bill_confirm_431 layout, whose root is an AutoLinearLayout, to fields for a
 * category label, a recycler list and a plain line view. inflate builds the tree and delegates to
 * bind, which looks up the three children in order and fails on the first one that is absent.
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

public final class ItemBillConfirm431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final AutoRecyclerView dataList;

  @NonNull
  public final View line;

  private ItemBillConfirm431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView categoryName, @NonNull AutoRecyclerView dataList, @NonNull View line) {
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
  public static ItemBillConfirm431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillConfirm431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true the view is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_confirm_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillConfirm431Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Breaking out skips the constructor call, and the exception then names categoryName, dataList
    // or line, whichever lookup returned null first.
    missingId: {
      missingId = "categoryName";
      TextView categoryName = rootView.findViewById(R.id.category_name);
      if (categoryName == null) {
        break missingId;
      }

      missingId = "dataList";
      AutoRecyclerView dataList = rootView.findViewById(R.id.data_list);
      if (dataList == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // All three views were found. The root cast throws ClassCastException if the layout's top
      // view is not an AutoLinearLayout.
      return new ItemBillConfirm431Binding((AutoLinearLayout) rootView, categoryName, dataList,
          line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
