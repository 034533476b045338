/*
 * Adds an encounter-specific count to a patient-engagement alert.
 */
package com.brivitra.patientengagement.core.alerts;

public interface EncounterAlert extends IPEAlert {
    int getEncounterAlertCount();
}
