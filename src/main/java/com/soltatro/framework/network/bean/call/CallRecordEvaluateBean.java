/*
 * Groups one evaluation: scalar details plus three lists, which hold images, feedback labels and
 * per-item ratings, each rating a CallRecordEvaluateItemBean. Accessors only store and return
 * references, with no checks or copies.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

/**
 * starLevel is the only primitive field, so it reads 0 when never set, while every other field
 * reads null.
 */
public class CallRecordEvaluateBean {

    /**
     * 工匠id
     */
    private Long artisanId;

    /**
     * 头像地址
     */
    private String avatarUrl;

    /**
     * 评价日期
     */
    private String crateDate;

    /**
     * 评价总描述
     */
    private String evaluateComment;

    /**
     * 评价id
     */
    private Long evaluateId;

    /**
     * 评价图片
     */
    private List<FileBean> evaluateImages;

    /**
     * 总评反馈标签
     */
    private List<FeedbackLabelBean> feedbackLabelList;

    /**
     * 分项评价列表
     */
    private List<CallRecordEvaluateItemBean> itemList;

    /**
     * 工匠姓名
     */
    private String realName;

    /**
     * 技能包颜色
     */
    private String skillPackageColor;

    /**
     * 技能包名称
     */
    private String skillPackageTypeName;

    /**
     * 整体评分
     */
    private int starLevel;


    public Long getArtisanId() {
        return artisanId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCrateDate() {
        return crateDate;
    }

    public String getEvaluateComment() {
        return evaluateComment;
    }

    public Long getEvaluateId() {
        return evaluateId;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<FileBean> getEvaluateImages() {
        return evaluateImages;
    }

    public List<FeedbackLabelBean> getFeedbackLabelList() {
        return feedbackLabelList;
    }

    /**
     * Each per-item rating carries its own starLevel beside the overall one in this bean, and
     * nothing here checks that they agree.
     */
    public List<CallRecordEvaluateItemBean> getItemList() {
        return itemList;
    }

    public String getRealName() {
        return realName;
    }

    public String getSkillPackageColor() {
        return skillPackageColor;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    /**
     * Returns 0 both for an unset rating and for a rating of zero, so the two cannot be told
     * apart.
     */
    public int getStarLevel() {
        return starLevel;
    }

    public void setArtisanId(Long artisanId) {
        this.artisanId = artisanId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCrateDate(String crateDate) {
        this.crateDate = crateDate;
    }

    public void setEvaluateComment(String evaluateComment) {
        this.evaluateComment = evaluateComment;
    }

    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * Stores the caller's list reference as given and accepts null, so later changes to that list
     * show through this bean.
     */
    public void setEvaluateImages(List<FileBean> evaluateImages) {
        this.evaluateImages = evaluateImages;
    }

    public void setFeedbackLabelList(List<FeedbackLabelBean> feedbackLabelList) {
        this.feedbackLabelList = feedbackLabelList;
    }

    /**
     * A null argument leaves no item list, so code reading getItemList must handle null as well as
     * an empty list.
     */
    public void setItemList(List<CallRecordEvaluateItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSkillPackageColor(String skillPackageColor) {
        this.skillPackageColor = skillPackageColor;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }
    
}
