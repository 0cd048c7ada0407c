/*
 * Connects SendGoodsActivity's fields and clicks to the views of its layout. The constructor looks
 * up each view by id under the given root, stores it in the matching activity field, and attaches
 * a listener to four clickable views that calls the activity's onViewClicked. It keeps those four
 * views so unbind can later detach their listeners. unbind also sets the activity's view fields
 * back to null, and it can only run once.
 */
package com.app.djartisan.ui.goods.activity;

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

public class SendGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private SendGoodsActivity target;

  /**
   * Only the four clickable views are kept, so unbind can remove their listeners. The but and
   * allSelectedLayout views have no activity field and exist only here.
   */
  private View viewBack;
  private View viewMenu01;
  private View viewBut;
  private View viewAllSelectedLayout;

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsActivity_ViewBinding(final SendGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message names this field and method if the id
    // is missing. The cast on the next line checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it is re-armed on
    // the main thread. It then passes the clicked view to onViewClicked, so the activity must
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'mDataList'", AutoRecyclerView.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSelectIcon = Utils.findRequiredViewAsType(source, R.id.allSelected, "field 'mSelectIcon'", ImageView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mSelectNum = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'mSelectNum'", TextView.class);
    // This view is only looked up to receive clicks; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    viewBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allSelectedLayout, "method 'onViewClicked'");
    viewAllSelectedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and then nulling it makes a second unbind hit the exception
    // below.
    SendGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mOkLayout = null;
    target.mDataList = null;
    target.mGifImageView = null;
    target.mRefreshLayout = null;
    target.mSelectIcon = null;
    target.mTotalPrice = null;
    target.mSelectNum = null;

    // Detaching the listeners drops the anonymous classes that point back at the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewBut.setOnClickListener(null);
    viewBut = null;
    viewAllSelectedLayout.setOnClickListener(null);
    viewAllSelectedLayout = null;
  }
}
