package app.threading.task;

public class TaskRunner {
    private TaskRegistry registry;
    private boolean stopped = false;

    public TaskRunner(TaskRegistry registry) {
        this.registry = registry;
        TaskTracker.track(this);
    }

    /**
     * After stop, submit returns null and removeTask does nothing; registered tasks are dropped,
     * not cancelled.
     */
    public void stop() {
        stopped = true;
        clear();
    }

    public String submit(CompositeTask task, Object... args) {
        return submit(true, task, args);
    }

    /**
     * The returned key can be used for querying or cancelling the task and
     * for reporting its progress.
     *
     * @param unique
     * @param task
     * @param args
     * @return task key
     */
    public String submit(boolean unique, CompositeTask task, Object... args) {
        if (stopped) {
            return null;
        }
        BaseTask actual;
        // The runner must be set before the tag is built and the task resolved, since unregister
        // relies on it.
        task.setRunner(this);

        //獲取唯一tag
        String key = CompositeTask.buildTag(task, args);

        //將任務分別添加到主任務和自己本身
        actual = registry.resolveTask(unique, key, task, args);
        // When the registry returns another task for this key, this one is attached as its child
        // and follows its outcome.
        if (actual != task) {
            task.attachTo((CompositeTask) actual);
        }
        // The key is returned even when the task was merged into an existing one.
        return key;
    }

    public boolean hasTask(String key) {
        return registry.findTask(key) != null;
    }

    public int getActiveCount() {
        return registry.getActiveCount();
    }

    /**
     * just remove, not cancel
     */
    public void removeTask(CompositeTask task) {
        if (stopped) {
            return;
        }
        registry.removeTask(task);
    }

    public void cancelTask(String key) {
        BaseTask task = registry.findTask(key);
        if (task != null) {
            task.cancel();
        }
    }

    public void clear() {
        registry.removeAll();
    }

    public void notifyProgress(String key, int limit, Object args) {
        BaseTask task = registry.findTask(key);
        if (task != null) {
            task.onProgress(limit, args);
        }
    }
}
