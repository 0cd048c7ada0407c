/*
 * Wraps two resource-file endpoints: each static method packs its arguments into a new map under
 * fixed keys and hands the path, the map and the callback to a new RetryRequest, whose callback
 * receives the typed result.
 */
package app.api.file;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.upload.bean.CallActiveFileBean;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileApi {
    /**
     * 校验对象Md5
     */
    public static void verifyFileMd5(String path, List<FileMd5Bean> filesMd5List, ResponseCallback<ReturnList<OBSUpLoadBean>> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("path", path);
        requestData.put("filesMd5List", filesMd5List);
        // The reply is typed as a ReturnList of OBSUpLoadBean, so the whole MD5 list is answered
        // by one list result.
        new RetryRequest().send("/v1/store/eshop/resources/file/verifyObjectMd5ByPath", requestData, callback);
    }

    /**
     * 文件上传后回调
     */
    public static void callbackFiles(List<CallActiveFileBean> callbackFileList, ResponseCallback<Object> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("callbackFileList", callbackFileList);
        // The whole list goes as one field, so a batch of files is reported in a single request.
        new RetryRequest().send("/v1/store/eshop/resources/file/callbackResourceFile", requestData, callback);
    }
}
