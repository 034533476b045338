/*
 * Pairs each status with one request string and one response string.
 */
package org.kp.m.notificationsettingsprovider

enum class StatusType(val requestStatus: String, val responseStatus: String) {
    CREATE("", "CREATE"),
    UPDATE("Active", "UPDATE"),
    DELETE("Delete", "DELETE"),
}
