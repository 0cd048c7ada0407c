/*
 * Fans each begin and end call out to the registered listeners, iterating a copy so a listener may
 * add or remove listeners during a callback.
 */
package app.threading.task;

public class ListenerDispatcher extends ObserverList<TaskListener> implements TaskListener {
    @Override
    public void onBegin(BaseTask task, Object[] args) {
        for (TaskListener listener : getSnapshot()) {
            listener.onBegin(task, args);
        }
    }

    @Override
    public void onEnd(BaseTask task, Object[] args) {
        for (TaskListener listener : getSnapshot()) {
            listener.onEnd(task, args);
        }
    }
}
