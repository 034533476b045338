package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * What an unscored COVID screening reported.
 */
public enum ScreeningDetailCategory {
    ScreenedNoSymptomsOrExposure,
    ScreenedSymptoms,
    ScreenedExposure,
    ScreenedSymptomsAndExposure,
    ScreenedNoRiskQuestions,
    ScreenedError
}
