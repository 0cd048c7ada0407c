/*
 * A selection dialog listing Message items, labelled from each item's obj. A pick hands the item's
 * what to the owning ArtisanHomeFragment as its sort value, refreshes the owner's label, and
 * reloads as a refresh.
 */
package com.soltatro.library.home.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;

import com.soltatro.library.dialog3.SelectButtonDialog;

import java.util.List;

class SelectPopup extends SelectButtonDialog<Message> {

    @Override
    protected String getItemText(Message t) {
        // Every item must carry a String in obj, or this cast throws.
        return (String) t.obj;
    }

    @Override
    protected void onItemSelected(Message msg, int position) {
        // sortType is written before loadData(2), so the refresh request already uses the new
        // sort.
        owner.sortType = msg.what;
        owner.updateSwitchText();
        owner.loadData(2);
    }

    final  ArtisanHomeFragment owner;

    SelectPopup(ArtisanHomeFragment owner, Activity mContext, String title, List<Message> itemList, int select_pos, int cancel_color, String cancel_description, DialogInterface.OnDismissListener onDismissListener) {
        super(mContext, title, itemList, select_pos, cancel_color, cancel_description, onDismissListener);

        this.owner = owner;
    }
}
