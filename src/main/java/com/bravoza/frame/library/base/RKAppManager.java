package com.bravoza.frame.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Stack of the live activities, oldest first; RKBaseActivity adds and removes itself. */
public class RKAppManager {

    private static final RKAppManager INSTANCE = new RKAppManager();
    /**
     * Holds strong references: an activity stays here until removeActivity or finish() below.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static RKAppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Null and already-held activities are ignored, so each appears once.
        if (activity != null && !stack.contains(activity)) stack.add(activity);
    }

    public void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** Whether an activity of this class is on the stack. */
    public boolean isActivity(Class<?> cls) {
        // Exact class match; subclasses do not count.
        for (Activity a : stack) if (a.getClass().equals(cls)) return true;
        return false;
    }

    /** Finishes every activity of this class. */
    public void finishActivity(Class<?> cls) {
        finishActivity(cls, 0);
    }

    /** Finishes the oldest activities of this class until at most {@code keep} of them are left. */
    public void finishActivity(Class<?> cls, int keep) {
        List<Activity> found = new ArrayList<>();
        for (Activity a : stack) if (a.getClass().equals(cls)) found.add(a);
        // Example: three instances and keep 1 finish the two oldest; keep of 3 or more finishes
        // none.
        for (int i = 0; i < found.size() - keep; i++) finish(found.get(i));
    }

    public void finishAllActivity() {
        // Loops over a copy because finish() removes from the stack while iterating.
        for (Activity a : new ArrayList<>(stack)) finish(a);
    }

    /** Finishes every activity except those of the given class (e.g. back to the home page). */
    public void finishAllActivity(Class<?> keep) {
        for (Activity a : new ArrayList<>(stack)) if (!a.getClass().equals(keep)) finish(a);
    }

    private void finish(Activity activity) {
        // Removed at once rather than in onDestroy; an activity already finishing is not finished
        // again.
        stack.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }
}
