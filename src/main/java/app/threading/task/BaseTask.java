/*
 * Holds the per-run state and callback routing for a task that a runner drives through runOnce.
 * Request carries the key and arguments given at submit time and whether results go through a
 * Handler, while State counts runs and records cancel, requeue and failure flags. Each runOnce
 * calls doInBackground, and unless the work asked to be requeued it routes the result through
 * dispatch to onSuccess then onComplete; postCancelled takes the same route to onCancelled.
 */
package app.threading.task;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Task基類
 */
public abstract class BaseTask {
    private static final String BRACKETS = "<>";
    private static final int SOLO_THRESHOLD = 1;

    //任務狀態設置
    static class State {
        /**
         * Incremented at the start of every runOnce, so it is 1 during the first run.
         */
        int runCount;
        boolean cancelled;
        boolean requeue;
        boolean failed;

        @NonNull
        @Override
        public String toString() {
            return "C" + BRACKETS.charAt(0) + runCount + BRACKETS.charAt(1)
                    + " P" + BRACKETS.charAt(0) + (requeue ? "T" : "F") + BRACKETS.charAt(1);
        }
    }

    //打包請求所需參數
    static class Request {
        boolean posted;
        String key;
        Object[] args;

        Request(boolean posted, String key, Object[] args) {
            this.posted = posted;
            this.key = key;
            this.args = args;
        }

        @NonNull
        @Override
        public String toString() {
            return "B" + BRACKETS.charAt(0) + (posted ? "T" : "F") + BRACKETS.charAt(1)
                    + " K" + BRACKETS.charAt(0) + key + BRACKETS.charAt(1);
        }
    }

    Request request;
    Handler handler;
    State state;

    public void cancel() {
        state.cancelled = true;
    }

    protected boolean isCancelled() {
        return state.cancelled;
    }

    /**
     * Returns runCount > 1 and sets requeue when that is false. Traced: the first run has runCount
     * 1, so this returns false and requeues, and runOnce returns false; the second run sees 2,
     * returns true and does not requeue.
     */
    protected boolean hasOthersRunning() {
        boolean result = getRunningCount() > SOLO_THRESHOLD;
        if (!result) {
            //标记当前任务为需要再次运行
            markRequeue();
        }

        return result;
    }

    protected String getKey() {
        return request.key;
    }

    protected Object[] getArgs() {
        return request.args;
    }

    protected void markRequeue() {
        state.requeue = true;
    }

    /**
     * 返回boolean，true仅运行一次，false可重新开始循环
     */
    boolean runOnce() {
        state.runCount += 1;
        // Cleared before each run so only a markRequeue made during this run can keep the task
        // looping.
        state.requeue = false;
        Object[] result = null;
        try {
            result = doInBackground(request.args);
        } catch (Throwable e) {
            onError(e);
            // failed is never cleared, so after any throw every later runOnce also ends the task.
            state.failed = true;
        }
        // A failed run still finishes through postSuccess, with null as the result.
        if (state.failed || !state.requeue) {
            postSuccess(result);
            return true;
        }
        return false;
    }

    protected void onError(Throwable e) {
    }

    protected abstract Object[] doInBackground(Object[] args);

    protected int getRunningCount() {
        return state.runCount;
    }

    @Override
    public String toString() {
        return describe(true);
    }

    protected boolean isPosted() {
        return request.posted;
    }

    private final void dispatch(final boolean success, final Object[] args) {
        // Posting needs both the posted flag and a Handler; otherwise the callbacks run on the
        // calling thread.
        if (request.posted && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    invoke(success, args);
                }
            });
        } else {
            invoke(success, args);
        }
    }

    protected final void postCancelled(Object[] args) {
        dispatch(false, args);
    }

    protected final void postSuccess(Object[] args) {
        dispatch(true, args);
    }

    private final void invoke(boolean success, Object[] args) {
        if (success) {
            onSuccess(args);
            onComplete(args);
        } else {
            onCancelled(args);
        }
    }

    protected void onSuccess(Object[] args) {

    }

    protected void onCancelled(Object[] args) {
    }

    protected void onComplete(Object[] args) {

    }

    public void onProgress(int limit, Object args) {

    }

    public final String describe(boolean detailed) {
        StringBuilder sb = new StringBuilder();
        sb.append(request);
        if (detailed) {
            sb.append(" ").append(state);
        }
        return sb.toString();
    }
}
