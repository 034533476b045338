/*
 * Abstract class with no members, declaring no state or behavior of its own.
 */
package org.kp.m.fcm.view;

public abstract class PushNotificationBase {
}
