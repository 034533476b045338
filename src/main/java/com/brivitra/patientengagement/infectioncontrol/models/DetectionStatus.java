package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * Result of the patient's COVID test.
 */
public enum DetectionStatus {
    Pending,
    Detected,
    NotDetected
}
