/*
 * One selectable filter option built through Lombok's generated builder and accessors.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class HouseFilterItemBean {
    private String id;
    private String name;
    private boolean isSelect;
}
