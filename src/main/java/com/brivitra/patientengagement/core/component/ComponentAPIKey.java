/*
 * Lists the keys under which modules register their components in ComponentRegistry. Enum ordinals
 * follow declaration order, so inserting a constant shifts the ordinal of every later one wherever
 * ordinals are stored.
 */
package com.brivitra.patientengagement.core.component;

/**
 * Keys under which the modules register their components in ComponentRegistry.
 */
public enum ComponentAPIKey {
    Application,
    Appointment,
    Authentication,
    Billing,
    CareTeam,
    ContinuingCare,
    DeepLinkManager,
    Education,
    HappeningSoon,
    HappyTogether,
    HappyTogetherOrgPopup,
    HealthSummaryBridging,
    HomePage,
    InfectionControl,
    Medications,
    MedicationsBridging,
    Messages,
    MyChartNow,
    MyChartRef,
    MyDocuments,
    NativeMessages,
    PreventiveCare,
    ProblemList,
    Questionnaires,
    QuestionnairesBridging,
    Requests,
    ShareEverywhere,
    TestResultDetail,
    TestResults,
    ToDo,
    TrackMyHealth,
    UpcomingOrders,
    WebUploadBridging
}
