/*
 * Connects UploadDesignActivity's annotated fields to the views found by id, and routes clicks on
 * back, menuText and but01 to onViewClicked through debounced listeners. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails when an id
 * is missing or its view has another type. The three clickable views are kept in fields so that
 * unbind can detach their listeners; unbind then nulls every binding and may be called only once.
 */
package com.app.djartisan.ui.designer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class UploadDesignActivity_ViewBinding implements Unbinder {
  private UploadDesignActivity target;

  private View view2131296504;

  private View view2131297587;

  private View view2131296589;

  @UiThread
  public UploadDesignActivity_ViewBinding(UploadDesignActivity target) {
    // Uses the window's decor view as the lookup root, which covers the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDesignActivity_ViewBinding(final UploadDesignActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in separate steps here because the same view is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // Kept so that unbind can remove this listener.
    view2131296504 = view;
    // The debouncing listener filters rapid repeat taps before onViewClicked runs, and
    // onViewClicked then applies its own ClickUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMenu01 = Utils.findRequiredViewAsType(source, R.id.menu01, "field 'mMenu01'", ImageView.class);
    target.mHouseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'mHouseName'", TextView.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", TextView.class);
    target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_listview, "field 'mDataListView'", AutoRecyclerView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNumber'", TextView.class);
    target.mPlanAddress = Utils.findRequiredViewAsType(source, R.id.plan_address, "field 'mPlanAddress'", AutoLinearLayout.class);
    target.mPlanSet = Utils.findRequiredViewAsType(source, R.id.plan_set, "field 'mPlanSet'", AutoLinearLayout.class);
    target.mPlanEt = Utils.findRequiredViewAsType(source, R.id.plan_et, "field 'mPlanEt'", RKAnimationLinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mMyScrollView'", MyScrollView.class);
    target.mRemarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'mRemarkContent'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mShowImageCrv = Utils.findRequiredViewAsType(source, R.id.show_image_crv, "field 'mShowImageCrv'", CommonRecyclerView.class);
    // but01 has no field on the activity; it is bound only for its click, so view2131296589 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.but01, "method 'onViewClicked'");
    view2131296589 = view;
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
    UploadDesignActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mMenu01 = null;
    target.mHouseName = null;
    target.mSquare = null;
    target.mDataListView = null;
    target.mEdit = null;
    target.mNumber = null;
    target.mPlanAddress = null;
    target.mPlanSet = null;
    target.mPlanEt = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mMyScrollView = null;
    target.mRemarkContent = null;
    target.mRemark = null;
    target.mShowImageCrv = null;

    // The listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
