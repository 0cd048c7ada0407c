/*
 * Holds an int state, address, square, remark and two id strings. It also holds a list of nested
 * ImagesBean entries (URL, formImageId, name), a type that PlanInfoBean reuses.
 */
package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class DesignInfoBean {
    private int state;
    private List<ImagesBean> images;
    private String remark;
    private String address;
    private String square;
    private String buyAgainGoodsId;
    private String addressId;

    @Data
    public static class ImagesBean {
        private String imageUrl;
        private String formImageId;
        private String imageName;
    }
}
