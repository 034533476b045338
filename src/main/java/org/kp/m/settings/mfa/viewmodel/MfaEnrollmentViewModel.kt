/*
 * Drives the two-factor enrollment screen: it loads page text and the user's enrollment state,
 * turns them into one list item for the view, and handles turning two-factor sign-in on and off.
 * On creation it requests the page text and enrollment together, and only when the text loads does
 * it go on to read the enrollment. Turning on, turning off and the initial load each show a
 * loading state first, then either rebuild the item from the returned enrollment or send a close,
 * refresh or error event. Later edits to the email address, phone number or preferences change the
 * cached enrollment in place and rebuild the same single item without a network call. The error
 * text and the item builder both read the page text, so it must have loaded before any of these
 * run.
 */
package org.kp.m.settings.mfa.viewmodel

import androidx.annotation.VisibleForTesting
import java.util.regex.Pattern
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.settings.mfa.repository.remote.responsemodel.AccountAndSecurityAEMData
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthentication
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthenticationEnrollment
import org.kp.m.settings.mfa.usecase.MfaUseCase
import org.kp.m.settings.mfa.view.itemstate.MfaItemStateMapper.mfaPrefNotChosen
import org.kp.m.settings.mfa.view.itemstate.MfaItemStateMapper.mfaPrefToDecide
import org.kp.m.settings.mfa.view.itemstate.MfaItemStateMapper.mfaTitleChooseEverytime
import org.kp.m.settings.stripOffAllFormatting

