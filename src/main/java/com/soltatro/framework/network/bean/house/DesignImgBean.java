/*
 * Serializable Lombok bean describing one design image by its file, key, name and URL.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DesignImgBean implements Serializable {
    private FileBean image;
    private String imageKey;
    private String imageName;
    private String imageUrl;
}
