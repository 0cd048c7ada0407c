/*
 * Carries one memo record together with its author's display fields, its attached images and a
 * total count. It is a mutable holder whose getters and setters read and write the fields one to
 * one. No method checks or derives anything, so each coded int field keeps whatever value was set
 * and defaults to 0. Each object field stays null until it is set.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

public class MemoBean {
    /*
     * 头像URL
     */
    private String avatarUrl;
    /*
     * 备忘录内容
     */
    private String content;
    /*
     * 创建时间
     */
    private String createDate;
    /*
     * 备忘录类型，0文本，1文件，2工序流程，22工地工序流程
     */
    private int memoType;
    /*
     * 编辑人ID
     */
    private String editorUid;

    /*
     * 工地ID
     */
    private String houseId;
    /*
     * ID
     */
    private String id;
    /*
     * 图片集合
     */
    private List<FileBean> imageList;
    /*
     * 是否被提及，0否，1是
     */
    private int isMention;
    /*
     * 昵称
     */
    private String nickname;
    /*
     * 真实姓名
     */
    private String realName;
    /*
     * 提醒时间
     */
    private String reminderTime;
    /*
     * 发送状态,0系统,1用户
     */
    private int sendState;
    /*
     * 皮肤工种颜色值
     */
    private String skillPackageColourValue;
    /*
     * 皮肤工种名称
     */
    private String skillPackageName;
    /*
     * 皮肤工种编号
     */
    private String skillPackageTypeId;
    /*
     * 总条数
     */
    private int total;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEditorUid() {
        return editorUid;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it shows
     * up in this memo. It is null until setImageList is called.
     */
    public List<FileBean> getImageList() {
        return imageList;
    }

    public int getIsMention() {
        return isMention;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public int getSendState() {
        return sendState;
    }

    public String getSkillPackageColourValue() {
        return skillPackageColourValue;
    }

    public String getSkillPackageName() {
        return skillPackageName;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    /**
     * Returns the total as it was set; the memo does not compute it from imageList or any other
     * field.
     */
    public int getTotal() {
        return total;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the text as given, with no date parsing or format check, and setReminderTime behaves
     * the same way.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEditorUid(String editorUid) {
        this.editorUid = editorUid;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so the caller and this memo share
     * one list afterwards.
     */
    public void setImageList(List<FileBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Accepts any int, because the 0/1 meaning is not enforced, so other values are stored
     * unchanged.
     */
    public void setIsMention(int isMention) {
        this.isMention = isMention;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    /**
     * Like setIsMention, this takes any int without checking it against the two documented states.
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSkillPackageColourValue(String skillPackageColourValue) {
        this.skillPackageColourValue = skillPackageColourValue;
    }

    public void setSkillPackageName(String skillPackageName) {
        this.skillPackageName = skillPackageName;
    }

    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMemoType() {
        return memoType;
    }

    /**
     * Keeps any int, including codes outside the four listed on the field. If this setter is never
     * called, the type reads 0.
     */
    public void setMemoType(int memoType) {
        this.memoType = memoType;
    }
}
