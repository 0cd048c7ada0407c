/*
 * A write-only pair of a file id and its tags. The passed list itself is kept, so later changes to
 * it show through.
 */
package com.soltatro.framework.network.upload.bean;

import java.util.List;

public class CallActiveFileBean {
    private String fileId;
    private List<String> tagList;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
