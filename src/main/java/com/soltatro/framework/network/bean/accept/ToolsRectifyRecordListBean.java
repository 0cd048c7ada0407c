/*
 * Pairs a list of RectifyBean records with one tip string.
 */
package com.soltatro.framework.network.bean.accept;

import java.util.List;

import lombok.Data;

@Data
public class ToolsRectifyRecordListBean {
    private List<RectifyBean> rectifyList;
    private String tip;
}
