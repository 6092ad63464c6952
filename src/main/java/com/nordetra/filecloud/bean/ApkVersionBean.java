/*
 * Holds one APK release record as a Serializable bean of plain fields with getters and setters. It
 * pairs the current release (file path, MD5, version, version extra, description) with a matching
 * set of lastForceUpdate fields. It also holds a platform type, a list of model ids, a
 * ForceDevices value and two flags. No method checks or derives anything: every getter returns the
 * stored value and every setter overwrites it, so an unset field stays null or false.
 */
package com.nordetra.filecloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes forceDevices, so a non-null ForceDevices must
 * itself be serializable or writing fails with NotSerializableException.
 */
public class ApkVersionBean implements Serializable {
    /**
     * The lastForceUpdate fields mirror the current-release fields below for a second release;
     * nothing in this class links or compares the two sets.
     */
    private String lastForceUpdateFileMd5;
    private String lastForceUpdateDescription;
    /**
     * The setter stores the caller's list and the getter returns that same instance, so changes
     * made through either side are shared.
     */
    private List<Integer> modelIds;

    private String filePath;
    private String platformType;
    private String description;
    private String fileMd5;
    private boolean forceUpdate;
    private String lastForceUpdateVersionExtra;
    private String version;
    private String versionExtra;
    private String lastForceUpdateVersion;
    private ForceDevices forceDevices;
    private boolean openTest;
    private String lastForceUpdateFilePath;

    /**
     * isForceUpdate and getForceUpdate both read this one field, so a rename or type change must
     * keep both in step.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Same pairing as forceUpdate: isOpenTest and getOpenTest return the same field.
     */
    public boolean isOpenTest() {
        return openTest;
    }

    public List<Integer> getModelIds() {
        return modelIds;
    }

    public void setModelIds(List<Integer> modelIds) {
        this.modelIds = modelIds;
    }

    public String getLastForceUpdateFileMd5() {
        return lastForceUpdateFileMd5;
    }

    public void setLastForceUpdateFileMd5(String lastForceUpdateFileMd5) {
        this.lastForceUpdateFileMd5 = lastForceUpdateFileMd5;
    }

    public String getLastForceUpdateDescription() {
        return lastForceUpdateDescription;
    }

    public void setLastForceUpdateDescription(String lastForceUpdateDescription) {
        this.lastForceUpdateDescription = lastForceUpdateDescription;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLastForceUpdateVersionExtra() {
        return lastForceUpdateVersionExtra;
    }

    public void setLastForceUpdateVersionExtra(String lastForceUpdateVersionExtra) {
        this.lastForceUpdateVersionExtra = lastForceUpdateVersionExtra;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionExtra() {
        return versionExtra;
    }

    public void setVersionExtra(String versionExtra) {
        this.versionExtra = versionExtra;
    }

    public String getLastForceUpdateVersion() {
        return lastForceUpdateVersion;
    }

    public void setLastForceUpdateVersion(String lastForceUpdateVersion) {
        this.lastForceUpdateVersion = lastForceUpdateVersion;
    }

    public ForceDevices getForceDevices() {
        return forceDevices;
    }

    public void setForceDevices(ForceDevices forceDevices) {
        this.forceDevices = forceDevices;
    }

    public boolean getOpenTest() {
        return openTest;
    }

    public void setOpenTest(boolean openTest) {
        this.openTest = openTest;
    }

    public String getLastForceUpdateFilePath() {
        return lastForceUpdateFilePath;
    }

    public void setLastForceUpdateFilePath(String lastForceUpdateFilePath) {
        this.lastForceUpdateFilePath = lastForceUpdateFilePath;
    }

    /**
     * Strings are shown in single quotes, while the two booleans and forceDevices are not quoted.
     * forceDevices uses its own toString, a null field prints as null, and modelIds is not part of
     * the output.
     */
    @Override
    public String toString() {
        return "ApkVersionBean{" +
                "lastForceUpdateFileMd5='" + lastForceUpdateFileMd5 + '\'' +
                ", lastForceUpdateDescription='" + lastForceUpdateDescription + '\'' +
                ", filePath='" + filePath + '\'' +
                ", platformType='" + platformType + '\'' +
                ", description='" + description + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", forceUpdate=" + forceUpdate +
                ", lastForceUpdateVersionExtra='" + lastForceUpdateVersionExtra + '\'' +
                ", version='" + version + '\'' +
                ", versionExtra='" + versionExtra + '\'' +
                ", lastForceUpdateVersion='" + lastForceUpdateVersion + '\'' +
                ", forceDevices=" + forceDevices +
                ", openTest=" + openTest +
                ", lastForceUpdateFilePath='" + lastForceUpdateFilePath + '\'' +
                '}';
    }
}
