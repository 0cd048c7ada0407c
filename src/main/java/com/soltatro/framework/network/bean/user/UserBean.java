/*
 * Holds a user profile: identity and contact strings, login and lock data, artisan level and skill
 * package data, and counters and scores. Every getter returns its field and every setter
 * overwrites it with no check, so no value is derived from another. Types decide the unset state:
 * the Long ids and the list are null until set, while the int and double fields read 0.
 */
package com.soltatro.framework.network.bean.user;

import java.util.List;

public class UserBean {
    private String appFirstLoginTime;
    /**
     * artisanLevelId, inviterUid, skillPackageTypeId and uid are boxed Long, so each is null until
     * set, and unboxing it into a long throws NullPointerException; compare ids with equals rather
     * than ==, because == on Long compares references outside the small cached range.
     */
    private Long artisanLevelId;
    private String artisanLevelName;
    /**
     * The skill list is stored and returned as the same List object, not a copy, and is null
     * rather than empty when unset.
     */
    private List<ArtisanSkillInfoBean> artisanSkillInfoList;
    private int authenticationState;
    private String avatarUrl;
    /**
     * birthday and the login, modify and first-login time strings are held unparsed, so their
     * format is whatever the setter received.
     */
    private String birthday;
    private String soltatroNo;
    private String email;
    /**
     * errorCount and loginCount are ints that this class never increments; they change only
     * through their setters.
     */
    private int errorCount;
    /**
     * The two integral scores are doubles, so sums are not exact (0.1 + 0.2 gives
     * 0.30000000000000004); compare them with a tolerance rather than ==.
     */
    private double experienceIntegral;
    private int followNumber;
    private String imToken;
    private String inviteCode;
    private Long inviterUid;
    /**
     * isLocked and isLoginLocked are int codes while loginLocked is a String; the three are
     * independent fields, so setting one never updates the others.
     */
    private int isLocked;
    private int isLoginLocked;
    private String lastLoginIp;
    private String lastLoginTime;
    private String lastOrigin;
    private int loginCount;
    private String loginLocked;
    /**
     * methods and totalMethods are separate ints, and nothing here keeps methods at or below
     * totalMethods.
     */
    private int methods;

    private String mobile;
    private String modifyDate;
    private String nickname;
    private String realName;
    private String regOrigin;
    private String remark;
    private double serviceIntegral;
    /**
     * sex, state, authenticationState and skillCertificationState are int codes defaulting to 0;
     * the class attaches no meaning to any value.
     */
    private int sex;
    private String skillCertificationRemarks;
    private int skillCertificationState;
    private String skillPackageTypeColour;
    private Long skillPackageTypeId;
    private String skillPackageTypeName;
    private int state;
    private String sysCode;

    /**
     * thumbNumber, thumbUpNumber and followNumber are three distinct counters; none is derived
     * from another here.
     */
    private int thumbNumber;
    private int thumbUpNumber;
    private int totalMethods;
    private Long uid;
    private String userName;

    public String getAppFirstLoginTime() {
        return this.appFirstLoginTime;
    }

    public Long getArtisanLevelId() {
        return this.artisanLevelId;
    }

    public String getArtisanLevelName() {
        return this.artisanLevelName;
    }

    public List<ArtisanSkillInfoBean> getArtisanSkillInfoList() {
        return this.artisanSkillInfoList;
    }

