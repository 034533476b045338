/*
 * Holds which blocker screen is shown and records an analytics screen view for it. The state
 * starts as the notification blocker. setScreenType swaps in a new type through copy and then
 * reports the matching screen. The continue button posts a navigation event for the view to act
 * on. Each tracking method sends the same category and error-code values, and only the screen name
 * changes.
 */
package org.kp.m.settings.careawayuseraction.view.viewmodel

import java.util.HashMap
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.settings.careawayuseraction.BlockerType
import org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerViewState

class CareAwayBlockerViewModel(private val analyticsManager: AnalyticsManager2) :
    BaseViewModel2<CareAwayUserAccessBlockerViewState, BlockerViewEvent>() {

    /**
     * Gives the state an initial value, because setScreenType copies the current value and a null
     * one would leave the state null.
     */
    init {
        mutableViewState.value =
            CareAwayUserAccessBlockerViewState(blockerType = BlockerType.NOTIFICATION_BLOCKER)
    }

    fun onContinueButtonClicked() {
        mutableViewEvents.value = SingleEvent(BlockerViewEvent.NavigateToNextScreen)
    }

    fun setScreenType(screenType: BlockerType) {
        // The state changes before tracking runs, so a type with no tracker still updates the
        // screen.
        mutableViewState.value =
            viewState.value?.copy(blockerType = screenType)
        trackScreenForType(screenType)
    }

    fun trackScreenForType(screenType: BlockerType) {
        // Only these three types record a screen view; any other type falls to else and sends
        // nothing.
        when (screenType) {
            BlockerType.NOTIFICATION_BLOCKER -> {
                trackNotificationsScreen()
            }
            BlockerType.PAPERLESS_PREFERENCE -> {
                trackPaperlessPreferencesScreen()
            }
            BlockerType.DELETE_ACCOUNT -> {
                trackDeleteAccountScreen()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun trackNotificationsScreen() {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "profile"
        // The error-code key gets the same constant text on every tracked screen, whichever
        // blocker is shown.
        map["user_system_error_code"] = CODE_DUPLICATE_EMAIL
        // The screen names in the companion already start with "profile:", so nothing else adds
        // that prefix here.
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            NOTIFICATIONS_SCREEN_ANALYTICS_NAME,
            map
        )
    }

    fun trackPaperlessPreferencesScreen() {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "profile"
        map["user_system_error_code"] = CODE_DUPLICATE_EMAIL
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            PAPERLESS_PREFERENCES_SCREEN_ANALYTICS_NAME,
            map
        )
    }

    fun trackDeleteAccountScreen() {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "profile"
        map["user_system_error_code"] = CODE_DUPLICATE_EMAIL
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            DELETE_ACCOUNT_SCREEN_ANALYTICS_NAME,
            map
        )
    }

    companion object {
        const val NOTIFICATIONS_SCREEN_ANALYTICS_NAME = "profile:notifications"
        const val PAPERLESS_PREFERENCES_SCREEN_ANALYTICS_NAME = "profile:paperless preferences"
        const val DELETE_ACCOUNT_SCREEN_ANALYTICS_NAME = "profile:delete account"
        const val CODE_DUPLICATE_EMAIL = "cannot set preferences from this region"
    }
}
