/*
 * Hosts the notification settings screen: it injects its dependencies, obtains
 * NotificationSettingsViewModel, asks it to fetch data and then renders what it publishes. View
 * state drives the busy indicator, the action bar title, the channel list held by
 * NotificationChannelAdapter and, in the GMW flow, a done menu. One-shot navigation events become
 * error dialogs, an opt-in dialog whose answer goes back to the view model, navigator calls to
 * other settings screens, or a MyChart deep link load. The companion launches the screen, passing
 * GMW, bill-pay and chat-with-doctor flags as intent extras; onCreate reads back the GMW and
 * bill-pay ones.
 */
package org.kp.m.settings.notifications.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson

import javax.inject.Inject

import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PermissionAlertContent
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.NotificationChannelBinding2
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.notifications.viewmodel.NotificationChannelViewState
import org.kp.m.settings.notifications.viewmodel.NotificationNavigationEvent
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel
import org.kp.mobile.core.getExhaustive
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mdk.log.KaiserDeviceLog

class NotificationChannelActivity : SettingsBaseActivity(), ViewBindingInflater, DeepLinkHandler {

    /**
     * Set by setupBinding; initializeUI reads it, so it must be assigned before onCreate reaches
     * that call or the lateinit access throws.
     */
    private lateinit var activityBinding: NotificationChannelBinding2
    private lateinit var notificationChannelViewModel: NotificationSettingsViewModel

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var kPMyChartFeatureManager: FeatureLoader
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    lateinit var notificationRecyclerview: RecyclerView
    private lateinit var notificationChannelAdapter: NotificationChannelAdapter
    /**
     * Both flags come from the launch intent extras in onCreate and stay false when the extras or
     * keys are missing; billPayFlow is forwarded to the email and text preference destinations.
     */
    private var gmwFlow: Boolean = false
    private var billPayFlow: Boolean = false
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Built on first access, which happens in onCreate through inject, once the Application is
     * available; it wires the core, navigation and MyChart components into one settings graph.
     */
    val settingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    override fun destination(): String {
        return "KPMyChart:CommunicationPreferences"
    }

    /**
     * Connects the binding to the view model and to this lifecycle so bound expressions update,
     * then gives the list a vertical linear layout and an adapter that shares the same view model
     * with every row.
     */
    fun initializeUI() {
        activityBinding.setViewModel(notificationChannelViewModel)
        notificationRecyclerview = activityBinding.recyclerView
        activityBinding.lifecycleOwner = this
        notificationRecyclerview.layoutManager = LinearLayoutManager(this)
        notificationChannelAdapter = NotificationChannelAdapter(notificationChannelViewModel)
        notificationRecyclerview.adapter = notificationChannelAdapter
    }

