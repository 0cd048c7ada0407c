/*
 * Wraps a generic list of T under the list field.
 */
package com.soltatro.framework.network.bean.common;

import java.util.List;

import lombok.Data;

@Data
public class ReturnList<T> {
    private List<T> list;
}
