/*
 * Offers the same entry points as AsyncFileUploader but builds every UploadParamBean with false as
 * its first argument, which is the only difference between the two. Single images, files and paths
 * are wrapped into lists and, like image and file lists, end in queryFiles, which sends one bean
 * with a fixed type code and a list callback. Image groups are converted to path groups and end in
 * uploadPathGroups, which sends one bean per non-empty group under one shared tag with the map
 * callback. Each call stores a retry count in UploadCache under a new tag from UploadService
 * before handing the bean to Md5Verifier.
 */
package app.upload.file;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.ralneno.bean.ImageAttr;

import app.network.callback.ResponseCallback;
import app.upload.FileQueryApi;
import app.upload.cache.UploadCache;
import app.upload.service.Md5Verifier;
import app.upload.service.UploadService;
import app.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import network.constants.ResultCodes;

/**
 * 同步文件 上传实现
 */
public class SyncFileUploader implements FileQueryApi {
    /**
     * Wraps the single image in a one-element list so it follows the same path as uploadImages.
     */
    public void uploadImage(ImageAttr stockUrl, ResponseCallback<List<FileBean>> callback) {
        List<ImageAttr> stockUrls = new ArrayList<>();
        stockUrls.add(stockUrl);
        uploadImages(stockUrls,callback);
    }

    /**
     * Keeps only each image's url, in input order.
     */
    public void uploadImages(List<ImageAttr> stockUrls, ResponseCallback<List<FileBean>> callback) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < stockUrls.size(); i++) {
            strings.add(stockUrls.get(i).url);
        }
        queryFiles(strings,callback);
    }

    /**
     * Passes File.getPath unchanged, relative or absolute as the File was built.
     */
    public void uploadFiles(List<File> fileUrls, ResponseCallback<List<FileBean>> callback) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < fileUrls.size(); i++) {
            strings.add(fileUrls.get(i).getPath());
        }
        queryFiles(strings,callback);
    }


    /**
     * Group keys carry over unchanged and become bean types in uploadPathGroups.
     */
    public void uploadImageGroups(Map<Integer, List<ImageAttr>> groups, ResponseCallback<Map<Integer, List<FileBean>>> callback) {
        Map<Integer, List<String>> map = new HashMap<>();
        for (Map.Entry<Integer, List<ImageAttr>> entry : groups.entrySet()) {
            List<String> strings = new ArrayList<>();
            for (ImageAttr stockUrl : entry.getValue()) {
                strings.add(stockUrl.url);
            }
            map.put(entry.getKey(),strings);
        }
        uploadPathGroups(map,callback);
    }

    public void uploadPathGroups(Map<Integer, List<String>> groups, ResponseCallback<Map<Integer, List<FileBean>>> callback) {
        // A map that holds only empty groups passes this check, dispatches nothing and never calls
        // back.
        if (groups == null || groups.isEmpty()) {
            if (callback != null) {
                callback.onFailure(ResultCodes.codeUploadFileEmpty, "上传文件不能为空");
            }
            return;
        }
        String tag = UploadService.getInstance().generateUuid();

        int count = 0;
        for (Map.Entry<Integer, List<String>> entry : groups.entrySet()) {
            if (entry.getValue().size() == 0) {
                continue;
            }
            // The count under the shared tag grows per group: sizes 1 and 4 store 1 and then 5.
            count += entry.getValue().size();
            UploadCache.getInstance().putRetryCount(tag, count);
            // Each non-empty group gets its own bean and its own Md5Verifier, typed by the group
            // key.
            UploadParamBean uploadParamBean = new UploadParamBean(false, entry.getValue(), tag);
            uploadParamBean.setCallbackMap(callback);
            uploadParamBean.setType(entry.getKey());

            Md5Verifier md5Verifier = new Md5Verifier();
            md5Verifier.uploadFiles(uploadParamBean);

        }
    }

    public void uploadPath(String stockUrl, ResponseCallback<List<FileBean>> callback) {
        List<String> stockUrls = new ArrayList<>();
        stockUrls.add(stockUrl);
        queryFiles(stockUrls,callback);
    }

    public void uploadFile(File stockUrl, ResponseCallback<List<FileBean>> callback) {
        List<File> stockUrls = new ArrayList<>();
        stockUrls.add(stockUrl);
        uploadFiles(stockUrls, callback);
    }

    @Override
    public void queryFiles(List<String> stockUrls, ResponseCallback<List<FileBean>> callback) {
        // An empty list fails at once with the empty-upload code before any tag or cache entry is
        // made.
        if (CollectionUtils.isEmpty(stockUrls)) {
            if (callback != null) {
                callback.onFailure(ResultCodes.codeUploadFileEmpty, "上传文件不能为空");
            }
            return;
        }
        String tag = UploadService.getInstance().generateUuid();
        // The retry count starts at the number of paths in this call.
        UploadCache.getInstance().putRetryCount(tag, stockUrls.size());
        UploadParamBean uploadParamBean = new UploadParamBean(false, stockUrls, tag);
        uploadParamBean.setCallback(callback);
        // List uploads always use this fixed type code rather than a group key.
        uploadParamBean.setType(100110);

        Md5Verifier md5Verifier = new Md5Verifier();
        md5Verifier.uploadFiles(uploadParamBean);
    }

}
