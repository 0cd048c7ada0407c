/*
 * The ClickUtil checks share one last-tap time. Before each test, a tap is made and the clock is
 * moved 10 s ahead, so the first check in a test always passes. A refused tap also moves the
 * last-tap time, as the 499 ms step shows.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The double-click guard in front of every click handler. */
@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Before
    public void lastTapLongAgo() {
        // Makes a tap to set the shared time, then waits it out, so no test depends on one run
        // before it.
        ClickUtil.canClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    }

    @Test
    public void secondTapWithinTheIntervalIsDropped() {
        assertTrue(ClickUtil.isFastClick());
        assertFalse(ClickUtil.canClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertFalse("each refused tap restarts the wait", ClickUtil.isValidClick());
        // Counted from the refused tap 500 ms ago, not from the first tap 999 ms ago.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(ClickUtil.isClickAllowed());
    }

    @Test
    public void intervalGivenByTheCaller() {
        assertTrue(ClickUtil.canClickWithInterval(200));
        // 250 ms is past the caller's 200 ms interval, so the second tap passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        assertTrue(ClickUtil.canClickWithInterval(200));
        // the debug unlock counts taps closer than 5 s and starts over after a longer pause
        assertFalse(ClickUtil.isRapidClick(5000));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(ClickUtil.isRapidClick(5000));
    }
}
