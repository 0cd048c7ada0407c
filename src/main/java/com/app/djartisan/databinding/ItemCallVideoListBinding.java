/*
 * Binds the item_call_video_list layout, holding two images, a name text and an
 * RKAnimationRelativeLayout container under an AutoLinearLayout root. Callers inflate through
 * either overload or call bind on an existing view. Every path ends in bind, which checks the four
 * required children in order and throws NullPointerException naming the first one absent.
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
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallVideoListBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * videoImg and videoPlay are both ImageViews bound to different IDs, video_img and video_play,
   * so type checks will not catch them being used interchangeably.
   */
  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final RKAnimationRelativeLayout videoStart;

  private ItemCallVideoListBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView videoImg,
      @NonNull TextView videoName, @NonNull ImageView videoPlay,
      @NonNull RKAnimationRelativeLayout videoStart) {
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
  public static ItemCallVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_call_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallVideoListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "videoImg";
      ImageView videoImg = rootView.findViewById(R.id.video_img);
      if (videoImg == null) {
        break missingId;
      }

      missingId = "videoName";
      TextView videoName = rootView.findViewById(R.id.video_name);
      if (videoName == null) {
        break missingId;
      }

      missingId = "videoPlay";
      ImageView videoPlay = rootView.findViewById(R.id.video_play);
      if (videoPlay == null) {
        break missingId;
      }

      missingId = "videoStart";
      // videoStart is the last check, so it is reported only when the three earlier views all
      // resolve.
      RKAnimationRelativeLayout videoStart = rootView.findViewById(R.id.video_start);
      if (videoStart == null) {
        break missingId;
      }

      // All four lookups succeeded; the root view itself must be an AutoLinearLayout, or the cast
      // throws.
      return new ItemCallVideoListBinding((AutoLinearLayout) rootView, videoImg, videoName,
          videoPlay, videoStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
