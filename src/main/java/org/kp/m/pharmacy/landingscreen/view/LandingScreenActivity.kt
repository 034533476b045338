/*
 * Hosts the pharmacy landing screen. It reads the launch extras, passes them to
 * LandingScreenViewModel, and draws the view model's state as a list of sections under a themed
 * toolbar and status bar. Data flows one way: the view model publishes viewState (list contents,
 * loading flag, colors, chat-session flag) and one-shot viewEvents. The activity turns each event
 * into a navigation call, a dialog, a snackbar or a result, and starts child screens with integer
 * request codes. onActivityResult sends their results back to the view model by code. The
 * companion object is the entry point other modules use, and it packs the route's fields into the
 * same extra keys that onCreate and onNewIntent read.
 */
package org.kp.m.pharmacy.landingscreen.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.designsystem.view.showCustomSnackBar
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.StringClickListener
import org.kp.m.configuration.provideIsApplicationInBackground
import org.kp.m.core.R.drawable
import org.kp.mobile.core.ToolbarAccessibility
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.memberserviceschat.chat.enqueueRefreshMemberServiceChatWorkRequest
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.PharmacyCallDialogFragment
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.LandingScreenBinding2
import org.kp.m.pharmacy.hormonalcontraception.view.HormonalContraceptionDetailsBottomSheetFragment
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenNavigationFlow
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewState
import org.kp.m.pharmacy.landingscreen.viewmodel.PharmacyLandingEvent
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.utils.AlertDialogUtils
import org.kp.m.pharmacy.utils.ContentValuesUtil

class LandingScreenActivity : PharmacyBaseActivity(), ViewBindingInflater {

    /**
     * Filled by the inject call in onCreate, which has to run before ViewModelProvider uses this
     * factory, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Assigned in setupBinding; onCreate dereferences it right after setContentView, so it must be
     * set by then.
     */
    private lateinit var activityBinding: LandingScreenBinding2
    private lateinit var landingScreenViewModel: LandingScreenViewModel
    /**
     * Injected with the factory; every screen change, including the snackbar link, goes through
     * it.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Built in setupRecyclerView with the view model, so it exists only after onCreate has created
     * the view model.
     */
    private lateinit var landingScreenRecyclerViewAdapter: LandingScreenAdapter


