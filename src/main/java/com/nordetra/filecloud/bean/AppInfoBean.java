/*
 * Holds one page of files with their total, while Records serves both as the in-memory list item
 * and as the xUtils row for its download. Fields marked @Column are saved in the download_record
 * table. speed, languages, labels and battleType live only in memory and in serialized copies.
 * Display getters turn raw values into text: a readable size, a localized status, space-prefixed
 * language and label lists, and a battle-type label taken from AppDetailsBean. Identity rests on
 * id alone, which keeps equals, hashCode and list lookups consistent with each other.
 */
package com.nordetra.filecloud.bean;

import com.liulishuo.okdownload.core.Util;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonApplication;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a file list. total is the count of all matching files, as a decimal string.
 */
public class AppInfoBean {
    private ArrayList<Records> records;
    private String total;

    public ArrayList<Records> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<Records> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * A file as the lists show it, and the stored row of its download in "download.db". The
     * download state (status, progress, sizeStr, saveFilePath...) is the app's own; the rest comes
     * from the server. Two records are equal when their ids are, so a copy that came back through
     * an Intent or the event bus finds its row with indexOf.
     */
    @Table(name = "download_record")
    public static class Records implements Serializable {
        /**
         * The server id is the primary key. autoGen = false makes xUtils store the value it is
         * given instead of generating one, so id must be set before a record is saved.
         */
        @Column(name = "id", isId = true, autoGen = false)
        private String id;
        @Column(name = "file_name")
        private String fileName;
        @Column(name = "icon")
        private String icon;
        /** Size in bytes, as a decimal string. */
        @Column(name = "file_size")
        private String fileSize;
        @Column(name = "translate_emulator")
        private String translateEmulator;
        /** 0 not downloaded, 1 downloading, 2 paused, 3 error, 4 done. */
        @Column(name = "status")
        private int status;
        @Column(name = "progress")
        private int progress;
        @Column(name = "size_str")
        private String sizeStr;
        @Column(name = "file_md5")
        private String fileMD5;
        @Column(name = "emulator_name")
        private String emulatorName;
        @Column(name = "url")
        private String url;
        @Column(name = "file_type")
        private String fileType;
        /**
         * The field is saveFilePath but the column is file_path, so any query written against this
         * table must use the column name.
         */
        @Column(name = "file_path")
        private String saveFilePath;
        private String speed;
        private ArrayList<LanguagesBean> languages;
        private ArrayList<Labels> labels;
        private String[] battleType;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns the same icon value as getIcon; no URL is built here.
         */
        public String getIconUrl() {
            return icon;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        /**
         * The size in readable units, e.g. "312.4 kB", or "" when the size is unknown.
         */
        public String getFileSizeStr() {
            // Long.parseLong throws NumberFormatException for a null, empty or non-numeric size,
            // and all of these end as "". With the flag true the units step by 1000, so "312400"
            // becomes 312.4 kB.
            try {
                return Util.humanReadableBytes(Long.parseLong(fileSize), true);
            } catch (NumberFormatException e) {
                return "";
            }
        }

        public String getTranslateEmulator() {
            return translateEmulator;
        }

        public void setTranslateEmulator(String translateEmulator) {
            this.translateEmulator = translateEmulator;
        }

        /**
         * The emulator's name; downloads are saved in a folder of this name.
         */
        public String getEmulatorStr() {
            // Returns the same value as getTranslateEmulator.
            return translateEmulator;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusText() {
            // Codes 1 to 4 map to their own labels, while 0 and any unknown code show the start
            // label. Text is resolved through CommonApplication.getInstance(), so the current
            // locale's resources decide the wording.
            switch (status) {
                case 1:
                    return CommonApplication.getInstance().getString(R.string.download_act_downloading);
                case 2:
                    return CommonApplication.getInstance().getString(R.string.download_act_is_pause);
                case 3:
                    return CommonApplication.getInstance().getString(R.string.download_act_error);
                case 4:
                    return CommonApplication.getInstance().getString(R.string.download_act_completed);
                default:
                    return CommonApplication.getInstance().getString(R.string.download_act_start);
            }
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getSizeStr() {
            return sizeStr;
        }

        public void setSizeStr(String sizeStr) {
            this.sizeStr = sizeStr;
        }

        public String getFileMD5() {
            return fileMD5;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public String getEmulatorName() {
            return emulatorName;
        }

        public void setEmulatorName(String emulatorName) {
            this.emulatorName = emulatorName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getSaveFilePath() {
            return saveFilePath;
        }

        public void setSaveFilePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public ArrayList<LanguagesBean> getLanguages() {
            return languages;
        }

        public void setLanguages(ArrayList<LanguagesBean> languages) {
            this.languages = languages;
        }

        /**
         * Each name with a leading space, as in AppDetailsBean; "" without languages.
         */
        public String getLanguagesStr() {
            String str = "";
            // The null check sits in the loop condition, so missing languages give "". Names
            // English and Japanese give " English Japanese", and a null name appears as " null".
            for (int i = 0; languages != null && i < languages.size(); i++) {
                str += " " + languages.get(i).getName();
            }
            return str;
        }

        public ArrayList<Labels> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<Labels> labels) {
            this.labels = labels;
        }

        public String getLabelsStr() {
            String str = "";
            // Follows the same scheme as getLanguagesStr, using each label's translateName. Labels
            // RPG and Action give " RPG Action".
            for (int i = 0; labels != null && i < labels.size(); i++) {
                str += " " + labels.get(i).getTranslateName();
            }
            return str;
        }

        public String[] getBattleType() {
            return battleType;
        }

        public void setBattleType(String[] battleType) {
            this.battleType = battleType;
        }

        /**
         * The same label as AppDetailsBean.getBattleTypeStr gives for these values.
         */
        public String getBattleTypeStr() {
            // A new AppDetailsBean is built on every call with only battleType set, so the label
            // depends on that array alone. A null array is passed on as null.
            AppDetailsBean details = new AppDetailsBean();
            details.setBattleType(battleType);
            return details.getBattleTypeStr();
        }

        @Override
        public boolean equals(Object o) {
            // Distinct records match only when both ids are non-null and equal. A null id equals
            // only the same instance, which stays consistent with hashCode giving 0.
            if (this == o) return true;
            if (!(o instanceof Records)) return false;
            return id != null && id.equals(((Records) o).id);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }

        /**
         * The nested types are Serializable because serializing a Records walks its languages and
         * labels lists, and a non-serializable element there would make serialization fail.
         */
        public static class LanguagesBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class Labels implements Serializable {
            private String translateName;

            public String getTranslateName() {
                return translateName;
            }

            public void setTranslateName(String translateName) {
                this.translateName = translateName;
            }
        }

        /**
         * The emulator object the server sends with a file's details; none of its members is read.
         */
        public static class Emulator implements Serializable {
        }
    }
}
