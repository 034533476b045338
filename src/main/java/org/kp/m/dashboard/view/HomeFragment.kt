/*
 * Hosts the home list. onCreate injects dependencies from the app component, and onCreateView
 * binds HomeViewModel to the layout. onViewCreated attaches a DashboardAdapter, observes the view
 * state and navigation events, wires the toolbar's profile item and starts the first load. handle
 * maps each DashboardEvent to a NavigationDestination for navigate, which logs rather than
 * crashing when the navigator throws IllegalStateException. The uiModelShown flag, shared by
 * createUiModelAndMarkShown and refreshDashboard, keeps the first load from running twice; the
 * public methods let the host reload, abort or restyle the page.
 */
package org.kp.m.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.app.R
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.dashboard.getcareoption.view.GetCareBottomSheetFragment
import org.kp.m.dashboard.viewmodel.DashboardEvent
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.databinding.FragmentHomeBinding
import org.kp.m.di.AppComponentAccessor
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.navigation.di.Navigator
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The home tab of the dashboard: the list of home sections that [HomeViewModel] loads, with pull
 * to refresh. The screens the list asks for ([DashboardEvent]) are opened here through the app's
 * [Navigator].
 */
class HomeFragment : Fragment() {

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var awarenessManager: AwarenessManager

    @Inject
    lateinit var configuration: BuildConfiguration

    @Inject
    lateinit var accessManager: AccessLevelProvider

    @Inject
    lateinit var kpMyChartFeatureManager: FeatureLoader

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Assigned in onCreateView; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Created on first use, which must come after onCreate has injected viewModelFactory.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * Readable from outside but assigned only here, in onCreateView.
     */
    lateinit var recyclerView: RecyclerView
        private set

    /**
     * Lives on the fragment, not the view, so a view rebuilt from the back stack does not trigger
     * a second first load.
     */
    private var uiModelShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the injected fields are set before the base class's
        // onCreate runs.
        AppComponentAccessor.provideAppComponent(requireActivity()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Bound LiveData then stops updating when the view is destroyed, even if the fragment
        // survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(homeViewModel)
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both read as false.
        val showAnimation = arguments?.getBoolean(SHOW_ANIMATION, false) ?: false
        val adapter = DashboardAdapter(homeViewModel, showAnimation)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // A section that answers late puts its rows above the first one shown (the greeting's row at the top is
        // replaced or moved), and the list keeps that row where it was: a list still at its top stays at its top.
        homeViewModel.viewState.observe(viewLifecycleOwner) { items ->
            val atTop = !recyclerView.canScrollVertically(-1)
            // atTop is measured before submitList, because the diff is applied later and the
            // callback only runs once the new list is in place.
            adapter.submitList(items) { if (atTop) recyclerView.scrollToPosition(0) }
        }
        // Events already handled come back as null, and content that is not a DashboardEvent is
        // ignored.
        homeViewModel.navigationLiveData.observe(viewLifecycleOwner) { event ->
            (event.contentIfNotHandled as? DashboardEvent)?.let { handle(it) }
        }
        // the toolbar's profile icon opens profile and settings
        binding.toolbar.inflateMenu(R.menu.menu_profile)
        // Returns true only for the profile item, which marks it consumed; other items report
        // false.
        binding.toolbar.setOnMenuItemClickListener { item ->
            (item.itemId == R.id.profile_item).also { if (it) handle(DashboardEvent.NavigateToSettings) }
        }
        appFlow.recordFlow("Home", "Home", "Home shown")
        // Loads only if no load has been marked yet; see uiModelShown.
        createUiModelAndMarkShown()
    }

    /** Loads the home list the first time the fragment is shown. */
    fun createUiModelAndMarkShown() {
        // Example: the first call sets the flag and loads; every later call does nothing.
        if (!uiModelShown) {
            uiModelShown = true
            homeViewModel.loadItems()
        }
    }

    fun refreshDashboard(force: Boolean) {
        // Example: refreshDashboard(false) after the first load does nothing, and
        // refreshDashboard(true) always reloads. Either call that reloads also sets the flag, so a
        // later createUiModelAndMarkShown skips its load.
        if (force || !uiModelShown) {
            uiModelShown = true
            homeViewModel.reloadHomeScreenData()
        }
    }

