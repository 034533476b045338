/*
 * Declares the three request builders used to fetch test results: the test list for a patient,
 * results for a patient, and results for one encounter. TestResultsProvider.getInstance returns
 * the active implementation.
 */
package com.brivitra.patientengagement.testresults;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.testresults.models.NextLabMap;

/**
 * An interface for creating the web service requests used to retrieve test results data.
 */
public interface TestResultsRequestFactory {
    WebServiceRequest createTestListRequest(PatientContext patientContext);

    WebServiceRequest createPatientTestResultsRequest(PatientContext patientContext, NextLabMap[] nextLabMaps, boolean showExternal, boolean loadCachedH2GData);

    /**
     * The two encounter identifier strings are passed alongside the paging maps and flags.
     */
    WebServiceRequest createEncounterTestResultsRequest(EncounterContext encounterContext, NextLabMap[] nextLabMaps, boolean showExternal, String nowEncounterCSN, String nowEncounterUCI, boolean loadCachedH2GData);
}
