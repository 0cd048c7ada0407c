/*
 * Uploads local files to object storage as multipart form posts signed with fields from an
 * OBSUpLoadBean, and retries failed uploads through UploadCache. enqueueUploads runs live requests
 * through executeUpload with the caller's UploadParamBean, and enqueueCachedUploads runs cached
 * ones through execute2 with a FileVerify entry; in both cases an ObsUploadTask is submitted for
 * each bean. upload checks that the local file exists, builds the form and file parts and sends
 * them with an ObsUploadCallback. That callback calls retryFailedEntry, resolveCallback and
 * toEntity here, and reads config to reach the main handler. Retries raise a stored count up to
 * five and start a cache timer that resumes work through Md5Verifier.
 */
package app.upload.service;

import android.text.TextUtils;
import android.util.Log;

import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;
import com.bravoza.frame.library.utils.Logger;

import app.net.client.ClientBuilders;
import app.net.interceptor.HttpLogging;
import app.network.callback.ResponseCallback;
import app.network.request.HttpApi;
import app.upload.cache.UploadCache;
import app.upload.executor.ThreadManager;
import app.upload.task.ObsUploadTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用于上传 定义
 */
public class ObsUploadService {

    private static final String LOG_TAG = "UploadService-obs";

    /**
     * One shared builder with a 30-second timeout and connection retry turned off, so failures
     * reach the callback's retry logic instead of being retried by the client.
     */
    private final OkHttpClient.Builder httpClientBuilder = ClientBuilders.builderWithTimeout(30L)
            .addInterceptor(HttpLogging.loggingInterceptor)
            .retryOnConnectionFailure(false);
    private final retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
    private final GsonConverterFactory rxCallAdapter = GsonConverterFactory.create();

    /**
     * Shared with ObsUploadCallback, which posts error notices on this instance's mainHandler.
     */
    final UploadService config = UploadService.getInstance();

    private OBSUpLoadBean copyBean(OBSUpLoadBean source) {
        OBSUpLoadBean target = new OBSUpLoadBean();
        target.setAccessKey(source.getAccessKey());
        target.setAction(source.getAction());
        target.setContentType(source.getContentType());
        target.setFileId(source.getFileId());
        target.setObjectUrl(source.getObjectUrl());
        target.setObjectKey(source.getObjectKey());
        target.setObjectMd5(source.getObjectMd5());
        target.setSignature(source.getSignature());
        target.setPolicy(source.getPolicy());
        target.setXobsAcl(source.getXobsAcl());
        target.setLocalFilePath(source.getLocalFilePath());
        return target;
    }

    /**
     * Each signed field is sent as a UTF-8 text part under the form name the storage service
     * expects.
     */
    private Map<String, RequestBody> buildFormParts(OBSUpLoadBean bean) {
        final MediaType formTextType = MediaType.parse("text/plain;charset=utf-8");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("key", RequestBody.create(formTextType, bean.getObjectKey()));
        params.put("content-type", RequestBody.create(formTextType, bean.getContentType()));
        params.put("x-obs-acl", RequestBody.create(formTextType, bean.getXobsAcl()));
        params.put("policy", RequestBody.create(formTextType, bean.getPolicy()));
        params.put("signature", RequestBody.create(formTextType, bean.getSignature()));
        params.put("accessKeyId", RequestBody.create(formTextType, bean.getAccessKey()));
        return params;
    }


    /**
     * OBS上传
     * 从数据库拿数据
     */
    public void enqueueCachedUploads(List<OBSUpLoadBean> beans, FileVerify cacheEntry) {
        // Every bean is tied to the same cache entry and carries no upload bean, so callbacks
        // treat it as a cached retry.
        for (OBSUpLoadBean dbBean : beans) {
            ThreadManager.getInstance().execute2(new ObsUploadTask(dbBean, cacheEntry));
        }
    }

    /**
     * OBS上传
     */
    public void enqueueUploads(List<OBSUpLoadBean> beans, UploadParamBean uploadParamBean) {
        // Live uploads carry the caller's bean so that results and failures can reach its
        // callback.
        for (OBSUpLoadBean dbBean : beans) {
            ThreadManager.getInstance().executeUpload(new ObsUploadTask(dbBean, uploadParamBean));
        }
    }

