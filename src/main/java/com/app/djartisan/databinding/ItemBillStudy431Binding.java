/*
 * Binds one inflated item_bill_study_431 layout to final fields that are set once in the private
 * constructor. The layout has an AutoLinearLayout root holding two image views, a text view and an
 * AutoRelativeLayout. Callers inflate through either overload or bind an existing root. bind
 * resolves the four children in a fixed order and returns a binding only when all are present.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemBillStudy431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final AutoRelativeLayout videoStart;

  private ItemBillStudy431Binding(@NonNull AutoLinearLayout rootView, @NonNull ImageView videoImg,
      @NonNull TextView videoName, @NonNull ImageView videoPlay, @NonNull AutoRelativeLayout videoStart) {
    this.rootView = rootView;
    this.videoImg = videoImg;
    this.videoName = videoName;
    this.videoPlay = videoPlay;
    this.videoStart = videoStart;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillStudy431Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillStudy431Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_study_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillStudy431Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found goes into the exception message.
    String missingId;
    // Checks run in field order and stop at the first absent ID, so later IDs are not searched and
    // only one name is reported.
    missingId: {
      ImageView videoImg = rootView.findViewById(R.id.video_img);
      if (videoImg == null) {
        missingId = "videoImg";
        break missingId;
      }

      TextView videoName = rootView.findViewById(R.id.video_name);
      if (videoName == null) {
        missingId = "videoName";
        break missingId;
      }

      ImageView videoPlay = rootView.findViewById(R.id.video_play);
      if (videoPlay == null) {
        missingId = "videoPlay";
        break missingId;
      }

      AutoRelativeLayout videoStart = rootView.findViewById(R.id.video_start);
      if (videoStart == null) {
        missingId = "videoStart";
        break missingId;
      }

      // A root that is not an AutoLinearLayout fails this cast with ClassCastException, even when
      // all four children exist.
      return new ItemBillStudy431Binding((AutoLinearLayout) rootView, videoImg, videoName, videoPlay, videoStart);
    }
    // For example, with R.id.video_img and R.id.video_name present but R.id.video_play absent, the
    // message ends in videoPlay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
