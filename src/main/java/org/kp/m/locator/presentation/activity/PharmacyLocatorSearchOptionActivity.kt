/*
 * Search screen for choosing a pharmacy: the user types an address, sees up to ten matching
 * departments, picks one to open its detail screen, or asks to use the device's current location.
 * onCreate injects dependencies, binds views, reads the launch extras and prefills the search
 * field, then attaches listeners. Text edits go to LocatorPresenter, which reports back through
 * the LocatorView callbacks here. The current-location button goes to SearchViewPresenter, which
 * calls back to request permission, open settings or accept the location. Every outcome is
 * returned to the caller by writing extras onto this activity's own launch intent and finishing
 * with it.
 */
package org.kp.m.locator.presentation.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails as Department
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.locationsprovider.locator.business.LocatorView
import org.kp.m.locator.LocatorIntentFactory
import org.kp.m.locator.PharmacyLocatorContentProvider
import org.kp.m.locator.PharmacyLocatorTitleType
import org.kp.m.locator.R
import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions
import org.kp.m.locator.data.model.LocationType
import org.kp.m.locator.data.provider.LocatorDbHandler
import org.kp.m.locator.data.provider.LocationCursorProvider
import org.kp.m.locator.presentation.adapter.DepartmentAdapter
import org.kp.m.locator.presentation.presenter.SearchView2
import org.kp.m.locator.presentation.presenter.SearchViewPresenter
import org.kp.m.locator.presentation.presenter.SearchViewPresenterImpl
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.widget.IKPEditTextActionHandler
import org.kp.m.widget.KPEditText
import org.kp.m.widget.showSnackbar
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

class PharmacyLocatorSearchOptionActivity : LocatorBaseActivity(), LocatorView, SearchView2 {
    /**
     * Null when no screen content is available; every label lookup below checks for that and falls
     * back to AemContentHelper.getValidAemContent(null).
     */
    private val searchScreenContent = PharmacyLocatorContentProvider().getSearchScreenContent()

    private lateinit var presenter: SearchViewPresenter
    private lateinit var searchEditText: KPEditText
    private lateinit var backButton: ImageView
    private lateinit var useCurrentLocation: TextView
    private lateinit var parentLayout: ConstraintLayout

    private lateinit var suggestionList: RecyclerView
    private lateinit var suggestionListAdapter: DepartmentAdapter

    /**
     * Starts as the list passed in the launch extras, is replaced by each presenter result, and is
     * emptied by clearSearch; only its first ten entries are shown.
     */
    private var departmentList: MutableList<Department> = mutableListOf()
    /**
     * Assigned in readIntentExtras and overwritten from the edit text before each validity check,
     * so it usually mirrors the field's current contents.
     */
    private lateinit var searchAddress: String
    /**
     * Index 1 is the value used for distance filtering; the whole array is forwarded unchanged to
     * the detail screen.
     */
    private lateinit var departmentParams: Array<String>
    private var disclaimerText: String? = null
    private var pickupPharmacyButtonText: String? = null
    private var searchOnly: Boolean = false
    private var prescriptionOrderFlow = false

    private lateinit var errorResultView: ConstraintLayout
    private lateinit var errorResultHeaderView: TextView
    private lateinit var errorResultMessageView: TextView
    private lateinit var dbHandler: LocatorDbHandler
    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog
    private lateinit var locationProvider: LocationProvider
    @Inject
    lateinit var mNavigator: Navigator
    @Inject
    lateinit var featureAccessManager: AccessLevelProvider
    @Inject
    lateinit var entitlementsManager: EntitlementRepository

    private lateinit var searchManager: LocatorPresenter

