/*
 * Shows a doctor search's results in two lists driven by one view model: the suggestions list uses
 * DoctorSearchResultsAdapter and the results list uses DoctorSearchFiltersAdapter.
 * SearchResultNavigator packs the search inputs into intent extras, and onCreate reads them back,
 * wires the binding and observers, then asks the view model to load data. Each view state
 * refreshes the action bar, progress indicator, both lists and the header. One-shot view events
 * become navigation, dialogs, a maps intent or delayed scrolling. Results from the doctor detail
 * and filter screens go back to the view model, and the detail screen's choose-doctor flag is
 * reported when the user navigates back.
 */
package org.kp.m.finddoctor.doctorsearch.view

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.intents.IntentSupport.isIntentSupported
import org.kp.m.core.util.AccessibilityLinkUtils.isAccessibilityEnabled
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.databinding.ActivityDoctorSearchResultBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.doctorsearch.view.viewholder.HospitalInfoViewHolder
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchAction
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.AccountCommand.LaunchSplashActivity
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchDisclaimerActivity as LaunchDisclaimer
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchDoctorDetail
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchFilterDoctorResultsActivity as LaunchFilterDoctorResults
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchLocationSearch
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog

@Suppress("TooManyFunctions")
class DoctorSearchResultActivity : FindDoctorBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appflow: AppFlow

    /**
     * Key of the string extra in the doctor detail screen's result; its value is handed to the
     * view model as the provider label.
     */
    private val doctorResourceIdKey = "intent_extra_doctor_resource_id"
    private var searchKeyword: String? = null
    private var query: String? = null
    /**
     * The launcher adds the zip code only when geolocation is not allowed, and adds last location
     * and away-from-home only when it is, so one side of these fields keeps its default of null or
     * false.
     */
    private var zipCode: String? = null
    private var isGeoLocation: Boolean = false
    private var lastLocation: Location? = null
    private var isAwayFromHome: Boolean = false
    /**
     * Overwritten by every doctor detail result that carries data, falling back to false when the
     * extra is absent, and passed to the view model in onBackPressed.
     */
    private var chooseDoctorSuccessful: Boolean = false
    /**
     * Region id from the launching intent, forwarded to the disclaimer screen opened from the info
     * menu item.
     */
    private var regionCode: String? = null
    private var freeSearchText: String? = null

    private lateinit var viewModel: DoctorSearchResultViewModel
    /**
     * Assigned only in setupBinding; initializeUI, the observers and the scroll helpers all read
     * it, so setupBinding must have run before them.
     */
    private lateinit var activityBinding: ActivityDoctorSearchResultBinding
    private lateinit var adapter: DoctorSearchResultsAdapter
    private lateinit var doctorSearchFiltersAdapter: DoctorSearchFiltersAdapter

    /**
     * Builds the launch intent from the destination key. The geolocation flag decides whether last
     * location and away-from-home, or the zip code, are added, which matches the extras onCreate
     * reads.
     */
    object SearchResultNavigator :
        NavigationLauncher<NavigationDestination.BalanceDestination.LaunchDoctorSearchResultActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BalanceDestination.LaunchDoctorSearchResultActivity,
            requestCode: Int?
        ) {
            val intent = Intent(context, DoctorSearchResultActivity::class.java)
                .putExtra("isAfterLogin", key.userShouldBeLoggedIn)
                .putExtra("query", key.searchText)
                .putExtra(
                    "SearchDoctorActivity.REGION_CODE_SELECTED",
                    key.selectedRegionId
                )
                .putExtra(
                    "provider_label",
                    key.providerType
                )
                .putExtra(
                    "health_plan_label",
                    key.planType
                )
                .putExtra("practicearea_label", key.practiceArea)
                .putExtra("location", key.selectedLocation)
                .putExtra(
                    "intent_extra_search_keyword",
                    key.searchKeyword
                )
                .putExtra(
                    "intent_extra_geo_location",
                    key.isGeoLocationAllowed
                )
                .putExtra(
                    "intent_extra_doctor_free_search_text",
                    key.freeSearchText
                )

            if (key.isGeoLocationAllowed) {
                intent.putExtra(
                    "intent_extra_last_location", key.lastLocation
                )
                    .putExtra(
                        "intent_extra_away_from_home", key.isAwayFromHome
                    )
            } else {
                intent.putExtra(
                    "intent_extra_zip_code",
                    key.zipCode
                )
            }
            // The optional request code is passed through so the caller can receive this screen's
            // result.
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = ActivityDoctorSearchResultBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * The steps run in a fixed order: injection before ViewModelProvider, because the factory is
     * an injected field, and observers before initializeData, so the states and events it posts
     * reach the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectSearchResultDependencies()
        setContentView(R.layout.activity_doctor_search_result)

        viewModel = ViewModelProvider(this, viewModelFactory).get(DoctorSearchResultViewModel::class.java)
        intent.extras?.let {
            searchKeyword = it.getString("intent_extra_search_keyword")
            query = it.getString("query")
            zipCode = it.getString("intent_extra_zip_code")
            // getBoolean returns false when the extra is missing, so a launch without it is
            // treated as a zip-code search.
            isGeoLocation = it.getBoolean("intent_extra_geo_location")
            // The extra is read untyped and cast, so a value that is not a Location would throw
            // ClassCastException here; a missing extra leaves lastLocation null.
            it.get("intent_extra_last_location")?.let { location ->
                lastLocation = location as Location
            }
            isAwayFromHome = it.getBoolean("intent_extra_away_from_home")
            regionCode = it.getString("SearchDoctorActivity.REGION_CODE_SELECTED")
            freeSearchText = it.getString("intent_extra_doctor_free_search_text")
        }
        initializeUI()
        observeViewModel()
        setupRecyclerHeader()
        appflow.recordFlow(TAG, TAG, "On create called")
        // Receives either the zip code or the last location, depending on which the launcher
        // added, plus the free search text.
        viewModel.initializeData(isGeoLocation, zipCode, freeSearchText, lastLocation)
    }

    /**
     * Setting the lifecycle owner lets LiveData expressions in the layout update; both adapters
     * share the same view model.
     */
    private fun initializeUI() {
        with(activityBinding) {
            lifecycleOwner = this@DoctorSearchResultActivity
            setViewModel(this@DoctorSearchResultActivity.viewModel)
        }
        adapter =
            DoctorSearchResultsAdapter(viewModel)
        doctorSearchFiltersAdapter =
            DoctorSearchFiltersAdapter(
                viewModel,
                kaiserDeviceLog
            )
        activityBinding.suggestionsRecyclerView.adapter = adapter
        activityBinding.resultsRecyclerView.adapter = doctorSearchFiltersAdapter

        // With no item animator, list changes from submitList appear at once instead of animating.
        activityBinding.suggestionsRecyclerView.itemAnimator = null
        activityBinding.resultsRecyclerView.itemAnimator = null
    }

    /**
     * Must run after initializeUI because it reads activityBinding.
     */
    private fun setupRecyclerHeader() {
        AccessibilityUtils.modifyRecyclerviewHeaderText(
            this,
            activityBinding.suggestionsRecyclerView,
            0,
            0,
            false
        )
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(
            this
        ) {
            // Each state emission resets the title, the back button's accessibility description,
            // the loading indicator, both lists and the header item together.
            supportActionBar?.setHomeActionContentDescription(it.backADA)
            supportActionBar?.title = it.screenTitle
            updateProgressIndicator(it.isLoading)
            // 9216 is also the id of the info menu item handled in onOptionsItemSelected
            setActionBarState(9216)
            adapter.submitList(it.list)
            doctorSearchFiltersAdapter.submitList(it.filterList)
            activityBinding.setItemState(it.header)
        }
        viewModel.viewEvents.observe(
            this, {
                // A null content result is skipped, so only events that yield content reach the
                // when block.
                it.getContentIfNotHandled()?.let { action ->
                    when (action) {
                        is DoctorSearchAction.Close -> {
                            navigator.performNavigation(
                                this,
                                LaunchFilterDoctorResults(
                                    userShouldBeLoggedIn
                                )
                            )
                        }
                        is DoctorSearchAction.Dismiss -> {
                            // Opens location search with three fixed flags and the selection-flow
                            // flag inherited from the base activity.
                            navigator.performNavigation(
                                this,
                                LaunchLocationSearch(
                                    userShouldBeLoggedIn,
                                    false,
                                    false,
                                    true,
                                    isSelectionFlowChanged
                                )
                            )
                        }
                        is DoctorSearchAction.OpenPhoneDialer -> {
                            showCallAlert(action.phoneNumber)
                        }
                        is DoctorSearchAction.OpenDoctorDetailScreen -> {
                            // Request code 234 ties this launch to the result handling in
                            // onActivityResult.
                            navigator.performNavigation(
                                this,
                                LaunchDoctorDetail(
                                    action.providerId,
                                    isShowOneDoctor = false,
                                    action.position,
                                    userShouldBeLoggedIn = userShouldBeLoggedIn
                                ),
                                234
                            )
                        }
                        is DoctorSearchAction.Reset -> {
                            // The Reset action shows a no-internet dialog, while Refresh below
                            // shows the generic error dialog.
                            ErrorDialogHelper(this).showErrorDialog(
                                getString(org.kp.m.network.R.string.http_no_internet_connection),
                                getString(org.kp.m.commons.R.string.error_please_check_network)
                            )
                        }
                        is DoctorSearchAction.Refresh -> {
                            DialogUtils.showErrorDialog(this, false)
                        }
                        is DoctorSearchAction.DoctorPosition -> {
                            scrollToDoctorPosition(action.doctorPosition)
                        }
                        is DoctorSearchAction.Back -> {
                            onBackPressed()
                        }
                        is DoctorSearchAction.OpenDirectionInGoogleMap -> {
                            openMapsNavigation(action.address)
                        }
                        // Retry is matched by equality rather than type, so it is a single object;
                        // it sends the user to the splash screen.
                        DoctorSearchAction.Retry -> {
                            navigator.performNavigation(this, LaunchSplashActivity())
                        }
                        is DoctorSearchAction.AdaFocus -> {
                            scrollToDoctorDelayed(action.doctorPosition)
                        }
                        is DoctorSearchAction.ScrollToDoctorPosition -> {
                            // Two posts race on different delays. For doctorPosition 5, after
                            // about 100 ms the helper looks up adapter position 8 and, if it holds
                            // a HospitalInfoViewHolder, may focus it and scrolls to it. After
                            // about 500 ms position 5 is pinned to the top edge.
                            scrollToDoctorPosition(action.doctorPosition)
                            scrollToDoctorDelayed(action.doctorPosition + 3)
                        }
                    }
                }
            }
        )
    }

    /**
     * Posting with a 100 ms delay gives the list time to lay out after a submitList before the
     * view holder is looked up.
     */
    private fun scrollToDoctorDelayed(doctorPosition: Int) {
        val recyclerView = activityBinding.suggestionsRecyclerView
        val activity = this
        recyclerView.postDelayed({
            scrollToMatchingViewHolder(recyclerView, doctorPosition, activity)
        }, 100)
    }

    /**
     * The map intent is started only when some installed activity can handle it; otherwise the tap
     * does nothing.
     */
    private fun openMapsNavigation(address: String?) {
        // The address is URL-encoded. A null address becomes the literal text "null"
        // in the query.
        val intent = IntentFactory.buildIntentForNavigation(address)
        if (isIntentSupported(this, intent)) {
            startActivity(intent)
        }
    }

    /**
     * Uses a longer 500 ms delay than scrollToDoctorDelayed, so it runs after any focus scroll
     * posted at the same time.
     */
    private fun scrollToDoctorPosition(doctorPosition: Int) {
        val activity = this
        activityBinding.suggestionsRecyclerView.postDelayed({
            scrollToPositionWithOffset(activity, doctorPosition)
        }, 500L)
    }

    /**
     * Handled items still fall through to super, and its return value is returned, so both the
     * info and home cases also reach the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            9216 -> {
                navigator.performNavigation(
                    this,
                    LaunchDisclaimer(
                        userShouldBeLoggedIn = userShouldBeLoggedIn,
                        regionID = regionCode
                    )
                )
                // Analytics are recorded after the navigation request is made.
                viewModel.recordOpenInfoIconAnalytics()
            }
            android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the feature component from the core and navigation components and injects this
     * activity; this must happen before any injected field is read.
     */
    private fun injectSearchResultDependencies() {
        FindDoctorComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
            .inject(this)
    }

    /**
     * Results without data are ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 234: doctor detail screen, 231: filter screen
        if (requestCode == 234 && data != null) {
            chooseDoctorSuccessful = data.getBooleanExtra(
                "intent_extra_choose_doctor_successful",
                false
            )
            val nextDoctorListFetched = data.getBooleanExtra("intent_extra_next_doctor_list_fetched", false)
            val providerLabel = data.getStringExtra(doctorResourceIdKey)
            // The flag saying whether the detail screen fetched the next doctor page, plus the
            // provider label, let the view model locate and update the matching entry.
            viewModel.findPositionAndUpdateDoctorDetailList(nextDoctorListFetched, providerLabel)
        } else if (requestCode == 231 && data != null) {
            data.extras?.let {
                // The filter screen's boolean extra gates a refetch; results are reloaded in
                // FILTER mode only when it is true.
                if (it.getBoolean("FilterDoctorResultsActivity.BUNDLE_EXTRA_FIND_DOCTOR_SELECTED_FILTERS")) {
                    viewModel.fetchDoctorResultsAndUpdateUI(searchMode = SearchMode.FILTER)
                }
            }
        }
    }

    /**
     * Reached from the system back key, the home menu item and the Back action. super runs first,
     * then the view model is told whether a doctor was chosen.
     */
    override fun onBackPressed() {
        appflow.recordFlow(TAG, TAG, "On Back Pressed in Doctor Search Result")
        super.onBackPressed()
        viewModel.onNavigateBack(chooseDoctorSuccessful)
    }

    companion object {
        private const val TAG = "DoctorSearchResultActivity"
        private const val LOG_TAG = "FindDoctor:DoctorSearchResultActivity"

        /**
         * findViewHolderForAdapterPosition gives no holder when the position is not laid out, so
         * far-off positions fall into the else branch and are only logged.
         */
        private fun scrollToMatchingViewHolder(
            searchListRecyclerView: RecyclerView,
            position: Int,
            activity: DoctorSearchResultActivity
        ) {
            when (val holder = searchListRecyclerView.findViewHolderForAdapterPosition(position)) {
                is HospitalInfoViewHolder -> {
                    // The accessibility action on the holder runs only when accessibility is
                    // enabled, but the scroll happens either way.
                    if (isAccessibilityEnabled(searchListRecyclerView.context)) holder.performAccessibilityAction()
                    val layoutManager =
                        searchListRecyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPosition(position)
                }
                else -> {
                    activity.kaiserDeviceLog.d(LOG_TAG, "No matching ViewHolder")
                }
            }.exhaustive
        }

        /**
         * An offset of 0 puts the item's top at the list's top edge; the cast throws if the list
         * uses a non-linear layout manager.
         */
        private fun scrollToPositionWithOffset(activity: DoctorSearchResultActivity, position: Int) {
            val layoutManager =
                activity.activityBinding.suggestionsRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

}
