/*
 * Draws a vertical picker over an off-screen LinearLayout of item views, which it builds, lays out
 * and paints itself on each measure and draw. Touch moves feed scrollBy, which keeps a pixel
 * offset and turns each whole row of it into a current-item change. On release a Scroller either
 * flings or, through justify, snaps to the nearest row, and computeScroll feeds its positions back
 * into scrollBy. Change listeners hear every current-item change; scroll listeners hear a start
 * and a finish around each gesture.
 */
package com.soltatro.library.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.soltatro.library.widget.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of its adapter's items; the item in the middle row is the current one.
 * Dragging moves it row by row, a fling keeps it turning, and it always comes to rest on a row.
 * A cyclic wheel wraps round; otherwise it stops at the first and last items.
 */
public class WheelView extends View {
    private WheelViewAdapter adapter;
    /**
     * scrollingOffset is how far, in pixels, the current row sits below the centre. firstItem is
     * the item index of itemsLayout's first child and may be negative or past the end.
     */
    private int currentItem, visibleItems = 5, itemHeight, scrollingOffset, firstItem;
    /**
     * scrolling is true from the first move or release until finishScrolling runs. justifying
     * marks that the scroller is running a snap to a row rather than a fling.
     */
    private boolean cyclic, scrolling, justifying;
    private final LinearLayout itemsLayout;
    private final ViewRecycler recycler = new ViewRecycler(this);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Scroller scroller;
    private VelocityTracker velocity;
    private float lastY;
    private int lastScrollY;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        recycler.clearViews();
        itemsLayout.removeAllViews();
        int count = count();
        // When the new adapter is shorter, a non-cyclic wheel pulls its current item back to the
        // last item.
        if (count > 0 && currentItem >= count && !cyclic) currentItem = count - 1;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise. */
    public void setCurrentItem(int index, boolean animated) {
        int count = count();
        if (count == 0) return;
        // With count 10, -3 wraps to 7 on a cyclic wheel and is clamped to 0 otherwise.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        // The change applies at once; animated only surrounds it with scroll start and finish
        // notices.
        if (animated) notifyScrolling(true);
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Resetting the offset puts the new item exactly in the centre; scrollBy saves its
            // offset around this call and restores it.
            scrollingOffset = 0;
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
            invalidate();
        }
        if (animated) notifyScrolling(false);
    }

    public void addChangingListener(OnWheelChangedListener l) {
        changingListeners.add(l);
    }

    public void addScrollingListener(OnWheelScrollListener l) {
        scrollingListeners.add(l);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void notifyScrolling(boolean started) {
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
            if (started) l.onScrollingStarted(this);
            else l.onScrollingFinished(this);
        }
    }

    /** Moves the wheel by delta pixels (down is positive), stepping the current item per row. */
    void scrollBy(int delta) {
        int count = count();
        if (count == 0 || itemHeight == 0) return;
        scrollingOffset += delta;
        // Each full row of offset moves the current item one step, with downward movement meaning
        // earlier items. With row height 100, item 5 and offset 250, that is 2 steps to item 3
        // with 50 px left over.
        int steps = scrollingOffset / itemHeight, pos = currentItem - steps;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // Past an end, only the rows that exist are stepped and the rest of the offset stays.
            // Item 1 at offset 350 steps once to item 0 and keeps 250, which the bounds below cap
            // at 50.
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        // setCurrentItem resets scrollingOffset, so the offset is kept here and then reduced by
        // the rows just stepped.
        int offset = scrollingOffset;
        if (pos != currentItem) setCurrentItem(pos, false);
        scrollingOffset = offset - steps * itemHeight;
        if (!cyclic) {
            // A non-cyclic wheel can be pulled at most half a row beyond its first or last item.
            if (currentItem == 0) scrollingOffset = Math.min(scrollingOffset, itemHeight / 2);
            if (currentItem == count - 1) scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Events are consumed even when the wheel is disabled or empty, so nothing behind it
        // receives them.
        if (!isEnabled() || count() == 0) return true;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                scroller.forceFinished(true);
                justifying = false;
                // Stops a scrolling parent from taking the drag away.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    notifyScrolling(true);
                }
                scrollBy((int) (e.getY() - lastY));
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; above 300 the wheel flings, and otherwise it
                // snaps straight to a row.
                velocity.computeCurrentVelocity(1000);
                float vy = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                // A release with no move still counts as a gesture, so listeners get a start
                // before the matching finish.
                if (!scrolling) {
                    scrolling = true;
                    notifyScrolling(true);
                }
                // The scroller always starts at 0, and computeScroll feeds scrollBy the change
                // since lastScrollY.
                lastScrollY = 0;
                if (Math.abs(vy) > 300) {
                    scroller.fling(0, 0, 0, (int) vy, 0, 0, -100000, 100000);
                    invalidate();
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    /** Brings the wheel to rest on the nearest row. */
    private void justify() {
        // Within half a row the wheel returns to the centre (to = -off). Beyond half a row it goes
        // on to the neighbouring row, if one exists. With row height 100, offset 70 gives to = 30,
        // which brings the offset to 100 so scrollBy steps one item; offset 30 gives -30.
        int off = scrollingOffset, to = -off;
        if (Math.abs(off) > itemHeight / 2) {
            boolean canMove = cyclic || (off > 0 ? currentItem > 0 : currentItem < count() - 1);
            if (canMove) to = off > 0 ? itemHeight - off : -itemHeight - off;
        }
        lastScrollY = 0;
        // The wheel is already centred, so no snap runs and the gesture ends now.
        if (to == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        // A 200 ms scroll whose positions computeScroll passes into scrollBy.
        scroller.startScroll(0, 0, 0, to, 200);
        invalidate();
    }

    private void finishScrolling() {
        justifying = false;
        // Clears any leftover offset so the current row is drawn exactly in the centre.
        scrollingOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            notifyScrolling(false);
        }
    }

    @Override
    public void computeScroll() {
        // This runs during drawing. When the scroller has nothing left, a gesture still open after
        // release either snaps an off-centre wheel or ends.
        if (!scroller.computeScrollOffset()) {
            if (scrolling && !justifying && scroller.isFinished() && velocity == null && scrollingOffset != 0) justify();
            else if (scrolling && velocity == null && scroller.isFinished()) finishScrolling();
            return;
        }
        int y = scroller.getCurrY();
        scrollBy(y - lastScrollY);
        lastScrollY = y;
        // A finished snap ends the gesture; a finished fling is followed by a snap to the nearest
        // row.
        if (scroller.isFinished()) {
            if (justifying) finishScrolling();
            else justify();
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void buildItems() {
        // Keeps visibleItems rows plus one above and one below, so partly scrolled rows are drawn:
        // 5 visible rows around item 10 means items 7 to 13.
        int first = currentItem - visibleItems / 2 - 1, n = visibleItems + 2;
        // Children already inside the new range are kept, and the returned value is the index of
        // the first one kept; an empty layout starts from first.
        if (itemsLayout.getChildCount() > 0) firstItem = recycler.recycleItems(itemsLayout, firstItem, new ItemChecker(first, n));
        if (itemsLayout.getChildCount() == 0) firstItem = first;
        // Missing earlier rows are inserted at the top in descending order, and missing later rows
        // are appended.
        for (int i = firstItem - 1; i >= first; i--) addItem(i, 0);
        for (int i = firstItem + itemsLayout.getChildCount(); i < first + n; i++) addItem(i, -1);
        firstItem = first;
    }

    private void addItem(int index, int at) {
        int count = count();
        // On a non-cyclic wheel, rows before the first item or past the last are requested with
        // index -1 and a view from getTrashView, so the ends keep their spacing.
        boolean real = cyclic || (index >= 0 && index < count);
        int i = cyclic && count > 0 ? ((index % count) + count) % count : index;
        View v = adapter.getItem(real ? i : -1, real ? recycler.getItemView() : recycler.getTrashView(), itemsLayout);
        // addView needs a view without a parent, so a view still attached elsewhere is detached
        // first.
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        itemsLayout.addView(v, at);
    }

    private void layoutItems(int width) {
        // Exact width and unbounded height, so every row takes its natural height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        View first = itemsLayout.getChildAt(0);
        // Row height comes from the first row and is used for every row. 40 dp is used when there
        // is no row or it measures zero.
        itemHeight = first != null && first.getMeasuredHeight() > 0 ? first.getMeasuredHeight()
                : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        // Items are built here so that itemHeight is known before the wheel's own height is
        // chosen.
        if (count() > 0) {
            buildItems();
            layoutItems(width);
        }
        if (itemHeight == 0) itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        // Unless the height is exact, the wanted height is visibleItems rows, fitted to the spec:
        // 5 rows of 96 px ask for 480.
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : resolveSize(itemHeight * visibleItems, heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        if (count() > 0) {
            buildItems();
            layoutItems(getWidth());
            canvas.save();
            int top = (currentItem - firstItem) * itemHeight + (itemHeight - h) / 2;
            canvas.translate(0, -top + scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // The two lines bound the middle row.
        float a = (h - itemHeight) / 2f, b = (h + itemHeight) / 2f;
        canvas.drawLine(0, a, getWidth(), a, linePaint);
        canvas.drawLine(0, b, getWidth(), b, linePaint);
    }
}