    /**
     * Runs only when screen content exists. The edit text's content description joins the access
     * label with the text at this moment and is not refreshed while typing; the delegate supplies
     * live text instead.
     */
    private fun configureAccessibility(){
        if (searchScreenContent != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            parentLayout.isFocusableInTouchMode = true
            suggestionList.isFocusableInTouchMode = false
            backButton.contentDescription = getString(CommonsR.string.back)
            searchEditText.apply {
                accessibilityDelegate = SearchEditAccessibilityDelegate(this, this@PharmacyLocatorSearchOptionActivity)
                setRightImageContentDescription(searchScreenContent.cancelAccessLabel)
                contentDescription = "${searchScreenContent.searchEditAccessLabel}$text"
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and binding runs before initDependencies because
        // setSearchView writes into searchEditText.
        getLocatorComponent().inject(this) // the base's field stays null until its getter builds it
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_search_option)
        bindViews()
        initDependencies()
        // Listeners are attached after initDependencies has prefilled the field, so the prefilled
        // text does not set off a search by term.
        setupSearchListeners()
        configureAccessibility()
    }

    private fun bindViews() {
        searchEditText = findViewById(R.id.searchEditText)
        backButton = findViewById(R.id.backButton)
        searchEditText.requestFocus()
        useCurrentLocation = findViewById(R.id.useCurrentLocation)
        parentLayout = findViewById(R.id.parentLayout)
        suggestionList = findViewById(R.id.suggestionList)
        suggestionList.layoutManager = LinearLayoutManager(this)
        suggestionListAdapter = DepartmentAdapter { department ->
            navigateToPharmacyDetailScreen(department)
        }
        suggestionList.adapter = suggestionListAdapter
        errorResultView  = findViewById(R.id.empty_view)
        errorResultHeaderView = findViewById(R.id.no_result_header)
        errorResultMessageView = findViewById(R.id.no_result_message)
        // The list starts hidden; refreshSuggestions in initDependencies decides what is first
        // shown.
        suggestionList.visibility = View.GONE
        findViewById<View>(R.id.dividerCurrentLocation).visibility = View.VISIBLE
        supportActionBar?.hide()
        val locale = Locale.getDefault()
        if (searchScreenContent != null) {
            searchEditText.hint = AemContentHelper.getValidAemContent(
                searchScreenContent.searchEditLabel.uppercase(locale)
            )
            useCurrentLocation.text =
                AemContentHelper.getValidAemContent(searchScreenContent.useCurrentLocationLabel.uppercase(locale))
            useCurrentLocation.contentDescription =
                AemContentHelper.getValidAemContent(searchScreenContent.useCurrentLocationAccessLabel)
            errorResultHeaderView.text = AemContentHelper.getValidAemContent(searchScreenContent.noResultsHeader)
            errorResultMessageView.text = Html.fromHtml(AemContentHelper.getFormattedContent(searchScreenContent.noResultsMessage))
        } else{
            // Without screen content, each label falls back to the helper's value for null, and
            // the no-results message is not parsed as HTML.
            searchEditText.hint = AemContentHelper.getValidAemContent(null).uppercase(
                locale
            )
            useCurrentLocation.text = AemContentHelper.getValidAemContent(null).uppercase(locale)
            useCurrentLocation.contentDescription = AemContentHelper.getValidAemContent(null)
            errorResultHeaderView.text = AemContentHelper.getValidAemContent(null)
            errorResultMessageView.text = AemContentHelper.getValidAemContent(null)
        }


        backButton.setOnClickListener {
            onBackPressed()
        }

        useCurrentLocation.setOnClickListener {
            recordUseCurrentLocationClick()
            // The presenter decides whether location can be used and answers through
            // displayLocationPermissions, enableLocationServices,
            // displayLocationPermissionSettings or enableCurrentLocationOption.
            presenter.canUseDeviceCurrentLocation()
        }
    }

    private fun initDependencies() {
        locationProvider = FusedLocationTracker.create(this, kaiserDeviceLog)
        dbHandler = LocationCursorProvider.create(applicationContext)
        // The presenter gets this activity as its view together with the location provider and
        // database handler created just above.
        presenter = SearchViewPresenterImpl(this, locationProvider, dbHandler)
        searchManager = LocatorPresenter(this, KaiserLogComponentProvider.getKaiserDeviceLog())
        // Extras must be read before setSearchView and fetchFilteredDepartments, which use
        // searchAddress and departmentParams.
        readIntentExtras();
        setSearchView(searchAddress);
        fetchFilteredDepartments()
    }

    private fun readIntentExtras() {
        // Missing keys fall back to false, null, an empty array or an empty address;
        // departmentList is taken as-is from the serialized extra.
        intent.extras?.let { extras ->
            departmentList = extras.getSerializable("departmentList") as MutableList<Department>
            departmentParams = (extras.getStringArray("departmentType") as? Array<String>) ?: arrayOf()
            searchOnly = extras.getBoolean("searchOnly", false)
            prescriptionOrderFlow = extras.getBoolean("prescriptionOrderFlow", false)
            disclaimerText = extras.getString("disclaimerText")
            pickupPharmacyButtonText = extras.getString("pickup_pharmacy_button_text")
            searchAddress = extras.getString("searchAddress") ?: ""
        }
    }

    private fun setupSearchListeners() {
        searchEditText.setOnEditorActionListener { _, actionId, event ->
            val enterDown = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            handleEditorAction(this, if (enterDown) EditorInfo.IME_ACTION_DONE else actionId)
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit saves the text and starts a search by term; results arrive through
            // hideProgressViewAndShowDepartment or onInvalidSearch.
            override fun afterTextChanged(s: Editable?) {
                searchAddress = searchEditText.text.toString()
                searchManager.fetchDepartmentsBySearchTerm(searchAddress, this@PharmacyLocatorSearchOptionActivity)
            }
        })
        searchEditText.setActionHandler(object : IKPEditTextActionHandler {
            override fun performNormalAction(motionEvent: MotionEvent?) = ""

            override fun performLeftButtonAction() = ""

            // The right button clears the search only when isFlipped returns false. Both branches
            // return an empty string, as do the other two actions.
            override fun performRightButtonAction(): String {
                if (!searchEditText.isFlipped()) {
                    clearSearch()
                }
                return ""
            }
        })
    }

