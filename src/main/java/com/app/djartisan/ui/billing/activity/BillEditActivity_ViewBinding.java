/*
 * Looks up the activity's annotated views by id, assigns them to its fields, and routes clicks on
 * back, menu01, save_template and add_goods_layout to onViewClicked. The clickable views are kept
 * so that unbind can detach their listeners and clear every field it set.
 */
package com.app.djartisan.ui.billing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.slide.SlideRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillEditActivity_ViewBinding implements Unbinder {
  private BillEditActivity target;

  private View viewBack;

  private View viewMenu01;

  private View viewSaveTemplate;

  private View viewAddGoodsLayout;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public BillEditActivity_ViewBinding(BillEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillEditActivity_ViewBinding(final BillEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description text is what that error
    // names; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked applies its own
    // ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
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
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", SlideRecyclerView.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoRelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    // save_template and add_goods_layout have no fields; only their views are kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.save_template, "method 'onViewClicked'");
    viewSaveTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_layout, "method 'onViewClicked'");
    viewAddGoodsLayout = view;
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
    BillEditActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mDataList = null;
    target.mOkLayout = null;
    target.mBottomLayout = null;

    // Listeners are removed so these views no longer call back into the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewSaveTemplate.setOnClickListener(null);
    viewSaveTemplate = null;
    viewAddGoodsLayout.setOnClickListener(null);
    viewAddGoodsLayout = null;
  }
}
