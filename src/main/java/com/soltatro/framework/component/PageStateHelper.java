package com.soltatro.framework.component;

import android.view.View;

/**
 * The EmptyStateLayout of the store base screens and the change-craftsman screen.
 */
public abstract class PageStateHelper extends EmptyStateLayout {
    /**
     * This only passes the three views on; subclasses still implement onRetry.
     */
    public PageStateHelper(View loadingView, View failedView, View okView) {
        super(loadingView, failedView, okView);
    }
}