    private fun fetchFilteredDepartments() {
        // Distance filtering needs at least two entries and uses the second. With zero or one
        // entry, only the current suggestions are refreshed. The region is the member's region code
        // (MRN for a member whose profile says NCA), as the pharmacy home opens the list with; null
        // without a known region.
        if (departmentParams.size > 1) {
            val region = KpSessionManager.getInstance().loggedInUserRegion?.kpRegionCode
            searchManager.findAndFilterDepartmentsByDistance(departmentParams[1],
                region,
                searchOnly
            )
        }
        // Runs whether or not the distance filter was started, so the list from the extras is
        // shown at once against the prefilled text.
        refreshSuggestions()
    }

    override fun onQuerySuggestionResult(queryResults: List<FacilitySearchOptions>) = Unit

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only results for request code 102 are handled here. An empty grantResults, as after a
        // cancelled prompt, counts as a denial.
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecking after a grant lets the presenter move on to the next step of the
                // current-location flow.
                presenter.canUseDeviceCurrentLocation()
                recordGeoSearchAllowed()
            } else {
                recordGeoSearchDenied()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The snackbar button opens this app's permission settings; the return arrives in
     * onActivityResult under 2002.
     */
    override fun displayLocationPermissionSettings() {
        val appMessage = getSnackbarTitle(PharmacyLocatorTitleType.SNACKBAR_APP_MESSAGE)
        val locationSettingsIntent = IntentFactory.buildIntentForLocationPermission(
            packageName
        )
        showLocationSnackbar(locationSettingsIntent, 2002, appMessage)
    }

    override fun displayLocationPermissions() {
        recordPermissionAlertView()
        requestLocationPermission()
    }

    /**
     * The snackbar button opens the device's location settings; the return arrives in
     * onActivityResult under 2001.
     */
    override fun enableLocationServices() {
        val deviceMessage = getSnackbarTitle(PharmacyLocatorTitleType.SNACKBAR_DEVICE_MESSAGE)
        val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        showLocationSnackbar(locationSettingsIntent, 2001, deviceMessage)
    }

    /**
     * Returns GEO as the location type and sets a true flag under "searchAddress", writing both
     * onto this activity's own launch intent.
     */
    override fun enableCurrentLocationOption() {
        intent.putExtra("Key_Location", LocationType.GEO)
        intent.putExtra("searchAddress", true)
        finishWithResult(intent, Activity.RESULT_OK)
    }

    /**
     * A valid term shows either the list or the no-results view. An invalid term shows an empty,
     * visible list and hides the no-results view.
     */
    private fun refreshSuggestions() {
        searchAddress = searchEditText.text.toString()
        if (searchManager.isValidSearch(searchAddress))
            updateSuggestionVisibility()
        else
            showSuggestions(emptyList())
    }

    private fun updateSuggestionVisibility() {
        // An empty result shows the no-results view rather than a blank list.
        if (departmentList.isEmpty()) {
            setListsVisibility(View.GONE, View.VISIBLE)
        } else {
            setListsVisibility(View.VISIBLE, View.GONE)
            showSuggestions(departmentList)
        }
    }

    private fun setListsVisibility(suggestionListVisibility: Int, errorResultViewVisibility: Int) {
        suggestionList.visibility = suggestionListVisibility
        errorResultView.visibility = errorResultViewVisibility
    }

    /**
     * The list ends up visible even when empty. Submitting null first empties the adapter so the
     * new slice replaces the old items; for example, a 25-entry list shows its first 10.
     */
    private fun showSuggestions(list: List<Department>) {
        suggestionList.visibility = View.VISIBLE
        suggestionListAdapter.submitList(null)
        val firstTen = list.take(10)
        suggestionListAdapter.submitList(firstTen)
        setListsVisibility(View.VISIBLE, View.GONE)
    }

    override fun onInvalidSearch() {
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        // An invalid term closes the busy screen and leaves an empty list in place of the
        // no-results view.
        showSuggestions(listOf())
        setListsVisibility(View.VISIBLE, View.GONE)
    }

    override fun setSearchView(searchAddress: String?) {
        searchAddress?.let { searchEditText.setText(it) }
    }

    /**
     * The old suggestions are cleared while the busy screen is up, so stale results do not stay
     * visible during a search.
     */
    override fun showProgressView() {
        ProgressDialogHandler.showBusyScreen(this)
        showSuggestions(listOf())
        setListsVisibility(View.VISIBLE, View.GONE)
    }

    override fun hideProgressViewAndShowDepartment(departmentList: MutableList<Department>) {
        // The presenter's stored result is cleared before the list is adopted. The list is then
        // checked against the current text, so it is shown only if that text is still a valid
        // search.
        searchManager.clearDepartmentResult()
        this.departmentList = departmentList
        refreshSuggestions()
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2001 and 2002 come from the settings screens opened by the snackbars, and 2004 comes
        // from either detail screen.
        when (requestCode) {
            2001 -> {
                // The check is rerun only if the user turned location services on while in
                // settings.
                if (!locationProvider.isLocationServicesDisabled()) {
                    presenter.canUseDeviceCurrentLocation()
                }
            }

            2002 -> {
                // Permission may have been granted in app settings, so it is read again here
                // instead of relying on a permission callback.
                if (locationProvider.hasForegroundLocationPermission()) {
                    presenter.canUseDeviceCurrentLocation()
                    recordGeoSearchAllowed()
                } else {
                    recordGeoSearchDenied()
                }
            }
            2004 -> handleDetailResult(data, resultCode)
        }
    }

    private fun finishWithResult(intent: Intent, resultCode: Int) {
        setResult(resultCode, intent)
        finish()
    }

    private fun navigateToPharmacyDetailScreen(department: Department) {
        // The new pharmacy detail destination is used only when the member has the
        // REMEMBER_MY_PHARMACY entitlement and the feature is granted; otherwise the older detail
        // activity is used. Both routes report back under 2004.
        if (entitlementsManager.hasEntitlementForSelf(Entitlement.REMEMBER_MY_PHARMACY) && featureAccessManager.getAccessLevel(Feature.REMEMBER_MY_PHARMACY) == FeatureAccessLevel.GRANTED) {
            // These values are read straight from the launch intent, which carries the same extras
            // that readIntentExtras copied into fields; a missing disclaimer becomes an empty
            // string.
            val prescriptionOrderFlow = intent.getBooleanExtra("prescriptionOrderFlow", false)
            val disclaimerText = intent.getStringExtra("disclaimerText")
            val pickupPharmacyButtonText = intent.getStringExtra("pickup_pharmacy_button_text")
            mNavigator.performNavigation(
                this,
                NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail(
                    department,
                    disclaimerText ?: "",
                    prescriptionOrderFlow,
                    pickupPharmacyButtonText
                ),
                2004
            )
        } else {
            val bundle = buildDetailArguments(department)
            startActivityForResult(
                LocatorIntentFactory.buildIntentForPharmacyDetailActivity(this, bundle),
                2004
            )
        }
    }
    private fun handleDetailResult(data: Intent?, resultCode: Int) {
        // In the prescription order flow, a successful detail result is passed through to the
        // caller with "searchAddress" set to false, and this screen finishes.
        if (resultCode == RESULT_OK && prescriptionOrderFlow) {
            data?.let {
                it.putExtra("searchAddress", false)
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
        // The defaultPharmacy flag is copied onto this activity's own intent whatever the result
        // code, so any later result built from that intent carries it; with no data the extra is
        // null.
        val resultValue: Boolean? = data?.getBooleanExtra("defaultPharmacy", false)
        intent.putExtra(
            "defaultPharmacy",
            resultValue as Serializable?
        )
    }

    /**
     * Cancelling records analytics, marks "error" false and returns RESULT_CANCELED through the
     * launch intent, which keeps any extras written earlier.
     */
    override fun onBackPressed() {
        recordCancelSearch()
        prepareResultIntent(Activity.RESULT_CANCELED)
        finishWithResult(intent, Activity.RESULT_CANCELED)
    }

    /**
     * Forwards the same extras this screen was launched with, plus the chosen department, so the
     * older detail activity gets the same context.
     */
    private fun buildDetailArguments(department: Department): Bundle {
        return Bundle().apply {
            putSerializable("department", department)
            putStringArray("departmentType", departmentParams)
            putString("disclaimerText", disclaimerText)
            putString("pickup_pharmacy_button_text", pickupPharmacyButtonText)
            putBoolean("prescriptionOrderFlow", prescriptionOrderFlow)
            putBoolean("searchOnly", searchOnly)
        }
    }

    /**
     * Always returns true, so Done or Enter is consumed even when the term is invalid and the
     * screen stays open. A valid term returns the typed address to the caller.
     */
    private fun handleEditorAction(activity: PharmacyLocatorSearchOptionActivity, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == KeyEvent.KEYCODE_ENTER
        ) {
            if (activity.searchManager.isValidSearch(activity.searchEditText.text.toString())) {
                activity.prepareResultIntent(Activity.RESULT_OK)
                activity.finishWithResult(activity.intent, Activity.RESULT_OK)
            }
        }
        return true
    }

    /**
     * Clearing the text also fires the TextWatcher, which starts a search for the empty term; the
     * list and the presenter's result are emptied here as well.
     */
    private fun clearSearch() {
        searchEditText.text?.clear()
        departmentList.clear()
        searchManager.clearDepartmentResult()
        showSuggestions(listOf())
    }

    /**
     * The analytics helpers below each send a fixed event or screen name and have no other effect.
     */
    private fun recordGeoSearchAllowed() {
        AnalyticsManager.recordClickEvent("pharmacy:pharmacy locator:allow geo search")
    }

    private fun recordGeoSearchDenied() {
        AnalyticsManager.recordClickEvent("pharmacy:pharmacy locator:do not allow geo search")
    }

    private fun recordUseCurrentLocationClick() {
        AnalyticsManager.recordClickEvent("pharmacy:pharmacy locator:use current location")
    }

    private fun recordPermissionAlertView() {
        AnalyticsManager.recordScreenView("pharmacy locator", "app permission alert")
    }

    private fun recordSnackbarSettingsClick() {
        AnalyticsManager.recordClickEvent("pharmacy:pharmacy locator:snackbar-go to settings")
    }

        private fun recordSnackbarView() {
            AnalyticsManager.recordScreenView("pharmacy locator", "snackbar")
        }


    private fun recordCancelSearch() {
        AnalyticsManager.recordClickEvent("pharmacy:pharmacy locator:cancel search")
    }
    /**
     * Records the snackbar view, then on a button tap records the click and opens the given
     * settings intent under the given request code.
     */
    private fun showLocationSnackbar(locationSettingsIntent: Intent, requestCodeDevice: Int, appMessage: String) {
        recordSnackbarView()
        val buttonTitle = getSnackbarTitle(PharmacyLocatorTitleType.SNACKBAR_BUTTON_TITLE)
        parentLayout.showSnackbar(
            appMessage,
            buttonTitle
        ) {
            recordSnackbarSettingsClick()
            startActivityForResult(locationSettingsIntent, requestCodeDevice)
        }
    }

    /**
     * An OK result with non-empty text returns ADDRESS, the address, the current list and a true
     * search flag, and sets "error" to true when the list is empty. Any other case only sets
     * "error" to false.
     */
    private fun prepareResultIntent(resultCode: Int) {
        searchAddress = searchEditText.text.toString()
        if (resultCode == RESULT_OK && searchAddress.isNotEmpty()) {
            val intent = intent
            intent.putExtra("Key_Location", LocationType.ADDRESS)
            intent.putExtra("Key_Address", searchAddress)
            intent.putExtra("departmentList", departmentList as ArrayList<Department>)
            intent.putExtra("searchAddress", true)
            if (departmentList.isEmpty()) {
                intent.putExtra("error", true)
            }
        } else {
            intent.putExtra("error", false)
        }
    }

    /**
     * With accessibility enabled, the access label is used instead of the display text; either way
     * it passes through the AEM content check.
     */
    private fun getAccessibleContent(accessLabelMessage: String, aemMessage: String): String {
        val contentToUse: String = if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            accessLabelMessage
        } else {
            aemMessage
        }
        return AemContentHelper.getValidAemContent(contentToUse)
    }

    /**
     * With no screen content, or for UNKNOWN, the result is the helper's value for null.
     */
    private fun getSnackbarTitle(titleType: PharmacyLocatorTitleType): String {
        return searchScreenContent?.let { content ->
            when (titleType) {
                PharmacyLocatorTitleType.SNACKBAR_APP_MESSAGE -> getAccessibleContent(
                    content.snackBarAppMessageAccessLabel,
                    content.snackBarAppMessage
                )
                PharmacyLocatorTitleType.SNACKBAR_DEVICE_MESSAGE -> getAccessibleContent(
                    content.snackBarDeviceMessageAccessLabel,
                    content.snackBarDeviceMessage
                )
                PharmacyLocatorTitleType.SNACKBAR_BUTTON_TITLE -> getAccessibleContent(
                    content.snackBarButtonAccessLabel,
                    content.snackBarButton
                )
                PharmacyLocatorTitleType.UNKNOWN -> AemContentHelper.getValidAemContent(null)
            }.exhaustive
        } ?: AemContentHelper.getValidAemContent(null)
    }

    /**
     * An empty field reads out the search access label, and otherwise the typed text, each time
     * node info is built.
     */
    private class SearchEditAccessibilityDelegate(private val text: KPEditText, private val activity: PharmacyLocatorSearchOptionActivity) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text =
                if (text.text.toString().isEmpty()) AemContentHelper.getValidAemContent(
                    activity.searchScreenContent?.searchEditAccessLabel
                ) else {
                    text.text.toString()
                }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy()
    }

    /**
     * Supplies this activity as the lifecycle owner required by LocatorView.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
}
