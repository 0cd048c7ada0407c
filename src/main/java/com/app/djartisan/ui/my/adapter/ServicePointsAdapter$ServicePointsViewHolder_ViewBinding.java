/*
 * Fills the view fields of a ServicePointsAdapter.ServicePointsViewHolder from its item layout and
 * clears them in unbind. Lookups run once per holder in the constructor. unbind then drops the
 * holder and nulls every field, and throws if it was already run.
 */
package com.app.djartisan.ui.my.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ServicePointsAdapter$ServicePointsViewHolder_ViewBinding implements Unbinder {
  private ServicePointsAdapter.ServicePointsViewHolder target;

  @UiThread
  public ServicePointsAdapter$ServicePointsViewHolder_ViewBinding(
      ServicePointsAdapter.ServicePointsViewHolder target, View source) {
    this.target = target;

    target.mHousePosition = Utils.findRequiredViewAsType(source, R.id.housePosition, "field 'mHousePosition'", TextView.class);
    // starLevel must resolve to a RatingBar and starLevel_layout to an AutoLinearLayout, or the
    // lookup throws with the quoted field name.
    target.mStarLevel = Utils.findRequiredViewAsType(source, R.id.starLevel, "field 'mStarLevel'", RatingBar.class);
    target.mStarLevelLayout = Utils.findRequiredViewAsType(source, R.id.starLevel_layout, "field 'mStarLevelLayout'", AutoLinearLayout.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.mIntegralValue = Utils.findRequiredViewAsType(source, R.id.integralValue, "field 'mIntegralValue'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'mCreateDate'", TextView.class);
    // content is the last view bound; every field set here has a matching null in unbind.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePointsAdapter.ServicePointsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the null check above.
    this.target = null;

    target.mHousePosition = null;
    target.mStarLevel = null;
    target.mStarLevelLayout = null;
    target.mRemark = null;
    target.mIntegralValue = null;
    target.mCreateDate = null;
    target.mContent = null;
  }
}
