/*
 * Holds one house quality option with id, title, image, selection flag and artisan image and type
 * name; Lombok equality covers every field, so toggling selection changes equality.
 */
package com.soltatro.framework.network.bean.call2;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 房子品质分类
 * */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class CallHouseTypeBean {
    /**房子品质分类*/
    private String houseDecorateTypeId;
    private String houseDecorateTypeTitle;
    private String imageUrl;
    /**是否选中*/
    private boolean isSelect;

    /**装修品质*/
    private FileBean artImage;
    private String artDecorateTypeName;
}
