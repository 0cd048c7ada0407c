/*
 * Carries one site feed entry as received: author and operator identity, house and address text,
 * content, counters, interaction flags, and three lists for first comments, nearby node items and
 * full comments. The full comment list holds AllEvaluateBean items, which can nest replies, while
 * the other two hold NewsDtoBean items. Every accessor just reads or overwrites its field, so
 * counters such as commentNum and thumbsUpNum are not recomputed from the lists and may differ
 * from their sizes.
 */
package com.soltatro.framework.network.bean.news;

import java.util.List;

/**
 * 描    述：工地动态
 */
public class DynamicListBean {

    /**
     * A primitive int, so an unset value reads as 0, the first case in the mapping.
     */
    private int addNum;//0 用户发表评论，1系统自动创建
    private String address;//来自 房子，xx小区 xx栋 xx单元 xx
    private String artisanUid;//工匠编号
    private String avatarUrl;//头像
    /**
     * Server-supplied total that is not tied to the size of either comment list, so a list of two
     * items can come with a count of ten.
     */
    private int commentNum;//动态 总评论数量
    private String content;//内容
    private String createDate;//创建时间
    private String houseId;
    private String id;
    /**
     * Defaults to 0 when unset; the companion isDeleteDesc string stays null until set.
     */
    private int isDelete;//是否删除
    private String isDeleteDesc;//是否删除 描述
    /**
     * An unset value reads as 0, which is none of the listed codes, so a check that tests only 1,
     * 2 and 3 matches nothing for it.
     */
    private int isInteravtive;//互动属性，1 可赞，可评论，2 可赞，，3可评论
    /**
     * Pairs with thumbsUpNum, and changing one through its setter leaves the other as it was, so
     * both must be set together to stay consistent. For example, setting this to 1 after a like
     * leaves thumbsUpNum unchanged until it is incremented too.
     */
    private int isThumbsUp;//是否我（登录用户）已点赞,0 未点赞，1已点赞
    private String mobile;//手机号码
    private List<NewsDtoBean> newsCommentDtoList;//第一资讯评论
    /**
     * Same element type as AllEvaluateBean.replys, so each entry may carry its own nested replies.
     */
    private List<AllEvaluateBean> newsDetailsCommentDtoList;//全部评论
    private String newsName;//资讯类型
    /**
     * Shares NewsDtoBean with newsCommentDtoList; both getters return the stored lists, which are
     * null until set.
     */
    private List<NewsDtoBean> newsNodeInfoDtoList;//附近的节点资讯
    private String nickname;//昵称
    private String operatorName;//动态工匠监理
    private String operatorUid;//工匠 监理 id
    private String realName;//真实姓名
    /**
     * Kept as raw text; no parsing into a color value happens here.
     */
    private String skillPackageTypeColor;//色值
    private String skillPackageTypeName;//工种名称 木工
    private int thumbsUpNum;//赞数量
    /**
     * A separate display string beside createDate; the two are set independently and neither is
     * derived from the other here.
     */
    private String timeStr;//时间点，日期 2020-03-01

    public int getAddNum() {
        return addNum;
    }

    public String getAddress() {
        return address;
    }

    public String getArtisanUid() {
        return artisanUid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getIsDeleteDesc() {
        return isDeleteDesc;
    }

    public int getIsInteravtive() {
        return isInteravtive;
    }

    public int getIsThumbsUp() {
        return isThumbsUp;
    }

    public String getMobile() {
        return mobile;
    }

    public List<NewsDtoBean> getNewsCommentDtoList() {
        return newsCommentDtoList;
    }

    public List<AllEvaluateBean> getNewsDetailsCommentDtoList() {
        return newsDetailsCommentDtoList;
    }

    public String getNewsName() {
        return newsName;
    }

    public List<NewsDtoBean> getNewsNodeInfoDtoList() {
        return newsNodeInfoDtoList;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorUid() {
        return operatorUid;
    }

    public String getRealName() {
        return realName;
    }

    public String getSkillPackageTypeColor() {
        return skillPackageTypeColor;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public int getThumbsUpNum() {
        return thumbsUpNum;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setAddNum(int addNum) {
        this.addNum = addNum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArtisanUid(String artisanUid) {
        this.artisanUid = artisanUid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDeleteDesc(String isDeleteDesc) {
        this.isDeleteDesc = isDeleteDesc;
    }

    public void setIsInteravtive(int isInteravtive) {
        this.isInteravtive = isInteravtive;
    }

    public void setIsThumbsUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewsCommentDtoList(List<NewsDtoBean> newsCommentDtoList) {
        this.newsCommentDtoList = newsCommentDtoList;
    }

    public void setNewsDetailsCommentDtoList(List<AllEvaluateBean> newsDetailsCommentDtoList) {
        this.newsDetailsCommentDtoList = newsDetailsCommentDtoList;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public void setNewsNodeInfoDtoList(List<NewsDtoBean> newsNodeInfoDtoList) {
        this.newsNodeInfoDtoList = newsNodeInfoDtoList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(String operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSkillPackageTypeColor(String skillPackageTypeColor) {
        this.skillPackageTypeColor = skillPackageTypeColor;
    }

    public void setSkillPackageTypeName(String skillPackageTypeName) {
        this.skillPackageTypeName = skillPackageTypeName;
    }

    public void setThumbsUpNum(int thumbsUpNum) {
        this.thumbsUpNum = thumbsUpNum;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
