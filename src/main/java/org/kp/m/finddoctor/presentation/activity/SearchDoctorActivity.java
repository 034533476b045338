/*
 * Runs the doctor-search landing screen, where the user picks a region, a location, search terms
 * and optional filters (plan type, provider type, practice area, specialty) before a search is
 * sent through the view model. The region is the hub of shared state: `regionId` starts as the
 * "default_region" sentinel and is set from the signed-in user, a saved choice, the region dialog,
 * or a device fix matched against region bounds read from the local location database. Once a
 * region is valid, `populateRegionId` saves it, loads facets from the cache or the view model, and
 * fills the option lists used by the picker dialogs. Three regions ("NCA", "MID", "WA") show a
 * body text and an external link instead of the search form. View-model events drive loading,
 * error dialogs, popular searches and navigation to results. The auto-suggest screens return
 * through `onActivityResult`.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.activity.ViewBindingInflater;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.DialogFactory;
import org.kp.m.commons.util.FusedLocationTracker;
import org.kp.m.commons.util.KpCustomDialogFactoryConfiguration;
import org.kp.m.commons.util.LocationHelper;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.SingleEvent;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.RegionDao;
import org.kp.m.finddoctor.SearchMode;
import org.kp.m.finddoctor.ServiceRegion;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.databinding.FindDoctorActivityBinding;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.model.BinningFilter;
import org.kp.m.finddoctor.model.DoctorSearchParams;
import org.kp.m.finddoctor.model.DoctorSearchResults;
import org.kp.m.finddoctor.model.FindDoctorContentStore;
import org.kp.m.finddoctor.model.SearchOption;
import org.kp.m.finddoctor.presentation.adapter.searchDoctor.SearchDoctorAdapter;
import org.kp.m.finddoctor.presentation.presenter.DeviceLocationPresenter;
import org.kp.m.finddoctor.presentation.presenter.LocationPresenter;
import org.kp.m.finddoctor.presentation.presenter.LocationView;
import org.kp.m.finddoctor.presentation.view.chips.chipslayoutmanager.ChipsLayoutManager;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorEvent;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.FindDoctorUtilsKt;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener;
import org.kp.m.sharedfeatures.dualchoice.view.DualChoiceUiUtilsKt;
import org.kp.m.widget.IKPEditTextActionHandler;
import org.kp.m.widget.KPEditText;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Acts as the `LocationView` that receives the presenter's location callbacks, as the
 * `DualChoiceListener` for the dual-choice panel, and as the `ViewBindingInflater` whose
 * `setupBinding` creates `binding`.
 */
public class SearchDoctorActivity extends FindDoctorBaseActivity implements LocationView, DualChoiceListener, ViewBindingInflater {

    @Inject
    public BuildConfiguration buildConfig;

    /**
     * Names of the rows in `regions`, in the form `loadRegions` builds them. The region dialog
     * lists these names and maps the picked name back to a `ServiceRegion` through
     * `getRegionFromName`.
     */
    public String[] regionNames;
    /**
     * Set to true once a named location (not current location) comes back from the suggestion
     * screen, and set back to false when the region changes. `buildUIFromFacets` reads it so the
     * location clear button stays visible when location services cannot be used.
     */
    public boolean autoCompleteSelected = false;


    @Inject
    public KaiserDeviceLog logger;

    @Inject
    public ViewModelFactory2 viewModelFactory;

    @Inject
    public AppFlow appFlow;

    @Inject
    public Navigator navigator;

    @Inject
    public org.kp.m.analytics.AnalyticsManager2 appAnalytics;

    @Inject
    public LocalAemContentPreferenceRepo dualChoiceContentProvider;

    @Inject
    public UserSessionManager userSessionUseCase;

    /**
     * The most recent non-null fix from `onReceiveLocation`. It is used for region lookup, for
     * search parameters, and for the cached latitude and longitude in `fetchLocationSearch`.
     */
    public Location lastLocation;
    public String query;
    /**
     * Copied from the intent extras in `onCreate` and mirrored into `FindDoctorCache`.
     * `onNewIntent` and `onBackPressed` read these flags to decide whether to finish with a
     * result.
     */
    public boolean isFromGmw = false;
    public boolean isFromGmwPcpForChild = false;

    public LocationProvider locationHelper;
    /**
     * The three labels hold the display text of the chosen filters. `performSearchWithParams`
     * resets them to "" before filling them, and `navigateToResultsScreen` passes them on.
     * `zipCode` is copied from the params after each search and is checked first by
     * `fetchLocationSearch`.
     */
    public String providerLabel, practiceAreaLabel, planTypeLabel, searchQuery, freeTextSearch, zipCode;
    public SearchOption healthPlanOption, providerTypeOption, practiceAreaOption;
    /**
     * `regionId` holds either a region code or the "default_region" sentinel; `hasValidRegion`
     * treats the sentinel and blank values as "no region". `regionName` is only updated when a
     * region is resolved.
     */
    public String regionId, regionName;

    /**
     * `riskDialogHandled` becomes true after the user opens the emergency screen or the region
     * info item. After that, `updateDualChoice` in `onResume` may show the dual-choice panel.
     */
    public boolean secondaryOptionsVisible, riskDialogHandled = false;
    public boolean geoLocationSelected;

    public FindDoctorActivityBinding binding;

    /**
     * Non-null while a suggestion screen launched by this activity is pending. Every opener checks
     * it for null, so a second launch is blocked until `onRestart` clears it.
     */
    public Bundle autoSuggestBundle;
    public LinearLayout planTypeLayout, providerTypeLayout, practiceAreaLayout, footerLayout, secondaryLayout, bodyLayout, primaryLayout;
    public ConstraintLayout searchTermLayout;
    public Button regionsButton, searchButton, providerTypeButton, planTypeButton, practiceAreaButton;
    public TextView locationLabel;
    public TextView footerText;
    public TextView contentText;

    public SearchDoctorViewModel viewModel;
    public SearchDoctorAdapter searchDoctorAdapter;
    /**
     * Each option list is rebuilt by `buildUIFromFacets` with a hint entry at index 0, followed by
     * the facet values.
     */
    public List regions, providerTypes, healthPlans, practiceAreas, specialties;
    public LocationPresenter presenter;

    public SearchOption specialityOption;
    /**
     * Only `selectedLocations` gets an initial empty list. `locationSuggestions` stays null until
     * `populateLocationFieldAutoCompleteList` runs, and the openers use that null to block the
     * suggestion screen.
     */
    public ArrayList locationSuggestions, selectedLocations = new ArrayList();
    /**
     * As above, `searchTermSuggestions` starts null while `selectedSearchTerms` starts empty, so
     * the search-term suggestion screen cannot open before facets have loaded.
     */
    public ArrayList searchTermSuggestions, selectedSearchTerms = new ArrayList();
    public KPEditText searchEditText;

    /**
     * A single shared analytics instance, used for the search, redirect and info-icon events.
     */
    public static final FindDoctorAnalytics analytics = FindDoctorAnalytics.INSTANCE;

    /**
     * Wires the binding to the view model and looks up every view that later methods use without
     * null checks. It must run after the content view exists and before `resetSearchOptions`,
     * `restoreState` or any listener uses these fields.
     */
    public void loadUI() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        planTypeLayout = (LinearLayout) findViewById(R.id.plan_type_layout);
        practiceAreaLayout = (LinearLayout) findViewById(R.id.practice_area_layout);
        providerTypeLayout = (LinearLayout) findViewById(R.id.provider_type_layout);
        searchTermLayout = findViewById(R.id.search_term_constraint_layout);
        primaryLayout = (LinearLayout) findViewById(R.id.find_doctor_primary_layout);
        secondaryLayout = (LinearLayout) findViewById(R.id.find_doctor_secondary_layout);
        bodyLayout = findViewById(R.id.body_layout);
        footerLayout = findViewById(R.id.footer_layout);
        contentText = findViewById(R.id.kp_content_text);
        footerText = findViewById(R.id.footer_text);
        locationLabel = findViewById(R.id.location_label);
        regionsButton = findViewById(R.id.regions_button);
        // The tag starts as "default_region". `updateRegionButton` replaces it with the region
        // name, and `onRegionDialogSelected` checks it to pick the button colour.
        regionsButton.setTag("default_region");
        planTypeButton = findViewById(R.id.plan_type_button);
        practiceAreaButton = findViewById(R.id.practice_area_button);
        providerTypeButton = findViewById(R.id.provider_type_button);
        searchButton = findViewById(R.id.find_doctor_search_button);
        searchEditText = findViewById(R.id.find_doctor_key_word_auto_complete_edittext);

        // Lays out the popular-search chips in horizontal rows. `showPopularSearches` fills the
        // list through `searchDoctorAdapter`.
        ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();

