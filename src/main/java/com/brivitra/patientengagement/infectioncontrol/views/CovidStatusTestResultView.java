/*
 * Renders the test-result part of a status: a header, either a plain timing subtext or a details
 * block with collected, resulted and performing-lab values, a link to full details, and a history
 * list with an all-results deep link. The constructor inflates the layout and caches its views
 * through initViews, and bind is then the single entry point that decides which parts show. bind
 * stores covidStatus, which bindTestDetails and bindResultHistory read, so those helpers depend on
 * bind having run first. Clicks go through public static handlers that wrap private methods
 * between Callback.onClick_enter and onClick_exit, and those methods forward to the listener or
 * the deep-link component.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.DetectionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CovidStatusTestResultView extends LinearLayout {

    /**
     * May be null (the constructor marks it Nullable); bind hides the full-details link when it is
     * null, and history clicks check it before use.
     */
    public CovidStatusCallbacks listener;
    public PatientContext patientContext;

    /**
     * Assigned only in bind, after the null-result check; bindTestDetails and bindResultHistory
     * dereference it, so both throw if called while it is still null.
     */
    public CovidStatus covidStatus;

    public TextView resultsHeader;

    public TextView subtext;

    public LinearLayout detailsContainer;

    public TextView subtextName;
    public TextView subtextStatus;
    public TextView collectedLabel;
    public TextView collected;
    public TextView resultedLabel;
    public TextView resulted;
    public TextView performed;

    public LinearLayout fullDetailsLink;
    public TextView fullDetailsLinkText;
    public ImageView fullDetailsLinkIcon;

    public LinearLayout historyContainer;
    public TextView historyHeader;
    public LinearLayout historyList;
    public TextView historyDisclaimer;
    public View disclaimerDivider;
    public LinearLayout allResultsButton;
    public ImageView allResultsButtonImage;
    public TextView allResultsButtonText;

    /**
     * CovidStatusTestResultView constructor
     *
     * @param context           Context of the application
     * @param patientContext    Current PatientContext
     * @param listener          listener {@link CovidStatusCallbacks}
     */
    public CovidStatusTestResultView(Context context,
                                     @NonNull PatientContext patientContext,
                                     @Nullable CovidStatusCallbacks listener) {

        super(context);
        this.patientContext = patientContext;
        this.listener = listener;
        // getLayoutId runs here, during construction, so an override must return its id without
        // relying on subclass fields, which are not yet assigned at this point.
        initViews(context);
    }

    /**
     * Bind the test result to the subtext views held in this view.
     *
     * @param mostRecentResult   Most recent test result from the supporting test results.
     * @param status             Detection status from the covid status.
     * @param timingLabel        Label shown as subtext when no detailed result timing is shown.
     * @param covidStatus        Full status model.
     * @param modelResultTiming  Fallback performing organization name for the details area.
     * @param theme              Theme to use for tinting links/icons
     * @param isDynamicSpacing   Whether the full details link and result history are hidden.
     */
    public void bind(TestResult mostRecentResult,
                     DetectionStatus status,
                     String timingLabel,
                     CovidStatus covidStatus,
                     String modelResultTiming,
                     IPETheme theme,
                     boolean isDynamicSpacing) {
        // A null result hides the whole view and returns before any other view or covidStatus is
        // touched.
        if (mostRecentResult == null) {
            setVisibility(View.GONE);
            return;
        }

        this.covidStatus = covidStatus;

        // theme is dereferenced without a check, so it must be non-null; headers take TINT_COLOR
        // while the links and all-results button take LINK_COLOR.
        int headerTintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
        resultsHeader.setTextColor(headerTintColor);
        historyHeader.setTextColor(headerTintColor);

        int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR);
        allResultsButtonText.setTextColor(tintColor);
        allResultsButtonImage.setColorFilter(tintColor);

        // True only for a resulted test whose status does not de-emphasize it; this flag gates the
        // details block, the full-details link and removal of the result from history.
        boolean canShowFullResults = status.isResulted() && !covidStatus.shouldDeemphasizeMostRecentResult();

        // Example: resulted, has timing, de-emphasized: subtext, details and header are all
        // hidden, and the link is hidden below because the flag is false, so only history can
        // remain.
        if (mostRecentResult.hasResultTiming() && status.isResulted()) {
            subtext.setVisibility(View.GONE);
            if (canShowFullResults) {
                bindTestDetails(mostRecentResult, modelResultTiming);
            } else {
                detailsContainer.setVisibility(View.GONE);
                resultsHeader.setVisibility(View.GONE);
            }
        } else {
            // Either no timing or not resulted: the caller's timing label is shown instead of
            // details; the header stays only for a resulted test that lacks timing.
            subtext.setText(timingLabel);
            detailsContainer.setVisibility(View.GONE);
            if (!status.isResulted()) {
                resultsHeader.setVisibility(View.GONE);
            }
        }

        // The link needs all three: no dynamic spacing, a listener, and full results allowed; this
        // guard is what lets onFullDetailsClick use listener without a null check.
        if (isDynamicSpacing || listener == null || !canShowFullResults) {
            fullDetailsLink.setVisibility(View.GONE);
        } else {

            fullDetailsLinkText.setTextColor(tintColor);
            fullDetailsLinkIcon.setColorFilter(tintColor);
            fullDetailsLink.setOnClickListener(v -> { onFullDetailsClickHandler(this, mostRecentResult, v); });
        }

        // Copying leaves the status's own list unchanged when the most recent result is removed;
        // remove drops only the first element equal to it.
        List<TestResult> pastHistory = new ArrayList<>(covidStatus.getSupportingTestResults());
        if (canShowFullResults) {

            // don't include the most recent result in the historical results
            pastHistory.remove(mostRecentResult);
        }
        // Even when entries remain, bindResultHistory can still hide the container if none of them
        // is resulted.
        if (pastHistory.size() > 0 && !isDynamicSpacing) {
            bindResultHistory(pastHistory, covidStatus.hasMoreResults());
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the test result has result timing, is resulted, the status de-emphasizes the
     * most recent result, and dynamic spacing is enabled.
     *
     * @param mostRecentResult Most Recent Test Result
     * @param status Detection Status of test
     * @param covidStatus Full Status model
     * @param isDynamicSpacing boolean representing if dynamic spacing is enabled or not.
     * @return true if all of the above conditions hold
     */
    public static boolean canShowFullResults(@NonNull TestResult mostRecentResult,
                                             @NonNull DetectionStatus status,
                                             @NonNull CovidStatus covidStatus,
                                             boolean isDynamicSpacing) {
        // Requires de-emphasis to be true, whereas the local flag in bind requires it false, so
        // whenever this returns true bind treats the result as not showing full details.
        return mostRecentResult.hasResultTiming() && status.isResulted() && covidStatus.shouldDeemphasizeMostRecentResult() && isDynamicSpacing;
    }

    private void openDeepLink(DeepLinkComponent deepLinkComponent, View v) {
        if (deepLinkComponent != null) {
            // Builds the test-results deep link; the patient id parameter is added only when a
            // patient exists, and a null component makes the whole method do nothing.
            String deepLink = deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.TEST_RESULTS2, null).getUrl();
            Map<DeepLinkParam, Object> paramValues = new HashMap<>();
            if (patientContext.getPatient() != null) {
                paramValues.put(DeepLinkParam.WprId, patientContext.getPatient().getWPRID());
            }

            Set<DeepLinkOption> options = new HashSet<>();
            options.add(DeepLinkOption.SwitchPersonContext);

            deepLinkComponent.execute(getContext(), deepLink, paramValues, options);
        }
    }

    /**
     * No null check: reachable only through the full-details link, whose listener bind sets only
     * when listener is non-null.
     */
    private void onFullDetailsClick(TestResult testResult, View v) {
        listener.openTestResult(testResult);
    }

    /**
     * History rows get click listeners regardless of listener, so the null check is needed here.
     */
    private void onHistoryItemClick(TestResult testResult, View v) {
        if (listener != null) {
            listener.openTestResult(testResult);
        }
    }

    /**
     * The finally block makes sure onClick_exit pairs with onClick_enter even if the wrapped call
     * throws.
     */
    public static void onFullDetailsClickHandler(CovidStatusTestResultView covidStatusTestResultView, TestResult testResult, View v) {
        Callback.onClick_enter(v);
        try {
            covidStatusTestResultView.onFullDetailsClick(testResult, v);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void onHistoryItemClickHandler(CovidStatusTestResultView covidStatusTestResultView, TestResult testResult, View v) {
        Callback.onClick_enter(v);
        try {
            covidStatusTestResultView.onHistoryItemClick(testResult, v);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void onDeepLinkClickHandler(CovidStatusTestResultView covidStatusTestResultView, DeepLinkComponent deepLinkComponent, View v) {
        Callback.onClick_enter(v);
        try {
            covidStatusTestResultView.openDeepLink(deepLinkComponent, v);
        } finally {
            Callback.onClick_exit();
        }
    }

    public final void initViews(Context context) {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below search that inflated hierarchy.
        View rootView = View.inflate(context, getLayoutId(), this);

        resultsHeader = rootView.findViewById(R.id.wp_covid_status_results_header);
        subtext = rootView.findViewById(R.id.wp_covid_status_test_subtext);
        detailsContainer = rootView.findViewById(R.id.wp_covid_status_test_details_container);

        subtextName = rootView.findViewById(R.id.wp_covid_status_test_subtext_name);
        subtextStatus = rootView.findViewById(R.id.wp_covid_status_test_subtext_status);
        collectedLabel = rootView.findViewById(R.id.wp_covid_status_test_subtext_collected_label);
        collected = rootView.findViewById(R.id.wp_covid_status_test_subtext_collected);
        resultedLabel = rootView.findViewById(R.id.wp_covid_status_test_subtext_resulted_label);
        resulted = rootView.findViewById(R.id.wp_covid_status_test_subtext_resulted);
        performed = rootView.findViewById(R.id.wp_covid_status_test_subtext_performed);

        fullDetailsLink = rootView.findViewById(R.id.wp_covid_status_view_full_test_details_link);
        fullDetailsLinkText = rootView.findViewById(R.id.wp_covid_status_view_full_test_details_link_text);
        fullDetailsLinkIcon = rootView.findViewById(R.id.wp_covid_status_view_full_test_details_link_icon);

        historyContainer = rootView.findViewById(R.id.wp_covid_status_hx_results);
        historyHeader = rootView.findViewById(R.id.wp_covid_status_hx_results_header);
        historyList = rootView.findViewById(R.id.wp_covid_status_hx_results_list);

        historyDisclaimer = rootView.findViewById(R.id.wp_covid_status_hx_results_disclaimer);
        disclaimerDivider = rootView.findViewById(R.id.wp_covid_status_disclaimer_divider);
        allResultsButton = rootView.findViewById(R.id.wp_covid_status_all_results_button);
        allResultsButtonImage = rootView.findViewById(R.id.wp_covid_status_all_results_button_image);
        allResultsButtonText = rootView.findViewById(R.id.wp_covid_status_all_results_button_text);
    }

    /*
    Bind this test result to the details area in the subtext.
    This will display a details area with labels for collected, resulted, and performing organization.
     */
    public final void bindTestDetails(TestResult result, String fallbackOrgName) {
        subtextName.setText(result.getName());
        // The status text comes from covidStatus's testing status, not from the result passed in,
        // which is why covidStatus must already be set.
        subtextStatus.setText(InfectionControlTextUtils.getTestStatusText(getContext(), covidStatus.getTestingStatus()));
        // A non-blank lab name on the result wins; a null or whitespace-only lab name falls back
        // to the name passed by the caller.
        String orgName = fallbackOrgName;
        if (!StringUtils2.isNullOrWhiteSpace(result.getResultingLabName())) {
            orgName = result.getResultingLabName();
        }
        performed.setText(orgName);

        // A missing instant hides both the label and the value rather than showing an empty field.
        if (result.getCollectInstant() != null) {
            collected.setText(formatTestDate(result.getCollectInstant(), result.hasCollectTime(), result.getCollectTz()));
        } else {
            collectedLabel.setVisibility(View.GONE);
            collected.setVisibility(View.GONE);
        }

        if (result.getResultingInstant() != null) {
            resulted.setText(formatTestDate(result.getResultingInstant(), result.hasResultingTime(), result.getResultingTz()));
        } else {
            resultedLabel.setVisibility(View.GONE);
            resulted.setVisibility(View.GONE);
        }
    }

    /*
    format the test date.  if the time is available, then it will be a date and time, otherwise the time
    is left off of the string.
     */
    public final String formatTestDate(Date date, boolean hasTime, String timeZoneAbbreviation) {
        // With a time, the string resource combines the date-time text and the time-zone
        // abbreviation; without one, only the date is shown and the abbreviation is ignored.
        if (hasTime) {
            return getResources().getString(R.string.wp_infection_control_covid_test_subtext_date_time_with_timezone, DateUtil.getDateString(date, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES), timeZoneAbbreviation);
        } else {
            return DateUtil.getDateString(date, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
        }
    }

    /*
    Bind the results history section.  The supplied list of results will be rendered
    as a series of test result history rows.
     */
    public final void bindResultHistory(List<TestResult> testResults, boolean hasMoreResults) {
        // Matches the per-row filter below, so the container is not left visible when every entry
        // is unresulted and no row would be added.
        if (testResults.isEmpty() || !hasResultedEntry(testResults)) {
            historyContainer.setVisibility(View.GONE);
            return;
        }

        // Fetched once for all rows and captured by the all-results click listener; it may be
        // null, which openDeepLink tolerates.
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        for (final TestResult result : testResults) {

            // only add results that have been resulted in the history list.
            if (result.getStatus().isResulted()) {

                // Rows are appended to historyList, which is not cleared here, so each call adds
                // its rows after any already present.
                TestResultRow row = new TestResultRow(getContext());
                row.bindTestResult(result);
                // A result without its own organization info shows the status-level organization
                // instead.
                row.setOrg(result.getOrganizationInfo() != null ? result.getOrganizationInfo() : covidStatus.getOrganizationInfo());
                row.setOnClickListener(v -> { onHistoryItemClickHandler(this, result, v); });
                historyList.addView(row);
            }
        }
        // Disclaimer and divider show only when more results exist than are listed.
        if (!hasMoreResults) {
            historyDisclaimer.setVisibility(View.GONE);
            disclaimerDivider.setVisibility(View.GONE);
        }

        // The all-results button needs a patient holding the "LABS" security point; without it the
        // divider is also hidden, e.g. with more results but no LABS, the disclaimer shows and the
        // divider does not.
        if (patientContext.getPatient() != null && patientContext.getPatient().hasSecurityPoint("LABS")) {
            allResultsButton.setOnClickListener(v -> { onDeepLinkClickHandler(this, deepLinkComponent, v); });
        } else {
            allResultsButton.setVisibility(View.GONE);
            disclaimerDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first resulted entry and returns false for an empty list.
     */
    public final boolean hasResultedEntry(List<TestResult> testResults) {
        for (TestResult result : testResults) {
            if (result.getStatus().isResulted()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Get the layout id used for this view.
     * Override to change the layout
     *
     * @return layout id to inflate for this view
     */
    public int getLayoutId() {
        // An overriding layout must still provide every id that initViews looks up, since bind and
        // the helpers use those views without null checks.
        return R.layout.covid_status_test_result_subtext;
    }
}
