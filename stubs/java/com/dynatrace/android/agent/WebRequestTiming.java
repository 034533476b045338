package com.dynatrace.android.agent;

import java.net.MalformedURLException;

/**
 * Stand-in for the Dynatrace web request timing (not served): measures nothing.
 */
public class WebRequestTiming {
    private final String requestTag;

    WebRequestTiming(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void startWebRequestTiming() {
    }

    public void stopWebRequestTiming(String url, int respCode, String respPhrase) throws MalformedURLException {
    }
}
