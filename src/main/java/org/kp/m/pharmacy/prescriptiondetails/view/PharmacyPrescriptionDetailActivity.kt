/*
 * Shows the details of one prescription, identified by the "rxNumber" extra, as a RecyclerView
 * list whose rows, title and loading state come from PrescriptionDetailViewModel. The companion's
 * navigate builds the launching intent from a navigation key. onCreate injects dependencies, binds
 * the list and starts observing, and each onResume reloads the view model unless a one-shot flag
 * from the auto-refill setup result says to skip once. View state refreshes the list and picks a
 * scroll target, while one-shot view events are routed in onViewEvent to navigation, dialogs,
 * bottom sheets, reminder scheduling or accessibility focus. Request codes tie launches to
 * onActivityResult: 1 restores toolbar focus, 2 handles the auto-refill setup result, and 0 is not
 * handled.
 */
package org.kp.m.pharmacy.prescriptiondetails.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.AccessibilityUtils.announceText
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils.isAccessibilityEnabled
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.PharmacyIntentFactory.buildIntentForAEMActivity
import org.kp.m.pharmacy.PharmacyIntentFactory.buildIntentForPharmacyPinchZoomActivity
import org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.databinding.PharmacyPrescriptionDetailBinding
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenNavigationFlow
import org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AccessibleItemViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsStatusMessageViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AmountOptionsViewHolder
import org.kp.m.pharmacy.prescriptiondetails.view.viewholder.AutoRefillViewHolder
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewEvent
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewEvent.*
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailsViewState
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.remindertotake.view.ReminderMethodBottomSheet
import org.kp.m.pharmacy.utils.AlertDialogUtils
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet
import org.kp.m.remindertotakeprovider.scheduleNotificationWorker
import org.kp.m.widget.R

/**
 * Implements ViewBindingInflater, so setupBinding is where the layout binding used by init and the
 * scroll helpers gets assigned.
 */
class PharmacyPrescriptionDetailActivity : PharmacyBaseActivity(), ViewBindingInflater {
    /**
     * Copied from the "finish_on_backpress" extra in initialiseData and set to false in the
     * request code 1 accessibility path. When true, onBackPressed sets RESULT_OK and leaves back
     * handling to the view model instead of opening the prescriptions list.
     */
    private var finishOnBackPress: Boolean = false
    /**
     * One-shot flag set in onActivityResult when auto-refill setup returns with its back extra;
     * the next onResume consumes it, skips initialiseData once and resets it to false.
     */
    private var isAutoRefillSetupReturn: Boolean = false

