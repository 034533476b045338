/*
 * Maps navigation targets to the type strings or in-app URIs that identify them, with a reverse
 * lookup.
 */
package org.kp.app

enum class NavigationType private constructor(val navigationType: String) {
    IN_APP("In_App"),
    WEB_VIEW("webview"),
    NATIVE("native"),
    EVISIT("org.kp.m://evisits"),
    APPOINTMENT("org.kp.m://createappointment"),
    CWD("org.kp.m://chatwithdoctor");

    companion object {

        @JvmStatic
        fun getValueOf(name: String): NavigationType? {
            // Exact, case-sensitive match on navigationType, not on the constant name; returns
            // null when nothing matches.
            val navigationTypes = NavigationType.values()
            for (type in navigationTypes) {
                if (type.navigationType == name) {
                    return type
                }
            }
            return null
        }
    }
}
