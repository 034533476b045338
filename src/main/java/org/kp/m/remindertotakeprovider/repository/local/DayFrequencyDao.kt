package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.DayFrequency

/**
 * Room DAO of the week days a reminder can be set for (table DayFrequency).
 */
interface DayFrequencyDao {
    fun insertDayFrequencyList(days: List<DayFrequency>): Completable

    fun getDayFrequencyLocalModelFromIDs(ids: List<String>): Single<List<DayFrequency>>

    fun getDayFrequencyLocalModeByName(name: String): Single<List<DayFrequency>>
}
