/*
 * Declares the booking call as an RxJava Single. A relId, the AppointmentData, separate notes
 * text, OldAppointmentRequestData and a confidentiality flag go in, and exactly one DataResult of
 * BookAppointmentResponse, or an error, comes out.
 */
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
    Single<DataResult<BookAppointmentResponse>> bookAppointment(String relId, AppointmentData appointment, String appointmentNotes,
                      OldAppointmentRequestData oldAppointmentRequestData, boolean isConfidential);
}
