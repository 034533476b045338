/*
 * Declares the one call that builds a request to audit home-page menu actions for a user and
 * device source.
 */
package com.brivitra.patientengagement.homepage.audit;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface IHomePageMenuAuditWebServiceAPI {

    public WebServiceRequest auditMenuActions(UserContext userContext, String deviceSource, HomePageMenuAuditEvent[] menuActions);

}
