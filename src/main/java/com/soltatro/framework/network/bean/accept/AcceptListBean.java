/*
 * Holds one entry's state, ids, names, flags and image list. The nested image type is Serializable
 * too, which Java serialization of the outer object's images requires.
 */
package com.soltatro.framework.network.bean.accept;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AcceptListBean implements Serializable {
    private int state;
    private String acceptFormId;
    private String technologyName;
    private List<ImageListBean> imageList;
    private String technologyId;
    private int isSubmitVoucher;
    private boolean notSelect;
    private String goodsName;

    @Data
    public static class ImageListBean implements Serializable {
        private String imageUrl;
    }
}
