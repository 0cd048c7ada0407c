/*
 * Holds the four views of the newer learn-video screen: a back-close image, a status-bar view, a
 * JzLook player and a large title text. Inflation from R.layout.activity_learn_video_new passes
 * the root into bind. bind resolves the IDs in order, casts the root to AutoFrameLayout and
 * returns the holder; the first missing ID ends in an exception naming its field.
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
import com.soltatro.library.widget.videoplayer.JzLook;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoFrameLayout;

public final class ActivityLearnVideoNewBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  /**
   * Found under R.id.back_close, while the status bar, player and title use the same IDs as the
   * other learn-video layout.
   */
  @NonNull
  public final RKAnimationImageView backClose;

  @NonNull
  public final View statueBar;

  /**
   * findViewById is generic, so its result is assigned as JzLook without a written cast; a view of
   * another class under R.id.video fails with ClassCastException at that assignment.
   */
  @NonNull
  public final JzLook video;

  @NonNull
  public final TextView videoTitleBig;

  private ActivityLearnVideoNewBinding(@NonNull AutoFrameLayout rootView,
      @NonNull RKAnimationImageView backClose, @NonNull View statueBar, @NonNull JzLook video,
      @NonNull TextView videoTitleBig) {
    this.rootView = rootView;
    this.backClose = backClose;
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
  public static ActivityLearnVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment is decided only by attachToParent below, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnVideoNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the exception below.
    String missingId;
    missingId: {
      RKAnimationImageView backClose = rootView.findViewById(R.id.back_close);
      if (backClose == null) {
        missingId = "backClose";
        break missingId;
      }
      View statueBar = rootView.findViewById(R.id.statue_bar);
      if (statueBar == null) {
        missingId = "statueBar";
        break missingId;
      }
      JzLook video = rootView.findViewById(R.id.video);
      if (video == null) {
        missingId = "video";
        break missingId;
      }
      TextView videoTitleBig = rootView.findViewById(R.id.video_title_big);
      if (videoTitleBig == null) {
        missingId = "videoTitleBig";
        break missingId;
      }
      // Reached only when all four lookups succeeded; the root cast is the last step that can
      // fail.
      return new ActivityLearnVideoNewBinding((AutoFrameLayout) rootView, backClose, statueBar,
          video, videoTitleBig);
    }
    // The message uses the field name, e.g. backClose rather than back_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
