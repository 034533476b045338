package com.quantummetric.instrument;

/**
 * Stand-in for the QuantumMetric SDK (not served): told when the session cookie or user changes.
 */
public interface SessionCookieOnChangeListener {
    void onChange(String sessionCookie, String userId);
}
