/*
 * Receives the result of one multipart upload to object storage and decides what happens next. A
 * 2xx response starts activation: sync uploads go straight to ActivateService.activateUpload,
 * while async or cached uploads queue an UploadActive entry, run activatePending and delete the
 * FileVerify row. Any other response, or a network failure, notifies the caller on the main thread
 * when a callback exists, and sends async or cached entries to retryFailedEntry. The service, bean
 * and entry it holds are read by the two error notifiers.
 */
package app.upload.service;

import androidx.annotation.NonNull;

import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;
import com.bravoza.frame.library.utils.Logger;

import app.upload.cache.UploadCache;
import app.upload.executor.ThreadManager;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ObsUploadCallback implements Callback<ResponseBody> {
    final ObsUploadService service;
    final UploadParamBean uploadParam;
    final OBSUpLoadBean obsBean;
    final FileVerify cacheEntry;

    ObsUploadCallback(ObsUploadService service, UploadParamBean uploadParam,
                      OBSUpLoadBean obsBean, FileVerify cacheEntry) {
        this.service = service;
        this.uploadParam = uploadParam;
        this.obsBean = obsBean;
        this.cacheEntry = cacheEntry;
    }

    /**
     * @param response OBS上传返回
     */
    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // 表示成功200 ，一般不是200的为false，网络失败，服务器处理失败
        if (HttpURLConnection.HTTP_OK <= response.code()
                && HttpURLConnection.HTTP_MULT_CHOICE > response.code()) {
            Logger.e("UploadService-obs", " onSuccess in  callOBSUpLoadDataGroup");
            // A null bean means the upload came from the cache, so it follows the async branch.
            if (uploadParam != null && !uploadParam.isAsync()) {
                new ActivateService().activateUpload(obsBean, uploadParam);
            } else {
                UploadActive ce = service.toEntity(obsBean);
                // The entity is queued before activatePending runs so that the pending count
                // includes it.
                UploadCache.getInstance().enqueueTask(ce);
                new ActivateService().activatePending();
                // The verify row is removed only once the activation entry exists, so a completed
                // upload is not sent again.
                int rowCount = UploadCache.getInstance().deleteRecord(cacheEntry);
                if (rowCount > 0) {
                    Logger.e("UploadService-obs", "上传OBS成功，删除数据库成功 in callOBSUpLoadDataGroup");
                }
            }
        } else {
            Logger.e("UploadService-obs", " onFailure in callOBSUpLoadDataGroup response :" + response.message());
            // Reporting and shutting down the pool happen only for callers that supplied a
            // callback.
            if (uploadParam != null && service.resolveCallback(uploadParam) != null) {
                service.config.mainHandler.post(
                        new ObsErrorNotifierOne(this)
                );
                ThreadManager.getInstance().shutdownUploadPool();
            }
            // Sync uploads fail once without retry; async and cached entries are retried.
            if (uploadParam == null || uploadParam.isAsync()) {
                // 上传到OBS失败,重试
                service.retryFailedEntry(cacheEntry);
            }

        }
        // The call is cancelled once the response has been handled, on both branches.
        call.cancel();
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
        // A network failure follows the same report-then-retry rules as an unsuccessful response.
        if (uploadParam != null && service.resolveCallback(uploadParam) != null) {
            service.config.mainHandler.post(
                    new ObsErrorNotifierTwo(this)
            );
            ThreadManager.getInstance().shutdownUploadPool();
        }
        if (uploadParam == null || uploadParam.isAsync()) {
            service.retryFailedEntry(cacheEntry);
        }

        Logger.e("UploadService-obs", " onFailure in  callOBSUpLoadDataGroup onFailure: " + throwable.getMessage());
    }
}
