/*
 * Holds a state code, description text and a ButtonBean, with accessors generated by Lombok @Data.
 */
package com.soltatro.framework.network.bean.order;

import com.soltatro.framework.network.bean.common.ButtonBean;

import lombok.Data;

@Data
public class SendGoodsStateBean {
    private String desc;
    private ButtonBean buttonDto;
    private int state;
}
