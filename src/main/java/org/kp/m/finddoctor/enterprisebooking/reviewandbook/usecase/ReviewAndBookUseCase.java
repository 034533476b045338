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
     * The check is keyed by entitlement id, so the answer can differ from one entitlement to
     * another.
     */
    boolean isCostAndEstimateFeatureFlagEnabled(String entitlementId);

    Single<DataResult<List<ContactMethod>>> getContactMethod(String memberId);

    Single<DataResult<CostCoverageResponse>> getCostEstimateApi(String costEstimateCallType, String appointmentMeetUid);

    /**
     * Takes the appointment data as an argument, separate from the value held through
     * setAppointmentData.
     */
    Single<DataResult<BookAppointmentResponse>> confirmAppointment(String memberMrn, AppointmentData appointmentData,
                         String visitTypeId, OldAppointmentRequestData oldAppointmentRequestData,
                         boolean forLoggedInUser);

    ContactMethod getPreferredMethod(List<ContactMethod> contactMethods);
}
