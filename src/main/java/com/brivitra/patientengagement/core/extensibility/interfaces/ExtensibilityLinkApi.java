package com.brivitra.patientengagement.core.extensibility.interfaces;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * Extensibility API Constructor for WSR
 */
public interface ExtensibilityLinkApi{
    /**
     * Requires a PatientContext object.
     * @param patientContext The PatientContext
     * @return A WebServiceRequest for the extensible link.
     */
    WebServiceRequest getExtensibleLinkPatientContext(PatientContext patientContext);

    /**
     * Requires a UserContext object.
     * @param userContext The UserContext
     * @return A WebServiceRequest for the NPP extensible link.
     */
    WebServiceRequest getNPPExtensibleLink(UserContext userContext);
}
