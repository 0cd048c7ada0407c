package com.soltatro.library.widget.wheelview.adapters;

import android.content.Context;

/** A text adapter whose subclass gives its size as getItemCount. */
public abstract class WheelTextAdapter extends AbstractWheelTextAdapter {

    protected WheelTextAdapter(Context context) {
        super(context);
    }

    /**
     * Subclasses report their size here; getItemsCount only forwards to it.
     */
    public abstract int getItemCount();

    @Override
    public int getItemsCount() {
        return getItemCount();
    }
}
