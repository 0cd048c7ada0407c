/*
 * Talks to the file-resource endpoints. One call sends a path with a list of file MD5 entries and
 * gets back OBSUpLoadBean items. The other posts CallActiveFileBean entries under
 * callbackFileList. Both build a fresh map and use a new RetryRequest.
 */
package com.soltatro.framework.network.api.resource;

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

    public static void verifyObjectMd5ByPath(String path, List<FileMd5Bean> filesMd5List, ResponseCallback<ReturnList<OBSUpLoadBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        // The MD5 list is put by reference and is not checked, so an empty or null list is still
        // sent.
        params.put("filesMd5List", filesMd5List);
        new RetryRequest().send("/v1/artisan/resources/file/verifyObjectMd5ByPath", params, responseCallback);
    }

    public static void callbackResourceFile(List<CallActiveFileBean> loadFileList, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The Java argument loadFileList is sent under the key callbackFileList.
        params.put("callbackFileList", loadFileList);
        new RetryRequest().send("/v1/artisan/resources/file/callbackResourceFile", params, responseCallback);
    }
}
