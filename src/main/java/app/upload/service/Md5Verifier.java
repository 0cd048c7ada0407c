/*
 * Computes MD5 digests for an upload request's files, asks the server about each digest, and
 * routes the reply to the caller's callback or into the upload cache and retry schedule.
 * uploadFiles picks a concurrent or serial digest pass. Both run off the caller's thread and, only
 * when every file was digested, call verifyMd5Remote once per file. A null UploadParamBean marks a
 * record resumed from the cache: its failures go to retryUpload, which schedules resumeActiveTasks
 * through the cache timer instead of calling anyone back.
 */
package app.upload.service;

import android.text.TextUtils;
import android.util.Log;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.bravoza.frame.library.utils.Logger;

import app.startup.AppConfig;
import app.upload.executor.ThreadManager;
import app.upload.task.Md5Task;
import app.upload.task.ResumeUploadTask;
import app.upload.cache.UploadCache;
import app.network.callback.ResponseCallback;
import app.resource.ResourceApi;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;

public class Md5Verifier {

    private static final String TAG = "UploadService-md5";
    /**
     * Shared UploadService singleton; it supplies mainHandler and resolveCallback here and in the
     * failure notifiers.
     */
    final UploadService uploadService;
    public Md5Verifier() {
        uploadService = UploadService.getInstance();
    }