    /**
     * OBS上传 网络访问
     *
     * @param part multipart请求
     */
    private void enqueueRequest(Map<String, RequestBody> params, MultipartBody.Part part, String action, Callback<ResponseBody> callback) {
        // A new Retrofit instance is built for each request because the base URL is the bean's own
        // action URL; the empty path string posts to that URL itself.
        new Retrofit.Builder()
                .baseUrl(action)
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(rxCallAdapter)
                .build()
                .create(HttpApi.class)
                .uploadFile("", params, part)
                .enqueue(callback);
    }

    public void upload(OBSUpLoadBean bean, FileVerify cacheEntry, UploadParamBean uploadParamBean) {
        // multipart请求

        if (TextUtils.isEmpty(bean.getLocalFilePath())) {
            Log.e(LOG_TAG, "localFileUrl is null");
            int rowCount = UploadCache.getInstance().deleteRecord(cacheEntry);
            if (rowCount > 0) {
                Logger.e(LOG_TAG, "文件被移除，清除数据库 be localFileUrl is null");
            }
            return;
        }

        File file = new File(bean.getLocalFilePath());
        // A file removed since it was queued also clears its cached row and ends without a
        // callback.
        if (!file.exists()) {
            int rowCount = UploadCache.getInstance().deleteRecord(cacheEntry);
            if (rowCount > 0) {
                Logger.e(LOG_TAG, "文件被移除，清除数据库 be file is no exists");
            }
            return;
        }

        Logger.e(LOG_TAG, "callOBSUpLoadDataGroup: start upload......");
        // 创建文件请求体
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建 MultipartBody.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        // The form fields, the file part and the target URL all come from the same bean, and the
        // callback keeps the upload bean and cache entry for whatever follows.
        enqueueRequest(buildFormParts(bean),
                part,
                bean.getAction(),
                new ObsUploadCallback(this, uploadParamBean, bean, cacheEntry)
        );
    }

    /**
     * 失败重试。调度timer 启动。到数据库拿数据
     */
    void retryFailedEntry(FileVerify entity) {
        if (entity == null) {
            return;
        }
        // Entries without a database id are looked up again by file path; if no row exists the
        // retry is dropped.
        if (entity.getId() == null) {
            FileVerify cacheEntity1 = UploadCache.getInstance().findRecord(entity.getFilePath());
            if (cacheEntity1 == null) {
                return;
            }
            entity = cacheEntity1;
        }

        Logger.e(LOG_TAG, "失败重试。。entity dbid->" + entity.getId());
        // Counts 0 to 4 are retried, raised by one with a new retry time from UploadService; a
        // count of 5 is reset to zero and saved with no timer.
        if (entity.getRetryCount() < 5) {
            int newRetryCount = entity.getRetryCount() + 1;
            entity.setRetryCount(newRetryCount);
            long nextRetryTime = UploadService.getNextRetryTime(newRetryCount);
            entity.setNextRetryTime(nextRetryTime);

            // The entry is added to the pending records and persisted before the timer starts, so
            // resumeActiveTasks can find it.
            UploadCache.getInstance().addPendingRecord(entity);
            UploadCache.getInstance().updateRecord(entity);

            ThreadManager.getInstance().startCacheTimer(() -> new Md5Verifier().resumeActiveTasks());
        } else {
            entity.setRetryCount(0);
            entity.setNextRetryTime(0L);
            UploadCache.getInstance().updateRecord(entity);
        }
    }

    ResponseCallback resolveCallback(UploadParamBean param) {
        if (param.getCallback() != null) return param.getCallback();
        if (param.getCallbackMap() != null) return param.getCallbackMap();
        return null;
    }

    UploadActive toEntity(OBSUpLoadBean bean) {
        UploadActive cacheEntity = new UploadActive();
        cacheEntity.setFileId(bean.getFileId());
        cacheEntity.setObjectMd5(bean.getObjectMd5());
        cacheEntity.setRetryCount(0);
        cacheEntity.setNextRetryTime(0L);
        return cacheEntity;
    }

}
