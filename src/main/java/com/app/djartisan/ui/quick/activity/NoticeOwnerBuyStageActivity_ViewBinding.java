/*
 * Connects NoticeOwnerBuyStageActivity's bound fields and click handler to views in its layout.
 * The constructor finds each view by id, casts it where the field type needs it, and attaches
 * DebouncingOnClickListener wrappers to back, menu01 and but that forward to onViewClicked. unbind
 * nulls the activity's fields, detaches the three listeners, and throws if called again.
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

public class NoticeOwnerBuyStageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeat call is detected.
   */
  private NoticeOwnerBuyStageActivity target;
  
  private View viewBack;
  
  private View viewMenu01;
  
  /**
   * The confirm button has no field in the activity and is kept here only so unbind can remove its
   * listener.
   */
  private View viewBut;
  
  @UiThread
  public NoticeOwnerBuyStageActivity_ViewBinding(NoticeOwnerBuyStageActivity paramNoticeOwnerBuyStageActivity) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(paramNoticeOwnerBuyStageActivity, paramNoticeOwnerBuyStageActivity.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    NoticeOwnerBuyStageActivity noticeOwnerBuyStageActivity = this.target;
    if (noticeOwnerBuyStageActivity != null) {
      // target is cleared before the activity's fields are nulled, so a second unbind call throws
      // instead of repeating the cleanup.
      this.target = null;
      noticeOwnerBuyStageActivity.mBack = null;
      noticeOwnerBuyStageActivity.mTitle = null;
      noticeOwnerBuyStageActivity.mMenu01 = null;
      noticeOwnerBuyStageActivity.mRedImage = null;
      noticeOwnerBuyStageActivity.mNum = null;
      noticeOwnerBuyStageActivity.mEdit = null;
      noticeOwnerBuyStageActivity.mStageNameTv = null;
      this.viewBack.setOnClickListener((View.OnClickListener)null);
      this.viewBack = null;
      this.viewMenu01.setOnClickListener((View.OnClickListener)null);
      this.viewMenu01 = null;
      this.viewBut.setOnClickListener((View.OnClickListener)null);
      this.viewBut = null;
      return;
    } 
    // Reached only on a second unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public NoticeOwnerBuyStageActivity_ViewBinding(final NoticeOwnerBuyStageActivity target, View paramView) {
    this.target = target;
    View view = Utils.findRequiredView(paramView, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    target.mTitle = Utils.findRequiredViewAsType(paramView, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(paramView, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    this.viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
    // mRedImage is declared as a plain View, so it is found without a cast, unlike the typed
    // lookups around it.
    target.mRedImage = Utils.findRequiredView(paramView, R.id.red_image, "field 'mRedImage'");
    target.mNum = Utils.findRequiredViewAsType(paramView, R.id.nums, "field 'mNum'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(paramView, R.id.edit, "field 'mEdit'", EditText.class);
    target.mStageNameTv = Utils.findRequiredViewAsType(paramView, R.id.stage_name, "field 'mStageNameTv'", TextView.class);
    // Reassigning paramView ends its use as the search root; any lookup added after this line
    // would search inside the button instead of the layout.
    paramView = Utils.findRequiredView(paramView, R.id.but, "method 'onViewClicked'");
    this.viewBut = paramView;
    // Clicks on but reach onViewClicked, which opens the confirmation dialog that leads to submit.
    paramView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.onViewClicked(param1View);
          }
        });
  }
}
