/*
 * Contract for the review-and-book step: it keeps the AppointmentData being booked, fetches the
 * user's contact methods and a cost estimate, and confirms the booking. The three remote
 * operations return RxJava Singles wrapping a DataResult, so each result is delivered only when a
 * caller subscribes.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase;

import io.reactivex.Single;
import java.util.List;
import org.kp.mobile.core.DataResult;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.BookAppointmentResponse;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostCoverageResponse;

import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.OldAppointmentRequestData;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.ContactMethod;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public interface ReviewAndBookUseCase {
    AppointmentData getAppointmentData();

    void setAppointmentData(AppointmentData appointmentData);

    /**
     * The check is keyed by user id, so the answer can differ from one user to another.
     */
    boolean isCostAndEstimateFeatureFlagEnabled(String userId);

    Single<DataResult<List<ContactMethod>>> getContactMethod(String userId);

    Single<DataResult<CostCoverageResponse>> getCostEstimateApi(String specialty, String visitTypeId);

    /**
     * The appointment data is passed in explicitly, alongside the relationship id, free-text
     * notes, the old appointment request data and a confidentiality flag.
     */
    Single<DataResult<BookAppointmentResponse>> confirmAppointment(String relId, AppointmentData appointmentData,
                         String appointmentNotes, OldAppointmentRequestData oldAppointmentRequestData,
                         boolean isConfidential);

    /**
     * Chooses one entry from a list of contact methods; it returns directly rather than through a
     * Single like the fetch methods.
     */
    ContactMethod getPreferredMethod(List<ContactMethod> contactMethods);
}
