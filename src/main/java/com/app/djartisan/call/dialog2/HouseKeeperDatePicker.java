/*
 * Date picker that writes its result into a NormalArtisanServiceDialog: it stores the full chosen
 * date as the visit day and shows only part of it in that dialog's day label.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.soltatro.library.dialog3.DateTimePickerDialog;

class HouseKeeperDatePicker extends DateTimePickerDialog {
    final NormalArtisanServiceDialog serviceDialog;

    HouseKeeperDatePicker(NormalArtisanServiceDialog serviceDialog, Activity activity, String defaultDate, int minYears, int maxYears, int slideLineCellNumber) {
        super(activity, defaultDate, minYears, maxYears, slideLineCellNumber);
        this.serviceDialog = serviceDialog;
    }

    @SuppressLint("")
    @Override
    protected void onDateSelected(String date) {

        // Empty results, and strings with fewer than three dash-separated parts, are ignored and
        // leave the visit day unchanged.
        if (!TextUtils.isEmpty(date)) {
            String[] dateArray = date.split("-");
            if (dateArray.length >= 3) {

                serviceDialog.visitDay = date;
                // For a value shaped like A-B-C, the label shows B and C joined, while visitDay
                // keeps the whole string for the later submit.
                serviceDialog.binding.setDayTv.setText(dateArray[1] + "" + dateArray[2] + "");

            }
        }

    }
}
