/*
 * Holds the details of one app entry for display: ids and names with translated variants, an
 * emulator, battle types, supported platforms and devices, languages, labels, an icon, banner
 * images, a details text, update time, size and download count. Most members are plain getters and
 * setters. Three helpers turn collections into display text. getBattleTypeStr maps battle type
 * codes to localized strings through the application's resources, while getLanguagesStr and
 * getLabelsStr join names with leading spaces.
 */
package com.nordetra.filecloud.bean;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppDetailsBean {
    private String id;
    private String fileName;
    private String translateFileName;
    /**
     * Reuses the emulator, language and label types nested in AppInfoBean.Records, so changes to
     * those types change what this bean holds.
     */
    private AppInfoBean.Records.Emulator emulator;
    private String translateEmulator;
    private String version;
    /**
     * Both arrays are stored and returned without copying, so callers share the same array.
     */
    private String[] battleType;
    private String supportPlatforms;
    private ArrayList<SupportDevices> supportDevices;
    private String translateSupportDevices;
    private ArrayList<AppInfoBean.Records.LanguagesBean> languages;
    private ArrayList<AppInfoBean.Records.Labels> labels;
    private String translateLabels;
    private String icon;
    private String[] bannerImages;
    private String details;

    /**
     * A boxed Long, so it stays null when never set; unboxing it in a caller would then throw
     * NullPointerException.
     */
    private Long updatedTime;
    private String fileSize;
    private String totalDownload;

    private String sourceFileName;

    public String getTotalDownload() {
        return totalDownload;
    }

    public void setTotalDownload(String totalDownload) {
        this.totalDownload = totalDownload;
    }

    public Long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTranslateFileName() {
        return translateFileName;
    }

    public void setTranslateFileName(String translateFileName) {
        this.translateFileName = translateFileName;
    }

    public AppInfoBean.Records.Emulator getEmulator() {
        return emulator;
    }

    public void setEmulator(AppInfoBean.Records.Emulator emulator) {
        this.emulator = emulator;
    }

    public String getTranslateEmulator() {
        return translateEmulator;
    }

    public void setTranslateEmulator(String translateEmulator) {
        this.translateEmulator = translateEmulator;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String[] getBattleType() {
        return battleType;
    }

    public String getBattleTypeStr() {
        // A null array gives an empty string rather than a label.
        if (battleType == null) {
            return "";
        } else {
            // Arrays.asList wraps the array, and contains matches codes by equals, so case and
            // spelling must match exactly.
            List<String> list = Arrays.asList(battleType);
            String str = "";
            // Only one code is rendered: the first one present in the order LAN, STANDALONE,
            // INTERNET. For example, {"INTERNET", "LAN"} yields the LAN string, and an array with
            // none of the three codes yields an empty string.
            if (list.contains("LAN")) {
                // Needs CommonApplication.getInstance() to return the running application, since
                // the strings are read from its resources.
                str = CommonApplication.getInstance().getString(R.string.item_fight_type_lan);
            } else if (list.contains("STANDALONE")) {
                str = str + CommonApplication.getInstance().getString(R.string.item_fight_type_single);
            } else if (list.contains("INTERNET")) {
                str = str + CommonApplication.getInstance().getString(R.string.item_fight_type_wan);
            }
            return str;
        }
    }

    public void setBattleType(String[] battleType) {
        this.battleType = battleType;
    }

    public String getSupportPlatforms() {
        return supportPlatforms;
    }

    public void setSupportPlatforms(String supportPlatforms) {
        this.supportPlatforms = supportPlatforms;
    }

    public ArrayList<SupportDevices> getSupportDevices() {
        return supportDevices;
    }

    public void setSupportDevices(ArrayList<SupportDevices> supportDevices) {
        this.supportDevices = supportDevices;
    }

    public String getTranslateSupportDevices() {
        return translateSupportDevices;
    }

    public void setTranslateSupportDevices(String translateSupportDevices) {
        this.translateSupportDevices = translateSupportDevices;
    }

    public ArrayList<AppInfoBean.Records.LanguagesBean> getLanguages() {
        return languages;
    }

    public String getLanguagesStr() {
        String str = "";
        // Each name is prefixed by one space, so names A and B give " A B" with a leading space.
        // An empty list gives an empty string, and languages must be set first because size is
        // called on it.
        for (int i = 0; i < languages.size(); i++) {
            str += " " + languages.get(i).getName();
        }
        return str;
    }

    public void setLanguages(ArrayList<AppInfoBean.Records.LanguagesBean> languages) {
        this.languages = languages;
    }

    public ArrayList<AppInfoBean.Records.Labels> getLabels() {
        return labels;
    }

    public String getLabelsStr() {
        String str = "";
        for (int i = 0; i < labels.size(); i++) {
            // Same joining as getLanguagesStr, but it uses each label's translated name and needs
            // labels to be set.
            str += " " + labels.get(i).getTranslateName();
        }
        return str;
    }

    public void setLabels(ArrayList<AppInfoBean.Records.Labels> labels) {
        this.labels = labels;
    }

    public String getTranslateLabels() {
        return translateLabels;
    }

    public void setTranslateLabels(String translateLabels) {
        this.translateLabels = translateLabels;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String[] getBannerImages() {
        return bannerImages;
    }

    public void setBannerImages(String[] bannerImages) {
        this.bannerImages = bannerImages;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // The two arrays go through Arrays.toString so their elements print instead of an identity
        // hash; updatedTime, fileSize, totalDownload and sourceFileName are not included.
        return "AppDetailsBean{" +
                "id='" + id + '\'' +
                ", fileName='" + fileName + '\'' +
                ", translateFileName='" + translateFileName + '\'' +
                ", emulator=" + emulator +
                ", translateEmulator='" + translateEmulator + '\'' +
                ", version='" + version + '\'' +
                ", battleType=" + Arrays.toString(battleType) +
                ", supportPlatforms='" + supportPlatforms + '\'' +
                ", supportDevices=" + supportDevices +
                ", translateSupportDevices='" + translateSupportDevices + '\'' +
                ", languages=" + languages +
                ", labels=" + labels +
                ", translateLabels='" + translateLabels + '\'' +
                ", icon='" + icon + '\'' +
                ", bannerImages=" + Arrays.toString(bannerImages) +
                ", details='" + details + '\'' +
                '}';
    }
}