    public int getAuthenticationState() {
        return this.authenticationState;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getSoltatroNo() {
        return this.soltatroNo;
    }

    public String getEmail() {
        return this.email;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    public double getExperienceIntegral() {
        return this.experienceIntegral;
    }

    public int getFollowNumber() {
        return this.followNumber;
    }

    public String getImToken() {
        return this.imToken;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public Long getInviterUid() {
        return this.inviterUid;
    }

    /**
     * Because the field is named isLocked, the accessors are getIsLocked and setIsLocked, which
     * gives a JavaBeans property called isLocked rather than locked.
     */
    public int getIsLocked() {
        return this.isLocked;
    }

    public int getIsLoginLocked() {
        return this.isLoginLocked;
    }

    public String getLastLoginIp() {
        return this.lastLoginIp;
    }

    public String getLastLoginTime() {
        return this.lastLoginTime;
    }

    public String getLastOrigin() {
        return this.lastOrigin;
    }

    public int getLoginCount() {
        return this.loginCount;
    }

    public String getLoginLocked() {
        return this.loginLocked;
    }

    public int getMethods() {
        return this.methods;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getModifyDate() {
        return this.modifyDate;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRegOrigin() {
        return this.regOrigin;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Returns the raw double; no rounding is applied.
     */
    public double getServiceIntegral() {
        return this.serviceIntegral;
    }

    public int getSex() {
        return this.sex;
    }

    public String getSkillCertificationRemarks() {
        return this.skillCertificationRemarks;
    }

    public int getSkillCertificationState() {
        return this.skillCertificationState;
    }

    public String getSkillPackageTypeColour() {
        return this.skillPackageTypeColour;
    }

    public Long getSkillPackageTypeId() {
        return this.skillPackageTypeId;
    }

    public String getSkillPackageTypeName() {
        return this.skillPackageTypeName;
    }

    public int getState() {
        return this.state;
    }

    public String getSysCode() {
        return this.sysCode;
    }

    public int getThumbNumber() {
        return this.thumbNumber;
    }

    public int getThumbUpNumber() {
        return this.thumbUpNumber;
    }

    public int getTotalMethods() {
        return this.totalMethods;
    }

    public Long getUid() {
        return this.uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAppFirstLoginTime(String appFirstLoginTime) {
        this.appFirstLoginTime = appFirstLoginTime;
    }

    public void setArtisanLevelId(Long artisanLevelId) {
        this.artisanLevelId = artisanLevelId;
    }

    public void setArtisanLevelName(String artisanLevelName) {
        this.artisanLevelName = artisanLevelName;
    }

    /**
     * Keeps the caller's list itself, so changes the caller makes afterwards appear through
     * getArtisanSkillInfoList.
     */
    public void setArtisanSkillInfoList(List<ArtisanSkillInfoBean> artisanSkillInfoList) {
        this.artisanSkillInfoList = artisanSkillInfoList;
    }

    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSoltatroNo(String soltatroNo) {
        this.soltatroNo = soltatroNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Stores the double as given; negative values, NaN and infinity are all accepted.
     */
    public void setExperienceIntegral(double experienceIntegral) {
        this.experienceIntegral = experienceIntegral;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviterUid(Long inviterUid) {
        this.inviterUid = inviterUid;
    }

    /**
     * Any int is accepted, and 0 is also what an unset field reports, so an explicit 0 and a
     * never-set field look the same.
     */
    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public void setIsLoginLocked(int isLoginLocked) {
        this.isLoginLocked = isLoginLocked;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastOrigin(String lastOrigin) {
        this.lastOrigin = lastOrigin;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public void setLoginLocked(String loginLocked) {
        this.loginLocked = loginLocked;
    }

    public void setMethods(int methods) {
        this.methods = methods;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegOrigin(String regOrigin) {
        this.regOrigin = regOrigin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceIntegral(double serviceIntegral) {
        this.serviceIntegral = serviceIntegral;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSkillCertificationRemarks(String skillCertificationRemarks) {
        this.skillCertificationRemarks = skillCertificationRemarks;
    }

    public void setSkillCertificationState(int skillCertificationState) {
        this.skillCertificationState = skillCertificationState;
    }

    public void setSkillPackageTypeColour(String skillPackageTypeColour) {
        this.skillPackageTypeColour = skillPackageTypeColour;
    }

    public void setSkillPackageTypeId(Long skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public void setThumbNumber(int thumbNumber) {
        this.thumbNumber = thumbNumber;
    }

    public void setThumbUpNumber(int thumbUpNumber) {
        this.thumbUpNumber = thumbUpNumber;
    }

    public void setTotalMethods(int totalMethods) {
        this.totalMethods = totalMethods;
    }

    /**
     * Accepts null, which clears uid; later getUid calls then return null.
     */
    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Like every setter here, it overwrites the field with no trimming or validation, so empty or
     * null userName values are stored as given.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
