/*
 * Holds telephone and mobile strings and is Serializable.
 */
package com.soltatro.framework.network.bean.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class PhoneBean implements Serializable {
    private String telephone;
    private String mobile;
}
