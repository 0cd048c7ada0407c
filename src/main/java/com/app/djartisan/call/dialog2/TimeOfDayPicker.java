/*
 * Time picker for ModifyTimeDialog: the picked value is stored in appointTime and shown on butTime
 * as it is. When appointDay is already set, it also enables butNo and sets timeChosen.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.soltatro.library.dialog3.DateTimePickerDialog;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

/**
 * 修改时间弹窗中的时间选择
 */

class TimeOfDayPicker extends DateTimePickerDialog {
    final ModifyTimeDialog state;
    final RKAnimationButton butNo;
    final RKAnimationButton butTime;

    TimeOfDayPicker(ModifyTimeDialog state, Activity act, String defaultValue, int pickerMode, int dateMode, int yearRange, RKAnimationButton butNo, RKAnimationButton butTime) {
        super(act, defaultValue, pickerMode, dateMode, yearRange);
        this.state = state;
        this.butNo = butNo;
        this.butTime = butTime;
    }

    /**
     * Unlike the date picker, there is no format check here. An empty value only restores the grey
     * placeholder and keeps the previous appointTime.
     */
    @Override
    protected void onDateSelected(String chooseTime) {
        if (!TextUtils.isEmpty(chooseTime)) {
            if (!TextUtils.isEmpty(state.appointDay)) {//day用的全年份
                butNo.setBackgroundColor(Color.parseColor("#f97135"));
                butNo.setTextColor(Color.WHITE);
                state.timeChosen = true;
            }
            state.appointTime = chooseTime;
            butTime.setText(chooseTime);
            butTime.setTextColor(Color.parseColor("#232323"));
        } else {
            butTime.setText("设置时间");
            butTime.setTextColor(Color.parseColor("#cfcfcf"));
        }
    }
}
