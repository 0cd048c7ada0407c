// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a pull-to-refresh layout holding an optional header, the content and an optional footer, calling its listener on refresh and load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View header, content, footer;
    private OnMultiPurposeListener listener;
    private boolean enableLoadMore = true, refreshing, dragging;
    private float downY;
    private int offset;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            if (listener != null) listener.onHeaderFinish(refreshHeader(), true);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        int height = headerHeight();
        animateTo(height);
        if (listener != null) {
            listener.onHeaderReleased(refreshHeader(), height, height * 5 / 2);
            listener.onHeaderStartAnimator(refreshHeader(), height, height * 5 / 2);
            listener.onRefresh(this);
        }
        return true;
    }

    private RefreshHeader refreshHeader() {
        // Listener callbacks get null here when there is no header or the first child does not
        // implement RefreshHeader. The library instead supplies a default header when none is
        // given.
        return header instanceof RefreshHeader ? (RefreshHeader) header : null;
    }

    private int headerHeight() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : (int) (60 * getResources().getDisplayMetrics().density);
    }

    // One child is the content; with two the first is the header; a third is the footer.
    private void findChildren() {
        int count = getChildCount();
        header = count > 1 ? getChildAt(0) : null;
        content = count == 0 ? null : getChildAt(count > 1 ? 1 : 0);
        footer = count > 2 ? getChildAt(2) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) measureChild(header, widthMeasureSpec, unspecified);
        if (footer != null) measureChild(footer, widthMeasureSpec, unspecified);
        int width = getPaddingLeft() + getPaddingRight(), height = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        if (content != null) content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        if (footer != null) footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev);
        }
        return dragging;
    }

    // A drag starts when the content cannot scroll further that way: down at its top, up at its end.
    private void startDrag(MotionEvent ev) {
        if (dragging || refreshing || content == null) return;
        float dy = ev.getY() - downY;
        View target = scrollTarget(content);
        if (dy > touchSlop && (target == null || !target.canScrollVertically(-1))
                || dy < -touchSlop && enableLoadMore && (target == null || !target.canScrollVertically(1))) {
            dragging = true;
            downY = ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                if (!dragging) return true;
                float dy = (ev.getY() - downY) / 2;
                setOffset((int) (dy < 0 ? Math.max(dy, -footerHeight() * 2) : dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (offset >= headerHeight()) {
                    autoRefresh();
                } else {
                    // This stub calls onLoadMore and springs back to zero at once, and its
                    // RefreshLayout has no finishLoadMore. In the library, the footer stays shown
                    // in a loading state until finishLoadMore is called.
                    if (offset <= -footerHeight() && enableLoadMore && listener != null) listener.onLoadMore(this);
                    animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private static View scrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTarget(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target).setDuration(250);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(value);
    }
}
