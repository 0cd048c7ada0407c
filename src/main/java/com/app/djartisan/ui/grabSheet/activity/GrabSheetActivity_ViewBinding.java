/*
 * Wires the grab sheet screen's views into GrabSheetActivity fields and sends clicks on the back
 * and city_but views to its onViewClicked. Those two views get listeners but no activity fields,
 * so this class keeps their references for unbind. unbind clears every field, detaches both
 * listeners and throws if it is called again.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.AutoVerticalScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class GrabSheetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to reject a second call.
   */
  private GrabSheetActivity activity;

  private View backView;

  private View cityButView;

  /**
   * Searches the whole decor view, so it must run after the activity's content view is set.
   */
  @UiThread
  public GrabSheetActivity_ViewBinding(GrabSheetActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if an id is missing or the view has the wrong type, so a layout change
   * shows up at bind time.
   */
  @UiThread
  public GrabSheetActivity_ViewBinding(final GrabSheetActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    activity.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", AutoVerticalScrollTextView.class);
    activity.mPromptLayout = Utils.findRequiredViewAsType(source, R.id.promptLayout, "field 'mPromptLayout'", AutoLinearLayout.class);
    activity.mGrabList = Utils.findRequiredViewAsType(source, R.id.grab_list, "field 'mGrabList'", AutoRecyclerView.class);
    activity.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
    activity.mLoadingFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadingFail'", AutoLinearLayout.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    activity.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    // These views are looked up only to attach listeners. The debouncing listener ignores a repeat
    // click that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_but, "method 'onViewClicked'");
    cityButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabSheetActivity target = activity;
    // A null activity means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mCityTv = null;
    target.mPrompt = null;
    target.mPromptLayout = null;
    target.mGrabList = null;
    target.mLoading = null;
    target.mLoadingFail = null;
    target.mRefreshLayout = null;
    target.mGifImageView = null;

    // The listeners are removed before the kept views are dropped, so the views no longer hold
    // handlers that call the activity.
    backView.setOnClickListener(null);
    backView = null;
    cityButView.setOnClickListener(null);
    cityButView = null;
  }
}
