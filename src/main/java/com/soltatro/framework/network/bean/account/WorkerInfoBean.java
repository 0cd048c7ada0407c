/*
 * A mutable holder for one worker account record. It covers identity, login counters, referral
 * data, activity counts, skill and certification details, chat credentials and order fields. Every
 * value sits in a private field with a plain getter and setter, and no method reads or changes any
 * other field. So setters may be called in any order and nothing is computed or checked. Unset
 * object fields read as null and unset numeric fields read as zero, and lists are shared by
 * reference, never copied.
 */
package com.soltatro.framework.network.bean.account;

import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;
import com.soltatro.framework.network.bean.user.MedalListBean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * at its Java default. equals and hashCode are not overridden, so two instances holding the same
 * values are equal only if they are the same object.
 */
public class WorkerInfoBean {

    /**
     * Identifiers are plain Strings with no format or emptiness check, so null, empty and any
     * other text are all stored as given.
     */
    private String uid;                             //用户标识
    private String sysCode;                         //操作人标识
    private String remark;                          //备注
    private String createDate;                      //创建时间
    private String modifyDate;                      //修改时间
    /**
     * state and type are bare ints; nothing here limits their range, and an instance that was
     * never set reports 0.
     */
    private int state;                              //状态
    private int type;                               //工匠会员类型

    private String nickname;                        //昵称
    private String userName;                        //用户名
    private String realName;                        //姓名
    private int sex;                                //性别
    private String avatarUrl;                       //头像地址
    private String mobile;                          //手机号码
    private String email;                           //邮箱
    private String birthday;                        //出生日期
    /**
     * Yes/no style flags are ints rather than booleans, so any int is accepted, and an unset flag
     * reads 0, the same as one explicitly set to 0.
     */
    private int isOwner;                            //是否业主
    private String houseId;                         //房子ID
    private int isDelete;                           //是否删除
    /**
     * errorCount and loginCount are only stored, never incremented here, and a setter accepts
     * negative values as readily as positive ones.
     */
    private int errorCount;                         //错误次数
    private int loginCount;                         //登录次数
    private String appFirstLoginTime;               //第一次APP登录时间
    private int isLocked;                           //是否锁定
    /**
     * loginLocked is a String and isLoginLocked an int; nothing links the two, so a caller
     * updating one must update the other itself.
     */
    private String loginLocked;                     //登录锁定账户
    private int isLoginLocked;                      //是否锁定用户登录
    private String backgroundImage;                 //app我的页面背景
    private int isOwnerShow;                        //是否显示抢单入口

    /**
     * orderId, grabId and grabOrderId are three independent values; setting one leaves the others
     * unchanged.
     */
    private String orderId;                         //抢单用到
    private String grabId;                          //抢单用到
    private String grabOrderId;

    /**
     * Stays null until setArtisanServiceCityList is called; readers must handle null as well as an
     * empty list.
     */
    private List<CityBean> artisanServiceCityList;  //工匠服务城市


    private String inviteCode;                  //邀请码
    private String inviterUid;                  //邀请用户ID
    private int methods;                        //推荐方式
    private int recommendMark;                  //推荐成功标志
    private int finishedMark;                   //竣工标志
    private int followMark;                     //主动关注数

    /**
     * recommendNumber is an int while the counters below are longs, so the two groups have
     * different maximums.
     */
    private int recommendNumber;                //推荐人数

    private int serviceIntegral;                //服务积分
    private int experienceIntegral;             //经验值

    private String artisanLevelId;              //用户等级编码
    private String lastLoginIp;                 //最后登录ip
    private String lastLoginTime;               //最后登录时间
    private String workerUid;                   //选工匠报价编码
    private String regOrigin;                   //用户注册来源

    /**
     * These counts are longs, ranging up to Long.MAX_VALUE, and are stored exactly as set.
     */
    private long followNumber;                  //工匠主动关注数
    private long thumbNumber;                   //点赞数量
    /**
     * caseSize is not derived from caseImageList; the two are set separately and may disagree, for
     * example caseSize 5 with a list of 2 images.
     */
    private long caseSize;                      //案例条数
    private long dynamicSize;                   //动态条数
    private long evaluateSize;                  //评论条数

