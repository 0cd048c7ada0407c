/*
 * Time picker that stores the picked string as it is in the owning HouseKeeperServiceDialog's
 * visitTime field and shows it in setTimeTv.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.text.TextUtils;

import com.soltatro.library.dialog3.DateTimePickerDialog;

class TimeSelectListener extends DateTimePickerDialog{
    final HouseKeeperServiceDialog parent;

    TimeSelectListener(HouseKeeperServiceDialog parent, Activity activity, String title, int type, int unit, int step) {
        super(activity, title, type, unit, step);
        this.parent = parent;
    }

    @Override
    protected void onDateSelected(String dateTime) {
        // An empty result leaves both visitTime and the label unchanged.
        if (TextUtils.isEmpty(dateTime)) {
            return;
        }
        parent.visitTime = dateTime;
        parent.binding.setTimeTv.setText(dateTime);
    }
}
