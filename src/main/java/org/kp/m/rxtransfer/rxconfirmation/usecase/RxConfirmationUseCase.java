/*
 * Declares what the rx confirmation screen needs: Single-based calls for push preferences and the
 * notification message, plus synchronous reads of content, prescription sections, dates and banner
 * flags, and calls that clear cached data.
 */
package org.kp.m.rxtransfer.rxconfirmation.usecase;

import io.reactivex.Single;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import org.kp.mobile.core.DataResult;
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel;
import org.kp.m.rxtransfer.repository.remote.responsemodel.RxConfirmationScreen;

public interface RxConfirmationUseCase {

    Single<DataResult<Unit>> turnOnPharmacyPushPreferences(boolean checkForPreferences);

    RxConfirmationScreen getRxConfirmationAemContent();

    List<RxTransferPrescriptionModel> getPrescriptionSectionData(boolean isFirstSection, String header);

    void clearRxData();

    void clearRecentRxCacheIfRequired(boolean requestedFromPharmacy);

    /**
     * Returns three values, two strings and a Long, derived from daysAgo.
     */
    Triple<String, String, Long> getFormattedDatePair(int daysAgo);

    boolean shouldShowPharmacyNotificationBanner();

    Single<DataResult<?>> getNotificationPreferenceTextMessage();

    void setPharmacyReminderDismissedDateAndCount();

    boolean getEntitlementForMedicationList();

    boolean shouldShowNotificationBannerInRecentRxRequests();
}
