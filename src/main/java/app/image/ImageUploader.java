/*
 * Uploads local files to storage endpoints chosen by the server and reports one result code
 * through UploadCallback. A public upload method stores requestType and the callback. A background
 * thread then hashes each file with Md5Util and posts a message to a main-looper Handler, which
 * sends the hash list to a verification API picked by AppConfig.getApiType(). In async mode the
 * server's reply is returned at once. Otherwise entries with an empty action URL count as already
 * stored, and the rest are posted as multipart forms in batches of two, each success followed by
 * an activation call. All these callbacks share successCount, failedCount, remainingCount and
 * totalCount, and checkUploadFinished reads them after every settled file, so one instance should
 * carry only one upload at a time.
 */
package app.image;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.framework.network.upload.bean.CallActiveFileBean;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.utils.Logger;

import app.startup.AppConfig;
import app.resource.ResourceApi;
import app.network.callback.ResponseCallback;

import app.network.request.HttpApi;
import app.crypto.Md5Util;
import app.util.CollectionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description: 图片或文件上传工具类
 */
public class ImageUploader {
    // 上传状态码
    public static final int CODE_SUCCESS = 1000;  // 全部上传成功
    /**
     * Reported when every file is settled but successCount is below totalCount; for example, 3
     * files with one failed upload give successCount 2 and this code.
     */
    public static final int CODE_PARTIAL = 1001;        // 上传部分文件
    /**
     * Returned by the public entry points for a null file or a null or empty input list, before
     * any hashing starts.
     */
    public static final int CODE_NO_FILES = 1003;    // 没有传文件过来
    /**
     * Reported when a local file can't be opened, when verification fails or returns no entries,
     * or when the final check matches neither the success nor the partial case.
     */
    public static final int CODE_FAILED = 1004;         // 上传失败
    /**
     * Used as the suffix only when splitting the path on dots yields no parts.
     */
    public static final String DEFAULT_SUFFIX = "jpg";  // 默认文件扩展名
    public static final boolean DEFAULT_ASYNC = false;  // 默认同步上传

    // Handler信息
    private static final int MSG_ERROR = 2;

    /**
     * Built on the hashing thread for each upload, then read on the main thread to map a server
     * md5 back to its local path and, in async mode, to give the file count.
     */
    private List<FileMd5Bean> fileMd5List;         // 文件信息 {localPath:xxx, md5:xxx}
    /**
     * The head of this list is the current batch; checkUploadFinished cuts the first two entries
     * off after each full batch.
     */
    private List<OBSUpLoadBean> pendingFiles;        // 服务端返回的需要上传的文件（action不为空）
    private int requestType;                        // 请求标识
    /**
     * The whole verification reply, kept so every final callback reports all files, including
     * those that needed no upload.
     */
    private List<OBSUpLoadBean> uploadedList;        // 服务端返回的文件列表(包含原来的)
    private UploadCallback callback;                        // 上传结果回调



    /**
     * successCount counts stored files, and remainingCount counts down from totalCount as each
     * file is settled. failedCount is reset per batch and raised by every finished upload in it,
     * successful or not; checkUploadFinished compares it with the pending list.
     */
    private int successCount, failedCount, remainingCount, totalCount;

