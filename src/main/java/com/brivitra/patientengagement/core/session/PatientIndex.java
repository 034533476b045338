/*
 * Declares a single accessor that returns an integer index.
 */
package com.brivitra.patientengagement.core.session;

public interface PatientIndex {
    int getPatientIndex();
}
