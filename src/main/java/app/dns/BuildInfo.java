/*
 * Holds compile-time build constants: the application id, release build type, empty flavor,
 * version code and name, and a false DEBUG flag.
 */
package app.dns;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildInfo {
  public static final String APPLICATION_ID = "com.example.android.dns";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.0.36";
  public static final boolean DEBUG = false;
}
