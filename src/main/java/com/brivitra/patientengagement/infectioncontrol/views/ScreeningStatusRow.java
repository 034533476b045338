/*
 * Renders one past screening submission as a history row. The label and alert colour come from the
 * screening level, and for ScreenedNoScore from the non-scored category. The label goes to bindRow
 * with the answer date formatted as medium month-date-year.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningSubmission;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

public class ScreeningStatusRow extends StatusRowView {

    public ScreeningStatusRow(Context context) {
        super(context);
    }

    /**
     * Binds the provided {@link ScreeningSubmission} to the row
     *
     * @param screening The screening to display
     */
    public void bindScreening(@NonNull ScreeningSubmission screening) {
        // Every visible screening row uses this icon; only the tint differs.
        int resId = R.drawable.clipboard_with_check;
        // Stays null for any level or non-scored category not matched below, and that null is what
        // reaches bindRow.
        String primaryText = null;
        Integer color = null;

        // No default branch here, so an unlisted level falls through with a null label and no
        // colour.
        switch (screening.getScreeningStatus()) {
            case NotScreened:
                // A NotScreened submission hides the whole row and skips bindRow, so its views
                // keep their layout defaults.
                setVisibility(GONE);
                return;

            case ScreenedLowRisk:
                // Uses the past-screening custom string keys, which are separate from the
                // current-status keys used by CovidStatusView2.
                primaryText = SessionManager.get().getContext().getOrganization().getCustomString(
                        getContext(),
                        IPEOrganization.OrganizationCustomString.COVID_PAST_SCREENING_STATUS_LOW_RISK);
                break;

            case ScreenedMediumRisk:
                primaryText = SessionManager.get().getContext().getOrganization().getCustomString(
                        getContext(),
                        IPEOrganization.OrganizationCustomString.COVID_PAST_SCREENING_STATUS_MEDIUM_RISK);
                // Medium risk, high risk, positive test and the no-score error are the cases
                // tinted with the alert colour.
                color = InfectionControlHelper.alertColor;
                break;

            case ScreenedHighRisk:
                primaryText = SessionManager.get().getContext().getOrganization().getCustomString(
                        getContext(),
                        IPEOrganization.OrganizationCustomString.COVID_PAST_SCREENING_STATUS_HIGH_RISK);
                color = InfectionControlHelper.alertColor;
                break;

            case ScreenedPositiveTest:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_positive_test);
                color = InfectionControlHelper.alertColor;
                break;

            case ScreenedNoScore:
                // ScreenedError is the only non-scored category that gets the alert colour.
                switch (screening.getNonScoredScreeningStatus()) {
                    case ScreenedSymptoms:
                        primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_non_scored_symptoms_reported);
                        break;

                    case ScreenedExposure:
                        primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_non_scored_exposure_reported);
                        break;

                    case ScreenedSymptomsAndExposure:
                        primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_non_scored_symptoms_and_exposure_reported);
                        break;

                    case ScreenedNoRiskQuestions:
                        primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_non_scored_no_risk_questions);
                        break;

                    case ScreenedNoSymptomsOrExposure:
                        primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_non_scored_nothing_reported);
                        break;

                    case ScreenedError:
                        primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_screening_no_score);
                        color = InfectionControlHelper.alertColor;
                        break;
                }
        }

        // bindRow hides the date line if the formatted string is null or whitespace.
        super.bindRow(primaryText,
                DateUtil.getDateString(screening.getAnswerDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR),
                resId,
                color);
    }
}
