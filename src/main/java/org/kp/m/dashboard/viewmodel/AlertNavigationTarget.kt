/*
 * Maps each alert navigation target to an app deep-link URI string held in type.
 */
package org.kp.m.dashboard.viewmodel

enum class AlertNavigationTarget(val type: String) {
    EVIST("org.kp.m://evisits"),
    APPOINTMENT_CENTER("org.kp.m://createappointment"),
    CWD("org.kp.m://chatwithdoctor")
}
