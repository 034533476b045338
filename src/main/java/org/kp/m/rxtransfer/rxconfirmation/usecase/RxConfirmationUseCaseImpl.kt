/*
 * Supplies the data and decisions behind the prescription transfer confirmation screen.
 * Notification wording is built in two steps: the AEM content is fetched first, then the
 * confirmation section held in the local repository is read and handed to the notification
 * settings provider. The prescriptions shown come from the current transfer session or, for the
 * recent-transfers path, from cached transfer history. A refill option maps to a day count that
 * gives today's date and an eligible date. Banner checks, turning on pharmacy notifications and
 * clearing cached data all go through the injected repositories and use cases.
 */
package org.kp.m.rxtransfer.rxconfirmation.usecase

import io.reactivex.Single
import java.time.format.DateTimeFormatter
import okhttp3.internal.toLongOrDefault
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.skipWeekends
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.notificationsettingsprovider.usecase.model.NotificationPreferenceTextData
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.landingscreen.usecase.RxTransferLandingUseCase
import org.kp.m.rxtransfer.repository.local.RxTransferLocalRepository
import org.kp.m.rxtransfer.repository.remote.responsemodel.RxConfirmationScreen

class RxConfirmationUseCaseImpl(
    private val entitlementsManager: EntitlementRepository,
    private val rxTransferFormSingleton: RxTransferSession,
    private val rxTransferLocalRepository: RxTransferLocalRepository,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val rxTransferLandingScreenUseCase: RxTransferLandingUseCase,
    private val settingsManager: AppSettingsStore,
    private val pharmacyLocalRepository: PharmacyCache
) : RxConfirmationUseCase {

    /**
     * Keys are the selected refill interval positions; any position not listed falls back to 0
     * days in getFormattedDatePair.
     */
    companion object {
        // Number of days (weekends skipped) added for each selected option
        private val daysByOption = hashMapOf(
            1 to 4L,
            2 to 7L,
            3 to 14L,
            4 to 15L
        )
    }

    override fun getNotificationPreferenceTextMessage(): Single<DataResult<*>> {
        // A failed fetch still completes the Single normally, emitting a DataResult.Error with
        // NO_CONTENT rather than an error signal, so subscribers must check the result type.
        return rxTransferLandingScreenUseCase.fetchRxTransferAemContent().flatMap { result ->
            if (result is DataResult.Success)
                buildNotificationPreferenceText()
            else
                Single.create {
                    it.onSuccess(
                        DataResult.Error(
                            RemoteApiException(
                                RemoteApiError.NO_CONTENT
                            )
                        )
                    )
                }
        }
    }

    private fun buildNotificationPreferenceText(): Single<DataResult<*>> {
        // Reads from the local repository rather than from the fetch result, so the text depends
        // on what that repository holds once the fetch has finished; a missing screen or section
        // leaves every field below to getValidAemContent with null.
        val rxConfirmationData = getRxConfirmationAemContent()?.whatToExpect

        val rxTransferBuyOnEmailAda = AemContentHelper.getValidAemContent(rxConfirmationData?.textTitleADA)
        val rxTransferBuyOnEmail = AemContentHelper.getValidAemContent(rxConfirmationData?.textTitle)

        val emailAda = AemContentHelper.getValidAemContent(rxConfirmationData?.emailTitleADA)
        val emailTitle = AemContentHelper.getValidAemContent(rxConfirmationData?.emailTitle)

        val pushAda = AemContentHelper.getValidAemContent(rxConfirmationData?.pushTitleADA)
        val pushTitle = AemContentHelper.getValidAemContent(rxConfirmationData?.pushTitle)

        val rxTransferBuyOnTextAda =
            AemContentHelper.getValidAemContent(rxConfirmationData?.textAtTitle)
        val rxTransferBuyOnText =
            AemContentHelper.getValidAemContent(rxConfirmationData?.textAtTitleADA)

        val data = NotificationPreferenceTextData(
            emailTitle,
            emailAda,
            rxTransferBuyOnTextAda,
            rxTransferBuyOnText,
            pushTitle,
            pushAda,
            rxTransferBuyOnEmail,
            rxTransferBuyOnEmailAda
        )
        // Only the first element of the provider's successful pair is passed on. Any non-success
        // result is replaced by a generic IllegalStateException error.
        return notificationSettingsProviderUseCase.getNotificationPreferenceText(
            NotificationPreferenceType.NEW_PRESCRIPTION_ALERT,
            data
        ).map {
            if (it is DataResult.Success)
                DataResult.Success(it.data.first)
            else
                DataResult.Error(IllegalStateException("Error in getting preference text"))
        }
    }

    override fun getRxConfirmationAemContent(): RxConfirmationScreen? {
        return rxTransferLocalRepository.getAemContent()?.pharmacyRxTransferContent?.confirmationScreen
    }

    override fun getPrescriptionSectionData(
        isComingFromTransferRecentRx: Boolean,
        recentlyTransferredMessageIds: String
    ) =
        if (!isComingFromTransferRecentRx) {
            // When not coming from recent transfers, the list is whatever the current transfer
            // session holds.
            rxTransferFormSingleton.rxTransferPrescriptionList
        } else {
            val rxTransferHistoryResponse = pharmacyLocalRepository.rxTransferHistoryResponse
            // Null cached history gives an empty list rather than null.
            rxTransferHistoryResponse?.let { rxTransferHistoryListResponse ->
                rxTransferHistoryListResponse.rxList.map {
                    // History entries lack some session fields, so empty strings, an empty pair
                    // and 0 are passed in their place.
                    RxTransferPrescriptionModel(
                        it.rxName,
                        it.rxNumber,
                        it.strength,
                        it.directions,
                        Pair("", ""),
                        "",
                        it.pharmacyInfoTransferFrom,
                        "",
                        "",
                        0,
                        it.requestedOn,
                        it.availableToOrderDate,
                        rxTransferHistoryListResponse.rxTransferTimeFrame.toLongOrDefault(-1L),
                        recentlyTransferredMessageIds.split(Regex("\\D+")).contains(
                            it.messageID.toString()
                        )
                    )
                }
            } ?: listOf()
        }

    override fun getEntitlementForMedicationList(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_MEDICATION_LIST)

    override fun getFormattedDatePair(selectedRefillIntervalPosition: Int): Triple<String, String, Long> {
        // Example: position 2 gives 7 days, while position 0 or 9 gives 0, so the eligible date is
        // computed from today with no days added.
        val daysIndex = daysByOption.getOrElse(selectedRefillIntervalPosition) { 0L }
        val today = RelativeDates.now
        val eligibleDate = today.skipWeekends(daysIndex)
        val dateFormat =
            DateTimeFormatter.ofPattern(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.text)
        val todayDate = today.format(dateFormat)
        val eligibleDateString = eligibleDate.format(dateFormat)
        // Returns today's date, the eligible date (both MM/DD/YYYY with slashes) and the day count
        // used.
        return Triple(todayDate, eligibleDateString, daysIndex)
    }

    /**
     * The banner shows only for a user who is not a teen, when the stored preference API status is
     * true and pharmacy notifications are enabled for neither push nor SMS.
     */
    override fun shouldShowPharmacyNotificationBanner(): Boolean =
        !notificationSettingsProviderUseCase.isLoggedInUserATeen() &&
                settingsManager.preferenceApiStatus() &&
                !notificationSettingsProviderUseCase.pharmacyNotificationsEnabledForPushOrSms()

    override fun shouldShowNotificationBannerInRecentRxRequests(): Boolean =
        notificationSettingsProviderUseCase.shouldShowNotificationBanner()

    override fun setPharmacyReminderDismissedDateAndCount() =
        notificationSettingsProviderUseCase.setPharmacyReminderDismissedDateAndCount()

    override fun turnOnPharmacyPushPreferences(isComingFromRecentRx: Boolean): Single<DataResult<Unit>> {
        // The label passed on tells the provider which screen turned notifications on.
        val source = if (isComingFromRecentRx) "Recent Rx Transfers" else "Rx transfer confirmation"
        return notificationSettingsProviderUseCase.turnOnPharmacyNotifications(source)
    }

    override fun clearRxData() {
        rxTransferLocalRepository.clearRxData()
    }

    override fun clearRecentRxCacheIfRequired(isComingFromRecentRx: Boolean) {
        // Transfer history is reset only outside the recent-transfers path, so that path keeps the
        // cached history it reads in getPrescriptionSectionData.
        if (!isComingFromRecentRx) {
            pharmacyLocalRepository.resetRxTransferHistoryData()
        }
    }
}
