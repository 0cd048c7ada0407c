/*
 * Declares an empty data type; Lombok's equals treats any two instances as equal.
 */
package com.soltatro.framework.network.bean.craftsman;

import lombok.Data;

@Data
public class RedBagBean {
}
