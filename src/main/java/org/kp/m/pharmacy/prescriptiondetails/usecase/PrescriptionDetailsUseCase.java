/*
 * Declares the operations behind a prescription detail screen: cart changes, auto-refill
 * enrollment for one or many prescriptions, refill and take reminders, transfer history, facility
 * and tracking lookups, analytics data and feature flags. Calls returning Rx Singles mostly wrap
 * their result in DataResult. The rest return plain values synchronously.
 */
package org.kp.m.pharmacy.prescriptiondetails.usecase;

import io.reactivex.Single;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionRefillReminderData;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.data.model.PrescriptionItem;
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse;
import org.kp.m.pharmacy.prescriptiondetails.usecase.models.RxDetailModel;
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent;
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder;

public interface PrescriptionDetailsUseCase {
    Single<DataResult<?>> startTrailClaimsInitCallIfRequired();

    String getPhoneNumber();

    PrescriptionDialogEvent manageCart(boolean addToCart, PrescriptionDetails prescriptionDetails);

    RxDetailModel getRxDetailModel(PrescriptionDetails prescriptionDetails);

    Single<DataResult<?>> setAutoRefillEnrollmentStatus(PrescriptionDetails prescriptionDetails, boolean isAutoRefillOnBeforeUserToggle);

    FacilityDetails findDepartment(String departmentId);

    /**
     * Returns two strings together as a kotlin Pair, which callers read through first and second.
     */
    Pair<String, String> getTrackingInformationForPrescription(PrescriptionDetails prescription);

    boolean isPickupOnlyBadgeVisible(PrescriptionDetails prescription);

    void clearInitialAutoRefillStatus();

    /**
     * Returns a raw Single with no type argument, so subscribers receive untyped items and must
     * cast them themselves.
     */
    Single setAutoRefillEnrollmentStatusOfMultipleRx(List<? extends PrescriptionDetails> prescriptionDetails, boolean isAutoRefillEnrolled);

    Single<DataResult<?>> updateAutoRefillEnrollmentStatusInLocalDb(String rxNumber, boolean isAutoRefillEnrolled);

    /**
     * The wildcard parameter accepts lists of any PrescriptionDetails subtype, while the result is
     * typed as plain List<PrescriptionDetails>.
     */
    List<PrescriptionDetails> fillRecentRxTransferData(List<? extends PrescriptionDetails> prescriptionDetailList, RxTransferHistoryResponse rxTransferHistoryResponse);

    /**
     * The boxed Boolean return type allows null. Unboxing a null into a boolean throws
     * NullPointerException.
     */
    Boolean getInitialAutoRefillStatus(String rxNumber);

    Single<DataResult<RxTransferHistoryResponse>> getRxTransferHistoryData(List<? extends PrescriptionDetails> prescriptionDetails);

    List<PrescriptionItem> getShoppingCartList();

    Single<List<AutoRefillLocalModel>> getAutoRefillStatusList();

    String getDrugEncyclopediaUrl(PrescriptionDetails refillPrescription);

    boolean getCartStatusForSelectedRxNumber(PrescriptionDetails prescriptionDetails);

    boolean isPrescriptionEligibleForAutoRefill(PrescriptionDetails refillPrescription);

    /**
     * Takes a String payload alongside the prescription. The result wraps
     * PrescriptionRefillReminderData in DataResult.
     */
    Single<DataResult<PrescriptionRefillReminderData>> getPrescriptionRefillReminderAndReminderToTakeData(PrescriptionDetails rxDetail, String alarmPayloadCallToDuplicateDetailsFeature);

    Single<DataResult<Boolean>> isEntitledForAFCCostNPMOO();

    Single<PrescriptionDetails> getPrescriptionDetails(String prescriptionId);

    boolean checkRTTChannelIsOptedIn();

    void setRTTBannerStatus();

    Single<DataResult<?>> fetchRTTSchedules();

    Single<DataResult<?>> updateReminderToTakeRxLevelStatus(PrescriptionDetails rxDetailModel, boolean isReminderOnRxLevel, Reminder schedule);

    Single<DataResult<?>> updateRefillReminderEnrollment(PrescriptionDetails rxDetailModel, boolean isReminderActive);

    /**
     * Analytics values come back as a mutable HashMap from string keys to string values.
     */
    HashMap<String, String> getAddToCartButtonClickAnalyticsData(String getString, PrescriptionDetails rxDetailModel, String phoneNumber);

    boolean isReminderToTakeNotificationEnabled();

    boolean isRemindersToTakeEnabled();
}
