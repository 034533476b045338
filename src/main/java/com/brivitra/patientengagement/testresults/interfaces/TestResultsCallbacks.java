package com.brivitra.patientengagement.testresults.interfaces;

import com.brivitra.patientengagement.testresults.models.TestResult;

/**
 * What the test result list asks of the screen that shows it.
 */
public interface TestResultsCallbacks {
    /**
     * Load the next page of results.
     */
    void onRefreshRequested();

    /**
     * Show which organization an outside result comes from.
     */
    void showOrgAlert(TestResult testResult);

    void showAlert(String message);
}
