/*
 * Date picker whose selection is written into the owning HouseKeeperServiceDialog, both its
 * visitDay field and its setDayTv label.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.soltatro.library.dialog3.DateTimePickerDialog;

class DaySelectListener extends DateTimePickerDialog{
    final HouseKeeperServiceDialog parent;
    DaySelectListener(HouseKeeperServiceDialog parent, Activity activity, String title, int type, int unit, int step) {
        super(activity, title, type, unit, step);
        this.parent = parent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onDateSelected(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return;
        }
        // The text is split on '-', and the second and third parts are shown as month and day.
        // Input with fewer than three parts is ignored, and visitDay keeps its old value.
        String[] split = dateTime.split("-");
        if (split.length < 3) {
            return;
        }
        // The full picked string is stored, not the reformatted label.
        parent.visitDay = dateTime;
        parent.binding.setDayTv.setText(split[1] + "月" + split[2] + "日");
    }
}
