/*
 * Holds one category rating, made up of ids, a category name, a date and a score, as plain fields
 * with getters and setters and no logic.
 */
package com.soltatro.framework.network.bean.call;

public class CallRecordEvaluateItemBean {

    /**
     * 分项类别id
     */
    private Long categoryId;

    /**
     * 分项类别名称
     */
    private String categoryName;

    private String createDate;

    private Long evaluateId;

    /**
     * The Long fields are boxed and start as null; only starLevel, an int, starts at 0.
     */
    private Long id;

    /**
     * 分项评分
     */
    private int starLevel;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Long getEvaluateId() {
        return evaluateId;
    }

    public Long getId() {
        return id;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * createDate is kept as a string, so no date format or parsing is applied here.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * No range is enforced on the rating.
     */
    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }
}
