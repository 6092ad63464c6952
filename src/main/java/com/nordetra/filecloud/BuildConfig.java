package com.nordetra.filecloud;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nordetra.filecloud";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.24-Rc";
  public static final String TOTP_KEY = "YOUR_TOTP_KEY";
  public static final boolean LogMore = false;
}
