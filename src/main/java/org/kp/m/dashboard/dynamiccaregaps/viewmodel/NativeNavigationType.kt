/*
 * Fixed deep-link strings that handleNativeDeepLinking compares exactly against an incoming URL.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

enum class NativeNavigationType(val type: String) {
    EVIST("org.kp.m://evisits"),
    APPOINTMENT_CENTER("org.kp.m://createappointment"),
    QUESTIONNAIRE("org.kp.m://questionnairelist");
}
