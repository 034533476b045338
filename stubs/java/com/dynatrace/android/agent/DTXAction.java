package com.dynatrace.android.agent;

/**
 * Stand-in for the Dynatrace user action (not served): reports are accepted and dropped.
 */
public class DTXAction {
    DTXAction() {
    }

    public void reportEvent(String eventName) {
    }

    public void reportValue(String valueName, String value) {
    }

    public void reportValue(String valueName, int value) {
    }

    public void reportValue(String valueName, long value) {
    }

    public void reportValue(String valueName, double value) {
    }

    public void reportError(String errorName, int errorCode) {
    }

    public void reportError(String errorName, Throwable throwable) {
    }

    public void leaveAction() {
    }
}
