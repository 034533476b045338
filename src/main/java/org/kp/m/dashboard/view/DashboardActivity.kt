/*
 * Hosts the signed-in dashboard: a non-swipeable pager of tabs driven by a bottom navigation bar,
 * plus the routing for launch extras, app links, push and beacon notifications and activity
 * results. Intent extras flow through handleIntentForPushNotification, handleAppLaunchParameters
 * and checkMessageOrMmrUrlInterception into either direct tab changes or DashboardViewModel calls.
 * The view model answers through eventLiveData, viewEvents and alertLiveData, which the activity
 * turns into tab switches, navigator calls, dialogs and badges. Tab state lives in two places, the
 * pager position and the bottom bar's selected item, and helpers such as openThenSelectTab keep
 * them aligned. onCreate must assign bottomNav, noSwipePager and bottomBarAdapter before anything
 * reads them.
 */
package org.kp.m.dashboard.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.m.R
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.ContentConfigCallback
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.NavigationController
import org.kp.m.commons.NavigationEntryImpl
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.mobile.commons.extensions.setOnApplyNavBarInsetsListener
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.R as CoreR
import org.kp.mobile.core.callActivityResult
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.dashboard.view.HomeTabs.HOME
import org.kp.m.dashboard.view.HomeTabs.MEDICAL_RECORDS
import org.kp.m.dashboard.view.HomeTabs.MESSAGES
import org.kp.m.dashboard.viewmodel.DashboardViewModel
import org.kp.m.dashboard.viewmodel.DashboardViewModel.ViewEvent
import org.kp.m.databinding.DashboardPagerBinding
import org.kp.m.di.AppComponent
import org.kp.m.di.AppComponentAccessor
import org.kp.m.di.AppComponentProvider
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.notification.NotificationProcessor
import org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler
import org.kp.m.fcm.mychartuniversallink.usecase.MyChartDeepLinkConverter
import org.kp.m.login.pemdashboard.view.LogoutDialogs
import org.kp.m.login.pemdashboard.view.PEMDashboardDialogListener
import org.kp.m.memberchatprovider.R as ChatR
import org.kp.m.memberserviceschat.chat.enqueueRefreshMemberServiceChatWorkRequest
import org.kp.m.memberserviceschat.connect.enqueueDisconnectMemberServiceChatWorkRequest
import org.kp.m.messages.R as MessagesR
import org.kp.m.messages.messagecentermailbox.view.MessageCenterMailboxFragment
import org.kp.m.mmr.proxylist.view.ProxyListFragment as MedicalRecordProxyListFragment
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.view.MyChartRecordListActivity as MedicalRecordItemsListFragment
import org.kp.app.navigation.AppLinkingUrl
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationRequest
import org.kp.app.navigation.getDestinationForUrl
import org.kp.app.navigation.isAppLinkingUrl
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationType
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.presentation.viewmodel.KillSwitchState
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import org.kp.m.widget.KpViewPager
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The bar's selection listener can refuse a tab, so the selected menu item and the pager page may
 * differ for a while. isTabSelected reads the bar and isTabOpen reads the pager.
 */
