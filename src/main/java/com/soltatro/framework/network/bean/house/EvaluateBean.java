/*
 * Lombok data bean for one evaluation: author avatar, nickname and uid, comment text, star level,
 * support count, creation date and attached image files.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class EvaluateBean {
    private String avatarUrl;
    private String createDate;
    private String evaluateComment;
    private String id;
    private String nickname;
    private int starLevel;
    private int supportCount;
    private int uid;
    private List<FileBean> evaluateImagesDtoList;
}
