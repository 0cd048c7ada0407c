/*
 * A SelectButtonDialog over Message items, labelled with each message's obj string; picking any
 * item calls unbindWeixin on the owning PersonalInfoActivity.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.os.Message;

import com.soltatro.library.dialog3.SelectButtonDialog;

import java.util.List;

class UnbindConfirmDialog extends SelectButtonDialog<Message> {
    final PersonalInfoActivity owner;

    UnbindConfirmDialog(PersonalInfoActivity owner, Activity activity, String title, List<Message> list, int colorOk, int colorCancel, String cancel) {
        super(activity, title, list, colorOk, colorCancel, cancel);
        this.owner=owner;
    }

    @Override
    protected String getItemText(Message data) {
        // obj must hold a String, or this cast throws ClassCastException.
        return (String) data.obj;
    }

    @Override
    protected void onItemSelected(Message data, int position) {
        owner.unbindWeixin();
    }
}
