package com.brivitra.patientengagement.core.utilities.blob;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * API for fetching blob resources.
 */
public interface BlobResourceApi {

    /**
     * @return A new {@link WebServiceRequest} object for getting a blob resource.
     */
    WebServiceRequest getBlobResource(UserContext userContext, String blobResourceTicket, String externalOrganizationId);

    /**
     * @return A new {@link WebServiceRequest} object for getting a blob resource.
     */
    WebServiceRequest getBlobResource(PatientContext patientContext, String blobResourceTicket, String externalOrganizationId);
}
