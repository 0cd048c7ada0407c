/*
 * Binds the twenty-two named child views of layout_jz_speed, under an AutoRelativeLayout root, so
 * callers can reach the image buttons, progress bars, text views and containers through typed
 * final fields. Either inflate overload produces the tree and passes it to bind. bind resolves the
 * children one by one in alphabetical field order and stops at the first absent ID. Only when all
 * are found does it call the constructor, which stores each view positionally, so the lookup
 * order, parameter order and constructor arguments must stay aligned.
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
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * A view binding class for the layout {@code layout_jz_speed.xml}.
 */
public final class LayoutJzSpeedBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backClose;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * A plain ProgressBar bound to bottom_progress, distinct from the SeekBar below bound to
   * bottom_seek_progress; swapping their IDs in the layout would throw ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as a plain RelativeLayout although the root is an AutoRelativeLayout; the field type
   * only fixes what bind casts the found view to.
   */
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

  /**
   * Typed as FrameLayout, so callers can add or remove its children through the ViewGroup methods.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView volume;

  private LayoutJzSpeedBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backClose, @NonNull ImageView backTiny,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total, @NonNull ImageView volume) {
    // Assignments follow the parameter order, which matches the alphabetical lookup order in bind;
    // a new view needs a field, a parameter, a lookup and a constructor argument, all in matching
    // positions.
    this.rootView = rootView;
    this.back = back;
    this.backClose = backClose;
    this.backTiny = backTiny;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.volume = volume;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJzSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJzSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only shapes layout params, and
    // addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.layout_jz_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJzSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Twenty-two lookups run in field order, and the first absent one ends the block, so only one
    // name is reported; if both poster and volume are missing, the message ends in "poster".
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "backClose";
      ImageView backClose = rootView.findViewById(R.id.back_close);
      if (backClose == null) {
        break missingId;
      }

      missingId = "backTiny";
      ImageView backTiny = rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        break missingId;
      }

      missingId = "batteryTimeLayout";
      LinearLayout batteryTimeLayout = rootView.findViewById(R.id.battery_time_layout);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      missingId = "bottomProgress";
      ProgressBar bottomProgress = rootView.findViewById(R.id.bottom_progress);
      if (bottomProgress == null) {
        break missingId;
      }

      missingId = "bottomSeekProgress";
      // Assigned to a SeekBar local, so a view with this ID of another class throws
      // ClassCastException here rather than being reported as missing.
      SeekBar bottomSeekProgress = rootView.findViewById(R.id.bottom_seek_progress);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      missingId = "clarity";
      TextView clarity = rootView.findViewById(R.id.clarity);
      if (clarity == null) {
        break missingId;
      }

      missingId = "current";
      TextView current = rootView.findViewById(R.id.current);
      if (current == null) {
        break missingId;
      }

      missingId = "fullscreen";
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      missingId = "layoutBottom";
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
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
      // findViewById searches the whole subtree, so the ID may sit at any depth below the root,
      // not only among its direct children.
      FrameLayout surfaceContainer = rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "total";
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      missingId = "volume";
      ImageView volume = rootView.findViewById(R.id.volume);
      if (volume == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type, seven ImageViews and six TextViews among
      // them, so swapping two of the same type compiles but stores views in the wrong fields; the
      // root cast also throws if rootView is not an AutoRelativeLayout.
      return new LayoutJzSpeedBinding((AutoRelativeLayout) rootView, back, backClose, backTiny,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, fullscreen,
          layoutBottom, layoutTop, loading, poster, replayText, retryBtn, retryLayout, start,
          startLayout, surfaceContainer, title, total, volume);
    }
    // All twenty-two failure paths meet here, and the message carries only the name set just
    // before the failing lookup, for example "Missing required view with ID: back" when back is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
