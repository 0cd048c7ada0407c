/*
 * One order's items split into deliverableList and nonDeliverableList, both holding
 * DeliverableBean, next to order, house and package ids and an address.
 */
package com.soltatro.framework.network.bean.order;

import java.util.List;

import lombok.Data;

@Data
public class SendGoodsBean {
    private String orderNumber;
    private List<DeliverableBean> nonDeliverableList;
    private String orderId;
    private String houseId;
    private String consigneeAddress;
    private List<DeliverableBean> deliverableList;
    private String skillPackageId;
}
