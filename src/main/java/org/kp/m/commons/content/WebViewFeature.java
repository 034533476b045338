/*
 * Lists web view features, each holding the path string that getPath returns. Most paths repeat
 * the constant's name, but some differ: ScheduleAppointment maps to CreateAppointment, PastVisits
 * to PastAppointments, PAP to PersonalActionPlan, ECI to ExpressCheckIn and MBPViewBill to
 * ViewBill. For that reason name() cannot stand in for getPath().
 */
package org.kp.m.commons.content;

public enum WebViewFeature {
    ForgotPassword("ForgotPassword"),
    EVisits("EVisits"),
    KPath("KPath"),
    HealthClasses("HealthClasses"),
    ScheduleAppointment("CreateAppointment"),
    Referrals("Referrals"),
    PastVisits("PastAppointments"),
    PAP("PersonalActionPlan"),
    Letters("Letters"),
    ShareEverywhere("ShareEverywhere"),
    QuestionnaireList("QuestionnaireList"),
    QuestionnaireDetail("QuestionnaireDetail"),
    DrugEncyclopedia("DrugEncyclopedia"),
    VideoVisitNow("VideoVisitNow"),
    UpcomingTests("UpcomingTests"),
    PrescriptionsQrCode("PrescriptionsQrCode"),
    MyDocuments("MyDocuments"),
    MMR_LEARN_MORE("MMRLearnMore"),
    BenefitSummary("BenefitSummary"),
    SubmitClaim("SubmitClaim"),
    MemberTransition("MemberTransition"),
    HowYourPlanWorks("HowYourPlanWorks"),
    GetCareNow("GetCareNow"),
    DeductibleTracker("DeductibleTracker"),
    Registration("Registration"),

    /**
     * Mobile Express Check-in
     */
    ECI("ExpressCheckIn"),

    /**
     * Manage My Payment Type
     */
    ManagePaymentType("ManagePaymentType"),

    /**
     * Bill Pay - View My Bill
     */
    MBPViewBill("ViewBill");

    private String path;

    WebViewFeature(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
