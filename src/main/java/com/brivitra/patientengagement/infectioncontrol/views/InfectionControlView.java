/*
 * Shows a COVID status as a detail row: it picks the first supporting test result and the
 * organization to credit, builds summary and subtext strings according to the detection status,
 * then either hides the toggle icon or attaches a result subtext view before showing the summary.
 * The bind method stores the theme and status in fields that updateSubtext reads later, so bind
 * must run before the other methods produce any subtext view.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.DetectionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlTextUtils;

/**
 * UI View that displays a TestStatus
 */
public class InfectionControlView extends CovidStatusDetailRow {

    // Local members
    public IPETheme theme2;
    /**
     * Set by bind and read by updateSubtext, both to decide whether full results can be shown and
     * to bind the result subtext view.
     */
    public CovidStatus infectionStatus;
    /**
     * The same icon is passed to showSummary whatever the detection status.
     */
    public final int statusIconRes = R.drawable.status_test_result;

    public InfectionControlView(Context context,
                                PatientContext patientContext,
                                CovidStatusCallbacks listener,
                                boolean disableAnimations) {
        super(context, patientContext, listener, disableAnimations);
    }

    /**
     * Binds the given status to this view.
     */
    public void bind(@NonNull CovidStatus status, IPETheme theme) {
        // Must be set before configureStatus runs, because updateSubtext does nothing while theme2
        // is null.
        theme2 = theme;
        infectionStatus = status;
        super.setTheme(theme);

        // Only the first supporting result is used. An empty list gives null, which leaves the
        // provider and date blank in configureStatus.
        TestResult testResult = status.getSupportingTestResults().isEmpty() ? null : status.getSupportingTestResults().get(0);
        PEOrganizationInfo org;
        // The status's own organization is used when there is no result, the result has no
        // organization, or the latest result is deemphasized. For example, a result from
        // organization X with deemphasis on credits the status's organization instead of X.
        if (testResult == null || testResult.getOrganizationInfo() == null || status.shouldDeemphasizeMostRecentResult()) {
            org = status.getOrganizationInfo();
        } else {
            org = testResult.getOrganizationInfo();
        }
        // The organization name is read here without a null check, so org must be non-null at this
        // point.
        configureStatus(status.getTestingStatus(),
                testResult,
                status.shouldDeemphasizeMostRecentResult(),
                status.getDaysToEmphasizeMostRecentResult(),
                org.getOrganizationName(),
                disableAnimations);

        super.setOrg(org);
    }

    /**
     * Update test result subtext view
     */
    public final void updateSubtext(TestResult testResult, DetectionStatus status, String subtext, String orgName, boolean animate) {
        // Without a result or a theme no subtext view is attached. The subtext string still
        // reaches showSummary.
        if (testResult == null || theme2 == null) {
            return;
        }
        // When full results can be shown, only the toggle icon is hidden and no custom subtext
        // view is added.
        if (CovidStatusTestResultView.canShowFullResults(testResult, status, infectionStatus, animate)) {
            toggleIcon.setVisibility(View.GONE);
            return;
        }
        // A new result view is built on each call and handed to the superclass.
        CovidStatusTestResultView infoView = new CovidStatusTestResultView(getContext(), patientContext, listener);
        infoView.bind(testResult, status, subtext, infectionStatus, orgName, theme2, animate);
        super.setCustomSubtext(infoView);
    }

    /**
     * Places the text representing the test status and date in the appropriate location, and
     * updates the results subtext as well (which is done in updateSubtext).
     * @param status The DetectionStatus of the latest test
     */
    public final void configureStatus(DetectionStatus status, TestResult result, boolean deemphasizeLatestResult, int daysToDeEmphasize, String orgName, boolean animate) {
        // Stays empty for the old-result sentences of Detected and NotDetected.
        String subtext = "";
        boolean hasTestResult = result != null;
        String orderingProvider = hasTestResult ? result.getOrderingProviderName() : "";
        String formattedDate = hasTestResult ? DateUtil.getDateString(result.getResultDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR) : "";
        // Null keeps the default summary color. Only a recent Detected result sets the alert
        // color.
        Integer overrideSummaryColor = null;
        String summary;
        switch(status) {
            case Detected:
                // The old-result sentence needs both deemphasis and a positive day count. With
                // deemphasis on and 0 days, the timed summary is used instead. The day count both
                // chooses the plural form and fills it.
                boolean shouldShowOldDetectedSentence = deemphasizeLatestResult && daysToDeEmphasize > 0;
                if (shouldShowOldDetectedSentence) {
                    summary = getContext().getResources().getQuantityString(R.plurals.wp_infection_control_covid_test_status_tested_but_old, daysToDeEmphasize, daysToDeEmphasize);
                } else {
                    summary = InfectionControlTextUtils.getTestStatusWithTime(getContext(), status, result);
                    subtext = getContext().getString(R.string.wp_infection_control_covid_test_status_detected_subtext, orgName, formattedDate);
                    overrideSummaryColor = InfectionControlHelper.alertColor;
                    }
                break;
            case NotDetected:
                boolean shouldShowOldNotDetectedSentence = deemphasizeLatestResult && daysToDeEmphasize > 0;
                if (shouldShowOldNotDetectedSentence) {
                    summary = getContext().getResources().getQuantityString(R.plurals.wp_infection_control_covid_test_status_tested_but_old, daysToDeEmphasize, daysToDeEmphasize);
                } else {
                    summary = InfectionControlTextUtils.getTestStatusWithTime(getContext(), status, result);
                    subtext = getContext().getString(R.string.wp_infection_control_covid_test_status_not_detected_subtext, orgName, formattedDate);
                    }
                break;
            case Pending:
                summary = InfectionControlTextUtils.getTestStatusText(getContext(), status);
                // The ordering provider is an empty string when there is no result.
                subtext = getContext().getString(R.string.wp_infection_control_covid_test_status_pending_subtext, orderingProvider, orgName, formattedDate);
                break;
            default:
                // Covers every status other than Detected, NotDetected and Pending, and mentions
                // only the organization.
                summary = InfectionControlTextUtils.getTestStatusText(getContext(), status);
                subtext = getContext().getString(R.string.wp_infection_control_covid_test_status_unknown_subtext_with_org, orgName);
                break;
        }
        // Runs before showSummary. It receives the subtext even when that is empty.
        updateSubtext(result, status, subtext, orgName, animate);
        super.showSummary(summary, subtext, statusIconRes, overrideSummaryColor);
    }
}
