/*
 * Carries a call order's pre-detail: house address and coordinates, visit times, service type with
 * colours and titles, and order ids, with Lombok-generated accessors and equality.
 */
package com.soltatro.framework.network.bean.call2;

import com.soltatro.framework.network.bean.call.SelectServiceBean;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class CallPreDetailBean implements Serializable {
    /**房屋信息*/
    private String address;//详细地点
    private String appointmentVisitDate;//预约上门时间
    private String artisanVisitDate;//工匠上门时间
    private String callRemindTitle;
    private int cancelNum;//取消次数
    private double distance;//距离
    private Long grabOrderItemId;//抢单项id
    private String houseId;//房子的id
    private int isSteward;//是否是管家订单
    private String secondTitle;//标题
    /**
     * Java serialization of this bean succeeds only if this field's class is Serializable too.
     */
    private SelectServiceBean serviceScene;//服务场景
    private String sptId;//服务类型id
    private String sptName;//服务类型名称
    private String startTypeDesc;//开始类型描述
    private Long dispatchOrderId;
    /**
     * Primitive coordinates default to 0.0, so an unset location reads as zero.
     */
    private double houseLat;
    private double houseLng;
    /**颜色*/
    private String sptColor;
    private String sptBgColor;
    private String sptTitle;
}
