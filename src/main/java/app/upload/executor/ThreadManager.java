/*
 * Keeps one process-wide holder of lazily built executors: a general pool, an upload pool, and two
 * single-thread schedulers that run a task every minute until stopped. Callers submit work through
 * execute2 or executeUpload. The polling upload tasks stop their timer once their cache is empty.
 * Stopping a timer or the upload pool drops the executor reference, so the next call builds a
 * fresh one.
 */
package app.upload.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    public volatile static ThreadManager instance = null;

    private ThreadPoolExecutor defaultPool = null;
    private final int maxThreads = 4;
    private ThreadPoolExecutor uploadPool = null;
    private final int uploadQueueSize = 128;
    private ScheduledExecutorService cacheScheduler = null;
    private ScheduledExecutorService uploadScheduler = null;

    boolean cacheTimerStarted = false;
    boolean uploadTimerStarted = false;

    private void initDefaultPool(){
        if(defaultPool == null){
            // With 1 or 2 cores this gives 1, and on 8 cores it gives 4.
            int max = Math.max(1, Math.min(maxThreads,Runtime.getRuntime().availableProcessors() - 1));
            // The queue holds at most 256 waiting tasks; with every thread busy and the queue
            // full, DiscardPolicy drops further tasks silently instead of throwing.
            defaultPool = new ThreadPoolExecutor(
                    max,
                    max,
                    30000,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(256),
                    new ThreadPoolExecutor.DiscardPolicy());
            // Lets even core threads end after 30 seconds idle, so an unused pool holds no
            // threads.
            defaultPool.allowCoreThreadTimeOut(true);
        }
    }
    private void initCacheScheduler(){
        if(cacheScheduler == null){
            cacheScheduler = new ScheduledThreadPoolExecutor(1);
        }
    }
    private void initUploadScheduler(){
        if(uploadScheduler == null){
            uploadScheduler = new ScheduledThreadPoolExecutor(1);
        }
    }

    private void initUploadPool(){
        if(uploadPool == null){
            // Same sizing as the default pool. On a 4-core device this is min(4, 3) = 3 threads,
            // so with 3 tasks running and 128 queued, the 132nd submission is discarded.
            int max = Math.max(1, Math.min(maxThreads,Runtime.getRuntime().availableProcessors() - 1));
            uploadPool = new ThreadPoolExecutor(
                    max,
                    max,
                    10000,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(uploadQueueSize),
                    new ThreadPoolExecutor.DiscardPolicy());
            uploadPool.allowCoreThreadTimeOut(true);
        }
    }

    private ThreadManager(){}

    public static ThreadManager getInstance(){
        if(instance == null){
            synchronized (ThreadManager.class){
                if(instance == null){
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public void execute2(Runnable r){
        getDefaultPool().execute(r);
    }

    public ThreadPoolExecutor getDefaultPool(){
        if(defaultPool == null){
            initDefaultPool();
        }
        return defaultPool;
    }

    private ThreadPoolExecutor getUploadPool(){
        if(uploadPool == null){
            initUploadPool();
        }
        return uploadPool;
    }

    public void executeUpload(Runnable r){
        getUploadPool().execute(r);
    }

    // Schedules the task once, repeating every 60 seconds
    public void startCacheTimer(Runnable r){
        initCacheScheduler();
        if(!cacheTimerStarted){
            cacheTimerStarted = true;
            // The first run comes 60 seconds after the call, not at once; while a timer runs, the
            // flag makes repeated calls ignore their Runnable.
            cacheScheduler.scheduleAtFixedRate(r,60000,60000,TimeUnit.MILLISECONDS);
        }
    }

    public void stopCacheTimer(){
        initCacheScheduler();
        if(cacheTimerStarted){
            // shutdownNow cancels the scheduled task for good, so the field is cleared and a later
            // startCacheTimer builds a new executor.
            cacheScheduler.shutdownNow();
            cacheScheduler = null;
            cacheTimerStarted = false;
        }
    }

    // Schedules the task once, repeating every 60 seconds
    public void startUploadTimer(Runnable r){
        initUploadScheduler();
        if(!uploadTimerStarted){
            uploadTimerStarted = true;
            uploadScheduler.scheduleAtFixedRate(r,60000,60000,TimeUnit.MILLISECONDS);
        }
    }

    public void stopUploadTimer(){
        initUploadScheduler();
        if(uploadTimerStarted){
            // Same as the cache timer: the shut-down executor is dropped, so a restart builds a
            // new one.
            uploadScheduler.shutdown();
            uploadScheduler = null;
            uploadTimerStarted = false;
        }
    }

    public void shutdownUploadPool(){
        initUploadPool();
        if(!uploadPool.isShutdown()){
            // shutdown lets tasks already queued finish but refuses new ones; clearing the field
            // afterwards means the next executeUpload creates a new pool.
            uploadPool.shutdown();
        }
        uploadPool = null;
    }

}
