package com.soltatro.framework.network.bean.share;

import lombok.Data;

/**
 * Share content with int type codes, a title, content, a landing url, an object url and a QR code
 * string.
 */
@Data
public class AppShareInfoBean {
    private int landingPageType;
    /**
     * defaultImage is an int rather than an image reference.
     */
    private int defaultImage;
    private String objectUrl;
    private int miniProgramType;
    private String title;
    private String content;
    private String landingUrl;
    private String qrCodeStr;
}
