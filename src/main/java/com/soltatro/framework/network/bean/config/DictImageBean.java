/*
 * Holds a dictionary key and value type whose value is a file; Lombok supplies the accessors, a
 * no-argument constructor and an all-field constructor.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 参数字典图片对象
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DictImageBean {
    private String dictKey; //字典条目key
    private FileBean dictValue; // 字典内容值
    private String valueType; // value值 valueType
}