        binding.suggestionsRecyclerView.setLayoutManager(layoutManager);
        binding.suggestionsRecyclerView.setHasFixedSize(true);
        binding.suggestionsRecyclerView.setAdapter(searchDoctorAdapter);
        viewModel.updateTheCDForProviderButton(getString(R.string.find_doctor_provider_affiliation_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
        setupAccessibilityDelegates();
        // `resetSearchOptions` reads the buttons and layouts looked up above and ends with
        // `updateSearchButtonState`, so it has to come after these lookups.
        resetSearchOptions();
        // With accessibility on, the "none selected" placeholder is real button text; otherwise it
        // is only a hint and the text stays empty. Text comparisons elsewhere, such as the
        // empty-region-text check in `updateSearchButtonState`, therefore see different values in
        // the two modes.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            regionsButton.setText(getResources().getString(R.string.find_doctor_none_selected_label));
            regionsButton.setTextColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_dolphin));
            planTypeButton.setText(getResources().getString(R.string.find_doctor_none_selected_label));
            planTypeButton.setTextColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_dolphin));
            providerTypeButton.setText(getResources().getString(R.string.find_doctor_none_selected_label));
            viewModel.updateTheCDForProviderButton(getString(R.string.find_doctor_provider_affiliation_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
            binding.searchDoctorBinding2.isHomePage.setText(getResources().getString(R.string.find_doctor_none_selected_label));
            providerTypeButton.setTextColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_dolphin));
        }else{
            regionsButton.setHint(getResources().getString(R.string.find_doctor_none_selected_label));
            regionsButton.setHintTextColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_dolphin));
            planTypeButton.setHint(getResources().getString(R.string.find_doctor_none_selected_label));
            planTypeButton.setHintTextColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_dolphin));
            providerTypeButton.setHint(getResources().getString(R.string.find_doctor_none_selected_label));
            viewModel.updateTheCDForProviderButton(getString(R.string.find_doctor_provider_affiliation_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
            providerTypeButton.setHintTextColor(ContextCompat.getColor(this, org.kp.mobile.core.R.color.text_dolphin));
            binding.searchDoctorBinding2.isHomePage.setHint(getResources().getString(R.string.find_doctor_none_selected_label));
        }
    }

    /**
     * Installs accessibility delegates on the search field and the two footer buttons, then
     * attaches touch and click handlers. Which location handler set is used depends on whether
     * accessibility is on when this runs.
     */
    public final void setupAccessibilityDelegates() {
        searchEditText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                // Passes false, so when a screen reader focuses the search field it loses its
                // click and long-click flags.
                setAccessibilityClickable(eventType, host, false);
            }
        });

        binding.footerButtonsBinding.primaryButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // When current location is in use, the node text becomes the "showing current
                // location" string instead of the button's own text.
                if (shouldUseCurrentLocation()) {
                    info.setText(getResources().getString(R.string.find_doctor_showing_current_location));
                }
            }

            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                setAccessibilityClickable(eventType, host, true);
            }
        });

        binding.footerButtonsBinding.cancelButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                super.sendAccessibilityEvent(host, eventType);
                setAccessibilityClickable(eventType, host, true);
            }
        });

        // Accessibility mode uses handlers where a touch always opens suggestions and clearing
        // goes through the field's right-button action. The plain handlers split the touch by
        // position instead.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            setupAccessibilityLocationListeners();
        } else {
            setupLocationListeners();
        }

        // These three layouts were already looked up in `loadUI`; looking them up again yields the
        // same views.
        planTypeLayout = (LinearLayout) findViewById(R.id.plan_type_layout);
        providerTypeLayout = (LinearLayout) findViewById(R.id.provider_type_layout);
        practiceAreaLayout = (LinearLayout) findViewById(R.id.practice_area_layout);

        // Each filter button opens its own list dialog. The search button's behaviour depends on
        // `regionId` (see `performSearch`).
        searchButton.setOnClickListener(view -> performSearch(view));
        regionsButton.setOnClickListener(view -> showRegionDialog(view));
        planTypeButton.setOnClickListener(view -> showPlanTypeDialog(view));
        practiceAreaButton.setOnClickListener(view -> showPracticeAreaDialog(view));
        providerTypeButton.setOnClickListener(view -> showProviderTypeDialog(view));
    }

    /**
     * Touch mode without accessibility: the search field decides between opening suggestions and
     * clearing by touch position, the primary footer button opens location suggestions, and the
     * cancel button resets the location.
     */
    public final void setupLocationListeners() {
        searchEditText.setOnTouchListener((view, event) -> onLocationTouch(view, event));
        binding.footerButtonsBinding.primaryButton.setOnClickListener(view -> onLocationFieldTapped(view));
        binding.footerButtonsBinding.cancelButton.setOnClickListener(view -> onClearLocationButtonClick(view));
    }

    /**
     * Accessibility mode: any completed touch opens search-term suggestions, and the right-button
     * action clears the terms unless the field reports itself flipped.
     */
    public final void setupAccessibilityLocationListeners() {
        searchEditText.setOnTouchListener((view, event) -> onSearchFieldTouch(view, event));

        searchEditText.setActionHandler(new IKPEditTextActionHandler() {
            @Override
            public Object performNormalAction(MotionEvent event) {
                return null;
            }

            @Override
            public Object performRightButtonAction() {
                // Uses the same guards as the touch handlers: no pending suggestion launch, and
                // suggestions already loaded.
                if (null == autoSuggestBundle && searchTermSuggestions != null) {
                    if (!searchEditText.isFlipped()) {
                        clearSearchTerms();
                    }
                }
                return null;
            }

            @Override
            public Object performLeftButtonAction() {
                return null;
            }
        });

        binding.footerButtonsBinding.primaryButton.setOnClickListener(view -> onLocationIconTapped(view));
        binding.footerButtonsBinding.cancelButton.setOnClickListener(view -> onClearLocationIconClick(view));
    }

    /**
     * Returns false for null, blank or "default_region" in any letter case. For example, "SCA"
     * passes and "DEFAULT_REGION" fails.
     */
    public final boolean hasValidRegion() {
        return !TextUtils2.isKpBlank(regionId) && !"default_region".equalsIgnoreCase(regionId);
    }

    /**
     * Resolves the region on each resume. A signed-in user takes the user path. A guest without a
     * valid region first tries the last saved region and otherwise asks for a device fix. The
     * region content is loaded at the end.
     */
    public final void refreshLocationState() {
        if (viewModel.isLoggedIn()) {
            setRegionForLoggedInUser();
        } else if (!hasValidRegion()) {
            if (!TextUtils2.isKpBlank(SettingsManagerImpl.getInstance(this, logger).getLastViewedFindDoctorRegion())) {
                regionId = SettingsManagerImpl.getInstance(this, logger).getLastViewedFindDoctorRegion();
            } else {
                // Returns early when a fix is requested. The region is then resolved later in
                // `onReceiveLocation` through `findRegionForLocation`, which runs
                // `populateRegionId` itself. Without permission, execution falls through with the
                // sentinel region, and `populateRegionId` only dismisses the loading box.
                if (locationHelper.hasForegroundLocationPermission()) {
                    requestDeviceLocation();
                    return;
                }
            }
        }

        populateRegionId();
        loadRegionContent();
    }

    // Picks the region of a signed-in user from the saved selection or the user's own region
    public final void setRegionForLoggedInUser() {
        // Does nothing during the doctor-selection flow, so `regionId` keeps whatever value it
        // already had.
        if (!FindDoctorBaseActivity.isDoctorSelectionFlow) {
            if (!TextUtils2.isKpBlank(FindDoctorModule.getInstance().getLoggedInUserSelectedRegion())) {
                regionId = FindDoctorModule.getInstance().getLoggedInUserSelectedRegion();
            } else {
                String userRegion = viewModel.getUser().getRegion();
                // Maps the user's region code. "COL" and "COS" use the services area, or the
                // sentinel when that is empty. "MRN" becomes "NCA". Any other code is used as is.
                // A "COL" user with no services area ends with "default_region", which is not
                // stored below.
                switch (userRegion) {
                    case "COL":
                    case "COS":
                        regionId = StringUtil2.isNotEmpty(viewModel.getUser().getServicesArea()) ? viewModel.getUser().getServicesArea()
                                : "default_region";
                        break;
                    case "MRN":
                        regionId = "NCA";
                        break;
                    default:
                        regionId = userRegion;
                        break;
                }
            }
            // Only a usable region is remembered for the signed-in user, so a sentinel result is
            // never saved.
            if (hasValidRegion()) {
                FindDoctorModule.getInstance().setLoggedInUserSelectedRegion(regionId);
            }
        }
    }

    /**
     * Records the flow and opens the locator destination, passing the current login requirement.
     */
    public final void navigateToLocator() {
        appFlow.recordFlow("Locator", "Locator", "Navigate to Locator");
        navigator.performNavigation(this, new NavigationDestination.InsuranceDestination.LaunchLocator(null, getUserShouldBeLoggedIn()));
    }

    /**
     * No-op until `onCreate` has created the presenter. `refreshLocationState` can call this
     * before that point is reached.
     */
    public final void requestDeviceLocation() {
        if (presenter != null) {
            presenter.getDeviceLocation();
        }
    }

    /**
     * Opens the suggestion screen in location mode (type 1), with the location list, whether a
     * zip-code location is selected, the current region, and the label of the first chosen
     * location, if there is one.
     */
    public final void openLocationSuggestions() {
        autoSuggestBundle = new Bundle();

        autoSuggestBundle.putParcelableArrayList("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST", locationSuggestions);
        autoSuggestBundle.putInt("SearchDoctorActivity.AUTO_SUGGEST_TYPE", 1);
        // `hasZipCodeFilter` iterates `selectedLocations`, so the null check comes first.
        autoSuggestBundle.putBoolean("SearchDoctorActivity.ZIP_CODE_SELECTED", selectedLocations != null && hasZipCodeFilter());
        autoSuggestBundle.putString("SearchDoctorActivity.REGION_CODE_SELECTED", regionId);

        if (null != selectedLocations && !selectedLocations.isEmpty()) {
            autoSuggestBundle.putString("SearchDoctorActivity.LOCATION_SEARCH_EXISTING", ((SearchOption) selectedLocations.get(0)).getBinLabel());
        }

        // Both suggestion screens use request code 230. The type stored in the bundle, 0 for terms
        // and 1 for locations, is read back in `onActivityResult` to tell them apart.
        Intent intent = org.kp.m.finddoctor.IntentFactory.buildIntentForSearchOption(this);
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Navigate to Search Autocomplete in Search Doctor");

        intent.putExtra("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST_BUNDLE", autoSuggestBundle);
        startActivityForResult(intent, 230);
    }

    /**
     * Opens the suggestion screen in search-term mode (type 0). The zip flag is always false here,
     * and the current `searchQuery` is passed only when terms are already selected.
     */
    public final void openSearchTermSuggestions() {
        autoSuggestBundle = new Bundle();
        autoSuggestBundle.putParcelableArrayList("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST", searchTermSuggestions);
        autoSuggestBundle.putInt("SearchDoctorActivity.AUTO_SUGGEST_TYPE", 0);
        autoSuggestBundle.putBoolean("SearchDoctorActivity.ZIP_CODE_SELECTED", false);

        if (!selectedSearchTerms.isEmpty()) {
            autoSuggestBundle.putString("SearchDoctorActivity.SEARCH_TERMS_EXISTING", searchQuery);
        }

        Intent intent = org.kp.m.finddoctor.IntentFactory.buildIntentForSearchOption(this);
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Navigate to Search Autocomplete in Search Doctor");

        intent.putExtra("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST_BUNDLE", autoSuggestBundle);
        startActivityForResult(intent, 230);
    }


    /**
     * Only results for request code 230 that carry extras are handled. The returned type chooses
     * between restoring terms and restoring the location, and the search button state is refreshed
     * after either one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 230 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            int autoSuggestType = bundle.getInt("SearchDoctorActivity.AUTO_SUGGEST_TYPE");
            if (autoSuggestType == 0) {
                restoreSearchTerms(bundle);
            } else if (autoSuggestType == 1) {
                restoreLocationSelection(bundle);
            }
            updateSearchButtonState();
        }
    }

    /**
     * An "empty details" result clears the location. A picked option with a label other than
     * "current_location" becomes the single selected location. Anything else, including a null
     * option, switches to current-location search.
     */
    public final void restoreLocationSelection(Bundle bundle) {
        boolean isEmptyDetailsSelected = bundle.getBoolean("SearchDoctorActivity.IS_AUTO_COMPLETE_DETAILS_EMPTY", false);
        if (!isEmptyDetailsSelected) {
            SearchOption autoCompleteSelection = (SearchOption) bundle.getParcelable("FindDoctorConstants.BUNDLE_EXTRA_FIND_DOCTOR_AUTO_COMPLETE");
            if (autoCompleteSelection != null && !TextUtils2.isKpBlank(autoCompleteSelection.getBinLabel())
                    && !autoCompleteSelection.getBinLabel().equalsIgnoreCase("current_location")) {
                // Turns off geo-location before storing the option, so `shouldUseCurrentLocation`
                // is false for the next search.
                setGeoLocationSelected(false);
                setLocationOption(autoCompleteSelection);
                setAutoCompleteSelected(true);
            } else {
                setGeoLocationSelected(true);
                setCurrentLocationSearch();
            }
        } else {
            setLocationOption(null);
        }
    }

    /**
     * Replaces the selected terms with the one returned option, recomputes `freeTextSearch` from
     * the view model, builds the comma-joined label, and shows it in the search field. An "empty
     * details" result sets the query to null, which clears the field.
     */
    public final void restoreSearchTerms(Bundle bundle) {
        boolean isEmptyDetailsSelected = bundle.getBoolean("SearchDoctorActivity.IS_AUTO_COMPLETE_DETAILS_EMPTY", false);
        if (!isEmptyDetailsSelected) {
            StringBuilder selectedTermsLabel = new StringBuilder();
            SearchOption autoCompleteSuggestion = (SearchOption) bundle.getParcelable("FindDoctorConstants.BUNDLE_EXTRA_FIND_DOCTOR_AUTO_COMPLETE");
            selectedSearchTerms.clear();

            selectedSearchTerms.add(autoCompleteSuggestion);
            freeTextSearch = viewModel.getFreeTextSearch(selectedSearchTerms);

            // The last label is appended without a separator and the others get ", " after them.
            // For example, labels "Cardiology" and "Pediatrics" give "Cardiology, Pediatrics", and
            // a single label gives just that label.
            for (int termIndex = 0; termIndex < selectedSearchTerms.size(); termIndex++) {
                if (selectedSearchTerms.size() == 1 || termIndex == selectedSearchTerms.size() - 1) {
                    selectedTermsLabel.append(((SearchOption) selectedSearchTerms.get(termIndex)).getBinLabel());
                } else {
                    selectedTermsLabel.append(((SearchOption) selectedSearchTerms.get(termIndex)).getBinLabel()).append(", ");
                }
            }

            searchQuery = selectedTermsLabel.toString();
        } else {
            searchQuery = null;
        }

        searchEditText.setText(searchQuery);
    }

    /**
     * True as soon as any selected location has a `filterBsId` equal to "zip_code", ignoring case.
     * An empty list gives false.
     */
    public final boolean hasZipCodeFilter() {
        for (SearchOption searchOption : (ArrayList<SearchOption>) selectedLocations) {
            if (searchOption.getFilterBsId() != null) {
                if (searchOption.getFilterBsId().equalsIgnoreCase("zip_code")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The search button is disabled only when the region text and location text are both empty and
     * the plan type, provider type, practice area and specialty all show the "none selected"
     * label. Any other combination enables it. In that all-empty case the inner check is also met,
     * so the button ends up disabled.
     */
    public final void updateSearchButtonState() {
        if (regionsButton.getText().toString().isEmpty()
                && binding.footerButtonsBinding.primaryButton.getText().toString().isEmpty()
                && planTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))
                && providerTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))
                && practiceAreaButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))
                && isSpecialtyNotSelected()) {
            if (regionsButton.getText().toString().isEmpty()
                    || binding.footerButtonsBinding.primaryButton.getText().toString().isEmpty()
                    || planTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))
                    || providerTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))
                    || practiceAreaButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))
                    || isSpecialtyNotSelected()) {
                searchButton.setEnabled(false);
            }
        } else {
            searchButton.setEnabled(true);
        }

        // Redirect regions always leave the button enabled, whatever the field states are, because
        // their search opens a web page instead of using filters.
        if(regionId != null ) {
            if (isRegionToRedirect()) {
                searchButton.setEnabled(true);
            }
        }
    }

    /**
     * Rebuilds the four option lists from the cached facet filters. Each list starts with a hint
     * entry, and facet values are appended after it. The method then shows the secondary options
     * and, when current location is in use, fills the location field.
     */
    public void buildUIFromFacets() {
        List<BinningFilter> searchResult = FindDoctorCache.getInstance().getFiltersDetailsList();
        providerTypes = new ArrayList();
        healthPlans = new ArrayList();
        practiceAreas = new ArrayList();
        specialties = new ArrayList();

        healthPlans.add(FindDoctorUtils.INSTANCE.generateAutoCompleteHint(this));
        practiceAreas.add(FindDoctorUtils.INSTANCE.generateAutoCompleteHint(this));
        providerTypes.add(FindDoctorUtils.INSTANCE.generateAutoCompleteHint(this));
        specialties.add(FindDoctorUtils.INSTANCE.generateAutoCompleteHint(this));
        if (searchResult != null) {
            // `populateOptionsLists` has to run before the getters below, since they read what it
            // produced.
            FindDoctorUtils.INSTANCE.populateOptionsLists(searchResult);
            ArrayList<SearchOption> providerNames = FindDoctorUtils.INSTANCE.getProviderTypeList();
            ArrayList<SearchOption> planNames = FindDoctorUtils.INSTANCE.getHealthPlanList();
            ArrayList<SearchOption> specNames = FindDoctorUtils.INSTANCE.getPracticeAreaList();

            if (providerNames != null) {
                providerTypes.addAll(providerNames);
            }

            if (planNames != null) {
                healthPlans.addAll(planNames);
            }

            if (specNames != null) {
                practiceAreas.addAll(specNames);
            }
            specialties.addAll(FindDoctorUtils.INSTANCE.getSpecialtyList());
            // The location label section is only shown for non-redirect regions that have facet
            // data.
            if (!(isRegionToRedirect())) {
                showLocationLabel();
            }
        }
        showOptionsAndRefresh();
        if (shouldUseCurrentLocation()) {
            showCurrentLocationIfAvailable();
        }
        // When location cannot be used and no named location was picked, nothing remains to clear,
        // so the cancel button is hidden.
        if (!locationHelper.canUseLocation() && !isAutoCompleteSelected()) {
            binding.footerButtonsBinding.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the location suggestions from the facet utilities. The list is left empty when the
     * cache has no filter details, which keeps it non-null and allows the location suggestion
     * screen to open.
     */
    public void populateLocationFieldAutoCompleteList() {
        List<BinningFilter> searchResult = FindDoctorCache.getInstance().getFiltersDetailsList();
        locationSuggestions = new ArrayList();
        if (searchResult != null) {
            ArrayList<SearchOption> locationNameList = FindDoctorUtils.INSTANCE.getLocationList();

            if (locationNameList != null) {
                locationSuggestions.addAll(locationNameList);
            }
        }
    }

    /**
     * Same rebuild for search-term suggestions. An empty non-null list still lets
     * `openSearchTermSuggestions` run.
     */
    public void populateSearchTermsFieldAutoCompleteList() {
        List<BinningFilter> searchResult = FindDoctorCache.getInstance().getFiltersDetailsList();
        searchTermSuggestions = new ArrayList();
        if (searchResult != null) {
            ArrayList<SearchOption> searchTermsList = FindDoctorUtils.INSTANCE.getAutoSuggestionList();
            if (searchTermsList != null) {
                searchTermSuggestions.addAll(searchTermsList);
            }
        }
    }

    /**
     * Switches between the redirect layout and the search layout for a valid region, then either
     * requests the region's content once or renders the content already loaded. Nothing happens
     * for the sentinel region.
     */
    public final void loadRegionContent() {

        if (!hasValidRegion()) {
            return;
        }

        if (isRegionToRedirect()) {
            showRedirectLayout();
            updateActionBar(false);
        } else {
            showSearchLayout();
            updateActionBar(true);
        }

        // `isContentApiCalled` makes the content request run once. `refreshRegionContentState` and
        // the region dialog reset the flag to force a new fetch. When it is skipped, the header,
        // body and footer are drawn from the content that is already stored.
        if (!"default_region".equalsIgnoreCase(regionId) && !FindDoctorUtils.INSTANCE.isContentApiCalled()) {
            showLoadingBox();
            viewModel.getContentData(regionId);
            FindDoctorUtils.INSTANCE.setIsContentApiCalled(true);
        } else {
            setButtonBodyText();
            setHeaderText();
            setFooterText();
        }
    }

    /**
     * Exact, case-sensitive match on the three region codes that use the web redirect flow.
     */
    public boolean isRegionToRedirect() {
        return "NCA".equals(regionId)
                || "MID".equals(regionId)
                || "WA".equals(regionId);
    }

    public void hideSecondaryLayout() {
        if (secondaryLayout != null) {
            secondaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The redirect layout shows only the body text section, and the search button stays enabled so
     * it can open the link.
     */
    public final void showRedirectLayout() {
        secondaryLayout.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.GONE);
        searchButton.setEnabled(true);
    }

    /**
     * Resets the button caption, because the redirect flow may have replaced it with content text.
     */
    public final void showSearchLayout() {
        secondaryLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        searchButton.setText(getResources().getString(R.string.find_doctor_search));
    }

    /**
     * Reads service regions from the local database into `regions` and `regionNames`. If the read
     * throws, the exception is logged and both fields keep their previous values.
     */
    public final void loadRegions() {
        SQLiteOpenHelper dbHelper = new LocationDatabaseHelper(this, logger);
        RegionDao regionDao;
        List<ServiceRegion> serviceRegions;

        regionDao = new RegionDao(dbHelper.getReadableDatabase());
        try {
            serviceRegions = regionDao.getRegions();
            regions = serviceRegions;
            regionNames = FindDoctorUtils.INSTANCE.getRegionNames(serviceRegions);
        } catch (Exception e) {
            logger.w("FindDoctor:SearchDoctorActivity", e);
        }
    }

    /**
     * Applies the region dialog theme and list style to any configuration before showing it. This
     * is shared by the region, plan, provider, practice-area and specialty pickers.
     */
    public final void showConfigDialog(KpCustomDialogFactoryConfiguration configuration) {
        configuration.setStyle(R.style.KpFindRegionAlertDialogTheme);
        configuration.setDialogType(KpCustomDialogFactoryConfiguration.DialogType.List);
        AlertDialog kpAlertDialog = (AlertDialog) DialogFactory.createDialog(configuration);
        if (!kpAlertDialog.isShowing()) {
            // Turns off scrollbar fading so the list's scrollbar stays visible.
            kpAlertDialog.getListView().setScrollbarFadingEnabled(false);
            kpAlertDialog.show();
        }
    }

    /**
     * The screen counts as first level only for a signed-in user, and only when the
     * return-to-dashboard extra is true or absent (it defaults to true). `onBackPressed` uses this
     * result.
     */
    public boolean isFirstLevel() {
        return getIntent().getBooleanExtra("kp.intent.generic.action.return_to_dashboard", true) && viewModel.isLoggedIn();
    }

    /**
     * Asks for permission only when it is missing, and then only if the device runs 11 or later or
     * the dialog has not been shown yet. On an older device where the dialog was already shown, no
     * request is made.
     */
    public final void requestPermissionIfNeeded(Boolean permissionDialogShowed) {
        if (!locationHelper.hasForegroundLocationPermission() &&
                (locationHelper.running11OrLater() || !permissionDialogShowed)) {
            requestLocationsPermission();
        }
    }

    /**
     * Saves the region, the labels, the filter options, the suggestion and selection lists, and
     * the flags under the keys that `restoreState` reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("SEARCH_QUERY_KEY",searchQuery);
        outState.putString("PLAN_TYPE_KEY",planTypeLabel);
        outState.putString("PROVIDER_TYPE_KEY",providerLabel);
        outState.putString("PRACTICE_AREA_KEY",practiceAreaLabel);
        outState.putString("SELECTED_REGION", regionId);
        outState.putBoolean("GEO_LOCATION_SELECTED",isGeoLocationSelected());
        outState.putParcelable("HEALTH_PLAN_SEARCH_OPTION", healthPlanOption);
        outState.putParcelable("PRACTICE_AREA_SEARCH_OPTION", practiceAreaOption);
        outState.putParcelable("PROVIDER_TYPE_SEARCH_OPTION", providerTypeOption);
        outState.putParcelableArrayList("SEARCH_TERMS_LIST_KEY", searchTermSuggestions);
        outState.putParcelableArrayList("SEARCH_TERMS_SELECTED_LIST_KEY", selectedSearchTerms);
        outState.putParcelableArrayList("LOCATION_LIST_KEY", locationSuggestions);
        outState.putParcelableArrayList("LOCATION_SELECTED_LIST_KEY", selectedLocations);
        outState.putBoolean("IS_SECONDARY_OPTIONS_VISIBLE", secondaryOptionsVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection must happen before the view model lookup, because `viewModelFactory` is
        // injected. The view model is created before `super.onCreate`.
        getFindDoctorComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchDoctorViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_activity);
        searchDoctorAdapter = new SearchDoctorAdapter(viewModel);
        // A GMW launch sets RESULT_OK right away, so the caller gets OK even if the user leaves
        // without picking a doctor.
        isFromGmw = getIntent().getBooleanExtra("IS_FROM_GMW", false);
        isFromGmwPcpForChild = getIntent().getBooleanExtra("IS_FROM_GMW_PCP_FOR_CHILD", false);
        FindDoctorCache.getInstance().setFromGMW(isFromGmw);
        FindDoctorCache.getInstance().setPcpForChild(isFromGmwPcpForChild);
        if(isFromGmw)
            setResult(RESULT_OK);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.find_doctor_title));
        }

        // Starts from the sentinel region. The real region is resolved in `onResume` through
        // `refreshLocationState`.
        regionId = "default_region";

        locationHelper = FusedLocationTracker.create(this, logger);
        loadRegions();
        // The emergency notice is shown until it has been dismissed once (see
        // `onRiskDialogDismiss`). After that, the dual-choice panel is shown directly.
        if (!FindDoctorModule.getInstance().isRiskMitigationSeen()) {
            showEmergencyDialog();
        } else {
            showDualChoice();
        }

        loadUI();
        // A fresh start assumes current-location search. A recreated activity takes its saved
        // selections instead.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            setGeoLocationSelected(true);
        }
        // Created after `loadUI`, so location callbacks cannot arrive before the views exist.
        if (presenter == null) {
            presenter = new DeviceLocationPresenter(this, locationHelper, appAnalytics, buildConfiguration, userManager, analyticsManager, logger);
        }
        observeViewModel();
        // Seeds the view model's button descriptions with "none selected" values. The selection
        // handlers later update them.
        viewModel.updateTheCDForSpecialityButton(getResources().getString(R.string.select_a_speciality_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
        viewModel.updateTheCDForPlanButton(getResources().getString(R.string.find_doctor_health_plan_type_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
        viewModel.updateTheCDForProviderButton(getResources().getString(R.string.find_doctor_provider_affiliation_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
        viewModel.updateTheCDForRegionButton(getResources().getString(R.string.find_doctor_your_area_label));
        binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
        viewModel.initializeRegionalMessage();
    }

    /**
     * Shows the emergency notice, which cannot be closed by touching outside it. Both buttons and
     * the dismissal are routed to the handlers below.
     */
    public final void showEmergencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(org.kp.m.commons.R.string.locator_important);
        builder.setMessage(org.kp.m.commons.R.string.locator_emergency_warning_text);
        builder.setPositiveButton(org.kp.m.commons.R.string.locator_more_info, this::onMedicalEmergencyConfirm);
        builder.setNegativeButton(org.kp.m.commons.R.string.close, this::onMedicalEmergencyCancel);
        // Any dismissal marks the notice as seen in the module, so `onCreate` shows the
        // dual-choice panel on later launches.
        builder.setOnDismissListener(SearchDoctorActivity::onRiskDialogDismiss);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the loading box before region resolution. `populateRegionId` dismisses it. Location
     * permission is then rechecked, the screens are tracked, and the dual-choice visibility is
     * refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoadingBox();
        refreshLocationState();
        handleLocationPermission();
        trackLandingScreen();
        trackScreenView();
        disableKeyboardIfAccessible(searchEditText);
        updateDualChoice();
    }

    /**
     * Stops location updates whenever the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Stop in Search Doctor");
        stopLocationTracking();
    }

    /**
     * Updates are only started while current-location search is active and location can be used.
     */
    public final void startLocationTracking() {
        if (presenter != null && shouldUseCurrentLocation()) {
            presenter.startTrackingLocationUpdates();
        }
    }

    public final void stopLocationTracking() {
        if (presenter != null) {
            presenter.stopTrackingLocationUpdates();
        }
    }

    /**
     * Null fixes are ignored. A region is derived from the fix only while the region is still the
     * sentinel, and tracking then stops, so later fixes just update `lastLocation`.
     */
    @Override
    public void onReceiveLocation(Location location) {
        if (null == location)
            return;

        this.lastLocation = location;

        if ("default_region".equalsIgnoreCase(regionId)) {
            findRegionForLocation();
            stopLocationTracking();
        }
    }

    /**
     * Dual-choice callbacks are forwarded to the presenter's analytics.
     */
    @Override
    public void onTargetOpened() {
        presenter.recordDualChoiceLinkEvent();
    }

    @Override
    public void onAnimationStateChanged(boolean isCollapsed) {
        presenter.recordDualChoiceAnimationStateEvent(isCollapsed);
    }

    /**
     * Returns the id of the first region, in list order, whose bounds contain `lastLocation`,
     * using the strict comparisons below. It returns "" when there is no fix or no match.
     * `navigateToResultsScreen` compares this id with `regionId`.
     */
    public final String findRegionIdForLocation() {
        if (null == lastLocation) {
            return "";
        }

        double latitude = lastLocation.getLatitude();
        double longitude = lastLocation.getLongitude();

        for (ServiceRegion region : (List<ServiceRegion>) regions) {
            if (latitude < region.getMaxLatitude() && latitude > region.getMinLatitude() &&
                    longitude < region.getMinLongitude() && longitude > region.getMaxLongitude()) {
                return region.getId();
            }
        }
        return "";
    }

    /**
     * Walks `regions` like `findRegionIdForLocation`, but with the bounds narrowed to float. On a
     * match it sets the region and schedules a content reload on the UI thread. With no fix, no
     * regions or no match, it falls back to the sentinel. `populateRegionId` runs in every case,
     * so the loading box is always dismissed.
     */
    public final void findRegionForLocation() {
        if (lastLocation != null) {
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            if (regions != null) {
                for (int index = 0; index < regions.size(); index++) {
                    ServiceRegion region = (ServiceRegion) regions.get(index);
                    if (latitude < region.getMaxLatitude().floatValue() && latitude > region.getMinLatitude().floatValue() &&
                            longitude < region.getMinLongitude().floatValue() && longitude > region.getMaxLongitude().floatValue()) {
                        regionId = region.getId();
                        // The content reload is posted to the UI thread. `populateRegionId` below
                        // runs on the calling thread and posts its own button update.
                        runOnUiThread(this::refreshRegionContentState);
                        populateRegionId();
                        return;
                    }
                }
            }
        }
        regionId = "default_region";
        populateRegionId();
    }

    /**
     * Clears the content-fetched flag first so `loadRegionContent` requests the new region's
     * content.
     */
    private void refreshRegionContentState() {
        FindDoctorUtils.INSTANCE.setIsContentApiCalled(false);
        loadRegionContent();
    }

    /**
     * Dismisses the loading box, then, for a valid region, looks the region up by id, saves it,
     * updates the region button, and loads facets unless it is a redirect region. An id with no
     * matching region falls back to the sentinel.
     */
    public final void populateRegionId() {
        dismissLoadingBox();
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Populate region id in Search Doctor");
        if (hasValidRegion()) {
            ServiceRegion region = FindDoctorUtils.INSTANCE.getRegionFromId(regionId, regions);

            if (region != null) {
                regionName = region.getName();
                regionId = region.getId();

                saveRegionSelection();
                runOnUiThread(() -> updateRegionButton(region));

                if (!isRegionToRedirect()) {
                    // Cached facets are copied into the search results and the option lists are
                    // rebuilt immediately. Otherwise the view model fetches facets for this
                    // region.
                    if (FindDoctorCache.getInstance().getFacetResults() == null) {
                        viewModel.getFacets(region, regionId);
                    } else {
                        DoctorSearchResults result = FindDoctorCache.getInstance().getFacetResults();
                        FindDoctorCache.getInstance().setSearchResults(result);
                        buildUIFromFacets();
                        dismissLoadingBox();
                    }
                }
            } else {
                regionId = "default_region";
            }

            // Checked after the possible fallback above, so it uses the final `regionId`.
            if (viewModel.canInitDualChoice(regionId)) {
                showDualChoice();
            }
        }
    }

    // updates the active region UI as well as the search button visibility
    private void updateRegionButton(ServiceRegion region) {
        regionsButton.setText(region.getName());
        viewModel.updateTheCDForRegionButton(getString(R.string.find_doctor_your_area_label) + " " + region.getName());
        // Replacing the tag with the region name is what makes `onRegionDialogSelected` choose the
        // darker text colour.
        regionsButton.setTag(region.getName());
        searchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the location field, hides its clear button and icon, and recomputes the search
     * button, because an empty location text takes part in that check.
     */
    public final void clearLocationUi() {
        binding.footerButtonsBinding.primaryButton.setText(null);
        binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
        binding.footerButtonsBinding.cancelButton.setVisibility(View.GONE);
        setLeftDrawable(binding.footerButtonsBinding.primaryButton, 0);
        updateSearchButtonState();
    }

    /**
     * Joins the labels of the selected locations with ", ", the same way search terms are joined.
     * For example, one location labelled "Oakland" gives "Oakland". An empty selection clears the
     * field and hides the clear button.
     */
    public final void updateLocationText() {
        StringBuilder location = new StringBuilder();
        if (!selectedLocations.isEmpty()) {
            for (int i = 0; i < selectedLocations.size(); i++) {
                if (selectedLocations.size() == 1 || i == selectedLocations.size() - 1) {
                    location.append(((SearchOption) selectedLocations.get(i)).getBinLabel());
                } else {
                    location.append(((SearchOption) selectedLocations.get(i)).getBinLabel()).append(", ");
                }
            }

            binding.footerButtonsBinding.primaryButton.setText(location.toString());
            binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label) + " " + location.toString());
            binding.footerButtonsBinding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.footerButtonsBinding.primaryButton.setText(null);
            binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
            binding.footerButtonsBinding.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the practice-area list, built from `practiceAreas` with its hint entry first. The
     * choice is applied in `onPracticeAreaSelected`.
     */
    private void showPracticeAreaDialog(View view) {
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Practice Area Selected in Search Doctor");
        KpCustomDialogFactoryConfiguration configuration = FindDoctorUtils.INSTANCE.getDialogConfigForObjects(this, practiceAreas);
        configuration.setPositiveListener((dialog, which) -> onPracticeAreaSelected(configuration, dialog, which));
        // Moves accessibility focus to the button before the dialog opens.
        requestAccessibilityFocus(practiceAreaButton);
        showConfigDialog(configuration);
    }

    /**
     * Copies the chosen item's text to the button and recomputes the search button. A real choice
     * becomes `practiceAreaOption`, using the label and token from the picked index.
     */
    private void onPracticeAreaSelected(KpCustomDialogFactoryConfiguration configuration, DialogInterface dialog, int which) {
        practiceAreaButton.setText(configuration.getSelectedItem().toString());
        viewModel.updateTheCDForPracticeAreaButton(getString(R.string.find_doctor_your_area_label) + " " + configuration.getSelectedItem().toString());
        updateSearchButtonState();
        // Choosing "none selected" leaves `practiceAreaOption` as it was.
        // `performSearchWithParams` also checks the button text, so that option is not used in a
        // search.
        if (practiceAreaButton.getText().equals(getResources().getString(R.string.find_doctor_none_selected_label))) {
            DoctorSearchBindingAdaptersKt.changeTextColor(practiceAreaButton, org.kp.mobile.core.R.color.text_dolphin);
            practiceAreaLabel = getResources().getString(R.string.find_doctor_none_selected_label);
        } else {
            DoctorSearchBindingAdaptersKt.changeTextColor(practiceAreaButton, org.kp.mobile.core.R.color.text_inky);
            practiceAreaOption = new SearchOption("Practice Area", "practicearea_label", ((SearchOption) practiceAreas.get(configuration.getSelectedIndex())).getBinLabel(), ((SearchOption) practiceAreas.get(configuration.getSelectedIndex())).getBinToken());
            practiceAreaLabel = practiceAreaOption.getBinLabel();
        }
    }


    /**
     * Opens the plan-type list built from `healthPlans`. The choice is applied in
     * `onPlanTypeSelected`.
     */
    private void showPlanTypeDialog(View view) {
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Plan Type Selected in Search Doctor");
        KpCustomDialogFactoryConfiguration configuration = FindDoctorUtils.INSTANCE.getDialogConfigForObjects(this, healthPlans);
        configuration.setPositiveListener((dialog, which) -> onPlanTypeSelected(configuration, dialog, which));
        requestAccessibilityFocus(planTypeButton);
        showConfigDialog(configuration);
    }

    /**
     * Same pattern as the practice area. A real choice becomes `healthPlanOption`, and "none
     * selected" only resets the label and colour.
     */
    private void onPlanTypeSelected(KpCustomDialogFactoryConfiguration configuration, DialogInterface dialog, int which) {
        planTypeButton.setText(configuration.getSelectedItem().toString());
        viewModel.updateTheCDForPlanButton(getString(R.string.find_doctor_health_plan_type_label) + " " + configuration.getSelectedItem().toString());
        updateSearchButtonState();
        if (planTypeButton.getText().equals(getResources().getString(R.string.find_doctor_none_selected_label))) {
            DoctorSearchBindingAdaptersKt.changeTextColor(planTypeButton, org.kp.mobile.core.R.color.text_dolphin);
            planTypeLabel = getResources().getString(R.string.find_doctor_none_selected_label);
        } else {
            DoctorSearchBindingAdaptersKt.changeTextColor(planTypeButton, org.kp.mobile.core.R.color.text_inky);
            healthPlanOption = new SearchOption("Health Plan", "health_plan_label", ((SearchOption) healthPlans.get(configuration.getSelectedIndex())).getBinLabel(), ((SearchOption) healthPlans.get(configuration.getSelectedIndex())).getBinToken());
            planTypeLabel = healthPlanOption.getBinLabel();
        }
    }

    /**
     * Opens the specialty list. This runs when the view model sends `OpenSpecialitySelection`, not
     * from a click listener in this class.
     */
    public final void showSpecialtyDialog() {
        KpCustomDialogFactoryConfiguration configuration = FindDoctorUtils.INSTANCE.getDialogConfigForObjects(this, specialties);
        configuration.setPositiveListener((dialog, which) -> onSpecialtySelected(configuration, dialog, which));
        requestAccessibilityFocus(binding.searchDoctorBinding2.isHomePage);
        showConfigDialog(configuration);
    }

    /**
     * The specialty button text is what `isSpecialtyNotSelected` compares, so it is set before
     * that check.
     */
    private void onSpecialtySelected(KpCustomDialogFactoryConfiguration configuration, DialogInterface dialog, int which) {
        binding.searchDoctorBinding2.isHomePage.setText(configuration.getSelectedItem().toString());
        viewModel.updateTheCDForSpecialityButton(getResources().getString(R.string.select_a_speciality_label) + " " + configuration.getSelectedItem().toString());
        updateSearchButtonState();
        if (isSpecialtyNotSelected()) {
            DoctorSearchBindingAdaptersKt.changeTextColor(binding.searchDoctorBinding2.isHomePage, org.kp.mobile.core.R.color.text_dolphin);
        } else {
            DoctorSearchBindingAdaptersKt.changeTextColor(binding.searchDoctorBinding2.isHomePage, org.kp.mobile.core.R.color.text_inky);
            // Builds `specialityOption` from the picked index. Its label key comes from
            // `getSpecialityLabel` applied to the item's token.
            specialityOption = new SearchOption("Speciality", FindDoctorUtilsKt.getSpecialityLabel(((SearchOption) specialties.get(configuration.getSelectedIndex())).getBinToken()), ((SearchOption) specialties.get(configuration.getSelectedIndex())).getBinLabel(), ((SearchOption) specialties.get(configuration.getSelectedIndex())).getBinToken());
        }
    }

    /**
     * Clears every trace of a location: the text, icon and clear button, the selected list, and
     * the geo flag. The suggestions are reloaded so the location screen can open again.
     */
    public final void resetLocationField() {
        binding.footerButtonsBinding.primaryButton.setText(null);
        binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
        setLeftDrawable(binding.footerButtonsBinding.primaryButton, 0);
        binding.footerButtonsBinding.cancelButton.setVisibility(View.GONE);
        selectedLocations.clear();
        populateLocationFieldAutoCompleteList();
        setGeoLocationSelected(false);
        updateSearchButtonState();
    }

    /**
     * Hides the panel when dual choice is enabled for an authenticated user. Otherwise it is shown
     * only after `riskDialogHandled` has been set.
     */
    public final void updateDualChoice() {
        if (viewModel.isDualChoiceEnabledForAuthenticatedUser()) {
            hideDualChoice();
        } else if (riskDialogHandled) {
            showDualChoice();
        }
    }


    /**
     * True only when location can be used and the user chose geo-location. Both are needed,
     * because the flag can stay true after permission is lost.
     */
    public final boolean shouldUseCurrentLocation() {
        if (locationHelper.canUseLocation() && (geoLocationSelected == true)) {
            return true;
        }
        return false;
    }

    public final boolean isGeoLocationSelected() {
        return geoLocationSelected;
    }

    public final void setGeoLocationSelected(boolean geoLocationSelected) {
        this.geoLocationSelected = geoLocationSelected;
    }

    public final boolean isAutoCompleteSelected() {
        return autoCompleteSelected;
    }

    public final void setAutoCompleteSelected(boolean autoCompleteSelected) {
        this.autoCompleteSelected = autoCompleteSelected;
    }

    /**
     * Replaces the left compound drawable with `resid`. Passing 0 removes it, which is how callers
     * clear the location icon.
     */
    public final void setLeftDrawable(AppCompatButton textview, int resid) {
        textview.setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
    }

    /**
     * The specialty counts as unselected while its button text equals the "none selected" label,
     * ignoring case.
     */
    public final boolean isSpecialtyNotSelected() {
        return binding.searchDoctorBinding2.isHomePage.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label));
    }

    public final void setCurrentLocationIcon() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_location_current);
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(this, org.kp.mobile.core.R.color.blue_mild_kp));
        }
        binding.footerButtonsBinding.primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_current, 0, 0, 0);
    }

    /**
     * Collapses the panel only when the view model allows it for the current region. The
     * alert-message click is reported in every case.
     */
    public void collapseDualChoiceView() {
        if (viewModel.canCollapseDualChoice(regionId)) {
            DualChoiceUiUtilsKt.collapseDetails(findViewById(R.id.layout_dual_choice));
        }

        viewModel.clickOnAlertMessage(true, false);
    }

    /**
     * Removing the key listener stops keyboard input into the field while accessibility is on.
     * Selection then happens only through the suggestion screen.
     */
    public final void disableKeyboardIfAccessible(EditText view) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            view.setKeyListener(null);
        }
    }

    /**
     * Builds the dashboard intent, turns off its animation, marks an interim sign-in, and sends it
     * as a broadcast.
     */
    public final void navigateToDashboard() {
        Intent intent = pushToDashboardInternal(this);
        intent.putExtra("SHOW_ANIMATION_ON_DASHBOARD", false);
        intent.putExtra("interimSignIn", true);
        sendBroadcast(intent);
    }

    /**
     * Hides the keyboard and takes focus. On ACTION_UP, an empty field opens suggestions. A
     * non-empty field opens suggestions when touched left of the right drawable and clears the
     * terms when touched on it. The event is always consumed.
     */
    private boolean onLocationTouch(View view, MotionEvent event) {
        if (null != getCurrentFocus()) {
            ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
        }
        searchEditText.setCursorVisible(false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            if (searchEditText.getText().toString().isEmpty()) {
                if (null == autoSuggestBundle && searchTermSuggestions != null) {
                    openSearchTermSuggestions();
                }
            } else {
                // For example, a field 600 wide with a 48-wide drawable and 16 right padding gives
                // right = 536. A touch at x = 300 opens suggestions, and a touch at x = 540 clears
                // the terms. At exactly 536 the first branch wins.
                int right = searchEditText.getWidth() - searchEditText.getRightDrawableWidth() - searchEditText.getPaddingRight();
                int touchArea = (int) event.getX();
                if (touchArea <= right && null == autoSuggestBundle && searchTermSuggestions != null) {
                    openSearchTermSuggestions();
                } else if (touchArea >= right && null == autoSuggestBundle && searchTermSuggestions != null) {
                    if (!searchEditText.isFlipped()) {
                        clearSearchTerms();
                        searchEditText.setFocusable(false);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Static, since it only sets the module flag that `onCreate` checks.
     */
    private static void onRiskDialogDismiss(DialogInterface dialog) {
        FindDoctorModule.getInstance().setRiskMitigationSeen(true);
    }

    /**
     * Opens the medical-emergency screen and sets `riskDialogHandled`, so `updateDualChoice` shows
     * the panel on the next resume.
     */
    private void onMedicalEmergencyConfirm(DialogInterface dialog, int which) {
        startActivity(org.kp.m.finddoctor.IntentFactory.buildIntentForMedicalEmergency(this));
        riskDialogHandled = true;
        dialog.dismiss();
    }

    /**
     * Closing the notice shows the dual-choice panel right away.
     */
    private void onMedicalEmergencyCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        showDualChoice();
    }

    /**
     * Opens location suggestions only when no launch is pending and the suggestion list has been
     * built.
     */
    private void onLocationFieldTapped(View it) {
        if (null == autoSuggestBundle && locationSuggestions != null) {
            openLocationSuggestions();
        }
    }

    /**
     * Accessibility touch handler: any completed touch opens search-term suggestions, and the
     * event is always consumed.
     */
    private boolean onSearchFieldTouch(View view, MotionEvent event) {
        if (null != getCurrentFocus()) {
            ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
        }
        searchEditText.setCursorVisible(false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            if (null == autoSuggestBundle && searchTermSuggestions != null) {
                openSearchTermSuggestions();
            }
        }
        return true;
    }

    private void onClearLocationButtonClick(View view) {
        resetLocationField();
    }

    private void onLocationIconTapped(View view) {
        if (null == autoSuggestBundle && locationSuggestions != null) {
            openLocationSuggestions();
        }
    }

    private void onClearLocationIconClick(View view) {
        resetLocationField();
    }

    /**
     * Tells the view model which region was searched, then branches on `regionId`. The three
     * redirect regions record an event and open an external page. Any other region hides the
     * keyboard and hands the search to the view model.
     */
    private void performSearch(View view) {
        viewModel.webViewSearchButtonClicked(regionId);
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Search Button Clicked in Search Doctor");
        switch (regionId) {
            case "MID":
                analytics.recordEvent("FDL:findcare.example");
                startActivity(IntentFactory.buildIntentForExternalUrl(FindDoctorUtils.INSTANCE.getLangUrl("/maryland-virginia-washington-dc/doctors-locations#/?stop_mobi=yes", buildConfiguration.getEnvironmentConfiguration())));
                break;
            case "NCA":
                analytics.recordEvent("FDL:findcare.example");
                startActivity(IntentFactory.buildIntentForExternalUrl(FindDoctorUtils.INSTANCE.getLangUrl("/northern-california/doctors-locations/?stop_mobi=yes", buildConfiguration.getEnvironmentConfiguration())));
                break;
            case "WA":
                analytics.recordEvent("FDL:findcare.example:WA");
                // "WA" takes its link from the stored content instead of a fixed path.
                startActivity(IntentFactory.buildIntentForExternalUrl(FindDoctorContentStore.getAemContent().getLinkInfo()));
                break;
            default:
                analytics.recordEvent("doctor search:landing:search-doctors");
                if (null != getCurrentFocus()) {
                    ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
                }
                viewModel.onSearchButtonClicked(regionId);
                break;
        }
    }

    /**
     * Lists `regionNames` in a dialog with no buttons that closes when an item is picked. The
     * current region is preselected unless it is the sentinel, and the dual-choice panel is
     * collapsed.
     */
    private void showRegionDialog(View view) {
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Region Button Selected in Search Doctor");
        KpCustomDialogFactoryConfiguration configuration = new KpCustomDialogFactoryConfiguration();
        configuration.setContext(this);
        ArrayList<String> regionList = new ArrayList<>(regionNames.length);
        Collections.addAll(regionList, regionNames);
        configuration.setContent(regionList);
        configuration.setNumberOfButtons(0);
        configuration.setFinishWhenSelectionMade(true);

        if (!"default_region".equalsIgnoreCase(regionId)) {
            configuration.setSelectedItem(FindDoctorUtils.INSTANCE.getRegionFromId(regionId, regions));
        }
        configuration.setPositiveListener((dialog, which) -> onRegionDialogSelected(configuration, dialog, which));
        showConfigDialog(configuration);
        collapseDualChoiceView();
    }

    /**
     * Switches to the picked region, clears the cached facets and the search options, restores
     * geo-location, recolours the region button, and forces a content fetch. If the name matches
     * no region, the old `regionId` is kept but its facets are still cleared and reloaded.
     */
    private void onRegionDialogSelected(KpCustomDialogFactoryConfiguration configuration, DialogInterface dialog, int which) {
        ServiceRegion region = FindDoctorUtils.INSTANCE.getRegionFromName(configuration.getSelectedItem().toString(), regions);
        if (region != null) {
            // Choosing the region that is already active re-initialises the regional message.
            if (region.getId().equals(regionId)) {
                viewModel.initializeRegionalMessage();
            }
            regionId = region.getId();
            regionName = region.getName();

            if (viewModel.shouldHideDualChoice(regionId)) {
                hideDualChoice();
            }

            freeTextSearch = null;
            setAutoCompleteSelected(false);
        }

        // Clears the facets before `populateRegionId`, so it fetches them for the new region
        // instead of reusing the cached ones.
        FindDoctorCache.getInstance().clearFacetResults();
        populateRegionId();
        setGeoLocationSelected(true);
        resetSearchOptions();

        //change the color if region has default value
        if (regionsButton.getTag().toString().equalsIgnoreCase("default_region")) {
            DoctorSearchBindingAdaptersKt.changeTextColor(regionsButton, org.kp.mobile.core.R.color.text_dolphin);
        } else {
            DoctorSearchBindingAdaptersKt.changeTextColor(regionsButton, org.kp.mobile.core.R.color.text_inky);
        }

        FindDoctorUtils.INSTANCE.setIsContentApiCalled(false);
        loadRegionContent();
    }

    // clears all options from the UI and removes the last selected options
    public final void resetSearchOptions() {
        clearSelectedOptions();
        // INVISIBLE keeps the space of the secondary section while it is hidden.
        // `showLocationLabel` and `showSearchLayout` make it visible again.
        secondaryLayout.setVisibility(View.INVISIBLE);
        secondaryOptionsVisible = false;
        providerTypeLayout.setVisibility(View.GONE);
        planTypeLayout.setVisibility(View.GONE);
        practiceAreaLayout.setVisibility(View.GONE);
        binding.footerButtonsBinding.primaryButton.setText(null);
        binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));

        setLeftDrawable(binding.footerButtonsBinding.primaryButton, 0);
        selectedLocations.clear();

        searchEditText.setText(null);
        selectedSearchTerms.clear();
        providerTypeButton.setText(R.string.find_doctor_none_selected_label);
        viewModel.updateTheCDForProviderButton(getString(R.string.find_doctor_provider_affiliation_label) + " " + getResources().getString(R.string.find_doctor_none_selected_label));
        planTypeButton.setText(R.string.find_doctor_none_selected_label);
        practiceAreaButton.setText(R.string.find_doctor_none_selected_label);

        updateSearchButtonState();
        binding.headerBinding.iconImage.setVisibility(View.GONE);
        selectedSearchTerms.clear();
        searchTermLayout.setVisibility(View.GONE);
        binding.searchDoctorBinding2.isHomePage.setText(R.string.find_doctor_none_selected_label);
    }

    /**
     * Drops the filter options and their labels. The button texts are reset separately in
     * `resetSearchOptions`.
     */
    public final void clearSelectedOptions() {
        providerTypeOption = null;
        healthPlanOption = null;
        practiceAreaOption = null;
        specialityOption = null;
        providerLabel = null;
        practiceAreaLabel = null;
        planTypeLabel = null;
    }

    /**
     * Shows the option rows that have enough entries, then greys the buttons still showing "none
     * selected".
     */
    public final void showOptionsAndRefresh() {
        showSecondaryOptions();
        updateUnselectedOptionColors();
    }

    // Greys out every option button that still shows the "none selected" label
    public final void updateUnselectedOptionColors() {
        if (providerTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))) {
            DoctorSearchBindingAdaptersKt.changeTextColor(providerTypeButton, org.kp.mobile.core.R.color.text_dolphin);
        }
        if (planTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))) {
            DoctorSearchBindingAdaptersKt.changeTextColor(planTypeButton, org.kp.mobile.core.R.color.text_dolphin);
        }
        if (practiceAreaButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))) {
            DoctorSearchBindingAdaptersKt.changeTextColor(practiceAreaButton, org.kp.mobile.core.R.color.text_dolphin);
        }
        if (isSpecialtyNotSelected()) {
            DoctorSearchBindingAdaptersKt.changeTextColor(binding.searchDoctorBinding2.isHomePage, org.kp.mobile.core.R.color.text_dolphin);
        }
    }

    /**
     * Initialises the panel with the find-doctor dual-choice content only when the feature is
     * enabled for the region. The wiggle plays only until the view model records that the panel
     * has been shown.
     */
    public final void showDualChoice() {
        if (viewModel.isDualChoiceFeatureEnabled(regionId)) {
            boolean showWiggle = !viewModel.hasFindDoctorDualChoiceBeenShown();
            View view = findViewById(R.id.layout_dual_choice);
            DualChoiceUiUtilsKt.initDualChoiceView(view, dualChoiceContentProvider.getContentFromSharedPreferences().getDualChoiceContent().getFindDoctor(), showWiggle, this, buildConfig, userSessionUseCase);


            View divider = findViewById(R.id.divider_dual_choice);
            divider.setVisibility(View.VISIBLE);

            // The shown flag is stored after the first wiggle, so later calls pass false.
            if (showWiggle) {
                viewModel.setHasFindDoctorDualChoiceBeenShown(true);
            }
        }
    }

    /**
     * Acts only when both views exist in the current layout. The panel is collapsed before both
     * views are hidden.
     */
    public final void hideDualChoice() {
        View layoutDualChoice = findViewById(R.id.layout_dual_choice);
        View dualChoiceDivider = findViewById(R.id.divider_dual_choice);

        if (layoutDualChoice != null && dualChoiceDivider != null) {
            collapseDualChoiceView();
            layoutDualChoice.setVisibility(View.GONE);
            dualChoiceDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Each list holds the hint entry at index 0, so a size of at least 3 means two or more real
     * options. For example, `healthPlans` holding the hint plus one plan stays hidden. Provider
     * type is shown only outside "SCA", and practice area only inside "SCA".
     */
    public final void showSecondaryOptions() {
        secondaryOptionsVisible = true;

        if (healthPlans != null && healthPlans.size() >= 3) {
            planTypeLayout.setVisibility(View.VISIBLE);
        }

        if (providerTypes != null && providerTypes.size() >= 3 && !"SCA".equalsIgnoreCase(regionId)) {
            providerTypeLayout.setVisibility(View.VISIBLE);
        }

        if (practiceAreas != null && practiceAreas.size() >= 3 && regionId.equalsIgnoreCase("SCA")) {
            practiceAreaLayout.setVisibility(View.VISIBLE);
        }

        searchTermLayout.setVisibility(View.VISIBLE);
    }

    /**
     * "HAW" uses the city/island wording and every other region uses the city wording. The chosen
     * word is inserted into the location label format string.
     */
    public final void showLocationLabel() {
        secondaryLayout.setVisibility(View.VISIBLE);

        String locationType;
        if ("HAW".equalsIgnoreCase(regionId)) {
            locationType = getString(R.string.find_doctor_city_island_label);
        } else {
            locationType = getString(R.string.find_doctor_city_label);
        }
        String formattedLabel = String.format(getString(R.string.find_doctor_location_label), locationType);
        locationLabel.setText(formattedLabel);
    }

    /**
     * Fills the location field with "current location" only when permission is granted and
     * location services are on. It then recomputes the search button and starts tracking.
     */
    public final void showCurrentLocationIfAvailable() {
        if (locationHelper.hasForegroundLocationPermission() && !locationHelper.isLocationServicesDisabled()) {
            binding.footerButtonsBinding.primaryButton.setText(getResources().getString(R.string.find_doctor_current_location));
            binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
            binding.footerButtonsBinding.cancelButton.setVisibility(View.VISIBLE);
            setCurrentLocationIcon();
            // Converts the spacing dimension to whole pixels by truncation.
            binding.footerButtonsBinding.primaryButton.setCompoundDrawablePadding((int) (getResources().getDimension(org.kp.mobile.core.R.dimen.xs_surrounding_spacing)));
            updateSearchButtonState();
            startLocationTracking();
        }
    }

    /**
     * Opens the provider-type list built from `providerTypes`. The choice is applied in
     * `onProviderTypeSelected`.
     */
    private void showProviderTypeDialog(View view) {
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Provider Selected in Search Doctor");
        KpCustomDialogFactoryConfiguration configuration = FindDoctorUtils.INSTANCE.getDialogConfigForObjects(this, providerTypes);
        configuration.setPositiveListener((dialog, which) -> onProviderTypeSelected(configuration, dialog, which));
        requestAccessibilityFocus(providerTypeButton);
        showConfigDialog(configuration);
    }

    /**
     * Same pattern as the other pickers. A real choice becomes `providerTypeOption`, and "none
     * selected" only resets the label and colour.
     */
    private void onProviderTypeSelected(KpCustomDialogFactoryConfiguration configuration, DialogInterface dialog, int which) {
        providerTypeButton.setText(configuration.getSelectedItem().toString());
        viewModel.updateTheCDForProviderButton(getString(R.string.find_doctor_provider_affiliation_label) + " " + configuration.getSelectedItem().toString());
        updateSearchButtonState();
        if (providerTypeButton.getText().equals(getResources().getString(R.string.find_doctor_none_selected_label))) {
            DoctorSearchBindingAdaptersKt.changeTextColor(providerTypeButton, org.kp.mobile.core.R.color.text_dolphin);
            providerLabel = getString(R.string.find_doctor_none_selected_label);
        } else {
            DoctorSearchBindingAdaptersKt.changeTextColor(providerTypeButton, org.kp.mobile.core.R.color.text_inky);
            providerTypeOption = new SearchOption("Provider Type", "provider_label", ((SearchOption) providerTypes.get(configuration.getSelectedIndex())).getBinLabel(), ((SearchOption) providerTypes.get(configuration.getSelectedIndex())).getBinToken());
            providerLabel = providerTypeOption.getBinLabel();
        }
    }

    /**
     * Sets the analytics screen name with the suppress flag. The screen view itself is recorded by
     * `trackScreenView`.
     */
    public final void trackLandingScreen() {
        Map<String, String> data = new HashMap();
        data.put("kp_app_suppress_screen_view", "true");
        setAnalyticsScreenName("Doctor Search:Landing", data);
    }

    public final void trackScreenView() {
        Map<String, String> dataForScreenView = new HashMap();
        dataForScreenView.put("page_category_primaryCategory", "FDL");
        AnalyticsManager.INSTANCE.recordScreenView("Doctor Search:Landing", dataForScreenView);
    }

    /**
     * Only with accessibility on, it makes the view focusable and moves both input focus and
     * accessibility focus to it.
     */
    public final void requestAccessibilityFocus(View view) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    /**
     * Acts only on the accessibility-focused event. The clickable and long-clickable flags are set
     * together.
     */
    public final void setAccessibilityClickable(int eventType, View view, boolean isClickable) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            view.setClickable(isClickable);
            view.setLongClickable(isClickable);
        }
    }

    /**
     * Shows the footer only when the stored content has non-empty footer text and the region is
     * not a redirect region. The HTML is rendered into the text view.
     */
    public void setFooterText() {
        if (null != FindDoctorContentStore.getAemContent()
                && null != FindDoctorContentStore.getAemContent().getFooterText()
                && !FindDoctorContentStore.getAemContent().getFooterText().isEmpty() && !isRegionToRedirect()) {
            footerLayout.setVisibility(View.VISIBLE);
            // Link taps are handled by the text view only with accessibility off.
            // `openAccessibilityLinksDialog` is wired in both cases.
            if (!AccessibilityLinkUtils.isAccessibilityEnabled(this))
                footerText.setMovementMethod(LinkMovementMethod.getInstance());

            String aemFooterText = FindDoctorContentStore.getAemContent().getFooterText();
            footerText.setText(Html.fromHtml(aemFooterText));
            AccessibilityLinkUtils.openAccessibilityLinksDialog(footerText, aemFooterText);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For redirect regions, the button caption and body come from the stored content. A blank
     * caption falls back to the search string. Without content, the body is cleared and the button
     * disabled. Other regions just get the search caption.
     */
    public void setButtonBodyText() {
        if (isRegionToRedirect()) {
            if (null != FindDoctorContentStore.getAemContent()) {
                String buttonText = FindDoctorContentStore.getAemContent().getButtonText();
                String ctaButtonText = !TextUtils2.isNotKpBlank(buttonText) ? getResources().getString(R.string.find_doctor_search) : buttonText;
                searchButton.setText(ctaButtonText);
                contentText.setText(FindDoctorContentStore.getAemContent().getBodyText());
                searchButton.setEnabled(true);
            } else {
                searchButton.setText(getResources().getString(R.string.find_doctor_search));
                contentText.setText("");
                searchButton.setEnabled(false);
            }
        } else {
            searchButton.setText(getResources().getString(R.string.find_doctor_search));
        }
    }

    /**
     * Stores the region object for the current id in the cache just before navigation. This is
     * null if the id matches no region.
     */
    public void saveSearchCriteria() {
        FindDoctorCache.getInstance().setSelectedRegion(FindDoctorUtils.INSTANCE.getRegionFromId(regionId, regions));
    }

    /**
     * Adds the region's alert message, with a fallback string for unavailable content, then asks
     * the view model to publish popular searches.
     */
    public void setHeaderText() {
        viewModel.addAlertMessage(regionId, getString(org.kp.m.commons.R.string.content_not_available));
        viewModel.setPopularSearchData();
    }

    /**
     * Events go to `handleViewEvent`. State changes refresh the popular-search chips.
     */
    public final void observeViewModel() {
        viewModel.getViewEvents().observe(this, SearchDoctorActivity.this::handleViewEvent);
        viewModel.getViewState().observe(this, SearchDoctorActivity.this::showPopularSearches);
    }

    /**
     * Submits a new list copy to the adapter. A null list leaves the current chips in place.
     */
    private void showPopularSearches(SearchDoctorViewState viewState) {
        if (viewState.getPopularSearchList() != null) {
            searchDoctorAdapter.submitList(new ArrayList(viewState.getPopularSearchList()));
        }
    }

    private void handleViewEvent(SingleEvent viewEvent) {
        // If the event has already been consumed and yields null, no `instanceof` branch here or
        // in `dispatchViewEvent` matches.
        SearchDoctorEvent event = (SearchDoctorEvent) viewEvent.getContentIfNotHandled();

        if (event instanceof SearchDoctorEvent.ExpandOrCollapseAlertMessage) {
            AccessibilityUtils.announceText(((SearchDoctorEvent.ExpandOrCollapseAlertMessage) event).getAnnounceText(), this);
        } else if (event instanceof SearchDoctorEvent.OpenSpecialitySelection) {
            showSpecialtyDialog();
        } else if (event instanceof SearchDoctorEvent.ResetFilters) {
            navigateToLocator();
        } else if (event instanceof SearchDoctorEvent.PerformPopularSearch) {
            // `fetchDoctorSearchResults` sets `zipCode` from the popular-search params before
            // `fetchLocationSearch` reads it, so this order is needed.
            performPopularSearch(((SearchDoctorEvent.PerformPopularSearch) event).getSearchQueryParameters());
            fetchLocationSearch();
        } else if (event instanceof SearchDoctorEvent.ClearPopularSearches) {
                appFlow.recordFlow("SearchDoctor", "SearchDoctor", "Navigate to Search Doctor");
                viewModel.onFacilitySearchButtonClicked();
        } else if (event instanceof SearchDoctorEvent.CheckLocationPermission) {
            Boolean isPermissionDialogShown = ((SearchDoctorEvent.CheckLocationPermission) event).isPermissionDialogShowed();
            requestPermissionIfNeeded(isPermissionDialogShown);
        } else if (event instanceof SearchDoctorEvent.NavigateToSearch) {
            // The region is saved to the cache before the results screen is launched.
            saveSearchCriteria();
            navigateToResultsScreen();
        } else if (event instanceof SearchDoctorEvent.LoadInitialData || event instanceof SearchDoctorEvent.ClearSearchResults) {
            buildUIFromFacets();
            populateLocationFieldAutoCompleteList();
            populateSearchTermsFieldAutoCompleteList();
        } else if (event instanceof SearchDoctorEvent.HandleLoading) {
            if (((SearchDoctorEvent.HandleLoading) event).getShouldShowLoading()) {
                showLoadingBox();
            } else {
                dismissLoadingBox();
            }
        } else if (event instanceof SearchDoctorEvent.ShowErrorDialog) {
            SearchDoctorEvent.ShowErrorDialog errorEvent = (SearchDoctorEvent.ShowErrorDialog) event;
            org.kp.m.finddoctor.util.ViewExtensionsKt.showErrorDialog(getSupportFragmentManager(), errorEvent.getErrorTitle(), getString(errorEvent.getErrorMessage()));
        } else if (event instanceof SearchDoctorEvent.OpenRegionSelection) {
            hideSecondaryLayout();
        } else if (event instanceof SearchDoctorEvent.HandleError) {
            hideSecondaryLayout();
            SearchDoctorEvent.HandleError errorEvent = (SearchDoctorEvent.HandleError) event;
            org.kp.m.finddoctor.util.ViewExtensionsKt.showErrorDialog(getSupportFragmentManager(), errorEvent.getErrorTitle(), getString(errorEvent.getErrorMessage()));
        }
        // Each event also passes through `dispatchViewEvent`, which handles the content-loaded and
        // perform-search cases.
        SearchDoctorActivity.this.dispatchViewEvent(event);
    }

    /**
     * Content loaded: the loading box is dismissed and the texts are drawn. Perform search: the
     * filter search runs.
     */
    public final void dispatchViewEvent(SearchDoctorEvent event) {
        if (event instanceof SearchDoctorEvent.ContentDataLoaded) {
            SearchDoctorEvent.ContentDataLoaded contentEvent = (SearchDoctorEvent.ContentDataLoaded) event;
            dismissLoadingAndPopulate();
        } else if (event instanceof SearchDoctorEvent.PerformSearch) {
            SearchDoctorEvent.PerformSearch searchEvent = (SearchDoctorEvent.PerformSearch) event;
            handleAemDataResult(searchEvent);
        }
    }

    /**
     * Used when region content arrives. The body, header and footer read the newly stored content.
     */
    public final void dismissLoadingAndPopulate() {
        dismissLoadingBox();
        setButtonBodyText();
        setHeaderText();
        setFooterText();
    }

    /**
     * Runs the filter search, then updates the cached location, in the same order as popular
     * searches, because the search sets `zipCode`.
     */
    public final void handleAemDataResult(SearchDoctorEvent.PerformSearch event) {
        showLoadingBox();
        performSearchWithParams(event.getWasAemDataUnavailable());
        fetchLocationSearch();
    }

    /**
     * Adds the location to the popular-search params, keeps the resulting query as
     * `freeTextSearch`, and runs the search.
     */
    public final void performPopularSearch(DoctorSearchParams params) {
        showLoadingBox();
        DoctorSearchParams searchParams = FindDoctorUtils.INSTANCE.updateLocationPrams(params, shouldUseCurrentLocation(), lastLocation, logger, selectedLocations);
        freeTextSearch = searchParams.getQuery();
        fetchDoctorSearchResults(searchParams);
    }

    /**
     * Builds `DoctorSearchParams` from the selected terms, each filter option whose button still
     * shows it, the location, and the specialty, then hands them to the view model and runs the
     * search.
     */
    public final void performSearchWithParams(Boolean wasAemDataUnavailable) {
        // The free text comes from the search field only when the view model finds free text in
        // the selected terms. Otherwise it is "".
        if (viewModel.getFreeTextSearch(selectedSearchTerms).isEmpty()) {
            freeTextSearch = "";
        }else{
            freeTextSearch = searchEditText.getText().toString();
        }
        // Clearing the labels first means a filter left at "none selected" reaches the results
        // screen as "", not as a stale label.
        planTypeLabel = "";
        providerLabel = "";
        practiceAreaLabel = "";

        DoctorSearchParams doctorSearchParams = new DoctorSearchParams();

        // A filter counts only when its option exists, has a label, and its button does not read
        // "none selected". The token goes into the params and the label is kept for display.
        if (providerTypeOption != null && StringUtil2.isNotEmpty(providerTypeOption.getBinLabel()) && !providerTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))) {
            doctorSearchParams.setProviderLabel(providerTypeOption.getBinToken());
            providerLabel = providerTypeOption.getBinLabel();
        }

        if (healthPlanOption != null && StringUtil2.isNotEmpty(healthPlanOption.getBinLabel()) && !planTypeButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))) {
            doctorSearchParams.setHealthPlanLabel(healthPlanOption.getBinToken());
            planTypeLabel = healthPlanOption.getBinLabel();
        }

        if (practiceAreaOption != null && StringUtil2.isNotEmpty(practiceAreaOption.getBinLabel()) && !practiceAreaButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.find_doctor_none_selected_label))) {
            doctorSearchParams.setPracticeAreaLabel(practiceAreaOption.getBinToken());
            practiceAreaLabel = practiceAreaOption.getBinLabel();
        }

        // When content data was unavailable, no fix is passed, so the location part of the params
        // is built without `lastLocation`.
        Location activeLocation = Boolean.TRUE.equals(wasAemDataUnavailable) ? null : lastLocation;
        // The term params are built first, then the location is layered on. The specialty is set
        // last on the combined params.
        DoctorSearchParams searchParams = FindDoctorUtils.INSTANCE.fetchAutoSuggestionParams(selectedSearchTerms, doctorSearchParams);
        searchParams = FindDoctorUtils.INSTANCE.updateLocationPrams(searchParams,shouldUseCurrentLocation(),activeLocation,logger,selectedLocations);
        if (specialityOption != null && StringUtil2.isNotEmpty(specialityOption.getBinLabel()) && !isSpecialtyNotSelected()) {
            searchParams.setMedicalSpecialtyLabel(specialityOption.getBinToken());
        }

        viewModel.setDoctorSearchParam(specialityOption, practiceAreaOption);
        fetchDoctorSearchResults(searchParams);

    }


    /**
     * A stored zip code takes priority and is resolved through the view model. Otherwise the
     * current fix is cached when current location is in use, and in any other case the cached
     * coordinates are cleared.
     */
    public final void fetchLocationSearch() {
        if (!StringUtil2.isKpNull(zipCode)) {
            viewModel.getLatLongFromZipCode(zipCode, regionName);
        } else if (shouldUseCurrentLocation() && null != lastLocation) {
            FindDoctorCache.getInstance().setLatitudeAndLongitude(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            FindDoctorCache.getInstance().clearLatLongValues();
        }
    }

    /**
     * The search mode is read from the params before the default query values are applied, so
     * those defaults cannot change the mode. The query and zip are kept for navigation and
     * `fetchLocationSearch`.
     */
    public final void fetchDoctorSearchResults(DoctorSearchParams searchParams) {
        SearchMode searchMode = FindDoctorUtils.INSTANCE.getSearchMode(searchParams);

        FindDoctorUtils.INSTANCE.setDefaultSearchQueryParam(searchParams, regionId, 20);
        query = searchParams.getQuery();
        zipCode = searchParams.getZip();
        viewModel.fetchDoctorSearchResult(searchMode, searchParams, false, null);
    }

    /**
     * Passes 9216 when the bar should show its items and 0 otherwise, then applies the state
     * through `restoreActionBarState`. `onOptionsItemSelected` checks the same 9216 value as a
     * menu item id.
     */
    public final void updateActionBar(boolean isVisible) {
        if (isVisible) {
            setActionBarState(9216);
        } else {
            setActionBarState(0);
        }
        super.restoreActionBarState();
    }

    public void navigateToResultsScreen() {
        dismissLoadingBox();
        // The flag after `lastLocation` is true when no region contains the fix or the fix's
        // region differs from `regionId`, ignoring case. For example, a fix in "SCA" while
        // browsing "HAW" gives true.
        navigator.performNavigation(this, new NavigationDestination.BalanceDestination.LaunchDoctorSearchResultActivity(
                getUserShouldBeLoggedIn(),
                regionId,
                searchEditText.getText().toString(),
                providerLabel,
                planTypeLabel,
                practiceAreaLabel,
                binding.footerButtonsBinding.primaryButton.getText().toString(),
                query,
                shouldUseCurrentLocation(),
                lastLocation,
                TextUtils2.isKpBlank(findRegionIdForLocation()) || !findRegionIdForLocation().equalsIgnoreCase(regionId),
                zipCode,
                freeTextSearch
        ));
    }

    /**
     * Guests persist the region in settings, which `refreshLocationState` reads back. Signed-in
     * users outside the doctor-selection flow store it in the module instead.
     */
    public final void saveRegionSelection() {
        if (!viewModel.isLoggedIn()) {
            SettingsManagerImpl.getInstance(this, logger).setLastViewedFindDoctorRegion(regionId);
        } else if (!FindDoctorBaseActivity.isDoctorSelectionFlow) {
            FindDoctorModule.getInstance().setLoggedInUserSelectedRegion(regionId);
        }
    }

    /**
     * Reads back every key written in `onSaveInstanceState`, puts saved labels on their buttons,
     * and rebuilds the location field from either the named locations or current location. The
     * cancel button is shown and the search button recomputed in every case.
     */
    public final void restoreState(Bundle savedState) {
        regionId = savedState.getString("SELECTED_REGION");
        searchTermSuggestions = savedState.getParcelableArrayList("SEARCH_TERMS_LIST_KEY");
        selectedSearchTerms = savedState.getParcelableArrayList("SEARCH_TERMS_SELECTED_LIST_KEY");
        searchQuery = savedState.getString("SEARCH_QUERY_KEY");
        locationSuggestions = savedState.getParcelableArrayList("LOCATION_LIST_KEY");
        selectedLocations = savedState.getParcelableArrayList("LOCATION_SELECTED_LIST_KEY");
        providerLabel = savedState.getString("PROVIDER_TYPE_KEY");
        planTypeLabel = savedState.getString("PLAN_TYPE_KEY");
        practiceAreaLabel = savedState.getString("PRACTICE_AREA_KEY");
        healthPlanOption = (SearchOption) savedState.getParcelable("HEALTH_PLAN_SEARCH_OPTION");
        practiceAreaOption = (SearchOption) savedState.getParcelable("PRACTICE_AREA_SEARCH_OPTION");
        providerTypeOption = (SearchOption) savedState.getParcelable("PROVIDER_TYPE_SEARCH_OPTION");
        geoLocationSelected = savedState.getBoolean("GEO_LOCATION_SELECTED");
        secondaryOptionsVisible = savedState.getBoolean("IS_SECONDARY_OPTIONS_VISIBLE");

        // The search-term lists are read again under the same keys, so they hold the same saved
        // values.
        if (searchQuery != null) {
            searchEditText.setText(searchQuery);
            searchTermSuggestions = savedState.getParcelableArrayList("SEARCH_TERMS_LIST_KEY");
            selectedSearchTerms = savedState.getParcelableArrayList("SEARCH_TERMS_SELECTED_LIST_KEY");
        }

        if (!TextUtils2.isKpBlank(providerLabel)) {
            providerTypeButton.setText(providerLabel);
            viewModel.updateTheCDForProviderButton(getString(R.string.find_doctor_provider_affiliation_label) + " " + providerLabel);
        }

        if (!TextUtils2.isKpBlank(planTypeLabel)) {
            planTypeButton.setText(planTypeLabel);
            viewModel.updateTheCDForPlanButton(getString(R.string.find_doctor_health_plan_type_label) + " " + planTypeLabel.toString());
        }

        if (!TextUtils2.isKpBlank(practiceAreaLabel)) {
            practiceAreaButton.setText(practiceAreaLabel);
        }

        // Named locations win when geo-location was off. Otherwise current location is restored
        // only if it can still be used.
        if (!isGeoLocationSelected() && selectedLocations != null && !selectedLocations.isEmpty()) {
            resetLocationSelection();
        } else if (shouldUseCurrentLocation()) {
            setCurrentLocationSearch();
        }
        binding.footerButtonsBinding.cancelButton.setVisibility(View.VISIBLE);
        updateSearchButtonState();
    }

    /**
     * Keeps at most one selected location. Null clears the selection. Both paths redraw the field
     * and stop location tracking.
     */
    public final void setLocationOption(SearchOption locationOption) {
        if (locationOption != null) {
            selectedLocations.clear();
            selectedLocations.add(locationOption);
        } else {
            selectedLocations.clear();
        }
        resetLocationSelection();
    }

    /**
     * Clears the text and icon before `updateLocationText` writes the selection. Tracking stops
     * because a named location replaces current location.
     */
    public final void resetLocationSelection() {
        binding.footerButtonsBinding.primaryButton.setText(null);
        binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
        setLeftDrawable(binding.footerButtonsBinding.primaryButton, 0);
        updateLocationText();
        stopLocationTracking();
    }

    /**
     * Empties the field and the selected terms, recomputes `freeTextSearch` for the empty
     * selection, and reloads suggestions so the term screen can open again.
     */
    public final void clearSearchTerms() {
        searchEditText.setText(null);
        selectedSearchTerms.clear();
        searchEditText.setContentDescription(getString(R.string.find_doctor_search_for_label) + searchQuery);
        freeTextSearch = viewModel.getFreeTextSearch(selectedSearchTerms);
        populateSearchTermsFieldAutoCompleteList();
        updateSearchButtonState();
    }

    /**
     * Drops any named location, shows "current location" with its icon and the clear button, and
     * starts tracking when allowed. The location suggestions are rebuilt so the user can switch
     * back.
     */
    public final void setCurrentLocationSearch() {
        selectedLocations.clear();
        populateLocationFieldAutoCompleteList();
        binding.footerButtonsBinding.primaryButton.setText(getResources().getString(R.string.find_doctor_current_location));
        binding.footerButtonsBinding.primaryButton.setContentDescription(getResources().getString(R.string.find_doctor_location_title) + " " + getResources().getString(R.string.find_doctor_city_label));
        binding.footerButtonsBinding.cancelButton.setVisibility(View.VISIBLE);
        setCurrentLocationIcon();
        binding.footerButtonsBinding.primaryButton.setCompoundDrawablePadding((int) (getResources().getDimension(org.kp.mobile.core.R.dimen.xs_surrounding_spacing)));
        startLocationTracking();
    }

    /**
     * Inflates `binding`. `loadUI` and every handler that touches `binding` depend on this having
     * run.
     */
    public void setupBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean attachToRoot) {
        binding = FindDoctorActivityBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Home acts as back. The 9216 item opens the region disclaimer, marks the risk notice as
     * handled, and then also falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        if (menuitem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (menuitem.getItemId() == 9216) {
            analytics.recordEvent("FDL:Info Icon");
            Intent regionDetailIntent = org.kp.m.finddoctor.IntentFactory.buildIntentForRegionDisclaimer(this, regionId);
            riskDialogHandled = true;
            startActivity(regionDetailIntent);
        }
        return super.onOptionsItemSelected(menuitem);
    }

    /**
     * Records GMW analytics, finishes with a doctor-selected result when the view model reports
     * the GMW flow, then applies the first-level rules. Below first level, a signed-in user in the
     * doctor-selection flow goes to the dashboard.
     */
    @Override
    public void onBackPressed() {

        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Back Pressed in Search Doctor");
        if (isFromGmw || isFromGmwPcpForChild) {
            viewModel.recordGmwHubSearchDoctorBackClickEventAnalytics();
        }
        if (viewModel.checkGMWFlow()) {
            setResult(RESULT_OK, (new Intent()).putExtra("kp.intent.generic.is.doctor.selected", true));
            finish();
        }
        if (!isFirstLevel()) {
            if (userManager.isLoggedIn() && FindDoctorBaseActivity.isDoctorSelectionFlow) {
                navigateToDashboard();
                finish();
            } else {
                super.onBackPressed();
            }
            // The flow flag is static, so it is reset on exit to keep it from leaking into the
            // next launch. The presenter is cleared as well.
            FindDoctorBaseActivity.isDoctorSelectionFlow = false;
            presenter.clearOnExit();
        } else if (getIntent().getBooleanExtra("isFromRxTransferFlow", false)) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    /**
     * Re-marks GMW in the cache, finishes with a doctor-selected result when the matching navigate
     * extra is true, and forwards a choose-doctor result, with its boolean, as this activity's
     * result.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(isFromGmw)
            FindDoctorCache.getInstance().setFromGMW(true);
        if(isFromGmw && intent.getBooleanExtra("intent_extra_should_navigate_to_gmw",false))
        {
            setResult(RESULT_OK, (new Intent()).putExtra("kp.intent.generic.is.doctor.selected", true));
            finish();
        }

        if(isFromGmwPcpForChild)
            FindDoctorCache.getInstance().setFromGMW(true);
        if(isFromGmwPcpForChild && intent.getBooleanExtra("intent_extra_should_navigate_to_gmw_pcp_for_child",false))
        {
            setResult(RESULT_OK, (new Intent()).putExtra("kp.intent.generic.is.doctor.selected", true));
            finish();
        }
        if (intent.hasExtra("intent_extra_choose_doctor_successful")) {
            viewModel.onDoctorSelected();
            Intent doctorSelectedIntent = new Intent();
            doctorSelectedIntent.putExtra("intent_extra_choose_doctor_successful", intent.getBooleanExtra("intent_extra_choose_doctor_successful", false));
            setResult(RESULT_OK, doctorSelectedIntent);
        }
    }

    /**
     * Stops location updates and collapses the dual-choice panel whenever the screen loses focus.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLocationTracking();
        collapseDualChoiceView();
    }

    /**
     * Returning from another screen clears the pending-suggestion guard, so the suggestion screens
     * can open again, and recomputes the search button from the restored texts.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        autoSuggestBundle = null;
        updateSearchButtonState();
    }

    /**
     * Resets the static selection-flow flag and releases the presenter before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        FindDoctorBaseActivity.isDoctorSelectionFlow = false;
        presenter.onDestroy();
        appFlow.recordFlow("SearchDoctor", "SearchDoctor", "On Destroy in Search Doctor");
        super.onDestroy();
    }

    /**
     * The location field is cleared only if no fix was ever received. A missing fix while the
     * region is still the sentinel falls back to the GPS-disabled handling.
     */
    @Override
    public void onLocationNotAvailable() {
        if (lastLocation == null) {
            clearLocationUi();
        }

        if ("default_region".equalsIgnoreCase(regionId)) {
            handleGpsDisabled();
            stopLocationTracking();
        }
    }

    /**
     * Denied permission always clears the location field. Tracking stops only while no region has
     * been resolved.
     */
    @Override
    public void onDisabledLocationPermission() {
        clearLocationUi();

        if ("default_region".equalsIgnoreCase(regionId)) {
            stopLocationTracking();
        }
    }

    /**
     * Like the missing-fix case, but the field is always cleared.
     */
    @Override
    public void onDisabledLocationServices() {
        clearLocationUi();

        if ("default_region".equalsIgnoreCase(regionId)) {
            handleGpsDisabled();
            stopLocationTracking();
        }
    }

    /**
     * Shows the location-services dialog at most once, guarded by the module flag. It always
     * resets to the sentinel region and repopulates, which dismisses the loading box.
     */
    public final void handleGpsDisabled() {
        if (!FindDoctorModule.getInstance().isGpsDisabledSeen()) {
            FindDoctorModule.getInstance().setGpsDisabledSeen(true);
            recordDeviceLocationSettingsView();

            showLocationServicesDialog();
        }
        regionId = "default_region";
        populateRegionId();
    }

    /**
     * Returns without a dialog when location is already available. Otherwise the dialog can be
     * cancelled and offers a settings button and a cancel button.
     */
    public final void showLocationServicesDialog() {
        if (LocationHelper.getInstance(logger).isLocationAvailable()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.find_doctor_loc_svcs_disabled_dialog_body)
                .setTitle(R.string.find_doctor_loc_svcs_disabled_dialog_title)
                .setCancelable(true)
                .setNegativeButton(org.kp.m.commons.R.string.gps_disabled_button_negative, this::onLocationSettingsGo)
                .setOnCancelListener(DialogInterface::dismiss)
                .setPositiveButton(org.kp.m.commons.R.string.cancel, this::onLocationSettingsCancel);
        builder.create().show();
    }

    /**
     * Records the settings click and opens the system location settings.
     */
    private void onLocationSettingsGo(DialogInterface dialog, int which) {
        recordDeviceLocationSettingsClickedEvent("fdl:doctor search:go to settings");
        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        dialog.dismiss();
    }

    /**
     * Records the cancel choice and closes the dialog.
     */
    private void onLocationSettingsCancel(DialogInterface dialog, int which) {
        recordDeviceLocationSettingsClickedEvent("fdl:doctor search:go to settings-cancel");
        dialog.dismiss();
    }

    /**
     * Runs on every resume. While geo-location is selected, it shows current location if location
     * can be used and otherwise clears the field, so permission changes made outside the app show
     * up.
     */
    public final void handleLocationPermission() {
        if (isGeoLocationSelected()) {
            if (locationHelper.canUseLocation()) {
                setCurrentLocationSearch();
            } else {
                clearLocationUi();
            }
        }
    }

}
