/*
 * Lombok's @Data generates the accessors, equals, hashCode and toString for this serializable
 * steward service scene, which carries display text, fee text, image lists, media and nested
 * service entries and holds no logic of its own.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 描述：管家服务场景
 */
public @Data class StewardServiceSceneInfoBean implements Serializable {

    /**
     * 呼叫页标题
     **/
    private String callPageTitle;
    /**
     * 服务场景ID
     **/
    private String decorateSceneId;
    /**
     * 服务费标题
     **/
    private String serviceFeeTitle;
    /**
     * 频道首选ID
     **/
    private String channelPreferredId;
    /**
     * 介绍图片
     **/
    private List<FileBean> introduceImages;
    /**
     * 是否设计师
     **/
    private int isDesigner;
    /**
     * 服务场景标题
     **/
    private String name;
    /**
     * 流程图片
     **/
    private List<FileBean> processImages;
    /**
     * 使用范围
     **/
    private String scopeOfUse;
    /**
     * 费用
     **/
    private String serviceFeeStr;
    /**
     * 服务方式
     **/
    private String serviceMode;
    /**
     * Nested elements must also be Serializable for Java serialization of a populated bean to
     * succeed.
     */
    private List<StewardServiceListBean> serviceSceneList;
    private int sort;
    private String unit;
    private int isMore;//是否显示查看更多

    private List<CallVideoBean> callVideos;//视频
    private List<FileBean> callImages; //图片
    /**
     * As a primitive boolean, this field gets a Lombok getter named isSelect().
     */
    private boolean select;//是否被选中

}
