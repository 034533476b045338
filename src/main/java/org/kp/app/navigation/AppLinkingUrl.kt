/*
 * Lists the in-app destinations a web link can open, each paired with the URL path fragments that
 * select it. getDestinationForUrl walks these constants in declaration order and returns the first
 * one that has a fragment appearing anywhere in the link's path. So when fragments overlap, the
 * order of the constants decides which destination wins. isAppLinkingUrl is true only when some
 * constant matches. Matching is a case-sensitive substring test on the path alone, so host and
 * query play no part, and "/testresults" does not match "/Clinical/TestResults".
 */
package org.kp.app.navigation

/**
 * A utility enum class contains all the app linking destination that app supports
 */
enum class AppLinkingUrl(val urls: List<String>) {
    /**
     * Declared first, so it claims any path containing "/testresults" before MY_CHART, which lists
     * the same fragment; for example, a path of /app/testresults/42 resolves to MMR. Substring
     * matching also means "/pastvisit" matches longer paths such as /pastvisitsummary.
     */
    MMR(
        listOf(
            "/testresults",
            "/pastvisit"
        )
    ),
    MESSAGING(listOf("/newmessage")),
    RX_NEW(listOf("/rx-new")),
    RX_REFILL(listOf("/rx-refill")),
    RX_READY(listOf("/rx-ready")),
    RX_SHIPPED(listOf("/rx-shipped")),
    /**
     * "/refill" does not match "/rx-refill" because the character before "refill" there is a
     * hyphen, not a slash, so RX_REFILL and REFILL stay distinct.
     */
    REFILL(listOf("/refill")),
    MED_LIST(listOf("/medication-list")),
    SURGICAL_APPOINTMENTS(listOf("/surgicalProcedure")),
    /**
     * Any path with a "/v/" segment anywhere, such as /care/v/abc, resolves here, because this
     * constant is tested before MY_CHART.
     */
    VIRTUAL_URGENT_CARE(listOf("/v/")),
    BEDSIDE(listOf("/bedsidemobile")),
    NCAL_TICKET_SCHEDULING(listOf("/northern-california/secure/appointments/tickets")),
    UPDATE_ORDER_PAYMENT(listOf("/secure/pharmacy/order-details")),
    PERSONAL_ACTION(listOf("/actionplan")),
    /**
     * Tested last, so it receives only paths that no earlier constant matched. Short fragments act
     * as prefixes: "/Scheduling" already matches "/Scheduling/OnMyWay/PostLogin", and "/Documents"
     * matches "/Documents/ViewDocument/GetTiff". A fragment listed twice, or shared with MMR,
     * changes nothing, because any() stops at the first hit.
     */
    MY_CHART(
        listOf(
            "/SymptomChecker",
            "/TelemedicineHome/OnDemandVideoVisits",
            //region SCHEDULE APPT
            "/Scheduling",
            "/Evisit/Landingpage",
            "/Evisit/Index",
            "/Clinical/CareTeam",
            "/CareTeam",
            "/app/providers/search",
            "/app/providers/results",
            "/ProviderSearch",
            "/app/providers/details",
            "/Scheduling/PreAdmission/LDRegistration",
            "/Scheduling/OnMyWay/PostLogin",
            //endregion
            "/standardreport",
            //region ECHECKIN
            "/echeckin",
            //endregion
            //REGION - MESSAGING
            "/Messaging",
            "/app/communication-center/message",
            "/Documents/ViewDocument/GetTiff",
            "/app/communication-center/ask-question", // New Message
            "/app/communication-center/customer-service", // Customer Service
            "/app/communication-center/medical-advice", // Medical Advice
            "/app/communication-center/billing", // Billing Questions
            "/app/communication-center/prescription-message", // Rx Refill Message
            //endregion
            "/letters",
            "/RequestReferral",
            "/ClinicCalls",
            "/standardreport",
            "/CovidStatus",
            "/app/todo",
            "/app/todo/change",
            "/PregnancyHub/Enroll",
            //REGION VISIT DETAILS and RESULTS
            "/Visits/VisitDetails",
            "/VisitSummary/Detail",
            "/VisitSummary/Notes",
            "/Clinical/TestResults",
            "/inside.asp",
            "/testresults",
            "/Clinical/Medications/List",
            //endregion
            //REGION MY HEALTH
            "/HealthSummary",
            "/app/care-journeys",
            "/MyConditions",
            "/PlanOfCare",
            "/HealthAdvisories",
            "/Questionnaires",
            "/app/upcoming-orders",
            "/app/implants",
            "/MedicalHistory",
            "/HealthReports",
            "/TrackMyHealth",
            "/app/trends-dashboard",
            "/app/Growth-Charts",
            "/Documents",
            "/app/genetic-profile",
            "/AdvancedCarePlanning/CareDecision/Index",
            "/SocialCare/SocialAssistance",
            "/app/document-center/my-documents",
            //endregion MY HEALTH
            "/app/care-plans",
            //region Billing & Coverage
            "/Billing/Summary",
            "/Billing/AutoPay/SignUp",
            "/Billing/Payment/MakePayment",
            "/FinancialAssistance/Index",
            "/Estimates",
            "/Insurance/Coverages",
            "/coveragedetails",
            "/Insurance/CoverageCard",
            "/Insurance/PremiumBilling",
            "/app/premium-billing/",
            "/Claims",
            "/Referrals",
            "/CoverageChangeRequests",
            //endregion
            //REGION ACCOUNT & HELP
            "/ChangeAddress",
            "/RemoveDependent",
            "/ChangePCP",
            "/AccountManagement/ShareMyRecord/",
            "/ShareEverywhere",
            "/Community/Manage",
            "/Lucy",
            "/app/release-of-information/computer-readable-export",
            "/Proxies/FamilyAccess",
            "/SearchMedicalLibrary",
            "/Research/ResearchStudies",
            "/app/education",
            "/app/feature-library",
            "/PersonalInformation",
            "/Security",
            "/Personalize",
            "/Menu/ChangeShortcuts",
            "/Authentication/OAuth/Review",
            "/Preferences",
            "/OtherPreferences",
            "/app/account-management/deactivate-account",
            "/home/copyright",
            "/app/reportviewer"
        )
    )
}
