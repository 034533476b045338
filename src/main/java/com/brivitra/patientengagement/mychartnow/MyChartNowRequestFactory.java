/*
 * Declares the two web service requests the component builds, the patient's current context and a
 * feature's badge count, so that a different factory can be assigned to
 * MyChartNowRequestProvider.sharedFactory.
 */
package com.brivitra.patientengagement.mychartnow;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface MyChartNowRequestFactory {
    WebServiceRequest createCurrentContextRequest(PatientContext ctx,
                                                  boolean includeNonOriginalFeatures);
    WebServiceRequest createBadgeCountRequest(String feature_display_name,
                                              EncounterContext encounterContext,
                                              String now_encounter_csn,
                                              String now_encounter_uci);
}
