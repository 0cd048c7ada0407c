/*
 * A selection dialog over Message items, each labelled by the String in its obj field. Choosing
 * any item calls ChangeCraftsmanActivity.checkAndStart with an empty string, followed by the home
 * activity's grab-order, order and house ids. Which item was picked does not matter.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.os.Message;

import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.ui.house.activity.ChangeCraftsmanActivity;

import java.util.List;

class ChangeCraftsmanHandler extends SelectButtonDialog<Message> {
    final ArtisanHomeActivity activity;

    ChangeCraftsmanHandler(ArtisanHomeActivity activity, Activity ownerActivity, String title, List<Message> items, int width, int height) {
        super(ownerActivity, title, items, width, height);
        this.activity = activity;
    }

    @Override
    protected String getItemText(Message item) {
        // The cast requires every Message to hold a String in obj.
        return ((String) item.obj);
    }

    @Override
    protected void onItemSelected(Message item, int index) {
        ChangeCraftsmanActivity.checkAndStart(activity.activity, "", activity.grabOrderId, activity.orderId, activity.houseId);
    }
}
