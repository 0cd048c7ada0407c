/*
 * Checks the main screen's bottom tabs with Robolectric, after logging in through
 * AccessActivityTest.logIn. tap waits one simulated second before each click and drains the main
 * looper after it. visible scans the support fragment manager for the single visible fragment and
 * fails if two are shown. The first test steps through news, mine and home, checking the page
 * shown and the selected state of the tab views. The second backs out of two other tabs, then
 * checks that home is shown and that only one HomeNewFragment exists.
 */
package com.app.djartisan.ui.thread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.djartisan.R;
import com.app.djartisan.ui.craftsman.fragment.HomeNewFragment;
import com.app.djartisan.ui.my.fragment.PersonalFragment;

import app.message.home.MessageHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The bottom tabs of the main screen: a tap shows that tab's page and hides the others; back from another tab returns to the one home page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingATabShowsItsPageAndHidesTheOthers() {
        AccessActivityTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.news);
        assertTrue(visible(main) instanceof MessageHomeFragment);
        tap(main, R.id.mine);
        assertTrue(visible(main) instanceof PersonalFragment);
        assertTrue(main.findViewById(R.id.mine).isSelected());
        assertFalse(main.findViewById(R.id.news).isSelected());
        tap(main, R.id.home);
        assertTrue(visible(main) instanceof HomeNewFragment);
    }

    @Test
    public void backFromAnotherTabReturnsToTheOneHomePage() {
        AccessActivityTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.news);
        main.onBackPressed();
        tap(main, R.id.mine);
        main.onBackPressed();
        // Draining the looper lets the fragment transactions posted by the back presses commit
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main) instanceof HomeNewFragment);
        // A count of exactly one means returning home reused the existing page rather than adding
        // another.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeNewFragment).count());
    }

    private static void tap(MainActivity main, int tab) {
        // Advancing one second before each click keeps consecutive taps outside the click debounce
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment visible(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Fails on a second visible fragment, so a null result means no page is visible
                // and a non-null one is the only page shown.
                assertTrue("one page at a time", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }
}
