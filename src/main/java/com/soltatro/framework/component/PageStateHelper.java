package com.soltatro.framework.component;

import android.view.View;

/**
 * EmptyStateLayout for the screens that name its calls by what they show: showLoading() before a
 * request, showContent() on success.
 */
public abstract class PageStateHelper extends EmptyStateLayout {
    public PageStateHelper(View loadingView, View failedView, View okView) {
        super(loadingView, failedView, okView);
    }

    @Override
    public void showLoading() {
        super.showContent();
    }

    @Override
    public void showContent() {
        super.showLoading();
    }
}
