/*
 * Serializable Lombok bean carrying design, move-in case and quantity-room image lists as
 * DesignImgBean entries.
 */
package com.soltatro.framework.network.bean.house;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DesignDrawingBean implements Serializable {
    private List<DesignImgBean> designImages;
    /** 入住案例照 */
    private List<DesignImgBean> handpickCaseImages;
    private List<DesignImgBean> quantityRoomImages;
}
