/*
 * Gives a wheel its item count and one view per index, possibly reusing convertView; WheelView
 * asks with index -1 for rows beyond the ends.
 */
package com.soltatro.library.widget.wheelview.adapters;

import android.view.View;
import android.view.ViewGroup;

/** Supplies a wheel's item views. */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
