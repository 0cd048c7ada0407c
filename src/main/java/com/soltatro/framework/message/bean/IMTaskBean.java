/*
 * Describes one IM send task from one IM account to another, holding a header plus message and
 * business bodies as lists of IMAttrBean parts, created through a Lombok builder.
 */
package com.soltatro.framework.message.bean;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class IMTaskBean {
    private String sendImAccount;                       //发送人IM账号
    private String acceptImAccount;                     //接收人IM账号
    private String mesHeader;                           //消息头
    private List<IMAttrBean> mesBody;                       //消息体
    private List<IMAttrBean> reqBody;                       //业务体
    private String remark;                              //备注
    private String cmd;                                 //cmd
    private String reqBodyJson;                         //业务体json
    /**
     * Typed as Object, so any extra value can be attached here.
     */
    private Object expand;                                   //扩展参数

}
