package com.soltatro.framework.message.uikit.common.ui.listview;

import android.view.View;
import android.widget.ListView;

public class ListViewUtil {
    /** The tag (view holder) of the row at the adapter index, or null when that row is not on screen. */
    public static Object getViewHolderByIndex(ListView listView, int index) {
        // Header rows shift the child index. For example, index 5 with 1 header and first visible
        // position 3 gives child 3.
        int i = index + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition();
        View child = i < 0 || i >= listView.getChildCount() ? null : listView.getChildAt(i);
        return child == null ? null : child.getTag();
    }

    public static void scrollToPosition(ListView listView, int position, int y) {
        // Posted so it runs after pending layout. The value y is the row's offset from the top, in
        // pixels.
        listView.post(() -> listView.setSelectionFromTop(position, y));
    }
}
