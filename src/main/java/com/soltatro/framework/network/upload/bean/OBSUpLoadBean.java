/*
 * Holds the values for one object-storage upload, all as Strings, each with a getter and a setter
 * that pass it through unchanged. The fields cover the stored object's ids, name, URL, MD5 digest
 * and suffix, the form fields for the upload (action, key, access key, ACL, policy, signature,
 * expiration, content type), the policy's source text, and the local file path. Nothing here
 * computes, signs, encodes or validates any of them, so the object is only as consistent as the
 * code that fills it.
 */
package com.soltatro.framework.network.upload.bean;

public class OBSUpLoadBean {
    /**
     * The token is kept as an opaque string alongside the upload form fields.
     */
    private String token;
    private String obsFileId;
    private String objectName;
    private String objectUrl;
    /**
     * The digest is stored as given; nothing here computes it or checks it against the local file.
     */
    private String objectMd5;
    private String objectSuffix;
    private String action;
    private String objectKey;
    private String accessKey;
    /**
     * xobsAcl, policy and signature are independent strings; no method here derives the signature
     * from the policy or checks that they agree.
     */
    private String xobsAcl;
    private String policy;
    private String signature;
    /**
     * Expiration is a string, not a time value, so no expiry check happens in this class.
     */
    private String expiration;

    private String contentType;
    //原文
    private String originPolicy;

    //本地文件路径
    private String LocalFilePath;
    /**
     * fileId is separate from obsFileId; neither setter touches the other, so both must be set
     * explicitly when both are needed.
     */
    private String fileId;

    public String getAccessKey() {
        return accessKey;
    }

    public String getAction() {
        return action;
    }

    public String getContentType() {
        return contentType;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * Reads the field LocalFilePath, which starts with a capital letter, unlike the accessor's
     * lower-case local.
     */
    public String getLocalFilePath() {
        return LocalFilePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getObjectMd5() {
        return objectMd5;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectSuffix() {
        return objectSuffix;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public String getObsFileId() {
        return obsFileId;
    }

    public String getOriginPolicy() {
        return originPolicy;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public String getXobsAcl() {
        return xobsAcl;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * No this. prefix is needed here because the parameter localFilePath differs in case from the
     * field LocalFilePath, so the assignment goes to the field.
     */
    public void setLocalFilePath(String localFilePath) {
        LocalFilePath = localFilePath;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setObjectMd5(String objectMd5) {
        this.objectMd5 = objectMd5;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectSuffix(String objectSuffix) {
        this.objectSuffix = objectSuffix;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
    }

    public void setObsFileId(String obsFileId) {
        this.obsFileId = obsFileId;
    }

    public void setOriginPolicy(String originPolicy) {
        this.originPolicy = originPolicy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setXobsAcl(String xobsAcl) {
        this.xobsAcl = xobsAcl;
    }
}
