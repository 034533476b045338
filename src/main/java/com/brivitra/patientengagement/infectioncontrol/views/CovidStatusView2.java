/*
 * Turns a CovidStatus into the text, icon and colour of a status row, and attaches a
 * ScreeningsListView below it when there is something to list. bindStatus picks the texts from the
 * screening level. Scored levels join an organization custom string or a resource string with the
 * hours phrase from formatHoursAgo. ScreenedNoScore is handed to bindNoScore, which finishes the
 * binding itself. Both paths call updateSubtext before the inherited setDetails. updateSubtext
 * does nothing while the inherited theme field is null, and bindStatus calls setTheme before
 * anything else.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningDetailCategory;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningLevel;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningSubmission;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

import java.util.List;

public class CovidStatusView2 extends CovidStatusDetailRow {
    /**
     * Public and read at bind time, so these icons can be swapped before binding. screenedIcon is
     * used for every screened state; notScreenedIcon is used only by the NotScreened/default
     * branch.
     */
    public int notScreenedIcon = R.drawable.clipboard;
    public int screenedIcon = R.drawable.clipboard_with_check;

    public CovidStatusView2(Context context, PatientContext patientContext, CovidStatusCallbacks callbacks, boolean disableAnimations) {
        super(context, patientContext, callbacks, disableAnimations);
    }

    /**
     * Binds the provided {@link CovidStatus} to the row
     *
     * @param status     status to display
     * @param theme      theme for the status text
     */
    public void bindStatus(@NonNull CovidStatus status, IPETheme theme) {
        // Runs first because updateSubtext returns without building the history view while theme
        // is null.
        super.setTheme(theme);

        String primaryText;
        String subtext;
        // Every branch keeps this icon except NotScreened/default, which swaps in notScreenedIcon.
        int iconId = screenedIcon;
        boolean hasEntry = true;
        // Stays null for NotScreened, LowRisk and the default branch, so setDetails gets no alert
        // colour for them.
        Integer color = null;

        // The default label shares the NotScreened branch, so a level not listed here renders as
        // not screened, with the organization name filled into the subtext.
        switch (status.getScreeningStatus()) {
            case NotScreened:
            default:
                primaryText = getContext().getString(R.string.wp_infection_control_covid_screening_status_not_screened);
                subtext = getContext().getString(R.string.wp_infection_control_covid_screening_status_not_screened_subtext_with_org, status.getOrganizationName());
                iconId = notScreenedIcon;
                break;

            case ScreenedPositiveTest:
                // Example: the positive-test label and the result of formatHoursAgo(3) are joined
                // with one space into a single line.
                primaryText = TextUtils.join(" ", new String[] {
                        getResources().getString(R.string.wp_infection_control_covid_screening_status_screened_positive_test),
                        formatHoursAgo(status.getScreeningAnswerHoursAgo())
                });
                subtext = getResources().getString(R.string.wp_infection_control_covid_screening_status_screened_positive_test_subtext);
                color = InfectionControlHelper.alertColor;
                break;

            // Low, medium and high risk labels come from organization custom strings, so their
            // wording can differ per organization. Low risk is the only one of the three left
            // without the alert colour.
            case ScreenedLowRisk:
                primaryText = TextUtils.join(" ", new String[] {
                        SessionManager.get().getContext().getOrganization().getCustomString(
                                getContext(),
                                IPEOrganization.OrganizationCustomString.COVID_SCREENING_STATUS_LOW_RISK),

                        formatHoursAgo(status.getScreeningAnswerHoursAgo())
                });

                // For scored levels the subtext is the description carried on the status, not a
                // resource string.
                subtext = status.getScreeningStatusDescription();
                break;

            case ScreenedMediumRisk:
                primaryText = TextUtils.join(" ", new String[] {
                        SessionManager.get().getContext().getOrganization().getCustomString(
                                getContext(),
                                IPEOrganization.OrganizationCustomString.COVID_SCREENING_STATUS_MEDIUM_RISK),

                        formatHoursAgo(status.getScreeningAnswerHoursAgo())
                });

                subtext = status.getScreeningStatusDescription();
                color = InfectionControlHelper.alertColor;
                break;

            case ScreenedHighRisk:
                primaryText = TextUtils.join(" ", new String[] {
                        SessionManager.get().getContext().getOrganization().getCustomString(
                                getContext(),
                                IPEOrganization.OrganizationCustomString.COVID_SCREENING_STATUS_HIGH_RISK),

                        formatHoursAgo(status.getScreeningAnswerHoursAgo())
                });

                subtext = status.getScreeningStatusDescription();
                color = InfectionControlHelper.alertColor;
                break;

            // bindNoScore does its own updateSubtext and setDetails, so the return below skips the
            // shared tail and avoids binding the row twice.
            case ScreenedNoScore:
                bindNoScore(status.getNonScoredScreeningStatus(),
                            status.getScreeningAnswerHoursAgo(),
                            status.getEmergencyPhoneNumber(),
                            status.getPreviousScreeningSubmissions(),
                            disableAnimations);

                return;
        }

        // False only for exactly NotScreened. A level that reached the default branch still counts
        // as an entry, even though it is shown as not screened.
        hasEntry = status.getScreeningStatus() != ScreeningLevel.NotScreened;

        // With hasEntry false and no previous submissions, no history view is attached and the
        // subtext stays whatever setDetails shows.
        updateSubtext(status.getPreviousScreeningSubmissions(), subtext, hasEntry, disableAnimations);

        super.setDetails(primaryText, null, subtext, null, iconId, color);
    }

    /**
     * A value of 0 uses its own string instead of the plural form. Any other value, for example 5,
     * picks the plural quantity for 5 and also formats 5 into it.
     */
    public final String formatHoursAgo(int hoursAgo) {
        if (hoursAgo == 0) {
            return getResources().getString(R.string.wp_infection_control_covid_screening_status_screened_zero_hours_ago);
        }
        else {
            return getResources().getQuantityString(R.plurals.wp_infection_control_covid_screening_status_screened_hours_ago, hoursAgo, hoursAgo);
        }
    }

    /**
     * Builds the row for a screening that has no score, using the non-scored category for the
     * texts and always treating the screening as an entry.
     */
    public final void bindNoScore(ScreeningDetailCategory nonScoredStatus, int hoursAgo, String phoneNumber, List<ScreeningSubmission> previousScreenings, boolean disableAnimations) {
        String primaryText;
        String subtext;
        Integer color = null;
        int iconId = screenedIcon;

        // A non-blank organization emergency number overrides the number passed in from the
        // status. Only the symptoms and exposure subtexts use it.
        String orgPhoneNumber = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.EMERGENCY_PHONE_NUMBER);
        if (!StringUtils2.isNullOrWhiteSpace(orgPhoneNumber)) {
            phoneNumber = orgPhoneNumber;
        }
        // ScreenedNoRiskQuestions shares the default label, so unknown categories land there.
        // ScreenedError is still reachable after default because Java matches case labels, not
        // their order.
        switch (nonScoredStatus) {
            case ScreenedNoSymptomsOrExposure:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_nothing_reported);

                subtext = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_nothing_reported_subtext);
                break;

            case ScreenedSymptoms:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_symptoms_reported);

                // The phone number is formatted into the subtext through the bidi-aware helper
                // rather than plain getString.
                subtext = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_infection_control_covid_screening_non_scored_symptoms_reported_subtext, phoneNumber);
                break;

            case ScreenedExposure:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_exposure_reported);

                subtext = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_infection_control_covid_screening_non_scored_exposure_reported_subtext, phoneNumber);
                break;

            case ScreenedSymptomsAndExposure:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_symptoms_and_exposure_reported);

                subtext = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_infection_control_covid_screening_non_scored_symptoms_and_exposure_reported_subtext, phoneNumber);
                break;

            case ScreenedNoRiskQuestions:
            default:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_no_risk_questions);

                // The subtext embeds the links-header string as its format argument.
                subtext = getResources().getString(R.string.wp_infection_control_covid_screening_non_scored_no_risk_questions_subtext,
                        getResources().getString(R.string.wp_infection_control_covid_links_header));
                break;

            // Of the non-scored categories, only ScreenedError sets the alert colour.
            case ScreenedError:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_screening_status_screened_no_score);

                subtext = getResources().getString(R.string.wp_infection_control_covid_screening_status_screened_no_score_subtext);
                color = InfectionControlHelper.alertColor;
                break;
        }

        // Example: the category label and formatHoursAgo(0)'s zero-hours string joined with one
        // space.
        String fullPrimaryText = TextUtils.join(" ", new String[]{
                primaryText,
                formatHoursAgo(hoursAgo)
        });
        // hasEntry is always true here, so a history view is built whenever theme is set, even
        // with an empty previous list.
        updateSubtext(previousScreenings, subtext, true, disableAnimations);

        super.setDetails(fullPrimaryText, null, subtext, null, iconId, color);
    }

    /**
     * Returns without change when theme is null, or when there is no primary entry and no history.
     * Otherwise it builds a fresh ScreeningsListView on every call, wired to the inherited
     * listener.
     */
    public final void updateSubtext(List<ScreeningSubmission> previousScreenings, String description, boolean hasEntry, boolean disableAnimations) {
        if (theme == null) {
            return;
        }
        else if (!hasEntry && previousScreenings.isEmpty()) {
            return;
        }

        ScreeningsListView view = new ScreeningsListView(getContext(), listener);
        view.bindScreenings(previousScreenings, description, hasEntry, theme, disableAnimations);

        // Hands the new list view to the inherited setCustomSubtext after it is fully bound.
        super.setCustomSubtext(view);
    }
}
