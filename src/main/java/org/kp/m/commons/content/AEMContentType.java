package org.kp.m.commons.content;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries the string key used for its content; get() maps a key back to its
 * constant.
 */
public enum AEMContentType {

    /**
     * Pharmacy
     */
    PHARMACY_CONTENT("PharmacyCenter"),
    PHARMACY_CONFIGURATION("PharmacyCenterConfiguration"),
    /**
     * AEM CONSENT
     */
    AEM_CONSENT("IVVConfigurationAndContent"),


    /**
     * DMC
     */
    DMC_QRCODE("DMCQR"),
    DMC_EMAILING("DMCEmail"),

    /**
     * FIND DOCTOR
     */
    FIND_DOCTOR("KPFDWebBrowserContent"),

    /**
     * GET CARE
     */
    GET_CARE("GetCare511"),


    /**CHAT WITH A DOC INTERMEDIATE SCREEN
     */
    CHAT_WITH_A_DOC_CONTENT("ChatWithDoctorIntermediateScreenContent"),


    /**
     * Talk With Nursing
     */
    GET_ADVICE_NURSE("GetAdviceNurse"),

    /**
     * Talk With Doctor
     */
    TALK_WITH_DOCTOR("TalkWithDoctor"),


    /**
     * Appointment and Receive Care
     */
    APPT_RECEIVE_CARE("CreateNewAppointment"),

    /**
     * Pharmacy Rx Transfer
     */
    PHARMACY_RX_TRANSFER("PharmacyRxTransfer"),

    /**
     * Pharmacy Locator
     */
    PHARMACY_LOCATOR("pharmacyLocator"),

    /**
     * Enterprise Booking
     */
    ENTERPRISE_BOOKING("EnterpriseBooking"),

    /**
     * Bill Pay FAQ
     */
    BILL_PAY_FAQ("MBPFAQ"),

    /**
     * Find Doctor Disclaimer
     */
    FIND_DOCTOR_DISCLAIMER("KPFDDisclaimerContent"),

    /**
     * FAQ
     */
    VIDEO_VISIT_FAQ("VideoAppointmentFAQ"),


    /**
     * VVC and VFH FAQ
     */
    VVE_FAQ("VVEFAQ"),

    /**
     * Assess Care
     */
    SYMPTOMCHECKER_HELP("SymptomCheckerHelp"),
    /**
     * Video Visit Instructions Screen
     */
    VIDEO_VISIT_INSTRUCTIONS("NCALVideoVisitInstructions"),

    /**
     * PVI Educational Tips
     */
    PVI_EDUCATIONAL_TIPS("PVIToolTip"),

    /**
     * Select Doctor
     */
    SELECT_DOCTOR("SelectDoctorContent"),

    /**
     * Guided Member Welcome
     */
    GUIDED_MEMBER_WELCOME("GuidedMemberWelcome"),
    /**
     * Pre-effective Sign In
     */
    PRE_EFFECTIVE_SIGN_IN("PreEffectiveSignIn"),
    /**
     * Care Away From Home Sign In
     */
    CARE_AWAY_FROM_HOME_SIGN_IN("CareAwayFromHomeSignIn"),
    /**
     * Message Disclaimer
     */
    CREATE_MESSAGE_DISCLAIMER("CreateMessageDisclaimer"),

    /**
     * Benefit Information
     */
    MEMBER_BENEFIT_INFORMATION("MemberBenefitInformation"),
    /**
     * Provider review rel link
     */
    FDL_PROVIDER_REVIEW("FDLProviderReview"),

    /**
     * Appointment surgery
     */
    APPT_SURGERY ("SurgeryAppointment"),
    /**
     * Mobile Urgent Alert messages.
     */
    MOBILE_URGENT_ALERTS("MobileUrgentAlerts"),
    /**
     * App rating smart notification
     */
    SMART_NOTIFICATION("SmartNotificationContent"),

