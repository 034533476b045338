package com.brivitra.patientengagement.authentication.login.utilities;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * ILoginWebServiceAPI is an auto-generated module responsible for providing an interface
 * for web service methods
 */
public interface ILoginWebServiceAPI {

    /**
     * access service endpoints to see what the user has access to
     * @param userContext destination user context information
     * @return getPatientAccesses Web Service Request object
     */
    WebServiceRequest getPatientAccesses(UserContext userContext);

}