class MfaEnrollmentViewModel(
    val analyticsManager: AnalyticsManager2,
    val mfaEnrollmentUseCase: MfaUseCase, private val appFlow: AppFlow
) : BaseViewModel2<MfaViewState, MfaViewEvent>() {

    /**
     * Latest enrollment from the server or from local edits; set only by a successful enrollment
     * result or by the update methods below, so reading it before then throws.
     */
    lateinit var mfaEnrollmentResult: MfaEnrollment

    /**
     * Page text, set once the initial load succeeds; the item builder, the turn-off dialog and the
     * API error dialog all read it.
     */
    lateinit var screenAemContentData: TwoFactorAuthenticationEnrollment

    /**
     * When false, switching the toggle on only records analytics and makes no enrollment request.
     */
    var shouldMakeMfaCall: Boolean = true

    init {
        // The load starts before the screen-view event is recorded, so loading state is already
        // being set while the view model is built.
        makeInitialCalls()
        recordAnalyticScreenView("mfa")
    }

    fun onClickEditContactInfo() {
        analyticsManager.recordClickEvent("mfa:enrollment screen:edit contact information")
        mutableViewEvents.value = SingleEvent(MfaViewEvent.Dismissed)
    }

    fun onToggleChanged(isOn: Boolean) {
        recordToggleEvent(isOn)
        // Three outcomes: on with shouldMakeMfaCall true enrolls; on with it false does nothing
        // beyond the analytics above; off only asks for confirmation, and the actual removal
        // happens when disableMfa is called afterwards.
        if (isOn && shouldMakeMfaCall) {
            appFlow.recordFlow("2FA", "2FA", "Mfa Toggle clicked for enable")
            enableMfa()
        } else if (isOn.not()) {
            // Needs the page text from a successful initial load to fill the confirmation dialog.
            screenAemContentData.apply {
                mutableViewEvents.value =
                    SingleEvent(
                        MfaViewEvent.ShowDisableMfaAlertDialog(
                            turnOffMessage.title,
                            turnOffMessage.message,
                            turnOffMessage.okButton,
                            turnOffMessage.cancelButton
                        )
                    )
            }
            appFlow.recordFlow("2FA", "2FA", "Mfa Toggle clicked for disable")
            analyticsManager.recordClickEvent("2fa:enrollment screen popup")
        }
    }

    private fun recordToggleEvent(isOn: Boolean) {
        if (isOn) {
            analyticsManager.recordClickEvent("mfa:enrollment screen:toggle on 2fa")
        } else {
            analyticsManager.recordClickEvent("mfa:enrollment screen:toggle off 2fa")
        }
    }

    fun onClickedEditPref() {
        analyticsManager.recordClickEvent("mfa:enrollment screen:edit mfa preferences")
        // The preferences screen opens only when the use case reports the preference feature as
        // enabled, and it is given the current risk-adaptive flag.
        if (mfaEnrollmentUseCase.isTwoFaPrefEnabled()) {
            mutableViewEvents.value =
                SingleEvent(
                    MfaViewEvent.MfaTurnedOn(
                        mfaEnrollmentResult.mfaRiskAdaptive
                    )
                )
        }
    }

    fun setShouldMakeMfaCallValue(shouldMakeMfaCall: Boolean) {
        this.shouldMakeMfaCall = shouldMakeMfaCall
        // Clearing the flag counts as the user cancelling, so a cancel click event is recorded.
        if (!shouldMakeMfaCall) {
            recordCancelEvent()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun makeInitialCalls() {
        // The use case returns a pair: the first value is the page text and the second is the
        // enrollment.
        disposables.add(
            mfaEnrollmentUseCase.makeInitialCalls()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    showLoadingState()
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Account and security AEM content -> Started"
                    )
                }
                .subscribe({
                    // The enrollment is handled only after the page text is stored, because
                    // building the item reads screenAemContentData; a failed text result has
                    // already sent its error event and the enrollment is skipped.
                    if (handleAemContentResult(it.first as DataResult<AccountAndSecurityAEMData>)) {
                        appFlow.recordFlow(
                            "2FA",
                            "2FA",
                            "Api: Account and security AEM content -> Success"
                        )
                        handleEnrollmentResult(it.second as DataResult<MfaEnrollment>)
                    }
                }, {
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Account and security AEM content -> Failed"
                    )
                    handleInitialError(it)
                })
        )
    }

    /**
     * Returns true only on success; error and any other result both go through the initial-error
     * path, so the screen is closed or refreshed.
     */
    private fun handleAemContentResult(result: DataResult<AccountAndSecurityAEMData>): Boolean {
        return when (result) {
            is DataResult.Success -> {
                screenAemContentData = result.data.twoFactorAuthenticationEnrollment
                true
            }

            is DataResult.Error -> {
                handleInitialError(result.exception)
                false
            }

            else -> {
                handleInitialError(IllegalStateException("Unknown exception"))
                false
            }
        }.exhaustive
    }


    /**
     * Sends the cached email, phone and last successful authentication back to the server to
     * enroll.
     */
    private fun enableMfa() {
        disposables.add(
            mfaEnrollmentUseCase.postMfaEnrollment(
                mfaEnrollmentResult.emailAddress,
                mfaEnrollmentResult.phoneNumber,
                mfaEnrollmentResult.lastSuccessfulMFAuthenticated
            )
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    showLoadingState()
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Update MFA Details -> Started"
                    )
                }
                .subscribe({
                    handleEnrollmentResult(it)
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Update MFA Details -> Success"
                    )
                    // handleEnrollmentResult leaves isError false only on success, because both
                    // error paths go through clearLoadingState, which sets it to true; so the
                    // preferences screen opens only after a successful enrollment.
                    mutableViewState.value?.let {
                        if (it.isError.not()) {
                            if (mfaEnrollmentUseCase.isTwoFaPrefEnabled()) {
                                mutableViewEvents.value =
                                    SingleEvent(
                                        MfaViewEvent.MfaTurnedOn(
                                            mfaEnrollmentResult.mfaRiskAdaptive
                                        )
                                    )
                            }
                        }
                    }
                }, {
                    handleUpdateError(it)
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Update MFA Details -> Failed"
                    )
                })
        )
    }


    /**
     * Meant to run after the user confirms the dialog sent by onToggleChanged; the returned
     * enrollment rebuilds the item the same way as enabling.
     */
    fun disableMfa() {
        analyticsManager.recordClickEvent("2fa:enrollment screen:turn off")
        disposables.add(
            mfaEnrollmentUseCase.deleteMfaEnrollment()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    showLoadingState()
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Update MFA Details -> Started"
                    )
                }
                .subscribe({
                    handleEnrollmentResult((it as DataResult<MfaEnrollment>))
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Update MFA Details -> Success"
                    )
                }, {
                    appFlow.recordFlow(
                        "2FA",
                        "2FA",
                        "Api: Update MFA Details -> Failed"
                    )
                    handleUpdateError(it)
                })
        )
    }

    /**
     * On success the new enrollment replaces the cache and the section list becomes a single
     * rebuilt item; because this copies the current state, it relies on showLoadingState having
     * set a non-null state first.
     */
    private fun handleEnrollmentResult(result: DataResult<MfaEnrollment>) {
        when (result) {
            is DataResult.Success -> {
                mfaEnrollmentResult = result.data
                mutableViewState.value = mutableViewState.value?.copy(
                    isLoading = false,
                    isError = false,
                    sectionList = listOf(
                        buildItemState(
                            mfaEnrollmentResult,
                            screenAemContentData.twoFactorAuthentication,
                            result.data.phoneNumber,
                            result.data.emailAddress,
                            result.data.mfaEnrolled || result.data.mfaRiskAdaptive,
                        )
                    )
                )
            }
            is DataResult.Error -> {
                handleUpdateError(result.exception)
            }
            else -> Unit
        }
    }

    /**
     * On the initial load, a lost connection closes the screen and any other failure asks the view
     * to refresh.
     */
    private fun handleInitialError(exception: Throwable?) {
        clearLoadingState()
        if (isNoInternetError(exception)) {
            mutableViewEvents.value = SingleEvent(MfaViewEvent.Close)
        } else {
            mutableViewEvents.value = SingleEvent(MfaViewEvent.Refresh)
        }
    }

    /**
     * For updates, a lost connection also closes the screen; any other failure shows the error
     * dialog from the page text, so the screen stays open with its current item.
     */
    private fun handleUpdateError(exception: Throwable?) {
        clearLoadingState()
        if (isNoInternetError(exception)) mutableViewEvents.value = SingleEvent(MfaViewEvent.Close)
        else {
            screenAemContentData.apply {
                mutableViewEvents.value =
                    SingleEvent(
                        MfaViewEvent.ShowApiError(
                            errorMessage.title,
                            errorMessage.message,
                            errorMessage.okButton
                        )
                    )
            }
        }
    }

    /**
     * A null exception or any exception other than a RemoteApiException with NO_INTERNET counts as
     * a general error.
     */
    private fun isNoInternetError(exception: Throwable?): Boolean {
        return exception != null && exception is RemoteApiException &&
            exception.remoteApiError == RemoteApiError.NO_INTERNET
    }

    /**
     * Always builds the item as enrolled, so majorChange true gives the preference-to-decide item
     * and false gives the choose-every-time item.
     */
    fun updatedScreenAfterPrefChanges(majorChange: Boolean) {
        mfaEnrollmentResult = mfaEnrollmentResult.copy(
            mfaRiskAdaptive = majorChange
        )
        mutableViewState.value = mutableViewState.value?.copy(
            sectionList = listOf(
                buildItemState(
                    mfaEnrollmentResult,
                    screenAemContentData.twoFactorAuthentication,
                    mfaEnrollmentResult.phoneNumber,
                    mfaEnrollmentResult.emailAddress,
                    true
                )
            )
        )
    }

    fun updatedEmailAddress(emailAddress: String) {
        mfaEnrollmentResult = mfaEnrollmentResult.copy(
            emailAddress = emailAddress
        )
        mutableViewState.value = mutableViewState.value?.copy(
            sectionList = listOf(
                buildItemState(
                    mfaEnrollmentResult,
                    screenAemContentData.twoFactorAuthentication,
                    mfaEnrollmentResult.phoneNumber,
                    mfaEnrollmentResult.emailAddress,
                    mfaEnrollmentResult.mfaEnrolled || mfaEnrollmentResult.mfaRiskAdaptive
                )
            )
        )
    }

    /**
     * Formatting is stripped first so that a value such as "(555) 123-4567" reaches the parser as
     * ten digits; input that doesn't reduce to exactly ten digits stores a null phone number.
     */
    fun updatedContactInfo(phoneNumber: String) {
        val phone = phoneNumber.stripOffAllFormatting()
        mfaEnrollmentResult = mfaEnrollmentResult.copy(
            phoneNumber = parsePhoneNumber(phone)
        )
        mutableViewState.value = mutableViewState.value?.copy(
            sectionList = listOf(
                buildItemState(
                    mfaEnrollmentResult,
                    screenAemContentData.twoFactorAuthentication,
                    mfaEnrollmentResult.phoneNumber,
                    mfaEnrollmentResult.emailAddress,
                    mfaEnrollmentResult.mfaEnrolled || mfaEnrollmentResult.mfaRiskAdaptive
                )
            )
        )
    }

    // Splits a ten-digit number into area code, exchange and subscriber parts
    fun parsePhoneNumber(phoneNumber: String): PhoneNumber? {
        // matches() needs the whole string to fit, so "5551234567" gives PhoneNumber("1", "555",
        // "123", "4567"), while eleven digits such as "15551234567" return null; the country code
        // part is always "1".
        val p = Pattern.compile("(\\d{3})(\\d{3})(\\d{4})$")
        val m = p.matcher(phoneNumber)
        if (m.matches() && m.group(1) != null && m.group(2) != null && m.group(3) != null) {
            val areacode = m.group(1)
            val exchange = m.group(2)
            val subscriber = m.group(3)
            return PhoneNumber("1", areacode, exchange, subscriber)
        }
        return null
    }

    private fun showLoadingState() {
        // Replaces the whole state and empties the list, so the previous item is hidden while a
        // request runs.
        mutableViewState.value = MfaViewState(true, false, emptyList())
    }

    private fun clearLoadingState() {
        // Both error handlers call this, so after any failure isLoading is false and isError is
        // true, and the list stays as it was (empty if showLoadingState ran just before).
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false, isError = true)
    }

    fun recordAnalyticScreenView(screenName: String) {
        analyticsManager.recordScreenView(screenName, "enrollment screen:screenload")
    }

    fun recordHelpButtonClickEvent() {
        analyticsManager.recordClickEvent("mfa:enrollment screen:tap on help icon")
    }

    fun recordCancelEvent() {
        analyticsManager.recordClickEvent("2fa:enrollment screen:cancel")
    }

    private fun buildItemState(
        mfaEnrollment: MfaEnrollment,
        twoFactorAuthentication: TwoFactorAuthentication,
        phoneNumber: PhoneNumber?,
        emailAddress: String,
        mfaEnrolled: Boolean
    ): ViewTypeItem {
        // The order of checks picks the item: enrolled and risk-adaptive gives mfaPrefToDecide,
        // enrolled without risk-adaptive gives mfaTitleChooseEverytime, and not enrolled gives
        // mfaPrefNotChosen whatever the risk-adaptive flag is.
        return if (mfaEnrolled && mfaEnrollment.mfaRiskAdaptive) {
            mfaPrefToDecide(
                twoFactorAuthentication,
                phoneNumber,
                emailAddress,
                mfaEnrolled
            )
        } else if (mfaEnrolled && mfaEnrollment.mfaRiskAdaptive.not()) {
            mfaTitleChooseEverytime(
                twoFactorAuthentication,
                phoneNumber,
                emailAddress,
                mfaEnrolled
            )
        } else {
            mfaPrefNotChosen(
                twoFactorAuthentication,
                phoneNumber,
                emailAddress,
                mfaEnrolled
            )
        }.exhaustive
    }

}
