/*
 * Binds the digit keyboard dialog layout to typed fields. inflate loads
 * R.layout.dialog_digit_keyboard and passes the root to bind. bind looks up the keyboard container
 * and each key by resource id, then hands them all to the private constructor. Callers reach the
 * keys through the public final fields and the root through getRoot. The lookups run once, while
 * the binding is built, so the fields keep the views found at that moment.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogDigitKeyboardBinding implements ViewBinding {
  /**
   * This is the inflated root itself. bind casts the view it is given to this type, so the
   * layout's top element must be an AutoLinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout keyboardLayout;

  @NonNull
  public final RKAnimationButton num00;

  @NonNull
  public final RKAnimationButton num01;

  @NonNull
  public final RKAnimationButton num02;

  @NonNull
  public final RKAnimationButton num03;

  @NonNull
  public final RKAnimationButton num04;

  @NonNull
  public final RKAnimationButton num05;

  @NonNull
  public final RKAnimationButton num06;

  @NonNull
  public final RKAnimationButton num07;

  @NonNull
  public final RKAnimationButton num08;

  @NonNull
  public final RKAnimationButton num09;

  @NonNull
  public final RKAnimationButton numBack;

  @NonNull
  public final RKAnimationButton numConfirm;

  /**
   * Unlike the other key fields, the delete key is an RKAnimationLinearLayout rather than an
   * RKAnimationButton. Code that handles all keys in one loop or list needs a common supertype
   * such as View.
   */
  @NonNull
  public final RKAnimationLinearLayout numDelete;

  @NonNull
  public final RKAnimationButton numNext;

  @NonNull
  public final RKAnimationButton numPoint;

  private DialogDigitKeyboardBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout keyboardLayout, @NonNull RKAnimationButton num00,
      @NonNull RKAnimationButton num01, @NonNull RKAnimationButton num02,
      @NonNull RKAnimationButton num03, @NonNull RKAnimationButton num04,
      @NonNull RKAnimationButton num05, @NonNull RKAnimationButton num06,
      @NonNull RKAnimationButton num07, @NonNull RKAnimationButton num08,
      @NonNull RKAnimationButton num09, @NonNull RKAnimationButton numBack,
      @NonNull RKAnimationButton numConfirm, @NonNull RKAnimationLinearLayout numDelete,
      @NonNull RKAnimationButton numNext, @NonNull RKAnimationButton numPoint) {
    this.rootView = rootView;
    this.keyboardLayout = keyboardLayout;
    this.num00 = num00;
    this.num01 = num01;
    this.num02 = num02;
    this.num03 = num03;
    this.num04 = num04;
    this.num05 = num05;
    this.num06 = num06;
    this.num07 = num07;
    this.num08 = num08;
    this.num09 = num09;
    this.numBack = numBack;
    this.numConfirm = numConfirm;
    this.numDelete = numDelete;
    this.numNext = numNext;
    this.numPoint = numPoint;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDigitKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDigitKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false even when attaching, so it returns the
    // inflated root instead of the parent while still using parent for LayoutParams. addView then
    // attaches it by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_digit_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDigitKeyboardBinding bind(@NonNull View rootView) {
    // When a lookup returns null, this still names the field being looked up, and the exception
    // message uses it.
    String missingView;
    missingId: {
      missingView = "keyboardLayout";
      // findViewById searches rootView and its descendants and casts to the declared type on
      // assignment. A view of the wrong class under this id throws ClassCastException rather than
      // being reported as missing.
      AutoLinearLayout keyboardLayout = rootView.findViewById(R.id.keyboard_layout);
      if (keyboardLayout == null) {
        break missingId;
      }

      missingView = "num00";
      // Lookups run in field order and stop at the first miss. If num_03 were absent, num00 to
      // num02 are found, missingView is "num03" at the break, and the message reads "Missing
      // required view with ID: num03". The message names the field, not the resource id.
      RKAnimationButton num00 = rootView.findViewById(R.id.num_00);
      if (num00 == null) {
        break missingId;
      }

      missingView = "num01";
      RKAnimationButton num01 = rootView.findViewById(R.id.num_01);
      if (num01 == null) {
        break missingId;
      }

      missingView = "num02";
      RKAnimationButton num02 = rootView.findViewById(R.id.num_02);
      if (num02 == null) {
        break missingId;
      }

      missingView = "num03";
      RKAnimationButton num03 = rootView.findViewById(R.id.num_03);
      if (num03 == null) {
        break missingId;
      }

      missingView = "num04";
      RKAnimationButton num04 = rootView.findViewById(R.id.num_04);
      if (num04 == null) {
        break missingId;
      }

      missingView = "num05";
      RKAnimationButton num05 = rootView.findViewById(R.id.num_05);
      if (num05 == null) {
        break missingId;
      }

      missingView = "num06";
      RKAnimationButton num06 = rootView.findViewById(R.id.num_06);
      if (num06 == null) {
        break missingId;
      }

      missingView = "num07";
      RKAnimationButton num07 = rootView.findViewById(R.id.num_07);
      if (num07 == null) {
        break missingId;
      }

      missingView = "num08";
      RKAnimationButton num08 = rootView.findViewById(R.id.num_08);
      if (num08 == null) {
        break missingId;
      }

      missingView = "num09";
      RKAnimationButton num09 = rootView.findViewById(R.id.num_09);
      if (num09 == null) {
        break missingId;
      }

      missingView = "numBack";
      RKAnimationButton numBack = rootView.findViewById(R.id.num_back);
      if (numBack == null) {
        break missingId;
      }

      missingView = "numConfirm";
      RKAnimationButton numConfirm = rootView.findViewById(R.id.num_confirm);
      if (numConfirm == null) {
        break missingId;
      }

      missingView = "numDelete";
      RKAnimationLinearLayout numDelete = rootView.findViewById(R.id.num_delete);
      if (numDelete == null) {
        break missingId;
      }

      missingView = "numNext";
      RKAnimationButton numNext = rootView.findViewById(R.id.num_next);
      if (numNext == null) {
        break missingId;
      }

      missingView = "numPoint";
      RKAnimationButton numPoint = rootView.findViewById(R.id.num_point);
      if (numPoint == null) {
        break missingId;
      }

      return new DialogDigitKeyboardBinding((AutoLinearLayout) rootView, keyboardLayout, num00,
          num01, num02, num03, num04, num05, num06, num07, num08, num09, numBack, numConfirm,
          numDelete, numNext, numPoint);
    }
    // This is reached only through a break, so missingView is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
