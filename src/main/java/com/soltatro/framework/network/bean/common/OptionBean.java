/*
 * An empty @Data class that carries no fields.
 */
package com.soltatro.framework.network.bean.common;

import lombok.Data;

@Data
public class OptionBean {
}
