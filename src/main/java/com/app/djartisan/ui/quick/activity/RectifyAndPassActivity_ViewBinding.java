/*
 * Connects RectifyAndPassActivity to its layout. The constructor looks up each required view by id
 * under the given root and casts it into the activity's fields. It also attaches click listeners
 * on back, menu01, but, menuText and node_layout, and all of them forward to onViewClicked. The
 * clickable views are kept in this object's fields so that unbind can detach their listeners;
 * unbind also nulls every view field on the activity.
 */
package com.app.djartisan.ui.quick.activity;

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
import com.bravoza.frame.library.view.custom.RKFlowLayout;

public class RectifyAndPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RectifyAndPassActivity target;

  private View viewBack;

  private View viewMenuText;

  private View viewBut;

  private View viewNodeLayout;

  private View viewMenu01;

  @UiThread
  public RectifyAndPassActivity_ViewBinding(RectifyAndPassActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectifyAndPassActivity_ViewBinding(final RectifyAndPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending.
    // ClickUtil.isFastClick inside onViewClicked adds a second throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", RKFlowLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mFlowTitle = Utils.findRequiredViewAsType(source, R.id.flow_title, "field 'mFlowTitle'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNum'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRemarkName = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'mRemarkName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
    // but, menuText and node_layout have no field on the activity, only the click handler, so only
    // this object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    viewBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuText, "method 'onViewClicked'");
    viewMenuText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.node_layout, "method 'onViewClicked'");
    viewNodeLayout = view;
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
    RectifyAndPassActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of nulling views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mEdit = null;
    target.mFlow = null;
    target.mName = null;
    target.mFlowTitle = null;
    target.mNum = null;
    target.mAddress = null;
    target.mRemarkName = null;
    target.mRecyclerView = null;

    // Clearing the listeners stops these views from holding a reference back to the activity
    // through the anonymous handlers.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBut.setOnClickListener(null);
    viewBut = null;
    viewMenuText.setOnClickListener(null);
    viewMenuText = null;
    viewNodeLayout.setOnClickListener(null);
    viewNodeLayout = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
  }
}
