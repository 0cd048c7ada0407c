/*
 * Gives typed access to the lottery-draw-record screen: a GIF view, a refresh layout, the record
 * list, and included layouts for loading, load failure and the top title. Both inflate paths build
 * the tree from R.layout.activity_lottery_draw_record and hand the root to bind. bind looks up
 * each ID in declaration order and wraps each include in its own binding right after finding it.
 * It returns the holder only when every lookup succeeded, otherwise it throws naming the first
 * absent field.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLotteryDrawRecordBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * Bound from R.id.load_fail, so on this screen the load-failed include is reached through
   * loadFail rather than a loadFailedView field.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loadingView;

  /**
   * findViewById searches every descendant of the root, so the list below is found whether or not
   * it sits inside this refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AutoRecyclerView rvLotteryDrawRecord;

  /**
   * The title include comes from R.id.titleTop, not a title_layout ID.
   */
  @NonNull
  public final TitleLayoutNoRootidBinding titleTop;

  private ActivityLotteryDrawRecordBinding(@NonNull AutoLinearLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull LoadFailedViewNoRootidBinding loadFail,
      @NonNull LoadingViewNoRootidBinding loadingView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AutoRecyclerView rvLotteryDrawRecord, @NonNull TitleLayoutNoRootidBinding titleTop) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.loadFail = loadFail;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rvLotteryDrawRecord = rvLotteryDrawRecord;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; getRoot must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lottery_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryDrawRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the exception below.
    String missingId;
    missingId: {
      // The first lookup; if the GIF view is missing, no other ID is checked and the error names
      // gifImageView.
      GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
      if (gifImageView == null) {
        missingId = "gifImageView";
        break missingId;
      }
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        missingId = "loadFail";
        break missingId;
      }
      // Wrapped immediately, so the include binding exists before the following lookups run.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);
      View loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }
      AutoRecyclerView rvLotteryDrawRecord = rootView.findViewById(R.id.rv_lottery_draw_record);
      if (rvLotteryDrawRecord == null) {
        missingId = "rvLotteryDrawRecord";
        break missingId;
      }
      View titleTop = rootView.findViewById(R.id.titleTop);
      if (titleTop == null) {
        missingId = "titleTop";
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleTop = TitleLayoutNoRootidBinding.bind(titleTop);
      // The AutoLinearLayout cast runs only after all six lookups succeeded; a root of another
      // class throws ClassCastException instead of the missing-ID exception.
      return new ActivityLotteryDrawRecordBinding((AutoLinearLayout) rootView, gifImageView,
          binding_loadFail, binding_loadingView, refreshLayout, rvLotteryDrawRecord,
          binding_titleTop);
    }
    // Reached only after a break, so missingId holds the first absent field, e.g. "Missing
    // required view with ID: refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
