/*
 * Connects HouseBasicInputActivity's annotated fields to views found under a root view and routes
 * clicks on back, menu01, btn and address_layout to its onViewClicked. The constructor resolves
 * and casts every view, failing if a required id is missing. It keeps each clickable view so that
 * unbind can detach its listener. unbind then clears the activity's fields and may run only once.
 */
package com.app.djartisan.ui.craftsman.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public class HouseBasicInputActivity_ViewBinding implements Unbinder {
  private HouseBasicInputActivity target;

  /**
   * These are kept only so unbind can remove the click listeners. address_layout has no field in
   * the activity, so this reference is its only handle.
   */
  private View backView;
  private View menu01View;
  private View btnView;
  private View addressLayoutView;

  @UiThread
  public HouseBasicInputActivity_ViewBinding(HouseBasicInputActivity target) {
    // Given just the activity, the window's decor view serves as the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseBasicInputActivity_ViewBinding(final HouseBasicInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // A debouncing listener filters out clicks that arrive in quick succession before forwarding
    // to onViewClicked. This comes on top of the activity's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mInputAreaEt = Utils.findRequiredViewAsType(source, R.id.inputArea_et, "field 'mInputAreaEt'", ClearWriteEditText.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.square_unit, "field 'mUnit'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.address_right, "field 'mRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.btn, "field 'mBut'", RKAnimationButton.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mMyScrollView'", ScrollView.class);
    // This row is bound only for clicks, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBasicInputActivity target = this.target;
    // target doubles as the bound flag: once it is nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mInputAreaEt = null;
    target.mAddressTv = null;
    target.mUnit = null;
    target.mRight = null;
    target.mBut = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mMyScrollView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    btnView.setOnClickListener(null);
    btnView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