    /**
     * Reloads every time, whatever uiModelShown holds.
     */
    fun updateOnPremGreetingCardOrShowOffPremItem() = homeViewModel.reloadHomeScreenData()

    fun abortViewModelProcessing() = homeViewModel.abortViewModelProcessing()

    fun updateSurgicalApptIdForDeepLinking(appointmentId: String?, deepLinkPath: String) =
        homeViewModel.updateSurgicalApptIdForDeepLinking(appointmentId, deepLinkPath)

    /** Starts listening for the facility the member is in, once the location may be read. */
    fun startLocation(permissionGranted: Boolean) {
        // The flag is stored even when it is false; a reload follows only when permission is
        // granted.
        homeViewModel.isLocationPermissionProvided = permissionGranted
        if (permissionGranted) {
            homeViewModel.reloadHomeScreenData()
        }
    }

    /**
     * Takes the same path as a LaunchAllViewCareOptions event arriving from the list.
     */
    fun openFunnelPage() = handle(DashboardEvent.LaunchAllViewCareOptions)

    fun updateToolbarColors() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_blue))
    }

    fun adjustStatusBarProperties() {
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.button_blue)
    }

    private fun navigate(destination: NavigationDestination) {
        // Only IllegalStateException is caught and logged with the destination; any other
        // exception reaches the caller.
        try {
            navigator.performNavigation(requireActivity(), destination)
        } catch (e: IllegalStateException) {
            logger.e(TAG, "no screen for $destination: ${e.message}")
        }
    }

    private fun handle(event: DashboardEvent) {
        // True only for LaunchAppointmentsList with a signed-in NCal user.
        // LaunchEpicAppointmentsList, or a null user, always gives false.
        val isNCal = event == DashboardEvent.LaunchAppointmentsList && KpSessionManager.getInstance().user?.isNCalUser == true
        when (event) {
            is DashboardEvent.NavigateToKeyEvent -> navigate(event.navigateToKey)
            is DashboardEvent.LaunchChatWithMemberServices -> navigate(event.key)
            // Both events open the same appointments list; only the isNCal flag differs between
            // them.
            DashboardEvent.LaunchAppointmentsList, DashboardEvent.LaunchEpicAppointmentsList ->
                navigate(NavigationDestination.BillingCommand.LaunchAppointmentsList(isNCal))
            DashboardEvent.LaunchBillPay -> navigate(NavigationDestination.DocumentsDestination.BillingAndClaims)
            DashboardEvent.LaunchBenefitsSummary -> navigate(NavigationDestination.DocumentsDestination.Benefits)
            DashboardEvent.LaunchDigitalMemberCard -> navigate(NavigationDestination.HelpDestination.LaunchDmc())
            DashboardEvent.LaunchFacilityList -> navigate(NavigationDestination.InsuranceDestination.LaunchLocator(null))
            is DashboardEvent.LaunchCareTeamDetails -> navigate(NavigationDestination.BalanceDestination
                .LaunchDoctorDetail(event.careTeam.resourceId, isShowOneDoctor = true, userShouldBeLoggedIn = true))
            DashboardEvent.LaunchFindDoctor ->
                navigate(NavigationDestination.BalanceDestination.LaunchLocationSearch(true, false, false, false, true))
            DashboardEvent.LaunchRxRefill, DashboardEvent.LaunchGetPharmacyList ->
                navigate(NavigationDestination.LaunchDestination2.LandingScreenRoute())
            is DashboardEvent.LaunchMedicationList ->
                navigate(NavigationDestination.LaunchDestination2.LandingScreenRoute(refillablePrescriptionsCount = event.refillableRxCount))
            // Both events open profile settings with the same false flag.
            DashboardEvent.NavigateToSettings, DashboardEvent.LaunchAppSettings ->
                navigate(NavigationDestination.AccountCommand.ProfileSettings(false))
            is DashboardEvent.LaunchPreventiveCareDestinationPage ->
                navigate(NavigationDestination.AccountCommand.PreventiveCareListActivity(event.relID))
            is DashboardEvent.LaunchDynamicCareGaps ->
                navigate(NavigationDestination.AccountCommand.DynamicCareGapsListActivity(false, event.deptId))
            is DashboardEvent.LaunchWayfindingEntryScreen ->
                navigate(NavigationDestination.WayfindingCommand.LaunchWayfindingEntryScreen(event.facilityID))
            is DashboardEvent.LaunchWhatsNewScreen ->
                navigate(NavigationDestination.WhatsNewCommand.LaunchWhatsNewScreen(event.whatsNew))
            is DashboardEvent.LaunchGetCareBottomSheet -> GetCareBottomSheetFragment.newInstance().apply {
                // the keys the sheet reads in onViewCreated
                arguments = Bundle().apply {
                    // These keys must match the ones GetCareBottomSheetFragment reads.
                    putParcelable("getcare", event.getCareModel)
                    // A null careItems list leaves the key out. The list is copied into an
                    // ArrayList because putParcelableArrayList only takes ArrayList.
                    event.careItems?.let { putParcelableArrayList("getcareItems", ArrayList(it)) }
                }
            }.show(parentFragmentManager, "HomeFragment")
            is DashboardEvent.LaunchCovidResource -> navigate(NavigationDestination.AccountCommand.CovidResourceListActivity(event.getCareModel))
            is DashboardEvent.LaunchGmwHubProfileSetUpScreen -> navigate(NavigationDestination.BillingDestination2
                .LaunchGMWHubProfileSetUpScreen(event.currentProgress, event.benefitSummaryInfo, isFirstTime = event.isFirstTime))
            is DashboardEvent.LaunchGMWProfileSetUpScreen -> navigate(NavigationDestination.BillingDestination2
                .LaunchGMWProfileSetUpScreen(event.currentProgress, event.benefitSummaryInfo, isFirstTime = event.isFirstTime))
            is DashboardEvent.LaunchGMWProfileSetUpQuestionnaireScreen -> navigate(NavigationDestination.BillingDestination2
                .LaunchGMWProfileSetUpScreen(event.currentProgress, isQuestionnairesScreen = event.isQuestionnaireScreen))
            DashboardEvent.LaunchCareCompanion -> navigate(NavigationDestination.ActionDestination.ActionDestinationB)
            is DashboardEvent.LaunchEpicAppointmentDetails -> with(event.appointment) {
                // contactID, relationshipId, isSurgery and isThisAHealthClass come from the
                // appointment; the start-time flag comes from the event.
                navigate(NavigationDestination.BillingCommand.LaunchEpicAppointmentDetailsActivity(
                    contactID, relationshipId, isSurgery, event.isAppointmentStartTimePassed, isThisAHealthClass))
            }
            // Reloads directly, without checking or changing uiModelShown.
            DashboardEvent.RefreshDashboard -> homeViewModel.reloadHomeScreenData()
            DashboardEvent.ScrollToTop -> ScrollToTopAction(this).invoke()
            else -> logger.d(TAG, "home event not opened here: ${event.javaClass.simpleName}")
        }
    }

    /** Builds the home page with the flags the dashboard hands it. */
    class Factory {
        /**
         * Of these flags, only SHOW_ANIMATION is read in this class, by onViewCreated.
         */
        fun newInstance(
            showAnimation: Boolean,
            fromPushNotification: Boolean,
            fromLink: Boolean,
            interimSignIn: Boolean,
            isFromLogin: Boolean
        ): HomeFragment = HomeFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOW_ANIMATION, showAnimation)
                putBoolean(FROM_PUSH_NOTIFICATION, fromPushNotification)
                putBoolean(FROM_LINK, fromLink)
                putBoolean(INTERIM_SIGN_IN, interimSignIn)
                putBoolean(IS_FROM_LOGIN, isFromLogin)
            }
        }
    }

    companion object {
        private const val TAG = "App:HomeFragment"
        private const val SHOW_ANIMATION = "SHOW_ANIMATION_ON_DASHBOARD"
        private const val FROM_PUSH_NOTIFICATION = "fromPushNotification"
        private const val FROM_LINK = "fromLink"
        private const val INTERIM_SIGN_IN = "interimSignIn"
        private const val IS_FROM_LOGIN = "is_from_login"

        @JvmField
        val factory = Factory()
    }
}
