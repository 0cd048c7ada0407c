/*
 * Tests EmptyStateLayout switching between its loading, failed and content views, and the page
 * counter that paging screens feed through resolveRetryCount. setUp builds fresh views before
 * every test, with a message text and a retry button inside the failed view under the ids the
 * layout reads. newLayout's onRetry counts calls in retries, so a test can see a retry tap arrive.
 */
package com.soltatro.framework.component;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.soltatro.library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loading / failed / content switch and the paging counter that the list screens use. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStateLayoutTest {
    private View loading;
    private FrameLayout failed;
    private View ok;
    private TextView message;
    private Button retry;
    /**
     * Number of onRetry calls made by the layout under test.
     */
    private int retries;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        loading = new View(context);
        ok = new View(context);
        failed = new FrameLayout(context);
        message = new TextView(context);
        message.setId(R.id.load_failed_tv);
        retry = new Button(context);
        retry.setId(R.id.load_failed_but);
        failed.addView(message);
        failed.addView(retry);
    }

    private EmptyStateLayout newLayout() {
        return new EmptyStateLayout(loading, failed, ok) {
            @Override
            protected void onRetry() {
                retries++;
            }
        };
    }

    /**
     * Exactly the given view must be VISIBLE and the other two GONE; INVISIBLE fails the check.
     */
    private void assertShown(View shown) {
        assertEquals(shown == loading ? View.VISIBLE : View.GONE, loading.getVisibility());
        assertEquals(shown == failed ? View.VISIBLE : View.GONE, failed.getVisibility());
        assertEquals(shown == ok ? View.VISIBLE : View.GONE, ok.getVisibility());
    }

    @Test
    public void statesAsTheScreensCallThem() {
        EmptyStateLayout layout = newLayout();
        layout.showLoading();
        assertShown(loading);
        layout.showContent();
        assertShown(ok);
        layout.showErrorMessage("500", "网络异常");
        assertShown(failed);
        assertEquals("网络异常", message.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertShown(loading);
        assertEquals(1, retries);
        layout.showErrorCode(EmptyStateLayout.EMPTY_CODE);
        assertEquals("暂无数据", message.getText().toString());
        assertEquals("an empty result offers no retry", View.GONE, retry.getVisibility());
    }

    @Test
    public void pagingCounter() {
        EmptyStateLayout layout = newLayout();
        assertEquals(1, layout.resolveRetryCount(1));
        assertEquals(2, layout.resolveRetryCount(3));
        assertEquals(3, layout.resolveRetryCount(3));
        layout.decrementRetryCount();
        assertEquals("a failed load more asks for the same page again", 3, layout.resolveRetryCount(3));
        assertEquals("a refresh asks for page 1 but keeps the count", 1, layout.resolveRetryCount(2));
        assertEquals(3, layout.getRetryCount());
        layout.resetRetryCount();
        assertEquals(2, layout.resolveRetryCount(3));
    }
}
