/*
 * Supplies a lazily created, reused ILoginWebServiceAPI whose only method builds, but does not
 * send, a GET request for patient accesses. The base URL is the user's Interconnect URL, or the
 * global Interconnect URL when that is missing. The request carries the user's token as
 * authorization plus locale, device and website-name headers. Its JSON response is parsed into
 * GetPatientAccessesResponse.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.net.Uri;

import com.brivitra.patientengagement.authentication.login.models.GetPatientAccessesResponse;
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

/**
 * GeneratedLoginWebServiceAPI is an auto-generated module that maintains a static API for each
 * generated method.
 */
public class GeneratedLoginWebServiceAPI {
    private static ILoginWebServiceAPI _instance;

    /**
     * 
     * @return getApi Returns the static API class for this module
     */
    public static ILoginWebServiceAPI getApi() {
        // The instance is created on the first call and returned unchanged on every later one.
        if(_instance == null)
            _instance = new LoginWebServiceAPIImpl();
        return _instance;
    }

    public static class LoginWebServiceAPIImpl implements ILoginWebServiceAPI {

        /**
         * The private constructor means instances come only from getApi.
         */
        private LoginWebServiceAPIImpl() {}

        /**
         * access service endpoints to see what the user has access to
         * @param userContext destination user context information
         * @return getPatientAccesses Web Service Request object
         */
        @Override
        public WebServiceRequest getPatientAccesses(UserContext userContext) {
            // Create request
            HttpWebServiceRequest request = new HttpWebServiceRequest(false);
            // Build url
            String url = null;
            Uri.Builder builder = new Uri.Builder();
            String userContextUrlString = null;
            // url is still null here, so this check always passes. The user-specific URL is read
            // only when userContext and its user are non-null.
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(url)
                    && userContext.getUser() != null) {
                userContextUrlString = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // A null or blank user URL falls back to the global Interconnect URL.
            builder.encodedPath("" + (StringUtils2.isNullOrWhiteSpace(userContextUrlString)
                    ? UrlConfig.getInstance().getUrlString(UrlType.Interconnect)
                    : userContextUrlString));
            // The segment is appended after a slash without further encoding, so the literal query
            // string stays intact, giving for example
            // base/patientAccesses?useBlobResourceTicket=true.
            builder.appendEncodedPath("patientAccesses?useBlobResourceTicket=true");
            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // These lines dereference the user and organization directly, so callers must pass a
            // userContext that has both.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            // The response processor is given userContext as well as the target class
            // GetPatientAccessesResponse.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetPatientAccessesResponse.class, userContext));
            return request;
        }

    }
}
