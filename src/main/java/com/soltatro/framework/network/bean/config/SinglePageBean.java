package com.soltatro.framework.network.bean.config;

import lombok.Data;

/**
 * 单个配置页的内容
 * 业主端
 */
@Data
public class SinglePageBean {
    /**
     * 跳转原生页的名称
     */
    private String name;
    /**
     * H5网页跳转时的URL
     */
    private String url;
}
