package com.soltatro.framework.network.bean.call;

import lombok.Data;

/**
 * 客户查询呼叫当前状态
 */
@Data
public class CallCurrentStateBean {
    private CountDownBean countdown;// 服务费支付倒计时
    private String desc;// 描述
    /**
     * The value is 0 when unset, which is none of the listed states.
     */
    private int nodeState;// -1-查看详情 1-未提交需求单 2-待支付服务费 3-重新提交需求单 4-待接单 5-跟进中 6-待支付服务费 7-待量房 8-待策划方案 9-待写需求 10-策划中 11-待支付策划费 12-托管中 13-待结算 14-已结算
    /**
     * This is a separate code from nodeState and also defaults to 0, which matches no listed
     * button.
     */
    private int operationButton;// 1-不可用get、未支付( 可修改时间) 2-支付、已支付未接单(可修改时间) 3-支付、未支付 4-提交、待接收(不可修改时间) 5-确认、沟通中(不可修改时间) 6-支付、已支付(不可修改时间) 7-预约量房、待量房(不可修改时间) 8-查看方案、待策划方案(不可修改时间) 9-填写需求、待写需求(不可修改时间) 10-查看方案、策划中(不可修改时间) 11-支付、未支付(不可修改时间) 12-远程监工、托管中(不可修改时间) 13-申请结算、待结算(不可修改时间) 14-再次结算、已结算(不可修改时间)
    private String title;// 主标题
    private String callDetailText;// 详情文案


}
