/*
 * Inflates or wraps the dialog_warn_data layout and exposes its close image and list as typed
 * fields. Both inflate overloads end in bind. bind looks up each child by id, fails fast on the
 * first missing one and builds the holder through the private constructor, so every instance has
 * non-null views.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogWarnDataBinding implements ViewBinding {
  @NonNull
  private final RKAnimationLinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AutoRecyclerView rvWarnData;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private DialogWarnDataBinding(@NonNull RKAnimationLinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull AutoRecyclerView rvWarnData) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvWarnData = rvWarnData;
  }

  @Override
  @NonNull
  public RKAnimationLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_warn_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnDataBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "rvWarnData";
      AutoRecyclerView rvWarnData = rootView.findViewById(R.id.rv_warn_data);
      if (rvWarnData == null) {
        break missingId;
      }

      return new DialogWarnDataBinding((RKAnimationLinearLayout) rootView, imgClose, rvWarnData);
    }
    // Reached only by a break, so missingId names the first view not found, e.g. "Missing required
    // view with ID: imgClose" when the close image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
