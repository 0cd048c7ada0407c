/*
 * Looks up the eight views a PositionFragment declares with @BindView and writes them into its
 * fields, then nulls them again in unbind. Each lookup uses Butterknife's
 * Utils.findRequiredViewAsType, which throws if the id is absent from the layout or the view is
 * not of the stated class. The quoted field name is what that error message reports. unbind may
 * run once: the stored target is cleared first, so a repeated call throws instead of clearing
 * again.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PositionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private PositionFragment target;

    @UiThread
    public PositionFragment_ViewBinding(PositionFragment target, View source) {
        this.target = target;

        // Every view id must be present in the layout, or the constructor throws here.
        target.mSchedulingDay = Utils.findRequiredViewAsType(source, R.id.schedulingDay, "field 'mSchedulingDay'", TextView.class);
        target.mStartDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'mStartDate'", TextView.class);
        target.mEndDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'mEndDate'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", ImageView.class);
        target.mStoreName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'mStoreName'", TextView.class);
        target.mBut = Utils.findRequiredViewAsType(source, R.id.but, "field 'mBut'", TextView.class);
        target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'mRemarkTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PositionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the reference first makes a second unbind throw IllegalStateException.
            this.target = null;

            target.mSchedulingDay = null;
            target.mStartDate = null;
            target.mEndDate = null;
            target.mLayout = null;
            target.mMap = null;
            target.mStoreName = null;
            target.mBut = null;
            target.mRemarkTv = null;
        }
    }
}
