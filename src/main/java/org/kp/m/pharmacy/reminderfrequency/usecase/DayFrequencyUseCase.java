package org.kp.m.pharmacy.reminderfrequency.usecase;

import io.reactivex.Single;
public interface DayFrequencyUseCase {
    /**
     * Looks up the day frequency for the given id, returned as z.
     */
    Single getDayFrequency(String id);
}
