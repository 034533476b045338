/*
 * Maps paths that web pages raise to feature names, which are used to send the user to native
 * screens. A lookup scans every constant and compares paths without regard to case.
 */
package org.kp.m.commons.content

/**
 * This @enum class WebLinkingNativeFeatures to list various features initiated
 * from the web page to redirect the user to native screen
 */
enum class WebLinkingNativeFeatures(private val path: String, private val featureName: String) {
    PHARMACY("org.kp.m://PharmacyCenter", "PHARMACY"),
    MESSAGES("org.kp.m://MessageCenter", "MESSAGES"),
    MMR("org.kp.m://MMR", "MMR"),
    GCN_FUNNEL("org.kp.m://GCNFunnel", "GCN_FUNNEL"),
    FIND_DOCTOR("org.kp.m://FindDoctor", "FIND_DOCTOR"),
    APPOINTMENTS("org.kp.m://AppointmentCenter", "APPOINTMENTS"),
    APPOINTMENTS_SCHEDULE("org.kp.m://CreateAppointment", "APPOINTMENTS_SCHEDULE"),
    BILL_PAY("org.kp.m://BillPay", "BILL_PAY"),
    CONTACT_US("org.kp.m://ContactUs", "CONTACT_US"),
    MY_DOCUMENTS("org.kp.m://MyDocuments", "MY_DOCUMENTS"),
    E_VISITS("org.kp.m://EVisits", "E_VISITS"),
    COVERAGE_COST("org.kp.m://CoverageAndCosts", "COVERAGE_COST"),
    /**
     * A feature name need not equal its constant's name. For example, CWD yields
     * CHAT_WITH_A_DOCTOR and MEMBER_INFO yields DMC.
     */
    CWD("org.kp.m://CWDGenesys", "CHAT_WITH_A_DOCTOR"),
    CWP("org.kp.m://CWPGenesys", "CHAT_WITH_PHARMACY"),
    DASHBOARD("org.kp.m://GetCare", "DASHBOARD"),
    MEMBER_INFO("org.kp.m://Membershipcard", "DMC"),
    TEST_RESULT("org.kp.m://TestResult", "TEST_RESULT");

    companion object {
        /**
         * Returns null when no path matches. An all-lowercase form of BILL_PAY's path still
         * returns "BILL_PAY". Constants are checked in declaration order, so the first equal path
         * wins.
         */
        @JvmStatic
        fun getFeatureNameFromPath(path: String): String? = values().find { path.equals(it.path, true) }?.featureName
    }
}
