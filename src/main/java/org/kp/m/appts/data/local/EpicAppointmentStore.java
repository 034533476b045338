package org.kp.m.appts.data.local;

import io.reactivex.z;

import java.util.List;

import org.kp.m.appts.epicappointmentlist.AppointmentEpic;
import org.kp.mobile.core.DataResult;

public interface EpicAppointmentStore {
    DataResult getUpcomingAppointments();

    /**
     * Accepts a list of any AppointmentEpic subtype, such as a merged list.
     */
    z clearApptsAndWriteApptsIntoDb(List<? extends AppointmentEpic> mergedEpicAppts);

}
