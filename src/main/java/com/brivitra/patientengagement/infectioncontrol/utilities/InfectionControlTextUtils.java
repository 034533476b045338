/*
 * Turns infection-control statuses into display strings from Android resources. getTestStatusText
 * maps a DetectionStatus through getTestStatusLabel with the tested-but-old variant turned off.
 * getTestStatusWithTime adds a second line saying how long ago the test was, in hours when the
 * result supplies a usable hour count and in days otherwise. getVaccineStatusText picks a plain
 * string, or a plural dose-count string, for a CompletionStatus.
 */
package com.brivitra.patientengagement.infectioncontrol.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CompletionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.DetectionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;

/**
 * Simple class that gets the static text for various Infection Control models.
 */
public abstract class InfectionControlTextUtils {

    /**
     * Get the string label for the given DetectionStatus
     * @param status The DetectionStatus
     * @return The DetectionStatus label
     */
    public static String getTestStatusText(Context context, DetectionStatus status) {
        // Passing false means Detected and NotDetected keep their own labels instead of the shared
        // tested-but-old text.
        return getTestStatusLabel(context, status, false);
    }

    /**
     * Returns formatted string for 'Tested ... ago'
     * @param testResult The Test Result
     * @return Formatted string
     */
    public static String getTestStatusWithTime(Context context, @NonNull DetectionStatus overallDetectionStatus, @Nullable TestResult testResult){
        String lastTestStatus = getTestStatusText(context, overallDetectionStatus);
        String partialText;
        // A null test result gives an empty string here, which sends the method down the days
        // branch with a count of zero.
        String timeAgoText = testResult != null ? testResult.getStatusHoursAgo() : "";
        boolean isHours = !StringUtils2.isNullOrWhiteSpace(timeAgoText);
        int timeAgo = 0;
        if(isHours) {
            try {
                // A value that is not a whole number, such as "3.5", throws and is then treated as
                // having no hour count, so the days branch is used instead.
                timeAgo = Integer.parseInt(timeAgoText);
            } catch (NumberFormatException e) {
                isHours = false;
            }
        }
        if(isHours) {
            // timeAgo both chooses the plural form and fills the format argument, so a text of "1"
            // gives the singular hours string with 1 inserted.
            partialText = context.getResources().getQuantityString(R.plurals.wp_infection_control_covid_test_status_hoursago, timeAgo, Integer.valueOf(timeAgo));
        }
        else {
            // With no test result the day count is set to 0 without calling the date helper.
            timeAgo = testResult != null ? DateUtil.getDaysSinceDate(testResult.getResultDate()) : 0;
            timeAgo = timeAgo >= 0 ? timeAgo : 0; //if a date in the future somehow, assume 0
            partialText = context.getResources().getQuantityString(R.plurals.wp_infection_control_covid_test_status_daysago, timeAgo, Integer.valueOf(timeAgo));
        }
        // The status label goes on the first line and the elapsed time on the second.
        return TextUtils.join("\n", new String[]{lastTestStatus, partialText});
    }

    /**
     * Get the string label for the given CompletionStatus
     * @param status The CompletionStatus
     * @param doseCount Number of administered doses
     * @return The CompletionStatus label
     */
    public static String getVaccineStatusText(Context context, CompletionStatus status, int doseCount, boolean wasPrelogin) {
        switch (status) {
            case NotStarted:
                return context.getString(R.string.wp_infection_control_covid_vaccine_status_not_started);
            case InProgress:
            // InProgress and Completed share the dose-count text. wasPrelogin alone chooses
            // between the two plural sets, and doseCount picks the plural form and is also the
            // number shown.
            case Completed:
                Resources res = context.getResources();
                String formattedNumber = String.valueOf(doseCount);
                if (wasPrelogin){
                    return res.getQuantityString(R.plurals.wp_infection_control_covid_vaccine_status_completed_doses_prelogin, doseCount, formattedNumber);
                }
                else{
                    return res.getQuantityString(R.plurals.wp_infection_control_covid_vaccine_status_completed_doses, doseCount, formattedNumber);
                }
            case Unknown:
                return context.getString(R.string.wp_infection_control_covid_vaccine_status_unknown);
            default:
                // Reached only for a CompletionStatus constant not listed above, and callers then
                // get null.
                return null;
        }
    }

    /**
     * isTestedButOld changes only the Detected and NotDetected labels. Pending ignores it, and any
     * status not matched falls back to the unknown label.
     */
    public static String getTestStatusLabel(Context context, DetectionStatus status, boolean isTestedButOld) {
        int resourceId;
        switch (status) {
            case Detected:
                if (isTestedButOld) {
                    resourceId = R.string.wp_infection_control_covid_test_status_tested_but_old_widget_text;
                } else {
                    resourceId = R.string.wp_infection_control_covid_test_status_detected;
                }
                break;
            case NotDetected:
                if (isTestedButOld) {
                    resourceId = R.string.wp_infection_control_covid_test_status_tested_but_old_widget_text;
                } else {
                    resourceId = R.string.wp_infection_control_covid_test_status_not_detected;
                }
                break;
            case Pending:
                resourceId = R.string.wp_infection_control_covid_test_status_pending;
                break;
            default:
                resourceId = R.string.wp_infection_control_covid_test_status_unknown;
                break;
        }

        return context.getString(resourceId);
    }
}