    /**
     * In GMW flow, the back arrow is removed. The done menu item closes the screen.
     */
    private fun setupToolbar() {
        if (gmwFlow) {
            toolbar.navigationIcon = null
        }
        // The listener returns true for every item, so all menu clicks are consumed; only
        // menu_done acts, and it goes through onBackPressed so the RESULT_OK result and the
        // back-tap log apply too.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_done) {
                appFlow.recordFlow("NotificationChannel", "GMW Hub", "On Done Clicked")
                onBackPressed()
            }
            true
        }
    }

    private fun observeViewModel() {
        notificationChannelViewModel.viewState.observe(this, { observeViewState(it) })
        notificationChannelViewModel.navigationLiveData.observe(this, { observeNavigationEvents(it) })
    }

    /**
     * Runs on each view-state emission. LiveData delivers only once the activity is started, which
     * is after onCreate has set gmwFlow, so showDoneMenu sees the real flag. A null channel list
     * clears the adapter, and the done menu is requested only for a non-empty list.
     */
    private fun observeViewState(viewState: NotificationChannelViewState) {
        showBusyIndicator(viewState.isLoading)
        updateTitle(viewState.notificationScreenContent != null)
        notificationChannelAdapter.submitList(viewState.notificationChannels)
        viewState.notificationChannels?.let {
            if (it.isNotEmpty()) showDoneMenu()
        }
    }
    /**
     * Events whose contentIfNotHandled is null are skipped. Each handled event either shows a
     * dialog, logs a flow step and navigates, or starts the deep link.
     */
    private fun observeNavigationEvents(event: SingleEvent<NotificationNavigationEvent>) {
        event.contentIfNotHandled?.let {
            when (it) {
                is NotificationNavigationEvent.NavigateToGenericError -> {
                    // Error dialogs take a title string resource and an already resolved body
                    // string.
                    showErrorDialog(Pair(org.kp.m.commons.R.string.general_service_error, getString(org.kp.m.commons.R.string.general_service_error_body)))
                }
                is NotificationNavigationEvent.NavigateToNoInternet -> {
                    showErrorDialog(Pair(org.kp.m.network.R.string.http_no_internet_connection, getString(org.kp.m.commons.R.string.error_please_check_network)))
                }
                is NotificationNavigationEvent.NavigateToMobileDevice -> {
                    appFlow.recordFlow("NotificationChannel", "PushNotification", "Navigate to Push Notification")
                    navigator.performNavigation(
                        this@NotificationChannelActivity,
                        NavigationDestination.ScreenAction.PushNotificationSettings
                    )
                }

                is NotificationNavigationEvent.ConfigureChannel -> {
                    appFlow.recordFlow("NotificationChannel", "SecureMessagePreference", "Navigate to Secured Message Preference")
                    // The destination carries the channel name and analytics tag taken from the
                    // event itself.
                    navigator.performNavigation(
                        this@NotificationChannelActivity,
                        NavigationDestination.ScreenAction.ChannelScreen(it.channelName, it.analyticsTag)
                    )
                }

                is NotificationNavigationEvent.NavigateToPostcard -> {
                    appFlow.recordFlow("NotificationChannel", "PostCardPreference", "Navigate to PostCard Preference")
                    navigator.performNavigation(
                        this@NotificationChannelActivity,
                        NavigationDestination.ScreenAction.ReviewScreen)
                }

                is NotificationNavigationEvent.NavigateToEmail -> {
                    appFlow.recordFlow("NotificationChannel", "EmailPreference", "Navigate to Email Preference")
                    navigator.performNavigation(
                        this@NotificationChannelActivity,
                        NavigationDestination.ScreenAction.EmailPreference(billPayFlow)
                    )
                }

                is NotificationNavigationEvent.NavigateToSmsText -> {
                    appFlow.recordFlow("NotificationChannel", "TextMessage", "Navigate to text Message Notification")
                    navigator.performNavigation(
                        this@NotificationChannelActivity,
                        NavigationDestination.ScreenAction.TextPreference(billPayFlow)
                    )
                }

                is NotificationNavigationEvent.ShowNotificationOptInDialog -> {
                    showAlertDialog(it.permissionAlertContent)
                }

                is NotificationNavigationEvent.NavigateToCommunicationPreferences -> {
                    openCommunicationPreferencesDeepLink()
                }

            }.getExhaustive
        }
    }

    /**
     * Only the positive button closes the screen; any other id leaves it open.
     */
    private fun onErrorDialogClick(di: DialogInterface, id: Int) {
        if (Dialog.BUTTON_POSITIVE == id) {
            finish()
        }
    }

    /**
     * The user's choice reaches the view model as a boolean; the negative branch also dismisses
     * the dialog explicitly, and any other button id is ignored.
     */
    private fun onAlertDialogClick(di: DialogInterface?, id: Int) {
        if (Dialog.BUTTON_NEGATIVE == id) {
            notificationChannelViewModel.handlePushNotificationSelection(false)
            di?.dismiss()
        } else if (Dialog.BUTTON_POSITIVE == id) {
            notificationChannelViewModel.handlePushNotificationSelection(true)
        }
    }

    /**
     * Throws if the activity has no support action bar. The title is read from the view model's
     * current state rather than from the parameter, which only chooses between that title and an
     * empty one.
     */
    private fun updateTitle(isContentAvailable: Boolean) {
        supportActionBar!!.run {
            if (isContentAvailable) {
                title =
                    notificationChannelViewModel.viewState.value?.notificationScreenContent?.screenTitle
            } else title = ""
        }
    }

    /**
     * Builds the MyChart communication preferences identifier and loads its URL with this activity
     * as both context and DeepLinkHandler. A null URL and a MyChartError are each logged at debug
     * level and otherwise ignored, so the screen stays as it is.
     */
    private fun openCommunicationPreferencesDeepLink() {
        val activityIdentifier = WPAPIActivityIdentifier.CommunicationPreferences()
        activityIdentifier.deepLinkUrl()?.let {
            try {
                kPMyChartFeatureManager.load(this, it, this)
            } catch (ex: MyChartError) {
                kaiserDeviceLog.d(source(), "communication preferences deep link opening failed with ${ex.msg}")
            }
        } ?: run {
            kaiserDeviceLog.d(source(), "communication preferences deep link opening failed")
        }
    }

    override fun source() = "Settings:NotificationChannelActivity"

    /**
     * Together with onDeepLinkInvoked returning false, this declines every deep link offered back
     * to this handler.
     */
    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink, person: IWPPerson) = false

    override fun onDeepLinkInvoked(
        deepLink: IWPDeepLink,
        rulesMap: MutableMap<String, String>
    ): Boolean {
        return false
    }

    /**
     * Not cancelable, so the dialog can be left only through its button, and a positive click
     * finishes the activity.
     */
    private fun showErrorDialog(error: Pair<Int, String>) {
        appFlow.recordFlow(
            "NotificationChannel",
            "NotificationChannel",
            "Show error dialog"
        )
        val di = DialogUtils.createAlertDialog(
            this,
            error.first,
            error.second,
            org.kp.m.widget.R.string.button_ok,
            0
        ) { dialogInterface, id ->
            onErrorDialogClick(dialogInterface, id)
        }.also {
            it.setCancelable(false)
        }
        di.show()
    }

    /**
     * Clearing first keeps repeated view-state emissions from stacking duplicate done items;
     * outside the GMW flow the menu is left untouched.
     */
    private fun showDoneMenu() {
        if (gmwFlow) {
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.gmw_menu_done)
        }
    }

    /**
     * A null content object leaves title, message and button labels null. Cancel on outside touch
     * is turned off so a stray tap cannot close the dialog without an answer reaching
     * onAlertDialogClick.
     */
    private fun showAlertDialog(permissionAlertContent: PermissionAlertContent?) {
        appFlow.recordFlow(
            "NotificationChannel",
            "NotificationChannel",
            "Show Alter dialog"
        )
        val title = permissionAlertContent?.title
        val message = permissionAlertContent?.message
        val yesButtonTitle = permissionAlertContent?.yesButtonTitle
        val noButtonTitle = permissionAlertContent?.noButtonTitle
        val id = 0
        val di = DialogUtils.createAlertDialog(
            this,
            id,
            title,
            message,
            yesButtonTitle,
            noButtonTitle,
            ""
        ) { dialogInterface, id ->
            onAlertDialogClick(dialogInterface, id)
        }.also {
            it.setCanceledOnTouchOutside(false)
        }
        di.show()
    }

    /**
     * Follows the isLoading flag on every state emission; hiding takes the device log instance.
     */
    private fun showBusyIndicator(isBusy: Boolean) {
        if (isBusy) {
            ProgressDialogHandler.showBusyScreen(this)
        } else
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }

    /**
     * Launcher for this screen. It casts the destination to NotificationChannelScreen, so any
     * other destination type throws ClassCastException. The isGmwFlow and isBillPayFlow keys are
     * the ones onCreate reads, and requestCode is handed to startForResultIfPossible as given,
     * null included.
     */
    companion object : NavigationLauncher<NavigationDestination>{
        override fun navigate(context: FragmentActivity,
                              destination: NavigationDestination,
                              requestCode: Int?) {
            destination as NavigationDestination.ScreenAction.NotificationChannelScreen
            context.run {
                val intent = Intent(this, NotificationChannelActivity::class.java).apply {
                    putExtra("kp.intent.settings.extra.is.from.cwd", destination.isFromChatWithDoctor)
                    putExtra("isGmwFlow", destination.isFromGmw)
                    putExtra("isBillPayFlow", destination.isFromBillPay)
                }
                requestCode?.let {
                    this.startForResultIfPossible(intent,it)
                } ?: kotlin.run { this.startForResultIfPossible(intent,null) }
            }
        }
    }

    /**
     * RESULT_OK is set before super finishes the activity, so a caller that launched it for a
     * result receives OK whether the user pressed back or the done item.
     */
    override fun onBackPressed() {

        setResult(RESULT_OK)
        appFlow.recordFlow("NotificationChannel", "Profile&Setting", "Back button tapped")
        super.onBackPressed()
    }

    /**
     * Order matters: inject must come before viewModelFactory and appFlow are used, and the view
     * model must exist before initializeUI binds it. fetchAllData runs before observers attach,
     * which loses nothing because LiveData hands its latest value to a new observer. setupToolbar
     * runs last because it needs gmwFlow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsComponent.inject(this)
        setContentView(R.layout.activity_notification_channel)
        notificationChannelViewModel =
            ViewModelProvider(this, viewModelFactory).get(NotificationSettingsViewModel::class.java)
        appFlow.recordFlow("NotificationChannel", "NotificationChannel", "OnCreate called")
        initializeUI()
        notificationChannelViewModel.fetchAllData()
        observeViewModel()
        gmwFlow = intent.extras?.getBoolean("isGmwFlow") ?: false
        billPayFlow = intent.extras?.getBoolean("isBillPayFlow") ?: false
        setupToolbar()
    }

    /**
     * Tells the view model each time the screen comes back into view, including after returning
     * from a screen it navigated to.
     */
    override fun onResume() {
        super.onResume()
        appFlow.recordFlow("NotificationChannel", "NotificationChannel", "OnResume called")
        notificationChannelViewModel.onScreenResumed()
    }

    /**
     * Only creates the binding that initializeUI later reads.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityBinding =
            NotificationChannelBinding2.inflate(layoutInflater, rootViewGroup, attachToRoot)

    }
}
