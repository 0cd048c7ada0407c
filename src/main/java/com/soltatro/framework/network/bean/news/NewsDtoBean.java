/*
 * Holds a news item's images, node name and node image, comment text, author avatar and nickname,
 * and a remark. Only nodeName and nodeImg have setters, so those two can change after the object
 * is filled while the rest stay read-only here.
 */
package com.soltatro.framework.network.bean.news;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

public class NewsDtoBean {
    /**
     * Images arrive as FileBean entries, while avatarUrl below is a plain String.
     */
    private List<FileBean> newsImageDtoList;
    private String nodeName;
    private FileBean nodeImg;
    private String commentContent;
    private String avatarUrl;
    private String nickname;
    private String remark;

    public List<FileBean> getNewsImageDtoList() {
        return newsImageDtoList;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public FileBean getNodeImg() {
        return nodeImg;
    }

    public void setNodeImg(FileBean nodeImg) {
        this.nodeImg = nodeImg;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }
}
