/*
 * Shows the profile and settings landing page: a RecyclerView of setting rows supplied by
 * ProfileSettingsViewModel, plus a toolbar back button and a sign-out button. In onCreate the
 * activity injects its dependencies, binds the layout, builds the adapter and then observes three
 * LiveData streams: one-shot navigation actions, the row list, and a busy flag. Each
 * LandingPageAction goes through handleNavigationEvent to one open or navigate method, which
 * records an AppFlow step and then calls the Navigator, starts an intent, opens a custom tab or
 * shows an error dialog. Sign-out opens a logout dialog whose button callbacks come back to this
 * activity through PEMDashboardDialogListener.
 */
package org.kp.m.dashboard.profilesettings.landingpage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.kp.m.R
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.CustomTabsUrlLoader
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.fragment.MessageDialogFragment
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.contactus.info.view.ContactUsActivity
import org.kp.m.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.dashboard.profilesettings.landingpage.adapter.SettingsAdapter
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.LandingPageAction
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel
import org.kp.m.dashboard.view.DashboardBaseActivity
import org.kp.m.databinding.ActivityProfileSettingsBinding
import org.kp.m.di.AppComponent
import org.kp.m.di.AppComponentProvider
import org.kp.m.di.AppComponentAccessor.provideAppComponent
import org.kp.m.epicmychart.session.SessionManager
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.m.login.pemdashboard.view.LogoutDialogs
import org.kp.m.login.pemdashboard.view.PEMDashboardDialogListener
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.careawayuseraction.BlockerType
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Acts as the logout dialog's listener through PEMDashboardDialogListener, as the custom tab
 * loader through CustomTabsUrlLoader, and as the source of the AppComponent through
 * AppComponentProvider.
 */
