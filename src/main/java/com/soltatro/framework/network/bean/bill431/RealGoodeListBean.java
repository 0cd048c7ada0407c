/*
 * Holds one real product entry from the bill goods-match response; GoodsMatchBean keeps a list of
 * these, Gson fills each field from the JSON key named in its @SerializedName, and Lombok @Data
 * generates the accessors.
 */
package com.soltatro.framework.network.bean.bill431;

import com.soltatro.framework.network.bean.config.LabelBean;
import com.google.gson.annotations.SerializedName;
import lombok.Data;

import java.util.List;

/**
 * 真实品
 */
@Data
public class RealGoodeListBean {
    /**
     * Price and money fields use Long, so a key missing from the JSON leaves them null rather than
     * zero.
     */
    @SerializedName("activityPrice")
    private Long activityPrice;
    @SerializedName("articleNumber")
    private String articleNumber;
    @SerializedName("billRebateMoney")
    private Long billRebateMoney;
    @SerializedName("categoryCode")
    private String categoryCode;
    @SerializedName("cityCode")
    private String cityCode;
    /**
     * Kept as one String as received, not parsed into separate ids here.
     */
    @SerializedName("frontCategoryIds")
    private String frontCategoryIds;
    @SerializedName("goodsCode")
    private String goodsCode;
    @SerializedName("goodsId")
    private Integer goodsId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * An Integer code rather than a boolean, so callers compare its value and must handle null.
     */
    @SerializedName("isShowGoodsRebateLabel")
    private Integer isShowGoodsRebateLabel;
    /**
     * Stays null, not an empty list, when the response omits this key.
     */
    @SerializedName("labelList")
    private List<LabelBean> labelList;
    @SerializedName("marketingPrice")
    private Long marketingPrice;
    @SerializedName("orderCount")
    private Integer orderCount;
    @SerializedName("priceType")
    private Integer priceType;
    @SerializedName("priceTypeLabel")
    private Integer priceTypeLabel;
    @SerializedName("state")
    private Integer state;
    @SerializedName("storeId")
    private Integer storeId;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("svipPrice")
    private Long svipPrice;
    @SerializedName("unitName")
    private String unitName;

}
