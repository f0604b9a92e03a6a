package com.dorrora.bbcloud.common_res;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.dorrora.bbcloud.common_res";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "huawei";

  public static final String HostUrl = "https://cloud-service.example";

  public static final boolean Domestic = false;
}
