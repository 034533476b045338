package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * Risk level of the patient's latest COVID screening.
 */
public enum ScreeningLevel {
    NotScreened,
    ScreenedPositiveTest,
    ScreenedLowRisk,
    ScreenedMediumRisk,
    ScreenedHighRisk,
    ScreenedNoScore
}
