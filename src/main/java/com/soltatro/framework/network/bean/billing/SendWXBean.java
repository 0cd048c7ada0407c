/*
 * Pairs an IMTaskBean imResult with a sendId string, through Lombok accessors.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.message.bean.IMTaskBean;

import lombok.Data;

@Data
public class SendWXBean {
    private IMTaskBean imResult;
    private String sendId;
}
