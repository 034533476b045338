/*
 * Enumerates two COVID booster actions: scheduling a booster and viewing the vaccination record.
 */
package org.kp.m.dashboard.caregaps.viewmodel

enum class CovidBoosterItemType {
    SCHEDULE_COVID_BOOSTER,
    VIEW_VACCINATION_RECORD
}