class DashboardActivity : DashboardBaseActivity(), AppComponentProvider, PEMDashboardDialogListener {
    /**
     * Lets the navigator open this activity for the DashboardActivity destination. requestCode is
     * ignored and the activity is always started with startActivity.
     */
    companion object : NavigationLauncher<NavigationDestination.AccountCommand.DashboardActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.DashboardActivity,
            requestCode: Int?
        ) {
            // CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task, which
            // then gets onNewIntent instead of onCreate. Both entry points must therefore read
            // these extras.
            Intent(context, DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_FROM_BACKGROUND
                // Every extra set here is read again later: navigation.data drives launch
                // handling, is_from_login is passed to the pager adapter, to_message is checked on
                // each resume and INTENT_USER_FROM_NEW_DESIGN is checked in onNewIntent.
                putExtra(
                    "navigation.data",
                    key.navigationData
                )
                putExtra("is_from_login", key.isFromLogin)
                putExtra("to_message", key.toMessage)
                putExtra("INTENT_USER_FROM_NEW_DESIGN", key.isFromNewDesign)
                context.startActivity(this)
            }
        }
    }

    /**
     * Resolved once on first access and then reused for every getAppComponent call.
     */
    private val appComponentLazy: AppComponent by lazy {
        getAppComponent(applicationContext)
    }

    override fun getAppComponent() = appComponentLazy

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Set by onRestoreInstanceState when the pager was on MESSAGES. onPostResume consumes it, so
     * the refresh runs only once the activity is resumed.
     */
    private var pendingMessageRefresh = false
    /**
     * Written only in handleIntentForPushNotification, and only when navigation.data holds a
     * NavigationEntryImpl. It keeps its previous value when a later intent lacks that extra.
     */
    private var isFromBeaconNotification = false

    private lateinit var dashboardViewModel: DashboardViewModel

    @Inject
    lateinit var configManager: UserFeatureConfig

    @Inject
    lateinit var qualtricsProvider: QualtricsManager

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var kpSessionManager: SessionManager

    @Inject
    lateinit var settingsManager: AppSettingsStore

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var myChartDeepLinkActionHandler: MyChartDeepLinkActionHandler

    @Inject
    lateinit var myChartNotificationManager: NotificationProcessor

    @Inject
    lateinit var myChartUniversalLinkHandler: MyChartDeepLinkConverter

    private lateinit var bottomBarAdapter: DashboardPagerAdapter
    private lateinit var binding: DashboardPagerBinding
    private lateinit var noSwipePager: KpViewPager
    private lateinit var bottomNav: BottomNavigationView

    /**
     * Holds the activity only while the logout dialog is open. onBackPressed sets it and both
     * dialog button callbacks clear it.
     */
    private var weakReferenceToActivity: WeakReference<DashboardActivity>? = null

    /**
     * Hands both deep-link decisions to myChartDeepLinkActionHandler and labels the caller as the
     * dashboard. It is passed to every precessNotification call in this class.
     */
    private val myChartDeepLinkCallback = object : DeepLinkHandler {
        override fun destination() = ""
        override fun onDeepLinkInvoked(deepLink: IWPDeepLink, contextParams: MutableMap<String, String>): Boolean {
            return myChartDeepLinkActionHandler.onDeepLinkInvoked(deepLink, contextParams)
        }

        override fun shouldExecuteDeepLink(iwpDeepLink: IWPDeepLink, personSelected: IWPPerson): Boolean {
            return myChartDeepLinkActionHandler.shouldExecuteDeepLink(iwpDeepLink, personSelected)
        }

        override fun source() = "Dashboard"
    }

    /**
     * Exposes the flag computed from the current intent, so callers see the value from the latest
     * handleIntentForPushNotification.
     */
    fun getIsFromBeaconNotification(): Boolean = isFromBeaconNotification

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class creates itself.
        AppComponentAccessor.provideAppComponent(this).inject(this)
        appFlow.recordFlow("Dashboard", "Dashboard", "On create called")
        traceManager.reportAction("KPM - DashboardBaseActivity - onCreate Called")
        super.onCreate(savedInstanceState)
        // Draws content behind the system bars. setUpBottomNav adds the navigation-bar inset back
        // as bottom padding on the bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        dashboardViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DashboardViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setViewModel(dashboardViewModel)
        binding.topBar.setViewModel(dashboardViewModel)

        // When the session check returns true, the activity finishes before any view or adapter is
        // set up. A finish from onCreate skips onStart and onResume, so onResume never reaches the
        // unassigned lateinit fields.
        if (sessionUtil.checkSessionOfUser(this, savedInstanceState != null)) {
            traceManager.reportAction("KPM - DashboardBaseActivity - onCreate - checkSessionOfUser because of low memory situations")
            traceManager.logUserSessionTimeoutInDynatrace(
                "RefreshDashboardActivity onCreate",
                "RefreshDashboardActivity launched when user is not logged in - was the application process killed?",
                null
            )
            finish()
            return
        }

        // Order matters. setUpBottomNav assigns bottomNav, noSwipePager and the adapter. The
        // listener must be attached before initBottomNavBar sets the default item, because setting
        // selectedItemId runs that listener.
        setUpBottomNav()
        setUpNavigationListener()
        initBottomNavBar()
        sendQualtricsNewUserEvent()

        // contentIfNotHandled yields each event once, so a redelivery after a configuration change
        // does not repeat navigation.
        dashboardViewModel.eventLiveData.observe(this, Observer { dashboardEvent ->
            dashboardEvent.contentIfNotHandled?.let {
                processDashboardEvent(it)
            }
        })
        dashboardViewModel.rttScheduleData.observe(this, Observer { rttScheduleData ->
            scheduleNotificationWorker(
                this,
                rttScheduleData
            )
        })
        // One alert update refreshes two badges. The menu id picks the badge and the ordinal is
        // the menu index used for the content description.
        dashboardViewModel.alertLiveData.observe(this, Observer {
            updateBottomNavBadge(it.messageCount, MESSAGES.menuId, MESSAGES.ordinal)
            updateBottomNavBadge(it.medicalRecordCount, MEDICAL_RECORDS.menuId, MEDICAL_RECORDS.ordinal)
        })
        // Runs before the launch-parameter check below, because it sets isFromBeaconNotification,
        // which that check reads.
        handleIntentForPushNotification(intent)
        dashboardViewModel.init()

        // Handled only on a fresh start. A recreated activity skips it, so a deep link is not
        // replayed after rotation or process restore.
        if (savedInstanceState == null && intent.hasExtra("navigation.data") && !isFromBeaconNotification) {
            traceManager.reportAction("KPM - DashboardBaseActivity - onCreate - NCAL members")
            // A region equal to "MRN", ignoring case, handles the parameters at once. Any other
            // region first runs the video-visit configuration task, and its callback then calls
            // handleAppLaunchParameters.
            if ("MRN".equals(KpSessionManager.getInstance().user.region, true)) {
                traceManager.reportAction("KPM - DashboardBaseActivity - onCreate - NCAL members - handleAppLaunchParameters")
                handleAppLaunchParameters()
            } else {
                traceManager.reportAction("KPM - DashboardBaseActivity - onCreate - NCAL members - runVVConfigurationTask")
                VideoVisitConfigLoader(
                    applicationContext,
                    ContentConfigCallback { handleAppLaunchParameters() },
                    KpSessionManager.getInstance(),
                    buildConfiguration,
                    kaiserDeviceLog
                ).runVVConfigurationTask(false)
            }
        }

        // Runs on every onCreate, recreation included. It reads the intercept URL and delegate
        // extras.
        checkMessageOrMmrUrlInterception()

        // The flag is passed to the disconnect work request whatever its value. When it is true,
        // the extra is removed so a later read of this intent does not open profile settings
        // again.
        val isFromAreaOfCare = intent.getBooleanExtra("isFromAreaOfCare", false)
        enqueueDisconnectMemberServiceChatWorkRequest(applicationContext, isFromAreaOfCare)

        if (isFromAreaOfCare) {
            traceManager.reportAction("KPM - DashboardBaseActivity - onCreate - isFromAreaOfCare == true")
            intent.removeExtra("isFromAreaOfCare")
            navigator.performNavigation(this, NavigationDestination.AccountCommand.ProfileSettings(false))
        }
        observeViewEvents()
    }

    /**
     * Shows the results of checkKillSwitchForPharmacy. EmptyState shows the kill-switch dialog,
     * and IsKillSwitchForPharmacyDisabled opens the landing route with the order id, which is null
     * for the plain RX links. Any other value, including an already handled event (null), does
     * nothing.
     */
    private fun observeViewEvents() {
        dashboardViewModel.viewEvents.observe(this) {
            when (val data = it.contentIfNotHandled) {
                is KillSwitchState.EmptyState -> showErrorDialog(
                    getString(CoreR.string.killswitch_title),
                    getString(CoreR.string.killswitch_message),
                    getString(WidgetR.string.kill_switch_ok)
                )
                is KillSwitchState.IsKillSwitchForPharmacyDisabled -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - linkToPharmacy")
                    val landingModel = NavigationDestination.LaunchDestination2.LandingScreenRoute(orderId = data.orderId)
                    navigator.performNavigation(
                        this,
                        landingModel
                    )
                }
                else -> Unit
            }.exhaustive
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes view-model data on every resume, not just the first.
        dashboardViewModel.updateData()
        // to_message is never removed from the intent, so every resume with this extra reselects
        // the MESSAGES item.
        if (intent.getBooleanExtra("to_message", false)) {
            bottomNav.selectedItemId = MESSAGES.menuId
        }
        // notifyDataSetChanged makes the pager ask for item positions again, so pages can rebind
        // with the updated subscriber proxy id.
        bottomBarAdapter.setUpdatedSubscriberProxyId()
        bottomBarAdapter.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent) {
        traceManager.reportAction("KPM - DashboardBaseActivity - onNewIntent")
        super.onNewIntent(intent)
        // Replaces the stored intent so every helper below, all of which read the intent property,
        // sees the new extras.
        this.intent = intent
        // Unlike onCreate, the new intent is handled with no saved-state, extra-presence or region
        // gate. handleAppLaunchParameters does its own extra check.
        handleIntentForPushNotification(intent)
        handleAppLaunchParameters()
        checkMessageOrMmrUrlInterception()

        // For this extra, the pager adapter is rebuilt through setUpBottomNav and the bar is moved
        // to MESSAGES.
        if (this.intent.getBooleanExtra("INTENT_USER_FROM_NEW_DESIGN", false)) {
            setUpBottomNav()
            setBottomNavSelectedTab(MESSAGES)
            bottomBarAdapter.instantiateItem(bottomNav, MESSAGES.ordinal) is MessageCenterMailboxFragment
        }
    }

    /**
     * Missing extras default to empty strings, so an intent with none of these keys falls through
     * to the last branch. The URL branch is checked before any delegate, and only the first match
     * runs. Delegates match ignoring case, so "messages" counts as Messages.
     */
    private fun checkMessageOrMmrUrlInterception() {
        traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception")
        intent.extras?.let { bundle ->
            val extraUrl = bundle.getString("kp.intent.intercept.url", "")
            val delegate = bundle.getString("delegate", "")
            val relId = bundle.getString("kp.intent.generic.mmr.item.relationship", "")

            when {
                extraUrl.contains("/secure/medical-record/personal-action-plan") -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - EXIT_MOBILE_NATIVE_PAP")
                    // Posting to bottomNav defers the tab change until the bar's pending work is
                    // done. TEST_RESULT and CHAT_WITH_A_DOCTOR, by contrast, run at once.
                    bottomNav.post { launchPersonalActionPlan(relId) }
                }
                delegate.equals("Messages", true) -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - MESSAGES")
                    bottomNav.post { openThenSelectTab(MESSAGES) }
                }
                delegate.equals("GCN_FUNNEL", true) -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - openGCNFunnel")
                    bottomNav.post { openGcnFunnel() }
                }
                delegate.equals("MMR", true) -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - MEDICAL_RECORDS")
                    bottomNav.post { openThenSelectTab(MEDICAL_RECORDS) }
                }
                delegate.equals("TEST_RESULT", true) -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - TEST_RESULTS")
                    // Sends the relationship id with the test-results item id. The view model's
                    // later event decides the navigation.
                    dashboardViewModel.onMedicalRecordDeeplinkTapped(
                        relId, MedicalRecordItemInfoModel.TEST_RESULTS.id
                    )
                }
                delegate.equals("CHAT_WITH_A_DOCTOR", true) -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - showChatSessionActiveDialog")
                    showChatSessionActiveDialog()
                }
                else ->{
                    traceManager.reportAction("KPM - DashboardBaseActivity - checkMessageOrMMRUrlInterception - do nothing")
                }
            }.exhaustive

        }
    }

    /**
     * Only request code 104 is handled, and only when the first result is a grant. The home
     * fragment then gets startLocation(true), if the pager's primary item is that fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        traceManager.reportAction("KPM - DashboardBaseActivity - onRequestPermissionsResult")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            104 -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - onRequestPermissionsResult - requestCode == GRANT_DASHBOARD_ACCESS_LOCATION_CODE")
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    traceManager.reportAction("KPM - DashboardBaseActivity - onRequestPermissionsResult - grantResults.isNotEmpty")
                    val homeFragment =
                        (noSwipePager.adapter as DashboardPagerAdapter).primaryItem
                    (homeFragment as HomeFragment?)?.let { fragment ->
                        traceManager.reportAction("KPM - DashboardBaseActivity - onRequestPermissionsResult - primaryItem != null")
                        fragment.startLocation(true)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This first block reacts only to RESULT_OK. Codes 101, 180 and 999 share one outcome,
        // selecting MESSAGES through the bar so the listener runs.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - onActivityResult - INTENT_CODE_CREATE_OR_RESCHEDULE_APPOINTMENT_SUCCESSFUL")
                    launchNcalAppointments()
                }
                101,
                180,
                999 -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - onActivityResult - CREATE_MSG_REQUEST_CODE")
                    setBottomNavSelectedTab(MESSAGES)
                }
                1214 -> {
                    // Restarts location with false after a successful return, as opposed to the
                    // true used after a permission grant.
                    traceManager.reportAction("KPM - DashboardBaseActivity - onActivityResult - REQUEST_CODE_HOME_LOCATION_SERVICES")
                    (noSwipePager.adapter as DashboardPagerAdapter)
                        .primaryItem.apply {
                            (this as HomeFragment).startLocation(false)
                        }
                }
            }
        }
        // These request codes refresh the home greeting card whatever the result
        when (requestCode) {
            // The safe cast skips the refresh when another tab's fragment is primary.
            1010,
            5733,
            5734 -> {
                (bottomBarAdapter.primaryItem as? HomeFragment)?.updateOnPremGreetingCardOrShowOffPremItem()
            }
        }
        // Forwarded for every code and result, after the activity's own handling.
        supportFragmentManager.callActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back from the HOME page asks about logout, with this activity as the dialog listener.
        // Back from any other page returns to DEFAULT_TAB instead of closing.
        if (isTabOpen(HOME)) {
            traceManager.reportAction("KPM - DashboardBaseActivity - onBackPressed - isTabOpen(HOME)")
            weakReferenceToActivity = WeakReference(this)
            LogoutDialogs.showLogoutDialog(weakReferenceToActivity?.get() ?: this, this)
        } else {
            traceManager.reportAction("KPM - DashboardBaseActivity - onBackPressed - else")
            openThenSelectTab(HomeTabs.DEFAULT_TAB)
        }
    }


    /**
     * The home fragment, if primary, stops its view-model work before logout runs, then the
     * dialog's activity reference is dropped.
     */
    override fun onPositiveButtonClick() {
        (bottomBarAdapter.primaryItem as? HomeFragment)?.let { fragment: HomeFragment -> fragment.abortViewModelProcessing() }
        executeLogout()
        clearWeakActivityReference()
    }

    override fun onNegativeButtonClick() {
        clearWeakActivityReference()
    }

    private fun clearWeakActivityReference() {
        weakReferenceToActivity?.clear()
    }

    override fun onPostResume() {
        super.onPostResume()
        // The flag is cleared before refreshing, so one restore yields one refresh.
        if (pendingMessageRefresh) {
            pendingMessageRefresh = false
            refreshMessageList()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Uses the pager position restored by the superclass, not the bar selection.
        if (isTabOpen(MESSAGES)) {
            pendingMessageRefresh = true
        }
    }

    /**
     * Public entry for other screens, with the same already-selected short-circuit as
     * openThenSelectTab.
     */
    fun openMedicalRecordsTab() {
        traceManager.reportAction("KPM - DashboardBaseActivity - openMedicalRecordsTab")
        openThenSelectTab(MEDICAL_RECORDS)
    }

    private fun handleAppLaunchParameters() {
        traceManager.reportAction("KPM - DashboardBaseActivity - handleAppLaunchParameters")
        // Proceeds when the extra exists and is non-null, or when the beacon flag is set. A beacon
        // intent with a null extra still stops at the elvis return on the next line.
        if (intent.hasExtra("navigation.data") &&
            (intent.getSerializableExtra("navigation.data") != null || isFromBeaconNotification)
        ) {
            val navigationEntry = intent.getSerializableExtra("navigation.data") as NavigationRequest? ?: return
            // A null data field gives an empty link, which skips app linking and falls through to
            // dispatch by navigation type.
            val link = navigationEntry.data?.toString().orEmpty()
            if (!link.isBlank() && isAppLinkingUrl(link)) {
                traceManager.reportAction("KPM - DashboardBaseActivity - isAppLinkingUrl == true")
                // App links run after a post so tab changes happen once the bar has settled.
                bottomNav.post { handleAppLinking(link) }
            } else {
                when (navigationEntry.type) {
                    NavigationType.EPIC_MY_CHART_NOTIFICATION -> {
                        // Notification-type entries go to the view model, which answers with
                        // ExecuteMyChartDeepLink or ExecuteMyChartRemoteMessage events.
                        dashboardViewModel.handleMyChartNotifications()
                    }
                    else -> {
                        traceManager.reportAction("KPM - DashboardBaseActivity - isAppLinkingUrl == false")
                        appFlow.recordFlow("Dashboard", "NavigationCntrlr", "Deep link -> Navigate to ${navigationEntry.type}")
                        // Every other type goes to the shared navigation controller. The true
                        // argument is passed as is.
                        NavigationController.navigate(
                            this,
                            kpSessionManager,
                            settingsManager,
                            navigationEntry,
                            true,
                            kaiserDeviceLog,
                            appFlow
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps each app-link destination to a tab switch, a view-model call or a navigator call. The
     * four RX destinations and UPDATE_ORDER_PAYMENT all go through the pharmacy kill-switch check,
     * whose answer comes back through observeViewEvents. Unknown destinations are only traced.
     */
    private fun handleAppLinking(link: String) {
        traceManager.reportAction("KPM - DashboardBaseActivity - handleAppLinking")
        when (getDestinationForUrl(link)) {
            AppLinkingUrl.MMR -> { openThenSelectTab(MEDICAL_RECORDS)
                    dashboardViewModel.recordTestResultAnalyticsClick(link) }
            AppLinkingUrl.MESSAGING -> openThenSelectTab(MESSAGES)
            AppLinkingUrl.RX_NEW, AppLinkingUrl.RX_REFILL, AppLinkingUrl.RX_READY, AppLinkingUrl.RX_SHIPPED -> checkKillSwitchForPharmacy()
            AppLinkingUrl.MED_LIST, AppLinkingUrl.REFILL -> linkToMedicationList()
            AppLinkingUrl.VIRTUAL_URGENT_CARE -> navigateToVucWebview(link)
            AppLinkingUrl.BEDSIDE -> dashboardViewModel.onBedsideDeeplinkTapped()
            AppLinkingUrl.NCAL_TICKET_SCHEDULING -> openThenSelectTab(HOME)
            // Only the ordernum query parameter is used. For "...?ordernum=123" the order id is
            // "123", and without the parameter it is null.
            AppLinkingUrl.UPDATE_ORDER_PAYMENT -> checkKillSwitchForPharmacy(Uri.parse(link).getQueryParameter("ordernum"))
            AppLinkingUrl.SURGICAL_APPOINTMENTS -> handleSurgicalApptDeepLink(link)
            AppLinkingUrl.PERSONAL_ACTION -> dashboardViewModel.onActionPlanDeeplinkTapped(
                MedicalRecordItemInfoModel.PERSONAL_ACTION_PLAN.id
            )
            AppLinkingUrl.MY_CHART -> handleMyChartUniversalLink(link)
            else -> {
                traceManager.reportAction("KPM - DashboardActivity - handleAppLinking - No relevant link")
            }
        }
    }

    private fun handleMyChartUniversalLink(universalLink: String) {
        // A null conversion means the link did not match, and only a log entry is written. A
        // MyChartError during processing is logged and recorded in the app flow. Other exceptions
        // are not caught here.
        myChartUniversalLinkHandler.convertToMyChartDeepLink(universalLink)?.let { link ->
            try {
                appFlow.recordFlow("Dashboard", "KPMyChart:$link", "PN -> Send to KPMyChart")
                myChartNotificationManager.precessNotification(this, link, myChartDeepLinkCallback)
            } catch (error: MyChartError) {
                kaiserDeviceLog.e("App:DashboardActivity", error.msg)
                appFlow.recordFlow("KPMyChart:$link", "Dashboard", error.msg)
                traceManager.reportAction("KPM - DashboardActivity - myChartLink error")
            }

        } ?: kotlin.run {
            kaiserDeviceLog.e("App:DashboardActivity", "Can't process, universal link contains not matching url")
            traceManager.reportAction("KPM - DashboardActivity - myChart universal link invalid url")
        }
    }

    private fun handleSurgicalApptDeepLink(surgicalApptLink: String) {
        // HOME is selected first so the home fragment is the primary item that receives the ids.
        openThenSelectTab(HOME)

        val uci = Uri.parse(surgicalApptLink).getQueryParameter("uci")
        // uci stays nullable, while a missing dnp becomes an empty string before both go to
        // updateSurgicalApptIdForDeepLinking.
        val dnp = Uri.parse(surgicalApptLink).getQueryParameter("dnp") ?: ""
        (bottomBarAdapter.primaryItem as HomeFragment?)?.run {
            updateSurgicalApptIdForDeepLinking(uci, dnp)
        }
    }

    fun linkToMedicationList() {
        traceManager.reportAction("KPM - DashboardBaseActivity - linkToMedList")
        // Reuses the landing-screen route with the med-list flag, rather than a separate
        // destination.
        val routingModel = NavigationDestination.LaunchDestination2.LandingScreenRoute(
            isMedListDeeplinkFlow = true
        )
        navigator.performNavigation(this, routingModel)
    }

    /**
     * Only forwards to the view model. The result arrives later as a viewEvents value.
     */
    private fun checkKillSwitchForPharmacy(orderId: String? = null) {
        dashboardViewModel.checkKillSwitchForPharmacy(orderId)
    }

    private fun enqueueMemberServiceChatRefresh() {
        enqueueRefreshMemberServiceChatWorkRequest(applicationContext)
    }

    private fun navigateToVucWebview(link: String) {
        traceManager.reportAction("KPM - DashboardBaseActivity - navigateToVUCWebview")
        val pageTitle = getString(R.string.vuc_webview_title)
        navigator.performNavigation(this, NavigationDestination.WebViewCommand.LaunchVirtualUrgentCareWebView(pageTitle, null, link))
    }

    private fun setUpNavigationListener() {
        traceManager.reportAction("KPM - DashboardBaseActivity - handleNavigation")
        // The return value decides whether the bar shows the tapped item as selected. HOME always
        // accepts and moves the pager itself. MESSAGES and MEDICAL_RECORDS accept only when the
        // view model allows, and leave moving the pager to its later events. Unknown ids are
        // refused.
        bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                HOME.menuId -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - handleNavigation - onHomeTabClicked")
                    dashboardViewModel.onHomeTabClicked()
                    selectTab(HOME)
                    val homeFragment =
                        bottomBarAdapter.primaryItem
                    (homeFragment as? HomeFragment)?.adjustStatusBarProperties()
                    return@setOnNavigationItemSelectedListener true
                }
                MESSAGES.menuId -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - handleNavigation - onMessageTabClicked")
                    // Styled before the access check, so a refused tab still leaves the tab
                    // styling applied.
                    setStatusBarForTabs()
                    val isAccess = dashboardViewModel.onMessageTabClicked()
                    return@setOnNavigationItemSelectedListener isAccess
                }
                MEDICAL_RECORDS.menuId -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - handleNavigation - onMedicalRecordClicked")
                    setStatusBarForTabs()
                    return@setOnNavigationItemSelectedListener dashboardViewModel.onMedicalRecordClicked()
                }
                else -> {
                    traceManager.reportAction("KPM - DashboardBaseActivity - handleNavigation - else")
                    return@setOnNavigationItemSelectedListener false
                }
            }.exhaustive
        }
    }

    private fun setStatusBarForTabs() {
        // Dark status bar text on the app background colour
        StatusBarStyler.setLightText(window, false)
        StatusBarStyler.setBackgroundColor(window, CoreR.color.appBackgroundColor)
    }

    /**
     * Used as an expression with no else branch, so the compiler requires a branch for every
     * ViewEvent subtype. A new subtype must be handled here.
     */
    private fun processDashboardEvent(it: ViewEvent) {
        when (it) {
            is ViewEvent.PersonalActionPlan -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToPapEvent")
                // Action-plan events always use the signed-in user's own proxy id and force the
                // medical-records tab.
                launchPersonalActionPlan(sessionManager.userSession.selfProxy.proxyId, true)
            }
            is ViewEvent.MedicalRecords -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToMedicalFragmentEvent")
                // If the bar is not on MEDICAL_RECORDS, selecting it runs the listener again. If
                // it already is, the pager is moved and the push extra is handed to the fragment.
                if (!isTabSelected(MEDICAL_RECORDS)) {
                    traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToMedicalFragmentEvent - if")
                    setBottomNavSelectedTab(MEDICAL_RECORDS)
                } else {
                    traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToMedicalFragmentEvent - else")
                    selectTab(MEDICAL_RECORDS)
                    handlePushNotificationInMmrScreen()
                }
            }
            is ViewEvent.MessageNavigation -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - MessageNavigationModelEvent")
                // The refresh is broadcast before the pager moves to MESSAGES.
                refreshMessageList()
                selectTab(MESSAGES)
            }
            is ViewEvent.NcalAppointments -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToNCalAppointmentListScreenEvent")
                launchNcalAppointments()
            }
            is ViewEvent.EpicAppointments -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToEpicAppointmentListScreenEvent")
                launchEpicAppointments()
            }
            is ViewEvent.EntitlementForSelfRequest -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - EntitlementForSelfRequestEvent")
                DialogUtils.showEntitlementDeniedDialog(this)
            }
            is ViewEvent.KillSwitchDialog -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - KillSwitchDialogEvent")
                showErrorDialog(
                    getString(CoreR.string.killswitch_title),
                    getString(CoreR.string.killswitch_message),
                    getString(WidgetR.string.kill_switch_ok)
                )
            }
            is ViewEvent.LaunchChatWithMemberServices -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - LaunchChatWithMemberServices")
                navigator.performNavigation(this, it.key)
            }
            is ViewEvent.LaunchOnPremExperience -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - LaunchOnPremExperience")
                launchOnPremExperience()
            }
            is ViewEvent.BillPay -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToBillPayScreen")
                launchBillPayScreen()
            }
            is ViewEvent.LaunchBedsideProxy -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - LaunchBedsideProxyScreen")
                launchBedsideProxiesScreen()
            }
            is ViewEvent.LaunchHospitalStay -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - LaunchHospitalStay")
                launchHospitalStay(it.proxyName)
            }
            is ViewEvent.ActiveChat -> {
                // Only queues a refresh work request. No screen is opened.
                enqueueMemberServiceChatRefresh()
            }
            is ViewEvent.ExecuteMyChartDeepLink -> {
                myChartNotificationManager.precessNotification(this, it.iwpDeepLink, myChartDeepLinkCallback)
            }
            is ViewEvent.ExecuteMyChartRemoteMessage -> {
                myChartNotificationManager.precessNotification(this, it.remoteMessage, myChartDeepLinkCallback)
            }
            is ViewEvent.NavigateToActionPlan -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - processDashboardEvent - NavigateToActionPlan")
                navigator.performNavigation(this, it.key)
            }
        }.exhaustive
    }

    private fun handleIntentForPushNotification(intent: Intent?) {
        traceManager.reportAction("KPM - DashboardBaseActivity - handleIntentForPushNotification")
        (intent?.getSerializableExtra("kp.intent.extra.push.notification.info") as PushNotificationInfo?)?.let {
            traceManager.reportAction("KPM - DashboardBaseActivity - handleIntentForPushNotification - let1")
            dashboardViewModel.checkIfLaunchedFromPushNotification(it)
        }
        (intent?.getSerializableExtra("navigation.data") as NavigationEntryImpl?)?.let {
            traceManager.reportAction("KPM - DashboardBaseActivity - handleIntentForPushNotification - let2")
            // This is the only place the beacon flag is written, and it affects launch-parameter
            // handling later in the same call chain.
            isFromBeaconNotification = dashboardViewModel.checkIfLaunchedFromBeaconNotification(it)
        }
        intent?.getStringExtra("kp.intent.generic.appointments.appointment.id")?.let { appointmentId ->
            handleAppointmentIdExtra(appointmentId)
        }
    }

    private fun handleAppointmentIdExtra(appointmentId: String) {
        // The appointment id reaches the home fragment as the uci with an empty dnp. The extra is
        // then removed so a later pass over the same intent does not repeat it.
        openThenSelectTab(HOME)
        (bottomBarAdapter.primaryItem as HomeFragment?)?.updateSurgicalApptIdForDeepLinking(appointmentId, "")
        intent.removeExtra("kp.intent.generic.appointments.appointment.id")
    }

    private fun sendQualtricsNewUserEvent() {
        traceManager.reportAction("KPM - DashboardBaseActivity - sendQualtricsEvent")
        qualtricsProvider.sendQualifyingEvent(
            InterceptType.SURVEY_FEEDBACK,
            Pair("QualifyingEvent", "NewUser")
        )
    }

    /**
     * Called from onCreate and again from onNewIntent, and it builds a new adapter each time.
     * Extras default to showing the animation and to not being from an interim sign-in or from
     * login.
     */
    private fun setUpBottomNav() {
        traceManager.reportAction("KPM - DashboardBaseActivity - setUpBottomNav")
        val showAnimation = intent.getBooleanExtra("SHOW_ANIMATION_ON_DASHBOARD", true)
        val interimSignIn = intent.getBooleanExtra("interimSignIn", false)
        val isFromLogin = intent.getBooleanExtra("is_from_login", false)
        val fromPushNotification = isLoggedInFromPushNotification()
        val fromLink = isLoginFromLink()
        val subscriberProxyId = dashboardViewModel.getSubscriberProxyId()
        bottomNav = binding.bottomNavigation
        noSwipePager = findViewById(R.id.viewpager)
        bottomBarAdapter =
            DashboardPagerAdapter(
                supportFragmentManager,
                showAnimation,
                interimSignIn,
                fromPushNotification,
                fromLink,
                subscriberProxyId,
                isFromLogin,
                kpSessionManager,
                dashboardViewModel
            )
        with(noSwipePager) {
            // Keeps up to HomeTabs.getMaxOffsetLimit pages on each side alive. With swiping
            // disabled, only code and the bar change pages.
            offscreenPageLimit = HomeTabs.getMaxOffsetLimit()
            setSwipeEnabled(false)
            adapter = bottomBarAdapter
        }
        if (showAnimation) {
            // The bar starts fully transparent and, after a 400 ms delay, fades to opaque over 600
            // ms.
            bottomNav.alpha = 0f
            bottomNav.visibility = View.VISIBLE
            bottomNav.animate().alpha(1.0f).setDuration(600).setStartDelay(400).setListener(null)
        } else {
            bottomNav.visibility = View.VISIBLE
        }
        bottomNav.setOnApplyNavBarInsetsListener {
            traceManager.reportAction("KPM - DashboardBaseActivity - setUpBottomNav - bottomNav")
            // Only the bottom padding follows the navigation-bar inset. The other sides keep their
            // current padding.
            bottomNav.setPadding(bottomNav.paddingLeft, bottomNav.paddingTop, bottomNav.paddingRight, it.bottom)
        }
    }

    /**
     * Unforced, with the bar not on MEDICAL_RECORDS, only the bar is changed, and its listener
     * decides. Otherwise the pager is moved directly, and a forced call also sets the bar. The
     * relationship id then goes to whichever list fragment is primary. Other fragment types ignore
     * it.
     */
    private fun launchPersonalActionPlan(relId: String, forceNavigate: Boolean = false) {
        traceManager.reportAction("KPM - DashboardBaseActivity - launchPersonalActionPlan")
        if (!isTabSelected(MEDICAL_RECORDS) && !forceNavigate) {
            setBottomNavSelectedTab(MEDICAL_RECORDS)
        } else {
            selectTab(MEDICAL_RECORDS)
            if (forceNavigate) {
                setBottomNavSelectedTab(MEDICAL_RECORDS)
            }
        }
        val fragment = (noSwipePager.adapter as DashboardPagerAdapter).primaryItem as Fragment
        when (fragment) {
            is MedicalRecordItemsListFragment -> fragment.handlePAPInterceptionIntentForItemsList(relId)
            is MedicalRecordProxyListFragment -> fragment.handlePAPInterceptionIntentForProxyList(relId)
            else -> Unit
        }.exhaustive
    }

    private fun openGcnFunnel() {
        traceManager.reportAction("KPM - DashboardBaseActivity - openGCNFunnel")
        openThenSelectTab(HOME)
        // Runs after switching to HOME, so the home fragment is expected as the primary item when
        // openFunnelPage is called.
        val homeFragment =
            (noSwipePager.adapter as DashboardPagerAdapter).primaryItem
        (homeFragment as HomeFragment?)?.openFunnelPage()
    }

    private fun selectTab(selected: HomeTabs, fromClick: Boolean = true) {
        // With the default fromClick, the one-argument setCurrentItem may animate. With false, the
        // pager jumps without animation.
        if (fromClick) {
            noSwipePager.setCurrentItem(selected.ordinal)
        } else {
            noSwipePager.setCurrentItem(selected.ordinal, false)
        }
    }

    /**
     * Does nothing when the bar already shows the tab. Enabled MEDICAL_RECORDS and MESSAGES move
     * the pager directly and then set the bar.
     */
    private fun openThenSelectTab(selected: HomeTabs) {
        traceManager.reportAction("KPM - DashboardBaseActivity - openThenSelectTab")
        if (isTabSelected(selected)) {
            return
        }
        if ((selected == MEDICAL_RECORDS && dashboardViewModel.isMedicalRecordEnabled)
            || (selected == MESSAGES && dashboardViewModel.isMessageEnabled)
        ) {
            selectTab(selected, false)
            setBottomNavSelectedTab(selected)
            return
        }
        // The brace-less if guards only the next line. setBottomNavSelectedTab below runs for
        // every tab that reaches this point, leaving the bar's listener to accept or refuse it.
        if(selected == HOME)
        selectTab(selected, false)
        setBottomNavSelectedTab(selected)
    }

    /**
     * Both checks rely on each HomeTabs menuId matching the bar item and each ordinal matching the
     * pager page index.
     */
    private fun isTabSelected(selected: HomeTabs) = bottomNav.selectedItemId == selected.menuId

    private fun isTabOpen(selected: HomeTabs) = noSwipePager.currentItem == selected.ordinal

    /**
     * Setting selectedItemId runs the navigation listener, which may refuse the item.
     */
    private fun setBottomNavSelectedTab(selected: HomeTabs) {
        bottomNav.selectedItemId = selected.menuId
    }

    fun refreshMessageList() {
        traceManager.reportAction("KPM - DashboardBaseActivity - refreshMessageList")
        // Sets the view-model flag and sends a local broadcast. Only receivers registered with
        // LocalBroadcastManager in this process get the action.
        dashboardViewModel.shouldRefreshMessageList(true)
        val intent = Intent()
        intent.action = "kp.intent.generic.action.message.list.refresh"
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Resets the item's accessibility label when its badge is removed.
     */
    private fun setMoreTabContentDescription(index: Int) {
        val moreTab = bottomNav.menu.getItem(index)
        MenuItemCompat.setContentDescription(moreTab, this.getString(R.string.more))
    }

    private fun updateBottomNavBadge(alerts: Int, menuItemId: Int, menuItemIndex: Int) {
        // The literal comparison is case-sensitive. Matching devices use the Material badge, and
        // all others use the bar's setBadge extension.
        if (Build.MANUFACTURER.equals("Google")) {
            val badgeDrawable: BadgeDrawable = bottomNav.getOrCreateBadge(menuItemId)
            if (alerts > 0) {
                badgeDrawable.backgroundColor = ContextCompat.getColor(this, CoreR.color.red_mid)
                // A limit of two characters, the plus sign included, shows counts up to 9. For
                // example, 12 alerts display as "9+".
                badgeDrawable.maxCharacterCount = 2
                badgeDrawable.number = alerts
                badgeDrawable.setContentDescriptionQuantityStringsResource(MessagesR.plurals.bottom_nav_accessibility_label)
            } else {
                // Zero or negative counts remove the badge and restore the item's content
                // description.
                setMoreTabContentDescription(menuItemIndex)
                bottomNav.removeBadge(menuItemId)
            }
        } else {
            bottomNav.setBadge(
                menuItemId,
                alerts,
                R.dimen.badge_text_size,
                menuItemIndex
            )
        }
    }

    private fun handlePushNotificationInMmrScreen() {
        traceManager.reportAction("KPM - DashboardBaseActivity - handlePushNotificationAndDialogInMMRScreen")
        // The non-null cast expects a fragment as the primary item. Fragments that are neither
        // list type get nothing.
        val fragment = (noSwipePager.adapter as DashboardPagerAdapter).primaryItem as Fragment
        when (fragment) {
            is MedicalRecordItemsListFragment -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - handlePushNotificationAndDialogInMMRScreen - MedicalRecordItemsListFragment")
                fragment.handlePushNotificationIntentForItemsList(intent)
            }
            is MedicalRecordProxyListFragment -> {
                traceManager.reportAction("KPM - DashboardBaseActivity - handlePushNotificationAndDialogInMMRScreen - MedicalRecordProxyListFragment")
                fragment.handlePushNotificationIntentForProxyList(intent)
            }
        }
        // Removed even when no list fragment took it, so the same push is not handled twice.
        intent.removeExtra("kp.intent.extra.push.notification.info")
    }

    private fun isLoggedInFromPushNotification(): Boolean {
        traceManager.reportAction("KPM - DashboardBaseActivity - isLoggedInFromPushNotification")
        // The literal is on the left, so a missing login_source simply compares unequal.
        return "PushNotificationLogin" == intent.getStringExtra("login_source")
    }

    private fun isLoginFromLink() = "link" == intent.getStringExtra("login_source")

    private fun initBottomNavBar() {
        traceManager.reportAction("KPM - DashboardBaseActivity - initBottomNavBar")
        // Selecting the default item runs the navigation listener attached just before, so the
        // first tab goes through the same path as a tap.
        bottomNav.selectedItemId = HomeTabs.DEFAULT_TAB.menuId
        // A null tint list shows the menu icons in their own colours instead of a state tint.
        bottomNav.itemIconTintList = null
    }

    private fun launchBedsideProxiesScreen() {
        traceManager.reportAction("KPM - DashboardBaseActivity - launchBedsideProxiesScreen")
        navigator.performNavigation(this, NavigationDestination.HospitalStayEvent.HospitalStayDefaultEvent)
    }

    private fun launchHospitalStay(proxyName: String?) {
        traceManager.reportAction("KPM - DashboardBaseActivity - launchHospitalStay")
        navigator.performNavigation(this, NavigationDestination.HospitalStayEvent.LaunchHospitalStay(proxyName))
    }

    private fun launchOnPremExperience() {
        traceManager.reportAction("KPM - DashboardBaseActivity - launchOnPremExperienceInDashboard")
        // Acts only when the intent says the user was already logged in. It switches to HOME and
        // refreshes the home fragment if it is primary.
        if (intent.getBooleanExtra("kp.intent.extra.was.logged.in", false)) {
            traceManager.reportAction("KPM - DashboardBaseActivity - launchOnPremExperienceInDashboard - isLoggedIn == true")
            openThenSelectTab(HOME)
            ((noSwipePager.adapter as DashboardPagerAdapter).primaryItem as HomeFragment?)?.let { fragment ->
                traceManager.reportAction("KPM - DashboardBaseActivity - launchOnPremExperienceInDashboard - primaryItem != null")
                fragment.refreshDashboard(true)
            }
        }
    }

    private fun launchNcalAppointments() {
        traceManager.reportAction("KPM - DashboardBaseActivity - launchNCalAppointments")
        // The NCAL and Epic launches differ only in the third argument of the same intent builder.
        val intent = AppointmentIntents.buildIntentForAppointmentsList(this, true, true)
        startActivity(intent)
    }

    private fun launchEpicAppointments() {
        traceManager.reportAction("KPM - DashboardBaseActivity - launchEpicAppointments")
        val intent = AppointmentIntents.buildIntentForAppointmentsList(this, true, false)
        startActivity(intent)
    }

    private fun launchBillPayScreen() {
        navigator.performNavigation(this, NavigationDestination.BillPay.MyChartBillPay)
    }

    fun showChatSessionActiveDialog() {
        traceManager.reportAction("KPM - DashboardBaseActivity - showChatSessionActiveDialog")
        // The positive button reopens member-services chat, and the negative button records an
        // analytics click before closing.
        val builder = AlertDialog.Builder(this).apply {
            setTitle(ChatR.string.session_active_title)
            setMessage(getString(ChatR.string.session_active_description))
            setPositiveButton(ChatR.string.return_to_live_chat_button) { _, _ ->
                dashboardViewModel.navigateToChatWithMemberServices(ChatWithKPEntryTypes.NotDefined, true)
            }
            setNegativeButton(ChatR.string.chat_ok) { dialog, _ ->
                dashboardViewModel.recordAnalyticClickEventWithRegion(
                    "homescreen:concurrent session:ok"
                )
                dialog.dismiss()
            }
        }
        val alertDialog = builder.create()
        // The buttons are recoloured in the show listener, because AlertDialog creates its buttons
        // only when the dialog is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(CoreR.color.blue_deep))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(CoreR.color.blue_deep))
        }
        // Not cancelable, so only one of the two buttons can close the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Shared by the kill-switch event and the EmptyState view event. It passes null and a fixed
     * button colour to DialogUtils.
     */
    private fun showErrorDialog(title: String, message: String, okButton: String) {
        traceManager.reportAction("KPM - DashboardBaseActivity - showErrorDialog")
        DialogUtils.showErrorDialog(
            this, title, message, okButton, null, ContextCompat.getColor(
                this,
                CoreR.color.blue_mild_kp
            )
        )
    }
}
