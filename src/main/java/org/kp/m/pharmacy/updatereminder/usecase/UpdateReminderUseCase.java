package org.kp.m.pharmacy.updatereminder.usecase;

import io.reactivex.Single;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public interface UpdateReminderUseCase {

    Single getScheduleByScheduleId(String scheduleId);

    Single updateSchedule(PrescriptionDetails prescriptionDetail, SchedulesDetails schedulesDetails);

    /**
     * Both arguments are Strings, so their order is not checked by the compiler.
     */
    Single doesScheduleWithSameTimeExists(String timing, String fulltime);

}
