package com.soltatro.library.widget.sku.bean;

import lombok.Data;

@Data
public class SkuAttribute {
    private String value;
    private String key;
}
