package org.kp.m.pharmacy.reminderfrequency.usecase;

import io.reactivex.z;

public interface DayFrequencyUseCase {
    /**
     * Looks up the day frequency for the given id, returned as z.
     */
    z getDayFrequency(String id);
}
