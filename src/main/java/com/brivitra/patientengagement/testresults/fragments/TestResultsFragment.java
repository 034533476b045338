/*
 * Shows a patient's or an encounter's lab test results as a paged list, fetching each batch
 * through one of three web-service paths and feeding the rows to a TestResultsAdapter. The
 * factories put an encounter or patient context into the arguments. getActivePatientContext reads
 * it lazily, and onCreate derives encounter mode and the HAPPY_TOGETHER feature flag from it.
 * loadResultsInternal starts a request tagged with a fresh requestId; onResponse drops stale
 * replies, appends the rows, sets loadState and so decides whether another page may be fetched. A
 * local broadcast receiver, registered in onCreate and unregistered in onDestroy, reloads the list
 * or updates the refresh banner. Loading touches views bound in onCreateView, so loads must start
 * after the view exists.
 */
package com.brivitra.patientengagement.testresults.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.H2gErrorComponent;
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.testresults.R;
import com.brivitra.patientengagement.testresults.TestResultsProvider;
import com.brivitra.patientengagement.testresults.interfaces.TestResultsCallbacks;
import com.brivitra.patientengagement.testresults.models.NextLabMap;
import com.brivitra.patientengagement.testresults.models.TestResult;
import com.brivitra.patientengagement.testresults.models.TestResultsPage;
import com.brivitra.patientengagement.testresults.viewadapters.TestResultsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TestResultsFragment extends Fragment implements IMyChartNowComponentAPI.SwitcherContextListener, TestResultsCallbacks, H2GLaunchSupport {
    /**
     * Progress of the current load. loadResultsInternal refuses to start while the state is
     * IN_PROGRESS or DONE. PARTIALLY_DONE means another page can be requested, and ERROR lets a
     * later retry through.
     */
    public enum LoadState {
        NOT_LOADED,
        ERROR,
        IN_PROGRESS,
        DONE,
        PARTIALLY_DONE
    }

    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.testresults.fragments.TestResultsFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_PATIENT_CONTEXT = "com.brivitra.patientengagement.testresults.fragments.TestResultsFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_ACTIVITY_TITLE = "com.brivitra.patientengagement.testresults.fragments.TestResultsFragment.KEY_ACTIVITY_TITLE";
    /**
     * Fragment-manager tags for the failed-organization popup and the single-organization data
     * source dialog.
     */
    private static final String TAG_FRAGMENT_TEST_RESULTS_H2G_ERROR_ALERT = ".testresults.H2GErrorPopupFragment#TAG_FRAGMENT_TEST_RESULTS_H2G_ERROR_ALERT";
    private static final String TAG_FRAGMENT_TEST_RESULTS_H2G_ORG_ALERT = ".testresults.H2GErrorPopupFragment#TAG_FRAGMENT_TEST_RESULTS_H2G_ORG_ALERT";

    /**
     * Set in onAttach only when the host implements ComponentHost; updateTitle sends the title
     * there before falling back to the activity.
     */
    public ComponentHost componentHost;
    /**
     * Both contexts are filled lazily from the arguments by getActivePatientContext; when only an
     * encounter context was supplied, patientContext ends up pointing at the same object.
     */
    public EncounterContext encounterContext;
    public PatientContext patientContext;

    /**
     * happyTogetherEnabled and encounterMode together select the request path in
     * loadResultsInternal and the parsing branch in onResponse; showRefreshBanner gates every path
     * that makes the refresh banner visible.
     */
    public boolean happyTogetherEnabled;
    public boolean encounterMode;
    public boolean showRefreshBanner;

    public IMyChartNowComponentAPI.MyChartNowSwitcher myChartNowSwitcher;
    public TestResultsAdapter adapter;
    public View loadingView;
    public View switcherLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public View h2gErrorBanner;
    public CommunityDataSourceRefreshView refreshBanner;
    /**
     * Organization custom strings shown around the list; updateAdapter passes postText only once
     * loadState is DONE, so it appears after the last page.
     */
    public String preText;
    public String postText;
    public String activityTitle;

    /**
     * Next-page link from the latest response, appended to the base URL by loadFromUrl; resetState
     * sets it back to empty.
     */
    public String urlSuffix;
    /**
     * Rows from every page of the current load are appended here by onResponse; reloadResults,
     * onSwitchContext and onViewCreated replace it with a new list.
     */
    public List organizations = new ArrayList<>();
    public LoadState loadState = LoadState.NOT_LOADED;
    /**
     * NextLabMaps from the latest response; each request sends them back as the position to
     * continue from, and completeness checks read them.
     */
    public List<NextLabMap> testResults = new ArrayList<>();
    /**
     * Incremented before each request and captured by that request's listener, so onResponse can
     * ignore late replies. Example: the first load moves it from 1 to 2; if a reload starts before
     * that reply arrives, it becomes 3 and the reply tagged 2 is dropped.
     */
    public int requestId = 1;

    /**
     * Builds the fragment for an encounter. The argument key chosen here is what later makes
     * getActivePatientContext return an EncounterContext and onCreate turn encounter mode on.
     */
    public static TestResultsFragment newInstance(EncounterContext encounterContext, String activityTitle) {
        TestResultsFragment f = new TestResultsFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        f.setArguments(args);
        return f;
    }

    /**
     * Builds the fragment for a patient; no encounter key is stored, so encounter mode starts off.
     */
    public static TestResultsFragment newInstance(PatientContext patientContext, String activityTitle) {
        TestResultsFragment f = new TestResultsFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves componentHost null, and updateTitle then sets the activity title
        // instead.
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a context in the arguments, setup stops here: encounterMode, the title and the
        // feature flag keep their defaults and no receiver is registered.
        OrganizationContext defaultOrgContext = getActivePatientContext();
        if (defaultOrgContext == null) {
            return;
        }

        encounterMode = defaultOrgContext instanceof EncounterContext;

        // This argument title is used as is only in encounter mode; onCreateView replaces it with
        // the organization's string otherwise.
        if (getArguments() != null && getArguments().containsKey(KEY_ACTIVITY_TITLE)) {
            activityTitle = getArguments().getString(KEY_ACTIVITY_TITLE);
        }

        IPEOrganization org = defaultOrgContext.getOrganization();
        if (org != null) {
            happyTogetherEnabled = org.isFeatureAvailable(SupportedFeature.HAPPY_TOGETHER);
        }

        // The receiver must be registered here so that onDestroy can unregister it; broadcasts can
        // arrive at any point between the two callbacks.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE");
            filter.addAction("epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE");
            filter.addAction("epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.wp_testresults_list_fragment, container, false);

        IPETheme theme = null;
        // The theme is kept so that setupRecyclerView can paint the list with the same branded
        // background.
        if (getActivePatientContext() != null && getActivePatientContext().getOrganization() != null) {
            theme = getActivePatientContext().getOrganization().getTheme();
            parentView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        recyclerView = parentView.findViewById(R.id.wp_testreults_recyclerview);
        recyclerView.setVisibility(View.GONE);
        // setupRecyclerView reads encounterMode, which onCreate set, and needs recyclerView to be
        // bound just above.
        setupRecyclerView(theme);

        emptyView = parentView.findViewById(R.id.wp_testresults_empty_view);
        emptyView.setText(R.string.wp_test_results_no_data);
        emptyView.setVisibility(View.GONE);

        loadingView = parentView.findViewById(R.id.wp_testresults_loading);

        switcherLayout = parentView.findViewById(R.id.wp_testresults_parent_fragment_switcher_layout);

        refreshBanner = parentView.findViewById(R.id.wp_h2g_refresh_banner);
        // refreshBanner must be bound before this call because updateBannerVisibility installs the
        // banner's click handler on first use.
        updateBannerVisibility();

        h2gErrorBanner = parentView.findViewById(R.id.wp_testresults_h2g_error_banner_container);
        h2gErrorBanner.setVisibility(View.GONE);

        IPEOrganization org = getActivePatientContext().getOrganization();
        if (org != null) {
            preText = org.getCustomString(getActivity(), IPEOrganization.OrganizationCustomString.TEST_RESULTS_PRE_TEXT);
            postText = org.getCustomString(getActivity(), IPEOrganization.OrganizationCustomString.TEST_RESULTS_POST_TEXT);
            // Outside encounter mode the organization's test-results string replaces the argument
            // title; the resource default below covers a blank result.
            if (!encounterMode) {
                activityTitle = org.getCustomString(getActivity(), IPEOrganization.OrganizationCustomString.TEST_RESULTS);
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(activityTitle)) {
            activityTitle = getString(R.string.wp_test_results_activity_title);
        }

        return parentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            // Pairs with the registration in onCreate; when there is no context here, the receiver
            // stays registered.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the title and re-sends the current rows to the adapter each time the fragment
        // returns to the foreground.
        updateTitle();
        updateAdapter();
    }

    @Override
    public void onSwitchContext(IMyChartNowComponentAPI.MyChartNowSwitcherContext context) {
        // Any switcher context other than Encounter switches to patient mode.
        encounterMode = (context == IMyChartNowComponentAPI.MyChartNowSwitcherContext.Encounter);

        // clear state
        organizations = new ArrayList<>();
        // Pushes the emptied list to the adapter at once so rows from the previous mode disappear
        // before the new request returns.
        updateAdapter();

        // Passing true as fromRefreshRequest keeps showRefreshBanner as it was in patient mode;
        // switching to encounter mode clears it.
        loadResultsInternal(true, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (encounterContext != null) {
            // get the fragment
            IMyChartNowComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (api != null) {
                // The switcher is looked up by the string key shown; when the component or
                // switcher is missing, the layout stays visible but empty.
                myChartNowSwitcher = api.getMyChartNowSwitcherFragment(encounterContext, "WB_RESULTS");
                if (myChartNowSwitcher != null) {
                    attachSwitcherFragment();
                    // Applies the switcher's current mode at once, which already starts a load.
                    onSwitchContext(myChartNowSwitcher.getCurrentContext());
                }
            }
        } else {
            switcherLayout.setVisibility(View.GONE);
        }

        // This second initial load increments requestId again, so any reply to the load started by
        // onSwitchContext above is ignored and only this one is shown.
        organizations = new ArrayList<>();
        loadResults(true);
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public void onRefreshRequested() {
        // A non-initial load keeps existing rows and state; it only proceeds when loadState is
        // ERROR, PARTIALLY_DONE or NOT_LOADED.
        loadResults(false);
    }

    @Override
    public void showOrgAlert(TestResult testResult) {
        // The data source dialog gets a one-element list holding the result's own organization,
        // titled with the test name.
        List<PEOrganizationInfo> newOrg = new ArrayList<>();
        newOrg.add(testResult.getOrganization().toOrganizationInfo());
        final DialogFragment f = H2GDataSourceFragment.newInstance(newOrg, testResult.getName(), true);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            f.show(fm, TAG_FRAGMENT_TEST_RESULTS_H2G_ORG_ALERT);
        }
    }

    @Override
    public void showAlert(String message) {
        // A single-message alert with one OK button; nothing is shown when the fragment has no
        // fragment manager.
        AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(getContext(), SessionManager.get().getContext(), null, message, true);
        fragment.addOKButton(getContext(), null);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fragment.show(fm, null);
        }
    }

    public final void setupRecyclerView(IPETheme theme) {
        Context context = getContext();
        PatientContext activePatientContext = getActivePatientContext();
        // Without a context or patient context, no adapter is created, and updateAdapter later
        // skips its update.
        if (context != null && activePatientContext != null) {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            String surveyHost = "";
            // In encounter mode the encounter's Interconnect URL becomes the adapter's survey
            // host; otherwise it stays empty until updateAdapter supplies the patient's URL.
            if (encounterMode && encounterContext.getEncounter() != null) {
                surveyHost = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
            }
            // Detail access depends on the patient holding the LABDETAILS security point; a
            // missing patient means no access.
            boolean hasDetailsAccess = activePatientContext.getPatient() != null && activePatientContext.getPatient().hasSecurityPoint("LABDETAILS");
            // The adapter starts with an empty list; rows arrive through updateItems once
            // responses come in.
            adapter = new TestResultsAdapter(getActivePatientContext(), encounterContext, new ArrayList<>(), surveyHost, hasDetailsAccess, activityTitle, encounterMode);
            recyclerView.setAdapter(adapter);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);

            // The adapter reports refresh requests and alerts back through this fragment's
            // TestResultsCallbacks methods.
            adapter.setListener(this);
            if (theme != null) {
                recyclerView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            }
        }
    }

    public final void updateAdapter() {
        // The list is made visible even before any rows exist, which hides the loading indicator's
        // effect if it was shown.
        recyclerView.setVisibility(View.VISIBLE);
        String surveyHost = "";
        // Chooses the survey host by mode: the encounter's Interconnect URL in encounter mode, the
        // patient's in patient mode, otherwise an empty string.
        if (encounterMode && encounterContext.getEncounter() != null) {
            surveyHost = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
        } else if (!encounterMode && getActivePatientContext().getPatient() != null) {
            surveyHost = getActivePatientContext().getPatient().getWebServiceUrl(UrlType.Interconnect);
        }
        if (adapter != null) {
            // The fourth argument is true while more rows may still come (IN_PROGRESS or
            // PARTIALLY_DONE); postText is passed only in the DONE state.
            adapter.updateItems(preText, loadState == LoadState.DONE ? postText : null, organizations, loadState == LoadState.IN_PROGRESS || loadState == LoadState.PARTIALLY_DONE, surveyHost, encounterMode);
        }
    }

    public final void updateTitle() {
        // The component host takes priority; a detached fragment with no host sets no title.
        if (componentHost != null) {
            componentHost.setComponentTitle(activityTitle);
        } else if (getActivity() != null) {
            getActivity().setTitle(activityTitle);
        }
    }

    public final void showResults() {
        // showResults and showLoading swap between the list and the loading indicator; the empty
        // view is handled separately in onResponse.
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        Context context = getContext();
        // A detached fragment ignores the error, leaving loadState as IN_PROGRESS.
        if (context == null) {
            return;
        }
        showResults();
        // ERROR is not blocked by the guard in loadResultsInternal, so a later non-initial load
        // can retry.
        loadState = LoadState.ERROR;
        ToastUtils.makeGenericServerErrorText(context, Toast.LENGTH_LONG).show();
    }

    public final void onResponse(TestResultsPage page, int requestId) {
        // Do nothing if we are already on a newer request.
        if (requestId != this.requestId || getContext() == null) {
            return;
        }
        showResults();
        // Stored for the URL path in loadFromUrl; the other paths continue from testResults
        // instead.
        urlSuffix = page.getNextLabLink();
        // On the data-source paths, completeness comes from the returned NextLabMaps; on the URL
        // path, an empty next link means the last page was received and the cursor list is
        // cleared.
        if (isDataSourceAvailable()) {
            testResults = Arrays.asList(page.getNextLabMaps());
            loadState = hasIncompleteResults() ? LoadState.PARTIALLY_DONE : LoadState.DONE;
        } else {
            testResults = new ArrayList<>();
            loadState = urlSuffix.equals("") ? LoadState.DONE : LoadState.PARTIALLY_DONE;
        }

        final List orgs = Arrays.asList(page.getTestList());
        // The refresh banner is turned on at most once per load, only in patient mode, and only
        // when the reply reports a refreshable organization link.
        if (!encounterMode && !showRefreshBanner && page.hasRefreshableOrganizationLink()) {
            showRefreshBanner = true;
            updateBannerVisibility();
        }

        // Rows accumulate across pages; the empty view is shown only when no page of this load has
        // returned any rows.
        organizations.addAll(orgs);
        if (organizations.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            updateAdapter();
        }

        // Runs for every accepted reply, including empty ones.
        showH2GErrorBanner(page.getFailedOrgs());
    }

    /**
     * Shows an error banner for the failed orgs whose results are not already done.
     *
     * @param orgs The orgs that failed
     */
    public final void showH2GErrorBanner(final List<PEOrganizationInfo> orgs) {
        // The banner appears only when at least one failed organization is not already complete;
        // the popup opened below still receives the full failed list.
        if (filterNewOrganizations(orgs).size() == 0) {
            return;
        }

        h2gErrorBanner.setVisibility(View.VISIBLE);

        TextView h2gErrorBannerText = h2gErrorBanner.findViewById(R.id.wp_testresults_h2g_error_banner);
        h2gErrorBannerText.setText(getString(R.string.wp_test_results_h2g_error));
        h2gErrorBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H2gErrorComponent h2gErrorComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappyTogetherOrgPopup, H2gErrorComponent.class);
                // The popup comes from the component registered under HappyTogetherOrgPopup and is
                // titled with the test-results error string.
                final DialogFragment f = h2gErrorComponent.getH2gErrorPopup(orgs, getString(R.string.wp_test_results_h2g_error_popup_title));

                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    f.show(fm, TAG_FRAGMENT_TEST_RESULTS_H2G_ERROR_ALERT);
                }
            }
        });
        // In right-to-left layouts the banner text is aligned to the end edge through gravity.
        if (getResources().getBoolean(R.bool.wp_is_right_to_left)) {
            h2gErrorBannerText.setGravity(Gravity.END);
            h2gErrorBannerText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
    }

    /**
     * @param orgs The orgs returned from the service
     * @return orgs whose next lab map is not already done
     */
    public final List<PEOrganizationInfo> filterNewOrganizations(List<PEOrganizationInfo> orgs) {
        List<PEOrganizationInfo> newOrgs = new ArrayList<>();
        // Null or empty input, or no NextLabMaps yet, gives an empty list; on the URL path
        // testResults is always empty, so no banner appears there.
        if (orgs == null || orgs.size() == 0) {
            return newOrgs;
        }
        if (testResults.size() == 0) {
            return newOrgs;
        }
        // Collects the IDs of organizations whose NextLabMap reports done. Example: failed orgs A
        // and B with A done returns only B.
        Set<String> doneOrgs = new HashSet<>();
        for (NextLabMap nextLabMap : testResults) {
            if (nextLabMap.isDone()) {
                doneOrgs.add(nextLabMap.getOrganization().getOrganizationID());
            }
        }

        for (PEOrganizationInfo org : orgs) {
            if (!doneOrgs.contains(org.getOrganizationID())) {
                newOrgs.add(org);
            }
        }

        return newOrgs;
    }

    public final boolean isDataSourceAvailable() {
        // True when the HAPPY_TOGETHER feature is on or the fragment is in encounter mode;
        // onResponse then reads NextLabMaps instead of the next-page link.
        return happyTogetherEnabled || encounterMode;
    }

    public final void resetState() {
        // Returns the paging state to its start so the next load begins from the first page; rows
        // in organizations are not cleared here.
        loadState = LoadState.NOT_LOADED;
        urlSuffix = "";
        testResults = new ArrayList<>();
        h2gErrorBanner.setVisibility(View.GONE);
    }

    public final boolean hasNoOrganizations() {
        return organizations.size() == 0;
    }

    /**
     * @return true if more results remain to be loaded; false if every next lab map is done.
     */
    public final boolean hasIncompleteResults() {
        // No maps at all counts as incomplete. A single map is incomplete while its next item ID
        // is non-empty. With two or more, any map not done makes the result incomplete; for
        // example, [done, not done] returns true.
        if (testResults.size() == 0) {
            return true;
        } else if (testResults.size() == 1) {
            return !testResults.get(0).getNextItemId().equals("");
        }
        for (NextLabMap nextLabMap : testResults) {
            if (!nextLabMap.isDone()) {
                return true;
            }
        }
        return false;
    }

    public final void loadResults(boolean isInitialLoad) {
        loadResultsInternal(isInitialLoad, false);
    }

    public final void reloadResults() {
        // Clears rows and refreshes the adapter before starting a fresh first-page load.
        organizations = new ArrayList<>();
        updateAdapter();
        loadResults(true);
    }

    public final void loadResultsInternal(boolean isInitialLoad, boolean fromRefreshRequest) {
        // An initial load resets paging and banners first, so the DONE guard below cannot block
        // it.
        if (isInitialLoad) {
            resetState();
            emptyView.setVisibility(View.GONE);
            // The refresh banner flag survives only a patient-mode load started from a context
            // switch; every other initial load clears it.
            if (!fromRefreshRequest || encounterMode) {
                showRefreshBanner = false;
            }
            // Refresh the H2G banner
            updateBannerVisibility();
        }
        if (this.loadState == LoadState.IN_PROGRESS || this.loadState == LoadState.DONE) {
            // If we are in the middle of loading something, prevent other loads until we know it is done.
            return;
        }
        this.loadState = LoadState.IN_PROGRESS;
        // The loading indicator replaces the list only when nothing is shown yet, so fetching
        // further pages keeps existing rows visible.
        if (hasNoOrganizations()) {
            showLoading();
        }

        // The incremented id is captured by the listeners below, and onResponse compares it with
        // the field to drop stale replies.
        final int requestId = ++this.requestId;
        // With HAPPY_TOGETHER on, the mode picks encounter or patient requests. Without it,
        // encounter mode still uses the encounter request, and patient mode falls back to paging
        // by URL.
        if (happyTogetherEnabled) {
            if (encounterMode) {
                loadEncounterResults(encounterContext, testResults.toArray(new NextLabMap[testResults.size()]),
                        new CompleteListener<TestResultsPage>() {
                            @Override
                            public void onWebServiceComplete(TestResultsPage testResultsPage) {
                                TestResultsFragment.this.onResponse(testResultsPage, requestId);
                            }
                        },
                        new ErrorListener() {
                            @Override
                            public void onWebServiceError(WebServiceException wsexc) {
                                TestResultsFragment.this.showError();
                            }
                        });
            } else {
                loadPatientResults(getActivePatientContext(), testResults.toArray(new NextLabMap[testResults.size()]),
                        new CompleteListener<TestResultsPage>() {
                            @Override
                            public void onWebServiceComplete(TestResultsPage testResultsPage) {
                                TestResultsFragment.this.onResponse(testResultsPage, requestId);
                            }
                        },
                        new ErrorListener() {
                            @Override
                            public void onWebServiceError(WebServiceException wsexc) {
                                TestResultsFragment.this.showError();
                            }
                        });
            }
        } else if (encounterMode) {
            loadEncounterResults(encounterContext, testResults.toArray(new NextLabMap[testResults.size()]),
                    new CompleteListener<TestResultsPage>() {
                        @Override
                        public void onWebServiceComplete(TestResultsPage testResultsPage) {
                            TestResultsFragment.this.onResponse(testResultsPage, requestId);
                        }
                    },
                    new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException wsexc) {
                            TestResultsFragment.this.showError();
                        }
                    });
        } else {
            // The URL path sends only the stored next-page link, not the NextLabMaps.
            loadFromUrl(getActivePatientContext(), urlSuffix,
                    new CompleteListener<TestResultsPage>() {
                        @Override
                        public void onWebServiceComplete(TestResultsPage testResultsPage) {
                            TestResultsFragment.this.onResponse(testResultsPage, requestId);
                        }
                    },
                    new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException wsexc) {
                            TestResultsFragment.this.showError();
                        }
                    });
        }
    }

    private void launchCommunityRefresh(IH2GManageMyAccountComponentAPI api) {
        if (api != null) {
            // Opens the community refresh screen for test results; nothing happens when the
            // component or its intent is missing.
            Intent communityRefreshIntent = api.getCommunityRefreshActivityIntent(getActivePatientContext(), getContext(), IH2GManageMyAccountComponentAPI.CommunityUpdateContext.TESTRESULT);
            if (communityRefreshIntent != null) {
                startActivity(communityRefreshIntent);
            }
        }
    }

    public final void updateBannerVisibility() {
        IH2GManageMyAccountComponentAPI api;
        api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappyTogether, IH2GManageMyAccountComponentAPI.class);
        // The click handler is installed once and keeps the api instance found on this first call.
        if (!refreshBanner.isBannerSetup()) {
            refreshBanner.setupBanner(() -> launchCommunityRefresh(api));
        }
        if (showRefreshBanner) {
            // Without the component, the banner's visibility is left unchanged.
            if (api == null) {
                return;
            }
            // When external data can load asynchronously, this starts a status request and returns
            // without showing the banner; the banner-update broadcast handled in refreshReceiver
            // shows it later if showRefreshBanner is still set.
            if (api.canAsynLoadingExternalData()) {
                api.setFeatureIsCurrentlyCheckingStatus("47");
                api.launchCommunityLoadingStatusRequest(getContext());
                return;
            }
            // Synchronous case: refresh the banner text, then show it.
            refreshBanner.updateBannerText();
            refreshBanner.setVisibility(View.VISIBLE);
        } else {
            refreshBanner.setVisibility(View.GONE);
        }
    }

    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action maps to an empty string, which matches no case and is
            // ignored.
            switch (intent != null && intent.getAction() != null ? intent.getAction() : "") {
                case "epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE":
                    // A changed community connection restarts loading from the first page with an
                    // empty list.
                    reloadResults();
                    break;
                case "epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE":
                    CommunityDataSourceRefreshView.CommunityDataRefreshInfo refreshInfo = intent.getParcelableExtra("epic.mychart.android.library.utilities.COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY");
                    // The refresh info from the broadcast is applied only while this fragment
                    // wants the banner shown.
                    if (showRefreshBanner) {
                        refreshBanner.updateBannerText(refreshInfo);
                        refreshBanner.setVisibility(View.VISIBLE);
                    }
                    break;
                case "epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA":
                    // Resets the banner, then re-runs the same visibility decision as a fresh
                    // load.
                    refreshBanner.resetBanner();
                    updateBannerVisibility();
                    break;
            }
        }
    };

    public final void loadEncounterResults(final EncounterContext activePatientContext, NextLabMap[] nextLabMaps, final CompleteListener<TestResultsPage> callback, ErrorListener errorCallback) {
        Encounter encounter = activePatientContext.getEncounter();
        // Identifier and universal identifier stay null when the context has no encounter, and are
        // then sent as null parameters.
        String encounterCsn = null;
        String encounterUci = null;
        if (encounter != null) {
            encounterCsn = encounter.getIdentifier();
            encounterUci = encounter.getUniversalIdentifier();
        }

        final HttpWebServiceRequest request = (HttpWebServiceRequest) TestResultsProvider.getInstance().createEncounterTestResultsRequest(activePatientContext, nextLabMaps, true, encounterCsn, encounterUci, true);
        request.addParameter("NowEncounterCSN", encounterCsn)
               .addParameter("NowEncounterUCI", encounterUci)
               .addParameter("nextLabMaps", nextLabMaps)
               .addParameter("showExternal", Boolean.TRUE)
               .setCompleteListener(new CompleteListener<TestResultsPage>() {
                   @Override
                   public void onWebServiceComplete(TestResultsPage testResultsPage) {
                       // Failed organizations are copied from the request onto the page before the
                       // caller sees it, so onResponse can show the error banner.
                       testResultsPage.setFailedOrgs(request.getFailedOrganizations()); // Getting the failed orgs.
                       callback.onWebServiceComplete(testResultsPage);
                   }
               })
               .setErrorListener(errorCallback)
               .run();
    }

    public final void loadPatientResults(PatientContext activePatientContext, NextLabMap[] nextLabMaps, final CompleteListener<TestResultsPage> callback, ErrorListener errorCallback) {
        final HttpWebServiceRequest request = (HttpWebServiceRequest) TestResultsProvider.getInstance().createPatientTestResultsRequest(activePatientContext, nextLabMaps, true, true);
        request.addParameter("nextLabMaps", nextLabMaps)
               .addParameter("showExternal", Boolean.TRUE)
               .setCompleteListener(new CompleteListener<TestResultsPage>() {
                   @Override
                   public void onWebServiceComplete(TestResultsPage testResultsPage) {
                       testResultsPage.setFailedOrgs(request.getFailedOrganizations()); // Getting the failed orgs.
                       // Unlike the encounter path, the patient path also copies the
                       // refreshable-link flag, which onResponse uses to decide on the refresh
                       // banner.
                       testResultsPage.setHasRefreshableOrganizationLink(request.hasRefreshableOrganizationLink());
                       callback.onWebServiceComplete(testResultsPage);
                   }
               })
               .setErrorListener(errorCallback)
               .run();
    }

    public final void loadFromUrl(PatientContext activePatientContext, String urlTail, CompleteListener<TestResultsPage> callback, ErrorListener errorCallback) {
        WebServiceRequest request = TestResultsProvider.getInstance().createTestListRequest(activePatientContext).setCompleteListener(callback).setErrorListener(errorCallback);
        // The tail is appended only for HTTP requests; a blank tail appends the literal text
        // "(null)", and other request types run with the provider's URL.
        if (request instanceof HttpWebServiceRequest) {
            request.setUrl(((HttpWebServiceRequest) request).getUrl() + (StringUtils2.isNullOrWhiteSpace(urlTail) ? "(null)" : urlTail));
        }
        request.run();
    }

    public final void attachSwitcherFragment() {
        // The switcher fragment replaces whatever occupies the switcher layout in the child
        // fragment manager.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.wp_testresults_parent_fragment_switcher_layout, myChartNowSwitcher.getFragment());
        transaction.commit();
    }

    /**
     * Get the Patient Context from the encounter context or patient context
     *
     * @return The current patient context
     */
    public final PatientContext getActivePatientContext() {
        // Arguments are read only while each field is still null, so later calls return the cached
        // contexts.
        if (encounterContext == null && getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT)) {
            encounterContext = getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        if (patientContext == null && getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        // An encounter context also serves as the patient context, so code that reads
        // patientContext works in encounter mode.
        if (patientContext == null && encounterContext != null) {
            patientContext = encounterContext;
        }
        // The encounter context wins when both exist; null is returned when the arguments hold
        // neither.
        return encounterContext != null ? encounterContext : patientContext;
    }
}
