/*
 * Contract for editing a reminder: it loads one schedule's details by id, saves edited details for
 * a prescription, and checks whether a schedule at the same time already exists.
 */
package org.kp.m.pharmacy.updatereminder.usecase;

import io.reactivex.Single;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public interface UpdateReminderUseCase {

    Single<SchedulesDetails> getScheduleByScheduleId(String scheduleId);

    Single<org.kp.mobile.core.DataResult<java.util.List<org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference>>> updateSchedule(PrescriptionDetails prescriptionDetail, SchedulesDetails schedulesDetails);

    Single<Boolean> doesScheduleWithSameTimeExists(String timing, String fulltime);

}
