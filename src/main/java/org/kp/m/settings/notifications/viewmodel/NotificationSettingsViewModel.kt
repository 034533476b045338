/*
 * Drives the notification settings screen: it loads content and then the profile, and turns row
 * clicks into analytics events and one-shot navigation events. fetchAllData must run first,
 * because showLoading seeds the view state that every later update copies; until then each copy
 * leaves the state null. Loading runs as a chain: the smart notification and content fetch
 * succeeds, then the profile fetch starts, and each step rebuilds the channel list from the use
 * case. Push notification rows pass through an opt-in dialog and a device app profile check, with
 * creation if needed, before reaching the mobile device screen.
 */
package org.kp.m.settings.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.Error
import org.kp.mobile.core.DataResult.Success
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.settings.NotificationChannelModel
import org.kp.m.settings.usecase.SettingsUseCase

/**
 * Instances are built only through create in the companion; all six collaborators are held for the
 * view model's lifetime.
 */
class NotificationSettingsViewModel private constructor(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow:AppFlow,
    private val featureAccessManager: AccessLevelProvider,
    private val entitlementsManager: EntitlementRepository,
    private val killSwitch : KillSwitch
) : DisposableViewModel() {

    /**
     * Every navigation request is posted here wrapped in a new SingleEvent; only the read-only
     * navigationLiveData is exposed.
     */
    private val mutableNavigationLiveData = MutableLiveData<SingleEvent<NotificationNavigationEvent>>()
    val navigationLiveData: LiveData<SingleEvent<NotificationNavigationEvent>> = mutableNavigationLiveData

    /**
     * This stays null until showLoading sets it, so any ?.copy update made before that leaves it
     * null.
     */
    private val mutableViewState = MutableLiveData<NotificationChannelViewState>()
    val viewState: LiveData<NotificationChannelViewState> = mutableViewState

    fun hasEntitlement(entitlement: Entitlement): Boolean =
        entitlementsManager.hasEntitlementForSelf(entitlement)

    fun isFeatureEnabled(feature: String): Boolean = killSwitch.getFeatureEnabled(feature)

    fun handleChannelFunctionality(notificationChannelModel: NotificationChannelModel) {
        // Only a false flag stops handling. The type string is then matched against each enum's
        // type value in order, and any unmatched type goes to the generic configure path.
        if(notificationChannelModel.isChannelInfoAvailable == false) return
        when {
            notificationChannelModel.notificationChannelType == NotificationChannelType.PUSH_NOTIFICATION.type -> {
                onPushNotificationClicked()
            }
            notificationChannelModel.notificationChannelType == NotificationChannelType.TEXT_MESSAGE.type -> {
                onTextMessageClicked()
            }
            notificationChannelModel.notificationChannelType == NotificationChannelType.EMAIL.type -> {
                onEmailClicked()
            }
            notificationChannelModel.notificationChannelType == NotificationChannelType.SECURE_MESSAGE.type -> {
                onSecureMessageClicked(notificationChannelModel)
            }
            notificationChannelModel.notificationChannelType == NotificationChannelType.POSTCARD.type -> {
                onPostcardClicked()
            }
            else -> {
                onOtherChannelClicked(notificationChannelModel)
            }
        }.exhaustive
    }

    private fun onOtherChannelClicked(channelModel: NotificationChannelModel) {
        // The label depends on whether any preference under channelName is already subscribed;
        // with analyticsTag "foo" it records "...:update foo" or "...:turn on foo".
        if (notificationSettingsUseCase.isAnyPreferenceSubscribed(channelModel.channelName)) {
            analyticsManager.recordClickEvent("profile & settings:notifications:update " + channelModel.analyticsTag)
        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:turn on " + channelModel.analyticsTag)
        }

        // The event carries the channel type, not channelName, as its channel name, together with
        // the row's analytics tag.
        mutableNavigationLiveData.value = SingleEvent(
            NotificationNavigationEvent.ConfigureChannel(
                channelModel.notificationChannelType, channelModel.analyticsTag
            )
        )
    }

    private fun onTextMessageClicked() {
        if (notificationSettingsUseCase.isAnyPreferenceSubscribed(NotificationChannelType.TEXT_MESSAGE.type)) {
            analyticsManager.recordClickEvent("profile & settings:notifications:update sms text notifications")
        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:turn on sms text notifications")
        }
        // Text messages get their own screen rather than the configure-channel path.
        mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToSmsText)

    }

    private fun onPostcardClicked() {
        if (notificationSettingsUseCase.isAnyPreferenceSubscribed(NotificationChannelType.POSTCARD.type)) {
            analyticsManager.recordClickEvent("profile & settings:notifications:postcard notifications")
        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:turn on postcard notifications")
        }
        mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToPostcard)

    }

    private fun onEmailClicked() {
        if (notificationSettingsUseCase.isAnyPreferenceSubscribed(NotificationChannelType.EMAIL.type)) {
            analyticsManager.recordClickEvent("profile & settings:notifications:update email notifications")
        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:turn on email notifications")
        }
        mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToEmail)

    }

    private fun onSecureMessageClicked(notificationChannelModel: NotificationChannelModel) {
        if (notificationSettingsUseCase.isAnyPreferenceSubscribed(NotificationChannelType.SECURE_MESSAGE.type)) {
            analyticsManager.recordClickEvent("profile & settings:notifications:update secure message notifications")
        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:turn on secure message notifications")
        }

        // Secure messages reuse the configure-channel screen with the fixed secure message type
        // instead of the row's type.
        mutableNavigationLiveData.value = SingleEvent(
            NotificationNavigationEvent.ConfigureChannel(
                NotificationChannelType.SECURE_MESSAGE.type, notificationChannelModel.analyticsTag
            )
        )
    }

    private fun onPushNotificationClicked() {
        // Once the dialog has been seen, the list is rebuilt before device routing, keeping the
        // failed-profile form if the last profile fetch failed.
        if (notificationSettingsUseCase.hasSeenPushNotificationConfirmDialog()) {
            if (mutableViewState.value?.hasGetProfileFailed == true) updateListWithProfileError() else setLoadingState(false)
            handleDeviceIdNavigation()
        } else {
            analyticsManager.recordClickEvent("profile & settings:notifications:turn on mobile device notifications")
            analyticsManager.recordScreenView("profile & settings",
                "permission required")

            // On the first push click the dialog is requested, and handlePushNotificationSelection
            // continues from the user's answer.
            mutableNavigationLiveData.value =
                SingleEvent(NotificationNavigationEvent.ShowNotificationOptInDialog(notificationSettingsUseCase.permissionAlertContent))
        }
    }

    fun handleDeviceIdNavigation() {
        // With a device ID already available, navigation happens at once; otherwise a device app
        // profile is created first, and navigation waits for its Success result.
        if (notificationSettingsUseCase.isDeviceIdAvailable()) {
            analyticsManager.recordClickEvent("profile & settings:notifications:update mobile device notifications")
            mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToMobileDevice)
        } else {
            createDeviceAppProfile()
        }
    }

    fun createDeviceAppProfile() {
        // The subscription is kept in the disposables inherited from the base class.
        disposables.add(
            notificationSettingsUseCase.createDeviceAppProfile()
                .doOnSubscribe {
                    // Only isLoading changes here; channels and content stay as they were until
                    // the result arrives.
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                    appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: create Device App Profile-> Started")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    handleDeviceProfileResult(result)
                }, {
                    // Stream failures, as opposed to an Error result, always lead to the generic
                    // error and never to the no-internet screen.
                    appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: create Device App Profile-> Failed")
                    showGenericError()
                })
        )
    }

    private fun handleDeviceProfileResult(result: DataResult<*>) {
        when (result) {
            is Success -> {
                appFlow.recordFlow("NotificationChannel","NotificationChannel", "API: create Device App Profile-> Success")
                // Clears loading and rebuilds the list before navigating.
                setLoadingState(false)
                mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToMobileDevice)
            }
            is Error -> {
                appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: create Device App Profile-> Error")
                handleErrorNavigation(result.exception)
            }
            else -> {
                showGenericError()
            }
        }.exhaustive
    }

    /**
     * Loading is cleared first. Only a RemoteApiException whose error is NO_INTERNET leads to the
     * no-internet screen; any other exception, or null, leads to the generic error.
     */
    private fun handleErrorNavigation(e: Throwable?) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableNavigationLiveData.value =
            SingleEvent(if (e is RemoteApiException && e.remoteApiError == RemoteApiError.NO_INTERNET) {
                NotificationNavigationEvent.NavigateToNoInternet
            } else {
                NotificationNavigationEvent.NavigateToGenericError
            })
    }

    fun fetchAllData() {
        // The screen view is recorded on every call, before the request is subscribed.
        analyticsManager.recordScreenView("profile & settings", "notifications")
        disposables.add(
            notificationSettingsUseCase.fetchSmartNotificationAndAemContent().iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Replaces the whole state with a fresh one, which drops any earlier channel
                    // list or profile failure flag.
                    showLoading()
                    appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Smart Notification And Aem Content -> Started")
                }
                .subscribe(
                    { result -> handleSmartNotificationResult(result) },
                    {
                        appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Smart Notification And Aem Content -> Failed")
                        showFetchError()
                    })
        )
    }

    fun handleSmartNotificationResult(result: DataResult<*>) {
        when (result) {
            is Success -> {
                appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Smart Notification And Aem Content -> Success")
                // The list is built and loading cleared, then fetchProfile starts the profile
                // request, which sets loading again when it is subscribed.
                setLoadingState(false)
                fetchProfile()
            }
            is Error -> {
                appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Smart Notification And Aem Content -> Error")
                handleErrorNavigation(result.exception)
            }
            else -> {
                showGenericError()
            }
        }
    }

    /**
     * Only a confirmed dialog is recorded as seen; declining records analytics and nothing else.
     * Confirming creates a device app profile directly, without first checking for an existing
     * device ID.
     */
    fun handlePushNotificationSelection(isPushNotificationDialogConfirmed: Boolean) {
        if (isPushNotificationDialogConfirmed) {
            analyticsManager.recordClickEvent("profile & settings:permission required:yes")
            notificationSettingsUseCase.setPushNotificationConfirmDialogSeen(true)
            createDeviceAppProfile()
        } else {
            analyticsManager.recordClickEvent("profile & settings:permission required:no")
        }
    }

    /**
     * Success results go to handleFetchProfileResult. Error results, any other result and stream
     * failures all go to handleProfileError, with a null exception for results that are neither
     * Success nor Error.
     */
    fun fetchProfile() {
        disposables.add(
            notificationSettingsUseCase.fetchProfile().iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    setLoadingState(true)
                    appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Profile-> Started")
                }.subscribe({ result ->
                    when (result) {
                        is Success -> {
                            handleFetchProfileResult(result)
                        }
                        is Error -> {
                            // Stream errors are passed to handleProfileError by the error
                            // consumer below.
                            handleProfileError(result.exception)
                        }
                        else -> {
                            handleProfileError(null)
                        }
                    }.exhaustive
                }, { handleProfileError(it) })
        )
    }

    private fun handleFetchProfileResult(result: DataResult<*>) {
        when (result) {
            is Success -> {
                appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Profile-> Success")
                // Clears loading and rebuilds the list in its normal form; hasGetProfileFailed
                // keeps whatever value the state already had.
                setLoadingState(false)
            }
            else -> {
                handleProfileError(null)
            }
        }.exhaustive
    }

    private fun handleProfileError(e: Throwable?) {
        appFlow.recordFlow("NotificationChannel", "NotificationChannel", "API: fetch Profile-> Error")
        setLoadingState(false)
        // A null exception, or a RemoteApiException with NO_INTERNET, passes this check and marks
        // the profile as failed. Only VIEW_RESTRICTED keeps the normal list built by
        // setLoadingState(false).
        if(e !is RemoteApiException || e.remoteApiError != RemoteApiError.VIEW_RESTRICTED){
            updateListWithProfileError()
        }
    }

    /**
     * Rebuilds the list with false and sets hasGetProfileFailed; onPushNotificationClicked and
     * onScreenResumed read that flag to keep the failed-profile form.
     */
    fun updateListWithProfileError() {
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            notificationChannels = notificationSettingsUseCase.fillNotificationChannelList(false),
            notificationScreenContent = notificationSettingsUseCase.notificationScreenContent,
            hasGetProfileFailed = true,
            myChartNotificationAemResponse = notificationSettingsUseCase.myChartNotificationAemResponse,
        )
    }

    private fun showFetchError() {
        showGenericError()
    }

    private fun showGenericError() {
        // Loading is cleared before navigating so the state does not stay in loading behind the
        // error.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToGenericError)
    }

    private fun showLoading() {
        // This is the only place that creates a state rather than copying one; every other field
        // takes the constructor's defaults.
        mutableViewState.value = NotificationChannelViewState(isLoading = true)
    }

    private fun setLoadingState(isLoading: Boolean) {
        // Always rebuilds the list with true, whatever the profile outcome; the failed form comes
        // only from updateListWithProfileError.
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = isLoading,
            notificationChannels = notificationSettingsUseCase.fillNotificationChannelList(true),
            notificationScreenContent = notificationSettingsUseCase.notificationScreenContent,
            myChartNotificationAemResponse = notificationSettingsUseCase.myChartNotificationAemResponse,
        )
    }

    fun onScreenResumed() {
        // Passes false only when the last profile fetch failed; a null state stays null.
        mutableViewState.value = mutableViewState.value?.copy(
            notificationChannels = notificationSettingsUseCase.fillNotificationChannelList(mutableViewState.value?.hasGetProfileFailed != true),
            notificationScreenContent = notificationSettingsUseCase.notificationScreenContent,
            myChartNotificationAemResponse = notificationSettingsUseCase.myChartNotificationAemResponse
        )
        notificationSettingsUseCase.setBackPressed(false)
    }

    fun showCommunicationPreferences() {
        mutableNavigationLiveData.value = SingleEvent(NotificationNavigationEvent.NavigateToCommunicationPreferences)
    }

    /**
     * The checks run in order and stop at the first false, so the later entitlement and access
     * checks are skipped once MyChart is disabled or the kill switch reports the feature off.
     */
    fun isMyChartNotificationEnabled() =  MyChartInitializer.instance.isEnabled
    && isFeatureEnabled("MyChart_Notification")
    && hasEntitlement(Entitlement.MYCHART_LOGIN_GLOBAL)
    && hasEntitlement(Entitlement.MYCHART_PROFILE_NOTIFICATIONS)
    && featureAccessManager.getAccessLevel(Feature.MYCHART_NOTIFICATIONS_SWITCH) == FeatureAccessLevel.GRANTED

    /**
     * Depends only on the push notifications entitlement held for the user themselves.
     */
    fun isSmartNotificationEnabled() =  hasEntitlement(Entitlement.KP_PUSH_NOTIFICATIONS)

    companion object {
        fun create(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow,
            featureAccessManager: AccessLevelProvider,
            entitlementsManager: EntitlementRepository,
            killSwitch : KillSwitch
        ): NotificationSettingsViewModel {
            return NotificationSettingsViewModel(
                notificationSettingsUseCase,
                analyticsManager,
                appFlow,
                featureAccessManager,
                entitlementsManager,
                killSwitch
            )
        }
    }
}
