/*
 * Wraps the incoming rx-schedule links, as the first argument, together with the held local
 * schedules in one ReminderActiveRxMapping.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal

class ToReminderMappingData(
    private val scheduleLocalModelList: List<ScheduleLocal>
) : (List<RxScheduleLink>) -> ReminderActiveRxMapping {
    override fun invoke(it: List<RxScheduleLink>) = ReminderActiveRxMapping(it, scheduleLocalModelList)
}