    /************************************************ local check started  *****************************************************/
    public void uploadWithConcurrentMd5(final UploadParamBean uploadParam) {
        // The outer work runs on a ThreadManager worker, and each Md5Task runs on the default
        // pool; results come back in completion order, not path order.
        ThreadManager.getInstance().execute2(()-> {
                    CompletionService<FileMd5Bean> completionService = new ExecutorCompletionService<>(ThreadManager.getInstance().getDefaultPool());
                    int size = uploadParam.getPaths().size();
                    for (String path : uploadParam.getPaths()) {
                        completionService.submit(new Md5Task( path));
                    }
                    ArrayList<FileMd5Bean> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        try {
                            // A task that threw arrives as ExecutionException, and a null result
                            // is skipped; either way the list ends up shorter than size. An
                            // interrupt is also caught, and the loop continues.
                            FileMd5Bean _bean = completionService.take().get();
                            if (_bean != null) list.add(_bean);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // All or nothing: with 4 paths and one unreadable file only 3 digests arrive,
                    // so no file is verified and the caller gets onFailure with empty code and
                    // message.
                    if (list.size() == size) {
                        List<FileVerify> verifies = toDbEntities(list);
                        // Only async requests store their records in UploadCache before
                        // verification.
                        if (uploadParam.isAsync()) {
                            UploadCache.getInstance().enqueueRecords(verifies);
                        }
                        for (FileVerify object : verifies) {
                            verifyMd5Remote(object,uploadParam);
                        }
                    } else if (uploadService.resolveCallback(uploadParam) != null) {
                        uploadService.mainHandler.post(new ServerFailNotifier(this,uploadParam));
                    }
                }
        );
    }


    public void uploadWithSerialMd5(final UploadParamBean uploadParam) {
        // Same flow as the concurrent variant, but digests are computed one after another on this
        // worker through buildFileMd5, which returns null for a file it cannot open.
        ThreadManager.getInstance().execute2(()-> {
                    ArrayList<FileMd5Bean> list = new ArrayList<>();
                    FileMd5Bean fileMd5Bean;
                    for (String path : uploadParam.getPaths()) {
                        fileMd5Bean = UploadService.getInstance().buildFileMd5( path);
                        if (fileMd5Bean != null) {
                            list.add(fileMd5Bean);
                        }
                    }
                    // With an empty path list both sizes are 0, so no file is verified and no
                    // callback fires.
                    if (list.size() == uploadParam.getPaths().size()) {
                        List<FileVerify> verifies = toDbEntities(list);
                        if (uploadParam.isAsync()) {
                            UploadCache.getInstance().enqueueRecords(verifies);
                        }
                        for (FileVerify object : verifies) {
                            verifyMd5Remote(object,uploadParam);
                        }
                    } else if (uploadService.resolveCallback(uploadParam) != null) {
                        uploadService.mainHandler.post(new LocalFailNotifier(this,uploadParam));
                    }
                }
        );

    }
    public void uploadFiles(final UploadParamBean bean) {
        // Three or more paths use the pool: 2 paths are digested serially, 3 concurrently.
        if (bean.getPaths().size() >= 3) {
            uploadWithConcurrentMd5(bean);
        } else {
            uploadWithSerialMd5(bean);
        }
    }

    /**
     * Called by the cache timer and by retryPendingUploads. It stops the timer once nothing is
     * pending; otherwise it submits as many argument-less ResumeUploadTask instances as there are
     * pending records.
     */
    public void resumeActiveTasks() {
        int size = UploadCache.getInstance().pendingRecordCount();
        if (size == 0) {
            ThreadManager.getInstance(). stopCacheTimer();
            return;
        }
        for (int i = 0; i < size; i++) {
            ThreadManager.getInstance().execute2(new ResumeUploadTask());
        }
    }

    /************************************************* local check finished  *****************************************************/


    private void retryUpload(FileVerify object) {
        if (object == null) {
            return;
        }
        // Entities built by toDbEntity get no id, so the stored record is looked up by file path;
        // if none is stored, nothing is retried.
        if (object.getId() == null) {
            object = UploadCache.getInstance().findRecord(object.getFilePath());
            if (object == null) return;
        }
        // Backoff example: retryCount 2 becomes 3, and nextRetryTime is now + 4 * 60000 - 2000 =
        // now + 238000 ms. With MAX_RETRY_COUNT 5, the delays run from 58 s up to 958 s.
        if (object.getRetryCount() < UploadService.MAX_RETRY_COUNT) {
            object.setRetryCount(object.getRetryCount() + 1);
            object.setNextRetryTime(UploadService.getNextRetryTime(object.getRetryCount()));
            // The record is re-queued as pending and also persisted with its new counters; only
            // then is the timer started.
            UploadCache.getInstance().addPendingRecord(object);
            UploadCache.getInstance().updateRecord(object);
            ThreadManager.getInstance().startCacheTimer(this::resumeActiveTasks);

        } else {
            // At the limit the counters are reset and saved, but the record is not re-added as
            // pending, so no further retry is scheduled from here.
            object.setRetryCount(0);
            object.setNextRetryTime(0L);
            UploadCache.getInstance().updateRecord(object);

        }
    }

    private List<FileVerify> toDbEntities(final List<FileMd5Bean> beans) {
        List<FileVerify> list = new ArrayList<FileVerify>();
        for (FileMd5Bean bean : beans) {
            list.add(toDbEntity(bean));
        }
        return list;
    }
    private FileVerify toDbEntity(FileMd5Bean bean) {
        FileVerify entity = new FileVerify();
        entity.setFilePath(bean.getImgPath());
        entity.setObjectName(bean.getObjectName());
        entity.setObjectSuffix(bean.getObjectSuffix());
        entity.setObjectMd5(bean.getObjectMd5());
        // The retry counters start at zero for every new entity.
        entity.setRetryCount(0);
        entity.setNextRetryTime(0L);
        return entity;
    }

    public  void  verifyMd5Remote(final FileVerify fileVerify, final UploadParamBean uploadParam) {
        String localPath=fileVerify.getFilePath();
        // A record without a local path goes back into the cache queue, and no request is sent.
        if(TextUtils.isEmpty(localPath)){
            UploadCache.getInstance().enqueueRecord(fileVerify);
            return;
        }

        final List<FileMd5Bean> md5List = new ArrayList<>();
        // The one-element list is kept so that matchUploadedObjects can map the returned digests
        // back to this file's path.
        md5List.add(toFileMd5Bean(fileVerify));

        requestMd5Verification(md5List, new ResponseCallback<ReturnList<OBSUpLoadBean>>() {

            @Override
            public void onSuccess(ResultBean<ReturnList<OBSUpLoadBean>> value) {
                ReturnList<OBSUpLoadBean> returnList=value.getData();
                Logger.e(TAG,"realVerifyByMd5Group onsuccess");
                // An empty reply counts as a failure: resumed records retry, and live requests get
                // onFailure with empty strings on the main thread.
                if(returnList==null||CollectionUtils.isEmpty(returnList.getList())){
                    Logger.e(TAG,"realVerifyByMd5Group onfail data is null");
                    if(uploadParam==null){
                        retryUpload(fileVerify);
                    }else {
                        if (uploadService.resolveCallback(uploadParam) != null) {
                            uploadService.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    uploadService.resolveCallback(uploadParam).onFailure("","");
                                }
                            });

                        }
                    }
                    return;
                }

                List<OBSUpLoadBean> list = returnList.getList();
                String TAG="UploadService-md5";
                Log.e(TAG, "startUploadGroup cuccess in VerifyObjectMd5Service");
                // Keeps only the returned objects with a non-empty action, each given the local
                // path of the file whose digest matches.
                final List<OBSUpLoadBean> uploadList = matchUploadedObjects(list, md5List);
                if (uploadParam==null){
                    new ObsUploadService().enqueueCachedUploads(uploadList, fileVerify);
                    return;
                }
                // Async: every returned object is cached at once by key and URL under the
                // request's tag and type. onUploadFinished may then complete the request, and
                // objects with an action are still queued afterwards.
                if(uploadParam.isAsync()){
                    List<FileBean> cacheList=new ArrayList<>();
                    for(OBSUpLoadBean bean:list){
                        cacheList.add(new FileBean(bean.getObjectKey(),bean.getObjectUrl()));
                    }

                    UploadCache.getInstance().cacheFiles(uploadParam.getTag(),uploadParam.getType(),cacheList);
                    uploadService.onUploadFinished(uploadParam);
                    new ObsUploadService().enqueueCachedUploads(uploadList, fileVerify);
                    return;
                }
                // With nothing to upload, the first returned object, including its name, is cached
                // and completion is checked. Otherwise the objects with an action are uploaded
                // with the live request parameters.
                if(CollectionUtils.isEmpty(uploadList)){
                    if(!uploadParam.isAsync()){
                        OBSUpLoadBean back=list.get(0);
                        List<FileBean> cacheList=new ArrayList<>();
                        cacheList.add(toFileBean(back));
                        UploadCache.getInstance().cacheFiles(uploadParam.getTag(),uploadParam.getType(),cacheList);
                        uploadService.onUploadFinished(uploadParam);
                    }
                }else {
                    new ObsUploadService().enqueueUploads(uploadList, uploadParam);
                }
            }
            @Override
            public void onFailure(String code,String msg,Object obj) {
                // The live caller receives the original code, message and object, posted to the
                // main thread.
                if(uploadParam!=null){
                    if (uploadService.resolveCallback(uploadParam) != null) {
                        uploadService.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadService.resolveCallback(uploadParam).onFailure(code,msg,obj);
                            }
                        });
                    }
                }


                String TAG="UploadService-md5";
                Logger.e(TAG," realVerifyByMd5Group onfail： "+msg);
                // Only resumed records are retried; live requests are left to their callback.
                if(uploadParam==null){
                    retryUpload(fileVerify);
                }
            }
        });
    }

    private FileBean toFileBean(OBSUpLoadBean bean) {
        FileBean back=new FileBean();
        back.setObjectKey(bean.getObjectKey());
        back.setObjectUrl(bean.getObjectUrl());
        back.setObjectName(bean.getObjectName());
        return back;
    }

    /**
     * Server types 1, 4 and 5 use ResourceApi, 2 the admin FileApi and 3 the api FileApi. For any
     * other type no request is sent and the callback is never called, so neither a failure nor a
     * retry follows.
     */
    public void requestMd5Verification(List<FileMd5Bean> md5List,ResponseCallback<ReturnList<OBSUpLoadBean>> callback) {

        // the configured server type picks the API module that verifies the md5 list
        switch (AppConfig.getServerType()) {
            case 1:
            case 5:
                ResourceApi.verifyObjectMd5ByPath("", md5List,callback);
                break;
            case 2:
                app.admin.resources.FileApi.verifyObjectMd5ByPath("", md5List,callback);
                break;
            case 3:
                app.api.file.FileApi.verifyFileMd5("", md5List,callback);
                break;
            case 4:
                app.resource.ResourceApi.verifyObjectMd5ByPath("", md5List,callback);
                break;
            default: return;
        }
    }

    private FileMd5Bean toFileMd5Bean(FileVerify verify) {
        FileMd5Bean md5Bean=new FileMd5Bean();
        md5Bean.setImgPath(verify.getFilePath());
        md5Bean.setObjectMd5(verify.getObjectMd5());
        md5Bean.setObjectName(verify.getObjectName());
        md5Bean.setObjectSuffix(verify.getObjectSuffix());
        return md5Bean;
    }

    /**
     * Sets the local path on the returned objects themselves. If several files share a digest, the
     * last match wins. A reply of two objects, one with an action and one without, yields a
     * one-element list.
     */
    public  List<OBSUpLoadBean> matchUploadedObjects(final List<OBSUpLoadBean> beans, final List<FileMd5Bean> files) {
        final List<OBSUpLoadBean> back = new ArrayList<>();
        for (OBSUpLoadBean objectBean : beans) {

            String TAG="UploadService-md5";
            Logger.e(TAG," obs back action： "+objectBean.getAction());
            if (!TextUtils.isEmpty(objectBean.getAction())) {
                for (FileMd5Bean md5Bean : files) {
                    if (md5Bean.getObjectMd5().equals(objectBean.getObjectMd5())) {
                        objectBean.setLocalFilePath(md5Bean.getImgPath());
                    }
                }
                back.add(objectBean);
            }
        }
        return back;
    }
}
