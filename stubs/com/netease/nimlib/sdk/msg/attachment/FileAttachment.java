// Stand-in for the NetEase IM SDK (FileAttachment): a file message's body; path is the local copy once it has been fetched.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private String path, pathForSave, displayName, url;
    private long size;

    public String getPath() { return path != null && new File(path).exists() ? path : null; }

    public void setPath(String path) { this.path = path; }

    public String getPathForSave() { return pathForSave; }

    public void setPathForSave(String p) { pathForSave = p; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String n) { displayName = n; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    @Override
    public String toJson(boolean send) { return "{\"name\":\"" + displayName + "\",\"url\":\"" + url + "\",\"size\":" + size + "}"; }
}
