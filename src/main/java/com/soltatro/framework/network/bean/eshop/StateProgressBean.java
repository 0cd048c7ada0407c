/*
 * Holds a progress node's name and int state, and is Serializable.
 */
package com.soltatro.framework.network.bean.eshop;

import java.io.Serializable;

import lombok.Data;

@Data
public class StateProgressBean implements Serializable {
    private String name;
    private int state;
}
