/*
 * String keys for values the app stores in MKUtils-style key-value storage: login token data,
 * first-start and agreement flags, server and install settings, download paths and search history.
 * Each key's text equals its field name, so two fields never share a stored value unless their
 * names match.
 */
package com.nordetra.filecloud.common.constant;

public interface MKConstant {

    String IS_INSTALL_SYSTEM_APK = "IS_INSTALL_SYSTEM_APK";

    /**
     * USER_ID
     */
    String USER_ID = "USER_ID";
    /**
     * ACCESS_TOKEN
     */
    String ACCESS_TOKEN = "ACCESS_TOKEN";
    /**
     * EXPIRE_TIME
     */
    String EXPIRE_TIME = "EXPIRE_TIME";

    String MODE_MERGE_TYPE = "MODE_MERGE_TYPE";


    String IS_INSTALL_SYSTEM = "IS_INSTALL_SYSTEM";


    String MODEL_ID = "MODEL_ID";

    String OPEN_DOWNLOAD_NOTIFY = "OPEN_DOWNLOAD_NOTIFY";


    String MK_UPDATE_LANGUAGE = "MK_UPDATE_LANGUAGE";

    /**
     * 是否首次安装
     */
    String MK_FIRST_START = "MK_FIRST_START";

    String MK_FIRST_SELECT_NET = "MK_FIRST_SELECT_NET";

    String TOKEN_TIMEOUT = "TOKEN_TIMEOUT";

    String SERVICE_AGREEMENT_ALLOW = "SERVICE_AGREEMENT_ALLOW";

    String PRIVACY_POLICY_ALLOW = "PRIVACY_POLICY_ALLOW";

    String MK_CURRENT_SERVER_ADDRESS = "MK_CURRENT_SERVER_ADDRESS";

    String MK_CURRENT_INSTALL_SYSTEM_NAME = "MK_CURRENT_INSTALL_SYSTEM_NAME";

    /**
     * 隐私政策
     */
    String PRIVACY_POLICY = "PRIVACY_POLICY";

    /**
     * 服务协议
     */
    String SERVICE_AGREEMENT = "SERVICE_AGREEMENT";

    /*
     * 系统执行安装结果
     */
    String OTA_INSTALL_STATE = "OTA_INSTALL_STATE";

    /**
     * 安装成功
     */
    String OTA_INSTALL_SYSTEM = "OTA_INSTALL_SYSTEM";

    /**
     * 安装失败
     */
    String OTA_INSTALL_FAILED = "OTA_INSTALL_FAILED";

    /**
     * Evaluates to 360,000. The L suffix makes the product a long. It is a number, not a storage
     * key, unlike every other member here.
     */
    long TOKEN_TIMEOUT_NUM = 60L * 6000;

    /**
     * 本地安装上次APK的版本号
     */
    String MK_LAST_APK_VERSION = "MK_LAST_APK_VERSION";

    /**
     * 免责申明
     */
    String DISCLAIMERS = "DISCLAIMERS";

    /**
     * Key for the stored search history.
     */
    String SEARCH_HISTORY = "SEARCH_HISTORY";

    /**
     * 存储服务国家编号和名称
     */
    String KEY_DEF_SERVER_NODE = "KEY_DEF_SERVER_NODE";

    /**
     * 保存下载文件路径
     */
    String MK_DOWNLOAD_FILE_PATH = "MK_DOWNLOAD_FILE_PATH";

    /**
     * Key for the default root path, kept apart from the download path stored under
     * MK_DOWNLOAD_FILE_PATH.
     */
    String KEY_DEF_ROOT_PATH = "KEY_DEF_ROOT_PATH";

}
