/*
 * Callback that reports a named analytics event to its implementer.
 */
package org.kp.m.pharmacy.data.model;

public interface AnalyticsEventSender {
    void sendAnalyticsEvent(String eventName);
}
