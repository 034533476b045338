/*
 * Builds the web request for a share token; ShareTokenRequests holds the instance in use.
 */
package com.brivitra.patientengagement.shareeverywhere;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface ShareTokenRequestFactory {
    WebServiceRequest createShareTokenRequest(PatientContext patientContext, String accessorName);
}
