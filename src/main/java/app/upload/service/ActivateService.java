/*
 * Activates files already uploaded to storage by sending their file id and path to a server
 * endpoint chosen by the app environment. activateUpload turns an upload result into an
 * UploadActive entry and runs a CacheUploadTask, carrying the file bean and upload bean only for
 * sync uploads. The ActivateCallback it builds reports failures and calls retryEntity. retryEntity
 * raises the entry's retry count, saves it to UploadCache and starts a timer that calls
 * activatePending, which runs one CacheUploadTask for each pending entry. After five retries an
 * entry is reset and saved, and no timer is started.
 */
package app.upload.service;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.upload.bean.CallActiveFileBean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;
import com.bravoza.frame.library.utils.Logger;

import app.admin.resources.FileApi;
import app.network.callback.ResponseCallback;
import app.resource.ResourceApi;
import app.startup.AppConfig;
import app.upload.cache.UploadCache;
import app.upload.executor.ThreadManager;
import app.upload.task.CacheUploadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于 激活 OBS 的结果
 */
public class ActivateService {

    private static final String LOG_TAG = "UploadService-active";

    /**
     * Shared with ActivateCallback, which posts failure notices on this instance's mainHandler.
     */
    final UploadService config = UploadService.getInstance();

    /**
     * Copies only the key, URL and name, which is what sync callers get back in ActivateCallback.
     */
    private FileBean toFileBean(OBSUpLoadBean bean) {
        FileBean fileBean = new FileBean();
        fileBean.setObjectKey(bean.getObjectKey());
        fileBean.setObjectUrl(bean.getObjectUrl());
        fileBean.setObjectName(bean.getObjectName());
        return fileBean;
    }

    /**
     * 失败 重试机制
     */
    final void retryEntity(UploadActive entity) {
        if (entity == null){
            return;
        }
        // Entries built by toEntity have no database id, so the stored row is found again by MD5;
        // if none exists the retry is dropped.
        if (entity.getId() == null) {
            //没有数据库id时按MD5重新查询
            UploadActive entity1 = UploadCache.getInstance().findTaskByMd5(entity.getObjectMd5());
            if (entity1 == null) {
                return;
            }
            entity = entity1;
        }
        Logger.e(LOG_TAG,"失败重试。。entity dbid->" + entity.getId());
        // Counts 0 to 4 are retried: an entry at 4 goes to 5 and is scheduled once more, and an
        // entry already at 5 takes the else branch.
        if (entity.getRetryCount() < 5) {
            int newRetryCount = entity.getRetryCount() + 1;
            entity.setRetryCount(newRetryCount);
            // The next retry time comes from UploadService and depends only on the new count.
            long nextRetryTime = UploadService.getNextRetryTime(newRetryCount);
            entity.setNextRetryTime(nextRetryTime);

            // The entry is added to the pending set and then persisted, so the timer's
            // activatePending call can see it.
            UploadCache.getInstance().addPendingTask(entity);
            UploadCache.getInstance().updateTask(entity);

            ThreadManager.getInstance().startUploadTimer(this::activatePending);
        } else {
            // Resetting to zero with a zero next time saves the row so it is no longer counted as
            // a retry.
            entity.setRetryCount(0);
            entity.setNextRetryTime(0L);
            UploadCache.getInstance().updateTask(entity);
        }

    }

    /**
     * 从数据库拿数据
     */
    public void activatePending() {
        // The count is read once, so entries added while the tasks are being submitted wait for
        // the next timer tick.
        int entitySize = UploadCache.getInstance().pendingTaskCount();
        if (entitySize == 0) {
            // The timer stops when nothing is pending; otherwise one task is submitted per pending
            // entry, each without an entity of its own.
            ThreadManager.getInstance().stopUploadTimer();
        } else if (entitySize > 0) {
            for (int i = 0; i < entitySize; i++) {
                ThreadManager.getInstance().execute2(new CacheUploadTask());
            }
        }
    }


    /**
     * Builds a one-element list whose tag list holds only the entity's file path.
     */
    private List<CallActiveFileBean> buildActiveFileBeans(UploadActive entity) {
        List<CallActiveFileBean> fileBeans = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        tags.add(entity.getFilePath());
        CallActiveFileBean activeFileBean = new CallActiveFileBean();
        activeFileBean.setFileId(entity.getFileId());
        activeFileBean.setTagList(tags);
        fileBeans.add(activeFileBean);
        return fileBeans;
    }


    /**
     * 同步文件后 数据异步 按顺序 用于后续激活
     *
     * @param bean 上传成功的BEAN
     */
    public void activateUpload(OBSUpLoadBean bean, UploadParamBean uploadParamBean) {
        //上传成功OBS 提交到 服务器激活
        if (uploadParamBean.isAsync()) {
            ThreadManager.getInstance().execute2(new CacheUploadTask(toEntity(bean)));
        } else {
            ThreadManager.getInstance().executeUpload(new CacheUploadTask(toEntity(bean), toFileBean(bean), uploadParamBean));
        }
    }


    private UploadActive toEntity(OBSUpLoadBean bean) {
        UploadActive cacheEntity = new UploadActive();
        cacheEntity.setFileId(bean.getFileId());
        cacheEntity.setObjectMd5(bean.getObjectMd5());
        // A fresh entity starts with no retries, no retry time and no database id, which
        // retryEntity relies on when it looks the row up by MD5.
        cacheEntity.setRetryCount(0);
        cacheEntity.setNextRetryTime(0L);
        return cacheEntity;
    }

    public void activateEntity(UploadActive entity) {
        // Cached entries are activated with no file bean or upload bean, so ActivateCallback takes
        // its delete and retry branches.
        activateEntityWithCallback(entity, null, null);
    }

    public void activateEntityWithCallback(UploadActive entity, FileBean fileBean, UploadParamBean uploadParamBean) {
        List<CallActiveFileBean> activeBeans = buildActiveFileBeans(entity);
        dispatchActivate(activeBeans, new ActivateCallback(this, uploadParamBean, entity, fileBean));
    }

    /**
     * A list callback wins over a map callback; the result is null when the bean has neither.
     */
    ResponseCallback resolveCallback(UploadParamBean param) {
        if (param.getCallback() != null) return param.getCallback();
        if (param.getCallbackMap() != null) return param.getCallbackMap();
        return null;
    }

    private void dispatchActivate(List<CallActiveFileBean> list, ResponseCallback<Object> handler) {
        // Environments 1 and 5 share one endpoint; any other value sends nothing, and the handler
        // is never called.
        switch (AppConfig.getEnvironment()) {
            case 2:
                com.soltatro.framework.network.api.resource.ResourceApi.callbackResourceFile(list, handler);
                break;
            case 3:
                FileApi.callbackResourceFile(list, handler);
                break;
            case 1:
            case 5:
                ResourceApi.callbackResourceFile(list, handler);
                break;
            case 4:
                app.api.file.FileApi.callbackFiles(list, handler);
                break;
        }
    }

}
