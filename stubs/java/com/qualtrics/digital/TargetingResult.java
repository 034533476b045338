package com.qualtrics.digital;

/**
 * Stand-in for the Qualtrics digital SDK (not served): the outcome of evaluating an intercept's targeting logic.
 */
public class TargetingResult {
    private final boolean passed;
    private final String surveyUrl;

    public TargetingResult(boolean passed, String surveyUrl) {
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }
}
