/*
 * Groups a list of images under an image type string.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.decorate.po.ImageBean;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class HouseDesignBean {
    private List<ImageBean> imageList;
    private String imageType;
}
