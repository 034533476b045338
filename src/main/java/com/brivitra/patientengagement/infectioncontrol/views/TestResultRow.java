/*
 * Renders a test result as a history row. Unknown and Pending hide the row; Detected is labelled
 * and tinted with the alert colour, and NotDetected is labelled without a tint. Each shown row
 * carries the result date in medium month-date-year form.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

public class TestResultRow extends StatusRowView {
    public TestResultRow(Context context) {
        super(context);
    }

    /**
     * Binds the provided {@link TestResult} to the row
     *
     * @param testResult result to display
     */
    public void bindTestResult(@NonNull TestResult testResult) {
        // Both visible outcomes use the same icon; only the tint tells them apart.
        int resId = R.drawable.status_test_result;
        Integer color = null;
        // Stays null if the status matches no case below, and that null is passed to bindRow.
        String primaryText = null;

        switch (testResult.getStatus()) {
            case Unknown:
            case Pending:
                // Hides the row and skips bindRow, so no text or date is set for unresolved
                // results.
                setVisibility(GONE);
                return;

            case Detected:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_test_detected);
                color = InfectionControlHelper.alertColor;
                break;

            case NotDetected:
                primaryText = getResources().getString(R.string.wp_infection_control_covid_hx_test_not_detected);
                break;
        }

        super.bindRow(primaryText,
                DateUtil.getDateString(testResult.getResultDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR),
                resId,
                color);
    }
}
