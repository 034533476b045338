/*
 * Declares RxJava Single lookups of a schedule with its RxScheduleLink and
 * RttScheduleUserPreference lists, a preference listing, and an update of a user action.
 */
package org.kp.m.remindertotakeprovider.usecase;

import io.reactivex.Single;

import java.util.List;

import kotlin.Triple;

import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference;
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink;
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal;

public interface ReminderToTakeUseCase {
    /**
     * Combines three results into one Triple, so a caller gets the schedule, its links and its
     * preferences in a single emission.
     */
    Single<Triple<ScheduleLocal, List<RxScheduleLink>, List<RttScheduleUserPreference>>> getRTTScheduleAndMappingData(String scheduleKey, String mappingKey);

    Single<List<RttScheduleUserPreference>> getRTTForSchedule();

    Single<Object> updateUserAction(String id, String action, String value);
}
