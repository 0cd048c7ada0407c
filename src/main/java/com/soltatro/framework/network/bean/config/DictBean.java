package com.soltatro.framework.network.bean.config;

import lombok.Data;

/**
 * 参数字典对象
 */
@Data
public class DictBean {
        private String dictKey; //字典条目key
        private String dictValue; // 字典内容值
        /**
         * Tells the caller how to read dictValue, which is always held as a string.
         */
        private String valueType; // value值 valueType
}
