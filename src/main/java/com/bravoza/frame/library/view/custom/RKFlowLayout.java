/*
 * onMeasure groups the visible children into rows and records how many fall in each row. onLayout
 * then places them by the same wrap rule, using the sizes measured in that pass, so onMeasure must
 * run before onLayout. Children marked GONE are skipped in both passes. Margins are counted in
 * each child's size, which is why every LayoutParams is turned into MarginLayoutParams.
 */
package com.bravoza.frame.library.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Lays its children out left to right and wraps to a new row when a row is full. */
public class RKFlowLayout extends ViewGroup {

    /**
     * Filled in again by each onMeasure. It holds one entry per row, and the entries add up to the
     * number of visible children.
     */
    private final List<Integer> childNumForRow = new ArrayList<>();

    public RKFlowLayout(Context context) {
        this(context, null);
    }

    public RKFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of visible children in each row, from the last measure; empty before layout. */
    public List<Integer> getChildNumForRow() {
        return childNumForRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit, so every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        childNumForRow.clear();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0, count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The children's margins are taken into account, but not the space already used on the
            // row, so each child is measured as if it had the full width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // count > 0 means a child wider than maxWidth starts a row of its own, and no empty
            // row is ever recorded. For example, with maxWidth 300 and three 120-wide children,
            // the rows are [2, 1], the content width is 240 and the height is the sum of both row
            // heights.
            if (count > 0 && lineWidth + cw > maxWidth) {
                childNumForRow.add(count);
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                count = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            count++;
        }
        // Closes the last row, which the loop leaves open. With no visible children, only the
        // padding is measured.
        if (count > 0) {
            childNumForRow.add(count);
            width = Math.max(width, lineWidth);
            height += lineHeight;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the content size within an AT_MOST limit and uses the given size when
        // the mode is EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight is in this view's own coordinates, so the content width it allows matches
        // maxWidth from onMeasure when the view gets its measured width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same rule as onMeasure: a row wraps only when it already holds a child, so
            // the rows match the counts in childNumForRow.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child's box begins after its left and top margins. Its right and bottom margins
            // only move the next position.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and onLayout cast every child's LayoutParams to MarginLayoutParams, so the
        // layout must always produce them, including from XML attributes.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Keeps the margins when the given params are already MarginLayoutParams; any other kind
        // is wrapped with zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, ViewGroup converts the params with
        // generateLayoutParams(LayoutParams) before adding the child.
        return p instanceof MarginLayoutParams;
    }
}
