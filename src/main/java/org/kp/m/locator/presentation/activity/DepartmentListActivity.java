/*
 * Shows a paged list of departments of one type for the member's region, found near the device
 * location or through an address search, with labels from AEM content and prompts to turn on
 * location. onCreate reads the launch extras and builds the presenters, onStart asks the location
 * presenter for a position, and onReceiveLocation loads nearby departments through locatorBusiness
 * into allDepartments and filteredDepartments. showDepartments renders nothing until
 * landingContent has loaded, so onAemContentSuccess renders again any departments already found.
 * The search, filter and detail screens return results under request codes 2003, 1 and 0, and
 * onActivityResult sends each one back through filteredDepartments and showDepartments. The paging
 * state (pageNumber, pageSize, visibleCount) is shared by setupAdapter, populateFirstPage and
 * updateDepartmentList.
 */
package org.kp.m.locator.presentation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.content.AemContentHelper;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.util.ProgressDialogHandler;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.commons.util.FusedLocationTracker;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.configuration.LocaleUtil;
import org.kp.mobile.core.OsVersions;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.Feature;
import org.kp.m.core.access.FeatureAccessLevel;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.view.dialogs.ErrorDialogHelper;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.models.business.StoreOverrideInformation;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.facility.DepartmentType;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.locationsprovider.locator.business.LocatorPresenter;
import org.kp.m.locator.AemContentListener;
import org.kp.m.locator.LocatorIntentFactory;
import org.kp.m.locator.LocatorManager;
import org.kp.m.locator.PharmacyLocatorContentProvider;
import org.kp.m.locator.R;
import org.kp.m.locator.business.PharmacyAemContentFetcher;
import org.kp.m.locator.data.model.LocationType;
import org.kp.m.locator.data.model.SearchType;
import org.kp.m.locator.data.model.StoreDetailsCallback;
import org.kp.m.locator.data.model.aem.LocatorLandingAemContent;
import org.kp.m.locator.data.model.aem.PharmacyLocatorSearchScreenContent;
import org.kp.m.locator.presentation.LocatorDepartmentListView;
import org.kp.m.locator.presentation.adapter.DepartmentListAdapter;
import org.kp.m.locator.presentation.presenter.FacilitiesMapPresenter;
import org.kp.m.locator.presentation.presenter.FacilitiesPresenter;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener;
import org.kp.m.sharedfeatures.dualchoice.view.DualChoiceUiUtilsKt;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Receives callbacks from the AEM content fetcher, the store details source, the location
 * presenter, the message dialog and the dual-choice banner, on top of the list view interface it
 * implements.
 */
