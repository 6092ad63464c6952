package com.nordetra.filecloud.utils;

/**
 * OkDownload's speed calculator, used for OSS downloads where okdownload's own type is imported
 * under the same name.
 */
public class SpeedCalculator extends com.liulishuo.okdownload.SpeedCalculator {
}
