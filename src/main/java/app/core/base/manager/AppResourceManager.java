package app.core.base.manager;

import app.upload.executor.ThreadManager;

/** Releases the app-wide background resources when the application ends: the upload timers and pool. */
public class AppResourceManager {

    /**
     * Created eagerly. The instance holds no state of its own.
     */
    private static final AppResourceManager INSTANCE = new AppResourceManager();

    public static AppResourceManager getInstance() {
        return INSTANCE;
    }

    public void releaseAll() {
        // Both timers are stopped, then the upload pool is shut down, all through ThreadManager's
        // shared instance.
        ThreadManager manager = ThreadManager.getInstance();
        manager.stopCacheTimer();
        manager.stopUploadTimer();
        manager.shutdownUploadPool();
    }
}
