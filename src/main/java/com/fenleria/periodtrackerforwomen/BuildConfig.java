package com.fenleria.periodtrackerforwomen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenleria.periodtrackerforwomen";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "111.0";
  public static final int VERSION_CODE = 111;
}
