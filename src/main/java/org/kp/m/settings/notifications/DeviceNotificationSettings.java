/*
 * Abstracts a single question: whether notifications are allowed at the device level.
 */
package org.kp.m.settings.notifications;

public interface DeviceNotificationSettings {
    boolean isDeviceLevelNotificationEnabled();
}
