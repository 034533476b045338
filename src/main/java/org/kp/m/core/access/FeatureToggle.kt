/*
 * Lists each toggleable feature with its default on/off state and three version labels.
 * SharedPreferencesFeatureToggleManager uses isEnabled as the value in release builds and as the
 * fallback in other builds. It uses the constant's name as the preference key, so
 * FeatureAccessChecker's verdict for a feature traces back to one entry here. Renaming a constant
 * leaves any override stored under the old name unread.
 */
package org.kp.m.core.access

/**
 * isEnabled is the default state; the three version labels are held as text, not numbers.
 */
enum class FeatureToggle(val isEnabled: Boolean, val versionAdded: String, val targetVersionForEnable: String, val targetVersionForDelete: String) {
    /**
     * Default false: in release builds this toggle is off whatever is stored, so its feature is
     * NOT_ENABLED; only a non-release override can turn it on.
     */
    THREE_TIER_CHOICE(false, "5.3", "5.4", "5.4"),
    ENTERPRISE_BOOKING(false, "5.3", "5.6", "5.6"),
    EB_TRIAGING(false, "5.16", "5.20", "5.20"),
    /**
     * Example: true here means release builds report this toggle enabled, so a Feature tied to it
     * is GRANTED. Non-release builds read key "SCAL_APPOINTMENT_REDESIGN" and fall back to true.
     */
    SCAL_APPOINTMENT_REDESIGN(true, "6.0", "6.2", "6.2"),
    CONFIDENTIAL_APPOINTMENT_BOOKING(false, "5.18", "5.20", "5.20"),
    MY_CHART_APPOINTMENT_BOOKING(false, "6.0", "6.1", "6.2"),
    STANDARD_FLOW_EB_ENHANCEMENT(false, "5.18", "5.20", "5.20"),
    CCP_NOTIFICATION_REWRITE_WITH_BFF(false, "5.4", "5.4", "5.5"),
    DELETE_ACCOUNT(false, "5.4", "5.4", "5.5"),
    REQUEST_OF_MEDICAL_RECORDS(true, "5.5", "5.5", "5.6"),
    CARE_GAP_FLU_SHOT(false, "5.5", "5.5", "5.6"),
    RECEIVE_CARE_FOR_SURGERY(true, "5.8", "5.15", "5.16"),
    MEDICATION_RECONCILIATION(true, "5.11", "5.12", "5.14"),
    E_ARRIVAL(true, "5.8", "5.9", "5.9"),
    VVE(true, "5.11", "5.12", "5.12"),
    SECOND_PHASE_ZOOM_VVE(true, "5.15", "5.16", "5.16"),
    MFA_PREF(true, "5.6", "5.10", "5.10"),
    KEEP_ALIVE_SYNC(false, "5.9", "5.9", "5.9"),
    SINGLE_BILLING_OFFICE(true, "5.10", "5.13", "5.13"),
    ACT_FOR_FAMILY_MEMBER(true, "5.11", "5.12", "5.13"),
    CHANGE_PASSWORD(true, "5.9", "5.9", "5.10"),
    CARE_GAPS_DASHBOARD_BFF(true, "5.10", "5.10", "5.12"),
    NEW_CHECKOUT_SCREEN(true, "5.11", "5.11", "5.13"),
    KANA_EMPANELMENT_QUESTIONNAIRE(false, "5.11", "5.13", "5.13"),
    PREVENTIVE_CARE(true, "5.11", "5.12", "5.12"),
    COVID_19_RESOURCE_NATIVE_UI(true, "5.12", "5.16", "5.16"),
    NCAL_APPOINTMENT_UX(true, "5.12", "5.14", "5.14"),
    NCAL_APPOINTMENT_ZOOM_VISITS(true, "5.19", "5.20", "6.1"),
    PREVENTIVE_CARE_GAP(true, "5.13", "5.14", "5.14"),
    EB_RESCHEDULE_ENTRY(false, "5.12", "5.14", "5.14"),
    EB_NW_EXPANSION(false, "5.14", "5.15", "5.15"),
    SHOW_MOCA_PAYMENT_ISSUE(true, "5.11", "5.12", "5.12"),
    OFF_PREM_WF(true, "5.11", "5.14", "5.14"),
    SHOW_NEW_TILES(true, "5.13", "5.14", "5.14"),
    SHOW_NEW_INBOX_DEVELOPMENT(false, "5.15", "5.18", "5.18"),
    SHOW_DRAFT_TILES_DEVELOPMENT(false, "5.17", "5.19", "5.19"),
    SHOW_MY_CHART_DEVELOPMENT(false, "6.0", "6.2", "6.2"),
    SHOW_MY_CHART_TRANSITION_DRAFT(true, "6.2", "6.2", "6.3"),
    EPIC_COMPOSE_MESSAGE(false, "5.11", "5.12", "5.12"),
    SHOW_NEW_ORDER_BY_RX(true, "5.13", "5.16", "5.16"),
    SHOW_NEW_TILES_ZA_REGION(true, "5.13", "5.14", "5.14"),
    PERMISSION_BASED_GEOLOCATION(true, "5.14", "5.14", "5.15"),
    COST_AND_COVERAGE_PAGE_SPLIT(true, "5.14", "5.15", "5.16"),
    COST_AND_COVERAGE_ESTIMATES(false, "5.15", "5.18", "5.19"),
    CLINICIAN_DETAILS_FILTERS(true, "5.17", "5.18", "5.19"),
    PHARMACY_AFC_COST_NPMOO(true, "5.14", "5.18", "5.20"),
    GMW_HUB(true, "5.17", "5.18", "5.19"),
    PREVENTIVE_CARE_NATIVE_SCREEN(true, "5.17", "5.18", "5.19"),
    PREVENTIVE_CARE_PROXY_SELECTION(true, "5.17", "5.18", "5.19"),
    PHARMACY_COST_QTY_MODEL(true, "5.18", "5.19", "5.20"),
    REMEMBER_MY_PHARMACY(true, "6.1", "6.2", "6.2"),
    EB_CLINICIAN_INFO(true, "5.19", "5.20", "5.20"),
    YOUR_HEALTH_INFO(true, "5.19", "5.20", "5.20"),
    CARE_GAP_BUNDLE(true, "6.0", "6.1", "6.1"),
    SHOW_SETUP_AUTO_REFILL(true, "5.19", "6.2", "6.3"),
    MEDICAL_PAYMENT_HISTORY(true, "5.19", "5.20", "5.21"),
    BILLING_AND_PAYMENT_NOTIFICATION(false, "6.0", "6.1", "6.1"),
    PHARMACY_LOCATOR_INVENTORY(false, "5.20", "6.0", "6.1"),
    ACTIVE_CHAT_ENTRY(true, "5.19", "5.20", "5.21"),
    IS_CHAT_WAIT_API_ENTRY(true, "6.0", "6.1", "6.1"),
    /**
     * The delete label is written "6.10"; compared as text it sorts before "6.2", so these labels
     * order correctly only when compared number by number.
     */
    ANALYTICS(false, "5.19", "6.0", "6.10"),
    PRE_SURGERY_CHECKLIST_BUTTON(true, "6.0", "6.2", "6.3"),
    PRE_SURGERY_INSTRUCTIONS_BUTTON(true, "6.1", "6.2", "6.3"),
    BILLING_AND_CLAIMS_PERFORMANCE(true, "6.1", "6.1", "6.2"),
    BENEFITS_AND_COVERAGE_PERFORMANCE(false, "6.2", "6.3", "6.4"),
    PAYMENT_HISTORY_ENHANCEMENT(false, "6.2", "6.3", "6.4"),
    NEW_IMMUNIZATION_SCREEN(false, "6.1", "6.1", "6.2"),
    NEW_MMR_ITEM_SCREEN(false, "6.1", "6.1", "6.2"),
    CO_PREVENTIVE_CARE_GAPS(true, "6.1", "6.2", "6.2"),

