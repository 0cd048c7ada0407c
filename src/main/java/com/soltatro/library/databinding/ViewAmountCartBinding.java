/*
 * Binds the view_amount_cart layout: its AutoLinearLayout root, two image views and an EditText.
 * Either inflate overload builds the tree, then bind finds the three children by ID. bind throws
 * on the first missing ID and otherwise returns a binding with every field set.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ViewAmountCartBinding implements ViewBinding {
  /**
   * Root kept in its layout type so getRoot needs no cast.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final EditText etAmount;

  /**
   * Private, so every instance comes through bind with all three views already found.
   */
  private ViewAmountCartBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView btnDecrease,
      @NonNull ImageView btnIncrease, @NonNull EditText etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is the next step's job and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_amount_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountCartBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, which is reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "btnDecrease";
      // Order matters for the message: with both btn_decrease-style IDs btnDecrease and etAmount
      // absent, the report names btnDecrease, because the block exits at the first miss.
      ImageView btnDecrease = rootView.findViewById(R.id.btnDecrease);
      if (btnDecrease == null) {
        break missingId;
      }

      missingId = "btnIncrease";
      ImageView btnIncrease = rootView.findViewById(R.id.btnIncrease);
      if (btnIncrease == null) {
        break missingId;
      }

      missingId = "etAmount";
      EditText etAmount = rootView.findViewById(R.id.etAmount);
      if (etAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an AutoLinearLayout.
      return new ViewAmountCartBinding((AutoLinearLayout) rootView, btnDecrease, btnIncrease,
          etAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
