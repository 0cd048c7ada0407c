package app.upload.task;

import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;

import app.upload.cache.UploadCache;
import app.upload.executor.ThreadManager;
import app.upload.service.Md5Verifier;

public class ResumeUploadTask implements Runnable {

    @Override
    public void run() {
        // Verify the next due cached record; stop the timer once the cache is empty
        FileVerify verify = UploadCache.getInstance().pollRecord();
        if(verify!=null){
            if( verify.getVerifyTime() <= System.currentTimeMillis()){
                Md5Verifier md5Verifier = new Md5Verifier();
                // No callback is passed, so the result of this background verification is not
                // reported to a caller.
                md5Verifier.verifyMd5Remote(verify,null);
            }else{
                // Not due yet: back on the queue for a later tick
                UploadCache.getInstance().addPendingRecord(verify);
            }
        }else{
            ThreadManager.getInstance().stopCacheTimer();
        }
    }
}
