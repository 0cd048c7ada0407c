/*
 * Stacks a ListView and a pinned header view in one FrameLayout; the header is added after the
 * list, so it draws on top. Each scroll callback passes the first visible position to
 * updateStickyHeader. That method asks the wrapping adapter for the row's header id and rebuilds
 * the pinned view only when the id changes. stickyHeaderId, where Long.MIN_VALUE means no header,
 * is the state that setAdapter and the scroll path share.
 */
package com.soltatro.framework.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import im.product.list.HeaderAdapter;
import im.product.list.HeaderWrapperAdapter;

/**
 * A list whose rows are grouped under section headers (HeaderAdapter); the header of the section
 * at the top stays pinned above the list while its rows scroll under it.
 */
public class StickyListHeadersListView extends FrameLayout {
    private final ListView list;
    private HeaderWrapperAdapter adapter;
    private View stickyHeader;
    /**
     * Long.MIN_VALUE is treated as no header pinned.
     */
    private long stickyHeaderId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setDivider(null);
        list.setVerticalScrollBarEnabled(false);
        addView(list, new LayoutParams(-1, -1));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                updateStickyHeader(first);
            }
        });
    }

    public void setAdapter(HeaderAdapter headerAdapter) {
        // The HeaderAdapter is wrapped, so the list works with HeaderWrapperAdapter rows; null
        // clears the list and the update below hides the pin.
        adapter = headerAdapter == null ? null : new HeaderWrapperAdapter(getContext(), headerAdapter);
        list.setAdapter(adapter);
        // Reset, so the next update rebuilds the header even if the new adapter reuses the old id.
        stickyHeaderId = Long.MIN_VALUE;
        updateStickyHeader(list.getFirstVisiblePosition());
    }

    public void setSelection(int position) {
        list.setSelection(position);
    }

    /** Pins the header of the section that holds the first visible row. */
    void updateStickyHeader(int first) {
        // No adapter, no rows or an out-of-range position hides the pin and forgets the id.
        if (adapter == null || adapter.getCount() == 0 || first < 0 || first >= adapter.getCount()) {
            if (stickyHeader != null) stickyHeader.setVisibility(GONE);
            stickyHeaderId = Long.MIN_VALUE;
            return;
        }
        long id = adapter.getHeaderId(first);
        // Same section as before: the pinned view stays untouched.
        if (id == stickyHeaderId && stickyHeader != null) return;
        stickyHeaderId = id;
        // Passes the current pin as the view to reuse; if the adapter returns a different view,
        // that view replaces the pin.
        View header = adapter.getHeaderView(first, stickyHeader, this);
        if (header != stickyHeader) {
            if (stickyHeader != null) removeView(stickyHeader);
            stickyHeader = header;
            // Full width and wrap height, placed at the top-left over the list by FrameLayout's
            // defaults.
            addView(header, new LayoutParams(-1, -2));
        }
        stickyHeader.setVisibility(VISIBLE);
    }
}
