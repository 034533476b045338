/*
 * Builds the home-page feed web requests, so ItemFeedRequestProvider can return either its default
 * or a replacement. Each method returns a configured but unsent request: a feed action, the mixed
 * feed, a feed-item action audit, or a patient action.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface ItemFeedRequestFactory {
    WebServiceRequest createFeedRequest(UserContext context, String actionAndQuerystring, boolean isExternalRequest, String orgId);
    WebServiceRequest createMixedFeedRequest(UserContext context, ClientCapabilities capabilities);
    WebServiceRequest createAuditFeedItemRequest(UserContext context, FeedActionRequest actionRequest);
    WebServiceRequest createPatientRequest(PatientContext context, String querystring);
}
