/*
 * Represents one comment and, through replys, the replies under it, each reply being another
 * AllEvaluateBean, so a thread forms a tree of any depth. Each accessor only reads or overwrites
 * its field, and no link between parent and child is kept beyond the list itself. DynamicListBean
 * holds a list of these as its full comment set.
 */
package com.soltatro.framework.network.bean.news;

import java.util.List;

public class AllEvaluateBean {

    private String avatarUrl;
    private String comment;
    private String commentId;
    private String createDate;
    private String evaluateName;
    private String evaluateUid;
    private String evaluationId;
    /**
     * A primitive int, so a missing value reads as 0, which by the mapping means no delete right.
     */
    private int havingDelete;//是否有删除权限（0否，1是）
    private String id;
    private String interactiveId;//互动id
    /**
     * Also defaults to 0, the not-deleted code; 3 sits beside 1 and 0 with no 2 listed, so the
     * value cannot be read as a true or false flag and each listed code needs its own check.
     */
    private int isDelete;//是否删除，1：删除, 0：未删除，3：过期
    /**
     * Paired with isDelete for the expired case; as a String it is null until set.
     */
    private String isDeleteDesc;//描述已过期的原因
    /**
     * Plain int with no mapping given in this class; it defaults to 0.
     */
    private int isReply;
    private String modifyDate;
    private String nickname;
    private String realName;
    private String replyComment;
    private String replyUid;
    /**
     * Null until set, and the getter returns the stored list, so code walking the tree must treat
     * both null and an empty list as having no replies. Recursion over it goes as deep as the data
     * nests: a comment with one reply that itself has one reply gives depth three.
     */
    private List<AllEvaluateBean> replys;
    private String uid;
    /**
     * Compared as a String; no other values are listed here.
     */
    private String userType;//TOUR_USER 游客



    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public String getEvaluateUid() {
        return evaluateUid;
    }

    public String getEvaluationId() {
        return evaluationId;
    }

    public int getHavingDelete() {
        return havingDelete;
    }

    public String getId() {
        return id;
    }

    public String getInteractiveId() {
        return interactiveId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getIsDeleteDesc() {
        return isDeleteDesc;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealName() {
        return realName;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public List<AllEvaluateBean> getReplys() {
        return replys;
    }

    public String getUid() {
        return uid;
    }

    public String getUserType() {
        return userType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public void setEvaluateUid(String evaluateUid) {
        this.evaluateUid = evaluateUid;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setHavingDelete(int havingDelete) {
        this.havingDelete = havingDelete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteractiveId(String interactiveId) {
        this.interactiveId = interactiveId;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDeleteDesc(String isDeleteDesc) {
        this.isDeleteDesc = isDeleteDesc;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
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

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }

    public void setReplys(List<AllEvaluateBean> replys) {
        this.replys = replys;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
