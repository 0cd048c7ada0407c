/*
 * The outer class has no fields of its own, and all the data sits in the nested ListBean. ListBean
 * holds one file's upload details as Strings: keys, policy, signature, object url, key, name,
 * suffix, MD5, local path and expiration.
 */
package com.soltatro.framework.network.bean.resources;

import lombok.Data;

@Data
public class FileUpLoadBean {

    @Data
    public static class ListBean {
        private String accessKey;
        private String action;
        private String contentType;
        private String fileId;
        private String objectUrl;
        private String objectKey;
        private String objectMd5;
        private String objectName;
        private String objectSuffix;
        private String signature;
        private String policy;
        private String xobsAcl;
        private String localFilePath;
        private String expiration;
        private String originPolicy;
    }
}
