package org.kp.m.remindertotakeprovider.usecase;

import io.reactivex.z;

public interface ReminderToTakeUseCase {
    /**
     * Takes two keys: one for schedule data, one for mapping data.
     */
    z getRTTScheduleAndMappingData(String scheduleKey, String mappingKey);

    z getRTTForSchedule();

    z updateUserAction(String id, String action, String value);
}
