/*
 * Binds view_digit_step: an AutoLinearLayout root holding two Buttons and a DigitEditText from
 * this library's widget package. inflate passes the new tree to bind. bind checks btnAdd,
 * btnSubtract and et in that order, throws on the first missing one and otherwise builds the
 * binding.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.soltatro.library.widget.view.DigitEditText;
import com.zhy.autolayout.AutoLinearLayout;

public final class ViewDigitStepBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSubtract;

  /**
   * Typed as DigitEditText, so the view at R.id.et must be that class or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final DigitEditText et;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private ViewDigitStepBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnSubtract, @NonNull DigitEditText et) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.et = et;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater never adds the root; the step below does it only on request,
    // with a non-null parent.
    View root = inflater.inflate(R.layout.view_digit_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitStepBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, which is reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "btnAdd";
      Button btnAdd = rootView.findViewById(R.id.btnAdd);
      if (btnAdd == null) {
        break missingId;
      }

      missingId = "btnSubtract";
      Button btnSubtract = rootView.findViewById(R.id.btnSubtract);
      if (btnSubtract == null) {
        break missingId;
      }

      missingId = "et";
      DigitEditText et = rootView.findViewById(R.id.et);
      if (et == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an AutoLinearLayout.
      return new ViewDigitStepBinding((AutoLinearLayout) rootView, btnAdd, btnSubtract, et);
    }
    // Example: a tree holding btn_add and et but no btnSubtract fails here with the message ending
    // btnSubtract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
