/*
 * Process-wide singleton holding the main-thread Handler that delivers upload callbacks, plus
 * helpers shared by the upload pipeline. It restarts cached work after a delay, turns a local file
 * into a digest bean and computes the exponential retry schedule. It also reports a tagged request
 * once all of its files are cached, and then clears them.
 */
package app.upload.service;

import android.os.Handler;
import android.os.Looper;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.bravoza.frame.library.utils.Logger;

import app.network.callback.ResponseCallback;
import app.upload.cache.UploadCache;
import app.crypto.Md5Util;
import app.upload.executor.ThreadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import network.constants.ResultCodes;

public class UploadService {
    private static final String TAG = "UploadService";

    public static final String DEFAULT_SUFFIX = "jpg";
    public static final int MAX_RETRY_COUNT = 5;
    public static final long ONE_MINUTE_MILLIS = 60_000L;
    public static final int UPLOAD_ERROR_CODE = 100110;
    /**
     * Bound to the main Looper, so every Runnable posted here runs on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static UploadService INSTANCE;
    private UploadService() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static UploadService getInstance() {
        // The lock is taken only while no instance exists; the second check stops two threads that
        // both saw null from creating two.
        if (INSTANCE == null) {
            synchronized (UploadService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UploadService();
                }
            }
        }
        return INSTANCE;
    }

    public void retryPendingUploads(){
        // On a worker: waits 8 s, reloads pending state, then resumes digest records and
        // activation tasks only when some exist. An interrupt during the sleep just starts the
        // resume early.
        ThreadManager.getInstance().execute2(()-> {
            try {
                Thread.sleep(8000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            UploadCache.getInstance().restorePending();
            Logger.e(TAG,"FilesMd5EntityNum:"+ UploadCache.getInstance().pendingRecordCount());
            if ( UploadCache.getInstance().pendingRecordCount()>0){
                new Md5Verifier().resumeActiveTasks();
            }
            Logger.e(TAG,"ActiveEntityNum:"+ UploadCache.getInstance().pendingTaskCount());
            if ( UploadCache.getInstance().pendingTaskCount()>0){
                new ActivateService().activatePending();
            }
        });


    }
    /**
     * The request completes when the number of cached files across all keys equals the count
     * UploadCache returns from getRetryCount for the tag.
     */
    public void onUploadFinished(final UploadParamBean paramBean){
        if(paramBean==null)return;
        String tag=paramBean.getTag();

        int all= UploadCache.getInstance().getRetryCount(tag);
        Map<Integer, CopyOnWriteArrayList<FileBean>> listMap= UploadCache.getInstance().getCachedFiles(tag);

        int listSize=0;
        // Example: keys 0 and 1 holding 2 and 1 files give listSize 3, which completes a tag
        // expecting 3. With only 2 cached, nothing happens until a later call.
        for (Map.Entry<Integer, CopyOnWriteArrayList<FileBean>> entry:listMap.entrySet()){
            listSize+=entry.getValue().size();
        }
        Logger.e(TAG,"all: "+all+"--listSize:"+listSize);
        if(listSize==all){
            // The map callback gets a copied list per key; if both callbacks are set, both are
            // called.
            if (paramBean.getCallbackMap()!=null){
                Map<Integer, List<FileBean>> map= new ConcurrentHashMap<>();
                for (Map.Entry<Integer, CopyOnWriteArrayList<FileBean>> entry:listMap.entrySet()){
                    map.put(entry.getKey(),new ArrayList<>(entry.getValue()));
                }

                ResultBean<Map<Integer,List<FileBean>>> back=new ResultBean<>();
                back.setCode(ResultCodes.codeSuccess);
                back.setData(map);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        paramBean.getCallbackMap().onSuccess(back);
                    }
                });

            }

            if (paramBean.getCallback()!=null){
                List<FileBean> files= new ArrayList<>();
                for (Map.Entry<Integer, CopyOnWriteArrayList<FileBean>> entry:listMap.entrySet()){
                    files.addAll(entry.getValue());
                }

                ResultBean<List<FileBean>> back=new ResultBean<>();
                back.setCode(ResultCodes.codeSuccess);
                back.setData(files);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        paramBean.getCallback().onSuccess(back);
                    }
                });
            }
            // Cleared after posting; the posted Runnables already hold newly built lists.
            UploadCache.getInstance().clearCachedFiles(tag);
        }
    }

    /**
     * Returns null when the file cannot be opened, which fails the whole request in Md5Verifier.
     * The suffix is the text after the last dot in the path: "/sd/a.b/pic.png" gives "png".
     */
    public FileMd5Bean buildFileMd5(String path){
        FileMd5Bean fileMd5Bean=null;
        try {
            File file = new File(path);
            FileInputStream inputStream = new FileInputStream(file);
            String md5 = Md5Util.md5(inputStream);
            String fileName=new File(path).getName();
            String suffix=DEFAULT_SUFFIX;
            String[] arrays=path.split("\\.");
            if(arrays.length>0){
                suffix=arrays[arrays.length-1];
            }
            fileMd5Bean=new FileMd5Bean();

            fileMd5Bean.setObjectMd5(md5);
            fileMd5Bean.setObjectName(fileName);
            fileMd5Bean.setObjectSuffix(suffix);
            fileMd5Bean.setImgPath(path);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.e("BuildFileMd5Task", "makeFileMd5Error :path is-> " +path);
        }
        return fileMd5Bean;
    }

    public static long getNextRetryTime(int count){
        long multiple=getRetryDelay(count);
        return System.currentTimeMillis()+multiple;
    }

    public String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Doubles per attempt from one minute, minus 2 s: attempts 1, 2 and 3 give 58000, 118000 and
     * 238000 ms; 0 or negative gives 0.
     */
    public static long getRetryDelay(int attempt) {
        if (attempt >= 1) {
            return (1 << (attempt - 1)) * ONE_MINUTE_MILLIS -2000;
        }
        return 0;
    }

    /**
     * The list callback wins when both are set; null when neither is, which callers check before
     * posting a failure.
     */
    public ResponseCallback resolveCallback(final UploadParamBean uploadParam) {
        if (uploadParam.getCallback() != null) {
            return uploadParam.getCallback();
        }
        if (uploadParam.getCallbackMap() != null) {
            return uploadParam.getCallbackMap();
        }
        return null;
    }

}
