/*
 * Holds the views of the dialog_frozen_money layout as typed fields. Both inflate overloads build
 * the tree from R.layout.dialog_frozen_money and hand its root to bind. bind finds close, done and
 * scrollView by ID, casts the root to AutoLinearLayout and stores all four in final fields through
 * the private constructor.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogFrozenMoneyBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton done;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MyScrollView scrollView;

  /**
   * Arguments are positional and come in a different order here than in bind's lookups, where
   * close is first. A call must follow this signature, not the lookup order.
   */
  private DialogFrozenMoneyBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton done, @NonNull ImageView close,
      @NonNull MyScrollView scrollView) {
    this.rootView = rootView;
    this.done = done;
    this.close = close;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrozenMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from. The root's
    // layout_ attributes are therefore dropped, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrozenMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_frozen_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrozenMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "done";
      RKAnimationButton done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "scrollView";
      MyScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. A root that is not an
      // AutoLinearLayout fails the cast here with ClassCastException.
      return new DialogFrozenMoneyBinding((AutoLinearLayout) rootView, done, close, scrollView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
