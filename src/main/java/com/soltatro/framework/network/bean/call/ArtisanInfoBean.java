/*
 * Holds one artisan's details for a call order, with its progress, service scenes and current
 * state, as a plain data bean. Lombok generates getters, setters, equals, hashCode and toString
 * from the fields, so callers use those accessors.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class ArtisanInfoBean {
    private String applyDesc;

    private String appointmentVisitDateDesc;

    private Long artisanId;

    private String artisanVisitDateDesc;

    private String avatarUrl;

    private Long callOrderId;

    private Long grabOrderItemId;

    /**
     * Being a primitive int, callStatus reads 0 when never set, whereas the Integer fields such as
     * isArtisanCancel stay null.
     */
    private int callStatus;

    private String callStatusDesc;

    private Long houseId;

    private String imAccount;

    private Integer isArtisanCancel;

    private Integer isCustomerCancel;

    /**
     * 是否展示评价
     */
    private Integer isShowEvaluateButton;

    private String mobile;

    private String realName;

    private String selectRatio;

    /**
     * siteLat and siteLng default to 0.0 when unset, so an absent location reads as coordinates 0,
     * 0.
     */
    private double siteLat;

    private double siteLng;

    private String sptBgColor;

    private String sptColor;

    private Integer sptId;

    private String sptTitle;

    private int isSteward;

    private int houseDecorateTypeId;

    private String startTypeStr;

    /**
     * 协拍进度
     */
    private List<CallProgressBean> callProgress;

    /**
     * 协拍流程状态
     */
    private Integer callFlowStatus;

    /**
     * 接单师傅考勤签到状态
     */
    private int hasSignIn;

    /**
     * 是否为协拍过的师傅
     */
    private boolean hasCalled;

    /**
     * 是否有其他在做的协拍
     */
    private boolean hasWorking;

    /**
     * 服务场景
     */
    private SelectServiceBean serviceScene;

    /**
     * 管家类型服务场景
     */
    private StewardServiceSceneInfoBean stewardServiceScene;


    /**
     * 管家类型服务场景
     */
    private List<StewardServiceSceneInfoBean> stewardServiceSceneList;

    /**
     * 进行中协拍当前状态信息
     */
    private CallCurrentStateBean callCurrentState;

    /**
     * addressState is a primitive int, so it reads 0 when never set.
     */
    private int addressState;

}
