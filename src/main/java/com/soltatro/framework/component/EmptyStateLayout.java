package com.soltatro.framework.component;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import network.constants.ResultCodes;

/**
 * Switches a page between its loading, failed and content views and keeps its paging counter.
 * The failed view is the included load_failed layout; its button runs onRetry().
 * Load types: 1 first load and 2 refresh ask for page 1, 3 (load more) for the next page.
 */
public abstract class EmptyStateLayout {
    /** The code the app uses for an empty result. */
    public static final String EMPTY_CODE = ResultCodes.codeNoData;

    private final View loadingView;
    private final View failedView;
    private final View okView;
    private final TextView failedText;
    private final ImageView failedImage;
    private final View failedButton;
    private final Drawable defaultImage;
    /**
     * The last page requested. It starts at 1, so the first load more asks for page 2.
     */
    private int retryCount = 1;

    public EmptyStateLayout(View loadingView, View failedView, View okView) {
        this.loadingView = loadingView;
        this.failedView = failedView;
        this.okView = okView;
        failedText = failedView == null ? null : failedView.findViewById(R.id.load_failed_tv);
        failedImage = failedView == null ? null : failedView.findViewById(R.id.load_failed_image);
        failedButton = failedView == null ? null : failedView.findViewById(R.id.load_failed_but);
        // This is captured once, so a later call with image 0 restores the layout's own image
        // after another image was set.
        defaultImage = failedImage == null ? null : failedImage.getDrawable();
        if (failedButton != null) {
            // The loading view replaces the failed view before onRetry runs. onRetry then decides
            // what to show next.
            failedButton.setOnClickListener(v -> {
                show(loadingView);
                onRetry();
            });
        }
    }

    protected abstract void onRetry();

    /** Shows the loading view. */
    public void showLoading() {
        show(loadingView);
    }

    /** Shows the content view. */
    public void showContent() {
        show(okView);
    }

    public void showSuccess() {
        show(okView);
    }

    public void showErrorMessage(String code, String msg) {
        showRetryState(code, msg, 0);
    }

    public void showError(String code, String msg) {
        showRetryState(code, msg, 0);
    }

    public void showFailed(String code, String msg) {
        showRetryState(code, msg, 0);
    }

    public void showErrorCode(String code) {
        showRetryState(code, null, 0);
    }

    public void showError(String code) {
        showRetryState(code, null, 0);
    }

    /**
     * Shows the failed view: the message (or a default for the code), the image (0 keeps the
     * layout's own) and the retry button, which an empty result does not offer.
     */
    public void showRetryState(String code, String msg, int imageRes) {
        // A null code counts as a failure, not as empty.
        boolean empty = EMPTY_CODE.equals(code);
        if (failedText != null) {
            failedText.setText(!TextUtils.isEmpty(msg) ? msg : empty ? "暂无数据" : "加载失败，请稍后重试");
        }
        if (failedImage != null) {
            if (imageRes != 0) {
                failedImage.setImageResource(imageRes);
            } else {
                failedImage.setImageDrawable(defaultImage);
            }
        }
        if (failedButton != null) {
            // The button is made visible again here because the same view shows empty and failed
            // states in turn.
            failedButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        show(failedView);
    }

    /** The page to request for a load type; load more (3) moves on to the next page. */
    public int resolveRetryCount(int loadType) {
        // Only type 3 advances; any other type gets page 1 without touching the counter. Example:
        // load more gives 2, then 3; if page 3 fails, the counter goes back to 2 and the next load
        // more asks for 3 again.
        if (loadType == 3) {
            return ++retryCount;
        }
        return 1;
    }

    public int getPage(int loadType) {
        return resolveRetryCount(loadType);
    }

    /** The pages loaded so far. */
    public int getRetryCount() {
        return retryCount;
    }

    /** A refresh succeeded: paging restarts after page 1. */
    public void resetRetryCount() {
        // resolveRetryCount does not reset for a refresh; this call is what restarts paging.
        retryCount = 1;
    }

    public void onRefreshSuccess() {
        resetRetryCount();
    }

    /** A load more failed: the next one asks for the same page again. */
    public void decrementRetryCount() {
        // The counter never drops below 1.
        if (retryCount > 1) {
            retryCount--;
        }
    }

    public void onLoadMoreFailed() {
        decrementRetryCount();
    }

    public void onLoadMoreFailure() {
        decrementRetryCount();
    }

    /**
     * At most one of the three views stays visible and null views are skipped. A null target, such
     * as a missing failed view, hides all three.
     */
    private void show(View target) {
        setVisible(loadingView, target);
        setVisible(failedView, target);
        setVisible(okView, target);
    }

    private static void setVisible(View view, View target) {
        if (view != null) {
            view.setVisibility(view == target ? View.VISIBLE : View.GONE);
        }
    }
}
