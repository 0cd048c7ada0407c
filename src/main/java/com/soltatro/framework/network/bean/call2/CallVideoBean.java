/*
 * Holds one video entry: a title, the file for its first frame, and the video file itself.
 */
package com.soltatro.framework.network.bean.call2;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class CallVideoBean {
    private String title;
    private FileBean videoGuideUrl;    // 视频第一帧
    private FileBean videoUrl;
}
