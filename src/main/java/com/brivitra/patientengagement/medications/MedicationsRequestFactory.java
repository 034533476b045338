/*
 * Contract for building the encounter medications web request from an encounter context;
 * MedicationsRequestProvider supplies the default implementation.
 */
package com.brivitra.patientengagement.medications;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface MedicationsRequestFactory {
    WebServiceRequest createRequest(EncounterContext context);
}
