/*
 * Declares no methods, so callers can hold it as a type but invoke nothing through it.
 */
package org.kp.m.symptomassessment.repository.remote;

public interface SymptomAssessmentRemoteRepository {
}
