package org.kp.m.pharmacy.updatereminder.usecase;

import io.reactivex.z;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public interface UpdateReminderUseCase {

    z getScheduleByScheduleId(String scheduleId);

    z updateSchedule(PrescriptionDetails prescriptionDetail, SchedulesDetails schedulesDetails);

    /**
     * Both arguments are Strings, so their order is not checked by the compiler.
     */
    z doesScheduleWithSameTimeExists(String timing, String fulltime);

}
