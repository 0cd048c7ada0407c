/*
 * Wires the grab details screen's views into the fields of a GrabDetailsActivity and sends clicks
 * on its back and menu01 views to the activity's onViewClicked. The constructor looks up each view
 * by id under a root view, checks its type and assigns it to the matching activity field. It keeps
 * the two clickable views so their listeners can be removed later. unbind reverses this once: it
 * nulls every field the constructor set and detaches both listeners, and it must not be called a
 * second time on the same instance.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagTextView;
import com.soltatro.library.widget.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class GrabDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind treats a null
   * here as a sign that it has already run.
   */
  private GrabDetailsActivity activity;

  /**
   * Kept only so unbind can remove the back view's click listener after the activity's fields have
   * been cleared.
   */
  private View backView;

  private View menu01View;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content; call it only after setContentView.
   */
  @UiThread
  public GrabDetailsActivity_ViewBinding(GrabDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong class.
   * A layout change that removes or retypes one of these views therefore fails at bind time
   * instead of leaving a null field.
   */
  @UiThread
  public GrabDetailsActivity_ViewBinding(final GrabDetailsActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string only appears in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    activity.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // From here on the views are only assigned to fields; none of them gets a listener.
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    activity.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // mRedImage and mLine2 are bound as plain View, so no class check is made for them.
    activity.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    activity.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    activity.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    activity.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    activity.mHouseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'mHouseName'", TagTextView.class);
    activity.mMoneyNoticeTv = Utils.findRequiredViewAsType(source, R.id.moneyNotice, "field 'mMoneyNoticeTv'", TextView.class);
    activity.mHouseMember = Utils.findRequiredViewAsType(source, R.id.houseMember, "field 'mHouseMember'", TextView.class);
    activity.mWorkerTotal = Utils.findRequiredViewAsType(source, R.id.workertotal, "field 'mWorkerTotal'", TextView.class);
    activity.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    activity.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    activity.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", WrapContentHeightViewPager.class);
    activity.mViewpagerLayout = Utils.findRequiredViewAsType(source, R.id.viewpagerLayout, "field 'mViewpagerLayout'", AutoLinearLayout.class);
    activity.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    activity.mTabs2 = Utils.findRequiredViewAsType(source, R.id.tabs2, "field 'mTabs2'", TabLayout.class);
    activity.mTabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'mTabsLayout'", AutoLinearLayout.class);
    activity.mBut01 = Utils.findRequiredViewAsType(source, R.id.but01, "field 'mBut01'", RKAnimationButton.class);
    activity.mButLayout = Utils.findRequiredViewAsType(source, R.id.but_layout, "field 'mButLayout'", AutoLinearLayout.class);
    activity.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoRelativeLayout.class);
    activity.mSkillBut = Utils.findRequiredViewAsType(source, R.id.skill_package, "field 'mSkillBut'", RKAnimationButton.class);
    activity.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    activity.tvCancelInfo = Utils.findRequiredViewAsType(source, R.id.tv_cancel_info, "field 'tvCancelInfo'", TextView.class);
  }

  /**
   * Runs once per instance, and any override must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GrabDetailsActivity target = activity;
    // A second call finds the field already null and fails loudly rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mHouseName = null;
    target.mMoneyNoticeTv = null;
    target.mHouseMember = null;
    target.mWorkerTotal = null;
    target.mLine2 = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mViewpagerLayout = null;
    target.mScrollView = null;
    target.mRefreshLayout = null;
    target.mTabs2 = null;
    target.mTabsLayout = null;
    target.mBut01 = null;
    target.mButLayout = null;
    target.mOkLayout = null;
    target.mSkillBut = null;
    target.mDistance = null;
    target.tvCancelInfo = null;

    // The listeners are detached through the kept references, because the activity fields above
    // are already null.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
  }
}
