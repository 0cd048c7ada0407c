/*
 * Holds the four views of the learn-video screen: a back image, a status-bar view, the VideoPlayer
 * and a large title text. Inflation from R.layout.activity_learn_video passes the root into bind.
 * bind finds each child by ID, casts the root to AutoFrameLayout, and returns the holder or throws
 * naming the first missing child.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.widget.VideoPlayer;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoFrameLayout;

public final class ActivityLearnVideoBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final RKAnimationImageView back;

  /**
   * Declared as plain View, so whatever view class sits under R.id.statue_bar is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View statueBar;

  @NonNull
  public final VideoPlayer video;

  @NonNull
  public final TextView videoTitleBig;

  private ActivityLearnVideoBinding(@NonNull AutoFrameLayout rootView, @NonNull RKAnimationImageView back,
      @NonNull View statueBar, @NonNull VideoPlayer video, @NonNull TextView videoTitleBig) {
    this.rootView = rootView;
    this.back = back;
    this.statueBar = statueBar;
    this.video = video;
    this.videoTitleBig = videoTitleBig;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; if attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the exception below.
    String missingId;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth.
      RKAnimationImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        missingId = "back";
        break missingId;
      }
      View statueBar = rootView.findViewById(R.id.statue_bar);
      if (statueBar == null) {
        missingId = "statueBar";
        break missingId;
      }
      VideoPlayer video = rootView.findViewById(R.id.video);
      if (video == null) {
        missingId = "video";
        break missingId;
      }
      TextView videoTitleBig = rootView.findViewById(R.id.video_title_big);
      if (videoTitleBig == null) {
        missingId = "videoTitleBig";
        break missingId;
      }
      // Built only when all four lookups returned non-null; the AutoFrameLayout cast can still
      // fail for a root of another class.
      return new ActivityLearnVideoBinding((AutoFrameLayout) rootView, back, statueBar, video,
          videoTitleBig);
    }
    // missingId is always set here, since the block ends only by return or by break after an
    // assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
