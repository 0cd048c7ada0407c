/*
 * Runs one step of the upload-activation flow, in one of two modes chosen by whether an entry was
 * given. With no entry it acts as the periodic poller. Each such run takes at most one cached
 * entry from UploadCache and activates it only once its activation time has passed. With an entry,
 * it activates that entry at once through ActivateService, together with the file and upload
 * parameters.
 */
package app.upload.task;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;

import app.upload.cache.UploadCache;
import app.upload.executor.ThreadManager;
import app.upload.service.ActivateService;

public class CacheUploadTask implements Runnable{

    private UploadActive cacheEntry = null;
    private UploadParamBean uploadParam = null;
    private FileBean fileBean = null;

    public CacheUploadTask() {
    }

    public CacheUploadTask(UploadActive cacheEntry) {
        this.cacheEntry = cacheEntry;
    }

    public CacheUploadTask(UploadActive cacheEntry, FileBean fileBean, UploadParamBean uploadParam) {
        this.cacheEntry = cacheEntry;
        this.uploadParam = uploadParam;
        this.fileBean = fileBean;
    }

    @Override
    public void run() {

        if(cacheEntry == null){
            // Without an entry, take the next cached one; stop the timer once the cache is empty
            UploadActive active = UploadCache.getInstance().pollTask();
            if(active == null){
                ThreadManager.getInstance().stopUploadTimer();
            }else if(active.getActivateTime() < System.currentTimeMillis()){
                // Reached only when the activation time is strictly earlier than now; an entry due
                // at exactly the current millisecond is requeued for a later tick.
                ActivateService service = new ActivateService();
                service.activateEntity(active);
            }else{
                // Not due yet: back on the queue for a later tick
                UploadCache.getInstance().addPendingTask(active);
            }
        }else{
            ActivateService service = new ActivateService();
            service.activateEntityWithCallback(cacheEntry,fileBean,uploadParam);
        }

    }
}
