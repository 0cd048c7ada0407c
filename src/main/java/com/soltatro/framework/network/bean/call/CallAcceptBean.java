/*
 * Wraps a single IMTaskBean in its imResultDto field, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.message.bean.IMTaskBean;

import lombok.Data;

@Data
public class CallAcceptBean {
    private IMTaskBean imResultDto;
}
