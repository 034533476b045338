/*
 * Contract for loading, by id, a FrequencyDays model as an RxJava Single.
 */
package org.kp.m.pharmacy.reminderfrequency.usecase;

import io.reactivex.Single;
public interface DayFrequencyUseCase {
    Single<org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays> getDayFrequency(String id);
}
