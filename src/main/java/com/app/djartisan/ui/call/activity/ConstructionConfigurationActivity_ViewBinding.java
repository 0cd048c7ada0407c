/*
 * Connects ConstructionConfigurationActivity's annotated fields to views in its layout and
 * forwards clicks on the back button, the menu text and the remark row to onViewClicked. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * unbind reverses every field assignment and listener.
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
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class ConstructionConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null by the first unbind.
   */
  private ConstructionConfigurationActivity target;

  /**
   * These three view references exist so unbind can detach the click listeners; remarkLayoutView
   * has no matching field in the activity.
   */
  private View backView;

  private View menuTextView;

  private View remarkLayoutView;

  @UiThread
  public ConstructionConfigurationActivity_ViewBinding(
      ConstructionConfigurationActivity target) {
    // Uses the window's decor view as the search root, so the whole content view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionConfigurationActivity_ViewBinding(
      final ConstructionConfigurationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout and names the field and
    // method in the message; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener passes the click to onViewClicked, which chooses the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
    target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
    menuTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mEstimatedMoney = Utils.findRequiredViewAsType(source, R.id.estimated_money, "field 'mEstimatedMoney'", ClearWriteEditText.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", AutoLinearLayout.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mMaterialList = Utils.findRequiredViewAsType(source, R.id.material_list, "field 'mMaterialList'", AutoRecyclerView.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", MyScrollView.class);
    // The remark row gets only a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.remark_layout, "method 'onViewClicked'");
    remarkLayoutView = view;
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
    ConstructionConfigurationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references to the views after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mMenuText = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mEstimatedMoney = null;
    target.mErrorText = null;
    target.mHint = null;
    target.mRemark = null;
    target.mMaterialList = null;
    target.mOkLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    menuTextView.setOnClickListener(null);
    menuTextView = null;
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
  }
}
