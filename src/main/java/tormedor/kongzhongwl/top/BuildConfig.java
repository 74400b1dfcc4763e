package tormedor.kongzhongwl.top;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tormedor.kongzhongwl.top";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean IsDebug = false;
  public static final String ROOT_URL = "http://203.0.113.10:8022/";
  public static final String WEB_URL = "http://test.web.example/";
}
