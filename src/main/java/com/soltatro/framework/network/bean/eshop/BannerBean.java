/*
 * Pairs an activity URL with its guide text.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class BannerBean {
    private String activityUrl;
    private String guideText;
}
