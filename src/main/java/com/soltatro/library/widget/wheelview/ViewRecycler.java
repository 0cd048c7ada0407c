package com.soltatro.library.widget.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler {

    /**
     * Cached items views
     */
    private List<View> itemViews;

    /**
     * Cached trash views
     */
    private List<View> trashViews;

    private WheelView wheelView;

    public ViewRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Recycles items from specified layout. There are saved only items not included to specified range. All the cleared
     * views are moved to the item or trash cache.
     *
     * @param layout    the layout containing items to be cleared
     * @param firstItem the number of first item in layout
     * @param range     the range of current wheel items
     * @return the new value of first item number
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemChecker range) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }


            index++;
        }
        return firstItem;
    }

    /**
     * Gets trash view
     *
     * @return the cached view
     */
    public View getTrashView() {
        return pollView(trashViews);
    }

    /**
     * Gets item view
     *
     * @return the first cached view
     */
    public View getItemView() {
        return pollView(itemViews);
    }

    /**
     * Clears all views
     */
    public void clearViews() {
        if (itemViews != null) {
            itemViews.clear();
        }
        if (trashViews != null) {
            trashViews.clear();
        }
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     *
     * @param view  the view to be cached
     * @param cache the cache list
     * @return the cache list
     */
    private List<View> addToList(View view, List<View> cache) {
        if (cache == null) {
            cache = new LinkedList<>();
        }
        cache.add(view);
        return cache;
    }

    /**
     * Adds view to cache. Determines view type (item view or trash view) by index.
     *
     * @param view  the view to be cached
     * @param index the index of view
     */
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // view is marked as TRASH
            trashViews = addToList(view, trashViews);
        } else {
            // view is marked as ITEM
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            itemViews = addToList(view, itemViews);
        }
    }

    /**
     * Gets view from specified cache.
     *
     * @param cache the cache
     * @return the first view from cache.
     */
    private View pollView(List<View> cache) {
        if (cache != null && cache.size() > 0) {
            View view = cache.get(0);
            cache.remove(0);
            return view;
        }
        return null;
    }

}
