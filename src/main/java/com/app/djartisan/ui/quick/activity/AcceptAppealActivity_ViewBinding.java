/*
 * Binds the views of AcceptAppealActivity to its fields and sends clicks on back, menu01, but and
 * appeal_reason_layout to onViewClicked, the same four ids that method switches on. The last two
 * have no field on the activity and are reached only through references saved in this class. The
 * constructor needs the layout to be set already. unbind nulls the activity's fields, removes the
 * four listeners and may be called only once.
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
import com.bravoza.frame.library.view.custom.RKFlowLayout;

public class AcceptAppealActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private AcceptAppealActivity target;

  /**
   * Click targets are saved so unbind can detach listeners from the same views they were attached
   * to.
   */
  private View backView;

  private View menuView;

  private View butView;

  private View reasonLayoutView;

  @UiThread
  public AcceptAppealActivity_ViewBinding(AcceptAppealActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptAppealActivity_ViewBinding(final AcceptAppealActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Clicks pass through this debouncing listener before reaching onViewClicked, which then
    // applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View without a type check, because the field is declared as View.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    // This flow layout is the container the activity hands to ImagePicker2 in initView.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", RKFlowLayout.class);
    target.mAppeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'mAppeal'", TextView.class);
    // but and appeal_reason_layout are bound only for clicks, so their views live only in this
    // class.
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appeal_reason_layout, "method 'onViewClicked'");
    reasonLayoutView = view;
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
    AcceptAppealActivity target = this.target;
    // Throws on a second call, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mEdit = null;
    target.mFlowLayout = null;
    target.mAppeal = null;

    // Listeners are removed through the saved references: two of the four views have no field on
    // the activity, and the other fields were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    butView.setOnClickListener(null);
    butView = null;
    reasonLayoutView.setOnClickListener(null);
    reasonLayoutView = null;
  }
}