    /**
     * KP Mobile common content
     */
    KP_MOBILE_COMMON_CONTENT("KPMobileCommonContent"),
    /**
     * Mobile Terms and Conditions
     */
    MOBILE_TERMS_AND_CONDITIONS("KPMobileTermsAndConditions"),

    /**
     * Coverage and costs
     */
    COVERAGE_AND_COSTS("CoverageAndCosts"),

    /**
     * Member Access Blocker Screen Content
     */
    MEMBER_ACCESS_BLOCKER_SCREEN_AEM_CONTENT("FMABlockerScreenContent"),

    /**
     * Member services contact us page
     */
    MEMBER_SERVICE_CONTACT_US("MemberServicesContactUs"),

    /**
     * Chat with KP Content
     */
    CHAT_WITH_KP("ChatWithKp"),
    /**
     * Care Companion Content
     */
    CARE_COMPANION("CareCompanion"),

    /**
     * App Update Features
     */
    APP_UPDATE("AppUpdateFeatures"),

    /**
     * Document preferences
     */
    DOCUMENT_PREFERENCES("DocPreference"),

    /**
     * Medical Records
     */
    MEDICAL_RECORD("MedicalRecord"),
    /**
     * Pre-Visit Smart Survey
     */
    PRE_VISIT_SMART_SURVEY("PreVisitSmartSurvey"),
    /**
     * NCAL Appointment Reminders
     */
    NCAL_APPOINTMENT_REMINDERS("AppointmentCenterReminder"),
    /**
     * ADA Assessment Launch URL
     */
    ADA_ASSESSMENT_LAUNCH_URL("AdaAssessmentLaunchUrl"),
    /**
     * Virtual Urgent Care
     */
    VIRTUAL_URGENT_CARE("VUCEntryWebviewUrl"),

    /**
     * Multi factor authentication
     */
    MFA("mfa"),

    /**
     * Bill Pay Single Billing Office Content
     */
    SINGLE_BILLING_OFFICE("SingleBillingOffice"),

    /**
     * Medical Bills FAQ
     */
    MEDICAL_BILLS_FAQ("MedicalBillsFAQ"),

    /**
     * Billings and Claims
     */
    BILLINGS_AND_CLAIMS("BillingAndClaims"),

    /**
     * Benefits and Coverage
     */
    BENEFITS_AND_COVERAGE("BenefitsAndCoverage"),
    /**
     * Data Sharing And Authorization
     */
    DATA_SHARING_AND_AUTHORIZATION("DataSharingAndAuthorization"),

    /**
     * My chart document center
     */
    MY_CHART_DOCUMENTS("MyChartDocuments"),

    /**
     * Appointment Center
     */
    APPOINTMENT_CENTER("AppointmentCenter");

    /**
     * Reverse lookup keyed by exact, case-sensitive strings, so "pharmacyLocator" and "mfa" must
     * match in lower case. If two constants shared a key, the later one would win.
     */
    private static final Map<String, AEMContentType> mLookup = new HashMap<>();

    static {
        // Filled here rather than in the constructor because enum constructors run before static
        // fields are initialised. By now values() holds every constant.
        for (AEMContentType d :
            AEMContentType.values()) {
            mLookup.put(d.getContentType(), d);
        }
    }

    /**
     * Set only by the constructor.
     */
    private String mContentType;

    AEMContentType(String contentType) {
        mContentType = contentType;
    }

    /**
     * Returns null for an unknown key, a key in the wrong case, or null.
     */
    public static AEMContentType get(String feature) {
        return mLookup.get(feature);
    }

    public String getContentType() {
        return mContentType;
    }

    /**
     * Gives "Content Type" plus the key with no separator, e.g. "Content TypePharmacyCenter". Use
     * getContentType() where the bare key is needed.
     */
    @Override
    public String toString() {
        return "Content Type" + mContentType;
    }
}
