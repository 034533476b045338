package org.kp.m.finddoctor.mycareteam.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.BookAppointmentResponse;
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.OldAppointmentRequestData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

/**
 * Provides Interface to access the Appointment Booking API
 */
public interface AppointmentBookingApi {
    /**
     * The server URL and auth header come in on each call instead of from stored session state.
     */
    Single<DataResult<BookAppointmentResponse>> bookAppointment(String apiServerUrl, AppointmentData appointment, String authHeader,
                      OldAppointmentRequestData deleteAppointment, boolean historical);
}
