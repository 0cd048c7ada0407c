package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 呼叫管家详情页面数据
 */
@Data
public class CallBaseBean implements Serializable{
    /**
     * Implements Serializable, so FileBean, CallVideoBean and StewardServiceListBean must also be
     * serializable, or serializing this bean throws NotSerializableException.
     */
    private int decorateTypeId;// 装修类型ID
    private long callConfigId;// 呼叫管家配置ID，发呼叫管家时使用
    private int isSteward;// 鲁班商品标签 1-是，0-否
    private int sptId;// 鲁班商品ID
    private String sptName;// 鲁班商品名称
    private int useNumber;// 使用多少人
    private String channelPreferredId;// 渠道商品ID
    private String serviceFeeTitle;// 服务费图片标题
    private String callPageTitle;// 呼叫管家页面标题
    private List<FileBean> introduceImages;// 呼叫管家产品介绍图片地址
    private List<FileBean> processImages;// 呼叫管家流程说明图片地址
    private String scopeOfUse;// 呼叫管家适用范围说明
    private String serviceFeeStr;// 费用字符串
    /**
     * One string holding several modes; split on commas to get each mode.
     */
    private String serviceMode;// 服务形式多个字符串，逗号分隔
    private String unit;// 要求用户填面积时，单位
    /**
     * A zero-based index into the spec list, so 0 is a real selection, not "unset".
     */
    private int selectSpecs;// 从0开始，为选中规格，列表示返回如下值 0-大户 1-经济型
    private List<FileBean> callImages;// 用户选规格时上传图片，库坦注册时上传图片说明
    private List<CallVideoBean> callVideos;// 服务中场景视频，选服务、确认与下单时，描述字段不为空才显示
    private int isMore;// 是否大类呼叫 0-否 1-是
    private List<StewardServiceListBean> serviceSceneList;// 服务范围/服务场景列表

}