    private List<MedalListBean> medalList;      //工匠勋章
    private List<SkillPackageBean> skillPackageList;  //主营业务
    private List<FileBean> caseImageList;       //案例图片
    private List<SkillPackageBean> skillPackageTypeList; //业务范围列表
    /**
     * The single type id, name and colour are kept apart from skillPackageTypeList, and no code
     * checks that they match an entry in it.
     */
    private String skillPackageTypeId;          //业务范围ID
    private String skillPackageTypeName;        //业务范围名称
    private String skillPackageTypeColour;      //业务范围标记颜色

    private int skillCertificationState;        //技能认证状态
    private String skillCertificationRemarks;   //技能认证失败备注

    /**
     * Held by reference like the other lists, so adding to the list a caller passed in also
     * changes what getFaceButtonList returns.
     */
    private List<ButtonBean> faceButtonList;    //面签按钮
    private int replacementStatus;              //换工人状态
    private String replacementId;               //打卡更换工人ID
    /**
     * imToken and imAccount are stored and returned unchanged, with no expiry or pairing logic in
     * this class.
     */
    private String imToken;                     //IM token
    private String imAccount;                   //IM 账号


    public String getAppFirstLoginTime() {
        return appFirstLoginTime;
    }


    public String getArtisanLevelId() {
        return artisanLevelId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it modifies this
     * object's state.
     */
    public List<CityBean> getArtisanServiceCityList() {
        return artisanServiceCityList;
    }

    /**
     * Reads a field that is declared just below this getter; Java resolves fields regardless of
     * declaration order.
     */
    public int getAuthenticationState() {
        return authenticationState;
    }
    /**
     * Has the same zero default as the other int fields, so an account whose state was never set
     * reads 0.
     */
    private int authenticationState;
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * May return null if the setter was never called; the image count is kept separately in
     * caseSize.
     */
    public List<FileBean> getCaseImageList() {
        return caseImageList;
    }

    public long getCaseSize() {
        return caseSize;
    }

    /**
     * Dates are returned as the raw String that was stored; no parsing or time-zone handling
     * happens here.
     */
    public String getCreateDate() {
        return createDate;
    }

    public long getDynamicSize() {
        return dynamicSize;
    }

    public String getEmail() {
        return email;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getEvaluateSize() {
        return evaluateSize;
    }

    public int getExperienceIntegral() {
        return experienceIntegral;
    }

    public List<ButtonBean> getFaceButtonList() {
        return faceButtonList;
    }

    public int getFinishedMark() {
        return finishedMark;
    }


    public int getFollowMark() {
        return followMark;
    }

    /**
     * Returns the long counter; assigning it to an int needs a cast that can lose the high bits.
     */
    public long getFollowNumber() {
        return followNumber;
    }

    public String getGrabId() {
        return grabId;
    }

    public String getGrabOrderId() {
        return grabOrderId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getImToken() {
        return imToken;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviterUid() {
        return inviterUid;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsLocked() {
        return isLocked;
    }

    /**
     * Reflects only the int flag; it does not consult the String returned by getLoginLocked.
     */
    public int getIsLoginLocked() {
        return isLoginLocked;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsOwnerShow() {
        return isOwnerShow;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLoginCount() {
        return loginCount;
    }

    /**
     * Returns the String form, which is independent of getIsLoginLocked.
     */
    public String getLoginLocked() {
        return loginLocked;
    }

    public List<MedalListBean> getMedalList() {
        return medalList;
    }

    public int getMethods() {
        return methods;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderId() {
        return orderId;
    }


    public String getRealName() {
        return realName;
    }

    public int getRecommendMark() {
        return recommendMark;
    }

    /**
     * Returns an int, unlike the long follow and thumb counts.
     */
    public int getRecommendNumber() {
        return recommendNumber;
    }

    public String getRegOrigin() {
        return regOrigin;
    }

    public String getRemark() {
        return remark;
    }

    public String getReplacementId() {
        return replacementId;
    }

    public int getReplacementStatus() {
        return replacementStatus;
    }

    public int getServiceIntegral() {
        return serviceIntegral;
    }

    public int getSex() {
        return sex;
    }

    public String getSkillCertificationRemarks() {
        return skillCertificationRemarks;
    }

    public int getSkillCertificationState() {
        return skillCertificationState;
    }

    public List<SkillPackageBean> getSkillPackageList() {
        return skillPackageList;
    }

    public String getSkillPackageTypeColour() {
        return skillPackageTypeColour;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public List<SkillPackageBean> getSkillPackageTypeList() {
        return skillPackageTypeList;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public int getState() {
        return state;
    }

    public String getSysCode() {
        return sysCode;
    }

    public long getThumbNumber() {
        return thumbNumber;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkerUid() {
        return workerUid;
    }

    public void setAppFirstLoginTime(String appFirstLoginTime) {
        this.appFirstLoginTime = appFirstLoginTime;
    }


    public void setArtisanLevelId(String artisanLevelId) {
        this.artisanLevelId = artisanLevelId;
    }

    /**
     * Stores the caller's reference directly; passing null clears the list, and later changes to
     * the passed list show through the getter.
     */
    public void setArtisanServiceCityList(List<CityBean> artisanServiceCityList) {
        this.artisanServiceCityList = artisanServiceCityList;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Does not update caseSize; callers that change the images must set the count themselves if
     * they need it to match.
     */
    public void setCaseImageList(List<FileBean> caseImageList) {
        this.caseImageList = caseImageList;
    }

    /**
     * Any long is accepted, including negatives.
     */
    public void setCaseSize(long caseSize) {
        this.caseSize = caseSize;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDynamicSize(long dynamicSize) {
        this.dynamicSize = dynamicSize;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Overwrites the count outright; incrementing means reading with getErrorCount, adding one and
     * setting the result.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setEvaluateSize(long evaluateSize) {
        this.evaluateSize = evaluateSize;
    }

    public void setExperienceIntegral(int experienceIntegral) {
        this.experienceIntegral = experienceIntegral;
    }

    public void setFaceButtonList(List<ButtonBean> faceButtonList) {
        this.faceButtonList = faceButtonList;
    }

    public void setFinishedMark(int finishedMark) {
        this.finishedMark = finishedMark;
    }


    public void setFollowMark(int followMark) {
        this.followMark = followMark;
    }

    /**
     * Takes a long; followMark is a separate int field that this setter leaves unchanged.
     */
    public void setFollowNumber(long followNumber) {
        this.followNumber = followNumber;
    }

    public void setGrabId(String grabId) {
        this.grabId = grabId;
    }

    public void setGrabOrderId(String grabOrderId) {
        this.grabOrderId = grabOrderId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    /**
     * The token is kept as plain text in the field and handed back unchanged by getImToken.
     */
    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviterUid(String inviterUid) {
        this.inviterUid = inviterUid;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Changes only the int flag; loginLocked keeps its previous value.
     */
    public void setIsLoginLocked(int isLoginLocked) {
        this.isLoginLocked = isLoginLocked;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsOwnerShow(int isOwnerShow) {
        this.isOwnerShow = isOwnerShow;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Like setErrorCount, replaces the value rather than adding to it.
     */
    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public void setLoginLocked(String loginLocked) {
        this.loginLocked = loginLocked;
    }

    public void setMedalList(List<MedalListBean> medalList) {
        this.medalList = medalList;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecommendMark(int recommendMark) {
        this.recommendMark = recommendMark;
    }

    /**
     * Takes an int, so a long count must be cast first; for example (int) 3000000000L wraps to
     * -1294967296 before it reaches this field.
     */
    public void setRecommendNumber(int recommendNumber) {
        this.recommendNumber = recommendNumber;
    }

    public void setRegOrigin(String regOrigin) {
        this.regOrigin = regOrigin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReplacementId(String replacementId) {
        this.replacementId = replacementId;
    }

    public void setReplacementStatus(int replacementStatus) {
        this.replacementStatus = replacementStatus;
    }

    public void setServiceIntegral(int serviceIntegral) {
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

    /**
     * Stores the reference without copying; skillPackageTypeList is a separate field of the same
     * element type and is not affected.
     */
    public void setSkillPackageList(List<SkillPackageBean> skillPackageList) {
        this.skillPackageList = skillPackageList;
    }

    public void setSkillPackageTypeColour(String skillPackageTypeColour) {
        this.skillPackageTypeColour = skillPackageTypeColour;
    }

    /**
     * Sets only the id; name and colour must be set with their own setters to stay consistent.
     */
    public void setSkillPackageTypeId(String skillPackageTypeId) {
        this.skillPackageTypeId = skillPackageTypeId;
    }

    public void setSkillPackageTypeList(List<SkillPackageBean> skillPackageTypeList) {
        this.skillPackageTypeList = skillPackageTypeList;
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

    public void setThumbNumber(long thumbNumber) {
        this.thumbNumber = thumbNumber;
    }

    /**
     * Any int is stored; no set of allowed member types is enforced here.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Stored independently of uid, so the two may hold different values.
     */
    public void setWorkerUid(String workerUid) {
        this.workerUid = workerUid;
    }
}
