/*
 * Callbacks that a task reports to when its work begins and ends.
 */
package app.threading.task;

public interface TaskListener {
    void onBegin(BaseTask task, Object[] args);

    void onEnd(BaseTask task, Object[] args);
}
