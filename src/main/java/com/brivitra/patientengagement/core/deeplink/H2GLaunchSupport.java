package com.brivitra.patientengagement.core.deeplink;

/**
 * Decides whether a DeepLink should be launched with an H2G launch context, and whether that launch happens locally.
 */
public interface H2GLaunchSupport {
    /**
     * Whether H2G launch contexts are supported.
     * @return Whether H2G launch contexts are supported.
     */
    default boolean supportsH2GLaunchContext() { return false; }

    /**
     * Whether launches for an H2G launch context should happen locally (i.e. instead of launching the web
     * service).
     * @return Whether launches for an H2G launch context should happen locally.
     */
    default boolean launchesH2GContextLocally() { return false; }
}
