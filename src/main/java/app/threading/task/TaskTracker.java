/*
 * Records every TaskRunner through weak references, so tracking never keeps a runner alive, and
 * isIdle reports whether none of the live runners has active tasks.
 */
package app.threading.task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskTracker {
    private static List<WeakReference<TaskRunner>> runners = new ArrayList<>();

    public static void track(TaskRunner runner) {
        synchronized (runners) {
            runners.add(new WeakReference<TaskRunner>(runner));
        }
    }

    private static boolean isIdle() {
        synchronized (runners) {
            for (int i = 0; i < runners.size(); i++) {
                WeakReference<TaskRunner> wr = runners.get(i);
                TaskRunner runner = wr.get();
                if (runner == null) {
                    runners.remove(i);
                    // Stepping back after a removal revisits the index the next entry shifted
                    // into, so no entry is skipped.
                    i -= 1;
                } else {
                    if (runner.getActiveCount() > 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
