/*
 * Adds a listener list to BaseTask, created in an instance initializer so it exists before any
 * constructor body runs; notifyBegin and notifyEnd pass this task to every registered listener.
 */
package app.threading.task;

public abstract class ListenableTask extends BaseTask {
    private ListenerDispatcher listeners;

    {
        listeners = new ListenerDispatcher();
    }

    protected final void notifyBegin(Object[] args) {
        listeners.onBegin(this, args);
    }

    protected final void notifyEnd(Object[] args) {
        listeners.onEnd(this, args);
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }
}
