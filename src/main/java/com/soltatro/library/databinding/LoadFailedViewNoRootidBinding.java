/*
 * Binds the load_failed_view_no_rootid layout: an AutoLinearLayout root plus a button, an image
 * and two text views, all found by ID. inflate builds the tree and hands it to bind, which checks
 * the four IDs in declaration order and throws on the first one missing.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class LoadFailedViewNoRootidBinding implements ViewBinding {
  /**
   * Holds the root as AutoLinearLayout, which bind obtains by casting the view it receives.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton loadFailedBut;

  @NonNull
  public final ImageView loadFailedImage;

  @NonNull
  public final TextView loadFailedTv;

  @NonNull
  public final TextView loadFailedTv2;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private LoadFailedViewNoRootidBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton loadFailedBut, @NonNull ImageView loadFailedImage,
      @NonNull TextView loadFailedTv, @NonNull TextView loadFailedTv2) {
    this.rootView = rootView;
    this.loadFailedBut = loadFailedBut;
    this.loadFailedImage = loadFailedImage;
    this.loadFailedTv = loadFailedTv;
    this.loadFailedTv2 = loadFailedTv2;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFailedViewNoRootidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadFailedViewNoRootidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.load_failed_view_no_rootid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadFailedViewNoRootidBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, which is reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "loadFailedBut";
      // The assignment casts the found view, so a view at this ID that is not an RKAnimationButton
      // throws ClassCastException instead of reaching the null check.
      RKAnimationButton loadFailedBut = rootView.findViewById(R.id.load_failed_but);
      if (loadFailedBut == null) {
        break missingId;
      }

      missingId = "loadFailedImage";
      ImageView loadFailedImage = rootView.findViewById(R.id.load_failed_image);
      if (loadFailedImage == null) {
        break missingId;
      }

      missingId = "loadFailedTv";
      TextView loadFailedTv = rootView.findViewById(R.id.load_failed_tv);
      if (loadFailedTv == null) {
        break missingId;
      }

      missingId = "loadFailedTv2";
      TextView loadFailedTv2 = rootView.findViewById(R.id.load_failed_tv2);
      if (loadFailedTv2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an AutoLinearLayout.
      return new LoadFailedViewNoRootidBinding((AutoLinearLayout) rootView, loadFailedBut,
          loadFailedImage, loadFailedTv, loadFailedTv2);
    }
    // Example: with only load_failed_tv2 absent, the message reads Missing required view with ID:
    // loadFailedTv2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
