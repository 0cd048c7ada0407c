/*
 * Aggregates the details of one case: a status and its name, progress nodes, a complaint, the
 * house user's contact data, remaining money and time, goods, and clock-in flow entries. Progress
 * nodes and goods reuse the eshop types, and two small value types are nested here.
 */
package com.soltatro.framework.network.bean.decorate;

import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.framework.network.bean.eshop.StateProgressBean;

import java.util.List;

import lombok.Data;

@Data
public class ChangeWorkerDetailBean {
    private List<String> remarks;
    private List<String> images;
    private int workerType;
    private ComplainBean complain;
    private String houseId;
    private String grabOrderId;
    private int status;
    private int isDeliverAcceptForm;
    private String statusName;
    private List<StateProgressBean> nodeList;
    private HouseUserBean houseUser;
    /**
     * surplusMoney is a nullable Long, while surplusTime is an int that reads 0 if never set.
     */
    private Long surplusMoney;
    private String tipsDescribe;
    private int surplusTime;
    private String reject;
    private List<OrderGoodsBean> orderGoods;
    private String description;
    private List<WorkClockFlowListBean> workClockFlowList;
    private String remark;
    private String platformRemarks;

    @Data
    public static class HouseUserBean {
        private String realName;
        private String nickname;
        private String mobile;
        private String address;
    }

    @Data
    public static class WorkClockFlowListBean {
        private String time;
        /**
         * money is kept as a String here, unlike the Long amounts elsewhere, so it is neither
         * parsed nor checked as a number.
         */
        private String money;
    }
}
