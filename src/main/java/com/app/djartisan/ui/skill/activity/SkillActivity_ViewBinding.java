/*
 * Connects SkillActivity's annotated fields to views found by id in a source view and routes taps
 * on the back icon and the city button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the source; the two-argument constructor does every lookup, and
 * each required lookup throws when its view is missing or has the wrong type. unbind undoes all of
 * it and may run only once.
 */
package com.app.djartisan.ui.skill.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class SkillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private SkillActivity target;

  /**
   * Held only so unbind can remove the back icon's click listener.
   */
  private View backView;

  /**
   * Held only so unbind can remove the city button's click listener.
   */
  private View titleCityButView;

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillActivity_ViewBinding(final SkillActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same reference is cast into mBack, kept in backView and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one; onViewClicked then applies ClickUtil's own check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleCityIv = Utils.findRequiredViewAsType(source, R.id.title_city_iv, "field 'mTitleCityIv'", ImageView.class);
    target.mTitleCityTv = Utils.findRequiredViewAsType(source, R.id.title_city_tv, "field 'mTitleCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_city_but, "field 'mTitleCityBut' and method 'onViewClicked'");
    target.mTitleCityBut = Utils.castView(view, R.id.title_city_but, "field 'mTitleCityBut'", AutoLinearLayout.class);
    titleCityButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mNotGroupedDesc = Utils.findRequiredViewAsType(source, R.id.not_grouped_desc, "field 'mNotGroupedDesc'", TextView.class);
    target.mNotGroupedCertificationList = Utils.findRequiredViewAsType(source, R.id.not_grouped_certification_list, "field 'mNotGroupedCertificationList'", AutoRecyclerView.class);
    target.mGroupedDesc = Utils.findRequiredViewAsType(source, R.id.grouped_desc, "field 'mGroupedDesc'", TextView.class);
    target.mGroupedCertificationList = Utils.findRequiredViewAsType(source, R.id.grouped_certification_list, "field 'mGroupedCertificationList'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTitleCityIv = null;
    target.mTitleCityTv = null;
    target.mTitleCityBut = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mNotGroupedDesc = null;
    target.mNotGroupedCertificationList = null;
    target.mGroupedDesc = null;
    target.mGroupedCertificationList = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    titleCityButView.setOnClickListener(null);
    titleCityButView = null;
  }
}
