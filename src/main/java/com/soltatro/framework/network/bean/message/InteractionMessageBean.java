/*
 * Read-only view of one interaction message: a FileBean avatar, nickname and real name, date,
 * several text fields, an int interactiveType and a news id. The irtNewsDto field nests another
 * InteractionMessageBean, so a message can embed a second one of the same shape. Nothing in the
 * class assigns a field, so each getter returns null, or 0 for interactiveType, unless the object
 * was filled reflectively.
 */
package com.soltatro.framework.network.bean.message;

import com.soltatro.framework.network.bean.common.FileBean;

public class InteractionMessageBean {
    private FileBean avatarUrl;
    private String nickname;
    private String createDate;
    private String messageDesc;
    private String messageContent;
    private InteractionMessageBean irtNewsDto;
    private String objectUrl;
    private String realName;
    private String content;
    private int interactiveType;
    private String newsId;

    public FileBean getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public InteractionMessageBean getIrtNewsDto() {
        return irtNewsDto;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getContent() {
        return content;
    }

    public int getInteractiveType() {
        return interactiveType;
    }

    public String getNewsId() {
        return newsId;
    }
}