    /**
     * The order of steps matters: the view model must exist before the binding and adapter receive
     * it, and the adapter must exist before observeViewModel submits lists to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPharmacyComponent().inject(this)
        setContentView(R.layout.activity_landing_screen)
        landingScreenViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[LandingScreenViewModel::class.java]
        activityBinding.apply {
            lifecycleOwner = this@LandingScreenActivity
            setViewModel(landingScreenViewModel)
            emptyState.setViewModel(landingScreenViewModel)
        }
        setupRecyclerView()
        observeViewModel()
        hideAppBar()
        // Missing extras fall back to defaults: false for the flags, -1 for the refillable count,
        // and null for rxNumber and orderId. The view model receives them unchanged to decide
        // whether to show the landing list or jump ahead.
        val isSkipPharmacyLanding = intent.getBooleanExtra("SKIP_PHARMACY_LANDING", false)
        val refillablePrescriptionsCount = intent.getIntExtra("REFILLABLE_PRESCRIPTION_COUNT", -1)
        val rxNumber = intent.getStringExtra("rxNumber")
        val gmwFlow = intent.getBooleanExtra("gmwFlow", false)
        val isMedLinkFlow = intent.getBooleanExtra("IS_MED_LINK_FLOW", false)
        val orderId = intent.getStringExtra("orderId")
        landingScreenViewModel.initOrNavigateForward(
            refillablePrescriptionsCount,
            rxNumber,
            isSkipPharmacyLanding,
            gmwFlow,
            orderId,
            isMedLinkFlow
        )
        // A second observer of the same viewState, kept apart from observeViewModel, that only
        // adjusts the list's bottom padding for an active chat session.
        observeChatSession()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning from any child screen or from the background
        // triggers it again.
        landingScreenViewModel.triggerQualtricsEvent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntent() keeps returning the intent the activity was started with unless setIntent is
        // called. It is called here, so the deep-link extras read below come from the new intent
        // passed in.
        setIntent(intent)
        // Deep-link handling runs before the navigation-flow handling below, and both read the
        // intent that setIntent has just stored.
        handleDeepLink()

        intent?.apply {
            val navigationFlow =
                getParcelableExtra<LandingScreenNavigationFlow>("flow")
            // Stays null when the intent has no extras at all, so the view model can tell an
            // absent flag from an explicit false.
            val isL1TakeOverDismissed = extras?.getBoolean("IS_L1_TAKE_OVER_DISMISSED")
            landingScreenViewModel.handleNavigationFromOtherScreens(
                navigationFlow = navigationFlow,
                isL1TakeOverDismissed = isL1TakeOverDismissed
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-evaluated on every start, so the view model always has the current
        // foreground/background state before the default-address check runs.
        landingScreenViewModel.setAppFromBackground(provideIsApplicationInBackground(this))
        landingScreenViewModel.checkForDefaultAddressState()
    }

    /**
     * Creates the binding that onCreate later wires to the view model; nothing here attaches data.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = LandingScreenBinding2.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun cancelDownload() {
        landingScreenViewModel.cancelDownload()
    }

    private fun paymentWebTitle(): String {
        return getString(R.string.title_activity_pharmacy_payment_type_web)
    }

    /**
     * Reads the relationship and intercept-URL extras from the current intent; either may be null,
     * and the view model gets both as they are.
     */
    private fun handleDeepLink() {
        intent?.apply {
            val locateItemRelationship =
                getStringExtra("kp.intent.generic.mmr.item.relationship")
            val internalUrl = getStringExtra("kp.intent.intercept.url")
            landingScreenViewModel.handleDeepLinking(locateItemRelationship, internalUrl)
        }
    }

    private fun observeViewModel() {
        landingScreenViewModel.viewState.observe(this) { viewState ->
            val sections = viewState.landingScreenSections
            // The callback runs only after the adapter has applied the new list. Posting to the
            // RecyclerView then waits one more frame, so decorations are recomputed for the new
            // positions and scroll analytics see the final layout. Analytics are skipped while
            // loading, so placeholder rows are not recorded.
            landingScreenRecyclerViewAdapter.submitList(sections) {
                activityBinding.recyclerView.post {
                    activityBinding.recyclerView.invalidateItemDecorations()
                    if (!viewState.isLoading) {
                        recordScrollAnalytics()
                    }
                }
            }
            // Runs right away on every emission, without waiting for the list diff, so the
            // progress indicator and theme follow the latest state.
            updateProgressIndicator(viewState.isLoading)
            applyScreenTheme(viewState)
        }

        landingScreenViewModel.viewEvents.observe(this) {
            // getContentIfNotHandled hands each event out once, so a configuration change that
            // re-delivers the last value does not repeat a navigation or dialog.
            when (val event = it.getContentIfNotHandled()) {
                is PharmacyLandingEvent.NavigateBack -> {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination.NavigateBackRoute(true)
                    )
                }

                is PharmacyLandingEvent.ShowProgress -> {
                    // The bottom sheet is tagged so the fragment manager can find it by that tag;
                    // a second ShowProgress adds another instance.
                    HormonalContraceptionDetailsBottomSheetFragment.newInstance().show(supportFragmentManager, "Pharmacy:LandingScreenActivity")
                }

                is PharmacyLandingEvent.FinishActivity -> {
                    // The result has to be set before finish() so the caller receives it.
                    setResultWithStatus(
                        event.prescriptionApiStatus,
                        event.refreshScreen
                    )
                    finish()
                }

                is PharmacyLandingEvent.LaunchOrderDetailsWithQrCode -> {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.AccountCommand.LaunchPharmacyWebview(
                            qrCodeWebViewTitle = event.screenTitle, event.qrCodeWebUrl
                        )
                    )
                }

                is PharmacyLandingEvent.OpenPickupOptions -> {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.AccountCommand.LaunchNotificationTakeOver(
                            buttonText = R.string.no_thanks,
                            launchedFromDashboard = false
                        )
                    )
                }

