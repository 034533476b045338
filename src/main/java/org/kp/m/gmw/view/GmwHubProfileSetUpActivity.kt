/*
 * Shows a hub screen that lists setup tasks in a RecyclerView and sends the member to other
 * screens to complete them. On create, the activity builds its Dagger component, injects itself
 * and binds one GmwHubViewModel into the layout and the adapter. It then asks the view model for
 * the item state and observes two streams: list state feeds the adapter, and one-shot events pick
 * a destination, a dialog or a focus action. Each navigation carries a request code, and
 * onActivityResult maps the returned codes back to a view-model call that marks a task done or
 * reloads state. Extras written by the companion launcher are read throughout, and back press
 * reports whether progress changed.
 */
package org.kp.m.gmw.view

import org.kp.app.navigation.NavigationDestination

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dynatrace.android.callback.Callback
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.AccessibilityUtil.addContentDescToAlertDialog
import org.kp.m.gmw.R
import org.kp.m.gmw.databinding.GmwProfileSetupBinding
import org.kp.m.gmw.di.DaggerGmwComponent
import org.kp.m.gmw.di.GmwComponent
import org.kp.m.gmw.view.adapter.ViewTypeAdapter
import org.kp.m.gmw.viewmodel.GmwHubProfileSetupViewState
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.GmwPcdData
import org.kp.m.gmw.viewmodel.GmwViewEvent
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.gmw.viewmodel.itemstate.GmwHealthNeedsData
import org.kp.m.gmw.viewmodel.itemstate.GmwSurveyData
import org.kp.m.gmw.viewmodel.itemstate.SurveyRating
import org.kp.app.navigation.NavigationDestination.BillingCommand.LaunchAppointmentsList as LaunchAppointmentsList2
import org.kp.app.navigation.NavigationDestination.BillingDestination2.LaunchGMWHealthNeedsScreen as GmwHealthNeedsScreen2
import org.kp.app.navigation.NavigationDestination.BillingDestination2.LaunchGmwHealthEvent as HealthNeedsWebviewScreen
import org.kp.app.navigation.NavigationDestination.BillingDestination2.LaunchGMWHubProfileSetUpScreen as LaunchGmwHubProfileSetUpScreen
import org.kp.app.navigation.NavigationDestination.BillingDestination2.LaunchGMWPcdAutoEnabledScreen as LaunchGmwPcdAutoEnabledScreen2
import org.kp.app.navigation.NavigationDestination.HelpDestination.LaunchDmc as LaunchDmc2
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchLocationSearch as LaunchLocationSearch2
import org.kp.app.navigation.NavigationDestination.LaunchDestination2.LandingScreenRoute as LandingScreenRoute
import org.kp.app.navigation.NavigationDestination.ScreenAction.AFFMWebview as AffmPageScreen2
import org.kp.app.navigation.NavigationDestination.ScreenAction.ContactInfo as ContactAction2
import org.kp.app.navigation.NavigationDestination.ScreenAction.NotificationChannelScreen as LaunchNotificationPreferencesScreen2
import org.kp.app.navigation.NavigationDestination.DocumentsDestination.LaunchSecureWebView as SecureWebviewScreen2
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

/**
 * Every appFlow record here passes "GMW Hub" as its first argument. The extras read throughout
 * (GMWCurrentProgress, IsFromPem, BenefitSummary, IsFirstTime) are the ones the companion launcher
 * writes into the starting intent.
 */
