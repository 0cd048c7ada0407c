/*
 * Date picker for ModifyTimeDialog. A picked date is written into the dialog's appointDay and
 * shown as month and day on butDate. If a time was already picked, it also enables butNo and sets
 * timeChosen. It shares that state with TimeOfDayPicker, so butNo lights up after whichever of the
 * two is picked second.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.soltatro.library.dialog3.DateTimePickerDialog;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

/**
 * 修改时间弹窗中的日期选择
 */

class MonthDayPicker extends DateTimePickerDialog {
    /**
     * Holds appointDay, appointTime and timeChosen, which the time picker also reads and writes.
     */
    final ModifyTimeDialog state;
    final RKAnimationButton butNo;
    final RKAnimationButton butDate;

    MonthDayPicker(ModifyTimeDialog state, Activity act, String defaultValue, int pickerMode, int dateMode, int yearRange, RKAnimationButton butNo, RKAnimationButton butDate) {
        super(act, defaultValue, pickerMode, dateMode, yearRange);
        this.state = state;
        this.butNo = butNo;
        this.butDate = butDate;
    }

    /**
     * Expects a value split by "-" into at least three parts, showing the second part as the month
     * and the third as the day. Empty or shorter input shows the grey placeholder and leaves
     * appointDay unchanged.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onDateSelected(String chooseTime) {
        if (!TextUtils.isEmpty(chooseTime)) {
            String[] times = chooseTime.split("-");
            if (times.length >= 3) {
                if (!TextUtils.isEmpty(state.appointTime)) {
                    butNo.setBackgroundColor(Color.parseColor("#f97135"));
                    butNo.setTextColor(Color.WHITE);
                    state.timeChosen = true;
                }
                state.appointDay = chooseTime;
                butDate.setText(times[1] + "月" + times[2] + "日");
                butDate.setTextColor(Color.parseColor("#232323"));
                return;
            }
        }
        //没有选时间
        butDate.setText("设置日期");
        butDate.setTextColor(Color.parseColor("#cfcfcf"));
    }
}
