/*
 * Pairs a video file with its cover image file; Lombok @Data generates all accessors.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class GoodVideoBean {

    private FileBean video;//视频资源
    private FileBean videoImage;//视频封面
}
