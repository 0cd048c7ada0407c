/*
 * Pairs a title with two FileBean references, the video and its readImage; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class ServiceVideoBean {

    /**
     * readImage : {"fileKey":"011d57a7-1596-4303-b2b4-139ec1816387","originalFileKey":"","scale":""}
     * title : 服务模式
     * video : {"fileKey":"3d6b9858-5223-4365-9568-a044ec547f48","originalFileKey":"","scale":""}
     */

    private FileBean readImage;
    private String title;
    private FileBean video;

}
