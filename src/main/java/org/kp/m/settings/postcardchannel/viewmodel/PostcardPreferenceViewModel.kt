/*
 * Drives the postcard notification preference screen through a state and a one-shot event stream.
 * A fetch reads cached preferences, shows loading, and on success merges the screen texts and a
 * switch state taken from the first preference. Toggles go through updatePreference into the use
 * case's local list. updatePostcardPreferences then sends them for the postcard channel and can
 * post a success event. Every failure path clears loading and maps to a no-internet or generic
 * error event, and each step is logged to appFlow.
 */
package org.kp.m.settings.postcardchannel.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.settings.usecase.SettingsUseCase

class PostcardPreferenceViewModel(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<PostcardPreferenceViewState, PostcardPreferenceEvent>() {
    /**
     * Postcard channel type string, used both as the channel for updates and inside analytics
     * click labels.
     */
    private val channelType: String = NotificationChannelType.POSTCARD.type

    /**
     * The result is handled on the main thread by handleFetchResult. A stream error skips that and
     * posts a generic error directly.
     */
    fun fetchPostcardNotificationData() {
        disposables.add(
            notificationSettingsUseCase.getPostcardNotificationPreferencesFromCache()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    appFlow.recordFlow(TAG,
                        TAG,
                        "Api: notification Preferences BFF Call -> Started")
                    // showLoading replaces the whole state, so texts, switch state and
                    // isLaunchedForFirstTime return to their defaults before each fetch.
                    showLoading()
                }
                .subscribe({
                    handleFetchResult((it as DataResult<List<PreferenceCategories>>))
                }, {
                    appFlow.recordFlow(
                        TAG,
                        TAG,
                        "Api: notification Preferences BFF Call -> Error"
                    )
                    processPreferencesOnError()
                }))
    }

    /**
     * Success copies the state set by showLoading, adding content texts (null if the use case has
     * none) and the switch state. Error maps the exception through handleError. Any other
     * DataResult subtype gets a generic error.
     */
    private fun handleFetchResult(notificationListResult: DataResult<List<PreferenceCategories>>) {
        when (notificationListResult) {
            is DataResult.Success -> {
                appFlow.recordFlow(
                    TAG,
                    TAG,
                    "Api: notification Preferences BFF Call -> Success"
                )
                mutableViewState.value = mutableViewState.value?.copy(
                    isLoading = false,
                    postcardPreferenceItemState = buildPostcardItemState(),
                    postcardSwitchItemState = buildSwitchItemState(notificationListResult)
                )
            }
            is DataResult.Error -> {
                appFlow.recordFlow(
                    TAG,
                    TAG,
                    "Api: notification Preferences BFF Call -> Error"
                )
                handleError(notificationListResult.exception)
            }
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * Clears loading but keeps the rest of the state, then posts ShowGenericError. Both streams'
     * error callbacks use it.
     */
    fun processPreferencesOnError() {
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false
        )
        mutableViewEvents.value = (SingleEvent(PostcardPreferenceEvent.ShowGenericError))
    }

    /**
     * The flag is forwarded unchanged to processPreferencesUpdateSuccess and decides whether
     * success is announced. doOnSubscribe runs on the subscribing thread before any emission.
     * Results are observed on the main thread because they write state and events.
     */
    fun updatePostcardPreferences(hasUserViewedPreferences: Boolean) {
        disposables.add(
            notificationSettingsUseCase.updateAllRemotePreferences(channelType)
                .doOnSubscribe {
                    // Only loading is switched on here. The success handler does not reset it.
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = true
                    )
                    appFlow.recordFlow(TAG,
                        TAG,
                        "Api: Update notification Preferences BFF Call -> Started")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    processPreferencesUpdateSuccess(
                        hasUserViewedPreferences, it
                    )
                }, {
                    appFlow.recordFlow(
                        TAG,
                        TAG,
                        "Api: Update notification Preferences BFF Call-> Error"
                    )
                    processPreferencesOnError()
                })
        )
    }

    /**
     * Success with hasUserViewedPreferences true posts ShowUpdateSuccess, then asks the use case
     * to update the postcard subscription; with false nothing further happens. Error results go
     * through handleError, and other subtypes get a generic error.
     */
    fun processPreferencesUpdateSuccess(
        hasUserViewedPreferences: Boolean,
        notificationListResult: DataResult<*>
    ) {
        when (notificationListResult) {
            is DataResult.Success -> {
                appFlow.recordFlow(
                    TAG,
                    TAG,
                    "Api: Update notification Preferences BFF Call -> Success"
                )
                // The explicit else Unit gives the if a value, so it can serve as a branch of the
                // when expression that exhaustive consumes.
                if (hasUserViewedPreferences) {
                    mutableViewEvents.value = (SingleEvent(PostcardPreferenceEvent.ShowUpdateSuccess))
                    notificationSettingsUseCase.updateSubscription(NotificationChannelType.POSTCARD.type)
                } else Unit
            }
            is DataResult.Error -> {
                appFlow.recordFlow(
                    TAG,
                    TAG,
                    "Api: Update notification Preferences BFF Call-> Error"
                )
                handleError(notificationListResult.exception)
            }
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * Only a RemoteApiException carrying NO_INTERNET becomes ShowNoInternetError. A null
     * throwable, any other exception or any other remote error becomes ShowGenericError. Loading
     * is cleared before the event is set.
     */
    private fun handleError(throwable: Throwable?) {
        this.mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false
        )
        this.mutableViewEvents.value = if (throwable != null && throwable is RemoteApiException) {
            if (throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
                SingleEvent(PostcardPreferenceEvent.ShowNoInternetError)
            } else {
                SingleEvent(PostcardPreferenceEvent.ShowGenericError)
            }
        } else {
            SingleEvent(PostcardPreferenceEvent.ShowGenericError)
        }
    }

    private fun buildPostcardItemState(): PostcardPreferenceItemState? {
        // Null content yields a null item state. The arguments are positional, so their order must
        // match the constructor's parameters.
        return notificationSettingsUseCase.getPostcardNotificationAemContent()
            ?.let {
                PostcardPreferenceItemState(
                    it.screenTitle,
                    it.screenTitleAda,
                    it.headerNoteTitle,
                    it.headerNoteTitleAda,
                    it.greenTitle,
                    it.greenTitleAda,
                    it.greenContent,
                    it.greenContentAda,
                    it.greenImageAda,
                    it.appointmentReminderTitle,
                    it.appointmentReminderTitleAda,
                    it.appointmentReminderContent,
                    it.appointmentReminderContentAda,
                    it.switchTextOn,
                    it.switchTextOff,
                    it.switchText,
                    it.receiveAboutTitle,
                    it.receiveAboutTitleAda
                )
            }
    }

    // we are assuming response will have only one preference and it will be in list , so taking first elements of it
    private fun buildSwitchItemState(notificationListResult: DataResult.Success<List<PreferenceCategories>>): PostcardSwitchItemState {
        // Keeps the preferences of the last category whose catName equals the first one's, since
        // map is used only for its assignment. For example, categories [A, B, A] take the third
        // list. With empty data the filter lambda never runs, preferenceList stays empty and the
        // index below throws.
        var preferenceList: MutableList<PreferencesItem> = mutableListOf()
        notificationListResult.data
            .filter { it.catName == notificationListResult.data[0].catName }
            .map {
                preferenceList = it.preferences as MutableList<PreferencesItem>
            }
        // Only the first preference counts; the first argument is the negation of its unsubscribe
        // flag.
        return PostcardSwitchItemState(
            !preferenceList[0].unsubscribe,
            preferenceList[0].communicationTypeId,
            preferenceList[0].newFormat
        )
    }

    /**
     * Fixed section and page names for the screen view.
     */
    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView(
            "profile & settings",
            "postcard notifications"
        )

    }

    /**
     * The label embeds channelType and ends in on or off. It is recorded only when
     * updatePreference actually hands the change on.
     */
    private fun recordAppointmentReminderToggle(postcardAppointmentReminderChecked: Boolean) {
        if (postcardAppointmentReminderChecked) {
            analyticsManager.recordClickEvent("profile & settings:notifications:$channelType:appointment reminders on")

        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:$channelType:appointment reminders off")
        }
    }

    private fun showLoading() {
        mutableViewState.value = PostcardPreferenceViewState(
            isLoading = true
        )
    }

    /**
     * Forwards the user's switch change to the use case and logs the click, with one exception.
     * The first call on a fresh state is skipped while the loaded switch is already subscribed.
     * This lets the initial binding of an on switch pass without being recorded as a change.
     */
    fun updatePreference(
        userSetting: Boolean,
        communicationTypeId: String,
        newFormat: Boolean
    ) {

        // A missing state counts as a first launch.
        val launchedForFirstTime = mutableViewState.value?.isLaunchedForFirstTime ?: true

        // For example, subscribed and first launch gives false, so the call is skipped.
        // Unsubscribed, any later call, or no switch state gives true.
        val shouldAPICall =
            mutableViewState.value?.postcardSwitchItemState?.let { if (it.subscribe && launchedForFirstTime) false else true }
                ?: true

        if (shouldAPICall) {
            notificationSettingsUseCase.updatePreferenceList(
                "",
                userSetting, channelType, communicationTypeId, unitSelected = newFormat
            )
            recordAppointmentReminderToggle(userSetting)
        }
        // Changed in place without reassigning the state, so no new state is posted; with a null
        // state this does nothing.
        mutableViewState.value?.isLaunchedForFirstTime = false
    }

    companion object {
        private const val TAG = "PostCardPreference"
    }
}
