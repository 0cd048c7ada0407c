/*
 * Groups a named, dated drawing entry with an int type and its name-and-URL images.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

@Data
public class DesignDrawingBean {
    private String name;
    private int type;
    private String date;
    private List<AcceptFormImageBean> list;
}
