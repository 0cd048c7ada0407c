/*
 * Bundles the inputs of one upload request: the local file paths, a tag, an int type, whether to
 * run asynchronously, and two result callbacks of different shapes. The constructor sets only
 * paths, tag and isAsync. type stays 0 and both callbacks stay null until their setters run, so a
 * consumer may find either callback null.
 */
package com.soltatro.framework.network.upload.bean;

import com.soltatro.framework.network.bean.common.FileBean;

import app.network.callback.ResponseCallback;

import java.util.List;
import java.util.Map;

public class UploadParamBean {
    private List<String> paths;
    private String tag;
    /**
     * Not set by the constructor, so it reads 0 unless setType is called.
     */
    private int type;
    private boolean isAsync;
    /**
     * Callback for a flat FileBean list; callbackMap below takes FileBean lists keyed by Integer
     * instead.
     */
    private ResponseCallback<List<FileBean>> callback;
    private ResponseCallback<Map<Integer, List<FileBean>>> callbackMap;

    /**
     * Stores the caller's paths list by reference without copying, so later changes to that list
     * are seen here.
     */
    public UploadParamBean(boolean isAsync, List<String> paths, String tag) {
        this.isAsync = isAsync;
        this.paths = paths;
        this.tag = tag;
    }

    public ResponseCallback<List<FileBean>> getCallback() {
        return callback;
    }

    public ResponseCallback<Map<Integer, List<FileBean>>> getCallbackMap() {
        return callbackMap;
    }

    public List<String> getPaths() {
        return paths;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isAsync() {
        return isAsync;
    }

    /**
     * Assigns the field isAsync directly; the parameter is named async, so no this. prefix is
     * needed.
     */
    public void setAsync(boolean async) {
        isAsync = async;
    }

    public void setCallback(ResponseCallback<List<FileBean>> callback) {
        this.callback = callback;
    }

    public void setCallbackMap(ResponseCallback<Map<Integer, List<FileBean>>> callbackMap) {
        this.callbackMap = callbackMap;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
