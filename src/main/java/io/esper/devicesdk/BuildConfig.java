package io.esper.devicesdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.esper.devicesdk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20017787;
  public static final String VERSION_NAME = "v2.1.7787";
  public static final int TESSARION = 1;
  public static final int TESSARION_MR1 = 2;
  public static final int TESSARION_MR10 = 11;
  public static final int TESSARION_MR11 = 12;
  public static final int TESSARION_MR12 = 13;
  public static final int TESSARION_MR2 = 3;
  public static final int TESSARION_MR3 = 4;
  public static final int TESSARION_MR4 = 5;
  public static final int TESSARION_MR5 = 6;
  public static final int TESSARION_MR6 = 7;
  public static final int TESSARION_MR7 = 8;
  public static final int TESSARION_MR8 = 9;
  public static final int TESSARION_MR9 = 10;
  public static final int SUNFYRE = 14;
  public static final int SUNFYRE_V2 = 15;
  public static final int SUNFYRE_V3 = 16;
  public static final int SUNFYRE_V4 = 17;
  public static final int SUNFYRE_V5 = 18;
  public static final int SUNFYRE_V6 = 19;
  public static final int SUNFYRE_V7 = 20;
  public static final int SUNFYRE_V8 = 21;
  public static final String BUILD_EPOCH_TIMESTAMP = "1660726130839";
  public static final String GIT_SHA = "3c3194b0e";
  public static final String BUILD_DATE = "Wed Aug 17 08:48:50 GMT 2022";
}