                is PharmacyLandingEvent.OpenRefillFlow -> {
                    // The payment wallet screen is picked by the fixed URL key, and its title
                    // comes from the pharmacy string resource.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ScreenAction.PaymentMethod(
                            urlKey = "tempus_view_payment_wallet",
                            title = paymentWebTitle()
                        )
                    )
                }

                is PharmacyLandingEvent.DismissScreen -> cancelDownload()

                is PharmacyLandingEvent.ShowEmptyState -> createAndShowKillswitchDialog()
                is PharmacyLandingEvent.LaunchChatWithKp -> {
                    navigator.performNavigation(
                        this,
                        event.navigationKey
                    )
                }

                is PharmacyLandingEvent.LaunchChatProxyPicker -> {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ChatRoute.ChatProxyPicker(
                            event.chatWithKpTitle,
                            event.chatWithKPEntryTypes,
                            event.relId
                        )
                    )
                }

                is PharmacyLandingEvent.NoInternetConnection -> {
                    // Uses the network module's no-connection title with the commons module's
                    // check-network message.
                    ErrorDialogHelper(this).showErrorDialog(
                        getString(org.kp.m.network.R.string.http_no_internet_connection),
                        getString(org.kp.m.commons.R.string.error_please_check_network)
                    )
                }

                is PharmacyLandingEvent.ShowSystemErrorDialog -> {
                    DialogUtils.showErrorDialog(
                        this,
                        event.finishActivityOnPositiveButtonClick
                    )
                }

                is PharmacyLandingEvent.RefreshScreen -> {
                    showChatSessionActiveDialog()
                }

                is PharmacyLandingEvent.ShowError -> {
                    // Errors are shown by leaving for the static screen route rather than by an
                    // in-place dialog.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination.StaticScreenRoute
                    )
                }

                is PharmacyLandingEvent.LaunchRecentRxTransfers -> {
                    val requestForRxRequests = event.requestForRxRequests
                    val recentlyTransferredMessageIds = event.recentlyTransferredMessageIds
                    // Request code 7 makes the result land in the code-7 branch of
                    // onActivityResult, which accepts both RESULT_OK and RESULT_FIRST_USER.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ConfirmationEvent.ConfirmationDetails(
                            recentRxTransferFlow = requestForRxRequests,
                            recentlyTransferredMessageIds = recentlyTransferredMessageIds
                        ),
                        integer = 7
                    )
                }

                is PharmacyLandingEvent.LaunchTransferRx -> {
                    val self = event.self
                    val gmwFlow = event.isGMWFlow
                    // Shares request code 7 with the recent-transfers screen, so both return
                    // through the same handling.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ConfirmationEvent.LauncherActivity(
                            self,
                            gmwFlow
                        ),
                        integer = 7
                    )
                }

                is PharmacyLandingEvent.LaunchInventoryPharmacyLocator -> {
                    // Passes only the event's fields; the helper fills in the department label and
                    // turns null region or department into empty strings.
                    navigateToPharmacyLocatorList(
                        event.regionOfMembership,
                        event.departmentType,
                        event.searchOnly,
                        event.flow,
                        event.pickupPharmacyButtonText,
                        event.spduTimeDisclaimerText
                    )
                }

                is PharmacyLandingEvent.LaunchManageRefillReminders -> {
                    // The proxy's id, name, self flag and relation travel with the route so the
                    // reminder screen opens for the same member. Code 4 returns through the shared
                    // 2–8 branch.
                    navigator.performNavigation(
                        this, NavigationDestination.LaunchDestination2.LaunchRefillReminderActivity(
                            hasPrescriptions = event.hasPrescriptions,
                            relID = event.proxy.relationshipId,
                            name = event.proxy.name,
                            isSelf = event.proxy.isSelf,
                            proxyRelation = event.proxy.relation
                        ),
                        integer = 4
                    )
                }

                is PharmacyLandingEvent.ShowProxyScreen -> {
                    // Request code 1 routes the result to the proxy-change branch, which only acts
                    // when the returned data carries a relId.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LaunchProxyListActivity(
                            relationshipId = event.relationshipId
                        ),
                        integer = 1
                    )
                }

                is PharmacyLandingEvent.ShowLoginPrompt -> {
                    showProxyNotEntitledDialog()
                }
                is PharmacyLandingEvent.ReloadPrescriptions -> {
                    showAccessDeniedFragment()
                }
                is PharmacyLandingEvent.OpenPharmacyMenu -> {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LaunchEmptyActivity
                    )
                }

                is PharmacyLandingEvent.OpenMedicationList -> {
                    // Code 2 returns through the shared branch; on RESULT_OK the landing screen is
                    // refreshed with any prescription status the child sent back.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.MedicationListEvent(
                            isLandingScreenActionItemFlow = event.isActionItemClicked,
                            refillablePrescriptionsCount = event.refillablePrescriptionsCount
                        ),
                        integer = 2
                    )
                }

                is PharmacyLandingEvent.OpenOrderDetails -> {
                    val relationshipId = event.proxy.relationshipId
                    val relation = event.proxy.relation
                    // The last argument is passed as false; request code 6 is shared with the
                    // digital order status screen.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LaunchOrderDetailsActivity(
                            event.orderNumber,
                            event.proxy.isSelf,
                            relationshipId,
                            relation,
                            false
                        ),
                        integer = 6
                    )
                }

                is PharmacyLandingEvent.OpenDigitalOrderStatus -> {
                    val relationshipId = event.proxy.relationshipId
                    val relation = event.proxy.relation
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.OrderStatusList(
                            isSelf = event.proxy.isSelf,
                            relId = relationshipId,
                            relation = relation,
                            digitalOrderStatus = event.digitalOrderStatus,
                            isOrderStatusApiFailed = event.isOrderStatusApiFailed
                        ),
                        integer = 6
                    )
                }

                is PharmacyLandingEvent.OpenOrderHistory -> {
                    // Launched with request code 8, which is handled like codes 2 to 6 when it
                    // returns.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LaunchOrderByRxNumberActivity,
                        integer = 8
                    )
                }

                is PharmacyLandingEvent.OpenPrescriptionDetails -> {
                    // Request code 5 brings the user back through the shared refresh branch.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity(
                            event.rxNumber,
                            event.proxyRelation,
                            false,
                            true
                        ),
                        integer = 5
                    )
                }

                is PharmacyLandingEvent.RequestPermission -> {
                    refreshMemberServiceChat()
                }

                is PharmacyLandingEvent.LaunchPharmacyLocator -> {
                    // Unlike the inventory locator, this passes regionOfMembership and
                    // departmentType without replacing null with an empty string.
                    navigator.performNavigation(
                        this,
                        NavigationDestination.InsuranceDestination.LaunchDepartmentList(
                            event.regionOfMembership,
                            departmentLabel = this.getString(R.string.department_label_pharmacy),
                            departmentType = event.departmentType,
                            searchOnly = event.searchOnly,
                            flow = event.flow,
                            pickupPharmacyButtonText = event.pickupPharmacyButtonText,
                            spduTimeDisclaimerText = event.spduTimeDisclaimerText
                        )
                    )
                }

                is PharmacyLandingEvent.ShowNotificationSnackBar ->
                    activityBinding.recyclerView.showCustomSnackBar(
                        event.snackBarData.first,
                        event.snackBarData.second,
                        navigationClickListener,
                        snackbarClickListener
                    )

                else -> {}
            }.exhaustive
        }
    }

    /**
     * The action bar is given an empty title and a blue back arrow because the screen draws its
     * own titleText. itemAnimator is set to null, so list updates are not animated.
     */
    private fun setupRecyclerView() {
        activityBinding.apply {
            supportActionBar?.title = ""
            val decoration = LandingScreenItemDecoration(this@LandingScreenActivity)
            supportActionBar?.setHomeAsUpIndicator(drawable.ic_back_button_blue)
            landingScreenRecyclerViewAdapter = LandingScreenAdapter(landingScreenViewModel)
            val layoutManager = LinearLayoutManager(this@LandingScreenActivity)
            recyclerView.apply {
                itemAnimator = null
                addItemDecoration(decoration)
                adapter = landingScreenRecyclerViewAdapter
                setLayoutManager(layoutManager)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // Analytics are recorded only when scrolling comes to rest, not on every
                        // frame, so a fling produces one record.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recordScrollAnalytics()
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes of the screens launched from this activity
        when (requestCode) {
            // All of these codes share one path: only RESULT_OK refreshes, and it passes the
            // child's PRESCRIPTION_API_STATUS, which may be absent (null). For example, the order
            // history screen (code 8) returning RESULT_OK with no data sends a null status with
            // BACK_NAVIGATION.
            2, 3, 4, 5, 6, 8 -> {
                if (resultCode == RESULT_OK) {
                    val prescriptionApiStatus = data?.extras?.get("PRESCRIPTION_API_STATUS") as PrescriptionApiStatus?
                    landingScreenViewModel.handleNavigationFromOtherScreens(
                        navigationFlow = LandingScreenNavigationFlow.BACK_NAVIGATION, prescriptionApiStatus = prescriptionApiStatus
                    )
                }
            }

            7 -> {
                // RESULT_OK and RESULT_FIRST_USER both count as returning; hasUserTappedGoBackHome
                // is true only for RESULT_OK. Any other code, such as RESULT_CANCELED, is ignored.
                if ((resultCode == Activity.RESULT_OK) || (resultCode == Activity.RESULT_FIRST_USER)) {
                    landingScreenViewModel.handleNavigationFromOtherScreens(
                        navigationFlow = LandingScreenNavigationFlow.BACK_NAVIGATION, hasUserTappedGoBackHome = resultCode == Activity.RESULT_OK
                    )
                }
            }
            1 -> {
                // A proxy change happens only when the proxy screen returns data with a non-null
                // relId, whatever the result code.
                data?.apply {
                    val relId = getStringExtra("relId")
                    relId?.let { landingScreenViewModel.handleProxyChange(it) }
                }
            }
        }
    }


    /**
     * Moves accessibility focus back to the toolbar's navigation icon, so screen-reader users are
     * not left on the removed snackbar, then records the dismissal.
     */
    private fun onSnackbarDismissed() {
        ToolbarAccessibility.setFocusOnToolBarNavIcon(activityBinding.toolbar)
        landingScreenViewModel.recordSnackBarDismissEvent()
    }

    private val navigationClickListener = View.OnClickListener {
        onSnackbarDismissed()
    }

    /**
     * Does not call super. The activity finishes only when the view model sends FinishActivity,
     * which sets the result first; the toolbar's back arrow also takes this path.
     */
    override fun onBackPressed() {
        landingScreenViewModel.finishActivity()
    }

    private val snackbarClickListener = object : StringClickListener {
        // The clicked span text is not used; any link in the snackbar records the click and opens
        // the notification channel screen.
        override fun onClick(spanText: String) {
            landingScreenViewModel.recordSnackBarLinkClicked()
            navigator.performNavigation(
                this@LandingScreenActivity,
                NavigationDestination.ScreenAction.NotificationChannelScreen(false)
            )
        }
    }

    private fun refreshMemberServiceChat() {
        // Uses the application context, so the queued work does not hold a reference to this
        // activity.
        enqueueRefreshMemberServiceChatWorkRequest(applicationContext)
    }

    /**
     * The view state supplies color resource ids. They are resolved here once and applied to the
     * status bar, the collapsing toolbar, the toolbar and the title, so the whole header switches
     * theme together.
     */
    private fun applyScreenTheme(viewState: LandingScreenViewState) {
        val statusBarColor = ContextCompat.getColor(this, viewState.statusBarColor)
        val titleColor = ContextCompat.getColor(this, viewState.screenTitleTextColor)

        StatusBarStyler.setBackgroundColor(window, viewState.statusBarColor)
        StatusBarStyler.setLightText(window, viewState.isBlueTheme)

        activityBinding.apply {
            collapsingToolbar.apply {
                setBackgroundColor(statusBarColor)
                setExpandedTitleColor(titleColor)
                setCollapsedTitleTextColor(titleColor)
            }
            toolbar.apply {
                setBackgroundColor(statusBarColor)
                // mutate() gives this drawable its own state, so tinting it does not recolor other
                // drawables loaded from the same resource.
                val navigationIcon = navigationIcon?.mutate()
                navigationIcon?.let { icon ->
                    icon.setTint(
                        ContextCompat.getColor(
                            this@LandingScreenActivity,
                            viewState.backArrowTintColor
                        )
                    )
                    setNavigationIcon(icon)
                }
                // Re-registered on every emission. The arrow routes to onBackPressed, so it ends
                // with the same result-setting path as the system back key.
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            titleText.apply {
                // Falls back to the default prescription title when the screen content or its
                // title is null.
                text = viewState.pharmacyLandingScreen?.screenTitle ?: getString(R.string.prescription_name)
                setTextColor(titleColor)
            }
        }
    }

    /**
     * Shown for the RefreshScreen event. The positive button returns to chat through the view
     * model; any other button records the "ok" analytic and dismisses. setCancelable(false) forces
     * the user to choose a button.
     */
    fun showChatSessionActiveDialog() {
        val builder = DialogUtils.createAlertDialog(
            this,
            org.kp.m.memberchatprovider.R.string.session_active_title,
            getString(org.kp.m.memberchatprovider.R.string.session_active_description),
            org.kp.m.memberchatprovider.R.string.return_to_live_chat_button,
            org.kp.m.memberchatprovider.R.string.chat_ok,
            { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    landingScreenViewModel.navigateToChatWithKp(isCalledFromPharmacy = true)
                } else {
                    landingScreenViewModel.recordAnalyticClickEventWithRegion("pharmacy:concurrent session:ok")
                    dialog?.dismiss()
                }
            })
        builder.setCancelable(false)
        builder.show()
    }

    private fun showProxyNotEntitledDialog() {
        // The title and subtitle come from ContentValuesUtil, and the click listener is null.
        val dialog: Dialog = AlertDialogUtils.createAlertDialog(
            this,
            ContentValuesUtil.getProxyPrescriptionNotEntitledRefillTitle(),
            ContentValuesUtil.getProxyPrescriptionNotEntitledRefillSubTitle(),
            0,
            org.kp.m.widget.R.string.button_ok,
            null as DialogInterface.OnClickListener?
        )
        dialog.show()
        // Called after show(), which still blocks back-press and outside-touch dismissal, so only
        // the button closes the dialog.
        dialog.setCancelable(false)
    }

    private fun observeChatSession() {
        // Each emission registers a new one-shot LayoutPaddingListener, so the padding is
        // recomputed on the next layout after every state change.
        landingScreenViewModel.viewState.observe(this) { viewState ->
            if (viewState.isChatSessionActive) {
                applyRecyclerBottomPadding(true)
            } else {
                applyRecyclerBottomPadding(false)
            }
        }
    }

    private fun recordScrollAnalytics() {
        // The cast holds because setupRecyclerView installs a LinearLayoutManager. If no row is
        // fully visible, both positions are RecyclerView.NO_POSITION (-1), and that pair is still
        // recorded.
        val layoutManager = activityBinding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // For example, with rows 0 to 3 fully on screen and row 4 cut off, the pair sent is (0,
        // 3).
        landingScreenViewModel.recordScrollAnalytics(
            Pair(firstVisiblePosition, lastVisiblePosition)
        )
    }

    private fun navigateToPharmacyLocatorList(
        regionOfMembership: String?,
        departmentCode: String?,
        searchOnly: Boolean,
        url: String?,
        spduLocatorButtonText: String?,
        spduTimeDisclaimerText: String?
    ) {
        // Null region or department codes become empty strings; flow and the button and disclaimer
        // texts may stay null.
        navigator.performNavigation(
            this,
            NavigationDestination.InsuranceDestination.LaunchPharmacyLocatorList(
                regionOfMembership.orEmpty(),
                departmentLabel = this.getString(R.string.department_label_pharmacy),
                departmentType = departmentCode.orEmpty(),
                searchOnly = searchOnly,
                flow = url,
                pickupPharmacyButtonText = spduLocatorButtonText,
                spduTimeDisclaimerText = spduTimeDisclaimerText
            )
        )
    }

    private fun hideAppBar() {
        // appBarLayout is not part of activityBinding; the screen's own collapsing toolbar inside
        // the binding takes its place.
        appBarLayout.visibility = View.GONE
    }

    /**
     * Uses the same PRESCRIPTION_API_STATUS key that onActivityResult reads from child screens.
     * The extra is always written, even when the status is null, and refreshScreen alone decides
     * between RESULT_OK and RESULT_CANCELED.
     */
    private fun setResultWithStatus(prescriptionApiStatus: PrescriptionApiStatus?, refreshScreen: Boolean) {
        val intent = Intent().apply {
            putExtra("PRESCRIPTION_API_STATUS", prescriptionApiStatus)
        }
        val resultCode = if (refreshScreen) RESULT_OK else RESULT_CANCELED
        setResult(resultCode, intent)
    }

    private fun applyRecyclerBottomPadding(isChatSessionActive: Boolean) {
        // The listener is attached to the empty-state background's tree observer because that
        // view's measured height becomes the padding.
        val viewTreeObserver = activityBinding.emptyState.backgroundView.viewTreeObserver
        val layoutPaddingListener = LayoutPaddingListener(activityBinding, isChatSessionActive)
        viewTreeObserver.addOnGlobalLayoutListener(layoutPaddingListener)
    }

    /**
     * Replaces the list with the container and adds a PharmacyCallDialogFragment to it. It uses
     * add, not replace, so each call stacks another instance.
     */
    private fun showAccessDeniedFragment() {
        activityBinding.apply {
            container.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            supportFragmentManager
                .beginTransaction()
                .add(
                    container.id,
                    PharmacyCallDialogFragment()
                ).commit()
        }
    }

    /**
     * The navigation framework's launcher for LandingScreenRoute: it copies each route field into
     * an extra that onCreate or onNewIntent reads.
     */
    companion object LandingScreenIntentNavigator : NavigationLauncher<NavigationDestination.LaunchDestination2.LandingScreenRoute> {
        override fun navigate(
            context: FragmentActivity, key: NavigationDestination.LaunchDestination2.LandingScreenRoute, requestCode: Int?,
        ) {
            val intent = Intent(context, LandingScreenActivity::class.java)
            intent.apply {
                // CLEAR_TOP removes any activities above an existing instance in the task, so the
                // landing screen comes back to the top instead of being stacked again.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("flow", key.navigationFlow)
                putExtra("SKIP_PHARMACY_LANDING", key.skipLandingScreen)
                putExtra("REFILLABLE_PRESCRIPTION_COUNT", key.refillablePrescriptionsCount)
                putExtra("rxNumber", key.rxNumber)
                putExtra("gmwFlow", key.isGmwFlow)
                // This extra and "flow" are read only in onNewIntent; onCreate reads the other
                // six.
                putExtra("IS_L1_TAKE_OVER_DISMISSED", key.isL1TakeOverDismissed)
                putExtra("IS_MED_LINK_FLOW", key.isMedListDeeplinkFlow)
                putExtra("orderId", key.orderId)
            }
            // requestCode may be null and is passed through unchanged to startForResultIfPossible.
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
