package com.soltatro.framework.network.bean.user;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

/**
 * Read-only case entry with content text, a creation date, a list of FileBean images and a Long
 * id.
 */
public class ArtisanCaseSelectListBean {
    private String content;
    private String createDate;
    private List<FileBean> images;
    private Long id;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<FileBean> getImages() {
        // Returns the stored list itself, so changes made by a caller alter this object's list.
        return images;
    }

    public Long getId() {
        return id;
    }
}
