/*
 * A steward service with its goods list, its included and excluded services text, and expanded and
 * operated flags.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StewardServiceListBean implements Serializable {

    private String content; //包含服务
    private String decorateSceneId;
    private List<StewardGoodListBean> goodsList;
    private String id;
    private String noIncludeServices;
    private Integer sort;
    private Integer sptId;
    private String title;
    /**
     * Lombok drops the is prefix here, so the setter is setExpand.
     */
    private boolean isExpand;//是否展开
    private boolean isOperation;//是否操作过
}