    /**
     * Field-injected in onCreate and used only to build PrescriptionDetailViewModel through
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Performs the screen launches; calls that pass 1 or 2 as the last argument select the
     * onActivityResult branch that handles the return.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Receives a flow record tagged with this screen and the target name before most navigation
     * and dialog actions.
     */
    @Inject
    lateinit var appFlow: AppFlow
    /**
     * Public lateinit assigned in onCreate before init and observeViewModel, which both read it.
     */
    lateinit var prescriptionDetailViewModel: PrescriptionDetailViewModel
    /**
     * Assigned only in setupBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityPharmacyPrescriptionDetailBinding: PharmacyPrescriptionDetailBinding
    /**
     * Built in init around the view model; onViewStateChanged submits each new detailList to it,
     * and its itemCount gives the last row for scrolling.
     */
    private lateinit var prescriptionDetailRecyclerviewAdapter: PrescriptionDetailAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory, navigator and appFlow are set
        // before anything later in creation touches them.
        getPharmacyComponent().inject(this)
        super.onCreate(savedInstanceState)
        appFlow.recordFlow(
                "PrescriptionDetail", "PrescriptionDetail", "On create called"
        )
        // A provider scoped to this activity returns the same view model across configuration
        // changes, so its loaded state outlives a rotation.
        prescriptionDetailViewModel = ViewModelProvider(this, viewModelFactory).get(
                PrescriptionDetailViewModel::class.java
        )
        // setContentView must come before init because init reads the binding; rows only appear
        // once observeViewModel delivers a state.
        setContentView(org.kp.m.pharmacy.R.layout.activity_pharmacy_prescription_detail)
        init()
        observeViewModel()
        // Recorded once per creation, not on each resume.
        prescriptionDetailViewModel.recordScreenAnalytics(
                "pharmacy",
                "prescription details"
        )
        // Scroll the list back to the top when the toolbar gains accessibility focus
        toolbar.accessibilityDelegate = object : View.AccessibilityDelegate() {
            // The delegate sees events bubbling up from the toolbar's children, such as its
            // navigation button gaining accessibility focus.
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup, child: View, event: AccessibilityEvent
            ): Boolean {
                // Returning true after queueing the scroll lets the focus event keep going up;
                // every other event type gets the default handling.
                return if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    scrollToRecyclerPosition(0)
                    true
                } else {
                    super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
        }
        toolbar.setBackgroundColor(resources.getColor(org.kp.m.core.R.color.pebble))
    }

    fun init() {
        // Setting the lifecycle owner lets the layout's bound view model LiveData update the views
        // while the activity is active.
        activityPharmacyPrescriptionDetailBinding.apply {
            setViewModel(prescriptionDetailViewModel)
            lifecycleOwner = this@PharmacyPrescriptionDetailActivity
            // A single vertical list, so every position used by the scroll and focus helpers is an
            // adapter position in this list.
            recyclerView.layoutManager = LinearLayoutManager(this@PharmacyPrescriptionDetailActivity)
            prescriptionDetailRecyclerviewAdapter = PrescriptionDetailAdapter(
                    prescriptionDetailViewModel
            )
            recyclerView.adapter = prescriptionDetailRecyclerviewAdapter
        }
        // The up button routes through onOptionsItemSelected to onBackPressed, so its spoken label
        // is "back".
        supportActionBar?.setHomeActionContentDescription(org.kp.m.commons.R.string.back)
    }

    private fun observeViewModel() {
        with(prescriptionDetailViewModel) {
            // Each state goes to onViewStateChanged, which updates progress, title, list contents
            // and scroll position.
            viewState.observe(this@PharmacyPrescriptionDetailActivity) { prescriptionDetailViewState ->
                onViewStateChanged(this@PharmacyPrescriptionDetailActivity, prescriptionDetailViewState)
            }

            // Events arrive wrapped in SingleEvent; onViewEvent acts only when
            // getContentIfNotHandled returns non-null content.
            viewEvents.observe(this@PharmacyPrescriptionDetailActivity) { viewEvent ->
                onViewEvent(this@PharmacyPrescriptionDetailActivity, viewEvent)
            }
        }
    }

    private fun showLearnMoreAutoRefill() {
        // The type string picks the bottom sheet's content; the fragment's class name serves as
        // its tag.
        PharmacyInstructionsBottomSheet
                .newInstance("LEARN_MORE_ABOUT_AUTO_REFILL_TYPE").let {
                    it.show(
                            supportFragmentManager,
                            it.javaClass.simpleName
                    )
                }
    }

    private fun navigateToOrderSubmitted() {
        // Opens the landing screen in its ORDER_SUBMITTED flow, then finishes this activity so it
        // is removed from the back stack.
        navigator.performNavigation(
                this@PharmacyPrescriptionDetailActivity,
                NavigationDestination.LaunchDestination2.LandingScreenRoute(
                        false,
                        0,
                        LandingScreenNavigationFlow.ORDER_SUBMITTED,
                        null,
                        null,
                        false
                )
        )
        finish()
    }

    private fun navigateToDepartmentDetail(department: FacilityDetails) {
        // Reached from NavigateToNewPharmacyDetail; request code 1 makes onActivityResult move
        // accessibility focus to the toolbar back button on return.
        navigator.performNavigation(
                this,
                NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail(
                        department,
                        ContentValuesUtil.getSDPUTimeDisclaimerText()
                ),
                1
        )
    }

    private fun navigateToPickUpReady(department: FacilityDetails) {
        // Reached from NavigateToPickUpStore; opens the pharmacy department detail in its
        // "pickUpReady" mode with the same disclaimer text and request code 1.
        navigator.performNavigation(
                this,
                NavigationDestination.InsuranceDestination.LaunchDepartmentDetail(
                        department,
                        DepartmentType.Pharmacies.name,
                        true,
                        "pickUpReady",
                        ContentValuesUtil.getSDPUTimeDisclaimerText()
                ),
                1
        )
    }

    /**
     * A null link launches nothing; request code 0 matches neither onActivityResult branch, so no
     * result is handled.
     */
    private fun openUrlInBrowser(orderTrackingLink: String?) {
        orderTrackingLink?.let {
            startActivityIfNeeded(
                    Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                    0
            )
        }
    }

    private fun openEncyclopediaUrl(
            drugEncyclopediaTitle: String,
            drugEncyclopediaUrl: String
    ) {
        // Opens the content screen for the drug encyclopedia entry; request code 0 means its
        // result is not handled.
        startActivityIfNeeded(
                buildIntentForAEMActivity(
                        this,
                        drugEncyclopediaTitle,
                        drugEncyclopediaUrl
                ),
                0
        )
    }

    /**
     * Only with accessibility on: after 500 ms the row at itemPosition is asked to take focus. If
     * that row is not bound by then, findViewHolderForAdapterPosition returns null and nothing
     * happens.
     */
    private fun scrollToSectionItemWithAccessibilityFocus(itemPosition: Int) {
        if (isAccessibilityEnabled(this)) {
            val recycler = activityPharmacyPrescriptionDetailBinding.recyclerView
            recycler.handler.postDelayed({
                performAccessibilityOnViewHolder(recycler, itemPosition)
            }, 500)
        }
    }

    /**
     * Launched without a request code, so no result comes back to onActivityResult.
     */
    private fun navigateToNewMobileNumber(rxNumber: String) {
        navigator.performNavigation(
                this@PharmacyPrescriptionDetailActivity,
                NavigationDestination.LaunchDestination2.LaunchNewMobileNumberActivity(rxNumber)
        )
    }

    /**
     * The prescription goes to the bottom sheet as a Parcelable argument under
     * "prescriptionDetails"; this is shown both from onViewEvent and from the custom error
     * dialog's positive button.
     */
    private fun showRemindersToTakeModal(prescriptionDetails: PrescriptionDetails) {
        ReminderMethodBottomSheet.newInstance()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("prescriptionDetails", prescriptionDetails)
                    }
                }.show(
                        supportFragmentManager,
                        "Pharmacy:PharmacyPrescriptionDetailActivity"
                )
    }

    /**
     * The list must be non-null, since casting null to the non-null ArrayList type throws; the
     * element cast is unchecked and relies on PrescriptionDetails being Parcelable, as
     * putParcelable elsewhere requires. Request code 2 sends the result to the auto-refill branch
     * of onActivityResult.
     */
    @Suppress("UNCHECKED_CAST")
    private fun navigateToSetUpAutoRefill(prescriptionDetails: ArrayList<PrescriptionDetails>?) {
        navigator.performNavigation(
                this@PharmacyPrescriptionDetailActivity,
                NavigationDestination.LaunchDestination2.LaunchSetUpAutoRefillActivity(
                        prescriptionDetails as ArrayList<Parcelable>,
                        false
                ),
                2
        )
    }

    /**
     * A null content model or title sets an empty title rather than keeping the old one; with no
     * action bar nothing changes.
     */
    private fun updateScreenTitle(contentModel: PrescriptionDetailsContentModel?) =
        supportActionBar?.run {
            title = contentModel?.screenTitle.orEmpty()
        }

    /**
     * Posting defers the smooth scroll until the current state or event handling has returned to
     * the main looper.
     */
    private fun scrollToRecyclerPosition(scrollPosition: Int) {
        val prescriptionDetailRecycler = activityPharmacyPrescriptionDetailBinding.recyclerView
        prescriptionDetailRecycler.post {
            smoothScrollTo(prescriptionDetailRecycler, scrollPosition)
        }
    }

    private fun showAccessDeniedDialog() {
        // If either content string is null, the elvis return leaves before any dialog is built, so
        // the user sees nothing.
        AlertDialogUtils.createAlertDialog(
                this,
                ContentValuesUtil.getProxyPrescriptionNotEntitledRefillTitle() ?: return,
                ContentValuesUtil.getProxyPrescriptionNotEntitledRefillSubTitle() ?: return,
                0,
                R.string.button_ok, null
        ).apply {
            show()
            // Non-cancelable, so back presses and outside taps cannot close it; only OK does.
            setCancelable(false)
        }
    }

    /**
     * Called through ViewBindingInflater; the only place the binding field is assigned, with
     * attachToRoot passed through unchanged.
     */
    override fun setupBinding(
            layoutInflater: LayoutInflater,
            rootViewGroup: ViewGroup,
            attachToRoot: Boolean
    ) {
        activityPharmacyPrescriptionDetailBinding =
            PharmacyPrescriptionDetailBinding.inflate(
                layoutInflater, rootViewGroup, attachToRoot
            )
    }

    /**
     * Three exits, checked in order: the order-submitted landing screen, handing back to the view
     * model with RESULT_OK, or reopening the prescriptions list.
     */
    override fun onBackPressed() {
        // "can_navigate_to_l1_screen" outranks the other flags; an intent with it and
        // "is_cancelled_order" both true still goes to the order-submitted landing screen.
        if (intent.getBooleanExtra(
                "can_navigate_to_l1_screen",
                false
            )
        ) {
            navigateToOrderSubmitted()
        } else if (finishOnBackPress || intent.getBooleanExtra(
                "intent_extra_is_flow_from_order_details",
                false
            ) || intent.getBooleanExtra("is_cancelled_order", false)
        ) {
            // The result is set before the view model reacts; this branch does not finish the
            // activity itself.
            setResult(RESULT_OK)
            prescriptionDetailViewModel.onBackPressed()
        } else {
            // Default path: opens the prescriptions list with true and finishes this screen.
            navigator.performNavigation(
                    this,
                    NavigationDestination.LaunchDestination2.LaunchPharmacyPrescriptionActivity(true)
            )
            finish()
        }
        // Runs after every branch, including those that have already called finish.
        prescriptionDetailViewModel.recordBackButtonClick()
    }

    private fun showCustomErrorDialog(event: PrescriptionDetailsViewEvent) {
        // The click callback keeps the event that caused the error, so the positive button can
        // carry on with that action.
        DialogUtils.createAlertDialog(
                this, org.kp.m.commons.R.string.general_service_error,
                getString(org.kp.m.commons.R.string.general_service_error_body),
                R.string.button_ok,
                0
        ) { dialog, which ->
            onCustomErrorDialogClick(event, this@PharmacyPrescriptionDetailActivity, dialog, which)
        }.show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Code 1 comes back from department detail, pick-up ready, notification channel, set
        // reminder and pinch-zoom launches.
        if (requestCode == 1) {
            if (isAccessibilityEnabled(this)) {
                finishOnBackPress = false
                // The toolbar's first child is treated as the back button; it gets accessibility
                // focus and its content description is announced.
                val toolbarBackBtn =
                    toolbar.getChildAt(0)
                if (toolbarBackBtn != null) {
                    toolbarBackBtn.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                    announceText(toolbarBackBtn.contentDescription.toString(), this)
                }
            }
            // Only this branch forwards to super.onActivityResult; code 2 and any other code do
            // not.
            super.onActivityResult(requestCode, resultCode, intent)
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // When setup returns this extra as true, the flag makes the next onResume skip
            // reloading; otherwise only the auto-refill status banner is refreshed here and
            // onResume still reloads.
            if (intent != null && intent.getBooleanExtra("kp.intent.generic.is.back.setupAutoRefill", false)) {
                isAutoRefillSetupReturn = true
            } else {
                prescriptionDetailViewModel.updateAutoRefillStatusBanner()
            }
        }
    }

    /**
     * The toolbar home arrow shares onBackPressed with the system back button, including its
     * analytics.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }

    override fun onResume() {
        super.onResume()
        // Example: auto-refill setup returns with the back extra, the flag becomes true, this
        // resume skips loading and clears it, and the following resume reloads again.
        if(!isAutoRefillSetupReturn) {
            initialiseData()
        } else {
            isAutoRefillSetupReturn = false
        }
    }

    /**
     * Passes the intent extras to the view model on each load; a missing "rxNumber" throws
     * IllegalArgumentException, which fails the resume.
     */
    fun initialiseData() {
        // The local and getIntent refer to the same intent, so the extra cleared in
        // scrollToSection is seen here too.
        val intent = intent
        prescriptionDetailViewModel.initialise(
                intent.getStringExtra("rxNumber") ?: throw IllegalArgumentException("No prescription details provided"),
                intent.getStringExtra("SELECTED_PROXY_RELATION"),
                getIntent().getBooleanExtra("intent_extra_is_flow_from_order_details", false),
                intent.getBooleanExtra("is_from_auto_refill_flow", false)
        )

        // Refreshed from the intent on every load.
        finishOnBackPress =
                intent.getBooleanExtra("finish_on_backpress", false)
    }

    private fun showPhoneCallDialog(phoneCallContent: TappableHtmlText?) {
        // Null phone content shows no dialog.
        phoneCallContent?.let {
            AlertDialogUtils.buildPhoneCallDialog(this@PharmacyPrescriptionDetailActivity, it.spannableStringContent)
        }
    }

    /**
     * finishOnPositiveButtonClick comes from the ShowNoNetwork event and decides whether OK also
     * closes the screen.
     */
    private fun showNoInternetDialog(finishOnPositiveButtonClick: Boolean) {
        DialogUtils.createAlertDialog(
                this,
                org.kp.m.network.R.string.http_no_internet_connection,
                getString(org.kp.m.commons.R.string.error_please_check_network),
                org.kp.m.core.R.string.OK,
                0
        ) { dialog, which ->
            onNoInternetDialogClick(finishOnPositiveButtonClick, this@PharmacyPrescriptionDetailActivity, dialog, which)
        }.apply {
            // Non-cancelable, so only the button can close it, and only the positive button can
            // finish the screen.
            setCancelable(false)
            show()
        }
    }

    /**
     * Acts as the NavigationLauncher for LaunchPrescriptionDetailActivity and also holds the state
     * and event handlers. They take the activity as a parameter and can reach its private members
     * because the companion is declared inside the class.
     */
    companion object IntentNavigator :
        NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity> {

        override fun navigate(
                context: FragmentActivity,
                key: NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity,
                requestCode: Int?
        ) {
            with(key) {
                // Copies every field of the key into the extras that initialiseData and
                // onBackPressed read back; the optional request code decides how
                // startForResultIfPossible launches.
                val intent = Intent(context, PharmacyPrescriptionDetailActivity::class.java)
                intent.putExtra("rxNumber", rxNumber)
                intent.putExtra(
                        "SELECTED_PROXY_RELATION",
                        selectedProxyRelation
                )
                intent.putExtra(
                        "intent_extra_is_flow_from_order_details",
                        isFlowFromOrderDetails
                )
                intent.putExtra(
                        "finish_on_backpress",
                        finishActivityOnBackPress
                )
                intent.putExtra(
                        "can_navigate_to_l1_screen",
                        canNavigateToL1Screen
                )
                intent.putExtra(
                        "is_from_auto_refill_flow",
                        isFromAutoRefillFlow
                )
                intent.putExtra("is_cancelled_order", isCancelledOrder)
                context.startForResultIfPossible(intent, requestCode)
            }
        }

        private fun smoothScrollTo(
                recyclerView: RecyclerView,
                scrollPosition: Int
        ) {
            recyclerView.smoothScrollToPosition(scrollPosition)
        }

        /**
         * Only amount-option rows, amount-option status rows and AccessibleItemViewHolder rows
         * take focus; a null holder or any other type is ignored.
         */
        private fun performAccessibilityOnViewHolder(
                recyclerView: RecyclerView,
                itemPosition: Int
        ) {
            val holder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            when (holder) {
                is AmountOptionsViewHolder -> holder.performAccessibilityAction()
                is AmountOptionsStatusMessageViewHolder -> holder.performAccessibilityAction()
                is AccessibleItemViewHolder -> holder.performAccessibilityAction()
            }
        }

        /**
         * Only an AutoRefillViewHolder at the given index takes focus; anything else, including
         * null, is ignored.
         */
        private fun performAccessibilityOnRxViewHolder(recyclerView: RecyclerView, itemPosition: Int) {
            val holder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            when (holder) {
                is AutoRefillViewHolder -> holder.performAccessibilityAction()
            }
        }

        private fun onCustomErrorDialogClick(
            event: PrescriptionDetailsViewEvent,
            activity: PharmacyPrescriptionDetailActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // Positive button: dismiss, then continue with the wrapped event; any other button
            // only dismisses.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                // FinishScreen here sets no result itself, because onViewEvent set RESULT_OK
                // before showing this dialog. Event types without a branch just close the dialog.
                when (event) {
                    is NavigateToNotificationChannel -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "NotificationChannel",
                            "Navigate to Notification Channel Activity from custom error dialog"
                        )
                        activity.navigator.performNavigation(
                            activity,
                            NavigationDestination.ScreenAction.NotificationChannelScreen(false),
                            1
                        )
                    }
                    is SetReminderScreen -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "SetReminder",
                            "Navigate to Set Reminder Activity from custom error dialog"
                        )
                        activity.navigator.performNavigation(
                            activity,
                            NavigationDestination.LaunchDestination2.SetReminderActivity(event.prescriptionDetails),
                            1
                        )
                    }
                    is OpenReminderMethod -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "RemindersToTakeModal",
                            "Navigate to Open Reminder Fragment from custom error dialog"
                        )
                        activity.showRemindersToTakeModal(event.prescriptionDetails)
                    }
                    is FinishScreen ->{
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PrescriptionDetail",
                            "Finish screen"
                        )
                        activity.finish()
                    }
                    else -> {}
                }.exhaustive
            } else {
                dialog.dismiss()
            }
        }

        private fun onNoInternetDialogClick(
            finishOnPositiveButtonClick: Boolean,
            activity: PharmacyPrescriptionDetailActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // Only the positive button is handled; it dismisses and, when requested, finishes the
            // screen.
            if (which == DialogInterface.BUTTON_POSITIVE ) {
                dialog.dismiss()
                if(finishOnPositiveButtonClick ) {
                    activity.finish()
                }
            }
        }

        private fun onViewStateChanged(
            activity: PharmacyPrescriptionDetailActivity,
            prescriptionDetailViewState: PrescriptionDetailsViewState
        ) {
            activity.run {
                // Progress and title follow every state, even if detailList has not changed.
                updateProgressIndicator(prescriptionDetailViewState.isLoading)
                updateScreenTitle(prescriptionDetailViewState.contentItemState)
                prescriptionDetailRecyclerviewAdapter
                    .submitList(prescriptionDetailViewState.detailList)
                // Scroll rule: banner visible and button not REMOVE_FROM_CART scrolls to the top;
                // button REMOVE_FROM_CART scrolls to the last row whatever the banner says;
                // anything else leaves the position alone.
                if (prescriptionDetailViewState.isBannerVisible && prescriptionDetailViewState.buttonTextAddToCartOrRemoveFromCart != PrescriptionDialogEvent.REMOVE_FROM_CART) {
                    scrollToRecyclerPosition(0)
                } else if (prescriptionDetailViewState.buttonTextAddToCartOrRemoveFromCart == PrescriptionDialogEvent.REMOVE_FROM_CART) {
                    // Example: with 6 rows, itemCount - 1 gives position 5.
                    scrollToRecyclerPosition(prescriptionDetailRecyclerviewAdapter.itemCount - 1)
                    if (isAccessibilityEnabled(this)) {
                        // With accessibility on, focus moves to the title text after 200 ms.
                        Handler().postDelayed({
                            PrescriptionDetailsSetFocus(this)
                        }, 200)
                    }
                }
            }
        }

        /**
         * Requests input focus first, then accessibility focus, on the binding's title text.
         */
        private fun PrescriptionDetailsSetFocus(
            activity: PharmacyPrescriptionDetailActivity
        ) {
            activity.run {
                activityPharmacyPrescriptionDetailBinding.titleText.requestFocus()
                activityPharmacyPrescriptionDetailBinding.titleText.performAccessibilityAction(
                    AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }
        }

        private fun onViewEvent(
            activity: PharmacyPrescriptionDetailActivity,
            event: SingleEvent<PrescriptionDetailsViewEvent>
        ) {
            // Null content skips the whole when; exhaustive applies to the result of run.
            event.getContentIfNotHandled()?.run {
                when (this) {
                    is NavigateToNotificationChannel -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "NotificationChannel",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "NotificationChannel"
                            )
                        )
                        activity.navigator.performNavigation(
                            activity,
                            NavigationDestination.ScreenAction.NotificationChannelScreen(false),
                            1
                        )
                    }

                    is FinishScreen -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail", "PrescriptionDetail", "Finish screen"
                        )
                        // RESULT_OK is set before finish so the launching screen receives it.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is NavigateToContactInfo -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "ContactInfo",
                            "Navigate to Contact info Activity"
                        )
                        activity.navigator.performNavigation(
                            activity,
                            NavigationDestination.ScreenAction.ContactInfo()
                        )
                    }
                    is ShowLearnMoreAutoRefill -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PharmacyInstructions",
                            "Show Learn More AutoRefill fragment"
                        )
                        activity.showLearnMoreAutoRefill()
                    }
                    is ShowCopayCalculationDetail -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "CopayCalculationDetail",
                            java.lang.String.format("Navigator to -> %s", "CopayCalculationDetail")
                        )
                        // The bundle carries a single string that CopayCalculationDetailsFragment
                        // receives as its arguments.
                        Bundle().apply {
                            putString(
                                "HOW_COPAY_IS_CALCULATED_FRAGMENT",
                                "prescription details:copay information modal"
                            )
                        }.let {
                            CopayCalculationDetailsFragment.newInstance(it).show(
                                activity.supportFragmentManager,
                                "Pharmacy:PharmacyPrescriptionDetailActivity"
                            )
                        }
                    }
                    is NavigateToCheckout -> {
                            // Launched without a request code, so no result comes back here.
                            activity.appFlow.recordFlow(
                                "PrescriptionDetail",
                                "Checkout",
                                java.lang.String.format("Navigator to -> %s", "Checkout")
                            )
                            activity.navigator.performNavigation(
                                activity,
                                NavigationDestination.LaunchDestination2.CheckoutFlowRoute
                            )
                    }
                    is NavigateToNewMobileNumber -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "NewMobileNumber",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "NewMobileNumber"
                            )
                        )
                        activity.navigateToNewMobileNumber(this.rxNumber)
                    }
                    is ShowAccessDeniedDialog -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail", "PrescriptionDetail", "Show Access Denied dialog"
                        )
                        // The dialog is not shown if its content strings are missing.
                        activity.showAccessDeniedDialog()
                    }
                    is ShowShoppingCartFull -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PrescriptionDetail",
                            "Show Shopping Cart Full dialog"
                        )
                        AlertDialogUtils.showShoppingCartFullAlert(activity)
                    }

                    is ShowErrorDialog -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PrescriptionDetail",
                            "Show error dialog"
                        )
                        // RESULT_OK is set before the dialog, so whatever shouldActivityFinish
                        // leads to, the result is already OK.
                        activity.setResult(Activity.RESULT_OK)
                        DialogUtils.showErrorDialog(
                            activity,
                            this.shouldActivityFinish)
                    }
                    is MoreRxAppearanceClick -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PharmacyRxAppearance",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "PharmacyRxAppearance"
                            )
                        )
                        // Launched without a request code, so no result comes back.
                        activity.navigator.performNavigation(
                            activity,
                            NavigationDestination.LaunchDestination2.LaunchRxAppearanceActivity(
                                this.prescriptionDetails
                            )
                        )
                    }
                    is ShowNoNetwork -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail", "PrescriptionDetail", "Show No Internet dialog"
                        )
                        // finishOnPositiveBoolean is passed through as the dialog's finish-on-OK
                        // switch.
                        activity.showNoInternetDialog(this.finishOnPositiveBoolean)
                    }
                    is NavigateToPickUpStore -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "DepartmentDetail",
                            java.lang.String.format("Navigator to -> %s", "DepartmentDetail")
                        )
                        activity.navigateToPickUpReady(this.department)
                    }

                    is NavigateToNewPharmacyDetail -> activity.navigateToDepartmentDetail(this.department)

                    is OpenEncyclopediaUrl -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PharmacyAEMAct",
                            "Navigate to Open Encyclopedia Url Activity"
                        )
                        activity.openEncyclopediaUrl(
                            this.drugEncyclopediaTitle, this.drugEncyclopediaUrl
                        )
                    }

                    is OpenReminderMethod -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "RemindersToTakeModal",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "RemindersToTakeModal"
                            )
                        )
                        activity.showRemindersToTakeModal(this.prescriptionDetails)
                    }

                    is SetReminderScreen -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "SetReminder",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "SetReminder"
                            )
                        )
                        activity.navigator.performNavigation(
                            activity,
                            NavigationDestination.LaunchDestination2.SetReminderActivity(this.prescriptionDetails),
                            1
                        )
                    }

                    is ScheduleRemindersToTakeNotification -> {
                        // Schedules reminder work only; no UI change and no flow record.
                        scheduleNotificationWorker(activity, this.schedules)
                    }

                    is ShowCustomErrorDialog -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PrescriptionDetail",
                            "Show Custom error Dialog"
                        )
                        // The result is set before the custom dialog, whose FinishScreen path
                        // relies on it.
                        activity.setResult(Activity.RESULT_OK)
                        activity.showCustomErrorDialog(this.event)
                    }

                    is LaunchAutoRefillSetup -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "SetUpAutoRefill",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "SetUpAutoRefill"
                            )
                        )
                        activity.navigateToSetUpAutoRefill(this.prescriptionDetails)
                    }

                    is ShowBrowser -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "OrderTrackingBrowser",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "OrderTrackingBrowser"
                            )
                        )
                        activity.openUrlInBrowser(this.orderTrackingLink)
                    }

                    is ShowPhoneCallDialog -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PrescriptionDetail",
                            "Show Phone Call dialog"
                        )
                        activity.showPhoneCallDialog(this.phoneText)
                    }

                    is ShowZoomImage -> {
                        activity.appFlow.recordFlow(
                            "PrescriptionDetail",
                            "PharmacyPinchZoom",
                            java.lang.String.format(
                                "Navigator to -> %s",
                                "PharmacyPinchZoom"
                            )
                        )
                        // Request code 1, so returning from the zoom screen moves accessibility
                        // focus to the toolbar back button.
                        activity.startActivityIfNeeded(
                            buildIntentForPharmacyPinchZoomActivity(
                                activity,
                                this.lastDispensedRxInfo, this.drugName
                            ),
                            1
                        )
                    }

                    is SetAmountOptionViewFocus -> activity.scrollToSectionItemWithAccessibilityFocus(
                        this.sectionItemPosition
                    )

                    is TriggerAutoRefillSectionFocus -> activity.scrollToSection(
                        this.sectionIndex,
                        this.needSmoothScroll
                    )

                    is ScrollToGivenSection -> activity.scrollToRecyclerPosition(this.sectionIndex)
                    else -> {}
                }
            }.exhaustive
        }
    }

    /**
     * The smooth scroll happens only when requested, while the delayed accessibility focus happens
     * whenever accessibility is on.
     */
    private fun scrollToSection(sectionIndex: Int, needSmoothScroll: Boolean) {
        if (needSmoothScroll) {
            scrollToRecyclerPosition(sectionIndex)
            // Clearing the extra means later onResume loads pass isFromAutoRefillFlow as false.
            intent?.putExtra("is_from_auto_refill_flow", false)
        }
        if (isAccessibilityEnabled(this)) {
            val recycler = activityPharmacyPrescriptionDetailBinding.recyclerView
            // 500 ms later the AutoRefillViewHolder at sectionIndex, if bound, takes focus.
            recycler.handler.postDelayed({
                performAccessibilityOnRxViewHolder(recycler, sectionIndex)
            }, 500)
        }
    }
}
