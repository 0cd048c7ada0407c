/*
 * Builds a typed holder for the dialog_warra_money layout, giving direct access to its close
 * image, done button and scroll view. inflate creates the view tree and hands it to bind. bind
 * resolves the three children in order and throws on the first that is absent. The root must be an
 * AutoLinearLayout or the cast in bind fails.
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

public final class DialogWarraMoneyBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RKAnimationButton done;

  @NonNull
  public final MyScrollView scrollView;

  private DialogWarraMoneyBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView close,
      @NonNull RKAnimationButton done, @NonNull MyScrollView scrollView) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarraMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarraMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warra_money, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarraMoneyBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order: close, done, scrollView. If done and scrollView are both
    // missing, only "done" is reported, because the block exits at the first null.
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

      return new DialogWarraMoneyBinding((AutoLinearLayout) rootView, close, done, scrollView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
