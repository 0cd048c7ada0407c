/*
 * Wraps one nested VideoObjBean, which pairs a FileBean video with a title string.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class StudyVideoBean {
    private VideoObjBean videoObj;

    @Data
    public static class VideoObjBean {
        private FileBean video;
        private String title;
    }
}
