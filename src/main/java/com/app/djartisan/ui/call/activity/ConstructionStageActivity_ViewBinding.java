/*
 * Connects ConstructionStageActivity to its views. The constructor looks up each required id in
 * the given root, casts the view to the field's type and stores it on the activity. It also hooks
 * the back and but views to onViewClicked through ButterKnife's debouncing listener. The views
 * that get listeners are kept so unbind can detach them. unbind reverses all of this once by
 * clearing the activity's fields and the listeners, and a second call throws.
 */
package com.app.djartisan.ui.call.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class ConstructionStageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private ConstructionStageActivity target;
  /**
   * Kept only so unbind can remove the click listener; butView serves the same purpose.
   */
  private View backView;
  private View butView;

  @UiThread
  public ConstructionStageActivity_ViewBinding(ConstructionStageActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionStageActivity_ViewBinding(final ConstructionStageActivity target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field and method if the id is absent. This
    // view is bound both as a field and as a click source.
    View backSource = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(backSource, R.id.back, "field 'mBack'", ImageView.class);
    backView = backSource;
    // Each tap is forwarded with the clicked view so onViewClicked can branch on its id.
    backSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are looked up and cast in one step, so a wrong type or a missing id
    // fails here at bind time rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMenuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'mMenuText'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mConfiguredStageList = Utils.findRequiredViewAsType(source, R.id.configured_stage_list, "field 'mConfiguredStageList'", AutoRecyclerView.class);
    target.mConfiguredStageListLayout = Utils.findRequiredViewAsType(source, R.id.configured_stage_list_layout, "field 'mConfiguredStageListLayout'", AutoLinearLayout.class);
    target.mNotConfiguredStageList = Utils.findRequiredViewAsType(source, R.id.not_configured_stage_list, "field 'mNotConfiguredStageList'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View butSource = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(butSource, R.id.but, "field 'mBut'", RKAnimationButton.class);
    butView = butSource;
    butSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionStageActivity target = this.target;
    // Calling unbind a second time is an error because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mConfiguredStageList = null;
    target.mConfiguredStageListLayout = null;
    target.mNotConfiguredStageList = null;
    target.mRefreshLayout = null;
    target.mBut = null;
    target.mOkLayout = null;

    // Listeners are removed so these views no longer reach the activity through this binding.
    backView.setOnClickListener(null);
    backView = null;
    butView.setOnClickListener(null);
    butView = null;
  }
}
