/*
 * Listens for selection changes in the info-matter list and, once every item is selected, restyles
 * the save button with white text on the c_yellow_ff7031 colour.
 */
package com.app.djartisan.ui.call2.activity;

import android.graphics.Color;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.adapter.InfoMatterAdapter;

class InfoItemSaveListener implements InfoMatterAdapter.OnSelectListener {

    final InfoItemNotificationActivity infoActivity;

    InfoItemSaveListener(InfoItemNotificationActivity activity) {
        infoActivity = activity;
    }

    @Override
    public void onSelect() {
        // Only the all-selected case is handled; in any other case the button keeps whatever style
        // it already has.
        if (infoActivity.allSelected(infoActivity.adapter.getInfoMatters())) {
            infoActivity.binding.butInfoItemSave.setTextColor(Color.WHITE);
            infoActivity.binding.butInfoItemSave
                    .setBackgroundColor(infoActivity.activity.getResources()
                            .getColor(R.color.c_yellow_ff7031));
        }
    }
}
