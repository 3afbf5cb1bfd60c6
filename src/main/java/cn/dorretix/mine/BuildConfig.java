package cn.dorretix.mine;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean IS_DEV_ENV = false;

  public static final String LIBRARY_PACKAGE_NAME = "cn.dorretix.mine";

  public static final String BUILD_TYPE = "release";
}
