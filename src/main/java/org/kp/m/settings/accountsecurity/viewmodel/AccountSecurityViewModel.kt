/*
 * Drives the account and security settings screen: it builds the rows the screen shows, turns
 * clicks and switch toggles into analytics events and one-shot view actions, and reacts to results
 * from the change-password flow. The view state starts as an empty list in init and is only filled
 * when addSectionsToList is called, which rebuilds every row from the use case flags and kill
 * switches. The fingerPrintChecked field links the fingerprint toggle, confirm and cancel calls,
 * so the last confirmed switch position can be put back.
 */
package org.kp.m.settings.accountsecurity.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.mobile.session.SessionAction
import org.kp.mobile.session.SessionFacade
import org.kp.m.settings.R
import org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType.ACCOUNT_SECURITY_USERID_TITLE
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.DeactivateItemState
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.FingerPrintItemState
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.UserIdItemState
import org.kp.mdk.log.KaiserDeviceLog

class AccountSecurityViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val deleteAccountUseCase: AccountSecurityUseCase,
    private val loginWrapper: SessionFacade,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<AccountSecurityViewState, AccountSecurityAction>() {
    /**
     * Last confirmed fingerprint switch position; starts true, is set true by a checked toggle,
     * false only by onUserDisableFingerAuth, and is fed back into the list when the user cancels.
     */
    private var fingerPrintChecked = true

    init {
        mutableViewState.value = AccountSecurityViewState(emptyList())
        // Maps each result of the change-password flow to a one-shot action, while stream errors
        // are only logged; the subscription is kept in disposables.
        disposables.add(
            loginWrapper.changePasswordObserver.subscribe(
                { sessionAction ->
                    when (sessionAction) {
                        is SessionAction.DismissAction -> {
                            mutableViewEvents.postValue(SingleEvent(AccountSecurityAction.ResetFingerprintState))
                        }
                        is SessionAction.CancelAction -> {
                            mutableViewEvents.postValue(SingleEvent(AccountSecurityAction.ConfirmAccountDeactivation))
                        }
                        is SessionAction.RetryAction, SessionAction.AcceptAction -> {
                            // Retry and accept both lead to the deactivate dialog.
                            mutableViewEvents.postValue(SingleEvent(AccountSecurityAction.ShowDeactivateDialog))
                        }
                    }.exhaustive
                },
                { error ->
                    kaiserDeviceLog.e(LOG_TAG, error.message)
                }
            )
        )
    }

    /**
     * Rebuilds every row from scratch and keeps the rest of the state; uiCheckedState only reaches
     * the fingerprint row. If the state were null the copy would leave it null, but init sets it
     * first.
     */
    fun addSectionsToList(uiCheckedState: Boolean) {
        val currentState = mutableViewState.value
        mutableViewState.value = currentState?.copy(
            sections = buildSectionList(uiCheckedState)
        )
    }

    fun getAnalyticsScreenAttributes(): HashMap<String, String> =
        hashMapOf("page_category_primaryCategory" to "profile & settings")

    @VisibleForTesting
    fun getFingerPrintItemState(
        isChecked: Boolean,
        uiCheckedState: Boolean
    ): FingerPrintItemState {
        return FingerPrintItemState(
            isChecked = isChecked,
            uiCheckedState = uiCheckedState,
            title = R.string.biometric_authentication_label
        )
    }

    @VisibleForTesting
    internal fun getChangePasswordItemState(): UserIdItemState {
        return UserIdItemState(
            TextResource.fromFormattedStringId(R.string.change_password),
            TextResource.fromString(""),
            isUserIdClickable = true,
            viewType = ACCOUNT_SECURITY_USERID_TITLE
        )
    }

    /**
     * Row order is fixed: user id always first, then change password, fingerprint, two-factor and
     * deactivate, each only when its flags allow. For example, with every flag on and the use case
     * reporting false for fingerprint, the list has five rows and the fingerprint row is
     * unchecked.
     */
    private fun buildSectionList(uiCheckedState: Boolean): List<ViewTypeItem> {
        val accountSecurityList = mutableListOf<ViewTypeItem>()
        accountSecurityList.add(getUserIdItemState())
        // Change password needs both the use case flag and the AS_CHANGE_PASSWORD kill switch.
        if (deleteAccountUseCase.isChangePasswordEnabled && killSwitch.getFeatureEnabled(
                "AS_CHANGE_PASSWORD"
            )
        )
            accountSecurityList.add(getChangePasswordItemState())
        // A null result leaves the fingerprint row out; otherwise the Boolean becomes the row's
        // checked state.
        deleteAccountUseCase.shouldUpdateFingerprintLoginItem()?.let {
            accountSecurityList.add(getFingerPrintItemState(it, uiCheckedState))
        }
        if (deleteAccountUseCase.isTwoFAEnabled && killSwitch.getFeatureEnabled("AS_2FA")) {
            accountSecurityList.add(getTwoFactorItemState())
        }

        if (deleteAccountUseCase.isDeleteAccountEnabled) {
            accountSecurityList.add(DeactivateItemState())
        }

        return accountSecurityList
    }

    fun onBackPressed() {
        recordAnalyticClickEvent("profile & settings:account & security:back")
    }

    /**
     * With the DELETE_ACCOUNT feature off this posts NavigateToChangePassword; with it on,
     * ShowUserIdInfo is posted only for care-away-from-home or switched accounts, and otherwise
     * nothing follows the analytics call.
     */
    fun onDeactivateClick() {
        recordAnalyticClickEvent("profile & settings:account & security:deactivate online account")
        if (!killSwitch.getFeatureEnabled("DELETE_ACCOUNT")) {
            postViewEvent(AccountSecurityAction.NavigateToChangePassword)
        } else {
            if (isUserCareAwayFromHome() || isAccountSwitched()) {
                postViewEvent(AccountSecurityAction.ShowUserIdInfo)
            }
        }
    }

    /**
     * The use case decides the outcome: a null result means no event and no row change, while a
     * non-null action is posted, a true toggle is remembered, and the row is patched in place
     * rather than rebuilt.
     */
    fun onFingerprintItemSwitchToggle(
        isChecked: Boolean,
        fingerPrintItemState: FingerPrintItemState
    ) {
        recordAnalyticClickEvent("Android touch-id:account & security")

        deleteAccountUseCase.onFingerprintItemSwitchToggle(
            isChecked
        )?.let {
            mutableViewEvents.value = SingleEvent(it)
            if (isChecked) fingerPrintChecked = true
            updateFingerPrintItem(fingerPrintItemState, isChecked)
        }
    }

    /**
     * Rows are told apart by comparing the heading with those built in getTwoFactorItemState and
     * getChangePasswordItemState; any other heading, such as the user id row's, does nothing.
     */
    fun onMfaOrUserIdItemClick(heading: TextResource) {
        if (TextResource.fromFormattedStringId(R.string.two_factor_auth_heading) == heading)
            postViewEvent(AccountSecurityAction.NavigateToDeleteAccount)
        else if (TextResource.fromFormattedStringId(R.string.change_password) == heading) {
            recordAnalyticClickEvent("Profile & Settings:account & security:change password")
            loginWrapper.showChangePasswordScreen()
        }
    }

    /**
     * Puts the switch back to the last remembered position by rebuilding the list.
     */
    fun onUserCancelDisableFingerAuth() {
        addSectionsToList(fingerPrintChecked)
    }

    /**
     * Confirms turning fingerprint login off: posts the disable action, remembers the off state
     * and rebuilds so the row shows unchecked.
     */
    fun onUserDisableFingerAuth() {
        recordAnalyticClickEvent("touch-id:system-alert:cancel")
        mutableViewEvents.value =
            SingleEvent(AccountSecurityAction.DisableFingerprintLogin)
        fingerPrintChecked = false
        addSectionsToList(fingerPrintChecked)
    }

    @VisibleForTesting
    internal fun getTwoFactorItemState(): UserIdItemState =
        UserIdItemState(
            TextResource.fromFormattedStringId(R.string.two_factor_auth_heading),
            TextResource.fromString(""),
            isUserIdClickable = true,
            viewType = ACCOUNT_SECURITY_USERID_TITLE
        )

    @VisibleForTesting
    internal fun getUserIdItemState(): UserIdItemState {
        // Empty subheading when there is no user or no id.
        val userId = sessionManager.user?.userId?.let { String(it) } ?: ""

        return UserIdItemState(
            TextResource.fromFormattedStringId(R.string.user_id),
            TextResource.fromString(userId),
            isUserIdClickable = false,
            viewType = ACCOUNT_SECURITY_USERID_TITLE
        )
    }

    /**
     * True when the current guid differs from the one the session first logged in with.
     */
    private fun isAccountSwitched(): Boolean =
        !sessionManager.guId.equals(sessionManager.originalLoggedInUserGuid)

    fun recordAnalyticClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    private fun isUserCareAwayFromHome(): Boolean =
        sessionManager.user.isCareAwayFromHome()

    private fun postViewEvent(navigateToDeleteAccount: AccountSecurityAction) {
        mutableViewEvents.value = SingleEvent(navigateToDeleteAccount)
    }

    private fun updateFingerPrintItem(
        fingerPrintItemState: FingerPrintItemState,
        isChecked: Boolean
    ) {
        // Does nothing while the state is null. indexOf uses data-class equality, so the passed
        // state must match a row in sections field for field; otherwise the index is -1 and the
        // assignment throws.
        mutableViewState.value?.let {
            val updatedSection = fingerPrintItemState.copy(isChecked = isChecked)
            val itemIndex = it.sections.indexOf(fingerPrintItemState)
            val updatedSectionsList = it.sections.toMutableList()
            updatedSectionsList[itemIndex as Int] = updatedSection
            mutableViewState.value =
                it.copy(sections = updatedSectionsList)
        }
    }

    companion object {
        private val LOG_TAG = "Settings:AccountSecurityViewModel"
    }
}
