/*
 * Pairs a list of ImageAttr values with a remark; Lombok generates the accessors.
 */
package com.soltatro.framework.network.bean.accept;

import com.ralneno.bean.ImageAttr;

import java.util.List;

import lombok.Data;

@Data
public class AcceptCacheBean {
    private List<ImageAttr> imageAttrs;
    private String remark;
}
