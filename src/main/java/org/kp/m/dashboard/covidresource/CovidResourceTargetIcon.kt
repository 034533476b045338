/*
 * Pairs each supported COVID resource icon with the exact name string that the icon mapper matches
 * against.
 */
package org.kp.m.dashboard.covidresource

enum class CovidResourceTargetIcon(val iconName: String) {
    MAILBOX_ICON("mailbox-outline-circle"),
    DOCUMENT_TEST_ICON("document-test-tube-outline-circle"),
    COVID_19_ICON("covid-19-outline-circle"),
    DOLLAR_ICON("dollar-outline-circle"),
    SYRINGE_ICON("syringe-outline-circle"),
    QUESTION_ICON("question-outline-circle"),
    ID_CARD_ICON("id-card-outline-circle"),
    FOLDER_CROSS_ICON("folder-cross-outline-circle"),
    E_VISIT_ICON("evisit-outline-circle"),
    HOME_ICON("home-outline-circle"),
    PHONE_ICON("phone-outline-circle"),
    PILL_ICON("pill-outline-circle"),
    CROSS_ARROW_CW_ICON("cross-arrow-clockwise-circle-outline-circle");

    companion object {
        /**
         * Scans every constant in declaration order and returns the first whose iconName equals
         * the input exactly, with case counting. It returns null when nothing matches, including
         * for an empty string.
         */
        fun getValueOf(icon: String): CovidResourceTargetIcon? = values().find { it.iconName == icon }
    }
}
