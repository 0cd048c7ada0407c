/*
 * Holds extra details of one house as a serializable Lombok data bean, reusing the common file
 * bean for its image.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields changes its
 * parameters; shareInventoryFee is a boxed Long that may be null, while other numeric fields
 * default to zero.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class HouseExtBean implements Serializable {
    /**
     * 是否是业主
     */
    private int isOwner;
    /**
     * house底部按钮
     */
    private String houseBottomBtn;
    /**
     * 呼叫管家总次数
     */
    private int callStewardTotalNum;
    /**
     * 背景图片
     */
    private FileBean backImage;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 面积
     */
    private double square;
    /**
     * 费用类型
     */
    private int costType;
    /**
     * 地址
     */
    private String address;
    /**
     * 分享费
     */
    private Long shareInventoryFee;
    /**
     * 房子id
     */
    private String houseId;
}
