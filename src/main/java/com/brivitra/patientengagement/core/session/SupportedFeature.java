/*
 * Maps feature flags to fixed integer codes and back, and assigns a few of them a separate bit
 * value. fromInt scans every constant for a matching code and falls back to UNKNOWN, so it never
 * returns null. getFeatureBitValue returns a single-bit mask for six features and -1 for every
 * other one.
 */
package com.brivitra.patientengagement.core.session;

/**
 * Codes are not contiguous: 29, 31 and 42, among others, have no constant and come back from
 * fromInt as UNKNOWN. Codes must stay unique, because fromInt returns the first constant in
 * declaration order that matches.
 */
public enum SupportedFeature {
    UNKNOWN(0),
    SHARE_EVERYWHERE(1),
    MYC3_NOTIFICATION_SETTINGS(2),
    PATIENT_FRIENDLY_NAME(3),
    PATIENT_ENTERED_FLOWSHEETS(4),
    TO_DO(5),
    MYC3_PERSONALIZATION(6),
    MARK_HMTOPIC_COMPLETE(7),
    HAPPY_TOGETHER(8),
    HOME_PAGE(9),
    PROBLEM_LIST(10),
    PROVIDER_PHOTOS(11),
    MYC3_TIMEZONE_CUSTOMIZATION(12),
    HAPPENING_SOON(13),
    TEST_RESULTS(14),
    MOBILE_OPTIMIZED_WEB(15),
    CLINICAL_INFO(16),
    TREATMENT_TEAM(17),
    CARETEAM_SCHEDULING(18),
    ENCOUNTERSPECIFIC_MEDICATIONS(19),
    MO_DIRECT_URL(20),
    NPP_MOBILE_OPTIMIZED_WEB(21),
    EDUCATION(22),
    TWO_FACTOR_OPT_IN(23),
    HM_SCHEDULING(24),
    PATIENT_CREATED_TASK(25),
    TO_DO_PROGRESS(26),
    H2G_ACTIONS(27),
    MYC3_TASK_TYPE_NOTIFICATIONS(28),
    TREATMENT_TEAM_2019(30),
    PANEL_APPOINTMENTS(32),
    MO_MESSAGES(33),
    EXPLORE_MORE_AUDITING(34),
    MO_SHORTCUT_PERSONALIZATION(35),
    COVID_STATUS(36),
    BRANDING_PATHS_LOOKUP(37),
    MO_TO_DO_CHANGE_DETAILS(38),
    TO_DO_PERSISTENT_QUESTIONNAIRES(39),
    TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS(40),
    UPCOMING_ORDERS(41),
    HP_REMOVE_FUN_ICONS(43),
    HOW_TO_VIDEOS(44),
    NPP_BILLING(45),
    MO_PERSONAL_INFORMATION(46),
    LAUNCH_PREVENTIVE_CARE_FOR_HEALTH_MAINT(47),
    MO_TO_DO(48),
    MO_IMMUNIZATIONS(49),
    PRELOGIN_COVID_STATUS(50),
    COVID_PDF(51),
    EMMI_EDUCATION(52),
    COVID_REGISTRY_QUERY(53),
    COVID_VACCINE_RECONCILIATION(55),
    COVID_STATUS_ALWAYS_ON(56),
    HOME_PAGE_MENU_AUDIT(57),
    MO_EDUCATION(58),
    COVID_TEST_RESULTS(59),
    COVID_CREDENTIALS_HOW_TO_VIDEO(60),
    MO_EDUCATION_IP(61),
    ENCOUNTER_SUMMARY_PDF_DOWNLOAD(62),
    H2G_COVID_VACCINE_SYNC(63),
    NEW_BDSD_QNR_SECURITY(64),
    MO_COMMUNICATION_PREFERENCES(65),
    ACCOUNT_DEACTIVATION(66),
    FEATURE_USAGE_LOGGING(67),
    FEATURE_LIBRARY(68),
    MO_APPOINTMENT_ARRIVAL(69),
    PATIENT_ESTIMATES(70),
    ARRIVAL_EVENT_AUDIT(71),
    MO_TEST_RESULTS(72),
    MO_PROVIDER_DETAILS(74),
    TWO_FACTOR_INFO_FOR_LOGIN(75),
    MO_MY_DOCUMENTS(76),
    SELF_REPORTED_CLINICAL_UPDATES(77),
    MO_APPOINTMENT_TICKET_DECLINE(78),
    BDSD_MO_TEST_RESULTS(81),
    MO_PROVIDER_FINDER(82),
    PERSONAL_NOTES(84),
    NPP_FDI_LINK(87);


    /**
     * The integer code that fromInt matches against; it is unrelated to the bit returned by
     * getFeatureBitValue.
     */
    private final int value;

    SupportedFeature(int value) {
        this.value = value;
    }

    /**
     * Linear scan over values(), which builds a new array on each call. For example, fromInt(36)
     * gives COVID_STATUS, fromInt(29) gives UNKNOWN, and fromInt(0) also gives UNKNOWN through a
     * real match.
     */
    public static SupportedFeature fromInt(int value) {
        for (SupportedFeature example : SupportedFeature.values()) {
            if (example.getValue() == value) {
                return example;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Bit values do not follow getValue: COVID_STATUS has code 36 but bit 0x08, and HAPPY_TOGETHER
     * has code 8 but bit 0x20. Every mask returned has exactly one bit set, so masks can be
     * combined with OR and tested with AND.
     */
    public long getFeatureBitValue() {
        switch(this) {

            case HAPPY_TOGETHER:
                return 0x20L;
            case COVID_STATUS:
                return 0x08L;
            case PRELOGIN_COVID_STATUS:
                return 0x1000L;
            case COVID_VACCINE_RECONCILIATION:
                return 0x40000L;
            case COVID_TEST_RESULTS:
                return 0x100000L;
            case COVID_STATUS_ALWAYS_ON:
                return 0x800000L;
            default:
                // -1 has all bits set, so it has to be checked for before use as a mask, or it
                // would match any nonzero flag word.
                return -1;
        }
    }

}
