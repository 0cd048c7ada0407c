/*
 * Holds one stage material entry with Lombok accessors; the int isChoose gets getIsChoose and
 * setIsChoose.
 */
package com.soltatro.framework.network.bean.call2;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class CallMaterialListBean {
    private Long id;
    private int isChoose;
    private Long stageMaterialConfigId;
    private String stageMaterialName;
}
