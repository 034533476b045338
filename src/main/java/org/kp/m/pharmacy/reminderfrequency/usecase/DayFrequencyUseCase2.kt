/*
 * Loads a day-frequency record from the local reminder store by name and turns it into a
 * `FrequencyDays` for the screen. The DAO's `Single` result is mapped through a private mapper
 * that copies the id and day and always passes `true` as the third argument.
 */
package org.kp.m.pharmacy.reminderfrequency.usecase

import io.reactivex.functions.Function
import io.reactivex.Single
import javax.inject.Inject
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.model.DayFrequency

class DayFrequencyUseCase2 @Inject constructor(private val remindersToTakeProviderLocalRepository: ReminderToTakeDao) :
    DayFrequencyUseCase {
    private object FrequencyDaysMapper : Function<DayFrequency, FrequencyDays?> {
        override fun apply(it: DayFrequency): FrequencyDays = FrequencyDays(it.id, it.day, true)
    }

    override fun getDayFrequency(name: String): Single<FrequencyDays?> {
        return remindersToTakeProviderLocalRepository.getDayByName(name).map {
            // Only the first returned record is used; if the result is empty, `first()` throws and
            // the `Single` ends in an error instead of a value.
            FrequencyDaysMapper.apply(it.first())
        }
    }
}
