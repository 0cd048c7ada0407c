package com.soltatro.library.widget.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that lays out all its rows (for a list inside a scroll view) and does not scroll itself. */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
