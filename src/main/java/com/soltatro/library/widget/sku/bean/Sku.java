package com.soltatro.library.widget.sku.bean;

import java.util.List;

import lombok.Data;

@Data
public class Sku {
    private Long billRebateMoney;
    private String activityPrice;
    private Integer activityType;
    private String originPrice;
    private String sellingPrice;
    private int priceTypeLabel;
    private int num;
    private int goodsNum;
    private String unitName;
    private String goodsName;
    private String goodsId;
    private String id;
    private boolean inStock;
    private String mainImage;
    private long stockQuantity;
    private String userGroupId;
    private int singleQuantity;
    private String activityId;
    private List<SkuAttribute> attributes;
    private int selectShopCount;
}
