package org.kp.m.pharmacy.prescriptiondetails.usecase;

import io.reactivex.z;

import java.util.HashMap;
import java.util.List;

import kotlin.l;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.data.model.PrescriptionItem;
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse;
import org.kp.m.pharmacy.prescriptiondetails.usecase.models.RxDetailModel;
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent;
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder;

/**
 * Use-case contract behind prescription details: cart, auto refill, reminders, transfer history
 * and department lookups.
 */
public interface PrescriptionDetailsUseCase {
    z startTrailClaimsInitCallIfRequired();

    String getPhoneNumber();

    PrescriptionDialogEvent manageCart(boolean addToCart, PrescriptionDetails prescriptionDetails);

    RxDetailModel getRxDetailModel(PrescriptionDetails prescriptionDetails);

    /**
     * Takes the state from before the user toggled, not the requested state, so callers must pass
     * the pre-toggle value.
     */
    z setAutoRefillEnrollmentStatus(PrescriptionDetails prescriptionDetails, boolean isAutoRefillOnBeforeUserToggle);

    FacilityDetails findDepartment(String departmentId);

    l getTrackingInformationForPrescription(PrescriptionDetails prescription);

    boolean isPickupOnlyBadgeVisible(PrescriptionDetails prescription);

    void clearInitialAutoRefillStatus();

    /**
     * Wildcard lists accept a list of any PrescriptionDetails subtype without first copying it
     * into a new list.
     */
    z setAutoRefillEnrollmentStatusOfMultipleRx(List<? extends PrescriptionDetails> prescriptionDetails, boolean isAutoRefillEnrolled);

    z updateAutoRefillEnrollmentStatusInLocalDb(String rxNumber, boolean isAutoRefillEnrolled);

    /**
     * The result is typed List<PrescriptionDetails> whatever the element subtype of the input
     * list.
     */
    List<PrescriptionDetails> fillRecentRxTransferData(List<? extends PrescriptionDetails> prescriptionDetailList, RxTransferHistoryResponse rxTransferHistoryResponse);

    /**
     * Returns a boxed Boolean, so unboxing the result without a null check can throw
     * NullPointerException.
     */
    Boolean getInitialAutoRefillStatus(String rxNumber);

    z getRxTransferHistoryData(List<? extends PrescriptionDetails> prescriptionDetails);

    List<PrescriptionItem> getShoppingCartList();

    z getAutoRefillStatusList();

    String getDrugEncyclopediaUrl(PrescriptionDetails refillPrescription);

    boolean getCartStatusForSelectedRxNumber(PrescriptionDetails prescriptionDetails);

    boolean isPrescriptionEligibleForAutoRefill(PrescriptionDetails refillPrescription);

    z getPrescriptionRefillReminderAndReminderToTakeData(PrescriptionDetails rxDetail, String alarmPayloadCallToDuplicateDetailsFeature);

    z isEntitledForAFCCostNPMOO();

    z getPrescriptionDetails(String prescriptionId);

    boolean checkRTTChannelIsOptedIn();

    void setRTTBannerStatus();

    z fetchRTTSchedules();

    z updateReminderToTakeRxLevelStatus(PrescriptionDetails rxDetailModel, boolean isReminderOnRxLevel, Reminder schedule);

    z updateRefillReminderEnrollment(PrescriptionDetails rxDetailModel, boolean isReminderActive);

    HashMap<String, String> getAddToCartButtonClickAnalyticsData(String getString, PrescriptionDetails rxDetailModel, String phoneNumber);

    boolean isReminderToTakeNotificationEnabled();

    boolean isRemindersToTakeEnabled();
}
