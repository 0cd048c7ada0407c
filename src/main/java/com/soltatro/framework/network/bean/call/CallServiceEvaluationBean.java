/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for this evaluation, which
 * nests a CallInventoryInfoBean and a FileBean list.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class CallServiceEvaluationBean {

    private String avatarUrl;

    /**
     * 客户报价单详情
     */
    private CallInventoryInfoBean callInventoryInfo;

    /**
     * 创建日期
     */
    private String createDate;

    /**
     * 评论
     */
    private String evaluateComment;

    /**
     * 图片
     */
    private List<FileBean> evaluateImagesDtoList;

    private String id;

    /**
     * serviceDuration is a primitive long that defaults to 0, while starLevel and supportCount are
     * boxed and may be null.
     */
    private String nickname;

    /**
     * 服务时长
     */
    private long serviceDuration;

    /**
     * 评分
     */
    private Integer starLevel;

    /**
     * 点赞总数
     */
    private Integer supportCount;

    private String uid;
}
