/*
 * Names which switch a check-mark settings row controls; it currently holds only arrival
 * notifications.
 */
package org.kp.m.dashboard.profilesettings.landingpage.uimodels

enum class SwitchType {
    ARRIVAL_NOTIFICATION
}
