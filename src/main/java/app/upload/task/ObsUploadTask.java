/*
 * Carries an OBS upload job to a worker thread; run hands the bean, plus whichever of the cache
 * entry or upload parameters was supplied, to a new ObsUploadService.
 */
package app.upload.task;

import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;

import app.upload.service.ObsUploadService;

public class ObsUploadTask implements Runnable {

    private OBSUpLoadBean obsBean = null;
    private UploadParamBean uploadParam = null;
    private FileVerify cacheEntry;

    public ObsUploadTask(OBSUpLoadBean obs, FileVerify fileVerify) {
        this.obsBean = obs;
        // This constructor leaves uploadParam null and the other leaves cacheEntry null, so upload
        // always receives one of the two as null.
        this.cacheEntry = fileVerify;
    }

    public ObsUploadTask(OBSUpLoadBean obs, UploadParamBean uploadParam) {
        this.obsBean = obs;
        this.uploadParam = uploadParam;
    }

    @Override
    public void run() {
        new ObsUploadService().upload(obsBean,cacheEntry,uploadParam);
    }

}
