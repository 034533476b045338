/*
 * Shows a list of appointment slots in a RecyclerView driven by AppointmentSlotListViewModel, and
 * turns one-shot view actions into navigation, filter sheets, error dialogs and accessibility
 * announcements. Dependencies are injected in onCreate, view models and data binding are set up in
 * onCreateView, and onViewCreated reads the argument bundle written by Factory.newInstance, starts
 * the list load and subscribes to state and events, so each step relies on the one before. The
 * fragment-scoped list view model owns the slot data, while the activity-scoped page view model is
 * shared with the host and receives start-date updates. Several actions call into the host as
 * AppointmentSlottingPageActivity, so the fragment expects to be hosted by that activity.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.FragmentAppointmentClinicianBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.AppointmentSlottingViewAction
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SelectedFilterState
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterFragment
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterListener
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.BaseFragment
import org.kp.m.widget.R
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.R as CoreR
import org.kp.m.finddoctor.R as FindDoctorR
import org.kp.m.network.R as NetworkR

@Suppress("MaxLineLength")
class AppointmentSlotListFragment : BaseFragment() {

    /**
     * Used for both view models in onCreateView, so injection in onCreate must run first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * Passed to ProgressDialogHandler when the busy screen is hidden.
     */
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    /**
     * Assigned in onCreateView and read by the observers, the filter-clearing action and the
     * accessibility announcement.
     */
    lateinit var binding: FragmentAppointmentClinicianBinding
    /**
     * Created in onViewCreated; the state observer uses a safe call, so an emission without an
     * adapter skips the list update.
     */
    private var appointmentSlotAdapter: AppointmentSlotAdapter? = null
    lateinit var appointmentSlotListViewModel: AppointmentSlotListViewModel
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is
     * the inject call in onCreate.
     */
    val appointmentsComponent: FindDoctorComponent by lazy {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    /**
     * Set only by newInstance and not kept in the argument bundle; showFilterDialog hands it to
     * the filter sheet so the sheet can report applied filters.
     */
    lateinit var applyFilterClickListener: SlottingPageFilterListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dagger Injection for dependencies
        appointmentsComponent.inject(this)
    }

    /**
     * Inflates the layout, ties binding updates to the view lifecycle and exposes the list view
     * model to the layout as the viewModel variable.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppointmentClinicianBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        appointmentSlotListViewModel = ViewModelProvider(this, viewModelFactory)[AppointmentSlotListViewModel::class.java]
        // Scoped to the activity, so this instance is shared with the host and any sibling
        // fragments, unlike the fragment-scoped list view model above.
        appointmentSlottingViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AppointmentSlottingPageViewModel::class.java]
        binding.setVariable(BR.viewModel, appointmentSlotListViewModel)
        return binding.root
    }

    lateinit var appointmentSlottingViewModel: AppointmentSlottingPageViewModel

    /**
     * Builds the adapter, reads the launch arguments, starts the load and then observes state and
     * events; the order keeps the adapter ready before the first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appointmentSlotAdapter = AppointmentSlotAdapter(appointmentSlotListViewModel)
        // With no item animator, list changes from submitList are drawn without change animations.
        binding.clinicianRecyclerView.itemAnimator = null
        binding.clinicianRecyclerView.adapter = appointmentSlotAdapter

        // Keys here must match those written by newInstance. Missing values fall back: tab 0,
        // empty start and end dates, false for soonest-available; isFromHomePage,
        // isConfidentialFlow and isRescheduleFlow are null only when there are no arguments at
        // all.
        val oldApptData = arguments?.getParcelable<OldAppointmentData>("ARG_OLD_APPT_DATA")
        val isFromHomePage = arguments?.getBoolean("ISFromHomePage", false)
        val isConfidentialFlow = arguments?.getBoolean("ARG_CONFIDENTIAL_FLOW", false)
        val selectedTabPosition = arguments?.getInt("SELECTED_TAB_POSITION") ?: 0
        val careTeamInfo = arguments?.getParcelable<AppointmentData>("ARG_CARE_TEAM_INFO")
        val startDate = arguments?.getString("ARG_START_DATE") ?: ""
        val endDate = arguments?.getString("ARG_END_DATE") ?: ""
        val proxyId = arguments?.getString("SELECTED_PROXY_ID")
        val isBookSoonestAvailApt = arguments?.getBoolean("isBookSoonestAvailableAppointment") ?: false
        val gender = arguments?.getString("patientGender")
        // getInt returns 0 for an absent key, and newInstance already stores a null age as 0, so a
        // null here only means the bundle itself is missing.
        val age = arguments?.getInt("patientAge")
        val availableClinicians = arguments?.getString("AvailableClinicians")
        val isRescheduleFlow = arguments?.getBoolean("isRescheduleFlow", false)
        // Comes from the old appointment, so it is null unless an OldAppointmentData was passed,
        // as in a reschedule.
        val visitType = oldApptData?.visitTypeCid
        val primaryFacility = arguments?.getParcelable<PtPrimaryFacilityData>("PtPrimaryFacilityPage")
        // Runs before the observers are registered, and the values feed the view model's first
        // load.
        appointmentSlotListViewModel.initAppointmentList(
            selectedTabPosition, careTeamInfo,
            startDate, endDate, proxyId, isBookSoonestAvailApt,
            gender, age, availableClinicians, isRescheduleFlow, visitType, primaryFacility, isFromHomePage,
            isConfidentialFlow
        )
        // Every emission stops the pull-to-refresh spinner, then shows or hides the busy screen
        // from the loading flag before binding the state and submitting the items.
        appointmentSlotListViewModel.viewState.observe(viewLifecycleOwner) { appointmentSlotViewState ->
            binding.swipeRefreshLayout.isRefreshing = false
            appointmentSlotViewState.apply {
                if (loading) {
                    ProgressDialogHandler.showBusyScreen(activity)
                } else {
                    ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
                }
            }
            binding.setViewState(appointmentSlotViewState)
            appointmentSlotAdapter?.submitList(appointmentSlotViewState.appointmentItems)
        }

        // Events are wrapped so that getContentIfNotHandled returns null after the first read,
        // which keeps actions such as navigation from replaying when the view is recreated and
        // re-observes.
        appointmentSlotListViewModel.viewEvents.observe(viewLifecycleOwner) { event ->
            // Each event is handled only once
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is AppointmentSlottingViewAction.NavigateToReviewAndBookScreen -> {
                        // A selected slot goes to review, or back to the caller when opened from
                        // the home page; the slotting page flag is always true from here.
                        handleAppointmentSelected(it.appointmentData, true)
                    }
                    is AppointmentSlottingViewAction.NavigateToConfidentialAppointmentScreen -> { navigateToSlotSelection(it.appointmentData, true) }
                    is AppointmentSlottingViewAction.OpenFilterSheet -> switchClinician()
                    is AppointmentSlottingViewAction.NavigateToAppointmentSlottingPageFilter -> showFilterDialog(
                        it.tabPosition,
                        it.filterDataList.orEmpty(),
                        it.proxyId,
                        it.appointmentData,
                        it.ptPrimaryFacilityData,
                        it.speciality,
                        it.language,
                        it.clinicianNames,
                        it.nameSelected,
                        it.genderSelected
                    )
                    is AppointmentSlottingViewAction.DefaultAction -> applyFilter()
                    is AppointmentSlottingViewAction.CloseFilterSheet -> {
                        // The CloseFilterSheet action is mapped to the no-connection error dialog.
                        showNoInternetDialog()
                    }
                    is AppointmentSlottingViewAction.RemoveFilter -> {
                        (activity as AppointmentSlottingPageActivity).onFilterApplyClicked(
                            it.filterDataList.orEmpty(), it.nameSelected, it.genderSelected
                        )
                    }
                    is AppointmentSlottingViewAction.ClearAllFilters -> {
                        // Clearing all filters drops the current row views so the adapter binds
                        // fresh ones.
                        invalidateRecyclerViewItems()
                    }
                    is AppointmentSlottingViewAction.UpdateNotificationClearFilters -> {
                        // Passes the view model's text on; when it is null, a string resource is
                        // announced instead.
                        scheduleClearFiltersAnnouncement(it.clearFiltersText)
                    }
                    is AppointmentSlottingViewAction.UpdateStartDate -> {
                        // Start-date changes are forwarded to the shared page view model so the
                        // host sees them.
                        appointmentSlottingViewModel.processStartDate(it.startDate)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the host is another activity type.
     */
    fun switchClinician() {
        if (activity is AppointmentSlottingPageActivity) {
            (activity as AppointmentSlottingPageActivity).switchToOtherClinician(true)
        }
    }

    /**
     * Opens the filter sheet with the current filters and the stored listener, passing the search
     * context and selections as the sheet's arguments.
     */
    fun showFilterDialog(
        selectedTabPosition: Int,
        filterDataList: List<SelectedFilterState>,
        proxyId: String?,
        parentCareTeamInfo: AppointmentData?,
        primaryFacilityData: PtPrimaryFacilityData?,
        speciality: List<String>?,
        language: List<String>?,
        clinicianNames: List<String>?,
        nameSelected: Boolean,
        genderSelected: Boolean
    ) {
        // Inside apply the receiver is the sheet, so arguments below sets the sheet's bundle, not
        // this fragment's.
        val dialog = SlottingPageFilterFragment.newInstance(applyFilterClickListener, filterDataList).apply {
            val bundle = Bundle()
            bundle.putInt("SELECTED_TAB_POSITION", selectedTabPosition)
            bundle.putString("SELECTED_PROXY_ID", proxyId)
            bundle.putParcelable("ARG_CARE_TEAM_INFO", parentCareTeamInfo)
            bundle.putParcelable("PtPrimaryFacilityPage", primaryFacilityData)
            // The three lists are cast to ArrayList because putStringArrayList takes that type.
            bundle.putStringArrayList("ARG_SPECIALITY", speciality as ArrayList<String>)
            bundle.putStringArrayList("ARG_LANGUAGE", language as ArrayList<String>)
            bundle.putStringArrayList("ARG_CLINICIAN_NAME", clinicianNames as ArrayList<String>)
            bundle.putBoolean("IS_NAME_SELECTED", nameSelected)
            bundle.putBoolean("IS_GENDER_SELECTED", genderSelected)
            arguments = bundle
        }
        // Shown on the child fragment manager, so the sheet is tied to this fragment's lifecycle.
        dialog.show(childFragmentManager, "AppointmentSlotFragment")
    }

    /**
     * Asks the host to apply filters with no filter list and neither name nor gender selected.
     */
    @VisibleForTesting
    fun applyFilter() {
        (activity as AppointmentSlottingPageActivity).onFilterApplyClicked(null, false, false)
    }

    /**
     * Error dialog with one labelled button, tinted with the core mild blue colour.
     */
    fun showNoInternetDialog() {
        DialogUtils.showErrorDialog(
            requireContext(),
            getString(NetworkR.string.http_no_internet_connection),
            getString(CommonsR.string.error_please_check_network),
            getString(R.string.kill_switch_ok), null,
            ContextCompat.getColor(requireContext(), CoreR.color.blue_mild_kp)
        )
    }

    /**
     * Announces only while accessibility services are on; posting with a 2 ms delay on the main
     * looper runs it on a later message, after the current event handling ends.
     */
    fun scheduleClearFiltersAnnouncement(clearFiltersText: String?) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            Handler(Looper.getMainLooper()).postDelayed({
                announceClearFilters(clearFiltersText)
            }, 2)
        }
    }

    /**
     * Falls back to the clear-filters string resource when no text is given; with no activity
     * either, a null announcement is passed on.
     */
    private fun announceClearFilters(announcement: String?) {
        val clearFiltersAnnounceString = announcement
            ?: activity?.getString(FindDoctorR.string.clearFiltersAdaNotification)
        binding.emptyText.announceForAccessibility(clearFiltersAnnounceString)
    }

    /**
     * Reads the launch arguments again rather than taking them from the event, so it needs the
     * same bundle newInstance built. A missing available-clinician string becomes an empty string,
     * and 0, false, null and 237 are passed to performNavigation unchanged.
     */
    fun navigateToSlotSelection(appointmentData: AppointmentData?, showSlottingPage: Boolean) {
        val proxyId = arguments?.getString("SELECTED_PROXY_ID", "")
        val age = arguments?.getInt("patientAge")
        val isFromHomePage = arguments?.getBoolean("ISFromHomePage", false) ?: false
        val isFromHomeSlottingPage = arguments?.getBoolean("IsFromHomeSlottingPage", false) ?: false
        val ptPrimaryFacilityData = arguments?.getParcelable<PtPrimaryFacilityData>("PtPrimaryFacilityPage")
        val isBookSoonestAvailApt = arguments?.getBoolean("isBookSoonestAvailableAppointment") ?: false
        val availableClinicians = arguments?.getString("AvailableClinicians") ?: ""
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.BalanceDestination.LaunchConfidentialAppointment(
                0, appointmentData, showSlottingPage, isFromHomePage, isFromHomeSlottingPage, proxyId, age,
                false, null, ptPrimaryFacilityData, isBookSoonestAvailApt, availableClinicians
            ), 237
        )
    }

    /**
     * Two outcomes. Opened from the home page (ISFromHomePage true), it returns an Intent holding
     * the chosen slot as CareTeamInfo, the launch care team as CurrentCareTeamInfo, the age and
     * the confidential flag, then finishes with RESULT_OK. Otherwise it opens the review screen
     * with the reschedule data and passes false for the home-page flag.
     */
    fun handleAppointmentSelected(selectedAppointment: Parcelable?, showSlottingPage: Boolean) {
        // A non-null Parcelable that is not AppointmentData makes this cast throw; null stays
        // null.
        val appointmentData = selectedAppointment as AppointmentData?
        val proxyId = arguments?.getString("SELECTED_PROXY_ID", "")
        val age = arguments?.getInt("patientAge")
        val isFromHomePage = arguments?.getBoolean("ISFromHomePage", false)
        val isFromHomeSlottingPage = arguments?.getBoolean("IsFromHomeSlottingPage", false) ?: false
        val ptPrimaryFacilityData = arguments?.getParcelable<PtPrimaryFacilityData>("PtPrimaryFacilityPage")
        val isConfidentialApptFlow = arguments?.getBoolean("ARG_CONFIDENTIAL_FLOW", false)
        val currentCareTeamInfo = arguments?.getParcelable<AppointmentData>("ARG_CARE_TEAM_INFO")
        activity?.let {
            // Compared with true because the value is null when there are no arguments, which
            // takes the review branch.
            if (isFromHomePage == true) {
                val resultData = Intent().apply {
                    putExtra("CareTeamInfo", appointmentData)
                    putExtra("CurrentCareTeamInfo", currentCareTeamInfo)
                    putExtra("patientAge", age)
                    putExtra("ARG_CONFIDENTIAL_FLOW", isConfidentialApptFlow)
                }
                it.setResult(RESULT_OK, resultData)
                it.finish()
            } else {
                // Reschedule values are read only here, since the home-page branch does not send
                // them.
                val isRescheduleFlow = arguments?.getBoolean("isRescheduleFlow", false)
                val oldApptData = arguments?.getParcelable<OldAppointmentData>("ARG_OLD_APPT_DATA")
                navigator.performNavigation(
                    it,
                    NavigationDestination.BalanceDestination.LaunchAppointmentReview(
                        0, appointmentData, showSlottingPage, false, isFromHomeSlottingPage, proxyId, age,
                        isRescheduleFlow, oldApptData, ptPrimaryFacilityData, isConfidentialApptFlow
                    ),
                    236
                )
            }
        }
    }

    /**
     * Forwards new dates, tab and filters to the view model, which reloads slots through
     * updateDates.
     */
    @VisibleForTesting
    fun hitSlotsApi(startDate: String?, endDate: String?, selectedTabPosition: Int, filterDataList: List<SelectedFilterState>?) {
        appointmentSlotListViewModel.updateDates(startDate, endDate, selectedTabPosition, filterDataList)
    }

    /**
     * Passes the filter selection to the view model, which decides whether a filter is in effect.
     */
    @VisibleForTesting
    fun onFilterApplyClicked(
        filterDataList: List<SelectedFilterState>?,
        nameSelected: Boolean,
        genderSelected: Boolean
    ) {
        appointmentSlotListViewModel.checkIsFilterApplied(filterDataList, nameSelected, genderSelected)
    }

    /**
     * removeAllViewsInLayout detaches the child views without requesting a new layout; rows come
     * back when the RecyclerView next lays out.
     */
    @VisibleForTesting
    fun invalidateRecyclerViewItems() {
        binding.clinicianRecyclerView.removeAllViewsInLayout()
    }

    /**
     * Builds the fragment with the bundle keys onViewCreated and the navigation methods read back,
     * and stores the filter listener on the instance.
     */
    companion object Factory {
        fun newInstance(
            selectedTabPosition: Int,
            appointmentData: AppointmentData?,
            proxyId: String?,
            startDate: String?,
            endDate: String?,
            availableClinicians: String?,
            isFromHomePage: Boolean,
            isFromHomeSlottingPage: Boolean,
            isBookSoonestAvailApt: Boolean,
            applyFilterClickListener: SlottingPageFilterListener,
            patientGender: String?,
            patientAge: Int?,
            isRescheduleFlow: Boolean,
            oldApptData: OldAppointmentData?,
            primaryFacility: PtPrimaryFacilityData?,
            isConfidentialApptFlow: Boolean,
        ): AppointmentSlotListFragment {
            val fragment = AppointmentSlotListFragment()
            val bundle = Bundle()
            bundle.putInt("SELECTED_TAB_POSITION", selectedTabPosition)
            bundle.putString("SELECTED_PROXY_ID", proxyId)
            bundle.putParcelable("ARG_CARE_TEAM_INFO", appointmentData)
            bundle.putString("ARG_START_DATE", startDate)
            bundle.putString("ARG_END_DATE", endDate)
            bundle.putString("AvailableClinicians", availableClinicians)
            bundle.putBoolean("isBookSoonestAvailableAppointment", isBookSoonestAvailApt)
            bundle.putBoolean("ISFromHomePage", isFromHomePage)
            bundle.putBoolean("IsFromHomeSlottingPage", isFromHomeSlottingPage)
            bundle.putString("patientGender", patientGender)
            // A null age is stored as 0, so readers cannot tell an unknown age from 0.
            bundle.putInt("patientAge", patientAge ?: 0)
            bundle.putBoolean("isRescheduleFlow", isRescheduleFlow)
            bundle.putParcelable("ARG_OLD_APPT_DATA", oldApptData)
            bundle.putParcelable("PtPrimaryFacilityPage", primaryFacility)
            bundle.putBoolean("ARG_CONFIDENTIAL_FLOW", isConfidentialApptFlow)
            fragment.arguments = bundle
            // Set as a plain property rather than in the bundle, so it is present only on
            // instances made here.
            fragment.applyFilterClickListener = applyFilterClickListener
            return fragment
        }
    }
}
