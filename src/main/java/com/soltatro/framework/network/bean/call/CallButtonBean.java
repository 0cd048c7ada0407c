/*
 * Holds one order-action button as received from the network, with its task and billing IDs and
 * its clickable and stage-payment flags. It maps the raw button code string onto the Code enum so
 * callers can branch on a constant.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Getter;
import lombok.Setter;

/**
 * 发起订单按钮
 */
@Getter
@Setter
public class CallButtonBean {
    private Long grabOrderItemId;// 抢单任务ID
    private String buttonCode;// 按钮编码，见枚举Code
    private String buttonDesc;// 按钮描述
    private String videoUrl;// 视频播放链接
    private int isFinishBill;// 是否已完成阶段款 1-是，0-否
    private int isCanClick;// 是否可点击 1-是，0-否
    private String optDesc;// 操作描述
    private String billingId;// 出款单ID

    public enum Code {
        BUTTON_NONE("0000"),    //空按钮，没有出现
        BUTTON_1001("1001"),    // 发货
        BUTTON_1002("1002"),    // 提货
        BUTTON_1003("1003"),    // 维修
        BUTTON_1004("1004"),    // 完工
        BUTTON_1005("1005"),    // 验收
        BUTTON_1006("1006"),    // 支付
        BUTTON_1007("1007"),    // 提前进场
        BUTTON_1008("1008"),    // 查看当前验收单
        BUTTON_1009("1009"),    // 查看当前出款单
        BUTTON_1010("1010"),    // 查看当前抢单细项
        BUTTON_1011("1011"),    // 查看详情
        BUTTON_1012("1012");    // 查看验收详情

        private final String code;

        Code(String code) {
            this.code = code;
        }

        private String getCode() {
            return this.code;
        }
    }

    public Code getEnumCode() {
        return fromValue(this.buttonCode);
    }

    /**
     * Scans every constant in turn. A null or unknown code matches none, because equals on a
     * non-null string returns false, so it falls through to BUTTON_NONE and the result is never
     * null.
     */
    public Code fromValue(String code) {
        for (Code value : Code.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return Code.BUTTON_NONE;
    }


}
