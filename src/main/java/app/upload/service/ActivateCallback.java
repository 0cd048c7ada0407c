/*
 * Handles the server's reply to an activation request for one uploaded file. When the bean's
 * isAsync() is false, success stores the file in UploadCache under the bean's tag and type and
 * reports the upload finished to UploadService. Otherwise success deletes the cached UploadActive
 * row. On failure it notifies the caller's callback on the main thread, and it schedules a retry
 * only for async or parameterless activations.
 */
package app.upload.service;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;
import com.bravoza.frame.library.utils.Logger;

import app.network.callback.ResponseCallback;
import app.upload.cache.UploadCache;
import app.upload.executor.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are package-visible because ActivateFailureNotifier reads service and uploadParam from
 * its owner.
 */
class ActivateCallback extends ResponseCallback<Object> {
    final ActivateService service;
    final UploadParamBean uploadParam;
    final UploadActive cacheEntry;
    final FileBean fileBean;

    ActivateCallback(ActivateService service, UploadParamBean uploadParam, UploadActive cacheEntry, FileBean fileBean) {
        this.service = service;
        this.uploadParam = uploadParam;
        this.cacheEntry = cacheEntry;
        this.fileBean = fileBean;
    }

    @Override
    public void onSuccess(ResultBean<Object> result) {
        Logger.e("UploadService-active", " onSuccess in  callActivateResources");
        // A null bean means a cached retry, which takes the delete branch below.
        if (uploadParam != null && !uploadParam.isAsync()) {
            // Without a file bean there is nothing to report, so a sync upload ends here with no
            // cache write and no finish signal.
            if (fileBean == null){
                return;
            }
            List<FileBean> fileBeans = new ArrayList<>();
            fileBeans.add(fileBean);

            UploadCache.getInstance().cacheFiles(uploadParam.getTag(),uploadParam.getType(),fileBeans);

            UploadService.getInstance().onUploadFinished(uploadParam);
        } else {
            int rowCount = UploadCache.getInstance().deleteRecord(cacheEntry);
            if (rowCount > 0) {
                Logger.e("UploadService-active", "上传激活成功，删除数据库成功 in Activate");
            }
        }
    }

    @Override
    public void onFailure(String code, String msg, Object obj) {
        // resolveCallback is checked for null here so that the posted ActivateFailureNotifier can
        // call onFailure on its result without a null check.
        if (uploadParam != null && service.resolveCallback(uploadParam) != null) {
            service.config.mainHandler.post(
                    new ActivateFailureNotifier(this, code, msg, obj)
            );
            ThreadManager.getInstance().shutdownUploadPool();
        }
        // A sync upload is only reported, not retried; async and cached entries go back through
        // retryEntity.
        if (uploadParam == null || uploadParam.isAsync()) {
            service.retryEntity(cacheEntry);
        }
        Logger.e("UploadService-active", "callActivate-onFail: " + code + "--" + msg);
    }
}
