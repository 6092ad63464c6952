/*
 * Carries what a client needs to reach one object in OSS. The three credential fields belong
 * together, endPoint and bucketName locate the store, and filePath is the object key. The local
 * file name is fileName + "." + suffix, so "report" and "pdf" give report.pdf. Being Serializable,
 * the whole bean can be handed between components in one piece.
 */
package com.nordetra.filecloud.bean;

import java.io.Serializable;

/**
 * Temporary OSS credentials for one file, and where the file is: endPoint, bucketName and the
 * object key filePath. The file is saved as fileName.suffix.
 */
public class STSVerifyBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * An STS token is valid only together with the key id and secret it was issued with, and only
     * until it expires, so these three fields are replaced as a set.
     */
    private String securityToken;
    private String endPoint;
    private String bucketName;
    /**
     * An object key inside bucketName, not a local path; the local name comes from fileName and
     * suffix.
     */
    private String filePath;
    private String fileMD5;
    private String fileName;
    private String suffix;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
