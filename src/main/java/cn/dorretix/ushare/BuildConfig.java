package cn.dorretix.ushare;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.dorretix.ushare";
  public static final String BUILD_TYPE = "release";
  public static final String WX_ID = "YOUR_WX_APP_ID";
  public static final String WX_MINI_ID = "YOUR_WX_MINI_PROGRAM_ID";
  public static final String WX_KEY = "YOUR_WX_APP_KEY";
  public static final String QQ_ID = "YOUR_QQ_APP_ID";
  public static final String QQ_KEY = "YOUR_QQ_APP_KEY";
  public static final String WEIBO_KEY = "YOUR_WEIBO_APP_KEY";
  public static final String WEIBO_SECRET = "YOUR_WEIBO_APP_SECRET";
  public static final boolean ENABLE_LOG = false;
}
