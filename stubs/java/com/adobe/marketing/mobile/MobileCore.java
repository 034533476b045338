/*
 * Static fields, shared by every caller, hold the settings the getters return.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the core. Keeps the application, log level and configuration it is given; registration
 * completes at once; tracking and lifecycle calls send nothing.
 */
public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static final Map<String, Object> configuration = new HashMap<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    /**
     * Calls back at once with null, where the real SDK waits for registration to finish.
     */
    public static void registerExtensions(List<Class<?>> extensions, AdobeCallback<?> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static synchronized void configureWithAppID(String appId) {
        configuration.put("appId", appId);
    }

    public static synchronized void updateConfiguration(Map<String, Object> configMap) {
        if (configMap != null) {
            configuration.putAll(configMap);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }
}
