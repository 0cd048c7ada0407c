/*
 * Carries the data for a house's home page: house details, fees, news, evaluations, stage
 * acceptances and page flags. Lombok generates the accessors. getHouseExtInfo copies a chosen
 * subset of these fields into a HouseExtBean.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HouseHomeBean implements Serializable{
    private String address;//房子地址
    private int bedroomNumber;//卧室数量
    private int browseNum;//浏览人数
    private double buildSquare;//建筑面积

    private String cityCode;//城市码
    //设计稿信息
    private DesignDrawInfoBean designDrawInfo;
    private int hallNumber;//厅室数量
    private int id;//房子id
    private double inspectionSquare;//验收面积

    /**
     * Can be null, so getHouseExtInfo checks it before reading the share inventory fee.
     */
    private ListFeesReqBean listFeesPriceInfo;//得来的费用
    private double square;//房屋面积

    private int toiletNumber;//卫生间数量
    //家资动态
    private List<DynamicListBean> decNews;
    //业主评价
    private List<EvaluateBean> evaluateInfoList;
    // 阶段验收
    private List<StageAcceptBean> stageAcceptanceList;
    //业主这名字
    private String nickname;
    //封面图
    private FileBean backImage;
    //装修风格
    private String decorateType;
    //是否是业主 0 不是   1 是
    private int isOwner;
    //是否关注  0不关注 1已关注
    private int isAttention;
    //装修温馨提示
    private String decProcessTips;
    //下方广告位
    private FileBean bottomPublicityImg;
    //店务管家数量
    private int callStewardTotalNum;
    //装修流程
    private DecProcessBean decProcessInfo;
    //展示精算报价 1展示
    private int isShowBuild;
    //关联订货单id
    private String callOrderId;
    //造价类型  0清包 1半包 2全包 3套餐
    private int costType;
    //精算ID
    private String renlavelId;
    //历史订货单总数量
    private Long houseOrderTotal;
    //跳转参数
    private HouseHomePageJumpParamBean houseHomePageJumpParamDto;
    //底部按钮
    private String houseBottomBtn;
    // 工匠ID
    private List<Long> workerArtisanIds;

    /**
     * Builds a new HouseExtBean on every call, so field changes made after a call show up only in
     * later calls.
     */
    public HouseExtBean getHouseExtInfo(){

        // Yields null when listFeesPriceInfo is absent, so the ext bean gets a null fee instead of
        // throwing a NullPointerException.
        Long shareInventoryFee = getListFeesPriceInfo() != null ? getListFeesPriceInfo().getShareInventoryFee(): null;

        // houseId is the int id turned into a string by concatenation, so id 42 gives "42".
        return HouseExtBean.builder()
                .houseBottomBtn(getHouseBottomBtn())
                .backImage(getBackImage())
                .callStewardTotalNum(getCallStewardTotalNum())
                .isOwner(getIsOwner())
                .nickname(getNickname())
                .square(getSquare())
                .costType(getCostType())
                .address(getAddress())
                .shareInventoryFee(shareInventoryFee)
                .houseId(getId() + "")
                .build();
    }
}
