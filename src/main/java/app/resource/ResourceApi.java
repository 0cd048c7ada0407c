/*
 * Sends file upload bookkeeping to two resource endpoints, each as a single static call that puts
 * its list arguments into a new map and posts it through a new RetryRequest. The class does not
 * link the two calls or keep state, so any order between them is up to the caller.
 */
package app.resource;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.upload.bean.CallActiveFileBean;
import com.soltatro.framework.network.upload.bean.FileMd5Bean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceApi {
    /**
     * 上传MD5值,验证文件是否上传
     */
    public static void verifyObjectMd5ByPath(String path,
                                             List<FileMd5Bean> filesMd5List, ResponseCallback<ReturnList<OBSUpLoadBean>>
                                                 callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        // path and the MD5 list go under two separate keys, and the reply is a ReturnList of
        // OBSUpLoadBean.
        params.put("filesMd5List", filesMd5List);
        new RetryRequest().send( "/v1/app/resources/file/verifyObjectMd5ByPath", params,
                callback);
    }

    /**
     * 回调文件地址
     */
    public static void callbackResourceFile(List<CallActiveFileBean> callbackFileList,
                                                  ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("callbackFileList", callbackFileList);
        new RetryRequest().send( "/v1/app/resources/file/callbackResourceFile", params, callback);
    }
}
