/*
 * Declares the builders for education web-service requests, letting EducationRequestFactories
 * return either its default implementation or a replacement assigned to its instance field.
 */
package com.brivitra.patientengagement.education;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.education.models.EducationStatus;

import java.util.List;

public interface EducationRequestFactory {

    /**
     * Encounter-scoped builders take encounter identifiers, which the default implementation sends
     * as request parameters; patient-scoped builders take only a PatientContext.
     */
    WebServiceRequest buildEducationTitlesRequest(EncounterContext context, String NowEncounterCSN, String NowEncounterUCI);

    WebServiceRequest buildEducationDetailsRequest(String TitleId, EncounterContext context, String NowEncounterCSN, String NowEncounterUCI);

    WebServiceRequest buildPatientEducationDetailsRequest(String TitleId, PatientContext context);

    WebServiceRequest buildUpdateEducationStatusRequest(List<EducationStatus> statuses, EncounterContext context, String NowEncounterCSN, String NowEncounterUCI);

    WebServiceRequest buildPatientEducationTitlesRequest(String TitleId, PatientContext context);
}
