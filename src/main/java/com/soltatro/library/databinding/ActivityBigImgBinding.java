/*
 * Binds the activity_big_img layout to a typed SubsamplingScaleImageView field and a nested title
 * binding. Both inflate overloads end in bind. bind finds big_long_imageView and then
 * title_layout, wraps the title view with TitleLayoutNoRootidBinding.bind, and throws naming the
 * first view it did not find.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityBigImgBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigLongImageView;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  private ActivityBigImgBinding(@NonNull AutoLinearLayout rootView,
      @NonNull SubsamplingScaleImageView bigLongImageView,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.bigLongImageView = bigLongImageView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImgBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      missingId = "bigLongImageView";
      // The cast throws ClassCastException if the view at this id is not a
      // SubsamplingScaleImageView.
      SubsamplingScaleImageView bigLongImageView = (SubsamplingScaleImageView) rootView.findViewById(R.id.big_long_imageView);
      if (bigLongImageView == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      // The root is cast to AutoLinearLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new ActivityBigImgBinding((AutoLinearLayout) rootView, bigLongImageView,
          binding_titleLayout);
    }
    // If big_long_imageView is absent, the message ends in "bigLongImageView" and title_layout is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
