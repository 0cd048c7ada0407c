package com.soltatro.framework.network.bean.insurance;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Serializable so it can be passed whole; adding or changing fields affects previously serialized
 * instances.
 */
@Data
public class InsuranceBean implements Serializable {

    // 意外险投保保单号
    private String cardNumber;

    // 投保金额
    private Long insuranceMoney;

    // 投保人
    private String realName;

    // 创建时间(投保时间)
    private String createDate;

    // 保单结束时间
    private String endTime;

    // ID
    private int id;

    // 保单生效时间
    private String startTime;

    // 保单审核状态(-1：未提交 0:申请中 1:审核通过 2：审核中 3：审核不通过 4：退保申请中 5：申请退保通过 6：申请退保失败)
    private int state;

    //更新状态（-1：保单打不了 1:可更新 2：保单60-90内能更新 3： 90-120内可以更新 4:保单120以后无需更新 ）
    private int updateState;

    //保单的文件信息
    private List<FileBean> certificateFile;

    // 0：无，1：未开启，2：开启成功，3：失败
    private int availablePayState;

}
