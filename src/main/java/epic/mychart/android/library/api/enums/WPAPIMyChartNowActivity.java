package epic.mychart.android.library.api.enums;

/**
 * The MyChart Now activities whose feature names WPAPIMyChartNow.getMyChartNowFeatureNameForActivity gives.
 */
public enum WPAPIMyChartNowActivity {
    CARE_TEAM,
    DOCUMENT_CENTER,
    EDUCATION,
    MEDICATIONS,
    QUESTIONNAIRES,
    TEST_RESULTS
}
