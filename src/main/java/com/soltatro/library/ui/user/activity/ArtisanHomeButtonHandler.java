/*
 * A selection dialog over Message items, each labelled by the String in its obj field. Picking any
 * item runs the home activity's action for the button given at construction.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.os.Message;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.library.dialog3.SelectButtonDialog;

import java.util.List;

class ArtisanHomeButtonHandler extends SelectButtonDialog<Message> {
    final ArtisanHomeActivity activity;
    final ButtonBean button;

    ArtisanHomeButtonHandler(ArtisanHomeActivity activity, Activity ownerActivity, String title, List<Message> items, int width, int height, ButtonBean button) {
        super(ownerActivity, title, items, width, height);
        this.activity = activity;
        this.button = button;
    }

    @Override
    protected String getItemText(Message item) {
        // Casts obj straight to String, so every Message passed in must carry a String there or a
        // ClassCastException is thrown.
        return ((String) item.obj);
    }

    @Override
    protected void onItemSelected(Message item, int index) {
        // The chosen item and index are ignored; every choice triggers the same button code.
        activity.performAction(button.getButtonCode());
    }
}
