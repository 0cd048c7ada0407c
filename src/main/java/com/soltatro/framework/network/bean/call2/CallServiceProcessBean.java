package com.soltatro.framework.network.bean.call2;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates the accessors; processStatus and showAuxiliaryMaterial are plain ints, so a
 * missing value reads as 0.
 */
@Data
public class CallServiceProcessBean {
    //<editor-fold desc="参数">
    private String processCode;             // 工序编码，新增项目验收时为9件套项目验收编码
    private String processDesc;             // 交底讲解
    private int processStatus;              // 0待开始，1进行中，2已完成
    private String processTitle;            // 工序名称，新增项目验收时为 项目验收

    private String entranceName;            // 报工，图文交底，质量报告，新增项目验收为 提交审核，隐患报修为 枚举值
    private String processId;               // 工序报工整个流程唯一标识，后面节点都会用到

    private List<CallVideoBean> videoList;

    private int showAuxiliaryMaterial;      // 0 不显示，1 显示辅材
    //</editor-fold>

}
