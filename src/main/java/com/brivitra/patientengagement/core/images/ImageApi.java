/*
 * Declares the call that builds, but does not run, a web service request for a provider's photo in
 * a patient's context.
 */
package com.brivitra.patientengagement.core.images;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface ImageApi {

    WebServiceRequest getProviderBlobPhoto(PatientContext context, String providerId, String extOrgId, boolean isExtOrg, boolean isSerIdEnc, boolean useBlobResourceTicket);

}
