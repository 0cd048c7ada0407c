package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class AcceptCacheBean {
    private List imageAttrs;
    private String remark;
}
