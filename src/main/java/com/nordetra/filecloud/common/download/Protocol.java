package com.nordetra.filecloud.common.download;

/**
 * Desc: 下载协议
 */
enum Protocol {
    /**
     * 超文本传输协议
     */
    HTTP,
    /**
     * 文件传输协议
     */
    FTP
}
