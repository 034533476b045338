package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * Result of the patient's COVID test.
 */
public enum DetectionStatus {
    Unknown,
    Pending,
    Detected,
    NotDetected;

    /**
     * A test is resulted once it was found detected or not detected.
     */
    public boolean isResulted() {
        return this == Detected || this == NotDetected;
    }
}
