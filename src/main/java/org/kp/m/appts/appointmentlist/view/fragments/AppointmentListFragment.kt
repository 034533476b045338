/*
 * Shows a scrollable list of appointments from a view model and turns the view model's navigation
 * events into dialogs, bottom sheets, screen launches or activity finishes. onCreate injects
 * dependencies and obtains the view model. onViewCreated then reads launch flags from the
 * arguments, routes both the toolbar and system back to the same back-navigation call, binds the
 * adapter, registers observers and starts the first fetch. After each list is submitted, a posted
 * check records the first row's height and turns scrolling off when the whole list fits; the
 * scroll listener then uses that height to fade the header image. A successful result for request
 * 100 or 1002 refetches and passes the refresh on.
 */
package org.kp.m.appts.appointmentlist.view.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.appts.appointmentlist.view.adapters.AppointmentListAdapter
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState
import org.kp.m.appts.base.BaseAppointmentFragment
import org.kp.m.appts.databinding.FragmentAppointmentListBinding
import org.kp.m.appts.model.AppointmentsNavigationEvent
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.widget.R
import org.kp.mdk.log.KaiserDeviceLog

internal class AppointmentListFragment : BaseAppointmentFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Visible height in pixels of row 0, written only by recordItemHeight when that row is fully
     * on screen; it stays 0 until the first posted check after a list submission finds row 0 fully
     * visible.
     */
    private var itemHeight: Int = 0
    lateinit var binding: FragmentAppointmentListBinding
    lateinit var appointmentViewModel: AppointmentListViewModel
    private lateinit var appointmentsAdapter: AppointmentListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the ViewModelProvider call because viewModelFactory is
        // lateinit; swapping the two steps would throw UninitializedPropertyAccessException.
        appointmentsComponent
            .appointmentsSubComponent()
            .inject(this)
        // The view model is scoped to this fragment, so it comes from the fragment's view model
        // store rather than being built anew for each view.
        appointmentViewModel = ViewModelProvider(this, viewModelFactory).get(AppointmentListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppointmentListBinding.inflate(inflater, container, false)
        // Using the view lifecycle makes the binding's observers stop when the view is destroyed,
        // even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flag falls back to false when there are no arguments or the key is absent; the same
        // five values feed both the toolbar listener and the back callback.
        val isFromGmw = arguments?.getBoolean("IS_FROM_GMW") ?: false
        val isFromDoctorSelection = arguments?.getBoolean("IS_FROM_DOCTOR_SELECTION") ?: false
        val isInterimLoggedIn = arguments?.getBoolean("INTENT_IS_INTERIM_LOGGED_IN") ?: false
        val returnToDashboard = arguments?.getBoolean("INTENT_IS_RETURN_TO_DASHBOARD") ?: false
        val userShouldBeLoggedIn = arguments?.getBoolean("INTENT_USER_SHOULD_BE_LOGGED_IN") ?: false

        // The toolbar's navigation click sends the same flags to setBackNavigation as system back
        // does, but unlike back it does not abort API calls first.
        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                isFromDoctorSelection,
                userShouldBeLoggedIn,
                isInterimLoggedIn,
                isFromGmw,
                returnToDashboard
            )
        )

        appointmentsAdapter = AppointmentListAdapter(appointmentViewModel)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is bound to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                appointmentViewModel.abortAppointmentApiCalls()
                // Disabling the callback after the first press lets a later back press go to the
                // dispatcher's next handler or the activity default, while the view model handles
                // the navigation requested by the first press.
                isEnabled = false
                appointmentViewModel.setBackNavigation(
                    isFromDoctorSelection,
                    userShouldBeLoggedIn,
                    isInterimLoggedIn,
                    isFromGmw,
                    returnToDashboard
                )
            }
        })
        binding.setViewModel(appointmentViewModel)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = appointmentsAdapter

        // The cast relies on the layout giving the RecyclerView a LinearLayoutManager; any other
        // manager throws ClassCastException here.
        val appointmentListLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(), recyclerView, 0, 0, false)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true once the list has moved off its top, and the
                // base-class helper uses this for the app bar.
                val isNotInInitialState = recyclerView.canScrollVertically(-1)
                addStateListAnimator(isNotInInitialState, binding.appBarLayout)
                val position = appointmentListLayoutManager.findFirstVisibleItemPosition()
                // While row 0 is still the first visible row, the fade depends on how much of it
                // is hidden; once it has scrolled away, every scroll callback records the
                // impression and fades the header in.
                if (position == 0) {
                    var view: View?
                    val outRect = Rect()
                    view = appointmentListLayoutManager.findViewByPosition(position)
                    view?.getGlobalVisibleRect(outRect)

                    // Share of the first item that has been scrolled out of sight, in percent
                    val percentage = ((itemHeight - outRect.height()).toFloat() / itemHeight.toFloat()) * 100
                    // Example: itemHeight 400 and a visible rect of 100 give (400 - 100) / 400 *
                    // 100 = 75, so a downward scroll (dy > 0) fades the header in.
                    updateCreateButtonVisibility(percentage, dy)
                } else {
                    appointmentViewModel.recordNewAppointmentPlusImpression()
                    binding.headerImage.fadeInPastVisit()
                }
            }
        })

        // The work is posted to the RecyclerView so that it runs after layout, when the visible
        // positions reflect the list that was just submitted.
        fun disableScrollIfNeeded(itemStates: List<*>) {
            binding.recyclerView.post {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

                recordItemHeight(layoutManager)
                val firstPartiallyCompletelyVisibleViewPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                // Scrolling is turned off only when row 0 is fully visible and either no row
                // counts as fully visible at the end (-1) or the last fully visible row is the
                // final item. Example: with 3 items and rows 0 to 2 fully shown, the last position
                // 2 equals size - 1, so scrolling is disabled.
                if (firstPartiallyCompletelyVisibleViewPosition == 0 && (
                    layoutManager.findLastCompletelyVisibleItemPosition() == -1 ||
                        layoutManager.findLastCompletelyVisibleItemPosition() == itemStates.size - 1
                    )
                ) {
                    disableScroll(binding)
                } else {
                    enableScroll(binding)
                }
            }
        }

        appointmentViewModel.getAppointmentUiLiveData().observe(
            viewLifecycleOwner,
            Observer<AppointmentsViewState> { appointmentViewState ->
                val items = appointmentViewState.itemStates
                // The commit callback runs after the diff has been applied, so the scroll check
                // sees the new items and not the previous list.
                appointmentsAdapter.submitList(items) {
                    disableScrollIfNeeded(items)
                }
            }
        )

        appointmentViewModel.getNavigationLiveData().observe(
            viewLifecycleOwner,
            Observer { event ->
                val contentIfNotHandled = event.contentIfNotHandled
                // A null content means nothing is left to handle for this event, and it is
                // skipped.
                contentIfNotHandled?.let {
                    // Each event type maps to one action, as written; any type not listed is only
                    // written to the device log, with the event in the message.
                    when (contentIfNotHandled) {
                        is AppointmentsNavigationEvent.ShowRetry -> launchAppointmentOptionBottomSheet(
                            false,
                            false
                        )
                        is AppointmentsNavigationEvent.RefreshAppointments -> showErrorDialog(
                            getString(org.kp.m.core.R.string.killswitch_title),
                            getString(org.kp.m.core.R.string.killswitch_message),
                            getString(R.string.kill_switch_ok)
                        )
                        is AppointmentsNavigationEvent.ShowAppointmentsList -> DialogUtils.showEntitlementDeniedDialog(
                            requireContext()
                        )
                        is AppointmentsNavigationEvent.ShowLoginPrompt -> launchAppointmentOptionBottomSheet(
                            true,
                            isFromGmw
                        )
                        is AppointmentsNavigationEvent.ShowDefault -> showErrorDialog(
                            getString(org.kp.m.appts.R.string.appts_ncalExecutionContext2003_2004_alert_title),
                            getString(org.kp.m.appts.R.string.appts_ncalExecutionContextTRO_alert_message),
                            getString(R.string.button_ok)
                        )
                        is AppointmentsNavigationEvent.ShowNetworkError -> showErrorDialog(
                            getString(org.kp.m.network.R.string.http_no_internet_connection),
                            getString(org.kp.m.commons.R.string.error_please_check_network),
                            getString(R.string.kill_switch_ok)
                        )
                        is AppointmentsNavigationEvent.LaunchAppointmentDetails -> launchAppointmentDetails(
                            contentIfNotHandled.appointment,
                            contentIfNotHandled.isAppointmentStartTimePassed,
                            true
                        )
                        is AppointmentsNavigationEvent.ShowCancel -> focusOnFirstView()
                        is AppointmentsNavigationEvent.ShowSnackBar -> navigateToHomeAndFinish()
                        is AppointmentsNavigationEvent.ShowProgress -> navigateToWelcomeView()
                        is AppointmentsNavigationEvent.ShowPastAppointments -> launchCallForAssistance()
                        is AppointmentsNavigationEvent.MakeAnAppointmentClick -> navigateToMakeAnAppointmentScreen(
                            contentIfNotHandled.isNCal
                        )
                        is AppointmentsNavigationEvent.NavigateToHome -> launchPastVisit()
                        is AppointmentsNavigationEvent.NavigateToCodeOfConduct ->
                            navigateToCodeOfConduct(contentIfNotHandled.title, contentIfNotHandled.url)
                        is AppointmentsNavigationEvent.NavigateToFindDoctor ->
                            navigateToLogin(
                                userShouldBeLoggedIn = contentIfNotHandled.userShouldBeLoggedIn,
                                fromGMW = contentIfNotHandled.fromGMW,
                                returnToDashboard = contentIfNotHandled.isReturnToDashboard
                            )
                        is AppointmentsNavigationEvent.ShowDashboard -> navigateToAppointmentSearch()
                        is AppointmentsNavigationEvent.ShowEmptyState -> requireActivity().onBackPressed()
                        else -> kaiserDeviceLog.d(
                            "Appointments:NCalAppointmentListFragment",
                            "Invalid navigation object = $contentIfNotHandled"
                        )
                    }.exhaustive
                }
            }
        )

        // The fetch is started after both observers are registered, so the states it produces
        // reach the adapter and the navigation handling.
        appointmentViewModel.fetchAppointments(true)

        // This repeats the header-text accessibility setup after the fetch has started, and only
        // while a context is attached.
        context?.let { AccessibilityUtils.modifyRecyclerviewHeaderText(it, binding.recyclerView, 0, 0, false) }

        appointmentViewModel.recordAppointmentsLandingScreenName()
    }

    private fun recordItemHeight(layoutManager: LinearLayoutManager) {
        // Measuring only when row 0 is fully visible means the rect covers the whole row; in any
        // other case the previous itemHeight is kept.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            var view: View?
            val outRect = Rect()
            view =
                layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            view?.getGlobalVisibleRect(outRect)
            itemHeight = outRect.height()
        }
    }

    private fun navigateToHomeAndFinish() {
        // Launches the destination with only null and false arguments, then finishes the host
        // activity so that back does not return to this list.
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchAppointmentNotificationActivity(
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                null
            )
        )
        requireActivity().finish()
    }

    private fun navigateToCodeOfConduct(title: String, url: String) {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity(
                title,
                url,
                true
            )
        )
    }

    private fun navigateToLogin(
        userShouldBeLoggedIn: Boolean,
        fromGMW: Boolean,
        returnToDashboard: Boolean
    ) {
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

    /**
     * Follows the same pattern: launch with default arguments, then finish the host activity.
     */
    private fun navigateToWelcomeView() {
        navigator.performNavigation(
            requireActivity(),

            NavigationDestination.BillingCommand.LaunchManageUsersNotificationActivity(null, false, null, null, null)
        )

        requireActivity().finish()
    }

    private fun navigateToAppointmentSearch() {
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.AccountCommand.DashboardActivity(null, false)
        )
    }

    private fun focusOnFirstView() {

        // Focus is moved only when accessibility is enabled; otherwise the event has no effect.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(requireContext())) {
            Handler().postDelayed(
                {
                    // Focus moves only if at least three children are attached when the delayed
                    // task runs. Handler() posts to the looper of the calling thread, 250 ms later.
                    binding.recyclerView.getChildAt(2)?.requestFocus()
                    binding.recyclerView.getChildAt(2)
                        ?.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                },
                250L
            )
        }
    }

    /**
     * The 70 threshold applies to the percentage of row 0 that is hidden. Scrolling down with 70
     * or more fades the header in, scrolling up below 70 fades it out, and dy of 0 fades it out at
     * any percentage. Example: 50 with dy 5 matches no case and leaves the header unchanged.
     */
    private fun updateCreateButtonVisibility(percentage: Float, dy: Int) {
        when {
            percentage >= 70 && dy > 0 -> {
                appointmentViewModel.recordNewAppointmentPlusImpression()
                binding.headerImage.fadeInPastVisit()
            }
            percentage < 70 && dy < 0 -> binding.headerImage.fadeOutPastVisit()
            dy == 0 -> binding.headerImage.fadeOutPastVisit()
            else -> Unit
        }.exhaustive
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other code, or with any result other than RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && (
            requestCode == 100 ||
                requestCode == 1002
            )
        ) {
            // Refresh is false when the data intent is null or has no such extra; the value is
            // passed straight to fetchAppointments.
            appointmentViewModel.fetchAppointments(
                data?.getBooleanExtra(
                    "kp.intent.generic.appts.action.refresh_create_or_reschedule_appointment",
                    false
                ) ?: false
            )

            // Without a calling activity the refresh is announced by local broadcast, otherwise as the result
            if (requireActivity().callingActivity == null) {
                val intent = Intent()
                intent.action = "kp.intent.generic.action.refresh.appointment"
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Keeps the fragment and the flag values captured in onViewCreated, so every click sends the
     * values read when the view was created.
     */
    private class NavigationClickListener(
        var fragment: AppointmentListFragment,
        var isFromDoctorSelection: Boolean,
        var userShouldBeLoggedIn: Boolean,
        var isInterimLoggedIn: Boolean,
        var isFromGmw: Boolean,
        var returnToDashboard: Boolean
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.apply {
                appointmentViewModel.setBackNavigation(
                    isFromDoctorSelection,
                    userShouldBeLoggedIn,
                    isInterimLoggedIn,
                    isFromGmw,
                    returnToDashboard
                )
            }
        }
    }

    companion object
}
