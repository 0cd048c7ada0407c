/*
 * Wraps two upload-related calls. One sends a target path with a list of file MD5 entries and gets
 * back a list of upload entries. The other sends a list of file records to register. Both build a
 * fresh map and RetryRequest, and results arrive only through the callback.
 */
package app.admin.resources;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.upload.bean.CallActiveFileBean;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件相关的api接口
 */
public class FileApi {

    /**
     * 按路径校验文件MD5，返回OBS上传信息
     */
    public static void verifyObjectMd5ByPath(String path, List<FileMd5Bean> filesMd5List, ResponseCallback<ReturnList<OBSUpLoadBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // path and filesMd5List travel together in one request; the list is neither copied nor
        // checked, so an empty list is sent as given.
        params.put("path", path);
        params.put("filesMd5List", filesMd5List);
        new RetryRequest().send("/v1/admin/resources/file/verifyObjectMd5ByPath", params, responseCallback);
    }

    /**
     * 回调登记文件
     */
    public static void callbackResourceFile(List<CallActiveFileBean> callbackFileList, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The whole list goes in as a single map entry under callbackFileList.
        params.put("callbackFileList", callbackFileList);
        new RetryRequest().send("/v1/admin/resources/file/callbackResourceFile", params, responseCallback);
    }
}
