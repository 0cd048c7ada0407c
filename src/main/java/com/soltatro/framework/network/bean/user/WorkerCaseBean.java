/*
 * Holds one worker case record as plain mutable fields, each with a getter and a setter, and has
 * no logic of its own. Setters store what they are given and getters hand it back unchanged, with
 * no checks, parsing or conversion. Until a setter runs, every String and list field reads as null
 * and every int field reads as 0. The record groups the author fields (uid, realName, avatarUrl),
 * the case text and skill package type, counters and int flags, a second set of first* author and
 * content fields, and a list of attached FileBean images.
 */
package com.soltatro.framework.network.bean.user;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

/**
 * 工人案列
 */
public class WorkerCaseBean {

    /**
     * Identifiers are kept as strings exactly as received, so they are compared as text and never
     * parsed here.
     */
    private String id;
    private String uid;
    private String realName;
    private String content;
    /**
     * The type name and its color travel as two separate strings; the color is stored without any
     * format check.
     */
    private String skillPackageTypeName;
    private String skillPackageTypeColor;
    /**
     * releaseTime and createDate are raw strings; this class does no date parsing or ordering, so
     * callers must read them in whatever format was set.
     */
    private String releaseTime;
    /**
     * Counters default to 0 when never set, and that cannot be told apart from a real zero.
     */
    private int supportCount;
    /**
     * The first* fields form a second author-and-content group beside the main one.
     * haveFirstContent is a separate int and is not derived from firstContent here, so the two can
     * disagree.
     */
    private String firstContent;
    private String createDate;
    private int haveFirstContent;
    private String avatarUrl;
    /**
     * isSupport, isInteravtive and haveFirstContent are ints rather than booleans, so callers
     * compare them against the values that were set. An unset flag reads as 0.
     */
    private int isSupport;
    private int interavtiveCount;
    private String firstRealName;
    private int isInteravtive;
    private String firstUid;
    private String firstAvatarUrl;
    /**
     * The list is held by reference: setImages stores the caller's list and getImages returns that
     * same object, so changes made through either side are shared. It stays null until set.
     */
    private List<FileBean> images;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFirstAvatarUrl() {
        return firstAvatarUrl;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public String getFirstRealName() {
        return firstRealName;
    }

    public String getFirstUid() {
        return firstUid;
    }

    public int getHaveFirstContent() {
        return haveFirstContent;
    }

    public String getId() {
        return id;
    }

    public List<FileBean> getImages() {
        return images;
    }

    public int getInteravtiveCount() {
        return interavtiveCount;
    }

    public int getIsInteravtive() {
        return isInteravtive;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public String getRealName() {
        return realName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getSkillPackageTypeColor() {
        return skillPackageTypeColor;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFirstAvatarUrl(String firstAvatarUrl) {
        this.firstAvatarUrl = firstAvatarUrl;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }

    public void setFirstRealName(String firstRealName) {
        this.firstRealName = firstRealName;
    }

    public void setFirstUid(String firstUid) {
        this.firstUid = firstUid;
    }

    public void setHaveFirstContent(int haveFirstContent) {
        this.haveFirstContent = haveFirstContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<FileBean> images) {
        this.images = images;
    }

    public void setInteravtiveCount(int interavtiveCount) {
        this.interavtiveCount = interavtiveCount;
    }

    public void setIsInteravtive(int isInteravtive) {
        this.isInteravtive = isInteravtive;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSkillPackageTypeColor(String skillPackageTypeColor) {
        this.skillPackageTypeColor = skillPackageTypeColor;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
