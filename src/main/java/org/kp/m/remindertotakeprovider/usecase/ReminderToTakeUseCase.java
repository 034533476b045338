package org.kp.m.remindertotakeprovider.usecase;

import io.reactivex.Single;
public interface ReminderToTakeUseCase {
    /**
     * Takes two keys: one for schedule data, one for mapping data.
     */
    Single getRTTScheduleAndMappingData(String scheduleKey, String mappingKey);

    Single getRTTForSchedule();

    Single updateUserAction(String id, String action, String value);
}
