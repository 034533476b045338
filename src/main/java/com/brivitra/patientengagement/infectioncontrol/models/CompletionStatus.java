package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * How far the patient's vaccination series has got.
 */
public enum CompletionStatus {
    Unknown,
    NotStarted,
    InProgress,
    Completed
}
