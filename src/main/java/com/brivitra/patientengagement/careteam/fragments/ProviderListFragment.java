/*
 * Shows a patient's or encounter's care team in a grid, loaded through an activity-scoped
 * CareTeamViewModel, and lets the user filter, sort and open provider details. newInstance packs
 * the arguments, onCreate restores them and resolves the required ComponentHost, onCreateView
 * inflates and themes the views, and onViewCreated installs the context switcher before choosing
 * which list to load. Every data change, whether from LiveData or from a filter or sort handler
 * that mutates the shared CareTeamList in place, goes through onChanged, which refills the adapter
 * and re-syncs the empty view, loading view, error banner, menu and filter controls. Filter and
 * sort options appear either as in-layout controls, when the layout has a filter container, or as
 * an options menu otherwise.
 */
package com.brivitra.patientengagement.careteam.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamBio;
import com.brivitra.patientengagement.careteam.models.CareTeamList;
import com.brivitra.patientengagement.careteam.models.CareTeamMemberInfo;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider2;
import com.brivitra.patientengagement.careteam.models.CareTeamViewModel;
import com.brivitra.patientengagement.careteam.models.ProviderDetail;
import com.brivitra.patientengagement.careteam.viewadapters.CareTeamAdapter;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.H2gErrorComponent;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.H2GErrorBannerView;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialLoader;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a list of care team providers, with filter and sort controls.
 */
public class ProviderListFragment extends Fragment implements Observer<CareTeamList>, CareTeamViewModel.CareTeamErrorListener, IMyChartNowComponentAPI.SwitcherContextListener, View.OnClickListener, H2GErrorBannerView.ErrorBannerListener, AdapterView.OnItemSelectedListener, ProviderDetailDialogFragment.ProviderDetailListener, H2GLaunchSupport {
    /**
     * Argument keys. onCreate restores the three values only when all three keys are present,
     * which newInstance always ensures.
     */
    private static final String KEY_PATIENT_CONTEXT = "com.brivitra.patientengagement.careteam.fragments.ProviderListFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_IS_ENCOUNTER_SPECIFIC = "com.brivitra.patientengagement.careteam.fragments.ProviderListFragment.KEY_IS_ENCOUNTER_SPECIFIC";
    private static final String KEY_ACTIVITY_TITLE = "com.brivitra.patientengagement.careteam.fragments.ProviderListFragment.KEY_ACTIVITY_TITLE";
    /**
     * Tag under which onClick shows the provider detail dialog.
     */
    private static final String PROVIDER_DETAIL_DIALOG_TAG = "com.brivitra.patientengagement.careteam.fragments.ProviderListFragment#providerDetailFragment";

    /**
     * Bound in onCreateView. recyclerView and adapter stay null when no patient context or Context
     * is available, so every later use checks them first.
     */
    public RecyclerView recyclerView;
    public CareTeamAdapter adapter;
    public View loadingView;
    public View emptyListView;

    /**
     * When the layout contains filterMenuContainerView, the filter controls live in the layout and
     * onCreateView skips the options menu. The spinner, label and checkboxes are looked up again
     * by updateFilterControls on each call.
     */
    public View switcherContainerView;
    public View filterMenuContainerView;
    public AppCompatSpinner filterSpinner;
    public TextView filterSpinnerLabel;
    public CheckBox inactiveMembersCheckBox, hiddenProvidersCheckBox;
    public H2GErrorBannerView h2gErrorBanner;

    /**
     * Restored from the arguments in onCreate. isEncounterSpecific is also flipped by
     * onSwitchContext, and it selects both the list that is loaded and the title.
     */
    public PatientContext patientContext;
    public boolean isEncounterSpecific;
    public String activityTitle;

    /**
     * Resolved in onCreate, which throws if none exists. It is used for the title, for web service
     * failures and for launching the bio screen.
     */
    public ComponentHost componentHost;

    /**
     * Scoped to the activity, so the same ViewModel and its cached list survive view recreation.
     * The LiveData is raw, so every read casts its value to CareTeamList.
     */
    public CareTeamViewModel providerListViewModel;
    public LiveData providerListLiveData;
    /**
     * Loaded in onCreateView, registered in onResume and unregistered in onPause.
     */
    public PETutorialUIModel tutorialUIModel;

