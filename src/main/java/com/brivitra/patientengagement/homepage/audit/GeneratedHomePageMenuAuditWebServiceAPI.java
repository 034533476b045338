/*
 * Builds, but does not send, the web-service request that reports home-page menu audit events to
 * the Interconnect service. getApi lazily creates one shared implementation and returns it on
 * every later call. auditMenuActions picks the base URL from the signed-in user, falling back to
 * the global URL configuration, then adds the path, the auth and identity headers, the JSON
 * request and response processors, and the two request parameters.
 */
package com.brivitra.patientengagement.homepage.audit;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

public class GeneratedHomePageMenuAuditWebServiceAPI {

    /**
     * Created on the first getApi call and reused afterwards, so every caller shares one
     * implementation.
     */
    private static IHomePageMenuAuditWebServiceAPI apiInstance;

    public static IHomePageMenuAuditWebServiceAPI getApi() {
        if (apiInstance == null) {
            apiInstance = new HomePageMenuAuditWebServiceAPIImpl();
        }
        return apiInstance;
    }

	/*
     * Nested Class Defs
	 */

    public static class HomePageMenuAuditWebServiceAPIImpl implements IHomePageMenuAuditWebServiceAPI {

        // use singleton pattern
        private HomePageMenuAuditWebServiceAPIImpl() {
        }

        @Override
        // implement the defined api method
        public WebServiceRequest auditMenuActions(UserContext userContext, String deviceSource, HomePageMenuAuditEvent[] menuActions) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String baseAPIUrl = null;
            // The user's own Interconnect URL takes priority; it stays null when there is no
            // context or no user, which triggers the fallback below.
            if ((userContext != null) && StringUtils2.isNullOrWhiteSpace(baseAPIUrl)) {
                if (userContext.getUser() != null) {
                    baseAPIUrl = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                } else {
                    baseAPIUrl = null;
                }
            }
            // A null or whitespace-only URL from the user also falls back to the app-wide
            // Interconnect URL.
            if (StringUtils2.isNullOrWhiteSpace(baseAPIUrl)) {
                baseAPIUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // A base of "X" gives the path "X_2021/AuditMenuActions", because appendEncodedPath
            // inserts the separating slash.
            builder.encodedPath(baseAPIUrl + "_2021");
            builder.appendEncodedPath("AuditMenuActions");
            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The authorization value is a token-type prefix and a space, followed by the user's
            // token of that type; this line needs a non-null user.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            // Locale, device ID and organization website name travel as custom headers alongside
            // the user agent.
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The reply is parsed as JSON into HomePageMenuAuditResponse, and userContext is
            // handed to the processor along with it.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, com.brivitra.patientengagement.homepage.audit.HomePageMenuAuditResponse.class, userContext));
            request.addParameter("DeviceSource", deviceSource);
            // The event array goes in as one parameter next to DeviceSource, and the JSON request
            // processor set above encodes it.
            request.addParameter("MenuActions", menuActions);
            return request;
        }


    }


}
