/*
 * Time picker that stores a non-empty selection as NormalArtisanServiceDialog's visitTime and
 * shows it in that dialog's time label.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.text.TextUtils;

import com.soltatro.library.dialog3.DateTimePickerDialog;

class HouseKeeperTimePicker extends DateTimePickerDialog {
    final NormalArtisanServiceDialog serviceDialog;

    HouseKeeperTimePicker(NormalArtisanServiceDialog serviceDialog, Activity activity, String defaultTime, int minHour, int maxHour, int slideLineCellNumber) {
        super(activity, defaultTime, minHour, maxHour, slideLineCellNumber);
        this.serviceDialog = serviceDialog;
    }

    @Override
    protected void onDateSelected(String s) {

        // An empty result keeps the earlier time; any other value is kept verbatim, and confirm
        // later appends it after visitDay and a space.
        if (!TextUtils.isEmpty(s)) {
            serviceDialog.visitTime = s;
            serviceDialog.binding.setTimeTv.setText(s);
        }
    }
}
