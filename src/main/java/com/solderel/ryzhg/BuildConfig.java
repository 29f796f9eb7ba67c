package com.solderel.ryzhg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solderel.ryzhg.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_google";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "20";
}
