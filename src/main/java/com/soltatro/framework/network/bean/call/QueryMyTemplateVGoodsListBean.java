/*
 * Holds an image string, a goods name, a specs string and an int goodsNum.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class QueryMyTemplateVGoodsListBean {
    private String image;
    private String goodsName;
    private String specsStr;
    private int goodsNum;
}
