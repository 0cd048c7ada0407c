/*
 * Starts loading when scrolling reaches an end. Each scroll callback checks whether the last row
 * (END or BOTH mode) or the first row (START or BOTH mode) is visible. If so, it records the
 * direction, sets a busy flag and calls the listener. The caller must then call onRefreshComplete,
 * which clears the flag, and a short result stops further loads from that end for good.
 */
package com.soltatro.framework.message.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/** A ListView that asks for more rows when it is scrolled to the end (or the start) that its mode names. */
public class AutoRefreshListView extends ListView {
    public enum Mode { START, END, BOTH }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    private Mode mode = Mode.START;
    private OnRefreshListener listener;
    private boolean refreshing, hasMoreStart = true, hasMoreEnd = true;
    private Mode refreshDirection = Mode.START;

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) { }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Skips while a load is running, or while there is no listener or no rows, so one
                // scroll burst starts at most one load.
                if (refreshing || listener == null || total == 0 || visible == 0) return;
                // The end is tested first; for example, first 10, visible 5 and total 15 gives 15
                // >= 15, so an end load starts. A start load also needs total > visible.
                if (mode != Mode.START && hasMoreEnd && first + visible >= total) {
                    onRefreshStart(Mode.END);
                    listener.onRefreshFromEnd();
                } else if (mode != Mode.END && hasMoreStart && first == 0 && total > visible) {
                    onRefreshStart(Mode.START);
                    listener.onRefreshFromStart();
                }
            }
        });
    }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setOnRefreshListener(OnRefreshListener l) { listener = l; }

    public void onRefreshStart(Mode direction) { refreshing = true; refreshDirection = direction; }

    /** Fewer rows than asked for means that end has no more. */
    public void onRefreshComplete(int count, int requestCount, boolean needShowEmpty) {
        refreshing = false;
        if (count < requestCount) {
            // BOTH mode uses the direction saved by onRefreshStart, while START and END use the
            // mode itself; for example, count 3 of 20 in START mode stops all later start loads.
            if ((mode == Mode.BOTH ? refreshDirection : mode) == Mode.START) hasMoreStart = false;
            else hasMoreEnd = false;
        }
    }
}
