/*
 * Drives the profile and settings landing page by publishing three LiveData streams: the section
 * list, a loading flag and one-shot navigation actions. Every refresh method replaces the whole
 * section list with whatever the landing page use case returns, so the last writer decides what
 * the screen shows. Click handlers record analytics, check a kill-switch feature key where one
 * applies, and then post a navigation action. `onViewResume` starts the asynchronous preference
 * fetch and then runs the synchronous refreshes. The arrival-notification toggle goes down either
 * a geolocation path or a legacy path, chosen by a use-case flag.
 */
package org.kp.m.dashboard.profilesettings.landingpage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.dashboard.profilesettings.landingpage.repository.LandingPageRepositoryImpl
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.LandingPageAction
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SwitchType
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Subscriptions are added to the inherited `disposables`, so they live only as long as this
 * ViewModel's disposal allows.
 */
class ProfileSettingsViewModel(
    private val profileSettingUseCase: LandingPageUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val qualtricsProvider: QualtricsManager,
    private val killSwitch: KillSwitch,
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val appFlow: AppFlow
) : DisposableViewModel() {

    /**
     * Each post wraps the action in a new `SingleEvent`, so posting the same action twice still
     * emits a fresh value to observers.
     */
    private val _navigationLiveData = MutableLiveData<SingleEvent<LandingPageAction>>()
    /**
     * No method edits this list in place; each writer assigns a complete list taken from the use
     * case.
     */
    private val _profileSettingSectionList = MutableLiveData<List<SettingsUiModel>>()
    /**
     * Set to true only when the preference fetch subscribes, and set to false only in
     * `refreshNotificationsItem`.
     */
    private val _loadingIndicatorLiveData = MutableLiveData<Boolean>()

    val loadingIndicatorLiveData: LiveData<Boolean> get() = _loadingIndicatorLiveData
    val navigationLiveData: LiveData<SingleEvent<LandingPageAction>> get() = _navigationLiveData
    val profileSettingSectionList: LiveData<List<SettingsUiModel>> get() = _profileSettingSectionList

    companion object {
        /**
         * Kill-switch feature keys passed to `killSwitch.getFeatureEnabled`, which decides whether
         * a destination opens or the screen shows `FeatureDisabled`.
         */
        private const val APP_F_SURVEY = "APP_F_SURVEY"
        private const val MY_DOC = "MY_DOC"
        private const val DOC_PREFERENCE = "DOC_PREFERENCE"
        private const val CRA = "CRA"
        private const val PAY_MODE = "PAY_MODE"
        private const val PNP_REF = "PNPref"

        /**
         * Used both as the analytics event name and as the `linkInfo_name` value in
         * `recordAreaOfCareClick`.
         */
        private const val ANALYTICS_AREA_OF_CARE_CTA_NAME = "profile & settings:profile & settings:area of care"
        private const val PROFILE_SETTING_FLOW = "Profile&Setting"
    }


    init {
        // Subscribing at construction lets the list fill from the unread-message stream before the
        // first resume.
        observeUnreadMessages()
    }

    /**
     * Only a success handler is given, so each emission simply replaces the section list.
     * Assigning `.value` requires the main thread, so this depends on the extension delivering
     * results there.
     */
    fun observeUnreadMessages() {
        disposables.add(
            profileSettingUseCase.getMemberServiceUnReadMessageList()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        _profileSettingSectionList.value = it
                    }
                )

        )
    }

    /**
     * The fetched value is ignored. Success and error both call `refreshNotificationsItem`, so the
     * loading indicator is cleared and the notifications item is rebuilt whatever the outcome.
     */
    fun fetchPreferences() {
        disposables.add(
            profileSettingUseCase.fetchPreferences()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    _loadingIndicatorLiveData.value = true
                    // Logs the start of the call, using the same flow name for both name
                    // arguments.
                    appFlow.recordFlow(PROFILE_SETTING_FLOW, PROFILE_SETTING_FLOW, "Api: fetch preference -> Started ")
                }
                .subscribe(
                    {
                        refreshNotificationsItem()
                    },
                    {
                        refreshNotificationsItem()
                    }
                )
        )
    }

    fun updateAreaOfCareBadge() {
        _profileSettingSectionList.value = profileSettingUseCase.setBadgeStatusInAreaOfCare()
    }

    fun refreshFeedbackItem() {
        _profileSettingSectionList.value = profileSettingUseCase.updateFeedBackItem()
    }

    fun postNavigation(navigationAction: LandingPageAction) {
        _navigationLiveData.value = SingleEvent(navigationAction)
    }

    fun isUserCareAwayFromHome(): Boolean {
        return sessionManager.getUser().isCareAwayFromHome()
    }

    fun isActingAsProxy(): Boolean {
        // The user counts as acting as a proxy when the current GUID differs from the GUID of the
        // originally logged-in user. Equal GUIDs mean the user is acting as themself.
        return sessionManager.getGuId() != sessionManager.getOriginalLoggedInUserGuid()
    }

    /**
     * Called from both outcomes of `fetchPreferences`, so this is where the spinner turned on
     * there is turned off.
     */
    fun refreshNotificationsItem() {
        _loadingIndicatorLiveData.value = false
        _profileSettingSectionList.value = profileSettingUseCase.updateNotificationsItem()
    }

    fun refreshAreaOfCareVisibility() {
        // The hide flag is the inverse of the CRA key. For example, if the key is disabled,
        // `getFeatureEnabled` returns false and `hideAreaOfCare(true)` is called.
        _profileSettingSectionList.value = profileSettingUseCase.hideAreaOfCare(!killSwitch.getFeatureEnabled(CRA))
    }

    fun refreshCurrentRegion() {
        _profileSettingSectionList.value = profileSettingUseCase.updateCurrentRegion()
    }

    fun refreshArrivalNotificationSwitch() {
        _profileSettingSectionList.value = profileSettingUseCase.getArrivalNotificationSwitch()
    }

    fun refreshCareWhileTraveling() {
        _profileSettingSectionList.value = profileSettingUseCase.hideCareWhileTraveling()
    }

    fun refreshPaymentMethods() {
        _profileSettingSectionList.value = profileSettingUseCase.hidePaymentMethods()
    }

    fun refreshAccountSecurity() {
        _profileSettingSectionList.value = profileSettingUseCase.hideAccountSecurity()
    }

    fun onContactInfo() {
        // Analytics are recorded before the key is checked, so the click counts even when the
        // feature is disabled.
        recordAnalyticsClickEvent("Profile & Settings:Contact Info")
        if (!killSwitch.getFeatureEnabled(PNP_REF)) {
            postNavigation(LandingPageAction.FeatureDisabled)
        } else {
            postNavigation(LandingPageAction.LaunchContactInformation)
        }
    }

    fun onCareWhileTraveling() {
        postNavigation(
            LandingPageAction.LaunchTravelCenter(
            buildConfiguration.getEnvironmentConfiguration().getTravelCenterUlPath(),
            TextResource.fromStringId(R.string.care_while_traveling), false
        )
        )
    }

    fun onMyDocuments() {
        // Records no analytics itself. The `myDocuments` branch of `onClick` records them before
        // calling here.
        if (!killSwitch.getFeatureEnabled(MY_DOC)) postNavigation(LandingPageAction.FeatureDisabled)
        else postNavigation(LandingPageAction.LaunchMyDocuments)
    }

    fun onGiveFeedback() {
        recordAnalyticsClickEvent("Profile & Settings:give feedback")
        // When the key is enabled, the outcome arrives in the Qualtrics callback: a valid URL
        // opens the survey, and any other result posts `FeedbackUnavailable`.
        if (!killSwitch.getFeatureEnabled(APP_F_SURVEY)) postNavigation(LandingPageAction.FeatureDisabled)
        else qualtricsProvider.initQualtricsWithInterceptType(InterceptType.SURVEY_FEEDBACK) { isValidUrl, surveyUrl ->
            if (isValidUrl) {
                postNavigation(LandingPageAction.LaunchGiveFeedback(surveyUrl))
            } else {
                postNavigation(LandingPageAction.FeedbackUnavailable)
            }
        }
    }

    fun onPaperlessPreferences() {
        recordAnalyticsClickEvent("Profile & Settings:Paperless Preferences")
        // Unlike the sibling handlers, this one tests the enabled case first. Disabled still ends
        // in `FeatureDisabled`.
        if (killSwitch.getFeatureEnabled(DOC_PREFERENCE)) {
            postNavigation(
                LandingPageAction.LaunchPaperlessWebview(buildConfiguration.getEnvironmentConfiguration().paperlessWebviewUrl)
            )
        } else {
            postNavigation(LandingPageAction.FeatureDisabled)
        }
    }

    fun onDataSharing() {
        // Not gated by a kill switch. The use case chooses between the MyChart sharing screen and
        // the web authorization URL.
        if (profileSettingUseCase.isMyChartDataSharingEnabled()) {
            postNavigation(LandingPageAction.LaunchMyChartDataSharing)
        } else {
            postNavigation(LandingPageAction.LaunchDataSharingAndAuth(buildConfiguration.getEnvironmentConfiguration().getDataSharingAuthUrl()))
        }
    }

    fun onPaymentMethods() {
        recordAnalyticsClickEvent("pnp:profile & settings:payment methods")
        if (!killSwitch.getFeatureEnabled(PAY_MODE)) postNavigation(LandingPageAction.FeatureDisabled)
        else postNavigation(LandingPageAction.LaunchPaymentMethods)
    }

    fun onClickRegionSwitcher() {
        // The click is always recorded. When the CRA key is disabled, nothing is posted, so unlike
        // other gated items no `FeatureDisabled` action appears.
        recordAreaOfCareClick()
        if (killSwitch.getFeatureEnabled(CRA))
            postNavigation(LandingPageAction.LaunchRegionSwitcher)
        else
            return
    }

    fun onSwitchToggleChanged(switchType: SwitchType, isChecked: Boolean, ignoreToggleStateChange: Boolean = false) {
        // Forwards the new state to arrival-notification handling. `ignoreToggleStateChange`
        // defaults to false.
        handleArrivalNotificationToggle(isChecked, ignoreToggleStateChange)
    }

    /**
     * `fetchPreferences` only subscribes here, so its `refreshNotificationsItem` normally runs
     * after all the synchronous refreshes below. Until then, the list shown is the one returned by
     * `updateAreaOfCareBadge`, the last call.
     */
    fun onViewResume() {
        fetchPreferences()
        refreshFeedbackItem()
        refreshCurrentRegion()
        refreshArrivalNotificationSwitch()
        refreshCareWhileTraveling()
        refreshPaymentMethods()
        refreshAccountSecurity()
        refreshAreaOfCareVisibility()
        updateAreaOfCareBadge()
    }

    fun recordAnalyticScreenView(screenName: String) {
        analyticsManager.recordScreenView(screenName, "Profile & Settings")
    }

    fun recordAnalyticsClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    /**
     * Sends a tap count of "1" and the "area of care" funnel along with the shared CTA name.
     */
    fun recordAreaOfCareClick() {
        val analyticsData =
            HashMap<String, String>().apply {
                this["linkInfo_name"] = ANALYTICS_AREA_OF_CARE_CTA_NAME
                this["linkInfo_tap"] = "1"
                this["funnel_name"] = "area of care"
            }
        analyticsManager.recordEvent(ANALYTICS_AREA_OF_CARE_CTA_NAME, analyticsData)
    }

    fun handleArrivalNotificationToggle(toggleState: Boolean, ignoreToggleStateChange: Boolean) {
        // The use-case flag picks the path. Only the geolocation path uses
        // `ignoreToggleStateChange`.
        if (arrivalNotificationsUseCase.isPermissionBasedGeolocationFeatureEnabled()) {
            handleArrivalNotificationsWithGeolocation(toggleState, ignoreToggleStateChange)
        } else {
            handleArrivalNotificationsLegacy(toggleState)
        }
    }

    /**
     * Turning the toggle on without every mandatory permission shows the prompt and returns early,
     * so detection is neither started nor ended. Turning it on with permissions clears the
     * manually-disabled mark. Turning it off stores `ignoreToggleStateChange` as that mark. In
     * every case that reaches the end, the use case then decides whether detection runs.
     */
    fun handleArrivalNotificationsWithGeolocation(toggleState: Boolean, ignoreToggleStateChange: Boolean) {
        if (toggleState) {
            recordAnalyticsClickEvent("preferences:arrival-notifications:enabled")
            if (!arrivalNotificationsUseCase.isAllMandatoryGeoLocPermissionsGiven()) {
                showLocationPermissionPrompt()
                return
            }
            arrivalNotificationsUseCase.userManuallyDisabledLocationNotification(false)
        } else {
            recordAnalyticsClickEvent("preferences:arrival-notifications:disabled")
            arrivalNotificationsUseCase.userManuallyDisabledLocationNotification(ignoreToggleStateChange)
        }
        // The GUID and region are saved before detection starts. If starting is not allowed, any
        // running detection is ended instead.
        if (arrivalNotificationsUseCase.canStartArrivalDetection()) {
            arrivalNotificationsUseCase.saveGuidAndRegion()
            arrivalNotificationsUseCase.startArrivalDetection()
        } else {
            arrivalNotificationsUseCase.endArrivalDetection()
        }
    }

    fun handleArrivalNotificationsLegacy(toggleState: Boolean) {
        if (toggleState) {
            recordAnalyticsClickEvent("preferences:arrival-notifications:enabled")
            // True only when setup is completed and `areAllPermissionsNotGranted` is false.
            // Otherwise the else branch still starts observing, but stores false and shows the
            // permission prompt.
            if (!profileSettingUseCase.isArrivalNotificationSetupNotCompleted() &&
                !profileSettingUseCase.areAllPermissionsNotGranted()) {
                profileSettingUseCase.startObservingArrivalNotificationToggleValue()
                profileSettingUseCase.saveArrivalNotificationToggleStatus(toggleState)
            } else {
                profileSettingUseCase.startObservingArrivalNotificationToggleValue()
                profileSettingUseCase.saveArrivalNotificationToggleStatus(false)
                showLocationPermissionPrompt()
            }
        } else {
            recordAnalyticsClickEvent("preferences:arrival-notifications:disabled")
            // Turning off stores false before observation of the toggle value stops.
            profileSettingUseCase.saveArrivalNotificationToggleStatus(toggleState)
            profileSettingUseCase.endObservingArrivalNotificationToggleValue()
        }
    }

    fun showLocationPermissionPrompt() {
        // Has the same effect as `postNavigation(LandingPageAction.ShowLocationPermissionPrompt)`.
        _navigationLiveData.value = SingleEvent(LandingPageAction.ShowLocationPermissionPrompt)
    }

    fun onClick(profileItem: SettingsUiModel) {
        // The item is matched against the repository's item values, and anything else is logged.
        // Some branches record analytics here (`myDocuments`, `careWhileTraveling`), others rely
        // on the delegated handler (paperless, feedback, contact info, payment, account). `affm`,
        // `documents` and data sharing record none.
        when (profileItem) {
            LandingPageRepositoryImpl.kpAppSettings -> {
                recordAnalyticsClickEvent("Profile & Settings:Device Language")
                postNavigation(LandingPageAction.LaunchKpAppSettings)
            }

            LandingPageRepositoryImpl.contactUs -> {
                recordAnalyticsClickEvent("Profile & Settings:Contact Us")
                postNavigation(LandingPageAction.LaunchContactUs)
            }

            LandingPageRepositoryImpl.affm -> {
                val url = buildConfiguration.getEnvironmentConfiguration().getAffmWebviewurl()
                postNavigation(LandingPageAction.LaunchAffm(url))
            }

            LandingPageRepositoryImpl.about -> {
                recordAnalyticsClickEvent("Profile & Settings:About Example")
                postNavigation(LandingPageAction.LaunchAbout)
            }

            LandingPageRepositoryImpl.termsAndConditions -> {
                recordAnalyticsClickEvent("Profile & Settings:Terms & Conditions")
                postNavigation(LandingPageAction.LaunchTermsAndConditions)
            }

            LandingPageRepositoryImpl.privacy -> {
                recordAnalyticsClickEvent("Profile & Settings:Notice of Privacy Practices")
                val url = profileSettingUseCase.getHippaUrl()
                postNavigation(LandingPageAction.LaunchPrivacyPractices(url))
            }

            LandingPageRepositoryImpl.notifications -> {
                recordAnalyticsClickEvent("Profile & Settings:Notifications")
                // Either condition alone is enough to show the unavailable message instead of
                // opening notifications.
                if (isUserCareAwayFromHome() || isActingAsProxy()) { // Care away from home or acting as another user
                    postNavigation(LandingPageAction.ShowNotificationsUnavailable)
                } else {
                    postNavigation(LandingPageAction.LaunchNotifications)
                }
            }

            LandingPageRepositoryImpl.paperlessPreferences -> onPaperlessPreferences()

            LandingPageRepositoryImpl.dataSharingAuthorization -> onDataSharing()

            LandingPageRepositoryImpl.myDocuments -> {
                recordAnalyticsClickEvent("Profile & Settings:My Documents")
                onMyDocuments()
            }

            LandingPageRepositoryImpl.documents -> navigateToDocuments()

            LandingPageRepositoryImpl.giveFeedBack -> onGiveFeedback()

            LandingPageRepositoryImpl.contactInformation -> onContactInfo()

            LandingPageRepositoryImpl.careWhileTraveling -> {
                recordAnalyticsClickEvent("profile:profile & settings:care while traveling")
                onCareWhileTraveling()
            }

            LandingPageRepositoryImpl.paymentMethod -> onPaymentMethods()

            LandingPageRepositoryImpl.accountAndSecurity -> onAccountAndSecurity()

            else -> kaiserDeviceLog.e("App:ProfileSettingsViewModel", "Hit unknown profile item: $profileItem")
        }.exhaustive
    }

    fun navigateToDocuments() {
        // Posts without any analytics or kill-switch check.
        postNavigation(LandingPageAction.LaunchDocuments)
    }

    fun onAccountAndSecurity() {
        recordAnalyticsClickEvent("pnp:profile & settings:account & security")
        postNavigation(LandingPageAction.LaunchAccountAndSecurity)
    }

    fun updateInstantMRNBadgeStatusOnClick() {
        // Records the step in the app flow, then updates the badge status through the use case.
        // The section list is not refreshed here.
        appFlow.recordFlow(PROFILE_SETTING_FLOW, PROFILE_SETTING_FLOW, "updateInstantMRNBadgeStatus")
        profileSettingUseCase.updateInstantMRNBadgeStatus()
    }
}
