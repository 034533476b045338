package org.kp.consumer.android.ivvsharedlibrary;

/**
 * The library's build constants, as the Android build generates them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "org.kp.consumer.android.ivvsharedlibrary";
    public static final String BUILD_TYPE = "release";
}
