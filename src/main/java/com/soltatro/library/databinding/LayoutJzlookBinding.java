/*
 * Wraps the views of the layout_jzlook resource in one object whose fields point at fifteen child
 * views and the RelativeLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID in a fixed order, stops at the first one absent and throws,
 * or else calls the private constructor. Instances only hold references; they add no behaviour and
 * keep no other state.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;

public final class LayoutJzlookBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it with no cast; bind supplies it by casting the
   * view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Found through R.id.bottom_seek_progress; the other fields match their IDs the same way, with
   * the snake-case ID turned into camel case.
   */
  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final ImageView bottomStart;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final RelativeLayout layoutBottomNew;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  /**
   * Private, so every instance comes through bind, which passes it only views it has already found
   * to be non-null.
   */
  private LayoutJzlookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SeekBar bottomSeekProgress, @NonNull ImageView bottomStart,
      @NonNull ImageView fullscreen, @NonNull RelativeLayout layoutBottomNew,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull TextView replayText, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull ImageView start, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSeekProgress = bottomSeekProgress;
    this.bottomStart = bottomStart;
    this.fullscreen = fullscreen;
    this.layoutBottomNew = layoutBottomNew;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root has no parent and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutJzlookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJzlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root that suit it;
    // false keeps the inflater from adding the root itself, since attaching is decided just below.
    View root = inflater.inflate(R.layout.layout_jzlook, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start at rootView and search only its own subtree, so views elsewhere in the same
   * window are not found.
   */
  @NonNull
  public static LayoutJzlookBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, which is reported if that view is missing.
    String missingId;
    // Every break leaves the block with missingId naming the view that failed. Only a full run
    // reaches the return inside it, so the throw after the block runs only on failure.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "bottomSeekProgress";
      // Example: if back is found but bottom_seek_progress is not, the break below skips all later
      // lookups and the message ends with bottomSeekProgress.
      SeekBar bottomSeekProgress = rootView.findViewById(R.id.bottom_seek_progress);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      missingId = "bottomStart";
      ImageView bottomStart = rootView.findViewById(R.id.bottom_start);
      if (bottomStart == null) {
        break missingId;
      }

      missingId = "fullscreen";
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      missingId = "layoutBottomNew";
      RelativeLayout layoutBottomNew = rootView.findViewById(R.id.layout_bottom_new);
      if (layoutBottomNew == null) {
        break missingId;
      }

      missingId = "layoutTop";
      RelativeLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "loading";
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "poster";
      ImageView poster = rootView.findViewById(R.id.poster);
      if (poster == null) {
        break missingId;
      }

      missingId = "replayText";
      TextView replayText = rootView.findViewById(R.id.replay_text);
      if (replayText == null) {
        break missingId;
      }

      missingId = "retryBtn";
      TextView retryBtn = rootView.findViewById(R.id.retry_btn);
      if (retryBtn == null) {
        break missingId;
      }

      missingId = "retryLayout";
      LinearLayout retryLayout = rootView.findViewById(R.id.retry_layout);
      if (retryLayout == null) {
        break missingId;
      }

      missingId = "start";
      ImageView start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      missingId = "startLayout";
      LinearLayout startLayout = rootView.findViewById(R.id.start_layout);
      if (startLayout == null) {
        break missingId;
      }

      missingId = "surfaceContainer";
      FrameLayout surfaceContainer = rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      missingId = "total";
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when all fifteen
      // children are present.
      return new LayoutJzlookBinding((RelativeLayout) rootView, back, bottomSeekProgress,
          bottomStart, fullscreen, layoutBottomNew, layoutTop, loading, poster, replayText,
          retryBtn, retryLayout, start, startLayout, surfaceContainer, total);
    }
    // Failing here instead of returning null keeps the @NonNull result of bind true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
