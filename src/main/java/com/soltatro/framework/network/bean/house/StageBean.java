package com.soltatro.framework.network.bean.house;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 阶段
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class StageBean {
    /*
     * 阶段
     */
    private String stageName;
    /*
     * 是否选中
     */
    private boolean select;

}
