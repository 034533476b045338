/*
 * Declares a reactive contract: saving one PastAppointmentTimestampModel yields a Completable, and
 * reading by user GUID yields an untyped Single.
 */
package org.kp.m.dashboard.repository.local;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel;

public interface AppointmentsTimestampDao {
    Completable insertAppointmentsTimestamp(PastAppointmentTimestampModel pastAppointmentTimestampModel);

    Single getAllAppointmentsTimestamp(String userGuid);
}
