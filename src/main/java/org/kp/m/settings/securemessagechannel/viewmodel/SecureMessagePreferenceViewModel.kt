/*
 * Loads and saves one notification channel's preferences and publishes the results to the screen
 * through two LiveData streams: a state stream that holds the list, title and loading flag, and an
 * event stream for one-off actions such as error dialogs and back navigation. onScreenResumed
 * stores the channel type, starts a cached fetch and logs a screen view. Toggles change the use
 * case's pending list, and updateSecureMessagePreferences sends that list. Both requests report
 * flow start, success and error steps to AppFlow. Each result is routed by its DataResult type
 * into a list rebuild, a no-internet event or a generic error dialog.
 */
package org.kp.m.settings.securemessagechannel.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.Error
import org.kp.mobile.core.DataResult.Success
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.viewmodel.SettingsViewModel

/**
 * Extends SettingsViewModel, so it overrides that base's toggle and category callbacks and uses
 * its disposables and getPreferencesList.
 */
class SecureMessagePreferenceViewModel constructor(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val appFlow: AppFlow
) : SettingsViewModel() {

    /**
     * Starts as the secure-message channel and is replaced on every onScreenResumed. Toggles,
     * analytics labels, content lookups and the update request all read it, so a resume must run
     * first for any other channel.
     */
    private var notificationChannelType = NotificationChannelType.SECURE_MESSAGE.type
    /**
     * Holds one-off actions wrapped in SingleEvent, kept apart from the durable screen state
     * below.
     */
    private val viewEventsLiveData = MutableLiveData<SingleEvent<SecureMessageEvent>>()
    val viewEvents: LiveData<SingleEvent<SecureMessageEvent>>
        get() = viewEventsLiveData

    /**
     * Starts null. Later updates copy the current value, so they change nothing until showLoading
     * has stored a first state.
     */
    private val viewStateLiveData = MutableLiveData<PreferenceViewState?>()
    val viewState: LiveData<PreferenceViewState?>
        get() = viewStateLiveData

    /**
     * Runs on every resume, so each return to the screen fetches again and logs another screen
     * view.
     */
    fun onScreenResumed(notificationChannelType: String) {
        // The field must be set before the fetch, because the success handler reads the field
        // rather than the argument.
        this.notificationChannelType = notificationChannelType
        fetchSecureMessagePreferences(notificationChannelType)
        recordScreenView(notificationChannelType)
    }

    /**
     * Changes only the use case's local list. Nothing is sent until updateSecureMessagePreferences
     * runs.
     */
    override fun updatePreference(
        communicationCode: String,
        preferenceName: String,
        isPreferenceChecked: Boolean
    ) {
        notificationSettingsUseCase.updatePreferenceList(
            communicationCode,
            isPreferenceChecked,
            notificationChannelType
        )
        // Only the appointment-reminder code produces an analytics event. Other codes are updated
        // silently.
        recordAnalyticsForAppointmentReminderToggleStatus(communicationCode, isPreferenceChecked)
    }

    /**
     * Logs the click before emitting the event, so the analytics record exists even if nothing
     * observes the event.
     */
    override fun onCategorySelected(category: String) {
        recordAnalyticsClickEvent(accessibilityCategory = category)
        viewEventsLiveData.value =
            SingleEvent(SecureMessageEvent.SecureCategorySelected(category))
    }

    // show loading
    private fun showLoading() {
        // Replaces the whole state rather than copying it, so any earlier list and title are
        // cleared while loading.
        viewStateLiveData.value = PreferenceViewState(isLoading = true)
    }

    /**
     * For a channel type T, the page name becomes "notifications:T" under the screen name "profile
     * & settings".
     */
    private fun recordScreenView(notificationChannelType: String) {
        analyticsManager.recordScreenView(
            ANALYTICS_SCREEN_NAME,
            ANALYTICS_PAGE_VIEW_PREF + notificationChannelType
        )
    }

    /**
     * A category C is logged as "Profile & Settings:notifications:C".
     */
    fun recordAnalyticsClickEvent(accessibilityCategory: String) {
        analyticsManager.recordClickEvent(
            ANALYTICS_PAGE_NAME_PREF + accessibilityCategory
        )
    }

    /**
     * For channel T turned on, the label is "profile & settings:notifications:T:appointment
     * reminders on". Turning it off ends the label in "off" instead.
     */
    fun recordAnalyticsForAppointmentReminderToggleStatus(
        communicationCode: String,
        isPreferenceChecked: Boolean
    ) {
        if (communicationCode == NotificationPreferenceType.APPOINTMENT_REMINDERS_UPDATES.communicationCode) {
            if (isPreferenceChecked)
                analyticsManager.recordClickEvent(
                    ANALYTICS_TOGGLE_STATUS_PREF + notificationChannelType +
                            ANALYTICS_ACCESSIBILITY_STATUS_LABEL_APPOINTMENT_REMINDER_ON
                )
            else
                analyticsManager.recordClickEvent(
                    ANALYTICS_TOGGLE_STATUS_PREF + notificationChannelType +
                            ANALYTICS_ACCESSIBILITY_STATUS_LABEL_APPOINTMENT_REMINDER_OFF
                )
        }

    }

    /**
     * Reads preferences through the use case's cache call and keeps the subscription in
     * disposables, so it is cleared with the base view model.
     */
    private fun fetchSecureMessagePreferences(notificationChannelType: String) {
        // With a timed-out session, nothing is fetched, no loading state is set and no event is
        // sent.
        if (!notificationSettingsUseCase.isSessionTimedOut()) {
            disposables.add(
                notificationSettingsUseCase.getChannelPreferencesFromCache(notificationChannelType)
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        // Runs when the subscription starts. This is the first point where the
                        // state becomes non-null, so the later copy calls have a value to update.
                        showLoading()
                        appFlow.recordFlow(
                            FLOW_SCREEN_NAVIGATION_TAG,
                            FLOW_NAME_SEC_MSG_PREF,
                            NOTIFICATION_PREF_BFF_CALL_STARTED
                        )
                    }.subscribe(
                        { dataResult -> handleFetchResult(dataResult) },
                        {
                            // A thrown stream error always shows the generic dialog. The
                            // no-internet check applies only to Error results.
                            processPreferencesOnError()
                            appFlow.recordFlow(
                                FLOW_SCREEN_NAVIGATION_TAG,
                                FLOW_NAME_SEC_MSG_PREF,
                                NOTIFICATION_PREF_BFF_CALL_ERROR
                            )
                        })
            )
        }
    }


    /**
     * Logs the flow outcome first, then passes the result on. Any result that is neither Success
     * nor Error falls to the generic error path.
     */
    private fun handleFetchResult(dataResult: DataResult<*>) {
        // The when is used as an expression through exhaustive, so every branch has to produce a
        // value.
        when (dataResult) {
            is Success<*> -> {
                appFlow.recordFlow(
                        FLOW_SCREEN_NAVIGATION_TAG,
                        FLOW_NAME_SEC_MSG_PREF,
                        NOTIFICATION_PREF_BFF_CALL_SUCCESS
                    )
                // Hands on the same result, which handlePreferencesResult checks by type again.
                handlePreferencesResult(dataResult)
            }
            is Error -> {
                appFlow.recordFlow(
                        FLOW_SCREEN_NAVIGATION_TAG,
                        FLOW_NAME_SEC_MSG_PREF,
                       NOTIFICATION_PREF_BFF_CALL_ERROR
                    )
                // Lets handleError choose between the no-internet event and the generic dialog.
                handleError(dataResult.exception)
            }
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * Builds the list from the result cast to PreferenceCategories, the channel's content model
     * and the CCP flag. The screen title falls back to an empty string when there is no content.
     */
    private fun handlePreferencesResult(searchResult: DataResult<*>) {
        when (searchResult) {
            is Success<*> -> {
                val secureMessagePreferenceAemContent =
                    notificationSettingsUseCase.getChannelNotificationAemContent(
                        notificationChannelType
                    )
                // Copies the state, so if no state exists yet the list is dropped and the state
                // stays null.
                viewStateLiveData.value = viewStateLiveData.value?.copy(
                    isLoading = false,
                    preferencesList = getPreferencesList(
                        searchResult.data as List<PreferenceCategories>,
                        secureMessagePreferenceAemContent,
                        notificationSettingsUseCase.isCCPFeatureEnabled()
                    ),
                    detailsScreenTitle = secureMessagePreferenceAemContent?.screenTitle ?: ""
                )
            }
            is Error -> handleError(searchResult.exception)
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * Clears the loading flag first, then emits exactly one event. The event is
     * NoInternetConnection only for a RemoteApiException marked NO_INTERNET, and ShowErrorDialog
     * for anything else, including null.
     */
    private fun handleError(error: Throwable?){
        viewStateLiveData.value =
            viewStateLiveData.value?.copy(isLoading = false)

        viewEventsLiveData.value =
            SingleEvent(
                if (error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET)
                    SecureMessageEvent.NoInternetConnection
                else
                    SecureMessageEvent.ShowErrorDialog
            )
    }

    /**
     * Used for thrown stream errors and for unexpected result types. It never checks the network
     * state.
     */
    fun processPreferencesOnError() {
        viewStateLiveData.value = viewStateLiveData.value?.copy(isLoading = false)
        viewEventsLiveData.value = SingleEvent(SecureMessageEvent.ShowErrorDialog)
    }

    /**
     * Sends the channel's pending list to the remote service. The Boolean flag decides whether a
     * success leads to back navigation or to refreshing the list.
     */
    fun updateSecureMessagePreferences(hasUserViewedPreferences: Boolean) {
        disposables.add(
            notificationSettingsUseCase.updatedChannelRemotePreference(notificationChannelType)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Uses copy, so the loading flag is only shown when a state already exists
                    // from an earlier fetch.
                    viewStateLiveData.value = viewStateLiveData.value?.copy(isLoading = true)
                    appFlow.recordFlow(
                        FLOW_SCREEN_NAVIGATION_TAG,
                        FLOW_NAME_SEC_MSG_PREF,
                        NOTIFICATION_PREF_UPDATE_BFF_CALL_STARTED
                    )
                }
                .subscribe(
                    { dataResult -> processPreferencesUpdateSuccess(hasUserViewedPreferences, dataResult) },
                    {
                        // As with the fetch, a thrown error gives the generic dialog and the
                        // update-error flow step.
                        processPreferencesOnError()
                        appFlow.recordFlow(
                            FLOW_SCREEN_NAVIGATION_TAG,
                            FLOW_NAME_SEC_MSG_PREF,
                            NOTIFICATION_PREF_UPDATE_BFF_CALL_ERROR
                        )
                    })
        )
    }

    /**
     * The first argument receives hasUserViewedPreferences from updateSecureMessagePreferences.
     */
    fun processPreferencesUpdateSuccess(
        isBackPressedClicked: Boolean,
        dataResult: DataResult<*>
    ) {
        when (dataResult) {
            is Success<*> -> {
                appFlow.recordFlow(
                    FLOW_SCREEN_NAVIGATION_TAG,
                    FLOW_NAME_SEC_MSG_PREF,
                    NOTIFICATION_PREF_UPDATE_BFF_CALL_SUCCESS
                )
                // Read before the branch, but only the non-back path uses it.
                val secureMessagePreferenceAemContent =
                    notificationSettingsUseCase.getChannelNotificationAemContent(
                        notificationChannelType
                    )
                // Clears loading in both branches. The else branch then copies the state again
                // with the new list.
                viewStateLiveData.value = viewStateLiveData.value?.copy(isLoading = false)
                // When true, the use case's back-pressed flag is set and BackPressed is emitted
                // without rebuilding the list or updating the subscription.
                if (isBackPressedClicked) {
                    notificationSettingsUseCase.setBackPressed(true)
                    viewEventsLiveData.value = SingleEvent(SecureMessageEvent.BackPressed)

                } else {
                    // Runs only on the stay-on-screen path, before the list is rebuilt from the
                    // update response.
                    notificationSettingsUseCase.updateSecureMessageNotificationSubscription()
                    // Rebuilds the screen from the update response's categories, in the same way
                    // as a successful fetch.
                    viewStateLiveData.value = viewStateLiveData.value?.copy(
                        isLoading = false,
                        preferencesList = getPreferencesList(
                            dataResult.data as List<PreferenceCategories>,
                            secureMessagePreferenceAemContent,
                            notificationSettingsUseCase.isCCPFeatureEnabled()
                        ),
                        detailsScreenTitle = secureMessagePreferenceAemContent?.screenTitle
                            ?: ""
                    )
                }
            }

            is Error -> {
                appFlow.recordFlow(
                    FLOW_SCREEN_NAVIGATION_TAG,
                    FLOW_NAME_SEC_MSG_PREF,
                    NOTIFICATION_PREF_UPDATE_BFF_CALL_ERROR
                )
                handleError(dataResult.exception)
            }
            else -> processPreferencesOnError()
        }.exhaustive
    }
}

/**
 * Screen name passed with each page view. The page name is built from the prefix below plus the
 * channel type.
 */
private const val ANALYTICS_SCREEN_NAME = "profile & settings"
private const val ANALYTICS_PAGE_VIEW_PREF = "notifications:"
private const val ANALYTICS_ACCESSIBILITY_STATUS_LABEL_APPOINTMENT_REMINDER_ON =
    ":appointment reminders on"
private const val ANALYTICS_ACCESSIBILITY_STATUS_LABEL_APPOINTMENT_REMINDER_OFF =
    ":appointment reminders off"
/**
 * Public, unlike the other constants, so it can be referenced outside this file. It has the same
 * text as the flow name.
 */
const val FLOW_SCREEN_NAVIGATION_TAG = "SecureMessagePreference"
private val FLOW_NAME_SEC_MSG_PREF = "SecureMessagePreference"
private val NOTIFICATION_PREF_BFF_CALL_STARTED = "Api: notification Preferences BFF Call -> Started"
private val NOTIFICATION_PREF_BFF_CALL_SUCCESS = "Api: notification Preferences BFF Call -> Success"
private val NOTIFICATION_PREF_BFF_CALL_ERROR = "Api: notification Preferences BFF Call -> Error"
private val NOTIFICATION_PREF_UPDATE_BFF_CALL_STARTED = "Api: Update notification Preferences BFF Call -> Started"
private val NOTIFICATION_PREF_UPDATE_BFF_CALL_SUCCESS = "Api: Update notification Preferences BFF Call -> Success"
private val NOTIFICATION_PREF_UPDATE_BFF_CALL_ERROR = "Api: Update notification Preferences BFF Call-> Error"
/**
 * This click prefix is capitalized, while the toggle prefix below is lowercase, so the two kinds
 * of event carry differently cased labels.
 */
private const val ANALYTICS_PAGE_NAME_PREF = "Profile & Settings:notifications:"
private const val ANALYTICS_TOGGLE_STATUS_PREF = "profile & settings:notifications:"
