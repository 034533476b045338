/*
 * Shows a search field that filters a list of options handed over by the launching screen, and
 * returns the user's choice to that screen as an activity result. onCreate injects dependencies
 * and builds the location tracker, a LocationPresenter2 and the SearchOptionViewModel. initViews
 * then reads the intent bundle, sets labels for the mode, and wires up the RecyclerView and
 * listeners, and observeViewModel subscribes last. Each text change runs filterSuggestions.
 * Pressing enter, up navigation, a view-model navigation event and the current-location path all
 * end in finishWithResult. The presenter answers through the LocationOptionsView callbacks to ask
 * for permission, show settings snackbars or pick the current location.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.kp.m.commons.IntentFactory;
import org.kp.mobile.commons.extensions.ViewExtensionsKt;
import org.kp.m.commons.util.FusedLocationTracker;
import org.kp.m.commons.util.LocationProvider;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.di.FindDoctorComponent;
import org.kp.m.finddoctor.di.FindDoctorComponent2;
import org.kp.m.finddoctor.model.SearchOption;
import org.kp.m.finddoctor.model.SearchOptionItemState;
import org.kp.m.finddoctor.presentation.adapter.searchOption.AutoSuggestionViewType;
import org.kp.m.finddoctor.presentation.adapter.searchOption.SearchOptionAdapter;
import org.kp.m.finddoctor.presentation.presenter.LocationOptionsView;
import org.kp.m.finddoctor.presentation.presenter.LocationPresenter2;
import org.kp.m.finddoctor.presentation.presenter.LocationSnackbarPresenter;
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionEvent;
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel;
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewState;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.widget.IKPEditTextActionHandler;
import org.kp.m.widget.KPEditText;
import org.kp.m.widget.SnackbarUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public class SearchOptionActivity extends FindDoctorBaseActivity implements LocationOptionsView {
    /**
     * Mode read from the intent bundle: 1 is location mode with zip-code handling, 0 is keyword
     * mode. It stays 0 when the bundle is absent, and it is written back into the result intent.
     */
    public int autoSuggestType;
    /**
     * Field whose text drives filtering and, when confirmed, becomes the returned SearchOption.
     */
    public KPEditText autoCompleteEditText;
    public boolean zipCodeSelected;

    @Inject
    public KaiserDeviceLog locationTrackerLog;
    /**
     * Full candidate list from the intent bundle, scanned in full by filterSuggestions on every
     * text change; it is assigned only when the launching intent carries the bundle.
     */
    public List<SearchOption> autoSuggestLocationList;
    /**
     * Working list of current matches, cleared and refilled in place; the adapter always receives
     * a fresh ArrayList copy, so each submit is a new list instance.
     */
    public List<SearchOptionItemState> suggestionList;
    public LinearLayout searchParentLayout;
    /**
     * Region code from the bundle; "HAW" switches the location label to the city/island text in
     * initViews and in the text watcher's label resets.
     */
    public String regionCode;

    @Inject
    public ViewModelFactory2 viewModelFactory;
    public TextView locationLabel;
    public SearchOptionViewModel viewModel;
    public TextView useCurrentLocationView;
    public FindDoctorComponent2 findDoctorComponent2;
    public SearchOptionAdapter suggestionAdapter;
    public LocationProvider locationUtil;
    public LocationSnackbarPresenter presenter;
    /**
     * One-slot array reused for setFilters; the text watcher swaps in a 6- or 500-character length
     * limit.
     */
    public InputFilter[] inputFilters = new InputFilter[1];

    /**
     * Takes the content through getContentIfNotHandled. Only a NavigateToSearchScreen result is
     * acted on, by returning its option; any other content, including null, is ignored.
     */
    private void handleViewEvent(SingleEvent singleEvent) {
        SearchOptionEvent searchOptionEvent = (SearchOptionEvent) singleEvent.getContentIfNotHandled();
        if (searchOptionEvent instanceof SearchOptionEvent.NavigateToSearchScreen) {
            finishWithResult(((SearchOptionEvent.NavigateToSearchScreen) searchOptionEvent).getSearchOption());
        }
    }

    /**
     * A null text leaves the field untouched. Otherwise the text is written in and the cursor put
     * at its end, e.g. "Oakland" puts it at 7; setText also fires the text watcher, so the
     * suggestions are filtered again.
     */
    private void handleViewState(SearchOptionViewState searchOptionViewState) {
        if (searchOptionViewState.getAutoCompleteFieldText() != null) {
            autoCompleteEditText.setText(searchOptionViewState.getAutoCompleteFieldText());
            setCursorPosition(searchOptionViewState.getAutoCompleteFieldText().length());
        }
    }

    /**
     * Keeps each option whose upper-cased bin label starts with the trimmed, upper-cased field
     * text, e.g. "oak" matches "Oakland" but not "West Oakland". The empty check uses the
     * untrimmed text, so a field of only spaces is not empty and its empty trimmed prefix matches
     * every option.
     */
    public final void filterSuggestions() {
        if (autoCompleteEditText.getText().toString().isEmpty()) {
            suggestionList.clear();
            suggestionAdapter.submitList(new ArrayList(suggestionList));
        } else {
            suggestionList.clear();
            for (int i = 0; i < autoSuggestLocationList.size(); i++) {
                if (autoSuggestLocationList.get(i).getBinLabel().toUpperCase().startsWith(autoCompleteEditText.getText().toString().trim().toUpperCase())) {
                    SearchOption currentListItem = autoSuggestLocationList.get(i);
                    if (currentListItem != null) {
                        suggestionList.add(new SearchOptionItemState(currentListItem, AutoSuggestionViewType.SUGGESTION_ITEM));
                    }
                }
            }
            suggestionAdapter.submitList(new ArrayList(suggestionList));
            // The screen reader hears the suggestion announcement only when at least one option
            // matched.
            if (!suggestionList.isEmpty()) {
                autoCompleteEditText.announceForAccessibility(getString(org.kp.m.commons.R.string.ada_autocomplete_search_suggestion));
            }
        }
    }

    public final void setCursorPosition(int position) {
        autoCompleteEditText.setSelection(position);
    }

    /**
     * Option returned by the current-location path; only its third argument, "current_location",
     * is filled and the others are empty strings.
     */
    public final SearchOption createCurrentLocationOption() {
        return new SearchOption("", "", "current_location", "");
    }

    /**
     * Blank text yields null, which finishWithResult turns into the empty-details flag. Five
     * digits in location mode give a zip_code option and anything else free_text, e.g. "94612" in
     * mode 1 is zip_code but in mode 0 is free_text; the text fills both the third and fourth
     * arguments.
     */
    public final SearchOption createSearchOption(String text) {
        if (!text.isEmpty()) {
            return isZipCode(text) ? new SearchOption("zip_code", "zip_code", text, text) : new SearchOption("free_text", "free_text", text, text);
        }
        return null;
    }

    /**
     * Must run after viewModel is assigned, because it passes the intent data to the view model
     * and builds the adapter from it.
     */
    public final void initViews() {
        this.locationLabel = findViewById(R.id.find_doctor_location_label);
        this.useCurrentLocationView = findViewById(R.id.find_doctor_use_current_location);
        if (getIntent().getBundleExtra("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST_BUNDLE") != null) {
            Bundle bundleExtra = getIntent().getBundleExtra("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST_BUNDLE");
            this.autoSuggestLocationList = bundleExtra.getParcelableArrayList("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST");
            this.autoSuggestType = bundleExtra.getInt("SearchDoctorActivity.AUTO_SUGGEST_TYPE");
            this.zipCodeSelected = bundleExtra.getBoolean("SearchDoctorActivity.ZIP_CODE_SELECTED");
            this.regionCode = bundleExtra.getString("SearchDoctorActivity.REGION_CODE_SELECTED");
            // Besides the mode data, it forwards the previously entered search terms and location
            // search found in the same bundle.
            this.viewModel.processIntentData(this.autoSuggestLocationList, this.autoSuggestType, this.zipCodeSelected, this.regionCode, bundleExtra.getString("SearchDoctorActivity.SEARCH_TERMS_EXISTING"), bundleExtra.getString("SearchDoctorActivity.LOCATION_SEARCH_EXISTING"));
        }
        // In location mode the label depends on the region: HAW gets the city/island label, any
        // other region the city label.
        if (this.autoSuggestType == 1) {
            getSupportActionBar().setTitle(getString(R.string.find_doctor_location_title));
            // The current-location row shows only in location mode.
            this.useCurrentLocationView.setVisibility(View.VISIBLE);
            if (this.regionCode.equalsIgnoreCase("HAW")) {
                this.locationLabel.setText(R.string.find_doctor_city_island_label);
            } else {
                this.locationLabel.setText(R.string.find_doctor_city_label);
            }
        } else if (this.autoSuggestType == 0) {
            getSupportActionBar().setTitle(getString(R.string.find_doctor_search_for_title));
            this.useCurrentLocationView.setVisibility(View.GONE);
            this.locationLabel.setText(R.string.find_doctor_hospital_name_label);
        }
        this.suggestionList = new ArrayList();
        // The adapter receives the view model, not this activity.
        this.suggestionAdapter = new SearchOptionAdapter(this.viewModel);
        this.autoCompleteEditText = findViewById(R.id.key_word_auto_complete);
        // The right-button action clears the field and the matches unless the field is flipped;
        // the left and normal actions do nothing. Clearing fires the text watcher, which sees
        // empty text and submits an empty list.
        this.autoCompleteEditText.setActionHandler(new IKPEditTextActionHandler() {
            @Override
            public Object performLeftButtonAction() {
                return null;
            }

            @Override
            public Object performNormalAction(MotionEvent motionEvent) {
                return null;
            }

            @Override
            public Object performRightButtonAction() {
                if (!SearchOptionActivity.this.autoCompleteEditText.isFlipped()) {
                    SearchOptionActivity.this.autoCompleteEditText.setText((CharSequence) null);
                    SearchOptionActivity.this.suggestionList.clear();
                    return null;
                }
                return null;
            }
        });
        // Each touch makes the field focusable again. The clear zone starts at width minus
        // drawable width minus right padding; e.g. width 600, drawable 48 and padding 16 clear on
        // x ≥ 536. Both paths return false, so the field still handles the touch itself.
        this.autoCompleteEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                // A touch on the right drawable clears the field
                if ((int) motionEvent.getX() >= SearchOptionActivity.this.autoCompleteEditText.getWidth() - SearchOptionActivity.this.autoCompleteEditText.getRightDrawableWidth() - SearchOptionActivity.this.autoCompleteEditText.getPaddingRight()) {
                    SearchOptionActivity.this.autoCompleteEditText.setText((CharSequence) null);
                    SearchOptionActivity.this.suggestionList.clear();
                    return false;
                }
                return false;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.find_doctor_auto_complete_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.suggestionAdapter);
        this.searchParentLayout = findViewById(R.id.search_parent_layout);
        bindListeners();
    }

    /**
     * Only location mode, numeric text and exactly five characters count; "9461" and "946123" are
     * not zip codes.
     */
    public final boolean isZipCode(String text) {
        return this.autoSuggestType == 1 && StringUtil2.isNumeric(text) && text.length() == 5;
    }

    /**
     * Both observers are tied to this activity's lifecycle; the raw Observer type means each value
     * is cast to SingleEvent or SearchOptionViewState here.
     */
    public final void observeViewModel() {
        this.viewModel.getViewEvents().observe(this, new Observer() {
            @Override
            public final void onChanged(Object event) {
                SearchOptionActivity.this.handleViewEvent((SingleEvent) event);
            }
        });
        this.viewModel.getViewState().observe(this, new Observer() {
            @Override
            public final void onChanged(Object viewState) {
                SearchOptionActivity.this.handleViewState((SearchOptionViewState) viewState);
            }
        });
    }

    /**
     * Reuses the launching intent as the result, so its original extras go back too, along with
     * the mode and either the option or the empty-details flag, under result code 230. The
     * keyboard is hidden before the activity finishes.
     */
    public final void finishWithResult(SearchOption searchOption) {
        Intent intent = getIntent();
        intent.putExtra("SearchDoctorActivity.AUTO_SUGGEST_TYPE", this.autoSuggestType);
        if (searchOption != null) {
            intent.putExtra("FindDoctorConstants.BUNDLE_EXTRA_FIND_DOCTOR_AUTO_COMPLETE", searchOption);
        } else {
            intent.putExtra("SearchDoctorActivity.IS_AUTO_COMPLETE_DETAILS_EMPTY", true);
        }
        setResult(230, intent);
        if (getCurrentFocus() != null) {
            ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
        }
        finish();
    }

    public final void bindListeners() {
        this.autoCompleteEditText.addTextChangedListener(new TextWatcher() {
            // A numeric location entry over five characters shows the zip-code error in the error
            // color, drops the last character of the trimmed text and announces the label; e.g.
            // "946123" becomes "94612", and that setText runs the watcher again with five digits.
            @Override
            public void afterTextChanged(Editable editable) {
                // A numeric location entry is limited to a five digit zip code
                if (SearchOptionActivity.this.autoSuggestType == 1 && StringUtil2.isNumeric(editable.toString()) && editable.length() > 5) {
                    SearchOptionActivity.this.locationLabel.setText(R.string.find_doctor_zip_code_digits);
                    SearchOptionActivity.this.locationLabel.setTextColor(SearchOptionActivity.this.getResources().getColor(R.color.find_doctor_input_error));
                    String trim = SearchOptionActivity.this.autoCompleteEditText.getText().toString().trim();
                    SearchOptionActivity.this.autoCompleteEditText.setText(trim.substring(0, trim.length() - 1));
                    SearchOptionActivity.this.locationLabel.announceForAccessibility(SearchOptionActivity.this.locationLabel.getText().toString());
                }
                // An empty field is filtered again here, which submits an empty suggestion list.
                if (SearchOptionActivity.this.autoCompleteEditText.getText().toString().isEmpty()) {
                    SearchOptionActivity.this.filterSuggestions();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                SearchOptionActivity.this.filterSuggestions();
                if (SearchOptionActivity.this.autoSuggestType == 1) {
                    // Non-empty numeric text gets a six-character limit, so a sixth digit can
                    // still arrive and trigger the trim in afterTextChanged; the cursor is then
                    // moved to the end.
                    if (StringUtil2.isNumeric(charSequence.toString()) && SearchOptionActivity.this.autoCompleteEditText.getText().length() > 0) {
                        SearchOptionActivity.this.inputFilters[0] = new InputFilter.LengthFilter(6);
                        SearchOptionActivity.this.autoCompleteEditText.setFilters(SearchOptionActivity.this.inputFilters);
                        SearchOptionActivity.this.autoCompleteEditText.setSelection(SearchOptionActivity.this.autoCompleteEditText.length());
                    } else if (!StringUtil2.isNumeric(charSequence.toString()) || (StringUtil2.isNumeric(charSequence.toString()) && SearchOptionActivity.this.autoCompleteEditText.getText().length() < 5)) {
                        SearchOptionActivity.this.inputFilters[0] = new InputFilter.LengthFilter(500);
                        SearchOptionActivity.this.autoCompleteEditText.setFilters(SearchOptionActivity.this.inputFilters);
                        if (SearchOptionActivity.this.regionCode.equalsIgnoreCase("HAW")) {
                            SearchOptionActivity.this.locationLabel.setText(R.string.find_doctor_city_island_label);
                        } else {
                            SearchOptionActivity.this.locationLabel.setText(R.string.find_doctor_city_label);
                        }
                        SearchOptionActivity.this.locationLabel.setTextAppearance(SearchOptionActivity.this, R.style.global_input_character_counter);
                    }
                    // Numeric text under five characters restores the neutral color and the region
                    // label, e.g. deleting "94612" down to "9461" clears the error left by a
                    // too-long entry.
                    if (StringUtil2.isNumeric(charSequence.toString()) && SearchOptionActivity.this.autoCompleteEditText.getText().length() < 5) {
                        SearchOptionActivity.this.locationLabel.setTextColor(SearchOptionActivity.this.getResources().getColor(org.kp.mobile.core.R.color.text_dolphin));
                        if (SearchOptionActivity.this.regionCode.equalsIgnoreCase("HAW")) {
                            SearchOptionActivity.this.locationLabel.setText(R.string.find_doctor_city_island_label);
                        } else {
                            SearchOptionActivity.this.locationLabel.setText(R.string.find_doctor_city_label);
                        }
                    }
                }
            }
        });
        this.autoCompleteEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Enter key or IME "done" action
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    SearchOptionActivity searchOptionActivity = SearchOptionActivity.this;
                    searchOptionActivity.finishWithResult(searchOptionActivity.createSearchOption(searchOptionActivity.autoCompleteEditText.getText().toString().trim()));
                    return false;
                }
                return false;
            }
        });
        // The tap is handed to the presenter, and this activity reacts through the
        // LocationOptionsView callbacks below. The Callback enter/exit pair wraps the click, and
        // exit also runs when the presenter throws.
        this.useCurrentLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    SearchOptionActivity.this.presenter.selectCurrentLocationOption();
                    Callback.onClick_exit();
                } catch (Throwable th) {
                    Callback.onClick_exit();
                    throw th;
                }
            }
        });
        // The spoken text is the label, a comma and the field text. In location mode outside HAW,
        // the city/zip label replaces the visible label.
        this.autoCompleteEditText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                String spokenLabel = SearchOptionActivity.this.locationLabel.getText().toString();
                if (SearchOptionActivity.this.autoSuggestType == 1 && !SearchOptionActivity.this.regionCode.equalsIgnoreCase("HAW")) {
                    spokenLabel = SearchOptionActivity.this.getResources().getString(R.string.find_doctor_location_city_zip_label);
                }
                accessibilityNodeInfo.setText(spokenLabel + ", " + SearchOptionActivity.this.autoCompleteEditText.getText().toString());
            }
        });
    }

    /**
     * Records the snackbar view before showing it; the snackbar's action opens the app's
     * permission settings.
     */
    @Override
    public void displayLocationPermissionSettings() {
        this.presenter.recordAppLocationSnackbarView();
        SnackbarUtils.showSnackbar(this.searchParentLayout, getString(R.string.find_doctor_allow_app_permission), getString(R.string.find_doctor_gps_diabled_button_negative), SnackbarUtils.SNACK_BAR_TIME_IN_MILLIS, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    SearchOptionActivity.this.openAppLocationSettings(view);
                    Callback.onClick_exit();
                } catch (Throwable th) {
                    Callback.onClick_exit();
                    throw th;
                }
            }
        });
    }

    @Override
    public void displayLocationPermissions() {
        requestLocationsPermission();
    }

    /**
     * The click is recorded before the settings screen opens; request code 1222 brings the return
     * to onActivityResult.
     */
    private void openAppLocationSettings(View view) {
        this.presenter.recordAppLocationClickedEvent();
        startActivityForResult(IntentFactory.buildIntentForLocationPermission(getPackageName()), 1222);
    }

    /**
     * Records the device-settings prompt view before showing the snackbar, whose action opens the
     * device location settings.
     */
    @Override
    public void enableLocationServices() {
        recordDeviceLocationSettingsView();
        SnackbarUtils.showSnackbar(this.searchParentLayout, getString(R.string.find_doctor_gps_disabled_dialog_body), getString(R.string.find_doctor_gps_diabled_button_negative), SnackbarUtils.SNACK_BAR_TIME_IN_MILLIS, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Callback.onClick_enter(view);
                try {
                    SearchOptionActivity.this.openLocationServicesSettings(view);
                    Callback.onClick_exit();
                } catch (Throwable th) {
                    Callback.onClick_exit();
                    throw th;
                }
            }
        });
    }

    /**
     * Records the click under its analytics label, then opens the settings with request code 1,
     * which onActivityResult checks.
     */
    private void openLocationServicesSettings(View view) {
        recordDeviceLocationSettingsClickedEvent("fdl:doctor search:go to settings");
        startActivityForResult(IntentFactory.buildIntentForLocationServices(), 1);
    }

    /**
     * Ends the screen with the current-location option as its result.
     */
    @Override
    public void setCurrentLocationOption() {
        finishWithResult(createCurrentLocationOption());
    }

    @Override
    @NonNull
    public FindDoctorComponent getFindDoctorComponent() {
        // The component is built once from the application-context core and navigation components,
        // then cached in findDoctorComponent2 for later calls.
        if (this.findDoctorComponent2 == null) {
            this.findDoctorComponent2 = FindDoctorComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext())).navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext())).build();
        }
        return (FindDoctorComponent) this.findDoctorComponent2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: returned from location services settings, 1222: returned from app permission settings
        if (requestCode == 1 && !this.locationUtil.isLocationServicesDisabled()) {
            this.presenter.selectCurrentLocationOption();
        } else if (requestCode == 1222 && this.locationUtil.hasForegroundLocationPermission()) {
            this.presenter.selectCurrentLocationOption();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as from a cancelled request, or a denial leaves the screen
        // unchanged.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.presenter.selectCurrentLocationOption();
        }
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFocus() != null) {
            ViewExtensionsKt.hideKeyBoard(getCurrentFocus(), this);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        getFindDoctorComponent().inject(this);
        super.onCreate(bundle);
        // locationTrackerLog and viewModelFactory must be injected before the location tracker and view
        // model below are built.
        getFindDoctorComponent().inject(this);
        setContentView(R.layout.find_doctor_search_for_activity);
        // The tracker is shared with the presenter and with onActivityResult's service and
        // permission checks.
        this.locationUtil = FusedLocationTracker.create(this, this.locationTrackerLog);
        this.presenter = new LocationPresenter2(this, this.locationUtil);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(SearchOptionViewModel.class);
        initViews();
        // With accessibility on, the field is not focused at
        // start. Without it, the field takes focus at once.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.searchParentLayout.setFocusableInTouchMode(true);
        } else {
            this.autoCompleteEditText.requestFocus();
        }
        // Subscribing last still delivers any view state already set while the intent data was
        // processed.
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told to shut down after the activity's own teardown.
        this.presenter.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Callback.onOptionsItemSelected_enter(menuItem);
        try {
            // Up navigation returns the typed text as an option, or the empty flag if the field is
            // blank.
            if (menuItem.getItemId() == android.R.id.home) {
                finishWithResult(createSearchOption(this.autoCompleteEditText.getText().toString().trim()));
            }
            // For home, super still runs after finishWithResult has started finishing the
            // activity; the exit callback runs on both the normal and the throwing path.
            boolean handled = super.onOptionsItemSelected(menuItem);
            Callback.onOptionsItemSelected_exit();
            return handled;
        } catch (Throwable th) {
            Callback.onOptionsItemSelected_exit();
            throw th;
        }
    }
}
