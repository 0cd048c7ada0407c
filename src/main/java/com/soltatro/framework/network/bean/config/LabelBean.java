/*
 * Lombok generates accessors, equality and a two-argument constructor (name, type).
 */
package com.soltatro.framework.network.bean.config;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LabelBean {
    private String labelName;//标签名字
    private int labelType;//标签类型
}
