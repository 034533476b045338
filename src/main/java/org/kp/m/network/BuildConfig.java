package org.kp.m.network;

/**
 * The network module's build constants, as the Android build generates them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "org.kp.m.network";
    public static final String BUILD_TYPE = "release";
}
