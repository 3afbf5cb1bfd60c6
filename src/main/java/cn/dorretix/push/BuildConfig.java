package cn.dorretix.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.dorretix.push";
  public static final String BUILD_TYPE = "release";
  public static final String UPUSH_KEY = "YOUR_UPUSH_APP_KEY";
  public static final String UPUSH_SECRET = "YOUR_UPUSH_APP_SECRET";
  public static final String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
  public static final String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";
  public static final String OPPO_ID = "YOUR_OPPO_APP_ID";
  public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
}
