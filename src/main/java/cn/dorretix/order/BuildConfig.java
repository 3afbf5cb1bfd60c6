package cn.dorretix.order;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.dorretix.order";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEV_ENV = false;
}