class ProfileSettingsActivity : DashboardBaseActivity(),
    PEMDashboardDialogListener, CustomTabsUrlLoader, AppComponentProvider {
    /**
     * Resolved from the application context on first access and then cached, so each
     * getAppComponent call returns the same instance.
     */
    private val appComponentLazy: AppComponent by lazy { getAppComponent(applicationContext) }

    override fun getAppComponent(): AppComponent = appComponentLazy

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var myChartSessionManager: SessionManager

    /**
     * Launch entry point for the ProfileSettings destination; the launching activity and an
     * optional request code come from the navigation layer.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountCommand.ProfileSettings> {

        override fun navigate(context: FragmentActivity, key: NavigationDestination.AccountCommand.ProfileSettings, code: Int?) {
            val intent = Intent(context, ProfileSettingsActivity::class.java).apply {
                // This key must match the one read in onCreate, or isFromCwd stays false.
                putExtra("kp.intent.settings.extra.is.from.cwd", key.isFromChatWithDoctor)
            }
            context.startForResultIfPossible(intent, code)
        }

    }

    /**
     * Assigned in onCreate before any observer or click handler can use it; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var profileSettingsViewModel: ProfileSettingsViewModel
    lateinit var profileSettingsAdapter: SettingsAdapter
    var alertDialog: AlertDialog? = null
    var messageDialog: MessageDialogFragment? = null
    /**
     * Set only in handleSignOutClick and cleared when either logout button is pressed.
     */
    var activityReference: WeakReference<ProfileSettingsActivity>? = null
    /**
     * Only openNotificationChannel reads this flag; it finishes the activity after navigating when
     * the screen was opened from chat with a doctor.
     */
    var isFromCwd = false
    lateinit var binding: ActivityProfileSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that every @Inject lateinit field is set before superclass setup
        // and before viewModelFactory is used further down.
        provideAppComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar, which reads binding.toolbar and
        // binding.signOutButton.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_settings)
        appFlow.recordFlow("Profile&Setting", "Profile&Setting", "OnCreate called")
        setupToolbar()
        // An intent without the extra yields false, as does an extra that is present and false.
        isFromCwd = if (intent.hasExtra("kp.intent.settings.extra.is.from.cwd")) {
            intent?.getBooleanExtra("kp.intent.settings.extra.is.from.cwd", false) as Boolean
        } else {
            false
        }

        // The view model is scoped to this activity, so it and its LiveData outlive configuration
        // changes; a recreated activity re-observes the same streams.
        profileSettingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileSettingsViewModel::class.java)

        // Starts with no rows and shows rows only once profileSettingSectionList emits; the view
        // model is handed to the adapter as well as to the observers below.
        profileSettingsAdapter = SettingsAdapter(listOf(), profileSettingsViewModel)
        // Lets LiveData expressions in the layout binding follow this activity's lifecycle.
        binding.setLifecycleOwner(this)
        binding.recyclerView.adapter = profileSettingsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        profileSettingsViewModel.recordAnalyticScreenView("Profile & Settings")
        // All three observers are tied to this activity's lifecycle, so they stop delivering when
        // it is destroyed.
        profileSettingsViewModel.navigationLiveData.observe(this, Observer<SingleEvent<LandingPageAction>> { event -> handleNavigationEvent(event) })
        profileSettingsViewModel.profileSettingSectionList.observe(this, Observer<List<SettingsUiModel>> { settingsList -> renderSettingsList(settingsList) })
        profileSettingsViewModel.loadingIndicatorLiveData.observe(this, Observer<Boolean> { isVisible -> handleLoadingIndicator(isVisible) })
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, binding.recyclerView, 0, 0, false)
    }

    /**
     * getContentIfNotHandled returns the action only the first time; if the same event is
     * delivered again, for example after recreation, the let block is skipped and no screen opens
     * twice.
     */
    fun handleNavigationEvent(event: SingleEvent<LandingPageAction>) {
        // Because .exhaustive makes the when an expression, adding a LandingPageAction subtype
        // without a branch here stops the build.
        event.getContentIfNotHandled()?.let { navigationAction: LandingPageAction ->
            when (navigationAction) {
                LandingPageAction.LaunchKpAppSettings -> openAccountSettings()
                LandingPageAction.LaunchContactUs -> openContactUs()
                LandingPageAction.LaunchAbout -> openAboutApp()
                LandingPageAction.LaunchTermsAndConditions -> openTermsAndConditions()
                is LandingPageAction.LaunchPrivacyPractices -> openCustomTab(navigationAction.url)
                LandingPageAction.LaunchContactInformation -> openContactInfo()
                LandingPageAction.LaunchDone -> navigateDone()
                LandingPageAction.LaunchPaperlessBlocker -> openPaperlessBlocker()
                LandingPageAction.LaunchMyDocuments -> openMyDocuments()
                LandingPageAction.LaunchDocuments -> openDocuments()
                LandingPageAction.LaunchPaymentMethods -> openPaymentMethod()
                LandingPageAction.LaunchAccountAndSecurity -> openAccountAndSecurity()
                is LandingPageAction.LaunchDataSharingAndAuth -> openDataSharing(navigationAction.url)
                is LandingPageAction.LaunchPaperlessWebview -> openPaperlessWebView(navigationAction.webviewUrl)
                is LandingPageAction.LaunchGiveFeedback -> openFeedback(navigationAction.url)
                is LandingPageAction.LaunchAffm -> openAffmWebView(navigationAction.webviewUrl, true)
                // These two actions do not navigate; they show an error dialog built from string
                // resources, with an OK or kill-switch OK button.
                LandingPageAction.FeedbackUnavailable -> showErrorDialog(resources.getString(CommonsR.string.general_service_error),
                    resources.getString(CommonsR.string.general_service_error_body),
                    resources.getString(WidgetR.string.button_ok))
                LandingPageAction.FeatureDisabled -> showErrorDialog(resources.getString(CoreR.string.killswitch_title),
                    resources.getString(CoreR.string.killswitch_message),
                    resources.getString(WidgetR.string.kill_switch_ok))

                // The MyChart data sharing action is handled by navigating back, not by opening a
                // new screen.
                LandingPageAction.LaunchMyChartDataSharing -> navigateBack()
                LandingPageAction.LaunchNotifications -> openNotificationChannel()
                LandingPageAction.LaunchArrivalNotificationsSetup -> openArrivalNotificationsSetup()
                LandingPageAction.ShowLocationPermissionPrompt -> openArrivalPermissions()
                LandingPageAction.LaunchRegionSwitcher -> openAreaOfCare()
                is LandingPageAction.LaunchTravelCenter -> openGenericWebView(navigationAction.careWhileTravelingUrl, navigationAction.title, navigationAction.isGenericUrl)
                LandingPageAction.ShowNotificationsUnavailable -> openNotificationBlocker()
            }.exhaustive
        }
    }

    /**
     * Each emission replaces the adapter's whole list with the new rows.
     */
    fun renderSettingsList(settingsList: List<SettingsUiModel>) = profileSettingsAdapter.updateList(settingsList)
    /**
     * True shows the busy screen and false hides it; see setBusyIndicator.
     */
    fun handleLoadingIndicator(isVisible: Boolean) = setBusyIndicator(isVisible)

    fun setupToolbar() {
        binding.toolbar.run {
            setNavigationContentDescription(context.getString(R.string.profile_settings_back_button))
            setNavigationOnClickListener { handleBackClick() }
        }
        binding.signOutButton.setOnClickListener { handleSignOutClick() }
    }

    /**
     * The toolbar's back arrow behaves exactly like the system back button.
     */
    fun handleBackClick() = onBackPressed()

    /**
     * The analytics click is recorded before the dialog appears. The activity passed to the dialog
     * is both its context and its listener, so the Yes and No buttons call onPositiveButtonClick
     * or onNegativeButtonClick here.
     */
    fun handleSignOutClick() {
        profileSettingsViewModel.recordAnalyticsClickEvent("Profile & Settings:Sign Out")
        activityReference = WeakReference(this)
        // The reference was just created from this, so get returns this activity; the elvis
        // fallback also yields this.
        val activity = activityReference?.get() ?: this
        appFlow.recordFlow("Profile&Setting", "Profile&Setting", "Show Alter dialog")

        LogoutDialogs.showLogoutDialog(activity, activity)
    }

    /**
     * The dialog has no button listener; tapping the button only closes it. The button is tinted
     * with the mild blue colour.
     */
    fun showErrorDialog(title: String, message: String, cancelButtonText: String) {
        DialogUtils.showErrorDialog(this, title, message, cancelButtonText, null,
            ContextCompat.getColor(this, CoreR.color.blue_mild_kp))
    }

    /**
     * When isFromCwd is true, the activity finishes right after the notification channel screen is
     * requested and leaves the back stack.
     */
    fun openNotificationChannel() {
        appFlow.recordFlow("Profile&Setting", "NotificationChannel", "Launch Notifications")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.NotificationChannelScreen(false))
        if (isFromCwd) finish()
    }

    fun openPaymentMethod() {
        appFlow.recordFlow("Profile&Setting", "PaymentMethod", "Launch PaymentMethod ")

        navigator.performNavigation(this, NavigationDestination.ScreenAction.PaymentMethod())
    }

    fun openAboutApp() {
        appFlow.recordFlow("Profile&Setting", "AboutApp", "Launch About")
        navigator.performNavigation(this, NavigationDestination.AccountCommand.LaunchDefaultDestination)
    }

    /**
     * The instant MRN badge status is updated before navigating, so the change is made even if the
     * user never comes back to this screen.
     */
    fun openAreaOfCare() {
        appFlow.recordFlow("Profile&Setting", "AreaOfCare", "Navigate to AreaOfCare")
        profileSettingsViewModel.updateInstantMRNBadgeStatusOnClick()
        navigator.performNavigation(this, NavigationDestination.ScreenAction.RetryAction)
    }

    fun openAccountSettings() {
        appFlow.recordFlow("Profile&Setting", "KPAppSetting", "Launch KP App Settings ")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.AppSettings)
    }

    fun openContactInfo() {
        appFlow.recordFlow("Profile&Setting", "ContactInfo", "Launch Contact Info")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.ContactInfo())
    }

    fun openContactUs() {
        appFlow.recordFlow("Profile&Setting", "ContactUs", "Launch ContactUs ")
        // Contact Us is started directly with an intent instead of through the Navigator.
        val intent = Intent(this, ContactUsActivity::class.java)
        // With CLEAR_TOP, if ContactUsActivity is already in the task, the activities above it are
        // cleared instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    fun openTermsAndConditions() {
        appFlow.recordFlow("Profile&Setting", "Terms&Conditions", "launch TermsAndConditions")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.TermsAndCondition())
    }

    /** Opens the url in a custom tab; the tab is launched through [loadUrl]. */
    fun openCustomTab(url: String) {
        CustomTabsHelper().setCallbackForCustomTab(this, sessionUtil, url)
    }

    /**
     * Called back through CustomTabsUrlLoader once a custom tab session exists; the tab it opens
     * is tied to that session.
     */
    override fun loadUrl(customTabsSession: CustomTabsSession, url: String) {
        val customTabsIntent: CustomTabsIntent = CustomTabsHelper.createCustomTabsIntent(this, customTabsSession)
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    fun openAffmWebView(url: String, isForwardAffmUrl: Boolean) {
        appFlow.recordFlow("Profile&Setting", "WebView", "Launch AFFMWebview")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.AFFMWebview(url, isForwardAffmUrl))
    }

    /**
     * The MyChart session is deleted before executeLogout runs, and the weak reference is cleared
     * once logout has started.
     */
    override fun onPositiveButtonClick() {
        appFlow.recordFlow("Profile&Setting", "FrontDoor", "Confirm Logout ")
        myChartSessionManager.deleteSession(this, null)
        executeLogout()
        clearActivityRef()
    }

    /**
     * Cancel only records the step and clears the reference; the user stays signed in on this
     * screen.
     */
    override fun onNegativeButtonClick() {
        appFlow.recordFlow("Profile&Setting", "Profile&Setting", "Cancel Logout ")
        clearActivityRef()
    }

    fun clearActivityRef() {
        activityReference?.clear()
    }

    /**
     * onViewResume runs on every resume, including the first one after onCreate, so the view model
     * is told each time the screen comes back.
     */
    override fun onResume() {
        super.onResume() // Always call the superclass method first
        appFlow.recordFlow("Profile&Setting", "Profile&Setting", "OnResume called")
        profileSettingsViewModel.onViewResume()
    }

    /**
     * Each time the activity stops, the alert dialog is dismissed and both dialog fields are reset
     * to null, so a later start begins without them.
     */
    override fun onStop() {
        super.onStop()
        appFlow.recordFlow("Profile&Setting", "Profile&Setting", "onStop called")

        if (alertDialog != null) {
            alertDialog?.dismiss()
        }
        alertDialog = null

        if (messageDialog != null) {
            supportFragmentManager.beginTransaction().remove(messageDialog!!)
        }
        messageDialog = null
    }

    /**
     * Hiding passes kaiserDeviceLog to ProgressDialogHandler; showing needs only this activity.
     */
    fun setBusyIndicator(showScreen: Boolean) {
        if (showScreen) {
            appFlow.recordFlow("Profile&Setting", "Profile&Setting", "Show progress bar")
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            appFlow.recordFlow("Profile&Setting", "Profile&Setting", "Hide busy screen")
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        }
    }

    /**
     * No AppFlow step is recorded for Done; it goes straight to the Navigator.
     */
    fun navigateDone() = navigator.performNavigation(this, NavigationDestination.ScreenAction.Done)

    fun openPaperlessWebView(url: String) {
        appFlow.recordFlow("Profile&Setting", "WebView", "Open webView for Paperless ")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.PaperlessPromptWebView(url))
    }

    fun openArrivalNotificationsSetup() {
        appFlow.recordFlow("Profile&Setting", "ArrivalNotificationsSetup", "Launch ArrivalNotificationsSetup")
        navigator.performNavigation(this, NavigationDestination.SimpleDestination.BasicHomeScreen)
    }

    /**
     * Shares the BlockerScreen destination with openPaperlessBlocker; only the BlockerType
     * differs, here the notification blocker.
     */
    fun openNotificationBlocker() {
        appFlow.recordFlow("Profile&Setting", "CareAwayUserAccessBlocker", "launch Blocker")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.BlockerScreen(BlockerType.NOTIFICATION_BLOCKER))
    }

    /**
     * Opens Documents, which is a different destination from MyDocuments below, and records no
     * AppFlow step.
     */
    fun openDocuments() = navigator.performNavigation(this, NavigationDestination.ScreenAction.Documents())

    fun openMyDocuments() {
        appFlow.recordFlow("Profile&Setting", "MyDocument", "launch MyDocument")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.MyDocuments())
    }

    fun openAccountAndSecurity() {
        appFlow.recordFlow("Profile&Setting", "Account&Security", "Launch Account&Security")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.AccountSecurity)
    }

    fun openArrivalPermissions() {
        appFlow.recordFlow("Profile&Setting", "ArrivalPermissions", "Launch ArrivalPermissions")
        navigator.performNavigation(this, NavigationDestination.SimpleDestination.SettingsDestination)
    }

    /**
     * Feedback opens a generic web view through IntentFactory, not the Navigator, and uses the
     * give feedback survey string as the page title.
     */
    fun openFeedback(url: String) {
        appFlow.recordFlow("Profile&Setting", "GenericAEMWebView", "Open webView to Give feedBack")
        startActivity(
            this.let {
                IntentFactory.buildIntentForGenericWebView(
                    it, url, getString(R.string.give_feedback_survey_title),
                    true, true, true, false, false
                )
            }
        )
    }

    /**
     * Same blocker screen as openNotificationBlocker, but with the paperless preference type.
     */
    fun openPaperlessBlocker() {
        appFlow.recordFlow("Profile&Setting", "CareAwayUserAccessBlocker", "launch Blocker")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.BlockerScreen(BlockerType.PAPERLESS_PREFERENCE))
    }

    /**
     * The url from the LaunchDataSharingAndAuth action is passed unchanged to the authorization
     * screen.
     */
    fun openDataSharing(url: String) {
        appFlow.recordFlow("Profile&Setting", "DataSharing&Auth", "Launch DataSharingAndAuth")
        navigator.performNavigation(this, NavigationDestination.ScreenAction.AuthorizationAction(url))
    }

    /**
     * Asks the Navigator to go back; used for the MyChart data sharing action.
     */
    fun navigateBack() = navigator.performNavigation(this, NavigationDestination.ScreenAction.Back)

    /**
     * Handles LaunchTravelCenter, whose title is a TextResource and not a plain string.
     */
    fun openGenericWebView(url: String, textResource: TextResource, isGenericMenu: Boolean) {
        appFlow.recordFlow("Profile&Setting", "GenericAEMWebView", "Open webView for care while traveling")
        // The TextResource is turned into a string only when navigation happens, using this
        // activity's current resources.
        val title = textResource.asString(resources)
        // isGenericMenu is passed as the genericUrl argument of the generic web view destination.
        navigator.performNavigation(this, NavigationDestination.AccountCommand.LaunchGenericWebview(url, title, genericUrl = isGenericMenu))
    }
}
