/*
 * Drives a settings screen for one notification channel and category: it loads the user's saved
 * preferences, turns them into screen state and sends one-shot navigation events for dialogs,
 * reloads and errors. onCreate picks the path. The plain path reads cached preferences. The push
 * opt-in path first makes sure a confirmation dialog was seen and a device app profile exists,
 * then fetches push data and content before reading preferences. Every request is added to the
 * inherited disposables, and every result ends in either a view-state update or a navigation
 * event. The stored channel type and category must be set before any method that reads them.
 */
package org.kp.m.settings.notificationPreferences.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.kp.m.analytics.AnalyticsManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationSettingsContent
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.settings.notificationPreferences.viewmodel.itemState.getPreferencesItemState
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.viewmodel.SettingsViewModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Exposes two LiveData streams: viewState for rendering and navigationLiveData for events wrapped
 * in SingleEvent so each is handled once.
 */
class NotificationPreferencesViewModel(
    private val useCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val notificationsSettingsProviderUseCase: NotificationSettingsProviderUseCase
) : SettingsViewModel() {
    /**
     * Only showLoading creates a new state object; every other write uses copy on the current
     * value, so those writes do nothing while the value is still null.
     */
    private val mutableViewState = MutableLiveData<NotificationPreferencesViewState>()
    val viewState: LiveData<NotificationPreferencesViewState> = mutableViewState

    private val mutableNavigationLiveData =
        MutableLiveData<SingleEvent<NotificationPreferencesAction>>()
    val navigationLiveData: LiveData<SingleEvent<NotificationPreferencesAction>> =
        mutableNavigationLiveData

    /**
     * These are lateinit, so updatePreference, updatedRemotePreference and the analytics helpers
     * throw if called before onCreate or fetchNotificationPreferences has set them.
     */
    private lateinit var notificationChannelType: String
    private lateinit var category: String

    /**
     * hasUserViewedPreferences chooses the path: true starts the push opt-in checks, and false
     * loads cached preferences for the given channel directly.
     */
    fun onCreate(
        notificationChannelType: String,
        category: String,
        hasUserViewedPreferences: Boolean
    ) {
        kaiserDeviceLog.i(
            TAG,
            "onCreate(): selected notificationChannelType - $notificationChannelType and category - $category"
        )
        this.notificationChannelType = notificationChannelType
        this.category = category
        if (hasUserViewedPreferences) handlePushChannelOptInFunctionality() else fetchNotificationPreferences(
            notificationChannelType,
            category
        )
    }

    /**
     * Also public, so the screen can reload a different channel and category; it overwrites the
     * stored pair before the request starts so later callbacks use the new values.
     */
    fun fetchNotificationPreferences(notificationChannelType: String, category: String) {
        this.notificationChannelType = notificationChannelType
        this.category = category
        val disposableRequest: Single<Pair<DataResult<*>, List<RttScheduleUserPreference>>> =
            useCase.getPreferencesFromCache(notificationChannelType)
        subscribePreferenceResponse(disposableRequest)
        recordScreenAnalytics()
    }

    /**
     * Fetches the dialog text first; the screen only receives ShowNotificationOptInDialog once the
     * text is available, and any failure ends in the generic error event instead.
     */
    private fun displayNotificationOptInDialog() {
        kaiserDeviceLog.i(
            TAG,
            "displayNotificationOptInDialog(): Display Notification Opt In Dialog"
        )
        val disposableRequest = notificationsSettingsProviderUseCase
            .fetchNotificationSettingsContent()
            .doOnSubscribe { showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is DataResult.Success<NotificationSettingsContent> -> {
                            kaiserDeviceLog.i(
                                TAG,
                                "displayNotificationOptInDialog(): Content for Notification Opt In Dialog is fetched successfully"
                            )
                            // Clears the spinner that showLoading set, keeping the CCP flag from
                            // that same state.
                            mutableViewState.value = mutableViewState.value?.copy(isLoading = false)

                            mutableNavigationLiveData.value =
                                SingleEvent(
                                    NotificationPreferencesAction.ShowNotificationOptInDialog(
                                        it.data.smartNotifications.permissionAlert
                                    )
                                )
                        }
                        else -> {
                            kaiserDeviceLog.i(
                                TAG,
                                "displayNotificationOptInDialog(): Content for Notification Opt In Dialog is not fetched successfully"
                            )
                            showGenericError()
                        }
                    }.getExhaustive
                },
                {
                    kaiserDeviceLog.i(
                        TAG,
                        "displayNotificationOptInDialog(): Content for Notification Opt In Dialog is not fetched successfully"
                    )
                    showGenericError()
                })
        disposables.add(disposableRequest)
    }

    /**
     * The screen calls this with the result of the opt-in dialog. Granting it marks the dialog as
     * seen, so the next onCreate takes the seen branch in handlePushChannelOptInFunctionality, and
     * then registers the device. Denying it only asks the screen to reload.
     */
    fun handlePushNotificationSelection(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            kaiserDeviceLog.i(
                TAG,
                "handlePushNotificationSelection(): User has enabled the Notification permission"
            )
            //Set Push Notification Confirm Dialog Seen flag
            useCase.setPushNotificationConfirmDialogSeen(true)
            // Create Device App Profile services call
            createDeviceAppProfile()
        } else {
            kaiserDeviceLog.i(
                TAG,
                "handlePushNotificationSelection(): User has denied the Notification permission"
            )
            mutableNavigationLiveData.value =
                SingleEvent(NotificationPreferencesAction.ReloadPreferences)
        }
    }

    /**
     * On success, control moves to processDeviceAppProfileSuccessScenario, which goes on to fetch
     * push data; a thrown error shows the generic error.
     */
    fun createDeviceAppProfile() {
        kaiserDeviceLog.i(
            TAG,
            "createDeviceAppProfile(): Create device app profile"
        )
        val disposableRequest: Disposable =
            useCase.createDeviceAppProfile()
                .doOnSubscribe { showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { processDeviceAppProfileSuccessScenario(it) },
                    {
                        kaiserDeviceLog.e(
                            TAG,
                            "createDeviceAppProfile(): Device app profile creation failed"
                        )
                        showGenericError()
                    })
        disposables.add(disposableRequest)
    }

    /**
     * Runs only after push data has been fetched. A successful content result starts the
     * preference read in processAemContentResponse, and a thrown error clears loading and emits
     * SavePreferences.
     */
    private fun fetchSmartNotificationScreenContent(
        notificationChannelType: String, category: String) {
        kaiserDeviceLog.i(
            TAG,
            "fetchSmartNotificationScreenContent(): selected notificationChannelType - $notificationChannelType and category - $category"
        )
        this.notificationChannelType = notificationChannelType
        this.category = category

        disposables.add(useCase.fetchSmartNotificationAndAemContent()
            .iOSubscribeMainThreadObserve()
            .subscribe(
                { processAemContentResponse(it) },
                {
                    processPreferencesOnError()
                }))
    }

    /**
     * Sends all pending preference changes for the stored channel. The spinner is set by copy, so
     * it appears only if a view state already exists. The result is cast to a list of
     * PreferenceCategories before processPreferencesUpdateSuccess decides what follows.
     */
    fun updatedRemotePreference(hasUserViewedPreferences: Boolean) {
        val disposableRequest: Disposable =
            useCase.updateAllRemotePreferences(notificationChannelType)
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(isLoading = true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { processPreferencesUpdateSuccess(hasUserViewedPreferences, (it as DataResult<List<PreferenceCategories>>)) },
                    {
                        processPreferencesOnError()
                    })
        disposables.add(disposableRequest)
    }

    /**
     * The value read from the cache is not inspected: any successful emission moves on to the
     * content fetch, and only a thrown error stops the chain.
     */
    private fun fetchPushNotificationData(notificationChannelType: String, category: String) {
        kaiserDeviceLog.i(
            TAG,
            "fetchPushNotificationData(): Fetch Push Notification Data"
        )
        val disposableRequest: Disposable =
            useCase.getPushNotificationPreferencesFromCache()
                .doOnSubscribe { showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        fetchSmartNotificationScreenContent(notificationChannelType, category)
                    },
                    {
                        processPreferencesOnError()
                    })
        disposables.add(disposableRequest)
    }

    private fun recordPreferenceToggleAnalytics(name: String, isPreferenceChecked : Boolean) {
        //Click Status Example
        //Profile & Settings:sms text notifications:Text Notifications:Status Updates on Action Alerts:On
        // Action Alerts:Off
        val stateName = if (isPreferenceChecked)
            "On" else "Off"
        // Example: channel "EMAIL", category "Alerts", name "Refills", unchecked gives "Profile &
        // Settings:email notifications:Alerts:Status Updates on Refills:Off".
        analyticsManager.recordClickEvent("${PROFILE_AND_SETTING_NOTIFY_ME_PAGE_NAME}:${
            getNotificationDisplayName()
        }:${category}:Status Updates on $name:$stateName")
    }

    /**
     * Only emits the schedules as an event; the screen is the one that schedules the reminders.
     */
    @VisibleForTesting
    fun initializePreferenceListAndScheduleRTTNotification(schedules: List<RttScheduleUserPreference>) {
        mutableNavigationLiveData.value = SingleEvent(
            NotificationPreferencesAction.ScheduleRemindersToTakeNotification(
                schedules
            )
        )
    }

    /**
     * The page name is the lowercase constant, and the second argument is the channel label from
     * getNotificationDisplayName.
     */
    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView(
            PROFILE_AND_SETTINGS_SCREEN_NAME,
            getNotificationDisplayName()
        )
    }

    /**
     * Records the toggle first, then passes the change to the use case under the stored channel;
     * nothing is sent remotely here, since updatedRemotePreference does that for all changes.
     */
    override fun updatePreference(
        communicationCode: String,
        preferenceName: String,
        isPreferenceChecked : Boolean) {
        recordPreferenceToggleAnalytics(preferenceName,isPreferenceChecked)
        useCase.updatePreferenceList(
            communicationCode,
            isPreferenceChecked,
            notificationChannelType
        )
    }

    /**
     * Maps the stored channel type string to a label for analytics; any other value, such as an
     * unknown type, falls back to "notifications".
     */
    private fun getNotificationDisplayName() = when (notificationChannelType) {
        NotificationChannelType.EMAIL.type -> "email notifications"
        NotificationChannelType.PUSH_NOTIFICATION.type -> "mobile device notifications"
        NotificationChannelType.TEXT_MESSAGE.type -> "sms text notifications"
        NotificationChannelType.SECURE_MESSAGE.type -> "secure message notifications"
        else -> "notifications"
    }.getExhaustive

    // handle update the UI with status
    @VisibleForTesting
    fun processPreferencesUpdateSuccess(
        hasUserViewedPreferences: Boolean,
        result: DataResult<List<PreferenceCategories>>
    ) {
        // A success after the user has already seen the preferences leaves the list as it is,
        // clears loading, picks the next event through checkRTTPreferences and updates the channel
        // subscription. A first-time success rebuilds the list from the returned categories
        // instead.
        when (result) {
            is DataResult.Success -> {
                if (hasUserViewedPreferences) {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                    checkRTTPreferences()
                    // Update subscription for the selected notification channel type
                    useCase.updateSubscription(notificationChannelType)
                } else {
                    updatePreferenceItemsState(result.data)
                }
            }
            is DataResult.Error -> handleErrorResponse(result.exception)
            else -> processPreferencesOnError()
        }.getExhaustive
    }

    // This is a generic error scenario
    // To show generic error on any required scenario
    private fun showGenericError() {
        // Identical in effect to processPreferencesOnError: loading is cleared and SavePreferences
        // is the event sent on failure.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableNavigationLiveData.value =
            SingleEvent(NotificationPreferencesAction.SavePreferences)
    }

    override fun onCategorySelected(category: String) {
        //no-ops
    }

    // To handle error scenarios in preference list
    @VisibleForTesting
    fun processPreferencesOnError() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableNavigationLiveData.value =
            SingleEvent(NotificationPreferencesAction.SavePreferences)
    }

    @VisibleForTesting
    fun processPreferenceResponse(
        response: Pair<DataResult<*>,
            List<RttScheduleUserPreference>>
    ) {
        // The first element is the preference result and the second holds the reminder schedules.
        when (val remotePreferenceResult = response.first) {
            is DataResult.Success -> {
                // Reminder scheduling is sent only for the push channel with at least one
                // schedule, and it is posted before the list is rebuilt.
                if (notificationChannelType == NotificationChannelType.PUSH_NOTIFICATION.type && response.second.isNotEmpty()) {
                    initializePreferenceListAndScheduleRTTNotification(response.second)
                }
                // Assumes a successful result carries a list of PreferenceCategories; the cast is
                // unchecked at runtime because of the star projection.
                updatePreferenceItemsState(remotePreferenceResult.data as List<PreferenceCategories>)
            }
            is DataResult.Error -> handleErrorResponse(remotePreferenceResult.exception)
            else -> processPreferencesOnError()
        }.getExhaustive
    }

    /**
     * Shared by the plain path and the push path, so both show loading on subscribe and end in
     * processPreferenceResponse or processPreferencesOnError.
     */
    private fun subscribePreferenceResponse(disposableRequest: Single<Pair<DataResult<*>, List<RttScheduleUserPreference>>>) {
        disposables.add(
            disposableRequest
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { showLoading() }
                .subscribe(
                    { processPreferenceResponse(it) },
                    {
                        processPreferencesOnError()
                    })
        )
    }

    private fun updatePreferenceItemsState(notificationPreferencesItems: List<PreferenceCategories>) {
        // The helper returns a pair: the first part fills the preference list and the second fills
        // the content state.
        val preferencesItmState  = getPreferencesItemState(
            notificationPreferencesItems, category, useCase, notificationChannelType
        )
        // Clears loading in the same copy, so the list and the spinner change together.
        mutableViewState.value = mutableViewState.value?.copy(
                isLoading = false,
                preferences = preferencesItmState.first,
                contentItemState = preferencesItmState.second)
    }

    @VisibleForTesting
    fun checkRTTPreferences() {
        // If the user is eligible for reminders on the push channel but not subscribed,
        // ScreenLoaded keeps them on the screen. In every other case the back-pressed flag is set
        // and the screen is asked to reload.
        if (notificationChannelType == NotificationChannelType.PUSH_NOTIFICATION.type &&
            useCase.isReminderToTakeEligibleButPreferenceUnsubscribe()
        ) {
            mutableNavigationLiveData.value =
                SingleEvent(NotificationPreferencesAction.ScreenLoaded)
        } else {
            useCase.setBackPressed(true)
            mutableNavigationLiveData.value =
                SingleEvent(NotificationPreferencesAction.ReloadPreferences)
        }
    }

    /**
     * Loading is always cleared first. Only a RemoteApiException with NO_INTERNET gives
     * DismissOptInDialog; any other exception, or a null one, gives SavePreferences.
     */
    private fun handleErrorResponse(exception: Throwable?) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        when (exception) {
            is RemoteApiException -> {
                if (RemoteApiError.NO_INTERNET == exception.remoteApiError)
                    NotificationPreferencesAction.DismissOptInDialog
                else NotificationPreferencesAction.SavePreferences
            }
            else -> NotificationPreferencesAction.SavePreferences
        }.also { mutableNavigationLiveData.value = SingleEvent(it) }

    }

    /**
     * The seen flag is set in handlePushNotificationSelection when the permission is granted, so
     * the dialog branch runs only until the user grants it.
     */
    private fun handlePushChannelOptInFunctionality() {
        if (useCase.hasSeenPushNotificationConfirmDialog()) {
            kaiserDeviceLog.i(
                TAG,
                "handlePushChannelOptInFunctionality(): User has seen the Push Notification confirmation dialog"
            )
            checkDeviceRegistrationRequired()
        } else {
            kaiserDeviceLog.i(
                TAG,
                "handlePushChannelOptInFunctionality(): User has NOT seen the Push Notification confirmation dialog"
            )
            displayNotificationOptInDialog()
        }
    }

    /**
     * A device without an id must create an app profile first; that success path then reaches the
     * same fetchPushNotificationData call.
     */
    private fun checkDeviceRegistrationRequired() {
        if (useCase.isDeviceIdAvailable()) {
            kaiserDeviceLog.i(
                TAG,
                "checkDeviceRegistrationRequired(): Device Id is available"
            )
            fetchPushNotificationData(notificationChannelType, category)
        } else {
            kaiserDeviceLog.i(
                TAG,
                "checkDeviceRegistrationRequired(): Device Id is NOT available"
            )
            createDeviceAppProfile()
        }
    }

    /**
     * This is the last step of the push path before the preferences are read. Screen analytics are
     * recorded here instead of in fetchNotificationPreferences, so each path records the view
     * once.
     */
    private fun processAemContentResponse(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                kaiserDeviceLog.i(
                    TAG,
                    "processAemContentResponse(): Smart Notification AEM Content Success"
                )
                // Calls showLoading again through subscribePreferenceResponse, which replaces the
                // state object while the list loads.
                subscribePreferenceResponse(useCase.getPreferencesFromCache(notificationChannelType))
                recordScreenAnalytics()
            }
            is DataResult.Error -> {
                kaiserDeviceLog.e(
                    TAG,
                    "processAemContentResponse(): Smart Notification AEM Content on Exception"
                )
                handleErrorResponse(result.exception)
            }
            else -> {
                kaiserDeviceLog.e(
                    TAG,
                    "processAemContentResponse(): Smart Notification AEM Content error"
                )
                processPreferencesOnError()
            }
        }.getExhaustive
    }

    /**
     * Handles failed results as well. An Error result goes through handleErrorResponse, so it can
     * dismiss the dialog, while any other non-success result shows the generic error.
     */
    private fun processDeviceAppProfileSuccessScenario(deviceAppProfileResult: DataResult<*>) {
        when (deviceAppProfileResult) {
            is DataResult.Success -> {
                kaiserDeviceLog.i(
                    TAG,
                    "processDeviceAppProfileSuccessScenario(): Device app profile creation is successful"
                )
                fetchPushNotificationData(notificationChannelType, category)
            }
            is DataResult.Error -> {
                kaiserDeviceLog.e(
                    TAG,
                    "processDeviceAppProfileSuccessScenario(): Device app profile creation failed"
                )
                handleErrorResponse(deviceAppProfileResult.exception)
            }
            else -> {
                kaiserDeviceLog.e(
                    TAG,
                    "processDeviceAppProfileSuccessScenario(): Device app profile creation failed"
                )
                showGenericError()
            }
        }.getExhaustive
    }

    /**
     * Replaces the whole state instead of copying it, so any preference list already shown is
     * dropped until the next updatePreferenceItemsState.
     */
    private fun showLoading() {
        mutableViewState.value =
            NotificationPreferencesViewState(isLoading = true, isCCPEnabled = useCase.isCCPFeatureEnabled())
    }

    companion object {
        /**
         * Used as the first segment of every toggle click event; its capitalisation differs from
         * the screen-view constant below.
         */
        private const val PROFILE_AND_SETTING_NOTIFY_ME_PAGE_NAME = "Profile & Settings"
        private const val PROFILE_AND_SETTINGS_SCREEN_NAME = "profile & settings"
        private const val TAG = "Settings:NotificationPreferencesViewModel"
    }
}
