package com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.EncryptedCctIdsRequest;

/**
 * Service used to audit view events in custom content.
 */
public interface ExploreMoreService {

    /**
     * Prepares the WebServiceRequest for the service.
     *
     * @param context The patient context used to build the request.
     * @param request The request containing the encrypted CCT IDs.
     *
     * @return The prepared WebServiceRequest.
     */
    WebServiceRequest buildPatientRequest(PatientContext context, EncryptedCctIdsRequest request);
    /**
     * Prepares the WebServiceRequest for the service.
     *
     * @param context The UserContext to be used. This can be PatientContext or UserContext
     *                depending on the authentication method.
     * @param request The request containing the encrypted CCT IDs.
     *
     * @return The prepared WebServiceRequest.
     */
    WebServiceRequest buildUserRequest(UserContext context, EncryptedCctIdsRequest request);
}
