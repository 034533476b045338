package org.kp.m.pharmacy.prescriptiondetails.usecase;

import io.reactivex.Single;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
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
    Single startTrailClaimsInitCallIfRequired();

    String getPhoneNumber();

    PrescriptionDialogEvent manageCart(boolean addToCart, PrescriptionDetails prescriptionDetails);

    RxDetailModel getRxDetailModel(PrescriptionDetails prescriptionDetails);

    /**
     * Takes the state from before the user toggled, not the requested state, so callers must pass
     * the pre-toggle value.
     */
    Single setAutoRefillEnrollmentStatus(PrescriptionDetails prescriptionDetails, boolean isAutoRefillOnBeforeUserToggle);

    FacilityDetails findDepartment(String departmentId);

    Pair getTrackingInformationForPrescription(PrescriptionDetails prescription);

    boolean isPickupOnlyBadgeVisible(PrescriptionDetails prescription);

    void clearInitialAutoRefillStatus();

    /**
     * Wildcard lists accept a list of any PrescriptionDetails subtype without first copying it
     * into a new list.
     */
    Single setAutoRefillEnrollmentStatusOfMultipleRx(List<? extends PrescriptionDetails> prescriptionDetails, boolean isAutoRefillEnrolled);

    Single updateAutoRefillEnrollmentStatusInLocalDb(String rxNumber, boolean isAutoRefillEnrolled);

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

    Single getRxTransferHistoryData(List<? extends PrescriptionDetails> prescriptionDetails);

    List<PrescriptionItem> getShoppingCartList();

    Single getAutoRefillStatusList();

    String getDrugEncyclopediaUrl(PrescriptionDetails refillPrescription);

    boolean getCartStatusForSelectedRxNumber(PrescriptionDetails prescriptionDetails);

    boolean isPrescriptionEligibleForAutoRefill(PrescriptionDetails refillPrescription);

    Single getPrescriptionRefillReminderAndReminderToTakeData(PrescriptionDetails rxDetail, String alarmPayloadCallToDuplicateDetailsFeature);

    Single isEntitledForAFCCostNPMOO();

    Single getPrescriptionDetails(String prescriptionId);

    boolean checkRTTChannelIsOptedIn();

    void setRTTBannerStatus();

    Single fetchRTTSchedules();

    Single updateReminderToTakeRxLevelStatus(PrescriptionDetails rxDetailModel, boolean isReminderOnRxLevel, Reminder schedule);

    Single updateRefillReminderEnrollment(PrescriptionDetails rxDetailModel, boolean isReminderActive);

    HashMap<String, String> getAddToCartButtonClickAnalyticsData(String getString, PrescriptionDetails rxDetailModel, String phoneNumber);

    boolean isReminderToTakeNotificationEnabled();

    boolean isRemindersToTakeEnabled();
}
