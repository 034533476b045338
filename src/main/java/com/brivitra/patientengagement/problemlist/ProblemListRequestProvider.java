package com.brivitra.patientengagement.problemlist;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * Provides a WebServiceRequest to load problem list data
 */
public interface ProblemListRequestProvider {

    /**
     * Construct a WebServiceRequest that can be used to load and return a ProblemList object from
     * the server
     * @param encounterContext The context, containing patient, encounter, organization and user
     *                         info, for which problem list data should be obtained
     * @return A WebServiceRequest for problem list data
     */
    WebServiceRequest buildRequest(EncounterContext encounterContext);
}
