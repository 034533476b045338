/*
 * Drives the pharmacy notification take-over screen: it holds the view state, sends one-shot
 * navigation events, records analytics and writes audit logs. initData must run first, because it
 * sets the button text, the sub-header flag, the previous screen name and the section list that
 * later calls read. The turn-on path runs createDeviceAppProfile, which on success chains into
 * savePushPreference, and both report through handleError into logTurnOnResult. The remind-me and
 * close paths store the closing date, may bump the closed count and then navigate, showing a snack
 * bar only when the previous screen is the landing screen.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel

import androidx.annotation.StringRes
import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCase
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverItemStates
import org.kp.m.network.RemoteApiException

class NotificationTakeOverViewModel(
    private val notificationTakeOverUseCase: NotificationTakeOverUseCase,
    private val auditLoggerUseCase: AuditLoggerUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<NotificationTakeOverViewState, NotificationTakeOverEvent>() {
    /**
     * The screen starts with loading off, the sub header shown and no previous screen. Until
     * initData sets a screen name, logTurnOnResult writes no audit entry.
     */
    init {
        mutableViewState.value = NotificationTakeOverViewState(
            isLoading = false,
            subHeaderVisibility = true,
            previousScreenName = null
        )
    }

    companion object {
        /**
         * This value is compared against to decide on snack-bar navigation, and it is also the
         * screen name inserted into the audit messages.
         */
        private const val SCREENNAME_LANDING_SCRREN = "Pharmacy L1"
        private const val SCREENNAME_INNER_DOOR = "Inner Door"
        private const val uniqueEventId: String = "RX_TURN_ON_NTFCN_ONE_TAP"
        private const val activityGroup: String = "Mobile Profile and Preferences"
        private const val activityName: String = "Kp Mobile Bff Pnp"
        private const val auditMessageSuccessNoExcep: String =
            "Member successfully turned on pharmacy push notifications (new Rx, refill reminders, order updates, pickup reminders) from the %s screen."
        /**
         * The first %s takes the previous screen name and the second takes the text built by
         * handleError, which is empty when no exception is known.
         */
        private const val auditMessageFailure: String =
            "Member attempted to turn on pharmacy push notifications (new Rx, refill reminders, order updates, pickup reminders) from the %s screen but there was a failure in saving the member's preferences. Exception: %s"
        private const val auditFailureCode: String = "UPDATE_FAILED"
    }


    /**
     * Each record method picks its analytics label by subHeaderVisibility: true gives the home
     * screen label, while false or a missing state gives the pharmacy prescriptions label.
     */
    fun recordCloseClick() {
        if (viewState.value?.subHeaderVisibility == true) {
            analyticsManager.recordClickEvent("homescreen:homescreen:rx takeover banner:close")
        } else {
            analyticsManager.recordClickEvent("Pharmacy:Prescriptions:rx takeover banner:close")
        }
    }

    fun recordRemindMeClick() {
        // For example, after initData with R.string.no_thanks the sub header is hidden, so this
        // records the "no thanks" label.
        if (viewState.value?.subHeaderVisibility == true) {
            analyticsManager.recordClickEvent("homescreen:homescreen:rx takeover banner:remind me in 30 days")
        } else {
            analyticsManager.recordClickEvent("Pharmacy:Prescriptions:rx takeover banner:no thanks")
        }
    }

    fun recordTurnOnClick() {
        if (viewState.value?.subHeaderVisibility == true) {
            analyticsManager.recordClickEvent("homescreen:homescreen:rx takeover banner:turn on notifications")
        } else {
            analyticsManager.recordClickEvent("Pharmacy:Prescriptions:rx takeover banner:turn on pharmacy notifications")
        }
    }

    fun recordScreenView() {
        // This is called at the end of initData, so the label reflects the sub-header setting that
        // initData just chose.
        if (viewState.value?.subHeaderVisibility == true) {
            analyticsManager.recordScreenView("homescreen", "homescreen:rx takeover banner")
        } else {
            analyticsManager.recordScreenView("Pharmacy:Prescriptions", "rx takeover banner")
        }
    }

    /**
     * Creates the device app profile and, on success, saves the push preference.
     */
    fun createDeviceAppProfile() {
        // The tap is recorded before the request is made, so it is counted even when the profile
        // call fails.
        recordTurnOnClick()
        disposables.add(notificationTakeOverUseCase.createDeviceAppProfile().iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Loading is switched on as soon as subscription starts, before any result
                // arrives.
                mutableViewState.value =
                    mutableViewState.value?.copy(isLoading = true)
            }.subscribe({
                when (it) {
                    is DataResult.Success, is DataResult.Partial -> {
                        // The preference save runs as its own subscription; it sets loading again
                        // and audits its own outcome, independently of the navigation below.
                        savePushPreference()
                        // Only when the sub header is shown does this path leave the screen at
                        // once and mark the notification as turned on; otherwise any navigation
                        // comes from savePushPreference.
                        if (mutableViewState.value?.subHeaderVisibility == true) {
                            mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateBack)
                            notificationTakeOverUseCase.setTakeOverNotificationTurnedOn(true)
                            mutableViewState.value = mutableViewState.value?.copy(false, showScreen = false)
                        }
                    }

                    else -> {
                        // Any result that is neither Success nor Partial is audited as a failure.
                        // Loading is then cleared and the screen moves to the landing screen.
                        handleError(false, it.extractException())
                        resetViewState()
                    }
                }
            }, { error ->
                handleError(false, error)
                resetViewState()
            })
        )
    }

    fun initData(@StringRes buttonText: Int, isInnerDoor: Boolean) {
        // The sub header shows for any button text other than R.string.no_thanks, and that flag
        // later selects analytics labels and controls the closed count. isInnerDoor true gives
        // "Inner Door" as the previous screen, and false gives "Pharmacy L1".
        mutableViewState.value = mutableViewState.value?.copy(
            buttonText = buttonText,
            subHeaderVisibility = buttonText != R.string.no_thanks,
            previousScreenName = getScreenNameFor(isInnerDoor = isInnerDoor),
            sectionList = NotificationTakeOverItemStates.getSectionList(buttonText)
        )
        recordScreenView()
    }

    /**
     * Saves the pharmacy push notification preference and logs the result.
     */
    fun savePushPreference() {
        disposables.add(notificationTakeOverUseCase.callPutPreferenceForPush().iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                mutableViewState.value =
                    mutableViewState.value?.copy(isLoading = true)
            }.subscribe({ batchResult ->
                mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                // The turned-on flag is stored as soon as any result arrives, before the outcome
                // is audited.
                notificationTakeOverUseCase.setTakeOverNotificationTurnedOn(true)
                // Only Success is audited as success; Partial is logged as a failure with an
                // empty exception message.
                handleError(batchResult is DataResult.Success, batchResult.extractException())
                // The snack-bar event carries false here, while the remind-me and close paths send
                // true. When the previous screen is the inner door, this path sends no event.
                if (mutableViewState.value?.previousScreenName == SCREENNAME_LANDING_SCRREN) {
                    mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateToLandingScreenWithSnackBar(false))
                }
            }, {
                // On a stream error the flag is not stored and no navigation event is sent; only
                // the failure is audited and loading is cleared.
                handleError(false, it)
                mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
            }))
    }

    fun onRemindMeButtonClicked() {
        // The closing date is stored first, then updateClosedCount runs, then analytics, and the
        // navigation event comes last. saveDateAndCloseTakeOverScreen follows the same steps with
        // a different analytics label.
        notificationTakeOverUseCase.setCurrentDateOnClosingNotificationTakeOverScreen()
        updateClosedCount()
        recordRemindMeClick()
        if (viewState.value?.previousScreenName == SCREENNAME_LANDING_SCRREN) {
            mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateToLandingScreenWithSnackBar(true))
        } else {
            mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateToLandingScreen)
        }
    }

    /**
     * Nothing is logged while previousScreenName is null, which is the case before initData.
     * Otherwise the message is formatted with the screen name, the logger call is subscribed, and
     * its disposable is added to disposables.
     */
    private fun logTurnOnResult(previousScreenName: String?, isSuccess: Boolean, exceptionMessage: String?) {
        previousScreenName?.let {
            disposables.add(
                if (isSuccess) {
                    auditLoggerUseCase.logSuccess(
                        uniqueEventId,
                        activityGroup,
                        activityName,
                        String.format(auditMessageSuccessNoExcep, previousScreenName)
                    ).subscribe()
                } else {
                    auditLoggerUseCase.logFailureWithFailureCode(
                        auditFailureCode,
                        uniqueEventId,
                        activityGroup,
                        activityName,
                        String.format(auditMessageFailure, previousScreenName, exceptionMessage)
                    ).subscribe()
                }
            )
        }
    }

    /**
     * Builds the error text for the given exception and logs the turn-on result.
     */
    private fun handleError(isSuccess: Boolean, exception: Throwable?) {
        // A RemoteApiException becomes its remote error, then ": ", then its HTTP status code. Any
        // other exception gives its message, and a null exception or a null message gives an empty
        // string.
        val errorString: String = if (exception is RemoteApiException) {
            "" + exception.remoteApiError + ": " + exception.remoteApiError.httpStatusCode
        } else {
            exception?.message ?: ""
        }
        // The screen name is read from the view state at the moment the result arrives, not when
        // the request started.
        logTurnOnResult(previousScreenName = viewState.value?.previousScreenName, isSuccess, errorString)
    }

    fun saveDateAndCloseTakeOverScreen() {
        notificationTakeOverUseCase.setCurrentDateOnClosingNotificationTakeOverScreen()
        updateClosedCount()
        recordCloseClick()
        if (viewState.value?.previousScreenName == SCREENNAME_LANDING_SCRREN) {
            mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateToLandingScreenWithSnackBar(true))
        } else {
            mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateToLandingScreen)
        }
    }

    /**
     * Both failure branches of createDeviceAppProfile share this reset.
     */
    private fun resetViewState() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(NotificationTakeOverEvent.NavigateToLandingScreen)
    }

    /**
     * Only DataResult.Error yields an exception here; Success, Partial and any other result give
     * null, which handleError turns into an empty message.
     */
    private fun DataResult<*>.extractException(): Throwable? = (this as? DataResult.Error)?.exception

    private fun getScreenNameFor(isInnerDoor: Boolean): String {
        return if (isInnerDoor) {
            SCREENNAME_INNER_DOOR
        } else {
            SCREENNAME_LANDING_SCRREN
        }
    }

    private fun updateClosedCount() {
        // The closing is only counted while the sub header is not shown.
        if (mutableViewState.value?.subHeaderVisibility != true) {
            notificationTakeOverUseCase.updateTakeOverScreenClosedCount()
        }
    }
}
