/*
 * A field-less @Data class whose generated hashCode is a constant.
 */
package com.soltatro.framework.network.bean.config;

import lombok.Data;

@Data
public class LimitCountDownBean {
}
