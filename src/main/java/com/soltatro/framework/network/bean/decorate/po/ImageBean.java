/*
 * Describes one image by key, name and URL; Lombok adds a builder plus no-argument and
 * all-argument constructors.
 */
package com.soltatro.framework.network.bean.decorate.po;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class ImageBean {
    //图片标识key
    private String imageKey;
    //图片名字
    private String imageName;
    //图片link
    private String imageUrl;
}