class GmwHubProfileSetUpActivity : AppBaseActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil; any access before onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GmwProfileSetupBinding

    /**
     * Created in onCreate with the same view model instance this activity observes;
     * observeViewModel pushes each non-empty list into it.
     */
    private lateinit var adapter: ViewTypeAdapter

    /**
     * Filled by gmwComponent.inject in onCreate; the lazy viewModel reads it, so viewModel must
     * not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Performs every screen change here; when a third argument is given, it is the request code
     * that onActivityResult later matches.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Resolved through an activity-scoped ViewModelProvider on first use, so the first access,
     * after injection in onCreate, creates it and later accesses return the same instance from
     * this activity's store.
     */
    private val viewModel: GmwHubViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GmwHubViewModel::class.java)
    }

    /**
     * Built lazily from the application-wide core and navigation components; its first access is
     * the inject call in onCreate.
     */
    val gmwComponent: GmwComponent by lazy {
        DaggerGmwComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }


    /**
     * The result branches form one first-match when, so their order decides which call runs when
     * several conditions hold. Request codes 601 and 901 mark their tasks complete whatever the
     * result code, while 103, 501, 303 and 702 need RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A health-needs return (request 254) with OK moves accessibility focus to the divider;
        // every other return, cancelled ones included, calls setGmwItemFocus instead. This step
        // runs before the when, whatever branch follows.
        if (resultCode == Activity.RESULT_OK && requestCode == 254) {
            binding.divider.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            viewModel.setGmwItemFocus()
        }
        when {

            resultCode == Activity.RESULT_OK && requestCode == 103 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)
            }

            resultCode == Activity.RESULT_OK && requestCode == 501 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION)
            }

            // Both the benefit-summary screen and the health webview are launched with 601, so a
            // return from either one marks TASK_BENEFIT_SUMMARY.
            requestCode == 601 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY)
            }

            requestCode == 901 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_AFFM)
            }

            // Result code 207 marks the primary-doctor task for any request code not caught above.
            // For example, request 601 with result 207 still hits the benefit-summary branch
            // first, while request 206 or 701 with result 207 reaches this branch.
            resultCode == 207 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_PCP_INFORMATION)
            }

            // Request 206 comes from both the choose-doctor search and the confirm-doctor screen;
            // on OK the item state is rebuilt with the PEM flag from the launch intent and
            // IsFirstTime forced to false.
            resultCode == Activity.RESULT_OK && requestCode == 206 -> {
                viewModel.getGMWProfileItemState(
                    intent.extras?.getBoolean("IsFromPem") ?: false,
                    false
                )
            }

            // Request 703, the child doctor search, is split in two: OK reloads the item state and
            // any other result marks TASK_PCP_CHILD. This OK branch must stay above the plain 703
            // branch, or it would never run.
            resultCode == Activity.RESULT_OK && requestCode == 703 -> {
                viewModel.getGMWProfileItemState(
                    intent.extras?.getBoolean("IsFromPem") ?: false,
                    false
                )
            }

            // Reached only when a 703 result is not OK, because the branch above takes OK results.
            requestCode == 703 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_PCP_CHILD)
            }

            resultCode == Activity.RESULT_OK && requestCode == 303 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_RX_TRANSFER)
            }

            // A non-OK return from the transfer screen records a hub screen view with the PEM flag
            // instead of marking the task.
            requestCode == 303 -> {
                viewModel.recordGmwHubScreenViewAnalytics(
                    intent.extras?.getBoolean("IsFromPem") ?: false
                )
            }

            // Notification preferences complete their task only on OK. Request 701 from
            // appointment scheduling has no branch here and falls to else unless it returns 207.
            resultCode == Activity.RESULT_OK && requestCode == 702 -> {
                viewModel.updateGMWHubTaskCompleted(GMWTask.TASK_NOTIFICATION_PREFERENCES)
            }



            else -> {
                // no action necessary
            }
        }
    }

    /**
     * Records which entry point the member is going back to, then sets RESULT_OK only when the
     * hub's progress differs from the value the launcher passed in.
     */
    override fun onBackPressed() {
        if (intent.extras?.getBoolean("IsFromPem") == true) {
            appFlow.recordFlow(
                "GMW Hub",
                "PEM Dashboard",
                "Back button tapped"
            )
        } else {
            appFlow.recordFlow(
                "GMW Hub",
                "Dashboard",
                "Back button tapped"
            )
        }
        // setResult must come before super.onBackPressed, which finishes the activity.
        // Bundle.getInt yields 0 for a missing key, so a hub launched with progress 2 that now
        // shows 3 returns RESULT_OK, and one still at 2 leaves the default result.
        if (hasProgressChanged(intent.extras?.getInt("GMWCurrentProgress"))) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    /**
     * Compares two nullable values: if the view state has no value yet, its null progress differs
     * from any launch progress and counts as changed; if the extras bundle is also missing, both
     * sides are null and nothing is reported.
     */
    private fun hasProgressChanged(previousProgress: Int?) =

        viewModel.viewState.value?.currentProgress != previousProgress

    @SuppressLint("SyntheticAccessor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the appFlow call below and before any use of viewModel,
        // because both read injected fields.
        gmwComponent.inject(this)
        appFlow.recordFlow(
            "GMW Hub",
            "GMW Hub",
            "On create called"
        )
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_gmw_hub_profile_setup
        )

        binding.lifecycleOwner = this
        // The root layout and the included health layout each get the same view model, so both
        // bindings read one state.
        binding.setGmwViewModel(viewModel)
        binding.layoutHealthGmwBinding.setGmwViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.rvProfile.layoutManager = LinearLayoutManager(this)

        adapter = ViewTypeAdapter(viewModel)

        binding.rvProfile.adapter = adapter

        // The toolbar navigation icon goes through the same onBackPressed path as the system back
        // key, so flow recording and the progress result apply to both.
        binding.profileSetupToolbar.setNavigationOnClickListener { handleNavigationClick(it) }
        // Loads the item state from the launch flags. The observers set up next still receive it,
        // because LiveData delivers its latest value to a new observer once the activity is
        // started.
        viewModel.getGMWProfileItemState(
            intent.extras?.getBoolean("IsFromPem") ?: false,
            intent.extras?.getBoolean("IsFirstTime") ?: false
        )
        observeViewModel()
    }

    /**
     * Wraps the back navigation in Callback enter and exit calls; the finally block makes sure the
     * exit is reported even if navigateBack throws.
     */
    private fun handleNavigationClick(view: View) {
        Callback.onClick_enter(view)
        try {
            navigateBack(view)
        } finally {
            Callback.onClick_exit()
        }
    }

    private fun navigateBack(view: View) {
        this.onBackPressed()
    }


    private fun observeViewModel() {
        // Empty lists are ignored, so an empty state keeps whatever rows the adapter already shows
        // instead of clearing them.
        viewModel.viewState.observe(this, Observer<GmwHubProfileSetupViewState> { selectProfileViewState ->
            if (selectProfileViewState.gmwHubListData.isNotEmpty()) {
                adapter.submitList(selectProfileViewState.gmwHubListData)
            }
        })
        // Each event wrapper yields its content through getContentIfNotHandled; when it yields
        // null, nothing happens.
        viewModel.viewEvents.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { viewEvent ->
                when (viewEvent) {

                    is GmwViewEvent.Back -> {
                        // Event types map to actions by this when, not by their names: Back opens
                        // contact info, Reload the member ID screen, Retry the primary-doctor
                        // search, Refresh the child-doctor search, Cancel the prescription
                        // transfer, Share the pharmacy landing and Submit the appointment list.
                        appFlow.recordFlow(
                            "GMW Hub",
                            "ContactInfo",
                            String.format(
                                "Navigator to -> %s",
                                "Review contact information"
                            )
                        )
                        this.navigateToContactInfo()
                    }

                    is GmwViewEvent.Reload -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "DMC",
                            String.format(
                                "Navigator to -> %s",
                                "Review member ID"
                            )
                        )
                        this.navigateToMemberId()
                    }

                    is GmwViewEvent.LaunchViewBenefit -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "SecureWV",
                            String.format(
                                "Navigator to -> %s",
                                "Review benefit summary"
                            )
                        )
                        this.navigateToBenefitSummary(
                            viewEvent.analyticsTag,
                            viewEvent.docPrefData,
                            viewEvent.featureName
                        )
                    }

                    is GmwViewEvent.Retry -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Find A Doctor",
                            String.format(
                                "Navigator to -> %s", "Choose primary doctor"
                            )
                        )
                        this.navigateToChoosePrimaryDoctor()
                    }

                    is GmwViewEvent.Refresh -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Find A Doctor",
                            String.format(
                                "Navigator to -> %s",
                                "PCP for your child"
                            )
                        )
                        this.navigateToPcpForChild()
                    }

                    is GmwViewEvent.LaunchPcdScreen -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Find A Doctor",
                            String.format("Navigator to -> %s", "Confirm this Doctor")
                        )
                        this.navigateToConfirmDoctor(viewEvent)
                    }

                    is GmwViewEvent.Cancel -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "RxTransferPurpose",
                            String.format(
                                "Navigator to -> %s",
                                "Transfer prescriptions"
                            )
                        )
                        this.navigateToRxTransfer()
                    }

                    is GmwViewEvent.Share -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Pharmacy",
                            String.format(
                                "Navigator to -> %s",
                                "Pharmacy"
                            )
                        )
                        this.navigateToPharmacy()
                    }

                    is GmwViewEvent.Submit -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Appointment List",
                            String.format(
                                "Navigator to -> %s", "Schedule first appointment"
                            )
                        )
                        this.navigateToScheduleAppointment()
                    }

                    is GmwViewEvent.Show -> {
                        // Show, Expand and Hide open dialogs rather than screens: the
                        // feature-unavailable notice, the choose-doctor prompt and the kill-switch
                        // notice, in that order.
                        appFlow.recordFlow(
                            "GMW Hub",
                            "GMW Hub",
                            "Show error dialog"
                        )
                        this.showFeatureUnavailableDialog(
                            R.string.feature_not_available_title,
                            getString(R.string.feature_not_available_message)
                        )
                    }

                    is GmwViewEvent.Expand -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "GMW Hub",
                            "Primary Doctor Not Choosen Dialog"
                        )
                        this.showChooseDoctorDialog(
                            R.string.choose_your_primary_doctor_title,
                            getString(R.string.choose_your_primary_doctor_message)
                        )
                    }

                    is GmwViewEvent.Hide -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "GMW Hub",
                            "Show Killswitch Dialog"
                        )
                        this.showKillSwitchDialog()
                    }

                    is GmwViewEvent.LaunchHealthNeedsScreen -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Appointment List",
                            String.format(
                                "Navigator to -> %s",
                                "Special Health Needs"
                            )
                        )
                        this.navigateToSpecialHealthNeeds(viewEvent)
                    }

                    is GmwViewEvent.LaunchSurveyScreen -> {


                        appFlow.recordFlow(
                            "GMW Hub",
                            "GMW Member Survey",
                            String.format(
                                "Navigator to -> %s",
                                "GMW Member Survey"
                            )
                        )
                        this.showSurveyDialog(viewEvent)
                    }

                    is GmwViewEvent.LaunchViewHHBenefit -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Harrignton Health Needs Webview",
                            String.format(
                                "Navigator to -> %s",
                                "Harrington Health Clicked"
                            )
                        )
                        this.navigateToWebView(viewEvent.url, viewEvent.analyticsTag)
                    }

                    is GmwViewEvent.Open -> {
                        appFlow.recordFlow(
                            "GMW Hub",
                            "Notifications",
                            String.format(
                                "Navigator to -> %s",
                                "Notification preferences"
                            )
                        )
                        this.navigateToNotificationPreferences()
                    }

                    is GmwViewEvent.LaunchAFFM -> {
                        // This branch records no flow entry because launchAffmWebview writes its
                        // own.
                        this.launchAffmWebview(viewEvent.url)
                    }

                    is GmwViewEvent.GmwItemCardFocus -> {
                        // Focus is deferred through focusChildAfterDelay, which does nothing when
                        // accessibility is off.
                        focusChildAfterDelay(viewEvent.cardPosition)
                    }


                    else -> {
                        // Any GmwViewEvent subtype not matched above ends in the no-internet
                        // dialog.
                        appFlow.recordFlow(
                            "GMW Hub",
                            "GMW Hub",
                            "Show No Internet Dialog"
                        )
                        this.showNoInternetDialog(this)
                    }
                }
            }
        })
    }

    private fun focusChildAt(position: Int) {
        // getChildAt indexes the rows currently attached to the RecyclerView, not adapter
        // positions. The card position therefore has to match a row that is laid out when this
        // runs, or nothing is focused.
        binding.rvProfile.getChildAt(position)?.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
    }

    /**
     * Request 901 ties the return to TASK_AFFM, which onActivityResult marks complete whatever the
     * result code.
     */
    private fun launchAffmWebview(affmUrl: String) {
        appFlow.recordFlow(
            "GMW Hub",
            "WebView",
            "Launch AFFMWebview"
        )
        navigator.performNavigation(this, AffmPageScreen2(affmUrl, false), 901)
    }

    private fun navigateToBenefitSummary(
        analyticsTag: String,
        docPrefData: String,
        featureName: String
    ) {
        // targetUrl comes from the BenefitSummary launch extra and falls back to an empty string
        // when the extra or the whole extras bundle is missing; the view event supplies the
        // analytics tag, document preference and feature name.
        navigator.performNavigation(
            this,
            SecureWebviewScreen2(
                title = getString(R.string.benefit_summary_title),
                targetUrl = intent.extras?.getString("BenefitSummary") ?: "",
                analyticsTag = analyticsTag,
                docPrefData = docPrefData,
                featureName = featureName,
                isGmwFlow = true
            ),
            601
        )
    }

    /**
     * The first flag is fixed to true and the second follows the IsFromPem extra; request 103
     * completes TASK_PROFILE_INFORMATION on OK.
     */
    private fun navigateToContactInfo() {
        navigator.performNavigation(
            this,
            ContactAction2(
                true,
                intent.extras?.getBoolean("IsFromPem") ?: false
            ),
            103
        )
    }

    /**
     * Request 501 completes TASK_MEMBER_INFORMATION when the member ID screen returns OK.
     */
    private fun navigateToMemberId() {
        navigator.performNavigation(
            this,
            LaunchDmc2(
                isGmwFlow = true
            ),
            501
        )
    }

    /**
     * Uses the same request code, 601, and the same title as navigateToBenefitSummary, so a return
     * from this page also completes TASK_BENEFIT_SUMMARY.
     */
    private fun navigateToWebView(url: String, analyticsTag: String) {
        navigator.performNavigation(
            this,
            HealthNeedsWebviewScreen(getString(R.string.benefit_summary_title), url, analyticsTag),
            601
        )
    }

    /**
     * Takes its context as a parameter and passes 0 and null as the last two arguments. The
     * positive button is recolored only after show(), because AlertDialog creates its buttons when
     * shown and getButton returns null before that.
     */
    private fun showNoInternetDialog(context: Context) {
        DialogUtils.createAlertDialog(
            context,
            org.kp.m.network.R.string.http_no_internet_connection,
            context.getString(org.kp.m.commons.R.string.error_please_check_network),
            org.kp.mobile.core.R.string.OK,
            0,
            null
        ).apply {
            show()
            this.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue))
        }
    }

    /**
     * Example: with an accessibility service on, item 2 gets focus 700 ms later as the third
     * attached row. With accessibility off, the call returns without posting anything. Each call
     * creates its own Handler on the main looper.
     */
    private fun focusChildAfterDelay(item: Int) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            Handler(Looper.getMainLooper())
                .postDelayed(
                    { focusChildAt(item) },
                    700L
                )
        }
    }

    /**
     * Copies every field of the event into GmwHealthNeedsData; request 254 makes an OK return move
     * accessibility focus to the divider.
     */
    private fun navigateToSpecialHealthNeeds(event: GmwViewEvent.LaunchHealthNeedsScreen) {
        navigator.performNavigation(
            this,
            GmwHealthNeedsScreen2(
                GmwHealthNeedsData(
                    appbarTitle = event.appbarTitle,
                    conditionHeader = event.conditionHeader,
                    conditionsList = event.conditionsList,
                    notesHeading = event.notesHeading,
                    notesList = event.notesList,
                    cardDescription = event.cardDescription,
                    contactNumber = event.contactNumber

                )
            ),
            254
        )
    }

    /**
     * Request 701 has no OK branch in onActivityResult, so a return from the appointment list only
     * runs the focus step and, if the result code is 207, marks the primary-doctor task.
     */
    private fun navigateToScheduleAppointment() {
        navigator.performNavigation(
            this,
            LaunchAppointmentsList2(isNCal = false, isFromGmw = true),
            701
        )
    }

    /**
     * The five positional flags differ from navigateToPcpForChild only in whether the second or
     * the third is true; request 206 reloads the item state on OK.
     */
    private fun navigateToChoosePrimaryDoctor() {
        navigator.performNavigation(
            this,
            LaunchLocationSearch2(false, true, false, false, false),
            206
        )
    }

    /**
     * Launched without a request code, so no result is delivered to onActivityResult for this
     * screen.
     */
    private fun navigateToPharmacy() {
        navigator.performNavigation(
            this,
            LandingScreenRoute(skipLandingScreen = false, isGmwFlow = true)
        )
    }

    /**
     * Uses the same landing route as the pharmacy, but with skipLandingScreen true and request
     * 303. OK completes TASK_RX_TRANSFER; any other result records a screen view.
     */
    private fun navigateToRxTransfer() {
        navigator.performNavigation(
            this,
            LandingScreenRoute(skipLandingScreen = true, isGmwFlow = true),
            303
        )
    }

    /**
     * Request 703 reloads the item state on OK and marks TASK_PCP_CHILD otherwise.
     */
    private fun navigateToPcpForChild() {
        navigator.performNavigation(
            this,
            LaunchLocationSearch2(false, false, true, false, false),
            703
        )
    }

    /**
     * Copies the auto-empaneled fields and the resource id from the event. It reuses request 206,
     * so its return is handled exactly like the doctor search.
     */
    private fun navigateToConfirmDoctor(viewEvent: GmwViewEvent.LaunchPcdScreen) {
        val gmwPcdData = GmwPcdData(
            taskAutoEmpaneledVisibility = viewEvent.taskAutoEmpaneledVisibility,
            taskAutoEmpaneledTitle = viewEvent.taskAutoEmpaneledTitle,
            taskAutoEmpaneledSubTitle = viewEvent.taskAutoEmpaneledSubTitle,
            taskAutoEmpaneledUrl = viewEvent.taskAutoEmpaneledUrl,
            taskAutoEmpaneledArrowVisibility = viewEvent.taskAutoEmpaneledArrowVisibility,
            cpmResourceId = viewEvent.cpmResourceId
        )
        navigator.performNavigation(this, LaunchGmwPcdAutoEnabledScreen2(gmwPcdData), 206)
    }

    /**
     * Request 702 completes TASK_NOTIFICATION_PREFERENCES only on OK.
     */
    private fun navigateToNotificationPreferences() {
        navigator.performNavigation(
            this,
            LaunchNotificationPreferencesScreen2(false, true),
            702
        )
    }

    /**
     * Pairs each rating level's accessibility text with its title as a SurveyRating, then shows
     * the survey as a dialog fragment tagged with its class's simple name.
     */
    private fun showSurveyDialog(viewEvent: GmwViewEvent.LaunchSurveyScreen) {
        val excellent = viewEvent.let {
            SurveyRating(it.excellentAccess, it.excellentTitle)
        }

        val close = viewEvent.let {
            SurveyRating(it.closeAccess, it.closeTitle)
        }

        val ratingMessageTitle = viewEvent.ratingMessageTitle

        val ratingMessageSubTitle =
            viewEvent.ratingMessageSubTitle
        val ratingMessageComment =
            viewEvent.ratingMessageComment
        val ratingMessageCommentTextField =
            viewEvent.ratingMessageCommentTextField

        val ratingMessageSubmit =
            viewEvent.ratingMessageSubmit

        val ratingMessageRate =
            viewEvent.ratingMessageRate

        val thanksMessageAccess =
            viewEvent.thanksMessageAccess

        val thanksMessageTitle =
            viewEvent.thanksMessageTitle
        val thanksMessageSubTitle =
            viewEvent.thanksMessageSubTitle


        val verypoor = viewEvent.let {
            SurveyRating(it.veryPoorAccess, it.veryPoorTitle)
        }

        val poor = viewEvent.let {
            SurveyRating(it.poorAccess, it.poorTitle)
        }

        val neutral = viewEvent.let {
            SurveyRating(it.neutralAccess, it.neutralTitle)
        }

        val good = viewEvent.let {
            SurveyRating(it.goodAccess, it.goodTitle)
        }

        // GmwSurveyData is built by position, so this order has to match its constructor: close,
        // rating texts, thanks texts, then very poor through excellent. Swapping two String
        // arguments would still compile and show the wrong text.
        val surveyData = GmwSurveyData(
            close,
            ratingMessageTitle,
            ratingMessageSubTitle,
            ratingMessageRate,
            ratingMessageComment,
            ratingMessageCommentTextField,
            ratingMessageSubmit,
            thanksMessageAccess, thanksMessageTitle, thanksMessageSubTitle,
            verypoor,
            poor,
            neutral,
            good,
            excellent
        )
        val fragment = GmwAppFlowFragment.newInstance(surveyData)
        fragment.show(
            supportFragmentManager,
            fragment.javaClass.simpleName
        )
    }

    /**
     * Only the positive button acts, because dismissOnPositive ignores the others. As in the other
     * dialogs, the button color is applied after show().
     */
    private fun showFeatureUnavailableDialog(titleId: Int, message: String) {
        DialogUtils.createAlertDialog(
            this,
            titleId,
            message,
            org.kp.m.commons.R.string.ok,
            0
        ) { dialog, which -> dismissOnPositive(dialog, which) }.apply {
            show()
            this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this.context,
                    org.kp.m.commons.R.color.kp_interactive_blue
                )
            )
        }
    }

    /**
     * Positive asks the view model to handle the choice and then dismisses; negative only
     * dismisses. Both buttons are recolored and given content descriptions after show().
     */
    private fun showChooseDoctorDialog(titleId: Int, message: String) {
        DialogUtils.createAlertDialog(
            this, titleId, message, R.string.choose_primary_care_doctor_label,
            org.kp.m.commons.R.string.cancel, { dialog, which -> handleChooseDoctorDialog(dialog, which) }
        ).apply {
            show()
            this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(this.context, org.kp.m.commons.R.color.kp_interactive_blue)
            )
            this.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(this.context, org.kp.m.commons.R.color.kp_interactive_blue)
            )
            addContentDescToAlertDialog(
                this,
                getString(R.string.choose_primary_care_doctor_access_label),
                getString(R.string.error_dialog_appointment_cancel_access_label)
            )
        }
    }

    /**
     * Shows the kill-switch title and message through DialogUtils.showErrorDialog with an OK label
     * and the blue_mild_kp color; this class takes no follow-up action after it.
     */
    fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
            this,
            getString(org.kp.mobile.core.R.string.killswitch_title),
            getString(org.kp.mobile.core.R.string.killswitch_message),
            getString(org.kp.mobile.core.R.string.OK),
            null,
            ContextCompat.getColor(this, org.kp.mobile.core.R.color.blue_mild_kp)

        )
    }

    /**
     * Dismisses only for BUTTON_POSITIVE; any other button value is ignored.
     */
    private fun dismissOnPositive(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }

    /**
     * onChooseDoctorClicked runs before dismiss, so the view model hears of the choice while the
     * dialog is still showing. Any button value other than positive or negative is ignored.
     */
    private fun handleChooseDoctorDialog(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {

                viewModel.onChooseDoctorClicked()
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    /**
     * Launcher used by app navigation to open this screen.
     */
    companion object : NavigationLauncher<LaunchGmwHubProfileSetUpScreen> {
        /**
         * Copies four key fields into extras that this activity reads: GMWCurrentProgress for the
         * back-press comparison, IsFromPem for flow labels and reloads, BenefitSummary for the
         * benefit page URL and IsFirstTime for the first load. The activity is started with
         * request 252 through startForResultIfPossible; it sets RESULT_OK only when progress has
         * changed at back press.
         */
        override fun navigate(
            context: FragmentActivity,
            key: LaunchGmwHubProfileSetUpScreen,
            activityRequestCode: Int?
        ) {
            val intent =
                Intent(context, GmwHubProfileSetUpActivity::class.java)
            intent.putExtra(
                "GMWCurrentProgress",
                key.currentProgress
            )
            intent.putExtra(
                "IsFromPem",
                key.isFromPEM
            )
            intent.putExtra(
                "BenefitSummary",
                key.benefitSummaryInfo
            )
            intent.putExtra(
                "IsFirstTime",
                key.isFirstTime
            )
            context.startForResultIfPossible(intent,
                252
            )
        }
    }
}
