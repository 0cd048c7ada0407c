/*
 * Holds no fields itself; the nested DatasBean forms a tree of id and name nodes through its datas
 * list.
 */
package com.soltatro.framework.network.bean.common;

import java.util.List;

import lombok.Data;

@Data
public class SelectDataBean {

    @Data
    public static class DatasBean {
        private String id;
        private String name;
        private List<DatasBean> datas;
    }
}
