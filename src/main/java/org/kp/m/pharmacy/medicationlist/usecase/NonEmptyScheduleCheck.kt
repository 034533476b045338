/*
 * Emits true when the schedule list has at least one entry, and false when it is empty.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal

object NonEmptyScheduleCheck : (List<ScheduleLocal>) -> Single<Boolean> {
    override fun invoke(schedules: List<ScheduleLocal>): Single<Boolean> = Single.just(schedules.isNotEmpty())
}
