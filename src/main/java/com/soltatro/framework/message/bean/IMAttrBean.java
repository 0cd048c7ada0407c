/*
 * Holds one keyed part of an IM message, either text or a list of images, created through a Lombok
 * builder.
 */
package com.soltatro.framework.message.bean;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class IMAttrBean {
    private  String key;
    private  String text;
    private List<FileBean> images;
    private  int type; //0文字 1图片
}
