package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 描述：题干说明
 */
public @Data
class SubjectExplainBean implements Serializable {
    //说明图片
    private List<FileBean> pictures;
    //说明简述
    private String description;
    //说明详情
    private String content;

}
