/*
 * Fills the seven view fields of an ExperienceAdapter row holder from its inflated item layout and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this object.
 * Each lookup throws if the layout lacks that id or the view has another type, naming the field
 * from its description string.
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

public class ExperienceAdapter$ServicePointsViewHolder_ViewBinding implements Unbinder {
    private ExperienceAdapter.ServicePointsViewHolder target;

    @UiThread
    public ExperienceAdapter$ServicePointsViewHolder_ViewBinding(
            ExperienceAdapter.ServicePointsViewHolder target, View source) {
        // Kept so that unbind can reach the holder; it also serves as the already-unbound marker.
        this.target = target;

        // Each lookup searches the given source view, which is the row's item view.
        target.mHousePosition = Utils.findRequiredViewAsType(source, R.id.housePosition, "field 'mHousePosition'", TextView.class);
        target.mStarLevel = Utils.findRequiredViewAsType(source, R.id.starLevel, "field 'mStarLevel'", RatingBar.class);
        target.mStarLevelLayout = Utils.findRequiredViewAsType(source, R.id.starLevel_layout, "field 'mStarLevelLayout'", AutoLinearLayout.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
        target.mIntegralValue = Utils.findRequiredViewAsType(source, R.id.integralValue, "field 'mIntegralValue'", TextView.class);
        target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'mCreateDate'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceAdapter.ServicePointsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call hits the check above and throws
        // IllegalStateException.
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
