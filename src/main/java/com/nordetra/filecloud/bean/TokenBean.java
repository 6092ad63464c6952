/*
 * Holds a device access token with its expiry. The token is current while
 * System.currentTimeMillis() is below expireTime, so an expireTime 1000 ms ahead of now leaves one
 * second. When unset, expireTime is 0, which already lies in the past.
 */
package com.nordetra.filecloud.bean;

/**
 * An access token for this device. modelId and id (the device id) are stored and read back as
 * strings; expireTime is in ms since the epoch.
 */
public class TokenBean {
    private String accessToken;
    private long expireTime;
    private String modelId;
    private String id;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
