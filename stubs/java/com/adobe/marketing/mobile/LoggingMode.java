package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): SDK log levels.
 */
public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
