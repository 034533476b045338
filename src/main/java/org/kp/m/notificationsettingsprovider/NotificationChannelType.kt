/*
 * Pairs each notification delivery channel with a type string; TEXT_MESSAGE, for instance, carries
 * "sms".
 */
package org.kp.m.notificationsettingsprovider

enum class NotificationChannelType(val type: String) {
    PUSH_NOTIFICATION("push"),
    EMAIL("email"),
    TEXT_MESSAGE("sms"),
    SECURE_MESSAGE("secure message"),
    POSTCARD("mail")
}
