/*
 * Holds the state behind the worker-selection screen for one order: customer and house details,
 * visit and sign-in times, progress flags and the service process list. Lombok's @Data supplies
 * accessors, equals, hashCode and toString. Implementing Serializable lets an instance pass
 * through Java serialization, which succeeds only if the runtime objects held in
 * serviceProcessList, serviceScene and drawingList are serializable as well.
 */
package com.soltatro.framework.network.bean.call2;

import com.soltatro.framework.network.bean.call.SelectServiceBean;
import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *
 *  选择工人Fragment需要数据
 */
@Data
public class CallServiceDetailBean implements Serializable {

    /**
     * A newly built instance holds 0 in every int and double field, including the flags, houseLat,
     * houseLng, distance and allowSignInDistance. grabOrderItemId is a boxed Long and starts as
     * null, like address and the other reference fields. Unlike the int id in CallServiceBean, it
     * can therefore represent an absent order id.
     */
    private String address;

    /**
     * 预约回访时间
     */
    private String appointmentVisitDate;

    /**
     * 2次回访倒计时标题
     */
    private String callRemindTitle;

    /**
     * 呼出状态
     */
    private int callStatus;

    /**
     * 客户电话
     */
    private String customerMobile;


    /**
     * 订单id
     */
    private Long grabOrderItemId;


    /**
     * 房子id
     */
    private String houseId;


    /**
     * 房子纬度
     */
    private double houseLat;


    /**
     * 房子的经度
     */
    private double houseLng;


    /**
     * 签到时间
     */
    private String signInDate;


    /**
     * 订单服务流程
     */

    private List<CallServiceProcessBean> serviceProcessList;

    /**
     * 离房子距离
     */
    private double distance;


    /**
     * 允许签到的距离
     */
    private int allowSignInDistance;

    /**
     * 完成时间
     */
    private String finishDate;


    /**
     * 预约上门时间
     */
    private String artisanVisitDate;


    /**
     * 客户名字
     */
    private String customerName;


    /**
     * 是否需选择户型
     */
    private int isSelectHouseType;


    /**
     *已选择户型
     */
    private int hasChooseHouseType;


    /**
     * 是否可选择家管家
     */
    private int isSteward;


    /**
     * 是否能弹出出门窗口
     */
    private int isEjectGoHome;


    /**
     * 是否出门
     */
    private int hasGoHome;


    /**
     * 选择服务场景
     */
    private SelectServiceBean serviceScene;


    /**
     * 上门时间
     */
    private String operationTime;


    /**
     * 已联系客户
     */
    private int hasContactOwner;


    /**
     * 已出发
     */
    private int hasSetOut;


    /**
     * 已点击呼出
     */
    private int hasCallUp;


    /**
     * 服务场景
     */
    private int serviceType;


    /**
     * 二次标题
     */
    private String secondTitle;


    /**
     * 工人名字
     */
    private String sptName;


    /**
     * 工人id
     */
    private String sptId;


    /**
     * 第三方环信账号
     */
    private String imAccount;


    /**
     * 量房图
     */
    private List<FileBean> drawingList;
}