    /**
     * Bound to the main looper, so the hashing thread's result and the start of verification are
     * handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The hashing thread sends MSG_ERROR when a file can't be opened, and the upload ends
            // here with successCount as it stands.
            if (msg.what == MSG_ERROR) {
                callback.onResult(CODE_FAILED, requestType, successCount, null);
                return;
            }
            // Any other message carries the async flag in arg1, which computeMd5s sets to 1 for
            // true.
            boolean isAsync = msg.arg1 == 1;

            //验证md5
            ResponseCallback<ReturnList<OBSUpLoadBean>> responseCallback = new ResponseCallback<ReturnList<OBSUpLoadBean>>() {
                @Override
                public void onSuccess(ResultBean<ReturnList<OBSUpLoadBean>> result) {
                    ReturnList<OBSUpLoadBean> list = result.getData();
                    // A null or empty reply is treated as failure, since without it no file has a
                    // storage target.
                    if (list == null || CollectionUtils.isEmpty(list.getList())) {
                        callback.onResult(CODE_FAILED, requestType, successCount, null);
                        return;
                    }
                    uploadedList = list.getList();
                    // In async mode the reply is reported as success right away, with the number
                    // of hashed files as the count, and no file is sent.
                    if (isAsync) {
                        callback.onResult(CODE_SUCCESS, requestType, fileMd5List.size(), toFileUpLoadBeans(list.getList()));
                    } else {
                        filterUploadable(list.getList());  // 过滤不需要上传的文件
                    }
                }
                @Override
                public void onFailure(String code, String msg, Object info) {
                    callback.onResult(CODE_FAILED, requestType, successCount, null);
                }
            };
            // Only api types 1 to 5 send the verification request, and types 1 and 5 make the same
            // call.
            switch (AppConfig.getApiType()) {
                case 1:
                    ResourceApi.verifyObjectMd5ByPath("", fileMd5List, responseCallback);
                    break;
                case 2:
                    com.soltatro.framework.network.api.resource.ResourceApi.verifyObjectMd5ByPath("", fileMd5List, responseCallback);
                    break;
                case 3:
                    app.admin.resources.FileApi.verifyObjectMd5ByPath("", fileMd5List, responseCallback);
                    break;
                case 4:
                    app.api.file.FileApi.verifyFileMd5("", fileMd5List, responseCallback);
                    break;
                case 5:
                    ResourceApi.verifyObjectMd5ByPath("", fileMd5List, responseCallback);
                    break;
            }
        }
    };

    /**
     * Private, so instances come only from getInstance. The builder is kept rather than a built
     * client, and postMultipart builds a client from it for each request; connection retries are
     * off and each timeout is 120 seconds.
     */
    private ImageUploader() {
        // 初始化OkHttp,用于上传到OBS
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        rxAdapterFactory = RxJava2CallAdapterFactory.create();
        gsonConverterFactory = GsonConverterFactory.create();
    }

    /**
     * Returns a new instance on every call, so each one has its own counters and callback; reuse
     * an instance only after its callback has fired.
     */
    public static ImageUploader getInstance() {
        ImageUploader imageUploader =new ImageUploader();
        //可以在这里重新配置上传文件等操作
        return imageUploader;
    }
    public void uploadFile(File file ,UploadCallback callback){
        uploadFile(file,0,callback);
    }
    public void uploadFile(File file ,int requestType,UploadCallback callback){
        uploadFile(file,requestType,false,callback);
    }
    /**
     * The synch flag is passed on as the isAsync flag of uploadPaths, so true skips the upload and
     * only reports the verification reply.
     */
    public void uploadFile(File file ,int requestType,boolean synch ,UploadCallback callback){
        if (file == null) {
            // The early exits report through the callback argument, not the field, with the
            // instance's current successCount, which is 0 on a new instance.
            callback.onResult(CODE_NO_FILES, requestType, successCount, null);
            return;
        }
        List<String> list=new ArrayList<>();
        list.add(file.getPath());
        uploadPaths(list, requestType, synch, callback);
    }
    public void uploadFiles(List<File> fileList, UploadCallback callback){
        uploadFiles(fileList,0,callback);
    }
    public void uploadFiles(List<File> fileList,int requestType, UploadCallback callback){
        uploadFiles(fileList,requestType,false,callback);
    }
    public void uploadFiles(List<File> fileList ,int requestType,boolean synch ,UploadCallback callback){
        if (CollectionUtils.isEmpty(fileList)) {
            callback.onResult(CODE_NO_FILES, requestType, successCount, null);
            return;
        }
        List<String> list = new ArrayList<>();
        for (File file : fileList) {
            list.add(file.getPath());
        }
        uploadPaths(list, requestType, synch, callback);
    }
    public void uploadImages(List<ImageAttr> attrList, UploadCallback callback){
        uploadImages(attrList,0,callback);
    }
    public void uploadImages(List<ImageAttr> attrList,int requestType, UploadCallback callback){
        uploadImages(attrList,requestType,false,callback);
    }
    public void uploadImages(List<ImageAttr> attrList ,int requestType,boolean synch ,UploadCallback callback){
        if (attrList == null||attrList.size()<=0) {
            callback.onResult(CODE_NO_FILES, requestType, successCount, null);
            return;
        }
        List<String> list = new ArrayList<>();
        for (ImageAttr attr : attrList ) {
            // The url of each ImageAttr is used as a local file path for hashing and upload.
            list.add(attr.url);
        }
        uploadPaths(list, requestType, synch, callback);
    }
    //转换为FileUpLoadBean
    private List<FileUpLoadBean.ListBean> toFileUpLoadBeans(List<OBSUpLoadBean> list){
        // Copies each server entry field by field into the public result type and keeps the list
        // order; an empty input gives an empty list.
        List<FileUpLoadBean.ListBean> uploadedLists=new ArrayList<>();
        for (OBSUpLoadBean bean : list) {
            FileUpLoadBean.ListBean listBean = new FileUpLoadBean.ListBean();
            listBean.setAccessKey(bean.getAccessKey());
            listBean.setAction(bean.getAction());
            listBean.setContentType(bean.getContentType());
            listBean.setFileId(bean.getFileId());
            listBean.setObjectUrl(bean.getObjectUrl());
            listBean.setObjectKey(bean.getObjectKey());
            listBean.setObjectMd5(bean.getObjectMd5());
            listBean.setObjectName(bean.getObjectName());
            listBean.setObjectSuffix(bean.getObjectSuffix());
            listBean.setSignature(bean.getSignature());
            listBean.setPolicy(bean.getPolicy());
            listBean.setXobsAcl(bean.getXobsAcl());

            listBean.setLocalFilePath(bean.getLocalFilePath());
            listBean.setExpiration(bean.getExpiration());
            listBean.setOriginPolicy(bean.getOriginPolicy());
            uploadedLists.add(listBean);
        }
        return  uploadedLists;
    }
    /**
     * 开始计算MD5值，上传操作入口
     *本地文件路径
     */
    public void uploadPaths(List<String> localPaths, UploadCallback callback){
        uploadPaths(localPaths,0,callback);
    }
    public void uploadPaths(List<String> localPaths,int requestType, UploadCallback callback){
        uploadPaths(localPaths,requestType,false,callback);
    }
    /**
     * Stores requestType and callback on the instance before hashing starts, which overwrites any
     * earlier call's values.
     */
    public void uploadPaths(List<String> localPaths, int requestType,boolean isAsync, UploadCallback callback) {
        this.requestType = requestType;
        this.callback = callback;
        computeMd5s(localPaths, isAsync);
    }

