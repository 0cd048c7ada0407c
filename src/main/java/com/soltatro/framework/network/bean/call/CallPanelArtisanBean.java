/*
 * Holds the data for a chosen artisan's call panel: artisan info, intro and process images, call
 * flags, and the house address and coordinates. Lombok generates its accessors.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class CallPanelArtisanBean {

    private ArtisanInfoBean artisanInfo;//所选择的工匠信息
    private String autoCancelTime;//自动取消时间
    private List<FileBean> callIntroduceImage; //召集页面-介绍图片
    private List<FileBean> detailIntroImages; //召集图文详情内容
    private List<FileBean> detailProcessImages; //施工流程图文内容，图片地址
    private boolean hasServiceScene;//是否有服务场景，true有 false没有
    private boolean hasExistCall;//是否已召集，true召集了 false未召集

    private String cityCode; //城市编号
    private String houseAddress; // 房产地址
    private Long houseId; //房本Id
    private String addressId; //地址Id
    private Double houseLat; //房本纬度
    private Double houseLng; //房本经度
    /**
     * Boxed, so it stays null when unset, unlike the primitive flags above.
     */
    private Integer isClickCall; //是否可以点击已召集，0-不可点击，1-可点击
    private String notCallTip;
    private Long sptId; //sptId（猜你想做）
    private String callConfigId;
    /**
     * Primitive, so an unset value reads 0, which means not answered.
     */
    private int addressState;//小区地址状态(-1已删除，0未应答，1申请展示中，2已通过，3已拒绝，4已替换)
}
