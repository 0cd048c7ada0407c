/*
 * Supplies each wheel row as a single-line, centred TextView, reusing convertView when it is one
 * and asking the subclass only for the text.
 */
package com.soltatro.library.widget.wheelview.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Wheel items shown as centred text rows; a subclass gives the count and each row's text. */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    protected int textColor = 0xFF333333;
    protected int textSizeSp = 16;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Styling is applied only to new views. A reused view keeps its earlier size and padding,
        // and its colour is set again below.
        if (tv != convertView) {
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tv.setTextColor(textColor);
            tv.setSingleLine();
            // The 8 dp top and bottom padding adds to the text height and so sets the row height
            // that WheelView measures.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(0, pad, 0, pad);
        }
        // Index -1 or any out-of-range index gives an empty, transparent row, which WheelView uses
        // as padding beyond a non-cyclic wheel's ends.
        boolean real = index >= 0 && index < getItemsCount();
        tv.setText(real ? getItemText(index) : "");
        tv.setTextColor(real ? textColor : Color.TRANSPARENT);
        return tv;
    }
}