    /**
     * 计算md5键值对: {localPath:xxx, md5:xxx}
     ***/
    private void computeMd5s(List<String> urls, boolean isAsync) {
        // Hashing runs on a new thread so file reads stay off the UI thread, and the result
        // reaches mainHandler as a message.
        new Thread(() -> {
            successCount = 0;
            fileMd5List = new ArrayList<>();
            for (String path : urls) {
                try {
                    File file = new File(path);
                    String md5 = Md5Util.md5(new FileInputStream(file));
                    String fileName = new File(path).getName();
                    // The suffix is the text after the last dot anywhere in the path; for example,
                    // /sdcard/pics/a.png gives png.
                    String[] strings = path.split("\\.");
                    String fileSuffix = DEFAULT_SUFFIX;
                    if (strings.length > 0) {
                        fileSuffix = strings[strings.length - 1];
                    }
                    FileMd5Bean mx = new FileMd5Bean();
                    mx.setObjectMd5(md5);
                    mx.setObjectName(fileName);
                    mx.setObjectSuffix(fileSuffix);
                    mx.setImgPath(path);
                    fileMd5List.add(mx);
                } catch (FileNotFoundException e) {
                    // Removing any queued MSG_ERROR first leaves at most one failure message
                    // pending.
                    mainHandler.removeMessages(MSG_ERROR);
                    mainHandler.sendEmptyMessage(MSG_ERROR);
                    return;
                }
            }
            // A message with what equal to 1 marks a finished hash list, and clearing an earlier
            // pending one means only the latest is handled.
            mainHandler.removeMessages(1);
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = isAsync ? 1 : 0;
            mainHandler.sendMessage(msg);
        }).start();
    }
    /**
     * 上传结果回调接口
     */
    public interface UploadCallback {
        /**
         * @param returnCode  上传结果状态码
         * @param requestType 请求Code
         * @param successCount  上传成功文件数
         * @param uploadedList 服务端返回的文件列表
         */
        void onResult(int returnCode, int requestType, int successCount, List<FileUpLoadBean.ListBean> uploadedList);

    }