    /**
     * Most entries in this group default to false, so they stay off in release builds until
     * isEnabled is changed here.
     */
    KP_MY_CHART_LOGIN(false, "6.0", "6.1", "6.2"),
    MYCHART_ECHECKIN(false, "6.0", "6.1", "6.2"),
    MYCHART_IM_HERE(false, "6.1", "6.2", "6.2"),
    MY_CHART_RESCHEDULE_APPOINTMENT(false, "6.0", "6.1", "6.2"),
    MYCHART_QUESTIONNAIRES(false, "6.1", "6.2", "6.2"),
    MYCHART_UPCOMING_TEST(false, "6.0", "6.1", "6.2"),
    MYCHART_HEALTH_CARE_REMINDER(false, "6.0", "6.1", "6.2"),
    MYCHART_END_OF_LIFE_PLANNING(false, "6.2", "6.2", "6.3"),
    MYCHART_ONGOING_HEALTH_CONDITION(false, "6.0", "6.1", "6.2"),
    MYCHART_HEALTH_REPORT(false, "6.2", "6.2", "6.3"),
    MYCHART_COVID_STATUS(false, "6.0", "6.1", "6.2"),
    MYCHART_EVISIT_STATUS(false, "6.2", "6.3", "6.4"),
    MYCHART_DATA_SHARING_AND_AUTH_SWITCH(false, "6.2", "6.2", "6.3"),
    MYCHART_APPOINTMENT_CENTER(false, "6.2", "6.3", "6.3"),
    MY_CHART_REQUEST_OF_MEDICAL_RECORDS(false, "6.2", "6.3", "6.3"),
    /**
     * The one entry in this group that defaults to true, so it is on in release builds.
     */
    PREVENTIVE_CARE_CAREGAP_FILTER(true, "6.1", "6.1", "6.1"),
    MYCHART_NOTIFICATIONS_SWITCH(false, "6.2", "6.3", "6.3"),
    /**
     * Last constant; no semicolon is needed because the enum declares nothing after its entries.
     */
    MYCHART_DOCUMENT_SWITCH(false, "6.2", "6.2", "6.3")
}
