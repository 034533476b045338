/*
 * Shows the appointment list in a RecyclerView fed by AppointmentListViewModel, and turns the view
 * model's one-time navigation events into screen launches, dialogs, busy screens and activity
 * results. List data flows from the view model's UI LiveData into submitAppointmentItems, and once
 * the adapter commits the new list, a posted pass measures the header row and decides whether the
 * list may scroll. The scroll listener reuses that measured headerHeight to fade the header image
 * in and out. Back presses and the toolbar's navigation button both end in setBackNavigation, and
 * the back callback also reports itemCount first. Injection must happen before the view model is
 * built in onCreate, and the adapter is created from that view model in onViewCreated. The
 * dual-choice row at position 1 is refreshed on stop and before most navigation events.
 */
package org.kp.m.appts.appointmentlist.view.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import javax.inject.Inject
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.appointmentlist.view.adapters.AppointmentListAdapter
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState
import org.kp.m.appts.base.BaseAppointmentFragment
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.databinding.FragmentAppointmentListBinding
import org.kp.m.appts.dualchoice.view.LegalDisclaimerBottomSheet
import org.kp.m.appts.model.AppointmentsNavigationEvent
import org.kp.m.appts.util.AppointmentKeys
import org.kp.m.appts.util.BusyScreenHandler
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.R
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.models.user.UserProfile2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Relies on inherited members from BaseAppointmentFragment, such as appointmentsComponent,
 * showErrorDialog, enableScroll, disableScroll, addStateListAnimator and the launch helpers used
 * in handleNavigationEvent.
 */
class EpicAppointmentListFragment : BaseAppointmentFragment() {
    /**
     * The injected fields are set by the inject call at the start of onCreate, so they must not be
     * read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Created in onCreate with this fragment as the ViewModelProvider owner, so the same instance
     * is returned for as long as the fragment's ViewModelStore lives.
     */
    private lateinit var epicAppointmentViewModel: AppointmentListViewModel
    private lateinit var binding: FragmentAppointmentListBinding
    private lateinit var epicAppointmentsAdapter: AppointmentListAdapter

    /**
     * Height in pixels of the on-screen part of list item 0, measured in updateHeaderHeight after
     * each list commit; it stays 0 until the first measurement.
     */
    private var headerHeight = 0
    /**
     * Number of appointment rows in the last submitted state, sent to onBackTriggered when back is
     * pressed.
     */
    private var itemCount = 0
    /**
     * Comes from the "launchVideoVisitNow" argument, defaulting to false, and is passed only to
     * the first fetch in onViewCreated.
     */
    private var launchVideoVisitNow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        appointmentsComponent.appointmentsSubComponent().inject(this)
        super.onCreate(savedInstanceState)
        epicAppointmentViewModel = ViewModelProvider(this, viewModelFactory).get(AppointmentListViewModel::class.java)
        launchVideoVisitNow = arguments?.getBoolean("launchVideoVisitNow", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppointmentListBinding.inflate(inflater, container, false).apply {
            // With the view lifecycle as owner, data-binding expressions observe LiveData only
            // while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so this call follows the fetchAppointments
        // started in onViewCreated and repeats whenever the screen returns to the foreground.
        epicAppointmentViewModel.fetchAppointmentFromMyChart()
    }

    override fun onStop() {
        super.onStop()
        // Rebinds the dual-choice row when the screen stops, if that row sits at position 1.
        refreshDualChoiceItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, the safe call yields null and toString turns it into the text
        // "null", which is not empty. With a bundle present but no key, the "" default is used
        // instead.
        val appointmentId = arguments?.getString("APPOINTMENT_ID", "").toString()
        val appointmentType = arguments?.getString(AppointmentKeys.apptTypeKey, "").toString()
        // Each flag falls back to false when arguments is null or the key is absent.
        val isFromGmw = arguments?.getBoolean("IS_FROM_GMW") ?: false
        val isFromDoctorSelection = arguments?.getBoolean("IS_FROM_DOCTOR_SELECTION") ?: false
        val isInterimLoggedIn = arguments?.getBoolean("INTENT_IS_INTERIM_LOGGED_IN") ?: false
        val isReturnToDashboard = arguments?.getBoolean("INTENT_IS_RETURN_TO_DASHBOARD") ?: false
        val userShouldBeLoggedIn =
            arguments?.getBoolean("INTENT_USER_SHOULD_BE_LOGGED_IN") ?: false
        epicAppointmentsAdapter = AppointmentListAdapter(epicAppointmentViewModel)

        // The toolbar path asks only for the back destination; unlike the system back callback
        // below, it does not call onBackTriggered.
        binding.toolbar.setNavigationOnClickListener {
            epicAppointmentViewModel.setBackNavigation(
                isFromDoctorSelection,
                userShouldBeLoggedIn, isInterimLoggedIn,
                isFromGmw, isReturnToDashboard
            )
        }

        // On a back press, the callback reports itemCount, disables itself so the next back press
        // goes to the dispatcher's other handlers, and then asks the view model where to go.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                epicAppointmentViewModel.onBackTriggered(itemCount, isFromGmw)
                this.isEnabled = false
                epicAppointmentViewModel.setBackNavigation(
                    isFromDoctorSelection,
                    userShouldBeLoggedIn, isInterimLoggedIn, isFromGmw, isReturnToDashboard
                )
            }
        }.run {
            // Bound to viewLifecycleOwner, so the dispatcher drops the callback when this view is
            // destroyed, and a recreated view registers a fresh, enabled one.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, this)
        }

        AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(), binding.recyclerView, 0, 0, false)
        // Every navigation event passes through handleNavigationEvent, which acts only on content
        // the SingleEvent has not already handed out.
        epicAppointmentViewModel.getNavigationLiveData().observe(viewLifecycleOwner, {
            handleNavigationEvent(this, isFromGmw, it)
        })
        binding.setViewModel(epicAppointmentViewModel)
        binding.recyclerView.adapter = epicAppointmentsAdapter
        // Requires the layout to give the RecyclerView a LinearLayoutManager; any other manager
        // makes this cast throw.
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true once the list has moved away from its top, and
                // that toggles the app bar's state animator.
                val canScrollUp = recyclerView.canScrollVertically(-1)
                addStateListAnimator(canScrollUp, binding.appBarLayout)
                val index = manager.findFirstVisibleItemPosition()
                if (index == 0) {
                    val rect = Rect()
                    manager.findViewByPosition(index)?.getGlobalVisibleRect(rect)
                    val item = manager.getChildAt(0)
                    // This measures how much of the header is hidden: with headerHeight 400 and
                    // 100 pixels still visible, (400 - 100) / 400 * 100 = 75. If the view at
                    // position 0 is not found, rect stays empty and the result is 100.
                    val visibilityPercentage = (headerHeight - rect.height()).toFloat() / headerHeight * 100
                    // Requires the first attached child to be a ChipGroup, because any other view
                    // makes the cast throw; whether its chips sit on one line selects the
                    // threshold in updateCreateButtonVisibility.
                    val isFilterLines = (item as ChipGroup).isSingleLine

                    updateCreateButtonVisibility(visibilityPercentage, dy, isFilterLines)
                } else {
                    // Whenever item 0 is no longer the first visible row, every scroll callback
                    // records the impression again and fades the header image in.
                    epicAppointmentViewModel.recordNewAppointmentPlusImpression()
                    binding.headerImage.fadeInPastVisit()
                }
            }
        })
        epicAppointmentViewModel.getAppointmentUiLiveData().observe(viewLifecycleOwner, {
            submitAppointmentItems(this, it)
        })
        // For itinerary pushes, the busy screen is shown before the fetch starts. In this class it
        // is hidden only by a ShowBusyDialog event whose isLoading is false.
        handleItineraryPush(appointmentId, appointmentType)
        // The first fetch passes true and the push's appointment id and type; fetches from
        // onActivityResult omit the push fields.
        epicAppointmentViewModel.fetchAppointments(
            true,
            isShowVideoVisitNowConsent = launchVideoVisitNow,
            appointmentId = appointmentId,
            appointmentType = appointmentType
        )
    }

    /**
     * Both conditions are needed: an id such as "123" with type APPOINTMENT_ITINERARY or
     * VIDEO_VISIT_ITINERARY shows the busy screen, while an empty id or any other type does
     * nothing.
     */
    private fun handleItineraryPush(appointmentId: String, appointmentType: String) {
        when {
            appointmentId.isNotEmpty() && (appointmentType == PushNotificationType.APPOINTMENT_ITINERARY.name ||
                appointmentType == PushNotificationType.VIDEO_VISIT_ITINERARY.name) -> {
                showBusyIndicator(true)
            }
        }
    }

    private fun showBusyIndicator(showBusy: Boolean) {
        when {
            showBusy -> {
                BusyScreenHandler.showBusyScreen(context, kaiserDeviceLog)
            }
            else -> {
                BusyScreenHandler.hideBusyScreen(kaiserDeviceLog)
            }
        }
    }

    /**
     * A one-line chip group needs 70 percent of the header hidden, and a multi-line group needs
     * 42. For example, at 50 percent with one-line chips, scrolling up (dy < 0) fades the image
     * out, scrolling down (dy > 0) hits the else branch and changes nothing, and dy == 0 always
     * fades it out.
     */
    private fun updateCreateButtonVisibility(visibilityPercentage: Float, dy: Int, isFilterLines: Boolean) {
        val minPercentToShowAppointmentButton = if (isFilterLines) 70F else 42F
        when {
            visibilityPercentage >= minPercentToShowAppointmentButton && dy > 0 -> {
                binding.headerImage.fadeInPastVisit()
            }
            visibilityPercentage < minPercentToShowAppointmentButton && dy < 0 -> {
                binding.headerImage.fadeOutPastVisit()
            }
            dy == 0 -> {
                binding.headerImage.fadeOutPastVisit()
            }
            else -> Unit
        }.exhaustive
    }

    @Suppress("ComplexMethod")
    private fun handleNavigationEvent(
        fragment: EpicAppointmentListFragment,
        isFromGmw: Boolean,
        it: SingleEvent<AppointmentsNavigationEvent>
    ) {
        // A null content skips all handling, including the dual-choice refresh.
        it.getContentIfNotHandled()?.run {
            // The refresh runs before dispatch, so the dual-choice row is already rebound when the
            // branch below navigates away or opens a dialog.
            refreshDualChoiceIfNeeded(this)
            // Each branch does what its call does, whatever the event's name; for example,
            // NavigateToHome opens past visits and ShowCancel only schedules accessibility focus.
            when (this) {
                is AppointmentsNavigationEvent.ShowPastAppointments -> launchCallForAssistance()
                is AppointmentsNavigationEvent.LaunchAppointmentDetails -> {
                    // Passes the event's appointment and its start-time-passed flag, with false as
                    // the third argument.
                    launchAppointmentDetails(appointment, this.isAppointmentStartTimePassed, false)
                }
                is AppointmentsNavigationEvent.SearchForDoc -> launchSearchDoctorWeb(dualChoiceMessageModel)
                is AppointmentsNavigationEvent.ShowDashboard -> navigateToAppointmentsHome()
                is AppointmentsNavigationEvent.ShowRetry -> launchAppointmentOptionBottomSheet(false, isFromGmw)
                is AppointmentsNavigationEvent.NavigateToHome -> launchPastVisit()
                is AppointmentsNavigationEvent.ShowAppointmentsList -> DialogUtils.showEntitlementDeniedDialog(fragment.requireContext())
                is AppointmentsNavigationEvent.ShowCancel -> scheduleAccessibilityFocus()
                is AppointmentsNavigationEvent.ShowLoginPrompt -> launchAppointmentOptionBottomSheet(true, isFromGmw)
                is AppointmentsNavigationEvent.MakeAnAppointmentClick -> this@EpicAppointmentListFragment.navigateToMakeAnAppointmentScreen(isNCal, isFromGmw)
                is AppointmentsNavigationEvent.RefreshAppointments -> {
                    showErrorDialog(
                        fragment.getString(R.string.killswitch_title),
                        fragment.getString(R.string.killswitch_message),
                        fragment.getString(org.kp.m.widget.R.string.kill_switch_ok)
                    )
                }
                is AppointmentsNavigationEvent.ShowNetworkError -> showErrorDialog(
                    fragment.getString(org.kp.m.network.R.string.http_no_internet_connection),
                    fragment.getString(org.kp.m.commons.R.string.error_please_check_network),
                    fragment.getString(org.kp.m.widget.R.string.kill_switch_ok)
                )
                is AppointmentsNavigationEvent.CloseScreen -> showDualChoiceDialog()
                is AppointmentsNavigationEvent.ShowDefault -> showErrorDialog(
                    fragment.getString(org.kp.m.appts.R.string.appts_ncalExecutionContext2003_2004_alert_title),
                    fragment.getString(org.kp.m.appts.R.string.appts_ncalExecutionContext2003_2004_alert_message),
                    fragment.getString(org.kp.m.widget.R.string.kill_switch_ok)
                )
                is AppointmentsNavigationEvent.ShowConfirmation -> fragment.launchChooseProxy()
                is AppointmentsNavigationEvent.LaunchVideoVisitNowConsent -> {
                    // Opens the video-visit consent screen with the appointment's info and a proxy
                    // label built from the user's full name.
                    launchAppointmentProxyDetails(this.appointment, this.user)
                }
                is AppointmentsNavigationEvent.ShowBusyDialog -> {
                    showBusyIndicator(this.isLoading)
                }
                is AppointmentsNavigationEvent.ShowEmptyState -> {
                    // While the callback registered in onViewCreated is still enabled, this runs
                    // it, so onBackTriggered and setBackNavigation run as they would for a real
                    // back press. After one back press it is disabled, and the dispatcher's other
                    // handlers take over.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is AppointmentsNavigationEvent.NavigateBack -> {
                    // The result intent carries only the editReminderPage flag set to true, and
                    // the activity finishes right after setting it.
                    val intent = Intent().apply {
                        putExtra(
                            "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage",
                            true
                        )
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
                is AppointmentsNavigationEvent.NavigateToFindDoctor -> {
                    // Goes to the location-search destination, with the two middle arguments fixed
                    // at false and true.
                    navigateToSignIn(this.userShouldBeLoggedIn, this.fromGMW, this.isReturnToDashboard)
                }
                is AppointmentsNavigationEvent.NavigateToCodeOfConduct -> {
                    fragment.openWebPage(title, url)
                }
                else -> kaiserDeviceLog.d(
                    "Appointments:EpicAppointmentListFragment",
                    "Invalid navigation object = $this"
                )
            }.exhaustive
        }
    }

    /**
     * Does nothing unless accessibility is enabled. The 250 ms delay lets the list lay out its
     * children before focusAppointmentItem looks up the third child.
     */
    private fun EpicAppointmentListFragment.scheduleAccessibilityFocus() {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(requireContext())) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    focusAppointmentItem(this)
                }, 250
            )
        }
    }

    /**
     * Shows a new disclaimer sheet each time, using the fragment's tag string, through the child
     * fragment manager.
     */
    private fun showDualChoiceDialog() {
        LegalDisclaimerBottomSheet.newInstance()
            .show(childFragmentManager, "Appointments:EpicAppointmentListFragment")
    }

    /**
     * ShowCancel, CloseScreen, RefreshAppointments, ShowAppointmentsList and ShowDefault leave the
     * dual-choice row alone, and every other event refreshes it. Branches without "is" match by
     * equality with the object.
     */
    private fun refreshDualChoiceIfNeeded(event: AppointmentsNavigationEvent) {
        when (event) {
            is AppointmentsNavigationEvent.ShowCancel,
            AppointmentsNavigationEvent.CloseScreen
            -> Unit
            AppointmentsNavigationEvent.RefreshAppointments,
            AppointmentsNavigationEvent.ShowAppointmentsList,
            AppointmentsNavigationEvent.ShowDefault
            -> Unit
            else -> refreshDualChoiceItem()
        }
    }

    /**
     * Acts only when the adapter reports position 1 as the dual-choice type. The view model is
     * notified first, so that notifyItemChanged(1) rebinds the row against updated state.
     */
    private fun refreshDualChoiceItem() {
        binding.recyclerView.adapter?.let { adapter ->
            if (adapter.getItemViewType(1) == AppointmentViewType.DUAL_CHOICE.ordinal) {
                epicAppointmentViewModel.notifyDualChoiceItem()
                binding.recyclerView.adapter?.notifyItemChanged(1)
            }
        }
    }

    private fun navigateToAppointmentsHome() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AccountCommand.DashboardActivity(null, false)
        )
    }

    private fun launchAppointmentProxyDetails(appointment: Appointment2, user: UserProfile2) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchVideoVisitNowConsent(
                appointment.appointmentInfo,
                user.buildFullNameForProxyLabel()
            )
        )
    }

    /**
     * Builds the choose-proxy intent with a fixed source string and sets a flag telling that
     * screen to close after its action.
     */
    private fun launchChooseProxy() {
        val intent = AppointmentIntents.buildIntentForChooseProxyActivity(
            requireContext(),
            "kpathscheduleahealthclass"
        )
        intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true)
        startActivity(intent)
    }

    private fun navigateToSignIn(userShouldBeLoggedIn: Boolean, fromGMW: Boolean, returnToDashboard: Boolean) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BalanceDestination.LaunchLocationSearch(
                userShouldBeLoggedIn,
                fromGMW,
                false,
                true,
                returnToDashboard
            )
        )
    }

    private fun openWebPage(title: String, url: String) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity(title, url, true)
        )
    }

    // submitList is processed asynchronously,
    // therefore all list dependent operations run in its commit callback
    private fun submitAppointmentItems(fragment: EpicAppointmentListFragment, uiState: AppointmentsViewState) {
        // Only AppointmentItemState entries are counted, and map keeps the size. For example, a
        // header, a chip row, three appointments and a dual-choice row give 3.
        itemCount = uiState.itemStates.filterIsInstance<AppointmentItemState>().map { it.appointment }.size
        // The commit callback runs after the adapter has applied the diff, so the scroll checks
        // see the new list rather than the old one.
        epicAppointmentsAdapter.submitList(uiState.itemStates) {
            postScrollUpdate(fragment, uiState)
        }
    }

    private fun postScrollUpdate(fragment: EpicAppointmentListFragment, uiState: AppointmentsViewState) {
        with(binding) {
            // Posting waits for the RecyclerView's next layout pass, so the visible positions
            // reflect the new list.
            recyclerView.post {
                updateScrollState(this, fragment, uiState)
            }
        }
    }

    private fun updateScrollState(
        binding: FragmentAppointmentListBinding,
        fragment: EpicAppointmentListFragment,
        uiState: AppointmentsViewState
    ) {
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        // The header is measured first, so the scroll listener's percentage uses the height from
        // this layout.
        updateHeaderHeight(manager)
        // Despite its name, this holds the adapter position of the last fully visible row, or
        // NO_POSITION if no row is fully visible.
        val recyclerItemHeight = manager.findLastCompletelyVisibleItemPosition()
        val firstItem = manager.findFirstCompletelyVisibleItemPosition()
        // With 5 items, first fully visible 0 and last fully visible 4, everything fits and
        // scrolling is disabled. If the last fully visible row is 3, or the first is not 0,
        // scrolling is enabled.
        val itemsFitsScreen = firstItem == 0 && (recyclerItemHeight == RecyclerView.NO_POSITION || recyclerItemHeight == uiState.itemStates.size - 1)

        if (itemsFitsScreen) {
            fragment.disableScroll(binding)
        } else {
            fragment.enableScroll(binding)
        }
    }

    private fun EpicAppointmentListFragment.updateHeaderHeight(manager: LinearLayoutManager) {
        // The height is updated only when item 0 is fully visible, so a partly scrolled header
        // keeps the previous measurement.
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            val rect = Rect()
            manager.findViewByPosition(manager.findFirstCompletelyVisibleItemPosition())
                ?.getGlobalVisibleRect(rect)
            headerHeight = rect.height()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, and request codes other than 1002, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1002 -> {
                    val dismissConfirmationPage = data?.extras?.getBoolean(
                        "org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage",
                        false
                    ) ?: false

                    // A dismissed confirmation page triggers a full refresh and skips the
                    // broadcast or result step below.
                    if (dismissConfirmationPage) {
                        epicAppointmentViewModel.fetchAppointments(true)
                    } else {
                        val isRefreshCreateOrRescheduleAppointment = data?.getBooleanExtra(
                            "kp.intent.generic.appts.action.refresh_create_or_reschedule_appointment",
                            false
                        ) ?: false
                        epicAppointmentViewModel.fetchAppointments(isRefreshCreateOrRescheduleAppointment)
                        // Runs after the fetch is started, whichever way the refresh flag came
                        // back.
                        handlePendingTransitionForEpicAppointments()
                    }
                }
            }
        }
    }

    private fun handlePendingTransitionForEpicAppointments() {
        // callingActivity is null when the host activity was not started for a result. In that
        // case a local refresh broadcast is sent; otherwise RESULT_OK is set for the activity that
        // started this one.
        if (requireActivity().callingActivity == null) {
            Intent().apply {
                action = "kp.intent.generic.action.refresh.appointment"
            }.run {
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(this)
            }
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
        }
    }

    companion object {

        /***
         * Moves focus, including accessibility focus,
         * to the third child of the appointment list.
         **/
        private fun focusAppointmentItem(fragment: EpicAppointmentListFragment) {
            // getChildAt counts attached views, not adapter positions. With fewer than three
            // children it returns null and no focus is moved.
            fragment.binding.recyclerView.getChildAt(2)?.requestFocus()
            // Input focus and accessibility focus are separate, so this second call moves the
            // screen reader's focus, which requestFocus alone does not.
            fragment.binding.recyclerView.getChildAt(2)
                ?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }
}
