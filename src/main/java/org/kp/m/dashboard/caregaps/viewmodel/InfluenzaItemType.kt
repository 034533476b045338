/*
 * Enumerates four flu-shot item choices: schedule, find, already received, or declined.
 */
package org.kp.m.dashboard.caregaps.viewmodel

enum class InfluenzaItemType {
    SCHEDULE_FLUESHOT,
    FIND_FLUESHOT,
    RECEIVED_FLUESHOT,
    DONT_WANT_FLUESHOT
}
