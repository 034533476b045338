/*
 * Carries the text and optional content blocks for a COVID booster page, with flags that decide
 * which actions show and item types that tag each action.
 */
package org.kp.m.dashboard.caregaps.viewmodel.model

import org.kp.mobile.core.aem.AboutBooster
import org.kp.mobile.core.aem.ScheduleBooster
import org.kp.mobile.core.aem.ViewVaccinationRecord
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterItemType

/**
 * By default scheduling is visible and the vaccination record is hidden, so callers pass only the
 * flags that differ.
 */
data class CovidBoosterUiModel(
    val pageTitle: String,
    val header: String,
    val isScheduleBoosterVisible: Boolean = true,
    val scheduleBooster: ScheduleBooster?,
    val isViewVaccinationRecordVisible: Boolean = false,
    val viewVaccinationRecord: ViewVaccinationRecord?,
    val aboutBooster: AboutBooster?,
    val scheduleBoosterType: CovidBoosterItemType = CovidBoosterItemType.SCHEDULE_COVID_BOOSTER,
    val viewVaccinationRecordType: CovidBoosterItemType = CovidBoosterItemType.VIEW_VACCINATION_RECORD
)