public class DepartmentListActivity extends LocatorBaseActivity implements AemContentListener,
        StoreDetailsCallback, FacilitiesMapPresenter, LocatorDepartmentListView,
        MessageDialogFragment.PositiveActionListener, DualChoiceListener {
    /**
     * Holds the last full nearby result and is set only by loadDepartmentsNearCurrentLocation.
     */
    public List<FacilityDetails> allDepartments = new ArrayList<>();
    /**
     * The list currently shown, before paging. A nearby search, an address search or the filter
     * screen replaces it, and buildDetailBundle sends it to the search and detail screens.
     */
    public List<FacilityDetails> filteredDepartments = new ArrayList<>();
    /**
     * Stays null until onAemContentSuccess. While it is null, showDepartments, updateResultsHeader
     * and the search field description do nothing.
     */
    public LocatorLandingAemContent landingContent;
    public PharmacyLocatorSearchScreenContent searchScreenContent;
    public TextView facilitySearchView;
    public ImageView searchIconView;
    public ListView departmentListView;
    public Group countGroup;
    public TextView visibleCountLabel;
    public TextView noResultHeader;
    public TextView noResultMessage;
    public View emptyLayout;
    public Button enableLocationButton;
    public TextView enableLocationDescription;
    public TextView enableLocationTitle;
    public ImageView enableLocationIcon;
    public Bundle extras;
    /**
     * Read from the "departmentType" extra. Index 0 is the title and index 1 is the type name, so
     * the array needs at least two entries.
     */
    public String[] departmentTypes;
    public String regionOfMembership;
    public String departmentTitle;
    public String departmentTypeName;
    public DepartmentListAdapter departmentAdapter;
    public LocatorPresenter locatorBusiness;
    public LocationProvider locationHelper;
    /**
     * visibleCount is the number of rows in the adapter. pageNumber counts loaded pages of 10
     * rows. pageSize is how many rows populateFirstPage refills, and updateDepartmentList raises
     * it to the last end index.
     */
    public int visibleCount = 0;
    public int pageNumber = 1;
    public int pageSize = 10;
    public final int defaultRequestIndex = 0;
    public final int secondaryRequestIndex = 1;
    /**
     * While this is true, requestDeviceLocation does nothing. It is set when a request goes out or
     * an address result arrives, and cleared on a GEO choice and after each received location.
     */
    public boolean isLocationRequested;
    /**
     * The address from the last address search, emptied on a GEO choice. showDepartments compares
     * it with the search field text to decide whether to reuse the adapter.
     */
    public String address;
    /**
     * Read back from the search and detail results, and handed to the caller by
     * finishWithDefaultPharmacy.
     */
    public boolean defaultPharmacy;
    public FacilitiesPresenter presenter;
    public boolean isSameDayPickupOpted;
    public int filterRadius;
    /**
     * The "error" extra from a search result. Together with an empty list it makes
     * updateEmptyState show the no-results views.
     */
    public boolean hasError;
    /**
     * When set, a pick made on the search or detail screen is passed straight back to the caller
     * and this screen closes.
     */
    public boolean prescriptionOrderFlow;
    /**
     * Set once non-empty store override data arrives, and passed to the filter screen.
     */
    public boolean hasStoreDetails = false;
    public boolean searchOnly;
    /**
     * Back press in search mode clears both fields. searchQuery is applied again when store
     * details arrive.
     */
    public boolean isSearchMode;
    public String searchQuery;
    public View dualChoiceView;
    public View locationServicesView;

    @Inject
    public LocalAemContentPreferenceRepo contentProvider;
    @Inject
    public BuildConfiguration configuration;
    @Inject
    public UserSessionManager userSessionUseCase;
    @Inject
    public KaiserDeviceLog deviceLog;
    @Inject
    public AccessLevelProvider featureAccess;
    @Inject
    public EntitlementRepository entitlementRepository;
    @Inject
    public Navigator navigator;
    @Inject
    public AnalyticsManager2 analytics;

    /**
     * Sends the current list, address and flow flag to the search screen. Its result comes back
     * under 2003 to handleSearchResult.
     */
    private void launchPharmacySearch(View view) {
        startActivityForResult(LocatorIntentFactory.buildIntentForPharmacyLocatorSearchActivity(this, buildDetailBundle()),
                2003);
    }

    public final void handleLocationTypeIntent(Intent resultIntent) {
        LocationType locationType = (LocationType) resultIntent.getSerializableExtra("Key_Location");
        // With no location type chosen, the current list is simply shown again.
        if (locationType == null) {
            showDepartments(filteredDepartments);
        } else {
            switch (locationType) {
                case GEO:
                    // Clearing the address and the flag lets requestDeviceLocation go ahead, which
                    // starts a fresh nearby search.
                    clearSearchText();
                    address = "";
                    isLocationRequested = false;
                    requestDeviceLocation();
                    break;
                case ADDRESS:
                    // Setting the flag first makes a later requestDeviceLocation skip, so nearby
                    // results do not replace the address results.
                    isLocationRequested = true;
                    applyAddressFromIntent(resultIntent);
                    if (getCurrentFocus() != null) {
                        ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
                    }
                    break;
            }
        }
    }

    /**
     * These tracking methods record fixed event names through the shared AnalyticsManager
     * instance, while the dual-choice events go through the injected analytics.
     */
    public final void trackGeoSearchAllowed() {
        AnalyticsManager.INSTANCE.recordClickEvent("pharmacy:pharmacy locator:allow geo search");
    }

    public final void trackGeoSearchDenied() {
        AnalyticsManager.INSTANCE.recordClickEvent("pharmacy:pharmacy locator:do not allow geo search");
    }

    public final void trackEnableLocationServices() {
        AnalyticsManager.INSTANCE.recordClickEvent("pharmacy:pharmacy locator:enable location services");
    }

    public final void trackMoreClick() {
        AnalyticsManager.INSTANCE.recordClickEvent("pharmacy:pharmacy locator:more");
    }

    public final void trackPermissionAlertView() {
        AnalyticsManager.INSTANCE.recordScreenView("pharmacy locator", "app permission alert");
    }

    /**
     * With location services off, this opens the system location settings. With services on but no
     * foreground permission, it asks in the app when the rationale check allows it, and otherwise
     * opens the app's permission settings. Both settings screens return under 101. With services
     * on and permission held, it does nothing.
     */
    public final void requestLocationAccess() {
        if (locationHelper.isLocationServicesDisabled()) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    101);
        } else if (!locationHelper.hasForegroundLocationPermission()) {
            if (locationHelper.shouldShowLocationPermissions()) {
                trackPermissionAlertView();
                requestLocationPermission();
            } else {
                startActivityForResult(IntentFactory.buildIntentForLocationPermission(getPackageName()),
                        101);
            }
        }
    }

    /**
     * Returns to the first page of 10 with no rows counted. setupAdapter calls it before building
     * a new adapter.
     */
    public final void resetPaging() {
        pageNumber = 1;
        visibleCount = 0;
        pageSize = 10;
    }

    /**
     * Works only once content has loaded. The delegate blanks the hint text on Oreo and later and
     * adds a click action. The description is the field text followed by the AEM access label, so
     * it is rebuilt after each change of address text. The back button description is set in every
     * case.
     */
    public final void updateSearchFieldAccessibility() {
        if (landingContent != null) {
            facilitySearchView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
                        info.setHintText("");
                    }
                    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ""));
                }
            });
            facilitySearchView.setContentDescription(facilitySearchView.getText().toString().concat(landingContent.getSearchEditAccessLabel()));
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setHomeActionContentDescription(org.kp.m.commons.R.string.back);
    }

    /**
     * Finishes with RESULT_CANCELED but puts defaultPharmacy on the launch intent, so the caller
     * can still read the flag.
     */
    public final void finishWithDefaultPharmacy() {
        Intent intent = getIntent();
        intent.putExtra("defaultPharmacy", defaultPharmacy);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public final void trackScreenView() {
        AnalyticsManager.INSTANCE.recordScreenView("pharmacy", "pharmacy locator");
    }

    public final void showDepartments(List<FacilityDetails> filteredList) {
        //If the content is missing/failed to load we cannot show the list.
        if (landingContent == null) {
            return;
        }

        // The list passed in goes through locatorBusiness.getUpdatedListWithDefaultPharmacy, and
        // that result is what gets counted and shown.
        List<FacilityDetails> updatedList = locatorBusiness.getUpdatedListWithDefaultPharmacy(this, filteredList);
        setResultsVisibility(View.GONE);
        // An empty result hides the count and shows the no-results views. The list view's own
        // visibility is left as it was.
        if (updatedList.isEmpty()) {
            countGroup.setVisibility(View.GONE);
            setResultsVisibility(View.VISIBLE);
        } else {
            departmentListView.setVisibility(View.VISIBLE);
            setResultsVisibility(View.GONE);
            countGroup.setVisibility(View.VISIBLE);

            // This compares against the current filteredDepartments and search text.
            // applyAddressFromIntent and the filter result assign filteredDepartments only
            // afterwards, so they compare against the previous list. For example, with 25 stored
            // and 12 passed in and no address match, setupAdapter restarts at 10 rows.
            boolean isFullRefresh = updatedList.size() == filteredDepartments.size() || (!StringUtil2.isKpNull(address) && address.equals(facilitySearchView.getText().toString()));
            // Reusing the adapter keeps the paging: populateFirstPage refills up to pageSize rows
            // and visibleCount is left unchanged.
            if (departmentAdapter != null && isFullRefresh) {
                populateFirstPage(updatedList);
            } else {
                setupAdapter(updatedList);
            }
            // Fills the header with the shown and total counts, for example 10 and 25.
            updateResultsHeader(Arrays.asList(Integer.toString(visibleCount), Integer.toString(updatedList.size())));
        }
    }

    public final void handleSearchResult(Intent resultIntent, int resultCode) {
        boolean isAddressSearch = resultIntent.getBooleanExtra("searchAddress",
                false);
        defaultPharmacy = resultIntent.getBooleanExtra("defaultPharmacy",
                false);

        // In the prescription order flow, a successful pick that is not an address search goes
        // back to the caller unchanged.
        if (prescriptionOrderFlow && !isAddressSearch && resultCode == RESULT_OK) {
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (defaultPharmacy || resultCode == RESULT_OK) {
            hasError = resultIntent.getBooleanExtra("error", false);
            handleLocationTypeIntent(resultIntent);
        }
    }

    public final void handleDepartmentDetailResult(Intent data, int resultCode) {
        // data can be null here, and then defaultPharmacy keeps its previous value.
        if (data != null) {
            defaultPharmacy = data.getBooleanExtra("defaultPharmacy", false);
        }
        if (prescriptionOrderFlow && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Renders filteredDepartments again, which passes it once more through
            // getUpdatedListWithDefaultPharmacy.
            showDepartments(filteredDepartments);
        }
    }

    /**
     * The values fill the AEM header template in list order, shown count first and then total.
     */
    public final void updateResultsHeader(List<String> headerValueList) {
        if (landingContent != null)
            visibleCountLabel.setText(AemContentHelper.getAemFormatData(landingContent.getSearchResultsHeader(), headerValueList));
    }

    /**
     * Shows or hides the three no-results views together.
     */
    public final void setResultsVisibility(int viewVisibility) {
        emptyLayout.setVisibility(viewVisibility);
        noResultHeader.setVisibility(viewVisibility);
        noResultMessage.setVisibility(viewVisibility);
    }

    public final void fetchAemContent() {
        // The busy screen shown here is hidden by onAemContentSuccess, by either error callback or
        // by onNoContentFound. The fetcher reports to this activity as its AemContentListener.
        ProgressDialogHandler.showBusyScreen(this);
        new PharmacyAemContentFetcher(this, KpSessionManager.getInstance(),
                buildConfiguration, deviceLog).fetchAemContentFromApi();
    }

    public final void bindSearchViews() {
        facilitySearchView = findViewById(R.id.facility_search);
        searchIconView = findViewById(R.id.search_icon);
        facilitySearchView.setOnClickListener(v -> launchPharmacySearch(v));
    }

    public final void applyAddressFromIntent(Intent resultIntent) {
        // The list is shown before it is stored, so showDepartments still sees the old
        // filteredDepartments. A missing list leaves the shown rows in place while the address
        // text still changes.
        List<FacilityDetails> filteredList = (ArrayList<FacilityDetails>)
                resultIntent.getSerializableExtra("departmentList");
        address = resultIntent.getStringExtra("Key_Address");
        if (filteredList != null) {
            showDepartments(filteredList);
            filteredDepartments = filteredList;
        }
        // A blank address leaves the field empty so the AEM hint shows.
        facilitySearchView.setText(!TextUtils2.isKpBlank(address) ? address : "");
        updateSearchFieldAccessibility();
    }

    /**
     * Example: with pageSize 20, a list of 15 gives 15 rows and a list of 25 gives 20 rows. The
     * adapter is cleared first so rows are not duplicated.
     */
    public final void populateFirstPage(List<FacilityDetails> updatedList) {
        int endIndex = pageSize <= updatedList.size() ? pageSize : updatedList.size();
        updatedList = updatedList.subList(0, endIndex);
        departmentAdapter.clear();
        departmentAdapter.addAll(updatedList);
    }

    @Override
    public void onAnimationStateChanged(final boolean isVisible) {
        // Records whether the dual-choice banner opened or closed.
        if (isVisible) {
            analytics.recordClickEvent("Pharmacy:Location Locator:Dual Choice:open");
        } else {
            analytics.recordClickEvent("Pharmacy:Location Locator:Dual Choice:close");
        }
    }

    @Override
    public void onTargetOpened() {
        analytics.recordClickEvent("Pharmacy:Location Locator:Dual Choice:link");
    }

    /**
     * Runs on each resume, so returning from the settings screens updates the location panel.
     */
    public final void updateEmptyState() {
        // An error with nothing to show displays the no-results views instead of the list or the
        // location panel.
        if (hasError && filteredDepartments.isEmpty()) {
            setResultsVisibility(View.VISIBLE);
            departmentListView.setVisibility(View.GONE);
            locationServicesView.setVisibility(View.GONE);
        } else {
            // Location counts as unavailable when services are off or the foreground permission is
            // missing. The panel shows only when location is unavailable and there are no
            // departments.
            boolean locationServicesDisabled = locationHelper.isLocationServicesDisabled() || !locationHelper.hasForegroundLocationPermission();
            if (!locationServicesDisabled || !filteredDepartments.isEmpty()) {
                locationServicesView.setVisibility(View.GONE);
                departmentListView.setVisibility(View.VISIBLE);
            } else {
                departmentListView.setVisibility(View.GONE);
                setResultsVisibility(View.GONE);
                locationServicesView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dismissLoadingBox() {
        ProgressDialogHandler.hideBusyScreen(deviceLog);
    }

    @Override
    public void displayCurrentLocation(final @NonNull SearchType searchType) {
        loadDepartmentsNearCurrentLocation();
    }

    /**
     * These interface callbacks need no work here and are left empty.
     */
    @Override
    public void fetchFacilityDataOnViewReady() {
    }

    @Override
    public void loadDepartmentDetail(int position) {
        // The row is read from the list's adapter, so the position must be within the rows loaded
        // so far.
        FacilityDetails departmentDetail = (FacilityDetails) departmentListView.getAdapter().getItem(position);
        if (getCurrentFocus() != null) {
            ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
        }
        // The newer detail destination needs both the self entitlement and granted feature access.
        boolean isEntitledToDefaultPharmacyFeature = entitlementRepository.hasEntitlementForSelf(Entitlement.REMEMBER_MY_PHARMACY)
                && featureAccess.getAccessLevel(Feature.REMEMBER_MY_PHARMACY) == FeatureAccessLevel.GRANTED;
        if (isEntitledToDefaultPharmacyFeature) {
            // The disclaimer and button texts come from the launch extras.
            NavigationDestination.InsuranceDestination insuranceDestination = new NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail(departmentDetail, extras.getString("disclaimerText"), prescriptionOrderFlow, extras.getString("pickup_pharmacy_button_text"));
            navigator.performNavigation(this, insuranceDestination, 0);
        } else {
            // The older path stores the row in the shared extras and opens the detail screen with
            // code 0, whose result goes to handleDepartmentDetailResult.
            extras.putSerializable("department", departmentDetail);
            startActivityForResult(
                    LocatorIntentFactory.buildIntentForPharmacyDetailActivity(this, buildDetailBundle()),
                    0);
        }
    }

    public final void configureToolbar() {

        // Clears the toolbar background so the purple background set on appBarLayout shows
        // through.
        getToolbar().setBackground(ContextCompat.getDrawable(this, android.R.color.transparent));

        View inflate = LayoutInflater.from(this).inflate(R.layout.search_action_bar_old, null);

        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = getToolbar().getContentInsetStart();
        // The inflated search bar gets side and bottom margins equal to the toolbar's start inset.
        // For example, an inset of 16 gives margins of 16, 0, 16 and 16.
        layoutParams.setMargins(padding, 0, padding, padding);

        appBarLayout.addView(inflate, layoutParams);


        appBarLayout.setBackground(ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.ic_header_purple));

    }

    public final void clearSearchText() {
        facilitySearchView.setText("");
    }

    public final void setupAdapter(List<FacilityDetails> groupedDepartmentsList) {
        // Paging resets first so the new adapter starts at page one.
        resetPaging();
        // Example: a list of 25 shows its first 10 rows, while the adapter is told the total of
        // 25.
        List<FacilityDetails> visibleList = groupedDepartmentsList.subList(0, computeVisibleCount(groupedDepartmentsList));
        departmentAdapter = new DepartmentListAdapter(this, this, R.layout.department_list_row, visibleList, groupedDepartmentsList.size(), deviceLog);
        departmentListView.setAdapter(departmentAdapter);
        visibleCount = visibleList.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            handleDepartmentDetailResult(data, resultCode);
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                isSameDayPickupOpted = data.getBooleanExtra("is_same_day_pickup_opted", false);
                filterRadius = data.getIntExtra("filter_radius", 0);
                List<FacilityDetails> locatorList = locatorBusiness.filterDepartmentByDistance(filterRadius);
                List<FacilityDetails> filteredList = new ArrayList<>(isSameDayPickupOpted ? locatorBusiness.filterDepartmentBySameDayPickUp(isSameDayPickupOpted, locatorList) : locatorList);
                showDepartments(filteredList);
                filteredDepartments = filteredList;
            }
        } else if (locationHelper.shouldShowLocationPermissions() && requestCode == 101) {
            trackPermissionAlertView();
            requestLocationPermission();
        } else if (requestCode == 2003 && data != null) {
            handleSearchResult(data, resultCode);
        }
    }

    @Override
    public void onAemContentHttpError(@Nullable HttpError httpError) {
        // Content failures hide the search field, icon and location panel, then show an error
        // dialog.
        hideSearchViews();
        displayErrorDialog(httpError, false);
        ProgressDialogHandler.hideBusyScreen(deviceLog);
    }

    @Override
    public void onAemContentKpError(@Nullable KpError kpError) {
        hideSearchViews();
        displayErrorDialog(kpError, false);
        ProgressDialogHandler.hideBusyScreen(deviceLog);
    }

    @Override
    public void onAemContentSuccess() {
        // Both parts are read from a fresh content provider, and both must be present to fill the
        // labels.
        landingContent = new PharmacyLocatorContentProvider().getLandingContent();
        searchScreenContent = new PharmacyLocatorContentProvider().getSearchScreenContent();
        if (landingContent != null && searchScreenContent != null) {
            // The hint is uppercased in the default locale.
            facilitySearchView.setHint(AemContentHelper.getValidAemContent(landingContent.getSearchEditLabel().toUpperCase(Locale.getDefault())));
            enableLocationButton.setText(AemContentHelper.getValidAemContent(landingContent.getEnableLocationServicesButton()));
            enableLocationButton.setContentDescription(AemContentHelper.getValidAemContent(landingContent.getEnableLocationServicesButtonAccessLabel()));
            enableLocationDescription.setText(AemContentHelper.getValidAemContent(landingContent.getEnableLocationServicesMessage()));
            enableLocationTitle.setText(AemContentHelper.getValidAemContent(landingContent.getEnableLocationServicesHeader()));
            enableLocationIcon.setContentDescription(AemContentHelper.getValidAemContent(landingContent.getLocationIconAccessLabel()));
            noResultHeader.setText(AemContentHelper.getValidAemContent(searchScreenContent.getNoResultsHeader()));
            // The no-results message is rendered as HTML.
            noResultMessage.setText((Html.fromHtml(AemContentHelper.getFormattedContent(searchScreenContent.getNoResultsMessage()))));
            // Departments found near a location that came before the content were not shown
            // (showDepartments waits for the content): they are shown now.
            if (!filteredDepartments.isEmpty()) {
                showDepartments(filteredDepartments);
            }
        } else {
            // Missing content is reported with the generic error dialog, using a null HttpError.
            hideSearchViews();
            displayErrorDialog((HttpError) null, false);
        }
        ProgressDialogHandler.hideBusyScreen(deviceLog);
        updateSearchFieldAccessibility();
    }

    @Override
    public void onBackPressed() {
        // In search mode, back leaves search mode and clears the query instead of closing the
        // screen.
        if (isSearchMode) {
            isSearchMode = false;
            searchQuery = "";
            restoreActionBarState();
        } else {
            finishWithDefaultPharmacy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        tintEnabled = false;
        super.onCreate(savedInstanceState);
        // Injection must come before any use of the injected fields, such as deviceLog below.
        getLocatorComponent().inject(this);
        setTheme(org.kp.m.commons.R.style.PharmacySubTheme);
        setContentView(R.layout.department_list_activity);
        restoreActionBarState();
        departmentListView = findViewById(R.id.department_list);
        countGroup = findViewById(R.id.count_layout);
        countGroup.setVisibility(View.GONE);
        visibleCountLabel = findViewById(R.id.visible_pharmacy_count_label);
        noResultHeader = findViewById(R.id.no_result_header);
        noResultMessage = findViewById(R.id.no_result_message);
        emptyLayout = findViewById(R.id.empty_layout);
        bindLocationServicesViews();
        // The launch intent must carry extras: regionOfMembership, departmentType and searchOnly
        // are read from them directly.
        extras = getIntent().getExtras();
        regionOfMembership = extras.getString("regionOfMembership");
        departmentTypes = extras.getStringArray("departmentType");
        departmentTitle = departmentTypes[0];
        departmentTypeName = departmentTypes[1];
        searchOnly = extras.getBoolean("searchOnly");
        isSearchMode = false;
        searchQuery = "";
        // Only the presence of the extra counts, not its value.
        if (getIntent().hasExtra("prescriptionOrderFlow")) {
            prescriptionOrderFlow = true;
        } else {
            prescriptionOrderFlow = false;
        }
        trackScreenView();
        // Two different presenters: locatorBusiness holds and filters department data, while
        // presenter requests and tracks device locations through locationHelper.
        locatorBusiness = new LocatorPresenter(this, KaiserLogComponentProvider.getKaiserDeviceLog());
        locationHelper = FusedLocationTracker.create(this, deviceLog);
        presenter = new org.kp.m.locator.presentation.presenter.LocatorPresenter(this, locationHelper, AnalyticsManager.INSTANCE, KaiserLogComponentProvider.getKaiserDeviceLog());
        // The search and location panel views are bound before fetchAemContent because
        // onAemContentSuccess writes labels into them.
        configureToolbar();
        bindSearchViews();
        updateSearchFieldAccessibility();
        fetchAemContent();
        setupDualChoice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // presenter is released here, so no callback that uses it may run after destroy.
        presenter = null;
    }

    @Override
    public void onDisabledLocationPermission() {
        presenter.stopTrackingLocationUpdates();
    }

    @Override
    public void onDisabledLocationServices() {
        presenter.stopTrackingLocationUpdates();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed so search mode is handled the same way as the
        // toolbar's home button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationNotAvailable() {
        dismissLoadingBox();
        presenter.stopTrackingLocationUpdates();
        new ErrorDialogHelper(this)
                .showErrorDialog(getString(R.string.locator_search_error),
                        getString(R.string.locator_current_location_failed_body));
    }

    @Override
    public void onMapReady() {
    }

    @Override
    public void onNoContentFound() {
        hideSearchViews();
        ProgressDialogHandler.hideBusyScreen(deviceLog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.filter) {
            // The filter screen opens with the current settings and returns under code 1.
            startActivityForResult(LocatorIntentFactory.buildIntentForDepartmentFilter(getApplicationContext(), hasStoreDetails, isSameDayPickupOpted, filterRadius), 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveAction() {
        finish();
    }

    @Override
    public void onReceiveLocation(@Nullable Location location, @NonNull SearchType searchType) {
        // A null location shows the no-results views. In both cases the flag clears and tracking
        // stops, so each request yields a single reading.
        if (location != null) {
            locatorBusiness.setCurrentLocation(location);
            loadDepartmentsNearCurrentLocation();
        } else {
            setResultsVisibility(View.VISIBLE);
        }
        isLocationRequested = false;
        presenter.stopTrackingLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 102 starts a location request. Any other code or a refusal records
        // the denied event.
        if (requestCode == 102
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestDeviceLocation();
            trackGeoSearchAllowed();
        } else {
            trackGeoSearchDenied();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(getScreenTitle());
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,
                org.kp.m.commons.R.drawable.ic_header_purple));
        updateEmptyState();
    }

    /**
     * Each start tries a location request, which requestDeviceLocation skips while one is pending
     * or an address result is in place.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestDeviceLocation();
    }

    @Override
    public void onStoreDetailsDataFailure(KpError kpError) {
        deviceLog.i("Locator:DepartmentListActivity", kpError.toString());
    }

    @Override
    public void onStoreDetailsDataFailure(HttpError httpError) {
        deviceLog.i("Locator:DepartmentListActivity", httpError.toString());
    }

    @Override
    public void onStoreDetailsDataFailure(String error) {
        deviceLog.i("Locator:DepartmentListActivity", error);
    }

    @Override
    public void onStoreDetailsDataSuccess(List<StoreOverrideInformation> storeOverrideInformation) {
        // Any non-empty override data enables store details on the filter screen. The current
        // query is applied again and the adapter refreshed, so departmentAdapter must already
        // exist.
        locatorBusiness.updateDepartmentStoreDetails(storeOverrideInformation);
        if (storeOverrideInformation != null && !storeOverrideInformation.isEmpty()) {
            hasStoreDetails = true;
        }
        if (searchQuery != null) {
            filterDepartmentsByQuery(searchQuery);
        }
        departmentAdapter.notifyDataSetChanged();
    }

    public final void loadDepartmentsNearCurrentLocation() {
        // Both lists point to the same result, so later filters start from the full nearby list.
        List<FacilityDetails> departmentList =
                locatorBusiness.findAndFilterDepartmentsByDistance(departmentTypeName, regionOfMembership, searchOnly);
        allDepartments = departmentList;
        filteredDepartments = departmentList;
        showDepartments(departmentList);
    }

    public final void requestDeviceLocation() {
        // Requests a location only when locationHelper reports location usable and no request or
        // address result is pending.
        if (locationHelper.canUseLocation() && !isLocationRequested) {
            presenter.getDeviceLocation(SearchType.DEFAULT);
            isLocationRequested = true;
        }
    }

    public final void filterDepartmentsByQuery(String query) {
        // locatorBusiness filters by the query, and the result is shown without replacing
        // filteredDepartments.
        showDepartments(locatorBusiness.filterDepartments(query));
    }

    @Override
    public void restoreActionBarState() {
        super.restoreActionBarState();
        // The action bar states can be rebuilt only after the menu exists.
        if (actionMenu != null) {
            createActionBarStates(actionMenu, getActionBarState());
            invalidateOptionsMenu();
        }
    }

    @Override
    public void showListView() {
    }

    @Override
    public void showLoadingBox() {
        ProgressDialogHandler.showBusyScreen(this);
    }

    @Override
    public void showMapView() {
    }

    public final int computeVisibleCount(List<FacilityDetails> groupedDepartmentsList) {
        // Returns the rows up to the current page. For example, on page 1 a list of 25 gives 10,
        // and a list of 7 gives 7.
        return groupedDepartmentsList.size() > (pageNumber * 10) ? (pageNumber * 10)
                : groupedDepartmentsList.size();
    }

    public final int computeNextEndIndex(List<FacilityDetails> groupedDepartmentsList, int next) {
        // Returns pageNumber times 10 when that is still below the list size, else the fallback.
        // For example, with 25 rows, page 3 with fallback 25 gives 25.
        next = (pageNumber * 10) < groupedDepartmentsList.size() ? (pageNumber * 10)
                : next;
        return next;
    }

    @Override
    public void updateDepartmentList() {
        // Loads the next page of up to 10 rows from filteredDepartments, after the same
        // default-pharmacy update showDepartments uses.
        trackMoreClick();
        final List<FacilityDetails> groupedDepartmentsList = locatorBusiness.getUpdatedListWithDefaultPharmacy(this, filteredDepartments);
        countGroup.setVisibility(View.VISIBLE);

        // Trace with 25 rows: on page 1, start is 10; page becomes 2 and end is 20, so rows 10 to
        // 19 are added. The next call gives start 20 and end 25.
        final int startIndex = computeNextEndIndex(groupedDepartmentsList, groupedDepartmentsList.size() - 1);
        pageNumber++;
        final int endIndex = computeNextEndIndex(groupedDepartmentsList, groupedDepartmentsList.size());
        // pageSize follows the end index so a later populateFirstPage refills every loaded row.
        pageSize = endIndex;
        List<FacilityDetails> updatedList = groupedDepartmentsList.subList(startIndex, endIndex);
        departmentAdapter.addAll(updatedList);
        visibleCount += endIndex - startIndex;
        // On a click, move the list to the first newly loaded row for accessibility services
        departmentListView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                // On a child click, when the new page begins at a multiple of 10, the list scrolls
                // to that row and the click event is not sent on.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED && (startIndex % 10 == 0)
                ) {
                    departmentListView.smoothScrollToPosition(startIndex);
                    departmentListView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
                    return false;
                }
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
        updateResultsHeader(Arrays.asList(Integer.toString(visibleCount), Integer.toString(groupedDepartmentsList.size())));
    }

    public final Bundle buildDetailBundle() {
        // Writes into the launch extras bundle itself, so these values overwrite earlier ones and
        // travel with every later detail or search launch. The cast needs filteredDepartments to
        // be an ArrayList.
        extras.putSerializable("departmentList", (ArrayList<FacilityDetails>) filteredDepartments);
        extras.putString("searchAddress", address);
        extras.putBoolean("prescriptionOrderFlow", prescriptionOrderFlow);
        return extras;
    }

    public final void hideSearchViews() {
        facilitySearchView.setVisibility(View.GONE);
        searchIconView.setVisibility(View.GONE);
        locationServicesView.setVisibility(View.GONE);
    }

    public final String getScreenTitle() {
        // English, the default language or a non-pharmacy type gives the title followed by the
        // locator string. Otherwise the pharmacy_locator_spanish_title string comes first,
        // followed by the title.
        return LocaleUtil.isAppLanguageEnglishOrDefault()
                || !departmentTypeName.equalsIgnoreCase(DepartmentType.Pharmacies.toString())
                ? departmentTitle + " " + getString(R.string.locator)
                : getString(R.string.pharmacy_locator_spanish_title) + " " + departmentTitle;
    }

    public final void setupDualChoice() {
        AppSettingsStore appSettingsStore = SettingsManagerImpl.getInstance(getApplicationContext(), deviceLog);
        // Runs only when the dual-choice feature is on.
        if (LocatorManager.getInstance().isDualChoiceFeatureEnabled()) {
            boolean dualChoiceBeenShown = appSettingsStore.hasPharmacyLocatorDualChoiceBeenShown();
            // After inversion, the flag is true when the banner has not been shown before. In that
            // case the stored setting is set so later launches pass false.
            dualChoiceBeenShown = !dualChoiceBeenShown;
            dualChoiceView = DualChoiceUiUtilsKt.initDualChoiceView(findViewById(R.id.layout_dualchoice),
                    contentProvider.getContentFromSharedPreferences().getDualChoiceContent().getPharmacyLocator(),
                    dualChoiceBeenShown, this, configuration, userSessionUseCase);
            findViewById(R.id.dualchoice_divider).setVisibility(View.VISIBLE);
            if (dualChoiceBeenShown) {
                appSettingsStore.setHasPharmacyLocatorDualChoiceBeenShown(true);
            }
        }
    }

    public final void bindLocationServicesViews() {
        locationServicesView = findViewById(R.id.location_services_view);
        // The panel's views are looked up inside locationServicesView. Its button records the
        // event and then runs requestLocationAccess.
        enableLocationButton = locationServicesView.findViewById(R.id.enable_location_button);
        enableLocationDescription = locationServicesView.findViewById(R.id.enable_location_description);
        enableLocationTitle = locationServicesView.findViewById(R.id.enable_location_services_title);
        enableLocationIcon = locationServicesView.findViewById(R.id.enable_location_icon);
        enableLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEnableLocationServices();
                requestLocationAccess();
            }
        });
    }
}
