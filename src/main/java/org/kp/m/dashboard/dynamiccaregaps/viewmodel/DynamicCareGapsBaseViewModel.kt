/*
 * Shared view-model logic for care-gap screens that turns taps on links and URLs into one-shot
 * navigation events on mutableViewEvents and forwards analytics calls to the analytics manager.
 * Before it emits a navigation event, it checks with the use case for a complete URL, kill
 * switches or entitlements. Before each launch it passes the return-back messages to the
 * subclass's setDialogMessage. launchMessageDialog later reads the subclass's message properties
 * to build a confirmation dialog. When a gate fails, it emits RefreshEvent and stores no messages.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * VS is the concrete screen's view-state type, and the event type is always DynamicCareGapsEvent.
 */
abstract class DynamicCareGapsBaseViewModel<VS : Any>(
    internal val dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
    private val logger: KaiserDeviceLog,
    internal val kpSessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<VS, DynamicCareGapsEvent>() {

    /**
     * launchMessageDialog reads these two values, and the appointment message takes priority over
     * this one.
     */
    abstract val returnBackMessage: String?
    abstract val returnBackAppointmentMessage: String?

    fun recordClickEventWithAttributes(
        event: String,
        attributes: Map<String, String?>
    ) {
        analyticsManager.recordEvent(event, attributes)
    }

    fun recordScreenView(primaryCategory: String, screenName: String) {
        analyticsManager.recordScreenView(primaryCategory, screenName)
    }

    fun recordScreenViewWithAttributes(
        screenName: String,
        attributes: Map<String, String?>
    ) {
        analyticsManager.recordScreenView((screenName), attributes)
    }

    abstract fun setDialogMessage(message: String?, deepLinkedAppointmentMessage: String?)

    abstract fun resetMessagesInViewState()

    /**
     * Builds the confirmation dialog from the passed message, or an empty string if it is null,
     * using the chosen primary button and a fixed secondary button.
     */
    protected fun showReturnBackDialog(message: String?, stringResource: Int, appointment: Boolean) {
        // Clears the stored messages first. The text to show is already held in the message
        // parameter, so the dialog does not lose it.
        resetMessagesInViewState()
        mutableViewEvents.value = SingleEvent(
            DynamicCareGapsEvent.LaunchConfirmationDialog(
                DynamicCareGapsDialogUIModel(
                    message = message.getNonNullableString(),
                    primaryButtonText = stringResource,
                    secondaryButtonText = R.string.dynamic_care_gaps_return_back_dialog_secondary_button_text,
                    isNCal = kpSessionManager.user.isNCalUser,
                    isAppointment = appointment
                )
            )
        )
    }

    fun launchQRCodeWebview(
        URL: String?,
        title: String?,
        returnBackMessage: String?,
        returnBackAppointmentMessage: String?
    ) {
        // If the use case returns null, runWhenNonNull logs the null. No messages are stored and
        // no event fires. Otherwise this inside the block is the completed URL.
        dynamicCareGapsListUseCase.getCompleteWebUrl(URL).runWhenNonNull {
            setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
            mutableViewEvents.value = SingleEvent(
                DynamicCareGapsEvent.LaunchPharmacyWebview(title.getNonNullableString(), this)
            )
        }
    }

    fun launchWebViewAfterUrlCheck(
        URL: String?,
        title: String?,
        returnBackMessage: String?,
        returnBackAppointmentMessage: String?
    ) {
        // This follows the same null handling as the QR-code launch, but it opens the generic web
        // view.
        dynamicCareGapsListUseCase.getCompleteWebUrl(URL).runWhenNonNull {
            setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
            mutableViewEvents.value = SingleEvent(
                DynamicCareGapsEvent.LaunchGenericWebView(title.getNonNullableString(), this)
            )
        }
    }

    fun launchInAppBrowserAfterUrlCheck(
        URL: String?,
        returnBackMessage: String?,
        returnBackAppointmentMessage: String?
    ) {
        // This one opens the in-app browser, and it passes only the completed URL with no title.
        dynamicCareGapsListUseCase.getCompleteWebUrl(URL).runWhenNonNull {
            setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
            mutableViewEvents.value = SingleEvent(DynamicCareGapsEvent.LaunchInAppBrowser(this))
        }
    }

    fun handleNativeDeepLinking(
        URL: String?,
        returnBackMessage: String?,
        returnBackAppointmentMessage: String?
    ) {
        return when (URL) {
            NativeNavigationType.EVIST.type -> {
                handleEVisitLink(returnBackMessage, returnBackAppointmentMessage)
            }
            NativeNavigationType.APPOINTMENT_CENTER.type -> {
                handleAppointmentCenterLink(returnBackMessage, returnBackAppointmentMessage)
            }
            NativeNavigationType.QUESTIONNAIRE.type -> {
                // The questionnaire is the only native link that launches without an entitlement
                // or kill check.
                setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
                mutableViewEvents.value = SingleEvent(
                    DynamicCareGapsEvent.LaunchQuestionnaire(kpSessionManager.user.guid)
                )
            }
            else -> logger.e(TAG, "No matching url found")
        }.getExhaustive
    }

    fun handleEVisitLink(returnBackMessage: String?, returnBackAppointmentMessage: String?) {
        // When eVisit is not enabled or not entitled, it emits RefreshEvent and stores no
        // messages.
        if (dynamicCareGapsListUseCase.isEVisitEnabledAndEntitled()) {
            setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
            mutableViewEvents.value = SingleEvent(
                DynamicCareGapsEvent.LaunchEvisit(
                    kpSessionManager.user.guid,
                    kpSessionManager.userSession.selfProxy.deploymentDescriptor,
                    E_VISIT_30
                )
            )
        } else {
            mutableViewEvents.value = SingleEvent(DynamicCareGapsEvent.RefreshEvent)
        }
    }

    // Picks the appointment flow from the kill switches, entitlements and the proxy type.
    fun handleAppointmentCenterLink(returnBackMessage: String?, returnBackAppointmentMessage: String?) {
        dynamicCareGapsListUseCase.run {
            when {
                // The kill check comes first, so a killed center refreshes even for a user who is
                // entitled.
                isScheduleApptOrAppointmentCenterKilled() -> {
                    mutableViewEvents.value = SingleEvent(DynamicCareGapsEvent.RefreshEvent)
                }
                // This branch must come before the plain entitlement branch, because otherwise an
                // entitled MULTIPLE_APPT proxy would take the single flow. For example, if the
                // proxy is entitled with type MULTIPLE_APPT and the multiple flow is killed, it
                // emits RefreshEvent and stores no message.
                isScheduleAppointmentEntitled() &&
                    kpSessionManager.userSession.selfProxy.type == MULTIPLE_APPT -> {
                    if (isMultipleAppointmentKilled()) {
                        mutableViewEvents.value = SingleEvent(DynamicCareGapsEvent.RefreshEvent)
                    } else {
                        setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
                        launchMultipleAppointmentFlow()
                    }
                }
                isScheduleAppointmentEntitled() -> {
                    setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
                    launchSingleAppointmentFlow()
                }
                // If none of the branches match, nothing is emitted and no message is stored.
                isEntitledToMakeAnAppointment() -> {
                    setDialogMessage(returnBackMessage, returnBackAppointmentMessage)
                    mutableViewEvents.value = SingleEvent(
                        DynamicCareGapsEvent.LaunchMakeAnAppointmentWebview(kpSessionManager.user.guid)
                    )
                }
            }
        }
    }

    protected fun launchSingleAppointmentFlow() {
        // It emits the regular-appointment event with the user's guid and the self proxy's
        // deployment descriptor.
        mutableViewEvents.value = SingleEvent(
            DynamicCareGapsEvent.LaunchKpathRegularApptWebview(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor
            )
        )
    }

    internal fun launchMultipleAppointmentFlow() {
        // This builds the same arguments as the single flow, and only the event type differs.
        mutableViewEvents.value = SingleEvent(
            DynamicCareGapsEvent.LaunchKpathMultipleApptWebview(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor
            )
        )
    }

    fun launchMessageDialog() {
        // The elvis operator tries the general message only when the appointment call yields null,
        // which sets isAppointment to false and uses the other primary button text.
        returnBackAppointmentMessage.runWhenKPNotBlank {
            showReturnBackDialog(
                this,
                R.string.dynamic_care_gaps_appointment_return_back_dialog_primary_button_text,
                true
            )
        } ?: returnBackMessage.runWhenKPNotBlank {
            showReturnBackDialog(
                this,
                R.string.dynamic_care_gaps_return_back_dialog_primary_button_text,
                false
            )
        }
    }

    fun launchWhenFeatureNotKilled(
        entitlementName: List<String>?,
        callback: () -> (Unit)
    ) {
        // When the use case reports the feature killed, it emits RefreshEvent instead of running
        // the callback.
        if (dynamicCareGapsListUseCase.isFeatureKilled(entitlementName)) {
            mutableViewEvents.value = SingleEvent(DynamicCareGapsEvent.RefreshEvent)
        } else {
            callback.invoke()
        }
    }

    // Runs the callback on a non-null value, otherwise logs it; returns the value either way.
    @VisibleForTesting
    fun <T : Any> T?.runWhenNonNull(callback: T.() -> (Unit)) = this.also { value ->
        value?.let {
            // The let block returns Unit, which is not null, so the elvis operator logs only when
            // the value is null.
            callback.invoke(it)
        } ?: logger.e(TAG, "Model is Null")
    }

    companion object {
        /**
         * This tag is used by every error log in this class.
         */
        private const val TAG = "App:DynamicCareGapsBaseViewModel"
        /**
         * Passed as the last argument of LaunchEvisit.
         */
        private const val E_VISIT_30 = "eVisit30"
        /**
         * Compared against the self proxy's type to choose the multiple-appointment flow.
         */
        private const val MULTIPLE_APPT = "MULTIPLE_APPT"
    }
}
