/*
 * Tests the activity stack kept by the app manager, using two empty RKBaseActivity subclasses that
 * give two distinct classes to look up. As the tests show, a base activity is on the stack from
 * create until destroy, and the finish calls also take it off the stack at once. tearDown finishes
 * everything, so each test starts with an empty stack.
 */
package com.bravoza.frame.library.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The activity stack that "back to home", login checks and single-page screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RKAppManagerTest {

    /**
     * Empty subclasses: all behaviour under test comes from RKBaseActivity.
     */
    public static class HomeActivity extends RKBaseActivity {
    }

    public static class PageActivity extends RKBaseActivity {
    }

    /**
     * Obtained from a static accessor, so activities left on it would carry over between tests;
     * tearDown clears them.
     */
    private final RKAppManager manager = RKAppManager.getAppManager();

    @After
    public void tearDown() {
        // Finishes every activity still on the stack so the next test starts from none.
        manager.finishAllActivity();
    }

    @Test
    public void activityIsOnTheStackFromCreateToDestroy() {
        // create() alone is enough to put the activity on the stack; start and resume are not
        // needed.
        ActivityController<PageActivity> page = Robolectric.buildActivity(PageActivity.class).create();
        assertTrue(manager.isActivity(PageActivity.class));
        assertFalse(manager.isActivity(HomeActivity.class));
        page.destroy();
        assertFalse(manager.isActivity(PageActivity.class));
    }

    @Test
    public void finishAllExceptHomeKeepsOnlyHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        PageActivity page = Robolectric.buildActivity(PageActivity.class).create().get();
        // Finishes every activity except those of the given class.
        manager.finishAllActivity(HomeActivity.class);
        assertTrue(page.isFinishing());
        assertFalse(home.isFinishing());
        assertTrue(manager.isActivity(HomeActivity.class));
        // The page is gone from the stack although only finish was called and it was never
        // destroyed.
        assertFalse(manager.isActivity(PageActivity.class));
    }

    @Test
    public void finishActivityWithCountKeepsTheNewestOnes() {
        PageActivity older = Robolectric.buildActivity(PageActivity.class).create().get();
        PageActivity newer = Robolectric.buildActivity(PageActivity.class).create().get();
        // The count is how many of the newest instances to keep: with 1, the older page finishes
        // and the newer stays.
        manager.finishActivity(PageActivity.class, 1);
        assertTrue(older.isFinishing());
        assertFalse(newer.isFinishing());
        // Without a count, every instance of the class finishes.
        manager.finishActivity(PageActivity.class);
        assertTrue(newer.isFinishing());
        assertFalse(manager.isActivity(PageActivity.class));
    }
}
