/*
 * Date-time picker tied to the add-memo screen: the chosen date string is stored in the owner's
 * parentId field and also shown in its reminder-time label.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;

import com.soltatro.library.dialog3.DateTimePickerDialog;

class SiteMemoFieldPicker extends DateTimePickerDialog {
    final AddSiteMemoActivity owner;

    SiteMemoFieldPicker(AddSiteMemoActivity owner, Activity activity, String title, int pickerType, int contentType) {
        super(activity, title, pickerType, contentType);
        this.owner = owner;
    }

    @Override
    protected void onDateSelected(String selectedDate) {
        // The same string goes to both, so the stored value always matches what the user sees.
        owner.parentId = selectedDate;
        owner.reminderTimeText.setText(selectedDate);
    }
}
