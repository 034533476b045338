/*
 * Builds and shows a list of care facilities near a chosen point, on a map or a list fragment. A
 * point comes from the device location, a typed address or the search screen's result; it sets
 * userLocation, regionCode and searchRadius and restarts LOADER_FACILITY. onLoadFinished then runs
 * a chain of content-provider queries, and each stage narrows the facilities field and fills the
 * shared filterState cache. The last stage, or any stage that is left with no facilities, calls
 * updateFacilityList, which pushes the result to locatorView and destroys every loader. Filter
 * dialog callbacks and view-model events (observeViewModels) write into the same filterState and
 * restart the chain. onCreate must create filterState, the presenter and both view models before
 * any of these callbacks can run.
 */
package org.kp.m.locator.presentation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.commons.model.Department2;
import org.kp.m.commons.model.DepartmentCache;
import org.kp.m.commons.model.DepartmentHours;
import org.kp.m.commons.model.Facility2;
import org.kp.m.commons.model.Region2;
import org.kp.m.commons.provider.DepartmentContract;
import org.kp.m.commons.provider.locations.DailyHoursContract;
import org.kp.m.commons.provider.locations.DepartmentCategoryContract;
import org.kp.m.commons.provider.locations.LocationProviderContract;
import org.kp.m.commons.provider.locations.FacilityProviderContract;
import org.kp.m.commons.provider.locations.RegionProviderContract;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.FusedLocationTracker;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.mobile.core.OsVersions;
import org.kp.mobile.core.SingleEvent;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.dialogs.ErrorDialogHelper;
import org.kp.m.domain.TextUtils2;
import org.kp.m.locationsprovider.locator.business.LocationsHelper;
import org.kp.m.locator.FacilitiesDisplayType;
import org.kp.m.locator.LocatorIntentFactory;
import org.kp.m.locator.LocatorManager;
import org.kp.m.locator.R;
import org.kp.m.locator.business.DeptHoursUtils;
import org.kp.m.locator.data.model.FacilityData;
import org.kp.m.locator.data.model.LocationType;
import org.kp.m.locator.data.model.QuickLinkSearchType;
import org.kp.m.locator.data.model.SearchItem;
import org.kp.m.locator.data.model.SearchType;
import org.kp.m.locator.databinding.LocatorActivityBinding;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchAction;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.presentation.LocatorView;
import org.kp.m.locator.presentation.LocatorViewContract;
import org.kp.m.locator.presentation.fragment.FacilityListFragment;
import org.kp.m.locator.presentation.fragment.LocatorFavoritesFragment;
import org.kp.m.locator.presentation.fragment.LocatorFilterDialogFragment;
import org.kp.m.locator.presentation.fragment.LocatorMapFragment;
import org.kp.m.locator.presentation.presenter.FacilitiesMapPresenter;
import org.kp.m.locator.presentation.presenter.FacilitiesPresenter;
import org.kp.m.locator.presentation.presenter.LocatorPresenter;
import org.kp.m.locator.usecase.LocatorFacilityFilterKt;
import org.kp.m.locator.usecase.LocatorHoursUtils;
import org.kp.m.locator.usecase.model.FilterFacilityData;
import org.kp.m.locator.utils.ColoradoFilterHolder;
import org.kp.m.locator.utils.CursorUtils;
import org.kp.m.locator.utils.FacilityLocatorPrefs;
import org.kp.m.locator.utils.LocationServicesVisitStore;
import org.kp.m.locator.view.LocatorViewUtilsKt;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;
import org.kp.m.locator.viewmodel.LocatorViewEvent;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener;
import org.kp.m.sharedfeatures.dualchoice.view.DualChoiceUiUtilsKt;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * LocatorActivity controls the Locator view
 */
