package cn.dorretix.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.dorretix.login";
  public static final String BUILD_TYPE = "release";
  public static final String TCAPTCHA_ID = "YOUR_TCAPTCHA_APP_ID";
  public static final boolean IS_DEV_ENV = false;
}
