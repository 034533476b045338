package com.brabevel.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.brabevel.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final String VERSION_NAME = "8.9.1";
  public static final boolean RECORDER_ENABLED = false;
  public static final boolean IS_ANIMATIONS_ENABLED = true;
  public static final String AVAILABLE_MODES = "";
}