    /**
     * 开始上传到OBS
     * 每批最多上传2个文件，分批上传
     */
    private void uploadNextBatch() {
        failedCount = 0;
        // At most two uploads start per batch, because MSG_ERROR's value of 2 serves as the batch
        // size here.
        int max = Math.min(pendingFiles.size(), MSG_ERROR);
        Logger.e("demo","-----当前需要上传文件数："+pendingFiles.size());
        // The uploads in a batch start together, their callbacks finish in any order, and each one
        // calls checkUploadFinished.
        for (int i = 0; i < max; i++) {
            // 获取每个Md5对应的文件路径
            String imgPath = getImgPathByMd5(pendingFiles.get(i).getObjectMd5());
            uploadToObs(pendingFiles.get(i), imgPath);
        }
    }
    /**
     * 获取Md5对应的文件路径
     */
    private String getImgPathByMd5(String md5) {
        // Returns the path of the first hashed file with this md5, so identical files share one
        // path; an empty string means no match.
        if (CollectionUtils.isEmpty(fileMd5List)) {
            return "";
        }
        for (FileMd5Bean bean : fileMd5List) {
            if (md5.equals(bean.getObjectMd5())) {
                return bean.getImgPath();
            }
        }
        return "";
    }

    /**
     * 开始上传到OBS
     * @param uploadFile 服务端返回的上传对象
     * @param localPath  文件路径
     */
    private void uploadToObs(OBSUpLoadBean uploadFile, String localPath) {
        // A missing path settles the file by lowering remainingCount without sending anything.
        if (TextUtils.isEmpty(localPath)) {
            remainingCount--;
            checkUploadFinished();
            return;
        }
        MediaType textPlain = MediaType.parse("text/plain;charset=utf-8");
        // 表单数据
        Map<String, RequestBody> map = new HashMap<>();
        // The form fields come from the server's signed upload entry, and the field with an empty
        // name carries the ACL value.
        map.put("key", RequestBody.create(textPlain, uploadFile.getObjectKey()));
        map.put("content-type", RequestBody.create(textPlain, uploadFile.getContentType()));
        map.put("", RequestBody.create(textPlain, uploadFile.getXobsAcl()));
        map.put("policy", RequestBody.create(textPlain, uploadFile.getPolicy()));
        map.put("signature", RequestBody.create(textPlain, uploadFile.getSignature()));
        map.put("accessKeyId", RequestBody.create(textPlain, uploadFile.getAccessKey()));

        // 文件本身
        File file = new File(localPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        // 开始上传
        postMultipart(map, part, uploadFile.getAction(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Any status from 200 to 299 counts as stored, but the file still needs activation
                // before it counts as a success.
                if (HttpURLConnection.HTTP_OK <= response.code() && HttpURLConnection.HTTP_MULT_CHOICE > response.code()) {
                    notifyFileActive(uploadFile);
                } else {
                    // Any other status settles the file as failed in both counters.
                    remainingCount--;
                    failedCount++;
                    checkUploadFinished();
                }
                call.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure settles the file the same way as a non-2xx status.
                remainingCount--;
                failedCount++;
                checkUploadFinished();
                call.cancel();
            }
        });
    }
    /**
     * 上传成功后通知服务端激活文件
     */
    private void notifyFileActive(OBSUpLoadBean uploadFile) {
        // Activation sends one entry holding the server's fileId and a tag list that contains only
        // this file's md5.
        List<CallActiveFileBean> fileBeans = new ArrayList<>();
        List<String> md5List = new ArrayList<>();
        md5List.add(uploadFile.getObjectMd5());
        CallActiveFileBean bean = new CallActiveFileBean();
        bean.setFileId(uploadFile.getFileId());
        bean.setTagList(md5List);
        fileBeans.add(bean);
        ResponseCallback<Object> responseCallback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                // successCount grows for an uploaded file only here; failedCount is raised as well
                // so the batch check sees this file as finished.
                successCount++;
                remainingCount--;
                failedCount++;
                checkUploadFinished();
            }
            @Override
            public void onFailure(String code, String msg, Object info) {
                // A failed activation counts the file as failed even though its upload succeeded.
                remainingCount--;
                failedCount++;
                checkUploadFinished();
            }

        };
        // Uses the same api-type choice as verification: type 4 calls callbackFiles, types 1, 2, 3
        // and 5 call callbackResourceFile, and other values send nothing.
        switch (AppConfig.getApiType()) {
            case 1:
                ResourceApi.callbackResourceFile(fileBeans, responseCallback);
                break;
            case 2:
                com.soltatro.framework.network.api.resource.ResourceApi.callbackResourceFile(fileBeans, responseCallback);
                break;
            case 3:
                app.admin.resources.FileApi.callbackResourceFile(fileBeans, responseCallback);
                break;
            case 4:
                app.api.file.FileApi.callbackFiles(fileBeans, responseCallback);
                break;
            case 5:
                ResourceApi.callbackResourceFile(fileBeans, responseCallback);
                break;
        }
    }
    /**
     * 上传完成检查（遍历结果 -> 回调） (查看是否还有更多文件等待上传)
     */
    private void checkUploadFinished() {
        // The result is reported only when the files settled in this batch equal the whole pending
        // list, which happens in the last batch. For example, with 5 pending: after 2 finish, 2 !=
        // 5, so the list drops to 3; after 2 more, 2 != 3, so it drops to 1; after that one, 1 ==
        // 1 and the result is reported.
        if (failedCount == pendingFiles.size()) {
            // 当前列表全部处理完毕
            if (remainingCount <= 0 && (successCount == totalCount)) {
                callback.onResult(CODE_SUCCESS, requestType, successCount, toFileUpLoadBeans(uploadedList));
            } else if (remainingCount <= 0 && (successCount < totalCount)) {
                callback.onResult(CODE_PARTIAL, requestType, successCount, toFileUpLoadBeans(uploadedList));
            } else {
                if (pendingFiles.size() == 0 && remainingCount == totalCount) {
                    callback.onResult(CODE_SUCCESS, requestType, successCount, toFileUpLoadBeans(uploadedList));
                } else {
                    callback.onResult(CODE_FAILED, requestType, successCount, toFileUpLoadBeans(uploadedList));
                }
            }
        } else if (failedCount >= MSG_ERROR && pendingFiles.size() > MSG_ERROR) {
            // 剩余文件继续分批上传
            pendingFiles = pendingFiles.subList(MSG_ERROR, pendingFiles.size());
            // Starting the next batch resets failedCount, so each batch is counted from zero
            // against the shortened list.
            uploadNextBatch();
        }
    }
    /**
     * 过滤不需要上传的文件<br>
     **/
    private void filterUploadable(List<OBSUpLoadBean> list) {
        // totalCount and remainingCount both start at the reply size. Entries with an empty action
        // URL are already stored on the server and count as successes at once.
        totalCount = list.size();
        remainingCount = list.size();
        if (remainingCount <= 0) {
            callback.onResult(CODE_NO_FILES, requestType, successCount, toFileUpLoadBeans(list));
        } else {
            pendingFiles = new ArrayList<>();
            for (OBSUpLoadBean uploadFile : list) {
                if (!TextUtils.isEmpty(uploadFile.getAction())) {
                    pendingFiles.add(uploadFile);
                } else {
                    remainingCount--;
                    successCount++;
                    // If every entry was already stored, the count reaches 0 on the last one and
                    // the result is reported without any upload; pendingFiles is empty then, so
                    // checkUploadFinished's first test holds with failedCount at 0.
                    if (remainingCount <= 0) {
                        checkUploadFinished();
                        return;
                    }
                }
            }
            if (CollectionUtils.isEmpty(pendingFiles)) {
                remainingCount = 0;
                successCount = list.size();
                checkUploadFinished();
            } else {
                uploadNextBatch();
            }
        }
    }
    /**
     * 通过Retrofit以multipart表单提交到指定地址
     */
    private void postMultipart(java.util.Map<String, RequestBody> mapRequestBody, MultipartBody.Part part, String url, Callback<ResponseBody> callback) {
        // A new Retrofit instance and client are built for each file, with the server's action URL
        // as the base URL. The enqueued call runs asynchronously and hands its result to the given
        // callback.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient.build())
                .addCallAdapterFactory(rxAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build();
        HttpApi service = retrofit.create(HttpApi.class);
        Call<ResponseBody> ajax = service.uploadFile("", mapRequestBody, part);
        ajax.enqueue(callback);
    }

    /**
     * Set once in the constructor and shared by every upload from this instance.
     */
    private final OkHttpClient.Builder httpClient;
    private final RxJava2CallAdapterFactory rxAdapterFactory;
    private final GsonConverterFactory gsonConverterFactory;




}
