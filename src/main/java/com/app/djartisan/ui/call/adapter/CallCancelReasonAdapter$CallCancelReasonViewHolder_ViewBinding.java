/*
 * Binds one row of CallCancelReasonAdapter by filling the holder's name text, select image and
 * clickable layout from the row view. unbind clears them and may run only once.
 */
package com.app.djartisan.ui.call.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CallCancelReasonAdapter$CallCancelReasonViewHolder_ViewBinding implements Unbinder {
  private CallCancelReasonAdapter.CallCancelReasonViewHolder target;

  @UiThread
  public CallCancelReasonAdapter$CallCancelReasonViewHolder_ViewBinding(CallCancelReasonAdapter.CallCancelReasonViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if any of the three ids is missing or has a different view type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'mSelectImg'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCancelReasonAdapter.CallCancelReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw above.
    this.target = null;

    target.mName = null;
    target.mSelectImg = null;
    target.mLayout = null;
  }
}
