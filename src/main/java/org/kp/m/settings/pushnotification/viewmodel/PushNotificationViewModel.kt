/*
 * Drives the push-notification preferences screen. It loads preference categories through
 * SettingsUseCase, turns them into a flat list of row item states and publishes them with loading
 * and error flags on viewState. One-shot outcomes such as retry, dismiss, save or reminder
 * scheduling go out as SingleEvent values on navigationLiveData. fetchPushNotificationData must
 * run first, because showLoadingState is the only place a fresh PushNotificationViewState is
 * built; every later update copies the current value, so while that value is null it stays null.
 * Switch changes reach the use case through updatePreference, and updatedRemotePreference sends
 * them to the server.
 */
package org.kp.m.settings.pushnotification.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction.DismissError
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction.LoadSettings
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction.ResetSettings
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction.RetryLoad
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction.SaveSettings
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationAction.ScheduleRemindersToTakeNotification
import org.kp.m.settings.pushnotification.viewmodel.itemstate.PushNotificationItemState
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.viewmodel.SettingsViewModel
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState

/**
 * Extends SettingsViewModel, which supplies disposables and the onCategorySelected and
 * updatePreference callbacks overridden below. Instances can only be built through create.
 */
class PushNotificationViewModel private constructor(
    private val useCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : SettingsViewModel() {

    companion object {
        /**
         * Forwards its three dependencies to the private constructor and caches nothing, so each
         * call returns a new view model.
         */
        fun create(
            useCase: SettingsUseCase,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow
        ): PushNotificationViewModel {
            return PushNotificationViewModel(useCase, analyticsManager, appFlow)
        }
    }

    /**
     * Holds the whole screen state. It stays null until showLoadingState builds the first value,
     * and every other writer copies from it.
     */
    private val mutableViewState: MutableLiveData<PushNotificationViewState> = MutableLiveData()
    val viewState: LiveData<PushNotificationViewState> = mutableViewState

    /**
     * Each emission is a new SingleEvent, and the LiveData keeps only the latest one, so two
     * actions set back to back leave only the second as the current value.
     */
    private val mutableNavigation: MutableLiveData<SingleEvent<PushNotificationAction>> = MutableLiveData()
    val navigationLiveData: LiveData<SingleEvent<PushNotificationAction>> = mutableNavigation

    /**
     * Does nothing when the session has timed out, so no loading state is shown either. Otherwise,
     * subscribing shows the loading state and logs the start, and results arrive on the main
     * thread. A stream error, as opposed to an Error result, ends in processPreferencesOnError,
     * which never offers a retry.
     */
    fun fetchPushNotificationData() {
        if (!useCase.isSessionTimedOut()) {
            disposables.add(
                useCase.getPushNotificationPreferencesFromCache()
                    .doOnSubscribe {
                        showLoadingState()
                        appFlow.recordFlow("Notifications", "Notifications", "Api: notification Preferences BFF Call -> Started")
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleFetchResult((it as DataResult<List<PreferenceCategories>>)) },
                        {
                            appFlow.recordFlow("Notifications", "Notifications", "Api: notification Preferences BFF Call -> Error")
                            processPreferencesOnError()
                        }
                    )
            )
        }
    }

    /**
     * Screen analytics are recorded on Success and on unknown result types, but not on
     * DataResult.Error. An Error result goes through emitErrorState, so only a no-internet failure
     * offers RetryLoad. Any other result type is handled like a stream failure.
     */
    private fun handleFetchResult(result: DataResult<List<PreferenceCategories>>) {
        when (result) {
            is DataResult.Success -> {
                appFlow.recordFlow("Notifications", "Notifications", "Api: notification Preferences BFF Call -> Success")
                val preferences = result.data.filter { it.preferences.isNotEmpty() }.toMutableList()
                // Example: given three categories, one with no preferences and one with id PYAB,
                // and with the billing payment flag off, only one category remains for the rows.
                preferences.removeIf { !useCase.shouldShowBillingPaymentPreference() && it.categoryId == "PYAB" }
                initializePreferenceListAndScheduleRTTNotification(preferences)
                recordScreenAnalytics()
            }
            is DataResult.Error -> {
                appFlow.recordFlow("Notifications", "Notifications", "Api: notification Preferences BFF Call -> Error")
                emitErrorState(result.exception)
            }
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * Builds the rows in this order: a device-level pretext row (only when device notifications
     * are on), the section header, then for each category its header and, when the CCP feature is
     * off, its preference rows and a separator. Empty input returns an empty list with no header.
     * Example: two categories with CCP off and device notifications on give pretext, header, cat1
     * header, cat1 rows, separator(true), cat2 header, cat2 rows, separator(false).
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPreferencesItemState(preferences: List<PreferenceCategories>): List<HasPreferencesSectionType> {
        if (preferences.isEmpty()) return listOf()
        val prefsItemState: MutableList<HasPreferencesSectionType> = ArrayList()
        preferences.forEach { pref ->
            val categoryItemState: MutableList<HasPreferencesSectionType> = ArrayList()
            categoryItemState.add(createCategoryItemState(pref))
            if (!useCase.isCCPFeatureEnabled()) {
                categoryItemState.addAll(createPreferenceItems(pref))
                // The final category gets false here, so its separator is told it ends the list.
                val isNotLastCategory = pref != preferences.last()
                categoryItemState.add(PreferenceSeparatorItemState(isNotLastCategory))
            }
            prefsItemState.addAll(categoryItemState)
        }
        val preferencesItemState: MutableList<HasPreferencesSectionType> = ArrayList()
        if (useCase.isDeviceLevelNotificationEnabled()) {
            preferencesItemState.add(createDeviceLevelItemState())
        }
        // Add header
        preferencesItemState.add(createSectionHeaderItemState())
        preferencesItemState.addAll(prefsItemState)
        return preferencesItemState
    }

    /**
     * Publishes rows only after initialisePushPreferenceList succeeds, building them from the
     * already filtered categories. isErrorLayoutVisible then equals the device-level notification
     * flag. A failure only stops loading and sends DismissError, leaving the rows unbuilt.
     */
    private fun initializePreferenceListAndScheduleRTTNotification(preferenceCategories: List<PreferenceCategories>) {
        disposables.add(
            useCase
                .initialisePushPreferenceList().iOSubscribeMainThreadObserve()
                .subscribe({ schedules ->
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = false,
                        preferences = getPreferencesItemState(preferenceCategories),
                        contentItemState = getPushNotificationItemState(),
                        isDeviceNotificationEnabled = useCase.isDeviceLevelNotificationEnabled(),
                        isErrorLayoutVisible = isDeviceNotificationVisible(false)
                    )
                    // Emitted after the view state update, carrying the schedules returned by the
                    // use case.
                    mutableNavigation.value = SingleEvent(ScheduleRemindersToTakeNotification(schedules))
                }, { emitGenericError() })
        )
    }

    /**
     * The header is enabled only while device-level notifications are on. Its access label is
     * looked up by category name for the push channel.
     */
    private fun createCategoryItemState(pref: PreferenceCategories) = PreferenceCategoryHeaderItemState(
        title = pref.catName,
        titleAccessLabel = useCase.getCategoryContentDiscription(pref.catName, NotificationChannelType.PUSH_NOTIFICATION.type),
        enabled = useCase.isDeviceLevelNotificationEnabled(),
        isCCPEnabled = useCase.isCCPFeatureEnabled()
    )

    /**
     * Both texts come from getPushNotificationItemState, which rebuilds the whole content item
     * state on each of the two calls.
     */
    private fun createDeviceLevelItemState() = PreferencePretextItemState(
        AemContentHelper.getValidAemContent(
            // Using "HeaderTitle" content to display the message
            getPushNotificationItemState()?.headerTitle
        ),
        AemContentHelper.getValidAemContent(
            // Using "HeaderTitleAda" content to display the message
            getPushNotificationItemState()?.headerTitleAda
        )
    )

    /**
     * Drops the reminder-to-take preference unless the use case allows it, then maps each
     * remaining preference to a switch row. subscribed is the inverse of unsubscribe, and the last
     * row gets dividerVisibility false. Every row shares the same switch labels and is enabled
     * only while device notifications are on.
     */
    private fun createPreferenceItems(item: PreferenceCategories): List<PreferenceStatusItemState> {
        // Read once here, so all rows take their labels from a single build of the content.
        val pushNotificationItemState = getPushNotificationItemState()
        val list = item.preferences.toMutableList()
        list.removeIf {
            !useCase.shouldShowReminderToTakePreference() &&
                it.communicationCode == NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode
        }
        return list.map {
            PreferenceStatusItemState(
                displayName = it.displayName,
                subscribed = !it.unsubscribe,
                dividerVisibility = it != list.last(),
                switchButtonAccessLabel = AemContentHelper.getValidAemContent(pushNotificationItemState?.switchText),
                switchOnAccessLabel = AemContentHelper.getValidAemContent(pushNotificationItemState?.switchTextOn),
                switchOffAccessLabel = AemContentHelper.getValidAemContent(pushNotificationItemState?.switchTextOff),
                enabled = useCase.isDeviceLevelNotificationEnabled(),
                communicationCode = it.communicationCode,
                isCCPEnabled = useCase.isCCPFeatureEnabled(),
                description = it.description
            )
        }
    }

    /**
     * Title and accessibility label come from two separate content builds, and the device-level
     * flag is passed as the third value.
     */
    private fun createSectionHeaderItemState() = PreferenceSectionHeaderItemState(
        AemContentHelper.getValidAemContent(getPushNotificationItemState()?.sectionHeaderTitle),
        AemContentHelper.getValidAemContent(getPushNotificationItemState()?.sectionHeaderTitleAccessibilityLabel),
        useCase.isDeviceLevelNotificationEnabled()
    )

    /**
     * Handles stream failures and unknown fetch results. It logs the screen view, stops loading
     * without touching the rows, and sends DismissError.
     */
    private fun processPreferencesOnError() {
        recordScreenAnalytics()
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false
        )
        mutableNavigation.value = SingleEvent(DismissError)
    }

    /**
     * Returns null when the use case has no content, so callers' ?. lookups yield null labels.
     * Otherwise it maps each content field through getValidAemContent, with receiveAboutTitle and
     * receiveAboutTitleAda feeding the section header fields. Nothing is cached, so each call
     * builds a new object.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPushNotificationItemState(): PushNotificationItemState? {
        val content = useCase.pushNotificationAemContent
        return if (content != null) {
            PushNotificationItemState(
                headerNoteTitle = AemContentHelper.getValidAemContent(content.headerNoteTitle),
                headerNoteTitleAccessibilityLabel = AemContentHelper.getValidAemContent(content.headerNoteTitleAccessibilityLabel),
                sectionHeaderTitle = AemContentHelper.getValidAemContent(content.receiveAboutTitle),
                sectionHeaderTitleAccessibilityLabel = AemContentHelper.getValidAemContent(content.receiveAboutTitleAda),
                screenTitle = AemContentHelper.getValidAemContent(content.screenTitle),
                screenTitleAccessibilityLabel = AemContentHelper.getValidAemContent(content.screenTitleAccessibilityLabel),
                switchText = AemContentHelper.getValidAemContent(content.switchText),
                switchTextOff = AemContentHelper.getValidAemContent(content.switchTextOff),
                switchTextOn = AemContentHelper.getValidAemContent(content.switchTextOn),
                attentionIconAccessibilityLabel = AemContentHelper.getValidAemContent(content.attentionIconAccessibilityLabel),
                settingsDescription = AemContentHelper.getValidAemContent(content.settingsDescription),
                settingsDescriptionAccessibilityLabel = AemContentHelper.getValidAemContent(content.settingsDescriptionAccessibilityLabel),
                settingsLinkText = AemContentHelper.getValidAemContent(content.settingsLinkText),
                settingsLinkAccessibilityLabel = AemContentHelper.getValidAemContent(content.settingsLinkAccessibilityLabel),
                headerTitle = AemContentHelper.getValidAemContent(content.headerTitle),
                headerTitleAda = AemContentHelper.getValidAemContent(content.headerTitleAda)
            )
        } else {
            null
        }
    }

    /**
     * Subscribing sets isLoading and logs the start, and the outcome is handled on the main thread
     * by processPreferencesUpdateSuccess. A stream error goes to emitGenericError, which never
     * offers a retry.
     */
    fun updatedRemotePreference(hasUserViewedPreferences: Boolean) {
        disposables.add(
            useCase.updatedRemotePreference()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                    appFlow.recordFlow("Notifications", "Notifications", "Api: Update notification Preferences BFF Call -> Started")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { processPreferencesUpdateSuccess(hasUserViewedPreferences, (it as DataResult<Any>)) },
                    {
                        appFlow.recordFlow("Notifications", "Notifications", "Api: Update notification Preferences BFF Call-> Error")
                        emitGenericError()
                    }
                )
        )
    }

    /**
     * With hasUserViewedPreferences true, success stops loading and navigates: LoadSettings when
     * the user is eligible for reminder-to-take but unsubscribed, otherwise SaveSettings. With it
     * false, result.data is cast to a category list and rows are built straight from it, without
     * the filtering done in handleFetchResult and without logging the success flow.
     */
    private fun processPreferencesUpdateSuccess(hasUserViewedPreferences: Boolean, result: DataResult<Any>) {
        when (result) {
            is DataResult.Success -> {
                if (hasUserViewedPreferences) {
                    appFlow.recordFlow("Notifications", "Notifications", "Api: Update notification Preferences BFF Call -> Success")
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                    if (useCase.isReminderToTakeEligibleButPreferenceUnsubscribe()) {
                        mutableNavigation.value = SingleEvent(LoadSettings)
                    } else {
                        mutableNavigation.value = SingleEvent(SaveSettings)
                    }
                } else {
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = false,
                        preferences = getPreferencesItemState(result.data as List<PreferenceCategories>),
                        contentItemState = getPushNotificationItemState(),
                        isDeviceNotificationEnabled = useCase.isDeviceLevelNotificationEnabled(),
                        isErrorLayoutVisible = isDeviceNotificationVisible(false)
                    )
                }
            }
            is DataResult.Error -> {
                appFlow.recordFlow("Notifications", "Notifications", "Api: Update notification Preferences BFF Call-> Error")
                emitErrorState(result.exception)
            }
            else -> {
                emitGenericError()
            }
        }.exhaustive
    }

    // Offers a retry when there is no internet, otherwise dismisses the error
    private fun emitErrorState(exception: Throwable?) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        // Example: a RemoteApiException whose remoteApiError is NO_INTERNET yields RetryLoad. A
        // null exception, or any other error, yields DismissError.
        mutableNavigation.value = if (exception is RemoteApiException && exception.remoteApiError == RemoteApiError.NO_INTERNET)
            SingleEvent(RetryLoad)
        else
            SingleEvent(DismissError)
    }

    // Stops loading and dismisses the error
    private fun emitGenericError() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableNavigation.value = SingleEvent(DismissError)
    }

    /**
     * The click is always recorded with the category in the event name. Navigation to the category
     * happens only while device-level notifications are on.
     */
    override fun onCategorySelected(category: String) {
        recordAnalyticsClickEvent(category)
        if (useCase.isDeviceLevelNotificationEnabled()) {
            mutableNavigation.value = SingleEvent(PushNotificationAction.PushCategorySelected(category))
        }
    }

    /**
     * Hands the change to the use case for the push channel. preferenceName is not used.
     */
    override fun updatePreference(communicationCode: String, preferenceName: String, isSubscribed: Boolean) {
        useCase.updatePreferenceList(communicationCode, isSubscribed, NotificationChannelType.PUSH_NOTIFICATION.type)
    }

    /**
     * Records the settings click and emits ResetSettings, leaving the view state unchanged.
     */
    fun onSettingsClicked() {
        analyticsManager.recordClickEvent("profile & settings:mobile device notifications:settings")
        mutableNavigation.value = SingleEvent(ResetSettings)
    }

    /**
     * eventSubType is interpolated as it is, so a null value appears as the text null in the event
     * name.
     */
    private fun recordAnalyticsClickEvent(eventSubType: String?) {
        analyticsManager.recordClickEvent("Profile & Settings:mobile device notifications:$eventSubType")
    }

    /**
     * Replaces the whole state instead of copying it, which drops any previous rows.
     * isErrorLayoutVisible is always true here because isDeviceNotificationVisible(true)
     * short-circuits.
     */
    private fun showLoadingState() {
        mutableViewState.value = PushNotificationViewState(
            isLoading = true,
            isErrorLayoutVisible = isDeviceNotificationVisible(true),
            isCCPEnabled = useCase.isCCPFeatureEnabled()
        )
    }

    private fun recordScreenAnalytics() {
        analyticsManager.recordScreenView("profile & settings", "mobile device notifications")
    }

    /**
     * True whenever loading. Otherwise it mirrors the device-level notification flag, so once
     * loading ends the error layout flag equals that flag.
     */
    private fun isDeviceNotificationVisible(isLoading: Boolean): Boolean = isLoading || useCase.isDeviceLevelNotificationEnabled()
}