public class LocatorActivity extends LocatorBaseActivity implements ProgressDialogFragment.CancelListener,
        LoaderManager.LoaderCallbacks<Cursor>,
        FacilitiesMapPresenter,
        DualChoiceListener,
        LocatorViewContract,
        ViewBindingInflater {

    /**
     * Loader ids. Each id picks one query in onCreateLoader and one branch in onLoadFinished.
     * Categories (0) and regions (3) are started once with initLoader in onCreate. The other ids
     * are started with restartLoader, either by a search or by the stage before them in the chain.
     */
    private static final int LOADER_FACILITY = 1;
    private static final int LOADER_DEPARTMENT_CATEGORY = 0;
    private static final int LOADER_DEPARTMENTS = 2;
    private static final int LOADER_REGIONS = 3;
    private static final int LOADER_EXCEPTION_HRS = 4;
    private static final int LOADER_FACILITY_HRS = 5;
    private static final int LOADER_DEPT_EXCEPT_HRS = 6;
    private static final int LOADER_DEPT_HRS = 7;
    /**
     * Request codes that onActivityResult uses to route results from the search screen (2003), the
     * system location settings (2001) and the medical emergency screen (2005).
     */
    private static final int REQUEST_CODE_AC_FILTERS = 2003;
    private static final int REQUEST_CODE_DIAGNOSE_SETTINGS = 2001;
    private static final int REQUEST_CODE_MEDICAL_EMERGENCY = 2005;
    /**
     * onRequestPermissionsResult only acts on a permission result that carries this code.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 102;
    /**
     * Fragment-manager tag under which the single loading dialog is shown.
     */
    private static final String LOADING_FRAGMENT_TAG = "LOCATOR_LOADING_FRAGMENT_TAG";
    /**
     * Tags under which the list and map fragments are added, so showListView and showMapView can
     * find an existing instance and reuse it.
     */
    private static final String LOCATOR_LIST = "Locator_List";
    private static final String LOCATOR_MAP = "Locator_Map";
    /**
     * Bundle key for the current display type. onSaveInstanceState writes it and onCreate reads it
     * back.
     */
    private static final String FACILITY_DISPLAY_TYPE = "Facility_Display_Type";
    /**
     * Used both as the id of the custom accessibility action added to the search field and as the
     * menu item id checked in onOptionsItemSelected.
     */
    private static final int LOCATOR_ACCESSIBILITY_SEARCH = 16;
    /**
     * Intent extra behind shouldFetchLocation (it defaults to true when absent). setFetchLocation
     * rewrites it on this activity's own intent.
     */
    public static final String ARGS_KEY = "Key_Fetch_Location";
    /**
     * Intent extra holding department names that are applied as selected filters the first time
     * the facility loader finishes.
     */
    private static final String FIND_CARE_ARG_KEY = "FIND_CARE";

    /**
     * The injected fields are filled by getLocatorComponent().inject(this) at the very start of
     * onCreate, before super.onCreate, so they are set before anything else in onCreate reads
     * them.
     */
    @Inject
    public UserSessionManager userSessionUseCase;

    @Inject
    public ViewModelFactory2 viewModelFactory;
    @Inject
    public AppFlow appFlowRecorder;
    @Inject
    public KaiserDeviceLog deviceLog;
    @Inject
    public LocalAemContentPreferenceRepo aemContent;
    @Inject
    public BuildConfiguration appConfig;

    /**
     * Created in onCreate and set to null in onDestroy. Listeners and loader callbacks call it
     * without a null check, so they rely on running inside that window.
     */
    public FacilitiesPresenter locatorPresenter;
    public TextView viewToggleButton;
    public TextView facilitySearchView;
    public ProgressDialogFragment loadingDialog;

    /**
     * currentFragment and locatorView always point at the same fragment object, because
     * showFragment assigns both together. fetchLocationOnStart treats a null currentFragment as
     * "no view shown yet".
     */
    public Fragment currentFragment;
    public LocatorView locatorView;
    /**
     * Last fix reported by the location provider. onReceiveLocation replaces it only when the new
     * fix is not equal to it.
     */
    public Location deviceLocation;
    /**
     * Centre point of the facility search. While it is null, the facility loader branch adds no
     * facilities at all. searchAddress clears it on purpose so that handleAddressResult takes the
     * geocoded coordinates.
     */
    public Location userLocation;
    public LocationProvider locationPermissions;
    /**
     * Set by loadFacilities. updateFacilityList clears it the first time a load ends with no
     * facilities, so the network check and the no-internet error happen once for each search.
     */
    public boolean searchPending;
    /**
     * Passed to locatorView.onFacilityDataChange. It is set to false once the user runs a search,
     * picks a location or returns from any started activity.
     */
    public Boolean popularFilterSelected = true;
    public LocatorActivityBinding binding;

    // Holds the user selected filters and the department data loaded for them
    public DepartmentCache filterState;
    /**
     * Created in onCreate and used by onLocationNotAvailable to show the current-location error.
     */
    public ErrorDialogHelper errorDialogHelper;

    /**
     * City/state text from the last address search. It is shown in the search field and passed to
     * the filter dialog.
     */
    public String cityStateQuery = "";
    /**
     * Radius with two special values: 0 means not chosen yet (25 is used), and -1 means all
     * distances, which skips the bounds and distance checks. Any other value is compared against
     * Facility2.getDistanceToCurrentLocation().
     */
    public int searchRadius = 0;
    public final int defaultRadius = 25;
    /**
     * Current result list. Each loader stage reassigns it with a narrower list, so code that holds
     * an older reference will not see later stages.
     */
    public List<Facility2> facilities = new ArrayList<>();
    /**
     * Filter rows built from the raw facility list on each facility load. updateFacilityList later
     * matches them against the narrowed facilities.
     */
    public List<FilterFacilityData> facilityRows = new ArrayList<>();
    public List<String> facilityTypes = new ArrayList<>();
    public List<String> allHealthPlans = new ArrayList<>();
    /**
     * Health-plan pairs loaded in onCreate. They map the plan names chosen in the dialog or in
     * quick links to the entries stored in filterState.
     */
    public List<kotlin.Pair<Integer, String>> totalHealthPlans;
    public List<kotlin.Pair<String, String>> kpRegions;
    /**
     * Non-null only until applyFindCareFilters has copied it into filterState. After that it is
     * set to null so the filters are applied once.
     */
    public ArrayList<String> findCareTypes = null;
    /**
     * Time zone of the last facility that passed the bounds check. The daily-hours where clause is
     * built from it.
     */
    public String timeZone;
    /**
     * Region of the current search point, derived from coordinates by LocationsHelper.getRegion.
     * It is also used for the region name and the no-results data.
     */
    public String regionCode;
    /**
     * Cursors kept from finished loaders. onLoaderReset clears them. departmentCursor is read
     * later in the chain by DeptHoursUtils to resolve department names and open status.
     */
    public Cursor facilityCursor;
    public Cursor departmentCategoryCursor;
    public Cursor departmentCursor;
    public Cursor exceptionHoursCursor;
    public Cursor facilityHoursCursor;
    public Cursor regionCursor;
    public FacilitySearchViewModel facilitySearchViewModel;
    public LocatorFacilityListViewModel locatorViewModel;

    /**
     * Preference store that records whether the location-services prompt has been shown. onCreate
     * uses it to decide whether to ask for permission.
     */
    public LocationServicesVisitStore locationServicesPrefs;

    /**
     * Handler for the location-disabled dialog's cancel button. The dual-choice panel appears only
     * if the emergency warning has already been seen, so it never shows while that warning is
     * still due.
     */
    private void onRiskMitigationDismissed(DialogInterface paramDialog, int paramID) {
        paramDialog.dismiss();
        if (LocatorManager.getInstance().isRiskMitigationSeen()) {
            showDualChoiceIfNeeded();
        }
    }

    /**
     * Opens the system location settings. On return, onActivityResult re-checks location services
     * under REQUEST_CODE_DIAGNOSE_SETTINGS and fetches a fix if they are now on.
     */
    private void onOpenLocationSettingsClick(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_DIAGNOSE_SETTINGS);
    }

    private void openFavorites(View paramView) {
        openFavoritesScreen();
    }

    /**
     * Collapses the dual-choice panel before the presenter switches between map and list.
     */
    private void onDualChoiceToggleClick(View paraView) {
        collapseDualChoiceView();
        locatorPresenter.toggleViewClicked();
    }

    /**
     * Reads the fetch flag from the launch intent. onPause writes false and fetchLocationOnStart
     * writes true after checking it, so resuming after a pause does not trigger a new device
     * fetch.
     */
    public final boolean shouldFetchLocation() {
        return getIntent().getBooleanExtra(ARGS_KEY, true);
    }

    /**
     * Search-event analytics go out only for Colorado users, judged by userLocation. The result
     * analytics are always recorded, and paramBoolean selects the geolocation or keyword event
     * name.
     */
    public final void trackSearch(String queryText, boolean paramBoolean) {
        if (LocationsHelper.isAColoradoUser(userLocation)) {
            recordSearchAnalytics();
        }
        recordSearchResultAnalytics(queryText, paramBoolean);
    }

    public final void cancelDownload() {
        facilitySearchViewModel.cancelDownload();
    }

    /**
     * Does nothing unless accessibility is enabled. The delegate blanks the hint text and adds a
     * custom action with id LOCATOR_ACCESSIBILITY_SEARCH and an empty label to the search field's
     * node.
     */
    public final void setupAccessibility() {
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(this)) return;
        facilitySearchView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // AccessibilityNodeInfo.setHintText exists only from API 26, so it is guarded by
                // the version check.
                if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
                    info.setHintText("");
                }

                AccessibilityNodeInfo.AccessibilityAction searchAction =
                        new AccessibilityNodeInfo.AccessibilityAction(LOCATOR_ACCESSIBILITY_SEARCH, "");
                info.addAction(searchAction);
            }
        });
    }

    /**
     * Empties the row list before onLoadFinished replaces it with a freshly filtered list.
     */
    public final void clearFacilityRows() {
        if (!facilityRows.isEmpty()) {
            facilityRows.clear();
        }
    }

    /**
     * Writes the flag into this activity's intent, where shouldFetchLocation reads it back.
     */
    public final void setFetchLocation(boolean paramBoolean) {
        getIntent().putExtra(ARGS_KEY, paramBoolean);
    }

    public final void clearSearchText() {
        facilitySearchView.setText("");
    }

    /**
     * The search field is not for typing. Its touch listener consumes every touch and opens the
     * separate search screen instead.
     */
    public final void setupSearchView() {
        facilitySearchView = findViewById(R.id.facility_search);
        facilitySearchView.setHint(getString(R.string.locator_search_hint));
        facilitySearchView.setOnTouchListener((view, event) -> onSearchTouch(view, event));
    }

    /**
     * Opens the filter dialog with the current radius and filterState's selections. The radius
     * passes through two mappings: 0 (unset) becomes the default 25, and -1 (all distances) is
     * shown as 0. Each listener callback writes its change into filterState and restarts
     * LOADER_FACILITY, so the whole loader chain runs again with the new filters.
     */
    public final void showFilterDialog(List<String> healthPlans) {
        if (searchRadius == 0) {
            searchRadius = defaultRadius;
        }

        LocatorFilterDialogFragment filterDialog = LocatorFilterDialogFragment.newInstance(searchRadius == -1 ? 0 : searchRadius,
                filterState.getColoradoDefinitionDepartmentNames(),
                filterState.getColoradoSelectedFilters(),
                filterState.getColoradoSwitchSelected(),
                filterState.ismAllColoradoSwitchSelected(),
                filterState.getColoradoOpenSwitchSelected(),
                LocatorFacilityFilterKt.hasFacilityUrgentServices(facilities, filterState), cityStateQuery,
                LocatorHoursUtils.getFacilityType(facilityTypes, filterState),
                LocatorHoursUtils.getHealthPlan(healthPlans, filterState));

        filterDialog.setLocatorFilterListener(new LocatorFilterDialogFragment.LocatorFilterListener() {
            @Override
            public void onCancelSelected(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRadiusChanged(int radius) {
                // In the dialog, 0 means all distances, but in searchRadius 0 means unset, so it
                // is stored as -1. For example, a user who picks 0 makes the next load skip both
                // the bounds and the distance checks.
                if (radius == 0) {
                    radius = -1;
                }
                searchRadius = radius;
                restartFacilityLoader();
            }

            @Override
            public void onFilterOptionsChanged(String[] paramArrayOfString, boolean isAbtSelected) {
                // Stores the selected department names, turns the all-departments flag on or off,
                // and tells the search view model so the quick-link chips follow the dialog.
                filterState.setColoradoSelectedFilters(paramArrayOfString);
                filterState.setAllColoradoSelected(isAbtSelected);
                facilitySearchViewModel.onFilterDialogStateChanged(paramArrayOfString, QuickLinkSearchType.DEPARTMENT);
                restartFacilityLoader();
            }

            @Override
            public void onSwitchChanged(String[] paramArrayOfString, boolean isAbtSelected) {
                // Updates the facility-type switch selections. The search view model is not told
                // about this change.
                filterState.setColoradoSwitchSelected(paramArrayOfString);
                filterState.setAllColoradoSwitchSelected(isAbtSelected);
                restartFacilityLoader();
            }

            @Override
            public void onOpenSwitchChanged(boolean isSwitchSelected) {
                // Updates the open-now switch, notifies the view model and records filter
                // analytics before reloading. The analytics therefore already contain the new
                // switch value.
                filterState.setColoradoOpenSwitchSelected(isSwitchSelected);
                facilitySearchViewModel.onSwitchSelected(isSwitchSelected);
                recordFilterAnalytics();
                restartFacilityLoader();
            }

            @Override
            public void onHealthPlanChanges(List<String> healthPlan) {
                // Stores the raw plan names, plus the matching entries resolved against
                // totalHealthPlans, before the chips and the loader are updated.
                filterState.addHealthPlanIntoList(healthPlan);
                filterState.addSelectedHealthPlanIntoList(locatorPresenter
                        .getSelectedHealthPlanData(healthPlan, totalHealthPlans));
                facilitySearchViewModel.onFilterDialogStateChanged(healthPlan.toArray(new String[]{}), QuickLinkSearchType.HEALTH_PLAN);
                restartFacilityLoader();
            }

            @Override
            public void onFacilityTypeChanged(List<String> facilityTypes) {
                filterState.addFacilityTypeIntoList(facilityTypes);
                facilitySearchViewModel.onFilterDialogStateChanged(facilityTypes.toArray(new String[]{}), QuickLinkSearchType.FACILITY);
                restartFacilityLoader();
            }
        });

        filterDialog.show(getSupportFragmentManager(), "Locator Filter");
    }

    /**
     * Turns the find-care names from the launch intent into the selected department filters with
     * the all-departments flag off. It then clears findCareTypes so a later reload keeps whatever
     * the user changes. It needs findCareTypes to be non-null; the facility loader branch checks
     * that before calling it.
     */
    public final void applyFindCareFilters() {
        String[] filters = new String[findCareTypes.size()];
        filters = findCareTypes.toArray(filters);

        filterState.setColoradoSelectedFilters(filters);

        this.filterState.setAllColoradoSelected(false);
        findCareTypes = null;
        facilitySearchViewModel.onFilterDialogStateChanged(filters, QuickLinkSearchType.DEPARTMENT);
    }

    /**
     * Builds a Location that carries only latitude and longitude, with an empty provider name. It
     * is used for search centres and region midpoints, not for real fixes.
     */
    public final Location createLocation(double paramDouble1, double paramDouble2) {
        Location location = new Location("");
        location.setLatitude(paramDouble1);
        location.setLongitude(paramDouble2);
        return location;
    }

    /**
     * Sets the action bar title with a Body1 text appearance span covering the whole string, then
     * adds the custom search bar view to the app bar.
     */
    public final void setupActionBar() {
        setActionBarState(0);
        ActionBar actionBar = getSupportActionBar();

        Spannable spannableTitle = new SpannableString(getResources().getString(R.string.locator_title));
        final TextAppearanceSpan span = new TextAppearanceSpan(this,
                com.google.android.material.R.style.TextAppearance_MaterialComponents_Body1);
        spannableTitle.setSpan(span, 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (actionBar != null) {
            actionBar.setTitle(spannableTitle);
        }
        setupCustomActionBarView();
    }

    /**
     * Two-button dialog. The negative button opens location settings. The positive button,
     * labelled cancel, dismisses and may show the dual-choice panel through
     * onRiskMitigationDismissed.
     */
    public final void showLocationDisabledDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(R.string.location_disabled_dialog_body)
                .setTitle(R.string.location_disabled_dialog_title).setCancelable(true)
                .setNegativeButton(org.kp.m.commons.R.string.gps_disabled_button_negative, (dialog, which) ->
                        onOpenLocationSettingsClick(dialog, which))
                .setPositiveButton(org.kp.m.commons.R.string.cancel, (dialog, which) -> onRiskMitigationDismissed(dialog, which));

        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Emergency warning shown until it has been seen. The dismiss listener marks it seen whichever
     * button closes it. Close also shows the dual-choice panel, and more info opens the emergency
     * screen, whose return does the same in onActivityResult.
     */
    public final void showEmergencyWarning() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(org.kp.m.commons.R.string.locator_important)
                .setMessage(org.kp.m.commons.R.string.locator_emergency_warning_text);
        alertBuilder.setPositiveButton(org.kp.m.commons.R.string.locator_more_info, (dialog, which) -> onEmergencyMoreInfoClick(dialog, which));
        alertBuilder.setNegativeButton(org.kp.m.commons.R.string.close, (dialog, which) -> onEmergencyCloseClick(dialog, which));
        alertBuilder.setOnDismissListener(dialog -> onEmergencyDialogDismissed(dialog));

        Dialog alert = alertBuilder.create();
        // Touches outside the dialog do not close it, so it can only be left through one of its
        // two buttons.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Marks a search as pending before restarting the facility loader, so that an empty result can
     * lead to the network check in updateFacilityList.
     */
    public final void loadFacilities() {
        searchPending = true;
        LoaderManager.getInstance(this).restartLoader(LOADER_FACILITY, null, this);
    }

    /**
     * Called at the end of updateFacilityList. With every loader destroyed, none of them watches
     * its cursor any more, so the chain runs again only when something restarts a loader.
     */
    public final void destroyLoaders() {
        LoaderManager.getInstance(this).destroyLoader(LOADER_REGIONS);
        LoaderManager.getInstance(this).destroyLoader(LOADER_DEPARTMENT_CATEGORY);
        LoaderManager.getInstance(this).destroyLoader(LOADER_FACILITY);
        LoaderManager.getInstance(this).destroyLoader(LOADER_DEPARTMENTS);
        LoaderManager.getInstance(this).destroyLoader(LOADER_EXCEPTION_HRS);
        LoaderManager.getInstance(this).destroyLoader(LOADER_FACILITY_HRS);
        LoaderManager.getInstance(this).destroyLoader(LOADER_DEPT_EXCEPT_HRS);
        LoaderManager.getInstance(this).destroyLoader(LOADER_DEPT_HRS);
    }

    /**
     * Restarts the chain without marking a search pending, so an empty result from a filter change
     * does not trigger the network check.
     */
    public final void restartFacilityLoader() {
        LoaderManager.getInstance(this).restartLoader(
                LOADER_FACILITY, null, this);
    }

    /**
     * Fetches the device location only when a fragment is shown, location can be used and the
     * intent flag allows it. It then sets the flag back to true, so the check made by onPause
     * affects only a single start.
     */
    public final void fetchLocationOnStart() {
        if (currentFragment != null &&
                locationPermissions.canUseLocation() && shouldFetchLocation()) {
            locatorPresenter.getDeviceLocation(SearchType.DEFAULT);
        }
        setFetchLocation(true);
    }

    /**
     * Closes any loading dialog, then reruns the chain. The chain shows no dialog of its own.
     */
    public final void reloadFacilities() {
        dismissLoadingBox();
        LoaderManager.getInstance(this).restartLoader(LOADER_FACILITY, null, this);
    }

    /**
     * Centres the map on the user's home region, but only for a session that should be logged in
     * and has no usable location. The region id is compared with the user's region ignoring case.
     * It returns early until LocationsHelper.regions has been filled, and it is called from both
     * the regions loader and onMapReady, so whichever of the two happens second does the move.
     */
    public final void moveToUserRegion() {
        List<Region2> regions = LocationsHelper.regions;
        if (regions == null || regions.isEmpty()) return;

        if (getUserShouldBeLoggedIn() && !locationPermissions.canUseLocation()) {
            String userRegion = KpSessionManager.getInstance().getUser().getRegion();
            for (Region2 region : regions) {
                if (region != null && userRegion.equalsIgnoreCase(region.getmID())) {
                    moveToRegion(region);
                    break;
                }
            }
        }
    }

    /**
     * Moves the map to the middle of the region's bounding box. Casting to double before adding
     * keeps the sum in double precision. For example, latitudes 32.5 and 42.0 give 37.25.
     */
    public final void moveToRegion(Region2 region) {
        double lat = ((double) region.getmMinLatitude() + region.getmMaxLatitude()) / 2;
        double lng = ((double) region.getmMinLongitude() + region.getmMaxLongitude()) / 2;
        Location regionLoc = createLocation(lat, lng);
        locatorView.goToLocation(regionLoc);
    }

    /**
     * Joins the switch selections, "Open Now" if that switch is on, and the analytics names of the
     * selected filters, each followed by ":". It then removes the final colon. For example,
     * switches [A], open on and filters [B] produce "A:Open Now:B:", which becomes "A:Open Now:B".
     * With nothing selected the result is "".
     */
    public final String buildFilterAnalyticsString() {
        StringBuilder analytics = new StringBuilder();
        ArrayList<String> colaradoSwitchSelect = filterState.getColoradoSwitchSelected();

        for (int index = 0; index < colaradoSwitchSelect.size(); index++) {
            analytics.append(colaradoSwitchSelect.get(index)).append(":");
        }
        if (filterState.getColoradoOpenSwitchSelected()) {
            analytics.append("Open Now").append(":");
        }

        ArrayList<String> coloradoSelectedFilters = filterState.getColoradoSelectedFiltersForAnalytics();

        for (int index = 0; index < coloradoSelectedFilters.size(); index++) {
            analytics.append(coloradoSelectedFilters.get(index)).append(":");
        }
        String combined = analytics.toString();

        if (combined.length() > 0 && combined.endsWith(":")) {
            combined = combined.substring(0, combined.length() - 1);
        }

        return combined;
    }

    /**
     * Maps searchRadius to the distance the views expect. 0 (unset) becomes defaultRadius, so 0 →
     * 25, while 10 stays 10.
     */
    public final int getSearchRadiusOrDefault() {
        int distance = searchRadius;
        // -1 (all distances) is passed on as 0
        if (distance == -1) {
            distance = 0;
        } else if (distance == 0) {
            distance = defaultRadius;
        }
        return distance;
    }

    /**
     * Opens the search screen with the field's text, or an empty query when clearQuery is true.
     * The chosen option comes back under REQUEST_CODE_AC_FILTERS.
     */
    public final void openSearch(boolean clearQuery) {
        String query = facilitySearchView.getText().toString();
        query = clearQuery ? "" : query;
        Intent searchIntent = LocatorIntentFactory.buildIntentForLocatorSearchOption(this,
                getUserShouldBeLoggedIn(), query);
        startActivityForResult(searchIntent, REQUEST_CODE_AC_FILTERS);
    }

    /**
     * Receives every event that handleViewEvent has unwrapped, including event types that were
     * already handled there. Only three event types do anything here, and a null event matches
     * none of them.
     */
    public final void handleViewState(LocatorViewEvent locatorViewState) {
        if (locatorViewState instanceof LocatorViewEvent.PerformSearch) {
            applyLocationSearch((LocatorViewEvent.PerformSearch) locatorViewState);

        } else if (locatorViewState instanceof LocatorViewEvent.UpdateSearchText) {
            setSearchTextFromQuery((LocatorViewEvent.UpdateSearchText) locatorViewState);
        } else if (locatorViewState instanceof LocatorViewEvent.ShowNoResultsEvent) {
            showAppBarVisible();
        }
    }

    /**
     * Takes the centre and radius from the event, so the radius set in the event replaces any
     * earlier choice. It recomputes the region from the new centre, then shows the loading dialog
     * and reruns the chain.
     */
    public final void applyLocationSearch(LocatorViewEvent.PerformSearch locatorSearchEvent) {
        LatLng latLon = locatorSearchEvent.getCenterLatLong();
        searchRadius = locatorSearchEvent.getDistance();
        userLocation = createLocation(latLon.latitude, latLon.longitude);
        regionCode = LocationsHelper.getRegion((float) userLocation.getLatitude(), (float) userLocation.getLongitude());
        showLoadingBox();
        restartFacilityLoader();
    }

    /**
     * Shows the app bar, turns its scroll behaviour on and clears popularFilterSelected.
     */
    public final void showAppBarVisible() {
        popularFilterSelected = false;
        LocatorViewUtilsKt.setScrollBehaviour(contentFrame, true);
        ViewBindingsKt.setVisibleOrGone(appBarLayout, true);
    }

    /**
     * Puts the event's text in the search field and takes its region code without recomputing it
     * from coordinates.
     */
    public final void setSearchTextFromQuery(LocatorViewEvent.UpdateSearchText searchText) {
        facilitySearchView.setText(searchText.getText());
        regionCode = searchText.getRegionCode();
    }

    /**
     * getContentIfNotHandled is read once per event. If it yields nothing, no branch matches and
     * the event is ignored.
     */
    private void handleSearchEvent(SingleEvent<FacilitySearchAction> value) {
        FacilitySearchAction searchAction = value.getContentIfNotHandled();
        if (searchAction instanceof FacilitySearchAction.OnDepartmentQuickLinkClickEvent) {
            SearchItem searchItem = ((FacilitySearchAction.OnDepartmentQuickLinkClickEvent) searchAction).getSearchItem();
            // Quick-link toggles only update filterState here. No branch other than
            // RefreshFacilitiesEvent and ReloadFacilitiesEvent restarts the loader chain.
            LocatorHoursUtils.updateColoradoFiltersForQuickLinks(filterState, searchItem.getSearchKey(), searchItem.isSelected());
        } else if (searchAction instanceof FacilitySearchAction.OnFacilityQuickLinkClickEvent) {
            SearchItem searchItem = ((FacilitySearchAction.OnFacilityQuickLinkClickEvent) searchAction).getSearchItem();
            LocatorHoursUtils.updateFiltersFacilityTypeForQuickLinks(filterState, searchItem);
        } else if (searchAction instanceof FacilitySearchAction.OnAdditionalFiltersClick) {
            showFilterDialog(((FacilitySearchAction.OnAdditionalFiltersClick) searchAction).getHealthPlanList());
        } else if (searchAction instanceof FacilitySearchAction.RecordAnalyticsForPopularSearch) {
            String displayText = ((FacilitySearchAction.RecordAnalyticsForPopularSearch) searchAction).getDisplayText();
            locatorPresenter.recordPopularSearchAnalytics(displayText);
        } else if (searchAction instanceof FacilitySearchAction.PopularFilterDialog) {
            boolean shouldShowDialog = ((FacilitySearchAction.PopularFilterDialog) searchAction).getShouldShowDialog();
            // The popular-filter dialog is shown, or removed, under the tag "Locator popular
            // filter". The transaction is committed only when a fragment with that tag exists.
            if (shouldShowDialog) {
                new LocatorFavoritesFragment().show(getSupportFragmentManager(), "Locator popular filter");
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment favoritesDialog = getSupportFragmentManager().findFragmentByTag("Locator popular filter");
                if (favoritesDialog != null) {
                    transaction.remove(favoritesDialog);
                    transaction.commit();
                }
            }
        } else if (searchAction instanceof FacilitySearchAction.RefreshFacilitiesEvent) {
            restartFacilityLoader();
        } else if (searchAction instanceof FacilitySearchAction.OnHealthPlanRemovedEvent) {
            SearchItem searchItem = ((FacilitySearchAction.OnHealthPlanRemovedEvent) searchAction).getSearchItem();
            LocatorHoursUtils.updateHealthPlanListForQuickLinks(filterState, searchItem, totalHealthPlans);
        } else if (searchAction instanceof FacilitySearchAction.OnOpenNowItemRemovedEvent) {
            SearchItem searchItem = ((FacilitySearchAction.OnOpenNowItemRemovedEvent) searchAction).getSearchItem();
            LocatorHoursUtils.updateSwitchSelectionForQuickLinks(filterState, searchItem.isSelected());
        } else if (searchAction instanceof FacilitySearchAction.MoveAdaFocusToPopularFilter) {
            // Moves accessibility focus to the chip at itemPosition when the chip list is not
            // empty and the position is valid. Otherwise it focuses buttonTwo. Nothing happens
            // when accessibility is off.
            if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
                FacilitySearchAction.MoveAdaFocusToPopularFilter moveAdaFocusToPopularFilter =
                        (FacilitySearchAction.MoveAdaFocusToPopularFilter) searchAction;
                int itemPosition = moveAdaFocusToPopularFilter.getItemPosition();
                boolean popularFilterClear = moveAdaFocusToPopularFilter.isSearchListEmpty();
                if (!popularFilterClear && itemPosition >= 0) {
                    LocatorViewUtilsKt.moveFocusToChild(binding.facilitySearchBinding.flowLayout, itemPosition);
                } else {
                    binding.facilitySearchBinding.buttonTwo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        } else if (searchAction instanceof FacilitySearchAction.OnAddressReceived) {
            // A geocoded address arrived. The loading dialog from runLocationSearch is closed, the
            // address is applied and searched, and the region is recomputed from the result's
            // coordinates.
            FacilitySearchAction.OnAddressReceived resultEvent = (FacilitySearchAction.OnAddressReceived) searchAction;
            Address searchResult = resultEvent.getSearchResult();
            String addressQuery = resultEvent.getAddressQuery();
            dismissLoadingBox();
            handleAddressResult(searchResult, addressQuery);
            updateRegionFromCoordinates(searchResult.getLatitude(), searchResult.getLongitude());
        } else if (searchAction instanceof FacilitySearchAction.ReloadFacilitiesEvent) {
            // Closes any loading dialog and reloads, marking a search pending.
            dismissLoadingBox();
            loadFacilities();
        } else if (searchAction instanceof FacilitySearchAction.UpdateInitialSearch) {
            popularFilterSelected = ((FacilitySearchAction.UpdateInitialSearch) searchAction).isPopularFilterSelected();
        } else if (searchAction instanceof FacilitySearchAction.ShowAppBarEvent) {
            LocatorViewUtilsKt.setScrollBehaviour(contentFrame, true);
            ViewBindingsKt.setVisibleOrGone(appBarLayout, true);
        } else if (searchAction instanceof FacilitySearchAction.MapRadiusChangedEvent) {
            locatorViewModel.onMapRadiusChanged();
        }
    }

    /**
     * Shows or hides the progress indicator to match the view state's loader flag.
     */
    private void showProgress(LocationViewState locationViewState) {
        ViewExtensionsKt.updateProgressIndicator(this, locationViewState.getShowLoader());
    }

    /**
     * The unwrapped event is handled here first and then passed to handleViewState, so a single
     * event can be acted on in both places.
     */
    private void handleViewEvent(SingleEvent<LocatorViewEvent> eventAction) {
        LocatorViewEvent locatorViewEvent = eventAction.getContentIfNotHandled();
        if (locatorViewEvent instanceof LocatorViewEvent.ShowOrHideAlert) {
            AccessibilityUtils.announceText(((LocatorViewEvent.ShowOrHideAlert) locatorViewEvent).getAnnounceContentDescription(), this);
        } else if (locatorViewEvent instanceof LocatorViewEvent.NavigateToSearchEvent) {
            navigateToSearchScreen();
        } else if (locatorViewEvent instanceof LocatorViewEvent.ShowOrHideAppBar) {
            boolean shouldShowAppBar = ((LocatorViewEvent.ShowOrHideAppBar) locatorViewEvent).getShouldShowAppbar();
            LocatorViewUtilsKt.setScrollBehaviour(contentFrame, shouldShowAppBar);
            ViewBindingsKt.setVisibleOrGone(appBarLayout, shouldShowAppBar);
        }
        handleViewState(locatorViewEvent);
    }

    /**
     * Hides the keyboard and cursor on every touch, and opens the search screen only on ACTION_UP.
     * Returning true consumes every event, so the field never receives the touches that would let
     * the user type in it. performClick keeps the click visible to accessibility services.
     */
    private boolean onSearchTouch(View paramView, MotionEvent paramMotionEvent) {
        ViewExtensionsKt.hideKeyBoard(facilitySearchView, this);
        facilitySearchView.setCursorVisible(false);
        paramView.setFocusable(true);
        paramView.setFocusableInTouchMode(true);
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            openSearch(false);
            paramView.performClick();
        }
        return true;
    }
    /**
     * Opens the emergency information screen with a request code, so that coming back shows the
     * dual-choice panel.
     */
    private void onEmergencyMoreInfoClick(DialogInterface paramDialog, int paramID) {
        Intent aboutEmergencyUse = LocatorIntentFactory.buildIntentForMedicalEmergency(this);
        startActivityForResult(aboutEmergencyUse, REQUEST_CODE_MEDICAL_EMERGENCY);
        paramDialog.dismiss();
    }

    private void onEmergencyCloseClick(DialogInterface paramDialog, int paramID) {
        paramDialog.dismiss();
        showDualChoiceIfNeeded();
    }

    /**
     * Static because it only sets the global seen flag. It runs on any dismissal of the emergency
     * warning.
     */
    private static void onEmergencyDialogDismissed(DialogInterface paramDialog) {
        LocatorManager.getInstance().setRiskMitigationSeen(true);
    }

    /**
     * popularFilterSelected is cleared for every result. A cancelled search screen result does
     * nothing else.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        popularFilterSelected = false;
        if (requestCode == REQUEST_CODE_AC_FILTERS && resultCode == Activity.RESULT_OK) {
            locatorViewModel.onSearchOptionSelected();
            facilitySearchViewModel.onSearchOptionSelected();
            clearSearchText();
            handleLocationResult(intent);
        } else if (requestCode == REQUEST_CODE_DIAGNOSE_SETTINGS) {
            if (!locationPermissions.isLocationServicesDisabled()) {
                clearSearchText();
                locatorPresenter.getDeviceLocation(SearchType.DEFAULT);
            }
            if (LocatorManager.getInstance().isRiskMitigationSeen()) {
                showDualChoiceIfNeeded();
            }
        } else if (requestCode == REQUEST_CODE_MEDICAL_EMERGENCY) { // Returned from the medical emergency screen
            showDualChoiceIfNeeded();
        }
    }

    @Override
    public void onAnimationStateChanged(boolean stateEnd) {
        locatorPresenter.recordDualChoiceAnimationStateEvent(stateEnd);
    }

    /**
     * Both paths call super.onBackPressed. A first-level launch also records a back-tap app-flow
     * entry.
     */
    @Override
    public void onBackPressed() {
        if (!isFirstLevel()) {
            super.onBackPressed();
            return;
        }
        appFlowRecorder.recordFlow("Locator", "Locator", "Back button tapped");
        super.onBackPressed();
    }

    /**
     * Cancel callback of the progress dialog. A failure while dismissing it is logged as a warning
     * and not rethrown.
     */
    @Override
    public void onCancel() {
        try {
            dismissLoadingBox();
        } catch (Exception e) {
            KaiserLogComponentProvider.getKaiserDeviceLog().w("Locator:LocatorActivity", "Error in cancelling task: " + e.getMessage());
        }
    }

    /**
     * The order matters. Injection happens before super.onCreate, filterState is created before
     * the loaders start and before selectAllFilters writes to it, locationPermissions is created
     * before the presenter that takes it, and both view models exist before observeViewModels
     * subscribes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getLocatorComponent().inject(this);
        appFlowRecorder.recordFlow("Locator", "Locator", "On create called");
        super.onCreate(savedInstanceState);
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
        setContentView(R.layout.locator_activity);

        setupActionBar();
        // default to the map view
        FacilitiesDisplayType displayType = FacilitiesDisplayType.MAP;

        // After recreation, the display type is taken from the saved bundle instead of the map
        // default, and fetching is allowed again.
        if (savedInstanceState != null) {
            supportInvalidateOptionsMenu();
            displayType = (FacilitiesDisplayType) savedInstanceState.get(FACILITY_DISPLAY_TYPE);
            setFetchLocation(true);
        }

        filterState = new DepartmentCache();

        setupSearchView();

        initRegionLoader();

        initDepartmentLoader();

        setupAccessibility();

        selectAllFilters();

        findCareTypes = getIntent().getStringArrayListExtra(FIND_CARE_ARG_KEY);

        if (!LocatorManager.getInstance().isRiskMitigationSeen()) {
            showEmergencyWarning();
        }
        locationServicesPrefs = FacilityLocatorPrefs.create(this);

        locationPermissions = FusedLocationTracker.create(this, deviceLog);

        // No permission request is made when foreground permission is already held, or when
        // running11OrLater() is false and the services prompt was already visited. Of those cases,
        // held permission with location services off shows the disabled dialog. Otherwise the
        // dual-choice panel appears once the warning has been seen. For example, an older device
        // without permission that has visited the prompt skips the request and only shows the
        // panel.
        if (locationPermissions.hasForegroundLocationPermission()
                || (!locationPermissions.running11OrLater() && locationServicesPrefs.hasVisitedLocationServices())) {
            if (locationPermissions.hasForegroundLocationPermission()
                    && locationPermissions.isLocationServicesDisabled()) {
                showLocationDisabledDialog();
            } else if (LocatorManager.getInstance().isRiskMitigationSeen()) {
                showDualChoiceIfNeeded();
            }
        } else {
            // Asks for permission and records the visit, so the next launch on an older device
            // takes the first branch.
            requestLocationPermission();
            locationServicesPrefs.saveLocationServicesVisited();
        }

        // The presenter is created here, after the view toggle listener's target exists.
        // presenter.onCreate receives the restored or default display type.
        locatorPresenter = new LocatorPresenter(this, locationPermissions,
                AnalyticsManager.INSTANCE, deviceLog);
        errorDialogHelper = new ErrorDialogHelper(this);

        setHomeAsUpIndicatorColor(org.kp.mobile.core.R.color.blue_mild_kp);
        setupFacilitiesViewToggle();

        setupFavoritesButton();
        locatorPresenter.onCreate(displayType);

        // Facility types, health plans and regions are loaded once. The filter dialog, the quick
        // links and updateFacilityList read them later.
        facilityTypes = locatorPresenter.getAllFacilityTypeList(this);

        allHealthPlans = locatorPresenter.getAllHealthPlanList(this);
        totalHealthPlans = locatorPresenter.getTotalHealthPlanList(this);

        kpRegions = locatorPresenter.getKPRegions(this);

        // Both view models come from the same factory with this activity as owner, so they are
        // scoped to the activity. They are bound to the layout before their events are observed.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        facilitySearchViewModel  = viewModelProvider.get(FacilitySearchViewModel.class);
        locatorViewModel = new ViewModelProvider(this, viewModelFactory).get(LocatorFacilityListViewModel.class);
        binding.setViewModel(locatorViewModel);
        binding.setFacilitySearchViewModel(facilitySearchViewModel);
        binding.facilitySearchBinding.setFacilitySearchViewModel(facilitySearchViewModel);
        binding.setLifecycleOwner(this);
        observeViewModels();

        // Cancels any download left running in facilitySearchViewModel.
        cancelDownload();
    }

    /**
     * Builds the query for each loader id. args is ignored, and an unknown id returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;
        if (id == LOADER_FACILITY) {
            loader = new CursorLoader(this, FacilityProviderContract.FacilityColumns.CONTENT_URI,
                    FacilityProviderContract.FacilityColumns.PROJECTIONS,
                    SqlUtils.sortOrder, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        } else if (id == LOADER_DEPARTMENT_CATEGORY) {
            loader = new CursorLoader(this, DepartmentCategoryContract.DepartmentCategoryColumns.departmentCategoryUri,
                    DepartmentCategoryContract.DepartmentCategoryColumns.departmentCategoryColumns,
                    SqlUtils.sortOrder, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        } else if (id == LOADER_DEPARTMENTS) {
            // Filters departments by the current facility ids. For example, ids 12 and 40 give
            // "facilityId IN (12,40)". The chain starts this loader only after facilities is
            // non-empty.
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < facilities.size(); i++) {
                ids.add(String.valueOf(facilities.get(i).getID()));
            }
            ids.trimToSize();
            String inClause = "facilityId IN (" + TextUtils.join(",", ids) + ")";
            loader = new CursorLoader(this, DepartmentContract.DepartmentColumns.contentUri,
                    DepartmentContract.DepartmentColumns.defaultProjection,
                    inClause, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        } else if (id == LOADER_REGIONS) {
            loader = new CursorLoader(this, RegionProviderContract.RegionColumns.CONTENT_URI,
                    RegionProviderContract.RegionColumns.PROJECTIONS,
                    SqlUtils.sortOrder, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        } else if (id == LOADER_EXCEPTION_HRS) {
            //Need a list of site ids
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < facilities.size(); i++) {
                ids.add(String.valueOf(facilities.get(i).getID()));
            }
            ids.trimToSize();
            // Same facility-id IN clause as the departments query, applied to exception hours.
            String inClause = "facilityId IN (" + TextUtils.join(",", ids) + ")";

            loader = new CursorLoader(this, LocationProviderContract.ExceptionHoursColumns.CONTENT_URI,
                    LocationProviderContract.ExceptionHoursColumns.PROJECTIONS,
                    inClause, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        } else if (id == LOADER_FACILITY_HRS) {
            // The where clause comes from CursorUtils, using the current facilities, filterState
            // and the timeZone taken from the facility load.
            String whereClause = CursorUtils.getWhereClauseForDailyHours(facilities, filterState, timeZone);
            loader = new CursorLoader(this, DailyHoursContract.DailyHoursColumns.dailyHoursUri,
                    DailyHoursContract.DailyHoursColumns.dailyHoursColumns,
                    whereClause, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        } else if (id == LOADER_DEPT_EXCEPT_HRS) {
            // Clears filterState's appointment, emergency and urgent-care department hours data
            // before the query. This keeps values from an earlier run from mixing with the new
            // results.
            StringBuilder whereCl = new StringBuilder();
            ArrayList<String> deptIdList = new ArrayList<>();
            if (filterState != null && !filterState.isByApptDeptHoursDataEmpty()) {
                filterState.clearByApptDeptHoursData();
            }
            if (filterState != null && !filterState.isEmergencyServicesDeptHoursDataEmpty()) {
                filterState.clearEmergencyServicesDeptHoursData();
            }
            if (filterState != null && !filterState.isUrgentCareDeptHoursDataEmpty()) {
                filterState.clearUrgentCareDeptHoursData();
            }
            if (filterState != null && !filterState.isUrgentCareHoursEmpty()) {
                filterState.clearUrgentCareHours();
            }

            // For each facility, up to three department ids are collected: the By Appointment
            // department, the Emergency Services department and the Urgent Care department. -1
            // means not found. Each id found adds one "departmentId=?" placeholder and one bound
            // argument, so placeholders and arguments stay in the same order.
            for (int i = 0; i < facilities.size(); i++) {
                int apptDeptId = filterState.getDeptIdForFacilityAndDeptType(facilities.get(i).getID(), "By Appointment");
                if (apptDeptId != -1) {
                    deptIdList.add(String.valueOf(apptDeptId));
                    whereCl.append("departmentId=?").append(" OR ");
                }

                int emergencyDefinitionId = filterState.getColoradoDefinitionCategoryIdForDepartmentName("Emergency Services");
                int emergencyServicesId = filterState.getDeptIdForFacilityAndDeptCategory(facilities.get(i).getID(), emergencyDefinitionId);
                if (emergencyServicesId != -1) {
                    deptIdList.add(String.valueOf(emergencyServicesId));
                    whereCl.append("departmentId=?").append(" OR ");
                }

                int urgentCareDefinitionId = filterState.getColoradoDefinitionCategoryIdForDepartmentName("Urgent Care");
                int urgentCareId = filterState.getDeptIdForFacilityAndDeptCategory(facilities.get(i).getID(), urgentCareDefinitionId);
                if (urgentCareId != -1) {
                    deptIdList.add(String.valueOf(urgentCareId));
                    // Example: facility A has appointment department 7 and urgent care 9, and
                    // facility B (last) has only emergency 11. The clause becomes "departmentId=?
                    // OR departmentId=? OR departmentId=? OR " with arguments [7, 9, 11], and the
                    // trim below removes the final OR.
                    whereCl.append("departmentId=?");

                    if (i != facilities.size() - 1) {
                        whereCl.append(" OR ");
                    }
                }
            }

            deptIdList.trimToSize();

            String[] deptIds = deptIdList.toArray(new String[deptIdList.size()]);

            String whereClause = whereCl.toString();
            // lastIndexOf(" OR ") equal to length − 4 means the text ends with " OR ", and only
            // then is it cut. If no ids are found, the clause stays "" and the argument array is
            // empty.
            if (whereCl.lastIndexOf(" OR ") == whereCl.length() - 4) {
                whereClause = whereCl.substring(0, whereCl.lastIndexOf(" OR "));
            }

            loader = new CursorLoader(this, LocationProviderContract.ExceptionHoursColumns.CONTENT_URI,
                    LocationProviderContract.ExceptionHoursColumns.PROJECTIONS,
                    whereClause, deptIds, SqlUtils.keyColumn);
        } else if (id == LOADER_DEPT_HRS) {
            // Collects the same three department ids per facility as the exception query, but
            // writes the ids directly into the clause and wraps it in parentheses. For example,
            // appointment 7 at A and urgent care 9 at last facility B give "(departmentId=7 OR
            // departmentId=9)".
            StringBuilder whereCl = new StringBuilder();
            for (int i = 0; i < facilities.size(); i++) {
                if (i == 0) {
                    whereCl.append("(");
                }
                int apptDeptId = filterState.getDeptIdForFacilityAndDeptType(facilities.get(i).getID(), "By Appointment");
                if (apptDeptId != -1) {
                    whereCl.append("departmentId=").append(apptDeptId).append(" OR ");
                }

                int emergencyDefinitionId = filterState.getColoradoDefinitionCategoryIdForDepartmentName("Emergency Services");
                int emergencyServicesId = filterState.getDeptIdForFacilityAndDeptCategory(facilities.get(i).getID(), emergencyDefinitionId);
                if (emergencyServicesId != -1) {
                    whereCl.append("departmentId=").append(emergencyServicesId).append(" OR ");
                }

                int urgentCareDefinitionId = filterState.getColoradoDefinitionCategoryIdForDepartmentName("Urgent Care");
                int urgentCareId = filterState.getDeptIdForFacilityAndDeptCategory(facilities.get(i).getID(), urgentCareDefinitionId);
                if (urgentCareId != -1) {
                    whereCl.append("departmentId=").append(urgentCareId);

                    if (i != facilities.size() - 1) {
                        whereCl.append(" OR ");
                    }
                }
            }

            // When no facility had any of the three departments, the clause falls back to a single
            // id of -1, the value used here for not found. The result is "(departmentId=-1)".
            if (!whereCl.toString().contains("departmentId")) {
                whereCl.append("departmentId=-1");
            }

            String whereClause = whereCl.toString();
            if (whereCl.lastIndexOf(" OR ") == whereCl.length() - 4) {
                whereClause = whereCl.substring(0, whereCl.lastIndexOf(" OR "));
            }

            whereClause += ")";

            loader = new CursorLoader(this, DailyHoursContract.DailyHoursColumns.dailyHoursUri,
                    DailyHoursContract.DailyHoursColumns.dailyHoursColumns,
                    whereClause, SqlUtils.selectionArgs, SqlUtils.keyColumn);
        }
        return loader;
    }

    /**
     * Facility loading runs as a chain: facilities, departments, facility exception hours,
     * facility daily hours, department exception hours and department daily hours.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Rebuilds the list from scratch. Facilities are kept only when a search centre exists;
        // with a null userLocation the list stays empty and the chain ends at updateFacilityList.
        // Any find-care filters are copied into filterState first, so the filters applied below
        // include them.
        if (loader.getId() == LOADER_FACILITY) {
            if (!facilities.isEmpty()) {
                facilities.clear();
            }
            if (findCareTypes != null && findCareTypes.size() != 0) {
                applyFindCareFilters();
            }
            if (userLocation != null) {
                // Same unset → default rule as the filter dialog: 0 becomes 25 before the bounds
                // are computed.
                if (searchRadius == 0) {
                    searchRadius = defaultRadius;
                }
                // A cheap bounding-box test runs first. Only rows inside the box are turned into
                // Facility2 objects and given the exact distance check below. A radius of -1 (all
                // distances) skips both checks.
                LocationsHelper.FacilityBounds bounds = LocationsHelper.getBoundsByCenter((float) userLocation.getLatitude(),
                        (float) userLocation.getLongitude(), searchRadius);
                // Column indexes are looked up once, before the loop. Each row's latitude and
                // longitude are read as floats for the bounds test.
                if (data != null) {
                    data.moveToFirst();
                    int latitudeIndex = data.getColumnIndex("latitude");
                    int longitudeIndex = data.getColumnIndex("longitude");
                    while (!data.isAfterLast()) {
                        if (searchRadius == -1 || LocationsHelper.isFacilityInBounds(data.getFloat(latitudeIndex), data.getFloat(longitudeIndex), bounds)) {
                            Facility2 facility = new Facility2(data);
                            // timeZone is overwritten by every facility inside the box, so it ends
                            // up as the last such facility's zone.
                            timeZone = facility.getTimeZone();
                            facility.calculateDistance((float) userLocation.getLatitude(),
                                    (float) userLocation.getLongitude(), deviceLog);
                            // The exact distance check drops corners of the box. For example, with
                            // radius 25 a facility inside the box at distance 30 is built but not
                            // kept.
                            if (searchRadius == -1 || facility.getDistanceToCurrentLocation() < searchRadius) {
                                facilities.add(facility);
                            }
                        }
                        data.moveToNext();
                    }
                }
            }
            // The filtered rows are built from the raw list, and facilities is then rebuilt from
            // those rows, so the list now reflects filterState's filters. The rows are kept for
            // updateFacilityList.
            clearFacilityRows();
            facilityRows = LocatorFacilityFilterKt.getFilteredList(facilities, filterState);
            facilities = LocatorFacilityFilterKt.toFacilityRow(facilityRows);
            facilityCursor = data;
            // The chain continues to departments only when facilities remain. Otherwise the empty
            // result is shown at once and the loaders are destroyed.
            if (facilities != null && facilities.size() > 0) {
                LoaderManager.getInstance(this).restartLoader(LOADER_DEPARTMENTS, null, this);
            } else {
                updateFacilityList();
            }
        } else if (loader.getId() == LOADER_DEPARTMENT_CATEGORY) {
            // Rebuilds filterState's department-category definitions from each row's name and
            // order number. The filter dialog and the department id lookups read these.
            appFlowRecorder.recordFlow("Locator", "Locator", "Department categories loaded");
            filterState.clearColoradoDefinitions();
            if (data != null && !data.isClosed()) {
                data.moveToFirst();
                int nameIndex = data.getColumnIndex("name");
                int orderNumberIndex = data.getColumnIndex("orderNumber");
                while (!data.isAfterLast()) {
                    filterState.addColoradoDefinitionToHash(data.getString(nameIndex), data.getInt(orderNumberIndex));
                    data.moveToNext();
                }
            }
            departmentCategoryCursor = data;
        } else if (loader.getId() == LOADER_DEPARTMENTS) {
            // Clears the per-facility department data from the previous run before refilling it
            // from this cursor.
            if (filterState != null && !filterState.isColoradoSelectedDataEmpty()) {
                filterState.clearColoradoSelectedData();
            }
            if (filterState != null && !filterState.isDepartmentNameTemporarilyClosed()) {
                filterState.clearDepartmentNameTemporarilyClosed();
            }
            if (data != null && !data.isClosed()) {
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    // Each department records its temporarily-closed names and is added to its
                    // facility's list in filterState. The first department of a facility creates
                    // that facility's list.
                    Department2 department = new Department2(data, true);
                    int facilityId = department.getFacilityId();
                    filterState.addDepartmentNameTemporarilyClosed(department.getId(),
                            LocatorFacilityFilterKt.getTemporarilyClosedDepartmentName(department.getName()));
                    filterState.addTemporarilyClosedDepartment(department.getId(),
                            LocatorFacilityFilterKt.getTemporarilyClosedDepName(department.getName()));
                    ArrayList<Department2> selectedDepartments = filterState.getColoradoSelectedData(facilityId);
                    if (selectedDepartments != null) {
                        selectedDepartments.add(department);
                    } else {
                        ArrayList<Department2> departments = new ArrayList<>();
                        departments.add(department);
                        filterState.addColoradoSelectedDataToHash(facilityId, departments);
                    }
                    data.moveToNext();
                }
                List<Facility2> matchingFacilities = new ArrayList<>();
                LocatorFacilityFilterKt.getSelectedEmergencyServiceFromFilter(filterState);
                LocatorFacilityFilterKt.getSelectedUrgentCareFromFilter(filterState);
                // Keeps only facilities that have at least one selected department, then applies
                // filterState's remaining facility filters to that subset.
                for (int i = 0; i < facilities.size(); i++) {
                    Facility2 facility = facilities.get(i);
                    if (LocatorFacilityFilterKt.hasFacilityAnySelectedDepartment(filterState, facility)) {
                        matchingFacilities.add(facility);
                    }
                }
                facilities = LocatorFacilityFilterKt.getFacilityListFiltered(matchingFacilities, filterState);
            }
            departmentCursor = data;
            if (facilities != null && facilities.size() > 0) {
                LoaderManager.getInstance(this).restartLoader(LOADER_EXCEPTION_HRS, null, this);
            } else {
                updateFacilityList();
            }
        } else if (loader.getId() == LOADER_EXCEPTION_HRS) {
            // Starts from empty facility exception data, then keeps only rows whose window
            // contains the current GMT time in seconds. For example, start 1000, end 2000 and now
            // 1500 is active, while now 2500 is skipped.
            if (filterState != null && !filterState.isColoradoFacilityHoursDataEmpty()) {
                filterState.clearColoradoFacilityHoursData();
            }
            if (filterState != null && !filterState.isExceptionHoursEmpty()) {
                filterState.clearExceptionHours();
            }
            if (data != null && !data.isClosed() && data.getCount() != 0) {
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    int facilityId = data.getInt(data.getColumnIndex("facilityId"));
                    long startDateTime = data.getLong(data.getColumnIndex("startDateTime"));
                    long endDateTime = data.getLong(data.getColumnIndex("endDateTime"));
                    long currentTimeInSeconds = DeptHoursUtils.getCurrentTimeInSeconds("GMT");
                    if (currentTimeInSeconds >= startDateTime && currentTimeInSeconds <= endDateTime) {
                        String message = data.getString(data.getColumnIndex("message"));
                        filterState.addColoradoFacilityHoursToHash(facilityId, message);
                        // With the open-now switch on, a facility that has an active exception is
                        // taken out of the list. The message is still stored for it.
                        if (filterState.getColoradoOpenSwitchSelected()) {
                            for (int i = 0; i < facilities.size(); i++) {
                                if (facilities.get(i).getID() == facilityId) {
                                    facilities.remove(i);
                                }
                            }
                        }
                        filterState.addExceptionHours(facilityId,
                                LocatorHoursUtils.getExceptionHours(message, startDateTime, endDateTime));
                    }
                    data.moveToNext();
                }
            }
            exceptionHoursCursor = data;
            if (facilities != null && facilities.size() > 0) {
                LoaderManager.getInstance(this).restartLoader(LOADER_FACILITY_HRS, null, this);
            } else {
                updateFacilityList();
            }
        } else if (loader.getId() == LOADER_FACILITY_HRS) {
            if (filterState != null && !filterState.isFacilityOperatingHoursEmpty()) {
                filterState.clearFacilityOperatingHours();
            }
            List<Facility2> openClosedFacilities = new ArrayList<>();
            // Open/closed status is always computed from the daily-hours cursor and
            // departmentCursor. The list returned replaces facilities only when the open-now
            // switch is on.
            openClosedFacilities = DeptHoursUtils.determineOpenClosedStatus(this, data, filterState, facilities, departmentCursor);
            if (filterState.getColoradoOpenSwitchSelected()) {
                facilities = openClosedFacilities;
            }
            facilityHoursCursor = data;
            if (facilities != null && facilities.size() > 0) {
                LoaderManager.getInstance(this).restartLoader(LOADER_DEPT_EXCEPT_HRS, null, this);
            } else {
                updateFacilityList();
            }
        } else if (loader.getId() == LOADER_DEPT_EXCEPT_HRS) {
            // Department exception rows go through the same active-window test. Each active row is
            // stored under its department name, resolved through departmentCursor, and under its
            // department id.
            if (filterState != null && !filterState.isDepartmentExceptionHoursEmpty()) {
                filterState.clearDepartmentExceptionHours();
            }
            if (data != null && !data.isClosed() && data.getCount() != 0) {
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    int departmentId = data.getInt(data.getColumnIndex("departmentId"));
                    String deptName = DeptHoursUtils.getDeptName(departmentId, departmentCursor);
                    long startDateTime = data.getLong(data.getColumnIndex("startDateTime"));
                    long endDateTime = data.getLong(data.getColumnIndex("endDateTime"));
                    long currentTimeInSeconds = DeptHoursUtils.getCurrentTimeInSeconds("GMT");
                    if (currentTimeInSeconds >= startDateTime && currentTimeInSeconds <= endDateTime) {
                        String message = data.getString(data.getColumnIndex("message"));
                        DepartmentHours departmentHours = new DepartmentHours(deptName, message, null);
                        DeptHoursUtils.addToDeptHash(filterState, deptName, departmentId, departmentHours);
                        filterState.addDepartmentExceptionHours(departmentId, message);
                    }
                    data.moveToNext();
                }
            }
            if (facilities != null && facilities.size() > 0) {
                LoaderManager.getInstance(this).restartLoader(LOADER_DEPT_HRS, null, this);
            }
        } else if (loader.getId() == LOADER_DEPT_HRS) {
            // Last stage. With open-now on, the list is the open facilities; otherwise
            // filterFacilities applies filterState. updateFacilityList then shows the result and
            // destroys all loaders.
            List<Facility2> openClosedFacilities = DeptHoursUtils.determineOpenClosedStatus(this, data, filterState,
                    facilities, departmentCursor);
            if (filterState.getColoradoOpenSwitchSelected()) {
                facilities = openClosedFacilities;
            } else {
                facilities = LocatorFacilityFilterKt.filterFacilities(facilities, filterState);
            }
            updateFacilityList();
        } else if (loader.getId() == LOADER_REGIONS) {
            // Reads every region row and hands the list to LocationsHelper. After that, region
            // lookups and moveToUserRegion can work. A region code is derived from the device fix
            // only if none was set earlier.
            appFlowRecorder.recordFlow("Locator", "Locator", "Regions loaded");
            ArrayList<Region2> regions = new ArrayList<>();
            if (data != null && !data.isClosed()) {
                data.moveToFirst();
                while (!data.isAfterLast()) {
                    regions.add(new Region2(data));
                    data.moveToNext();
                }
            }
            LocationsHelper.setRegions(regions, this);
            regionCursor = data;
            moveToUserRegion();
            if (regionCode == null && deviceLocation != null) {
                updateRegionFromCoordinates(deviceLocation.getLatitude(), deviceLocation.getLongitude());
            }
        }
        // Runs after every branch, including categories and regions. It passes the current
        // facilities and region to the search view model and publishes the shared filterState
        // object through ColoradoFilterHolder.INSTANCE.
        if (facilities != null) {
            facilitySearchViewModel.setServiceAtGlanceHelperData(facilities, this, regionCode);
        }
        ColoradoFilterHolder.INSTANCE.setColoradoFilterHelper(filterState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy and then set to null, so any callback
        // that arrives afterwards would find it null.
        locatorPresenter.onDestroy();
        locatorPresenter = null;
    }

    @Override
    public void onDisabledLocationPermission() {
        // Losing permission or location services only stops location updates; the current results
        // stay as they are.
        locatorPresenter.stopTrackingLocationUpdates();
    }

    @Override
    public void onDisabledLocationServices() {
        locatorPresenter.stopTrackingLocationUpdates();
    }

    /**
     * Drops references to cursors whose loader was reset. The two department-hours loaders have no
     * field to clear.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (loader.getId() == LOADER_FACILITY) {
            facilityCursor = null;
        } else if (loader.getId() == LOADER_DEPARTMENT_CATEGORY) {
            departmentCategoryCursor = null;
        } else if (loader.getId() == LOADER_DEPARTMENTS) {
            departmentCursor = null;
        } else if (loader.getId() == LOADER_EXCEPTION_HRS) {
            exceptionHoursCursor = null;
        } else if (loader.getId() == LOADER_FACILITY_HRS) {
            facilityHoursCursor = null;
        } else if (loader.getId() == LOADER_REGIONS) {
            regionCursor = null;
        }
    }

    /**
     * Stops updates, shows the current-location error and hides the locate button on the shown
     * view.
     */
    @Override
    public void onLocationNotAvailable() {
        locatorPresenter.stopTrackingLocationUpdates();
        errorDialogHelper.showErrorDialog(getString(R.string.locator_search_error),
                getString(R.string.locator_current_location_failed_body));
        locatorView.hideLocatorButton();
    }

    /**
     * The map may become ready after the regions have loaded, so the region move is tried here as
     * well.
     */
    @Override
    public void onMapReady() {
        moveToUserRegion();
    }

    /**
     * Clears focus from the search field first. The accessibility search id records the
     * search-filters tap event and is consumed; any other item goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        facilitySearchView.clearFocus();
        boolean isHandled = false;

        if (item.getItemId() == LOCATOR_ACCESSIBILITY_SEARCH) {
            HashMap<String, String> analyticsData = new HashMap<>();
            analyticsData.put("linkInfo_name", "facility map:search filters");
            analyticsData.put("linkInfo_tap", "1");
            AnalyticsManager.INSTANCE.recordEvent("facility map:search filters", analyticsData);
            isHandled = true;
        }
        if (!isHandled) {
            return super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    /**
     * Collapses the dual-choice panel and blocks the device fetch on the next onStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        collapseDualChoiceView();
        setFetchLocation(false);
    }

    /**
     * A fix is applied only when it is non-null and differs from deviceLocation, so repeated
     * identical fixes do not reload. Updates stop after each callback. The region is refreshed
     * from deviceLocation even when the fix was not new.
     */
    @Override
    public void onReceiveLocation(@Nullable Location currentLocation, SearchType searchType) {

        if (currentLocation != null  && !currentLocation.equals(deviceLocation)) {
            deviceLocation = currentLocation;
            applyLocation(currentLocation, searchType);
        }

        locatorPresenter.stopTrackingLocationUpdates();
        if (deviceLocation != null) {
            updateRegionFromCoordinates(deviceLocation.getLatitude(), deviceLocation.getLongitude());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first grant result is checked. A grant leads either to the disabled-services
        // dialog or to a default device fetch.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (locationPermissions.isLocationServicesDisabled()) {
                showLocationDisabledDialog();
            } else {
                locatorPresenter.getDeviceLocation(SearchType.DEFAULT);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle fragmentState) {
        super.onSaveInstanceState(fragmentState);
        // Saves the presenter's current display type, which onCreate restores.
        fragmentState.putSerializable(FACILITY_DISPLAY_TYPE, locatorPresenter.getCurrentFacilityDisplayType());
    }

    @Override
    public void onStart() {
        // The fetch decision is made before super.onStart, using the flag that onPause and
        // handleLocationResult may have set to false.
        fetchLocationOnStart();
        super.onStart();
    }

    @Override
    public void onTargetOpened() {
        locatorPresenter.recordDualChoiceLinkEvent();
    }

    /**
     * The fragment is added only if it is not already attached. Either way it becomes
     * currentFragment and locatorView and receives the presenter. The cast requires every fragment
     * shown here to implement LocatorView.
     */
    public final void showFragment(Fragment fragmentToShow, String fragTag) {
        if (!fragmentToShow.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.locator_container, fragmentToShow, fragTag);
            ft.commit();
        }
        currentFragment = fragmentToShow;
        locatorView = (LocatorView) currentFragment;
        locatorView.setPresenter(locatorPresenter);
    }

    /**
     * Passes the device position to the favorites screen, or 0,0 when no fix is known.
     */
    public final void openFavoritesScreen() {
        double deviceLat = 0;
        double deviceLong = 0;
        if (deviceLocation != null) {
            deviceLat = deviceLocation.getLatitude();
            deviceLong = deviceLocation.getLongitude();
        }
        Intent favoritesIntent = LocatorIntentFactory.buildIntentForFavorites(this, (float) deviceLat, (float) deviceLong);
        startActivity(favoritesIntent);
    }

    /**
     * Uses the presenter's city/state form of the address, or the raw query when that is blank.
     * searchAddress sets userLocation to null first, so a typed address always centres on the
     * geocoded point. A nearby search keeps the centre that applyLocation already set.
     */
    public final void handleAddressResult(Address paramAddress, String queryAddress) {
        cityStateQuery = locatorPresenter.getAddressAsCityState(paramAddress);
        if (TextUtils2.isKpBlank(cityStateQuery)) {
            cityStateQuery = queryAddress;
        }

        if (userLocation == null) {
            userLocation = createLocation(paramAddress.getLatitude(),
                    paramAddress.getLongitude());
        }

        facilitySearchView.setText(cityStateQuery);
        locatorViewModel.onAddressChanged(cityStateQuery);


        // queryAddress is null only for searchNearLocation, so a null address counts as a
        // geolocation search in analytics.
        trackSearch(cityStateQuery, queryAddress == null);
        loadFacilities();
    }

    /**
     * The screen view is always recorded. The tool and search fields are added only for Colorado
     * users, and "No search term" or "No filter selected" fill in for empty values.
     */
    public void recordFilterAnalytics() {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("page_category_primaryCategory", "Facility Locator");
        if (LocationsHelper.isAColoradoUser(userLocation)) { // Only track for Colorado users
            mData.put("tool_name", "facility locator:filter");
            mData.put("tool_category", "facility locator");
            mData.put("tool_interaction_type", "filter");
            mData.put("tool_interaction", "1");
            mData.put("tool_start", "1");
            mData.put("search_facilitySearch", "1");
            mData.put("search_terms", facilitySearchView != null &&
                    !StringUtil2.isKpNull(facilitySearchView.getText().toString())
                    ? facilitySearchView.getText().toString() : "No search term");
            mData.put("search_facets", !StringUtil2.isKpNull(buildFilterAnalyticsString())
                    ? buildFilterAnalyticsString() : "No filter selected");
        }
        AnalyticsManager.INSTANCE.recordScreenView("Map", mData);
    }

    /**
     * A DEFAULT search clears the text, reloads around this point and recomputes the region. Any
     * other type sends the point to the view model's location search (with no address) and clears
     * popularFilterSelected.
     */
    public final void applyLocation(Location location, SearchType searchType) {
        userLocation = location;
        if (searchType == SearchType.DEFAULT) {
            clearSearchText();
            reloadFacilities();
            regionCode = LocationsHelper.getRegion((float) location.getLatitude(),
                    (float) location.getLongitude());
        } else {
            searchNearLocation(location);
            popularFilterSelected = false;
        }
    }

    @Override
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates the layout binding. onCreate later binds both view models to it.
        binding = LocatorActivityBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void showListView() {
        // The toggle button always shows the name of the other view. An existing fragment found by
        // its tag is reused instead of creating a new one.
        viewToggleButton.setText(getString(R.string.map));
        viewToggleButton.setContentDescription(getString(R.string.map));
        Fragment facilityListFragment = getSupportFragmentManager().findFragmentByTag(LOCATOR_LIST);
        if (facilityListFragment == null) {
            facilityListFragment = new FacilityListFragment(this, getUserShouldBeLoggedIn());
        }
        showFragment(facilityListFragment, LOCATOR_LIST);
        locatorPresenter.recordFacilitiesScreenView("list");
    }

    @Override
    public void showLoadingBox() {
        // At most one loading dialog is shown. The field guards against a second one until
        // dismissLoadingBox sets it back to null.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogFragment.newInstance(org.kp.m.commons.R.string.loading, true);
            loadingDialog.show(getSupportFragmentManager(), LOADING_FRAGMENT_TAG);
        }
    }

    @Override
    public void showMapView() {
        viewToggleButton.setText(getString(R.string.list));
        viewToggleButton.setContentDescription(getString(R.string.list));
        Fragment facilityMapFragment = getSupportFragmentManager().findFragmentByTag(LOCATOR_MAP);
        if (facilityMapFragment == null) {
            facilityMapFragment = new LocatorMapFragment(this, getUserShouldBeLoggedIn());
        }
        showFragment(facilityMapFragment, LOCATOR_MAP);
        locatorPresenter.recordFacilitiesScreenView("map");
    }

    public final void handleLocationResult(Intent data) {
        // The search screen reports either GEO, which requests a manual device fetch, or ADDRESS,
        // which searches the typed text. Afterwards the fetch flag is cleared so the next
        // fetchLocationOnStart does not override the choice with a device fetch.
        LocationType locationType = (LocationType) data.getSerializableExtra("Key_Location");

        switch (locationType) {
            case GEO:
                locatorPresenter.getDeviceLocation(SearchType.MANUAL);
                break;
            case ADDRESS:
                String address = data.getStringExtra("Key_Address");
                locatorViewModel.onAddressChanged(address);
                ViewExtensionsKt.hideKeyBoard(facilitySearchView, this);
                searchAddress(address);
                break;
            default:
                break;
        }
        setFetchLocation(false);
    }

    /**
     * Shows the loading dialog and hands the address and location to the search view model. The
     * OnAddressReceived branch of handleSearchEvent closes the dialog.
     */
    public final void runLocationSearch(String address, Location location) {
        showLoadingBox();
        facilitySearchViewModel.locationSearch(location, address);
    }

    /**
     * Clears userLocation so that handleAddressResult adopts the geocoded coordinates. The device
     * fix is passed along with the query.
     */
    public final void searchAddress(String query) {
        userLocation = null;
        runLocationSearch(query, deviceLocation);
    }

    /**
     * A null address marks this as a search around a point. trackSearch later reports it as a
     * geolocation search.
     */
    public final void searchNearLocation(Location location) {
        runLocationSearch(null, location);
    }

    public final void recordSearchAnalytics() {
        HashMap<String, String> mData = new HashMap<>();
        mData.put("tool_name", "facility locator: search");
        mData.put("tool_category", "facility locator");
        mData.put("tool_interaction_type", "search");
        mData.put("tool_interaction", "1");
        mData.put("tool_start", "1");
        mData.put("search_facilitySearch", "1");
        // The search term is the text currently in the search field.
        mData.put("search_terms", facilitySearchView.getText().toString());
        recordAnalyticsEvent("Facility Locator: Search", mData);
    }

    /**
     * Recomputes regionCode and asks the shown view, if any, to display the region, passing true
     * for the flag.
     */
    public final void updateRegionFromCoordinates(double latitude, double longitude) {
        regionCode = LocationsHelper.getRegion((float) latitude, (float) longitude);
        if (locatorView != null) {
            locatorView.showRegionIfAvailable(regionCode,true);
        }
    }

    /**
     * Makes the toolbar transparent and adds the search bar below it. The bar is inflated without
     * a parent, so its layout parameters are set here, with the toolbar's start inset used for the
     * left, right and bottom margins.
     */
    public final void setupCustomActionBarView() {
        getToolbar().setBackground(ContextCompat.getDrawable(this, android.R.color.transparent));

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.search_action_bar, null);
        ViewGroup.MarginLayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int inset = getToolbar().getContentInsetStart();
        layoutParams.setMargins(inset, 0, inset, inset);
        appBarLayout.addView(view, layoutParams);
    }

    /**
     * The result count is facilities.size() at the moment of the call. isGeolocation picks the
     * event name.
     */
    public final void recordSearchResultAnalytics(String searchTerm, boolean isGeolocation) {
        Map<String, String> analyticsData = new HashMap<>();
        analyticsData.put("fdl_search_results", String.valueOf(facilities.size()));
        analyticsData.put("fdl_search_terms", searchTerm);
        analyticsData.put("fdl_search_type", "facilities");
        analyticsData.put("fdl_search_location", searchTerm);

        if (isGeolocation) {
            AnalyticsManager.INSTANCE.recordEvent("facility search: geolocation", analyticsData);
        } else {
            AnalyticsManager.INSTANCE.recordEvent("facility map:keyword search", analyticsData);
        }
    }

    /**
     * The toggle collapses the dual-choice panel and then lets the presenter switch views.
     */
    public final void setupFacilitiesViewToggle() {
        viewToggleButton = findViewById(R.id.facilities_view_textview);
        viewToggleButton.setOnClickListener(view -> onDualChoiceToggleClick(view));
    }

    public final void showDualChoiceIfNeeded() {
        // Only when the feature is enabled. The "first time" value is read before it is saved as
        // shown, so only the first display after install passes true.
        if (LocatorManager.getInstance().isDualChoiceFeatureEnabled()) {
            AppSettingsStore settings = SettingsManagerImpl.getInstance(getApplicationContext(), deviceLog);
            boolean firstTimeShown = !settings.hasMapDualChoiceBeenShown();
            DualChoiceUiUtilsKt.initDualChoiceView(findViewById(R.id.layout_dualchoice),
                    aemContent.getContentFromSharedPreferences().getDualChoiceContent().getFindFacilityMap(),
                    firstTimeShown, this, appConfig, userSessionUseCase);
            findViewById(R.id.dualchoice_divider).setVisibility(View.VISIBLE);
            if (firstTimeShown) {
                settings.setHasMapDualChoiceBeenShown(true);
            }
        }
    }

    /**
     * Opens the favorites screen with the device position.
     */
    public final void setupFavoritesButton() {
        TextView favoriteFacilities = findViewById(R.id.favorite_facilities_textview);
        favoriteFacilities.setOnClickListener(view -> openFavorites(view));
    }

    /**
     * Starts with every facility type switched on and the all-selected flag set. onCreate calls it
     * after filterState is created.
     */
    public final void selectAllFilters() {
        filterState.setAllColoradoSwitchSelected(true);
        filterState.setColoradoSwitchSelected(LocatorFacilityFilterKt.getAllFacilityNames());
    }

    /**
     * Matches the rows to the narrowed facilities, applies the hours-based list update and the
     * facility-type filter, closes the loading dialog, then pushes the data to the shown view. The
     * no-results data shows radius -1 as 0.
     */
    public final void updateFacilityList() {
        List<FilterFacilityData> updatedRows = LocatorFacilityFilterKt.updateFacilityRows(facilities, facilityRows);
        facilities = LocatorHoursUtils.getUpdatedFacilityList(facilities, filterState);
        List<FilterFacilityData> facilityTypeFilteredItem = LocatorHoursUtils.getFacilityTypeFilteredItem(updatedRows, filterState);

        String regionName = LocatorFacilityFilterKt.getRegionName(regionCode, kpRegions);
        dismissLoadingBox();
        if (locatorView != null) {
            FacilityData facilityData = new FacilityData(facilities, filterState, getSearchRadiusOrDefault(), userLocation,
                    deviceLocation, facilityTypeFilteredItem);
            locatorView.onFacilityDataChange(facilityData, popularFilterSelected, LocatorFacilityFilterKt.getLocatorNoResultFilterData(regionName,
                    facilitySearchView.getText().toString(), searchRadius == -1 ? 0 : searchRadius, filterState,
                    LocatorFacilityFilterKt.isKPRegion(regionCode), regionCode));
        }

        // An empty result for a pending search is checked once. The no-internet error appears only
        // when no network is available.
        if (facilities.size() == 0 && searchPending) {
            searchPending = false;
            if (!isNetworkAvailable()) {
                displayErrorDialog(new HttpError(HttpErrorCode.NO_INTERNET, ""));
            }
        }
        destroyLoaders();
    }

    /**
     * initLoader reuses an existing loader and its data after recreation, unlike restartLoader.
     */
    public final void initDepartmentLoader() {
        LoaderManager.getInstance(this).initLoader(
                LOADER_DEPARTMENT_CATEGORY, null, this);
    }

    public final void initRegionLoader() {
        LoaderManager.getInstance(this).initLoader(
                LOADER_REGIONS, null, this);
    }

    /**
     * Subscriptions are tied to this activity's lifecycle. The search view model's events go to
     * handleSearchEvent, the view state drives the progress indicator and the locator events go to
     * handleViewEvent.
     */
    public final void observeViewModels() {
        facilitySearchViewModel.getViewEvents().observe(this, event -> handleSearchEvent(event));
        locatorViewModel.getViewState().observe(this, locatorViewState -> showProgress(locatorViewState));
        locatorViewModel.getViewEvents().observe(this, event -> handleViewEvent(event));
    }

    /**
     * Collapses the panel only when the feature is on and the emergency warning has been seen.
     */
    public void collapseDualChoiceView() {
        if (LocatorManager.getInstance().isDualChoiceFeatureEnabled() &&
                LocatorManager.getInstance().isRiskMitigationSeen()) {
            DualChoiceUiUtilsKt.collapseDetails(findViewById(R.id.layout_dualchoice));
        }
    }

    @Override
    public void dismissLoadingBox() {
        // Setting the field back to null lets the next showLoadingBox create a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void displayCurrentLocation(@NonNull SearchType searchType) {
        // The device fix is applied only if one is known. The view model is notified of the
        // selection and the button tap either way.
        if (deviceLocation != null) {
            applyLocation(deviceLocation, searchType);
            popularFilterSelected = false;
        }

        facilitySearchViewModel.onSearchOptionSelected();
        facilitySearchViewModel.onDisplayCurrentLocationButtonClicked();
    }

    @Override
    public void fetchFacilityDataOnViewReady() {
        // Reruns the chain for the newly ready view and shows its region with the flag set to
        // false.
        restartFacilityLoader();
        if (locatorView != null) {
            locatorView.showRegionIfAvailable(regionCode, false);
        }
    }

    /**
     * True only when the launch intent asks to return to the dashboard and a user is logged in.
     */
    public boolean isFirstLevel() {
        return getIntent().getBooleanExtra("kp.intent.generic.action.return_to_dashboard", false)
                && KpSessionManager.getInstance().isLoggedIn();
    }

    public void navigateToSearchScreen() {
         // Opens the search screen with an empty query.
         openSearch(true);
    }
}
