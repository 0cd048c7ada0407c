/*
 * Holds a list item's content view and an optional section header in one row, with the header
 * stacked above the content. When there is no header but a divider is set, a gap of the divider's
 * height is reserved at the top and the divider is drawn in it. bind swaps children in place,
 * first detaching a new view from any old parent. onMeasure and onLayout both use dividerSpace, so
 * the gap is counted the same way in both.
 */
package com.soltatro.framework.message.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row of a sticky-header list: an optional section header above the item's content; a row
 * without a header draws the divider above its content instead.
 */
public class ItemWrapperView extends ViewGroup {
    /**
     * Public so CheckableItemWrapperView and row owners can reach the bound views.
     */
    public View contentView;
    public View headerView;
    private Drawable divider;
    private int dividerHeight;

    public ItemWrapperView(Context context) {
        super(context);
    }

    /**
     * Meant for repeated calls on a recycled row: only children that changed are removed and added
     * again.
     */
    public void bind(View content, View header, Drawable divider, int dividerHeight) {
        if (content == null) throw new NullPointerException("List view item must not be null.");
        if (contentView != content) {
            if (contentView != null) removeView(contentView);
            // A view may have only one parent, and addView throws IllegalStateException if the
            // content still sits in another row.
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            contentView = content;
            addView(content);
        }
        if (headerView != header) {
            if (headerView != null) removeView(headerView);
            headerView = header;
            if (header != null) {
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                addView(header);
            }
        }
        // dividerHeight is taken only together with a different drawable; the same drawable with a
        // new height keeps the old height.
        if (this.divider != divider) {
            this.divider = divider;
            this.dividerHeight = dividerHeight;
            invalidate();
        }
        // The row draws nothing of its own unless a divider shows above headerless content.
        setWillNotDraw(divider == null || header != null);
    }

    /**
     * Example: no header and a divider of height 2 gives 2; any header gives 0.
     */
    private int dividerSpace() {
        return headerView == null && divider != null ? dividerHeight : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child is measured at exactly the row's width.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = dividerSpace();
        for (View v : new View[]{headerView, contentView}) {
            if (v == null || v.getVisibility() == GONE) continue;
            LayoutParams lp = v.getLayoutParams();
            // A positive fixed height is used exactly; wrap, match or zero heights get
            // UNSPECIFIED, so the child takes its natural height.
            int hs = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(childWidth, hs);
            height += v.getMeasuredHeight();
        }
        // Height is divider gap plus header plus content, e.g. 2 + 0 + 80 = 82 for a headerless
        // row.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getWidth(), top = 0;
        if (headerView != null && headerView.getVisibility() != GONE) {
            headerView.layout(0, 0, w, headerView.getMeasuredHeight());
            top = headerView.getMeasuredHeight();
        }
        top += dividerSpace();
        if (contentView != null) contentView.layout(0, top, w, top + contentView.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, into the empty gap onLayout left at the top.
        if (headerView == null && divider != null) {
            divider.setBounds(0, 0, getWidth(), dividerHeight);
            divider.draw(canvas);
        }
    }
}