    /**
     * onCreate checks for key presence, not for values, so a null activityTitle is still restored
     * as null.
     */
    public static ProviderListFragment newInstance(@NonNull PatientContext patientContext, boolean isEncounterSpecific, String activityTitle) {
        ProviderListFragment fragment = new ProviderListFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putBoolean(KEY_IS_ENCOUNTER_SPECIFIC, isEncounterSpecific);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout may or may not contain the filter container, which decides whether filters
        // are shown in the layout or in the options menu.
        View view = inflater.inflate(R.layout.wp_careteam_providerlist_fragment, container, false);
        loadingView = view.findViewById(R.id.wp_careteam_providerlist_loadingview);
        emptyListView = view.findViewById(R.id.wp_careteam_providerlist_emptylist_textview);
        h2gErrorBanner = view.findViewById(R.id.wp_careteam_h2g_banner);
        switcherContainerView = view.findViewById(R.id.wp_careteam_providerlist_switchercontainerview);
        filterMenuContainerView = view.findViewById(R.id.wp_careteam_providerlist_menucontainerview);

        // Binds the filter control fields early so setUpViewModel can dim them. Until a list has
        // arrived, the method stops right after binding.
        updateFilterControls();

        // The banner starts hidden. onChanged and onSwitchContext show it when organizations
        // failed to load outside encounter mode.
        h2gErrorBanner.setBannerText(getResources().getString(R.string.wp_careteam_retrieval_error_banner_text));
        h2gErrorBanner.setVisibility(View.GONE);
        h2gErrorBanner.setListener(this);

        // Without a patient context or an attached Context, the list, grid sizing and theming are
        // all skipped.
        if (patientContext != null && getContext() != null) {

            recyclerView = view.findViewById(R.id.wp_careteam_providerlist_recyclerview);
            recyclerView.setHasFixedSize(true);
            // The adapter receives the layout manager already set on the RecyclerView, and
            // resetAdapter passes that same manager again.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            adapter = new CareTeamAdapter(patientContext, this, layoutManager, getContext());
            recyclerView.setAdapter(adapter);

            // Only a grid layout gets dynamic column counts, which are recomputed whenever the
            // fragment's width changes.
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Returning early when the width is unchanged avoids inflating and
                        // measuring a sample item on every layout pass, such as a height-only
                        // change.
                        int widthPixels = right - left;
                        if (widthPixels == oldRight - oldLeft) {
                            return;
                        }

                        // Inflates one list item without attaching it and measures it with no
                        // constraints to get its natural width in pixels.
                        View view = LayoutInflater.from(getRecyclerView().getContext())
                                .inflate(R.layout.wp_careteam_providerlist_item, getRecyclerView(), false);
                        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int itemWidth = view.getMeasuredWidth();
                        // Columns = (width - 2 * margin) / (itemWidth + 2 * (margin +
                        // halfMargin)). For example, with width 1080, margin 32, half margin 16
                        // and item width 300: (1080 - 64) / (300 + 96) = 1016 / 396 ≈ 2.56.
                        double numberOfColumns = ((double) widthPixels -
                                getResources().getDimension(R.dimen.wp_general_margin) * 2) / ((double) itemWidth +
                                (getResources().getDimension(R.dimen.wp_general_margin) + getResources().getDimension(R.dimen.wp_general_margin_half)) * 2);
                        // The int cast truncates, so 2.56 becomes 2 columns. The max keeps at
                        // least one column when the item is wider than the usable width.
                        double floorColumns = Math.max(1, (int) numberOfColumns);
                        // Changes the span and rebinds all items only when the count differs,
                        // which avoids redundant full refreshes.
                        if ((int) floorColumns != gridLayoutManager.getSpanCount()) {
                            gridLayoutManager.setSpanCount((int) floorColumns);
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }

            // Branded colors apply only when the patient context has an organization. Otherwise
            // the layout's default colors remain.
            if (patientContext.getOrganization() != null) {
                int backgroundColor = patientContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR);
                view.setBackgroundColor(backgroundColor);
                recyclerView.setBackgroundColor(backgroundColor);

                if (filterMenuContainerView != null) {
                    int barColor = patientContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BAR_TINT_COLOR);

                    //Make the color a bit more subtle by shifting the HSV values
                    float[] hsv = new float[3];
                    // Converts the bar color to HSV so a pale tint can be derived for the filter
                    // bar background while the hue is kept.
                    Color.colorToHSV(barColor, hsv);
                    // Zero hue and zero saturation means a gray, white or black bar color. Only
                    // the brightness is set, so black (0, 0, 0) becomes a light gray at 0.92,
                    // while a blue at hue 220 becomes a very pale blue with saturation 0.1 and
                    // brightness 1.
                    if (hsv[0] == 0.0 && hsv[1] == 0.0) {
                        hsv[2] = 0.92f; // Give a little bit of gray so it's distinct from the background.
                    } else {
                        hsv[1] = 0.1f; // make it really low so it's more of a tint than a color
                        hsv[2] = 1.0f; // full brightness
                    }
                    int filterMenuViewColor = Color.HSVToColor(hsv);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(filterMenuViewColor);
                    // setMinimumHeight takes pixels, so this is 72 raw pixels, not
                    // density-independent units.
                    filterMenuContainerView.setMinimumHeight(72);
                    filterMenuContainerView.setBackground(gradientDrawable);

                    // The label, checkbox text and tints, and the spinner underline use the full
                    // bar color, so they contrast with the pale derived background.
                    TextView spinnerLabel = filterMenuContainerView.findViewById(R.id.wp_careteam_filter_spinner_label);
                    spinnerLabel.setTextColor(barColor);
                    ColorStateList checkBoxColor = ColorStateList.valueOf(barColor);

                    CheckBox inactiveBox = filterMenuContainerView.findViewById(R.id.wp_careteam_inactive_members_checkbox);
                    inactiveBox.setButtonTintList(checkBoxColor);
                    inactiveBox.setTextColor(barColor);

                    CheckBox hiddenBox = filterMenuContainerView.findViewById(R.id.wp_careteam_hidden_providers_checkbox);
                    hiddenBox.setButtonTintList(checkBoxColor);
                    hiddenBox.setTextColor(barColor);

                    AppCompatSpinner spinner = filterMenuContainerView.findViewById(R.id.wp_careteam_filter_spinner);
                    spinner.setBackgroundTintList(ColorStateList.valueOf(barColor));
                }
            }
        }

        // Loaded on every view creation, so a recreated view gets a fresh model, which onResume
        // then registers.
        tutorialUIModel = TutorialLoader.loadTutorialFromJsonRes(getContext(), R.raw.care_team_tutorial, patientContext);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switcher goes first because it may flip isEncounterSpecific through onSwitchContext.
        // setUpViewModel then loads the list that matches the switcher.
        updateSwitcher();
        setUpViewModel();
    }

    /**
     * Creates or replaces the current MyChart Now switcher
     */
    public final void updateSwitcher() {
        // Only an EncounterContext can switch between encounter and patient views. For any other
        // context the container is hidden.
        if (!(patientContext instanceof EncounterContext)) {
            switcherContainerView.setVisibility(View.GONE);
            return;
        }
        final EncounterContext encounterContext = (EncounterContext) patientContext;
        // The switcher component may not be registered, in which case the lookup returns null and
        // the container is hidden.
        IMyChartNowComponentAPI apiInstance = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        if (apiInstance == null) {
            switcherContainerView.setVisibility(View.GONE);
            return;
        }
        final IMyChartNowComponentAPI.MyChartNowSwitcher switcher = apiInstance.getMyChartNowSwitcherFragment(encounterContext, "WB_CARETEAM");
        if (switcher == null) {
            switcherContainerView.setVisibility(View.GONE);
            return;
        }

        // If the switcher already shows a context that differs from the fragment's flag,
        // onSwitchContext brings the fragment in line before the switcher is displayed, so the
        // list matches what the switcher shows.
        boolean switcherIsEncounterForCurrentScreen =
                switcher.getCurrentContext() == IMyChartNowComponentAPI.MyChartNowSwitcherContext.Encounter;

        if (switcherIsEncounterForCurrentScreen != isEncounterSpecific) {
            onSwitchContext(switcher.getCurrentContext());
        }

        // Uses the child fragment manager so the switcher follows this fragment's lifecycle.
        // replace swaps out any earlier switcher instead of stacking a second one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.wp_careteam_providerlist_switchercontainerview, switcher.getFragment());
        transaction.commit();
    }

    /**
     * Sets up the ViewModel according to the provided parameters, to provide data to the care team list.
     */
    public final void setUpViewModel() {
        // Without an activity, Context or patient context nothing is loaded and the views are left
        // as they are.
        if (getActivity() == null || getContext() == null || patientContext == null) {
            return;
        }

        // Puts the screen in its loading state: the empty view is hidden, the loading view shown,
        // the spinner dimmed and the checkboxes made invisible while keeping their space.
        // updateFilterControls, called from onChanged, restores them once data arrives.
        if (emptyListView != null) {
            emptyListView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (filterMenuContainerView != null) {
            if (filterSpinner != null && filterSpinnerLabel != null) {
                filterSpinner.setEnabled(false);
                filterSpinner.setAlpha(0.5f);
                filterSpinnerLabel.setAlpha(0.5f);
            }

            if (inactiveMembersCheckBox != null) {
                inactiveMembersCheckBox.setVisibility(View.INVISIBLE);
            }

            if (hiddenProvidersCheckBox != null) {
                hiddenProvidersCheckBox.setVisibility(View.INVISIBLE);
            }
        }

        // Activity scope returns the same ViewModel instance for this activity each time, so
        // repeated calls reuse its cached data.
        providerListViewModel = ViewModelProviders.of(getActivity()).get(CareTeamViewModel.class);

        // Retrieve the provider list based on the current context, and attach the error listener to detect any issues.
        if (isEncounterSpecific && patientContext instanceof EncounterContext) {
            // The encounter list loads only when both the flag is set and the context is an
            // EncounterContext. Otherwise the patient-wide list loads even when the flag is true.
            providerListLiveData = providerListViewModel.getEncounterCareTeam(getContext(), (EncounterContext) patientContext, this);
        } else {
            providerListLiveData = providerListViewModel.getPatientCareTeam(getContext(), patientContext, this);
        }

        // A list the ViewModel already holds is rendered at once instead of leaving the loading
        // state visible. LiveData may deliver the same value again when the observer becomes
        // active.
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if (providerList != null) {
            onChanged(providerList);
        }

        // Observing with the view lifecycle owner ends delivery when the view is destroyed, so
        // onChanged never touches views from a destroyed layout.
        providerListLiveData.observe(getViewLifecycleOwner(), this);
    }

    @Override
    public void onChanged(@Nullable CareTeamList careTeamList) {
        // Single render path. LiveData calls it, and so does each filter, sort and status handler
        // after changing the shared list in place.
        if (adapter != null) {
            adapter.setCareTeam(careTeamList);
        }

        if (emptyListView != null) {
            // A null list and a list without providers both show the empty view.
            emptyListView.setVisibility(careTeamList != null && careTeamList.hasProviders() ? View.GONE : View.VISIBLE);
        }

        // Rebuild the menu with any new options
        if (getActivity() != null) {
            // Invalidating the menu makes onCreateOptionsMenu rebuild the filter menu from the new
            // list state.
            getActivity().invalidateOptionsMenu();
        }

        // Re-syncs the in-layout controls with the list's flags and sort option. It does nothing
        // when the layout has no filter container.
        updateFilterControls();

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        // The failed-organization banner applies only to the patient-wide view. In encounter mode
        // it is always hidden here.
        if (providerListViewModel.getFailedOrganizations() != null && providerListViewModel.getFailedOrganizations().size() > 0 && !isEncounterSpecific) {
            h2gErrorBanner.setVisibility(View.VISIBLE);
        } else {
            h2gErrorBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed() {
        // Reports that a provider status update failed. The toast is skipped once the fragment is
        // detached.
        if (getContext() != null) {
            Toast error = ToastUtils.makeErrorText(getContext(), R.string.wp_care_team_error_update_provider_status, Toast.LENGTH_SHORT);
            error.show();
        }
    }

    @Override
    public void onError(WebServiceException exception) {
        // A failed load ends the loading state and shows the empty view, because no list will
        // arrive.
        if (emptyListView != null) {
            emptyListView.setVisibility(View.VISIBLE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        // Let the host handle the failure first, falling back to a generic error message
        if ((componentHost == null || !componentHost.handleWebServiceTaskFailed(exception)) && getContext() != null) {
            Toast.makeText(getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a successful provider status update: the cached list is refreshed in place,
     * re-rendered through onChanged and confirmed with a toast. It does nothing when no list has
     * loaded.
     */
    @Override
    public void onStatusUpdated() {
        if (providerListLiveData == null) {
            return;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if (providerList == null) {
            return;
        }

        providerList.refresh();
        onChanged(providerList);

        Toast confirmation = Toast.makeText(getContext(), R.string.wp_care_team_success_update_provider_status, Toast.LENGTH_SHORT);
        confirmation.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If any of the three keys is missing, all fields keep their defaults: a null context,
        // false and a null title. setUpViewModel then loads nothing.
        if (getArguments() != null &&
                getArguments().containsKey(KEY_PATIENT_CONTEXT) &&
                getArguments().containsKey(KEY_IS_ENCOUNTER_SPECIFIC) &&
                getArguments().containsKey(KEY_ACTIVITY_TITLE)) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
            isEncounterSpecific = getArguments().getBoolean(KEY_IS_ENCOUNTER_SPECIFIC);
            activityTitle = getArguments().getString(KEY_ACTIVITY_TITLE);
        }

        // A host is required: the parent fragment is checked first, then the Context. Creation
        // fails fast if neither is a ComponentHost.
        if (getComponentHost() == null) {
            throw new IllegalStateException("ProviderListFragment requires a component host");
        }

        componentHost = getComponentHost();
        //Must set true to get menu item callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        if (filterMenuContainerView != null) {
            // The filter controls are shown in the layout itself, so the menu is not used.
            return;
        }

        // Update the filter/sort menu
        MenuItem menuItem = menu.findItem(R.id.wp_careteam_providerlist_filter_menu);
        // The menu is inflated only if the item is absent, so repeated rebuilds triggered by
        // onChanged do not add duplicate entries.
        if (menuItem == null) {
            inflater.inflate(R.menu.wp_careteam_providerlist_filter_menu, menu);
            menuItem = menu.findItem(R.id.wp_careteam_providerlist_filter_menu);
        }
        // updateFilterMenu leaves the item disabled until a list with at least one option has
        // loaded.
        updateFilterMenu(menuItem);

        // Apply any org theming to the menu items
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Taps are consumed (true) while no list or Context is available, so nothing changes
        // before data loads.
        if (providerListLiveData == null) {
            return true;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if (providerList == null || getContext() == null) {
            return true;
        }
        if (item.getItemId() == R.id.wp_careteam_providerlist_filter_menu_showinactive_item) {
            // item was either checked or unchecked
            item.setChecked(!item.isChecked());
            // Acts only on a real change. The inactive toggle recreates the adapter before
            // re-rendering, as onInactiveMembersToggled also does.
            if (providerList.isFiltered() != item.isChecked()) {
                providerList.setFiltered(item.isChecked());

                // Announce filter/sort changes for TB users
                if (getView() != null) {
                    String announcement = getString(R.string.wp_care_team_sorting_filter_inactive_changed_accessibility,
                            getString(item.isChecked() ? R.string.wp_care_team_checkbox_checked_accessibility : R.string.wp_care_team_checkbox_not_checked_accessibility));
                    getView().announceForAccessibility(announcement);
                }

                resetAdapter();
                onChanged(providerList);
            }
            return true;
        } else if (item.getItemId() == R.id.wp_careteam_providerlist_filter_menu_showhidden_item) {
            // This item drives the list's descending flag, the same flag that updateFilterMenu
            // uses for its checked state and that the hidden-providers checkbox changes.
            item.setChecked(!item.isChecked());
            if (providerList.isDescending() != item.isChecked()) {
                providerList.setDescending(item.isChecked());

                // Announce filter/sort changes for TB users
                if (getView() != null) {
                    String announcement = getString(R.string.wp_care_team_sorting_filter_hidden_changed_accessibility,
                            getString(item.isChecked() ? R.string.wp_care_team_checkbox_checked_accessibility : R.string.wp_care_team_checkbox_not_checked_accessibility));
                    getView().announceForAccessibility(announcement);
                }

                onChanged(providerList);
            }
            return true;
        } else {
            // Sort entries were added with each option's id as the menu item id, so the tapped
            // item is matched by id against the current options.
            ArrayList<CareTeamList.SortOption> options = providerList.getOptions(getContext());
            for (CareTeamList.SortOption option : options) {
                if (item.getItemId() == option.getId()) {
                    item.setChecked(true);
                    // Re-renders only when a different sort is chosen. Selecting the current
                    // option just returns true.
                    if (providerList.getSortOption().getId() != option.getId()) {
                        providerList.setSortOption(option);

                        // Announce filter/sort changes for TB users
                        if (getView() != null) {
                            String announcement = getString(R.string.wp_care_team_sorting_sort_by_change_confirmation_accessibility, option.getLabel());
                            getView().announceForAccessibility(announcement);
                        }

                        onChanged(providerList);
                    }
                    return true;
                }
            }
        }

        // Ids that match no filter or sort entry go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter submenu from the current list. The item is disabled first so it stays
     * disabled on any early return, and it is enabled at the end only if at least one section is
     * visible.
     */
    public final void updateFilterMenu(@Nullable MenuItem item) {
        if (item == null) {
            return;
        }

        item.setEnabled(false);

        if (providerListLiveData == null) {
            return;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if (providerList == null) {
            return;
        }

        if (providerListLiveData != null) {
            boolean hasOptions = false;
            SubMenu subMenu = item.getSubMenu();

            MenuItem inactiveMembers = subMenu.findItem(R.id.wp_careteam_providerlist_filter_menu_showinactive_item);
            // The inactive-members entry appears only for grouped lists. The hidden-providers
            // entry appears only when the list has header sections.
            if (providerList.isGrouped()) {
                hasOptions = true;
                inactiveMembers.setVisible(true);
                inactiveMembers.setChecked(providerList.isFiltered());
            } else {
                inactiveMembers.setVisible(false);
            }

            MenuItem hiddenProviders = subMenu.findItem(R.id.wp_careteam_providerlist_filter_menu_showhidden_item);
            if (providerList.hasHeaderSections()) {
                hasOptions = true;
                hiddenProviders.setVisible(true);
                hiddenProviders.setChecked(providerList.isDescending());
            } else {
                hiddenProviders.setVisible(false);
            }

            // With no Context, options stays null and the sort section is hidden.
            ArrayList<CareTeamList.SortOption> options = getContext() != null ? providerList.getOptions(getContext()) : null;

            MenuItem sortBy = subMenu.findItem(R.id.wp_careteam_providerlist_filter_menu_sortby_item);
            // Turns the sort-by title into a span colored with the subtle text color, so it reads
            // as a section label above the options.
            SpannableString buttonString = new SpannableString(sortBy.getTitle().toString());
            buttonString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.wp_SubtleTextColor)), 0, buttonString.length(), 0);
            sortBy.setTitle(buttonString);

            // Clear the old sort in case this is an update
            subMenu.removeGroup(R.id.wp_careteam_providerlist_filter_menu_sortby_group);
            if (options != null && !options.isEmpty()) {
                hasOptions = true;
                sortBy.setVisible(true);
                CareTeamList.SortOption selectedOption = providerList.getSortOption();

                for (CareTeamList.SortOption o : options) {
                    // The sort option ids are menu resource ids, so this one is compared directly
                    // against the most-recently-visited item id.
                    if (o.getId() == R.id.wp_careteam_providerlist_filter_menu_sortby_most_recently_visited_item &&
                            !providerList.hasNicknamedEntry()) {
                        // This option is skipped without a menu entry; the rest are still added.
                        continue;
                    }
                    // Each option uses its own id as the item id, which is how
                    // onOptionsItemSelected recognises sort taps.
                    MenuItem optionItem =
                            subMenu.add(R.id.wp_careteam_providerlist_filter_menu_sortby_group, o.getId(), 0, o.getLabel());
                    // Checks the entry whose id matches the list's current sort option.
                    if (o.getId() == selectedOption.getId()) {
                        optionItem.setChecked(true);
                    }
                }
                // Exclusive checking makes the sort entries behave as a radio group, with one
                // checked at a time.
                subMenu.setGroupCheckable(R.id.wp_careteam_providerlist_filter_menu_sortby_group, true, true);
            } else {
                sortBy.setVisible(false);
            }

            item.setEnabled(hasOptions);
        }
    }

    /**
     * Populates the in-layout filter bar from the current list. The control fields are bound even
     * when no list exists yet, so setUpViewModel can dim them. It runs from onCreateView and from
     * every onChanged.
     */
    public final void updateFilterControls() {
        if (filterMenuContainerView == null || getContext() == null) {
            return;
        }

        filterSpinner = filterMenuContainerView.findViewById(R.id.wp_careteam_filter_spinner);
        filterSpinnerLabel = filterMenuContainerView.findViewById(R.id.wp_careteam_filter_spinner_label);
        inactiveMembersCheckBox = filterMenuContainerView.findViewById(R.id.wp_careteam_inactive_members_checkbox);
        hiddenProvidersCheckBox = filterMenuContainerView.findViewById(R.id.wp_careteam_hidden_providers_checkbox);

        if (filterSpinner == null || filterSpinnerLabel == null || inactiveMembersCheckBox == null || hiddenProvidersCheckBox == null) {
            return;
        }
        if (providerListLiveData == null) {
            return;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if (providerList == null) {
            return;
        }

        boolean filterControlsShouldBeShown = false;

        if (providerList.isGrouped()) {
            // The click listener is attached only when none is set yet, since this method runs on
            // every render.
            if (!inactiveMembersCheckBox.hasOnClickListeners()) {
                inactiveMembersCheckBox.setOnClickListener(this);
            }

            inactiveMembersCheckBox.setChecked(providerList.isFiltered());

            inactiveMembersCheckBox.setVisibility(View.VISIBLE);
            inactiveMembersCheckBox.setEnabled(true);
            inactiveMembersCheckBox.setAlpha(1f);
            // A right-to-left resource flag forces RTL text direction on the checkbox label.
            if (getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)) {
                inactiveMembersCheckBox.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            filterControlsShouldBeShown = true;
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the bar layout does not
            // shift.
            inactiveMembersCheckBox.setVisibility(View.INVISIBLE);
        }

        if (providerList.hasHeaderSections()) {
            if (!hiddenProvidersCheckBox.hasOnClickListeners()) {
                hiddenProvidersCheckBox.setOnClickListener(this);
            }

            // The hidden-providers checkbox shows and changes the list's descending flag.
            hiddenProvidersCheckBox.setChecked(providerList.isDescending());

            hiddenProvidersCheckBox.setVisibility(View.VISIBLE);
            hiddenProvidersCheckBox.setEnabled(true);
            hiddenProvidersCheckBox.setAlpha(1f);
            if (getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)) {
                hiddenProvidersCheckBox.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            filterControlsShouldBeShown = true;
        } else {
            hiddenProvidersCheckBox.setVisibility(View.INVISIBLE);
        }

        ArrayList<CareTeamList.SortOption> options = providerList.getOptions(getContext());
        if (!options.isEmpty()) {
            filterControlsShouldBeShown = true;

            // The overridden getView tints the text of the spinner's selected view with the
            // organization's bar color when an organization is set.
            ArrayAdapter<CharSequence> optionAdapter = new ArrayAdapter<CharSequence>(getContext(), R.layout.wp_careteam_spinner_item, providerList.getOptionLabels(getContext())) {
                @NonNull
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);

                    OrganizationContext organizationContext = getPatientContext();
                    if (organizationContext != null && organizationContext.getOrganization() != null) {
                        TextView spinnerTextView = v.findViewById(R.id.wp_careteam_spinner_item_textview);
                        if (spinnerTextView != null) {
                            int foregroundColor = getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BAR_TINT_COLOR);
                            spinnerTextView.setTextColor(foregroundColor);
                        }
                    }

                    return v;
                }
            };
            optionAdapter.setDropDownViewResource(R.layout.wp_careteam_spinner_dropdown_item);

            CareTeamList.SortOption selectedOption = providerList.getSortOption();

            // The most-recently-visited option is removed from both the adapter and the local
            // options list when the list has no nicknamed entry, so spinner positions match this
            // list's indices. The loop stops right after the removal.
            for (CareTeamList.SortOption o : options) {
                if (o.getId() == R.id.wp_careteam_providerlist_filter_menu_sortby_most_recently_visited_item &&
                        !providerList.hasNicknamedEntry()) {
                    optionAdapter.remove(o.getLabel());
                    options.remove(o);
                    break;
                }
            }

            // The adapter and selection listener are attached only on the first population. Later
            // calls build an adapter that is not attached and only update the selection below.
            if (filterSpinner.getOnItemSelectedListener() == null) {
                filterSpinner.setAdapter(optionAdapter);
                filterSpinner.setOnItemSelectedListener(this);
            }

            // Selects the spinner position whose option id matches the list's current sort option.
            for (int i = 0; i < options.size(); i++) {
                CareTeamList.SortOption o = options.get(i);
                if (o.getId() == selectedOption.getId()) {
                    filterSpinner.setSelection(i);
                }
            }

            filterSpinner.setVisibility(View.VISIBLE);
            filterSpinner.setEnabled(true);
            filterSpinner.setAlpha(1f);
            filterSpinnerLabel.setAlpha(1f);
            filterMenuContainerView.findViewById(R.id.wp_careteam_filter_spinner_label).setVisibility(View.VISIBLE);
        } else {
            filterSpinner.setVisibility(View.GONE);
            filterMenuContainerView.findViewById(R.id.wp_careteam_filter_spinner_label).setVisibility(View.GONE);
        }

        // The whole bar is hidden when none of the three controls applies to this list.
        View headerSectionView = filterMenuContainerView;
        if (!filterControlsShouldBeShown) {
            headerSectionView.setVisibility(View.GONE);
        } else {
            headerSectionView.setVisibility(View.VISIBLE);
        }

        // Refreshes the descriptions after the checked and selected states have been set, so they
        // describe the current state.
        updateAccessibilityDescriptions();
    }

    /**
     * Sets spoken descriptions for the inactive-members checkbox and the sort spinner. It does
     * nothing until all filter controls are bound.
     */
    public final void updateAccessibilityDescriptions() {
        if (filterMenuContainerView == null || getContext() == null || filterSpinner == null || filterSpinnerLabel == null ||
                inactiveMembersCheckBox == null || hiddenProvidersCheckBox == null) {
            return;
        }

        // The delegate reads the checkbox state each time a node is built, so the spoken
        // description follows later toggles. Each call installs a new delegate that replaces the
        // previous one.
        ViewCompat.setAccessibilityDelegate(inactiveMembersCheckBox, new AccessibilityDelegateCompat() {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(false); // Remove the checkable role so we can add an additional content description for the checked status
                info.setContentDescription(getContext().getResources().getString(R.string.wp_care_team_sorting_filter_inactive_changed_accessibility,
                        getContext().getResources().getString(getInactiveMembersCheckBox().isChecked() ? R.string.wp_care_team_checkbox_checked_accessibility : R.string.wp_care_team_checkbox_not_checked_accessibility)));
            }

        });
        // Also sets a plain content description for the current state.
        inactiveMembersCheckBox.setContentDescription(getContext().getResources().getString(R.string.wp_care_team_sorting_filter_inactive_changed_accessibility,
                getContext().getResources().getString(inactiveMembersCheckBox.isChecked() ? R.string.wp_care_team_checkbox_checked_accessibility : R.string.wp_care_team_checkbox_not_checked_accessibility)));
        // Reads as the sort-by label, a space, then the selected item's text.
        filterSpinner.setContentDescription(getContext().getResources().getString(R.string.wp_care_team_sorting_sort_by_label) + " " + filterSpinner.getSelectedItem());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Maps a spinner position to an option index. The bounds check ignores positions past the
        // end of the options list.
        if (providerListLiveData == null || getContext() == null) {
            return;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if (providerList == null) {
            return;
        }
        ArrayList<CareTeamList.SortOption> options = providerList.getOptions(getContext());
        if (i < options.size()) {
            CareTeamList.SortOption selectedOption = options.get(i);
            // Re-renders only when the chosen option differs, so a setSelection from
            // updateFilterControls that lands on the current sort does not re-render.
            if (providerList.getSortOption().getId() != selectedOption.getId()) {
                providerList.setSortOption(selectedOption);
                onChanged(providerList);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Nothing to do
    }

    /**
     * Applies the inactive-members checkbox state to the list's filtered flag. The adapter is
     * recreated before the flag is set and the list re-rendered.
     */
    public final void onInactiveMembersToggled(CheckBox inactive) {
        if (providerListLiveData == null) {
            return;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if(providerList == null || getContext() == null) {
            return;
        }

        if (providerList.isFiltered() != inactive.isChecked()) {
            resetAdapter();
            providerList.setFiltered(inactive.isChecked());
            onChanged(providerList);
        }
    }

    /**
     * Applies the hidden-providers checkbox state to the list's descending flag.
     */
    public final void onHiddenProvidersToggled(CheckBox hidden) {
        if (providerListLiveData == null) {
            return;
        }
        CareTeamList providerList = (CareTeamList) providerListLiveData.getValue();
        if(providerList == null || getContext() == null) {
            return;
        }

        // Set content description here as we want to read the next state, not initial state
        hidden.setContentDescription(hidden.getText());

        // The loading view is shown and hidden around a synchronous re-render within the same
        // call.
        if (providerList.isDescending() != hidden.isChecked()) {
            providerList.setDescending(hidden.isChecked());
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                onChanged(providerList);
                loadingView.setVisibility(View.GONE);
            } else {
                onChanged(providerList);
            }
        }
    }

    /**
     * Clicks from the two checkboxes are dispatched by view id. Any other view is treated as a
     * list item, and its adapter position picks the member that was tapped.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wp_careteam_inactive_members_checkbox) {
            CheckBox inactive = (CheckBox) view;
            onInactiveMembersToggled(inactive);
        } else if (view.getId() == R.id.wp_careteam_hidden_providers_checkbox) {
            CheckBox hidden = (CheckBox) view;
            onHiddenProvidersToggled(hidden);
        } else if (recyclerView != null && adapter != null && componentHost != null) {
            // A position outside the item list, or an item that is not a CareTeamMemberInfo, such
            // as a non-member row, is ignored.
            int index = recyclerView.getChildLayoutPosition(view);
            List<Object> providers = adapter.getItemList();
            if(index < 0 || index >= providers.size()) return;
            Object item = providers.get(index);
            if (!(item instanceof CareTeamMemberInfo)) {
                return;
            }

            CareTeamMemberInfo careTeamMemberInfo = (CareTeamMemberInfo) item;
            // A provider in an encounter context opens the bio screen as a drill-down. A
            // ProviderDetail passes its full bio, while other providers pass only the provider ID
            // and name.
            if (careTeamMemberInfo instanceof CareTeamProvider && patientContext instanceof EncounterContext) {
                CareTeamProvider provider = (CareTeamProvider) careTeamMemberInfo;
                ProviderBioFragment bioFragment;
                if (careTeamMemberInfo instanceof ProviderDetail) {
                    bioFragment = ProviderBioFragment.newInstance((EncounterContext) patientContext,
                            new CareTeamBio((ProviderDetail) provider),
                            provider.getFeatured());
                } else {
                    bioFragment = ProviderBioFragment.newInstance((EncounterContext) patientContext,
                            provider.getProviderID(),
                            provider.getName(),
                            provider.getFeatured());
                }
                componentHost.launchComponentFragment(bioFragment, NavigationType.DRILLDOWN);
            } else if (careTeamMemberInfo instanceof CareTeamProvider2 && patientContext != null && getFragmentManager() != null) {
                boolean includeHiddenProviders = providerListLiveData != null && providerListLiveData.getValue() != null ?
                        ((CareTeamList) providerListLiveData.getValue()).hasHeaderSections() : false;
                ProviderDetailDialogFragment providerDetailDialogFragment =
                        ProviderDetailDialogFragment.newInstance(patientContext, (CareTeamProvider2) careTeamMemberInfo, includeHiddenProviders, componentHost);
                // The target fragment lets the dialog reach this fragment, which implements the
                // dialog's listener interface.
                providerDetailDialogFragment.setTargetFragment(this, 0);
                providerDetailDialogFragment.show(getFragmentManager(), PROVIDER_DETAIL_DIALOG_TAG);
            }
        }
    }

    /**
     * Private accessors used from the anonymous layout listener, adapter and accessibility
     * delegate.
     */
    @Nullable
    private PatientContext getPatientContext() {
        return patientContext;
    }

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private CareTeamAdapter getAdapter() {
        return adapter;
    }

    private CheckBox getInactiveMembersCheckBox() {
        return inactiveMembersCheckBox;
    }

    /**
     * Resets and recreates the internal provider adapter for the list.  This should be used
     * when certain actions on the list are taken, where the list contents may change
     */
    public final void resetAdapter() {
        if (getPatientContext() != null && getRecyclerView() != null && getContext() != null) {
            // Keeps the existing layout manager, so the grid's span count survives. Each caller
            // shown here follows with onChanged or setUpViewModel to fill the new adapter.
            RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            adapter = new CareTeamAdapter(getPatientContext(), this, layoutManager, getContext());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onSwitchContext(IMyChartNowComponentAPI.MyChartNowSwitcherContext context) {
        // Acts only on a real change of mode: the adapter is recreated, the title switched and the
        // matching list reloaded.
        boolean newIsEncounterSpecific = context == IMyChartNowComponentAPI.MyChartNowSwitcherContext.Encounter;

        if (newIsEncounterSpecific != isEncounterSpecific) {
            isEncounterSpecific = newIsEncounterSpecific;
            resetAdapter();
            updateTitle();
            setUpViewModel();
        }

        // The banner is hidden in encounter mode and shown in patient mode when organizations
        // failed. Otherwise its visibility is left as it was.
        if (isEncounterSpecific) {
            h2gErrorBanner.setVisibility(View.GONE);
        } else if (providerListViewModel.getFailedOrganizations() != null && providerListViewModel.getFailedOrganizations().size() > 0) {
            h2gErrorBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is refreshed on each resume because the mode may have changed while the
        // fragment was paused.
        updateTitle();
        setHasOptionsMenu(true);
        TutorialLoader.registerTutorial(tutorialUIModel, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tutorial registered in onResume is removed while the fragment is paused.
        TutorialLoader.unregisterTutorial(tutorialUIModel);
        // This broadcast is sent when leaving Care Team so it updates the widget with any new information.
        if (getContext() != null) {
            Intent intent = new Intent("epic.mychart.android.library.utilities.CARE_TEAM_WIDGET_NEED_RELOADED");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Encounter mode shows the title passed to newInstance, and patient mode shows the care team
     * resource title. The host is preferred over the activity for setting it.
     */
    public final void updateTitle() {
        String title;
        if (isEncounterSpecific) {
            title = activityTitle;
        } else {
            title = getString(R.string.wp_care_team_activity_title);
        }

        if (componentHost != null) {
            componentHost.setComponentTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * Checks the parent fragment first, then the Context. Returns null when neither implements
     * ComponentHost.
     */
    public final ComponentHost getComponentHost() {
        ComponentHost host = null;
        if (getParentFragment() instanceof ComponentHost) {
            host = (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            host = (ComponentHost) getContext();
        }
        return host;
    }

    /**
     * Launching this screen with an H2G launch context is always supported.
     */
    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public void onDismissH2GErrorBanner() {
        // Hides the banner until onChanged or onSwitchContext evaluates it again.
        h2gErrorBanner.setVisibility(View.GONE);
    }

    @Override
    public void onSelectedH2GErrorBanner() {
        // The popup receives the ViewModel's failed organizations and is shown only while a
        // fragment manager is available.
        H2gErrorComponent h2gErrorComponentApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappyTogetherOrgPopup, H2gErrorComponent.class);
        DialogFragment popUp = h2gErrorComponentApi.getH2gErrorPopup(providerListViewModel.getFailedOrganizations(), getString(R.string.wp_careteam_retrieval_error_popup_title));

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            popUp.show(fm, "h2g_popup");
        }
    }
}
