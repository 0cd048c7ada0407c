/*
 * Lombok @Data generates accessors, equals, hashCode and toString for one filter group.
 */
package com.soltatro.framework.network.bean.eshop;

import java.util.List;

import lombok.Data;

@Data
public class HouseFilterBean{
   private int typeId;
   private String typeName;
   private List<HouseFilterItemBean> orderFilterItemDtoList;
}
