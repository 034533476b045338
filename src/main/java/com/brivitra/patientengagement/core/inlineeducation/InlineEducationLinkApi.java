/*
 * Contract for building the inline education link request from either an encounter context or a
 * patient context; InlineEducationApi supplies the default implementation.
 */
package com.brivitra.patientengagement.core.inlineeducation;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface InlineEducationLinkApi {
    WebServiceRequest getInlineEducationLinkEncounterContext(EncounterContext patientContext);
    WebServiceRequest getInlineEducationLinkPatientContext(PatientContext patientContext);
}
