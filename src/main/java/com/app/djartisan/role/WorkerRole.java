package com.app.djartisan.role;

/**
 * 角色字典表：
 * 角色编号        角色名称
 * 1 设计
 * 2 精算
 * 3 管家
 * 4 施工
 * 11 验房
 */
public enum WorkerRole {
    DESIGN("设计", 1),  //设计
    ACTUARIAL("精算", 2), //精算
    HOUSEKEEPER("管家", 3),  //管家
    CONSTRUCTION("施工", 4),  //施工
    HOUSE_INSPECTION("验房", 11); //验房


    private int code;
    private String label;

    /**
     * Constructor order is label then code, the reverse of the field declarations; swapping
     * arguments would not compile, since the types differ.
     */
    WorkerRole(String label, int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Codes are not contiguous: HOUSE_INSPECTION is 11, so do not use this as an array index or
     * assume ordinal() + 1.
     */
    public int getCode() {
        return this.code;
    }

    public String getName() {
        return label;
    }

}
