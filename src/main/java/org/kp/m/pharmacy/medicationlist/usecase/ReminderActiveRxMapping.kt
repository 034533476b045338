/*
 * Pairs reminder-to-take schedule links with schedules and tests one combination of the two.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal

data class ReminderActiveRxMapping(
    val rxDetailMappingList: List<RxScheduleLink>,
    val schedulesList: List<ScheduleLocal>
) {
    /**
     * True only when there are no rx links but at least one schedule; an empty schedule list
     * always gives false.
     */
    fun isRxMappingValid(): Boolean {
        return rxDetailMappingList.isEmpty() && schedulesList.isNotEmpty()
    }
}
