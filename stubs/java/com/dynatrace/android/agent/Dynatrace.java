package com.dynatrace.android.agent;

import android.content.Context;
import android.webkit.WebView;
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder;

/**
 * Stand-in for the Dynatrace agent entry point (not served): keeps the start-up configuration and
 * the user tag, hands out actions and request timings that report nothing.
 */
public final class Dynatrace {
    private static volatile DynatraceConfigurationBuilder.Configuration configuration;
    private static volatile String userTag;

    private Dynatrace() {
    }

    public static void startup(Context context, DynatraceConfigurationBuilder.Configuration config) {
        configuration = config;
    }

    public static DTXAction enterAction(String actionName) {
        return new DTXAction();
    }

    public static void identifyUser(String user) {
        userTag = user;
    }

    /** Empty: with no agent capturing, no request gets a tag. */
    public static String getRequestTag() {
        return "";
    }

    public static String getRequestTagHeader() {
        return "x-dynatrace";
    }

    public static WebRequestTiming getWebRequestTiming(String requestTag) {
        return new WebRequestTiming(requestTag);
    }

    public static void instrumentWebView(WebView webView) {
    }

    public static void restoreCookies() {
    }
}
