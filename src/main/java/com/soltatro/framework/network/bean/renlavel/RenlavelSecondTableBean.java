package com.soltatro.framework.network.bean.renlavel;

/**
 * One second-level category with a name, a goods count, a Long id and a select flag.
 */
public class RenlavelSecondTableBean {
    private String secondCategoryName;
    private int goodsNum;
    /**
     * select is the only field with a setter, so it is the state callers can change; it starts as
     * false.
     */
    private boolean select;
    private Long secondCategoryId;

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getSecondCategoryId() {
        return secondCategoryId;
    }
}
