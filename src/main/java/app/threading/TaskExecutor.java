/*
 * Runs background jobs one after another on a single worker thread and, for Job instances, hands
 * each result back to the main looper. The lazily created singleton owns both the executor and the
 * main-thread Handler, and ResultTask ties them together: load runs on the worker, then deliver is
 * posted to the main looper with that result.
 */
package app.threading;

import android.os.Handler;

import com.soltatro.library.base.BaseApplication;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private Executor executor;
    private Handler mainHandler;

    /**
     * Requires the application instance to exist already, because the Handler binds to its main
     * looper.
     */
    private TaskExecutor() {
        mainHandler = new Handler(BaseApplication.getInstance().getMainLooper());
        executor = Executors.newSingleThreadExecutor();
    }

    private static TaskExecutor instance;

    public synchronized static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public <T> void execute(Job<T> job){
        if(executor!=null){
            executor.execute(new ResultTask<>(job));
        }
    }
    public void execute(Runnable job){
        if(executor!=null){
            executor.execute(job);
        }
    }

    private class ResultTask<T> implements Runnable {
        private Job<T> job;

        public ResultTask(Job<T> job) {
            this.job = job;
        }

        @Override
        public void run() {
            T result = job.load();
            if (mainHandler != null) {
                mainHandler.post(() -> job.deliver(result));
            }
        }
    }

    public interface Job<T> {
        T load();

        void deliver(T result);
    }
}
