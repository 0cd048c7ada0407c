/*
 * Stores tasks by key; resolveTask returns the task that runs for a key, which may be a different
 * one.
 */
package app.threading.task;

public interface TaskRegistry {
    BaseTask findTask(String key);

    void addTask(BaseTask task);

    void removeTask(BaseTask task);

    void removeAll();

    int getActiveCount();

    BaseTask resolveTask(boolean unique, String key, BaseTask task, Object... args);
}
