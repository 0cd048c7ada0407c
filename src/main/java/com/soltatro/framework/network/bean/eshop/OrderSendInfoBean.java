package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class OrderSendInfoBean {

    private String createDate; //创建时间
    private String deliveryId; //派送人Id
    private String deliveryMobile; //派送人手机号
    private String deliveryName; //派送人
    private String id; //派送单ID
    private String mobile; //手机号
    private String nickname; //昵称
    private String realName; //姓名
    private String remark; //备注
    private String signUid; //签收人code
    private int skillPackageType; //技能包类型
    private String skillPackageTypeColour;//技能包类型颜色
    private String skillPackageTypeId; //技能包类型ID
    private String skillPackageTypeName; //技能包类型名称
    private int type; //类型
    /**
     * May be null when nothing was set; callers should check before iterating.
     */
    private List<FileBean> imageList;
}
