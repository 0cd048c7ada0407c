/*
 * ButterKnife binding for MainActivity. The constructor fills the two badge buttons and five tab
 * containers from the source view (by default the window's decor view). Each tab gets a click
 * listener that calls onViewClicked02 and is kept in its own field so unbind can detach it. unbind
 * then nulls the activity's fields and the kept views.
 */
package com.app.djartisan.ui.thread.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View homeView;

  private View newsView;

  private View mineView;

  private View moneyView;

  private View workerBillView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mHomeRed = Utils.findRequiredViewAsType(source, R.id.homeRed, "field 'mHomeRed'", RKAnimationButton.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is an
    // AutoFrameLayout.
    view = Utils.findRequiredView(source, R.id.home, "field 'mHome' and method 'onViewClicked02'");
    target.mHome = Utils.castView(view, R.id.home, "field 'mHome'", AutoFrameLayout.class);
    homeView = view;
    // DebouncingOnClickListener shares one enabled flag across instances and re-enables it on the
    // next main-thread post, so a second tap on any tab before then is dropped. onViewClicked02's
    // ClickUtil check filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked02(p0);
      }
    });
    target.mNewsRed = Utils.findRequiredViewAsType(source, R.id.newsRed, "field 'mNewsRed'", RKAnimationButton.class);
    view = Utils.findRequiredView(source, R.id.news, "field 'mNews' and method 'onViewClicked02'");
    target.mNews = Utils.castView(view, R.id.news, "field 'mNews'", AutoFrameLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked02(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mMine' and method 'onViewClicked02'");
    target.mMine = Utils.castView(view, R.id.mine, "field 'mMine'", AutoFrameLayout.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked02(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money, "field 'mMoney' and method 'onViewClicked02'");
    target.mMoney = Utils.castView(view, R.id.money, "field 'mMoney'", AutoFrameLayout.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked02(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_bill, "field 'mWorkerBill' and method 'onViewClicked02'");
    target.mWorkerBill = Utils.castView(view, R.id.worker_bill, "field 'mWorkerBill'", AutoFrameLayout.class);
    workerBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked02(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRed = null;
    target.mHome = null;
    target.mNewsRed = null;
    target.mNews = null;
    target.mMine = null;
    target.mMoney = null;
    target.mWorkerBill = null;

    // The listeners capture the activity, so removing them drops that reference from the views.
    homeView.setOnClickListener(null);
    homeView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    workerBillView.setOnClickListener(null);
    workerBillView = null;
  }
}
