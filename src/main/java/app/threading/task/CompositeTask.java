/*
 * Defines tasks that are submitted to a TaskRunner, can start further tasks through it, and share
 * their outcome with duplicates attached to them. buildTag gives each submission a key, startTask
 * submits a child and listens to its begin and end, and the runner attaches a submitted task to
 * another one when the registry resolves the key to that task. Cancel and the final onCancelled
 * and onComplete then flow down the children list, each holding a lock on that list.
 */
package app.threading.task;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CompositeTask extends ListenableTask {
    /**
     * Shared by all instances, so each getId call yields the next number, starting at 0.
     */
    private static AtomicInteger idCounter = new AtomicInteger();

    private ArrayList<CompositeTask> children = new ArrayList<>();
    private TaskRunner runner;
    private TaskListener listener;

    /**
     * Created once and reused, so every child started through startTask reports to the same
     * listener; its callbacks are dropped once this task is cancelled.
     */
    private TaskListener getListener() {
        if (listener == null) {
            listener = new TaskListener() {
                @Override
                public void onBegin(BaseTask child, Object[] args) {
                    if (!isCancelled()) {
                        CompositeTask.this.onBegin(child, args);
                    }
                }

                @Override
                public void onEnd(BaseTask child, Object[] args) {
                    if (!isCancelled()) {
                        CompositeTask.this.onEnd(child, args);
                    }
                }
            };
        }
        return listener;
    }

    protected void onBegin(BaseTask child, Object[] args) {
    }

    protected void onEnd(BaseTask child, Object[] args) {
    }

    final void setRunner(TaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (children) {
            for (CompositeTask child : children) {
                child.cancel();
            }
        }
    }

    protected void onCancelInternal(Object[] args) {
    }

    /**
     * End listeners are notified on cancellation too, and the outcome is passed on to every
     * attached child.
     */
    @Override
    protected final void onCancelled(Object[] args) {
        // The internal hook is skipped when cancel was called, yet end listeners and children are
        // still reached.
        if (!isCancelled()) {
            onCancelInternal(args);
        }
        notifyEnd(args);
        synchronized (children) {
            for (CompositeTask child : children) {
                child.onCancelled(args);
            }
        }
    }

    protected void onCompleteInternal(Object[] args) {
    }

    @Override
    protected final void onComplete(Object[] args) {
        if (!isCancelled()) {
            onCompleteInternal(args);
        }
        notifyEnd(args);
        synchronized (children) {
            for (CompositeTask child : children) {
                child.onComplete(args);
            }
        }
    }

    protected String getId() {
        return Integer.toString(idCounter.getAndIncrement());
    }

    /**
     * Returns the literal name CompositeTask whatever the runtime subclass is.
     */
    protected String getName() {
        return CompositeTask.class.getSimpleName();
    }

    protected void unregister() {
        runner.removeTask(this);
    }

    final void attachTo(CompositeTask task) {
        task.addChild(this);
    }

    private final void addChild(CompositeTask child) {
        synchronized (children) {
            children.add(child);
        }
    }

    protected String getExtra(Object... args) {
        return null;
    }

    private final static String PAIR_MARKERS = "()";

    static final String buildTag(CompositeTask task, Object... args) {
        StringBuilder sb = new StringBuilder();
        String name = task.getName();
        String Id = task.getId();
        String extra = task.getExtra(args);
        sb.append("T");
        sb.append(PAIR_MARKERS.charAt(0));
        sb.append(name);
        sb.append(PAIR_MARKERS.charAt(1));
        sb.append("I");
        sb.append(PAIR_MARKERS.charAt(0));
        sb.append(Id);
        sb.append(PAIR_MARKERS.charAt(1));
        // Example: name CompositeTask, id 0 and no extra give T(CompositeTask)I(0); an extra of
        // abc would append E(abc).
        if (!TextUtils.isEmpty(extra)) {
            sb.append("E");
            sb.append(PAIR_MARKERS.charAt(0));
            sb.append(extra);
            sb.append(PAIR_MARKERS.charAt(1));
        }
        return sb.toString();
    }

    protected String startTask(boolean unique, CompositeTask task, Object... args) {
        // runner is only set once this task has itself gone through TaskRunner.submit, so before
        // that this call has no runner to use.
        task.addListener(getListener());
        return runner.submit(unique, task, args);
    }
}
