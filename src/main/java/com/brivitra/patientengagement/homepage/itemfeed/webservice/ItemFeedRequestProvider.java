/*
 * Keeps a lazily created, replaceable ItemFeedRequestFactory together with its default
 * implementation. Each default method takes a base service URL from the patient or user, or else
 * from the global UrlConfig, adds a fixed suffix and a homepage path, and sets the user agent,
 * token authorization and locale, device and website headers from the context. It then picks the
 * JSON type the reply is parsed into. Most paths take the patient index from a PatientContext
 * whose patient is a PatientIndex and use -1 when there is none.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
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

public abstract class ItemFeedRequestProvider {
    /**
     * Assigning this replaces what getFactory returns. getFactory creates a default only while it
     * is null.
     */
    public static ItemFeedRequestFactory instance;

    public static ItemFeedRequestFactory getFactory() {
        if (instance == null) {
            instance = new DefaultItemFeedRequestFactory();
        }
        return instance;
    }

    public static class DefaultItemFeedRequestFactory implements ItemFeedRequestFactory {

        @Override
        public WebServiceRequest createFeedRequest(UserContext context, String actionAndQuerystring, boolean isExternalRequest, String orgId) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();

            String webServiceUrl = null;
            if (context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null) {
                webServiceUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // Falls back to the global URL when no non-blank URL came from the user, including
            // when the context or its user is null.
            if (StringUtils2.isNullOrWhiteSpace(webServiceUrl)) {
                webServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The whole base URL goes into the path with no scheme or authority, so toString
            // returns it unchanged, and appendEncodedPath later adds the slash. For example, base
            // B becomes B_2019/homepage/3/action.
            uriBuilder.encodedPath(webServiceUrl + "_2019");

            String url = "homepage/{PatientIndex}/{actionAndQuerystring}";
            // The action text is inserted without encoding and may carry its own query string. It
            // must not be null, because String.replace throws on a null replacement.
            url = url.replace("{actionAndQuerystring}", actionAndQuerystring);
            // Only a PatientContext whose patient is a PatientIndex supplies a real index; for
            // example, index 2 gives homepage/2/action.
            if (context != null && context instanceof PatientContext && ((PatientContext) context).getPatient() instanceof PatientIndex) {
                PatientIndex patientIndex = (PatientIndex) ((PatientContext) context).getPatient();
                url = url.replace("{PatientIndex}", "" + patientIndex.getPatientIndex());
            }
            // A placeholder still present here means no index was found, so the path gets -1. If
            // the index was already filled in, this does nothing.
            url = url.replace("{PatientIndex}", "-1");

            uriBuilder.appendEncodedPath(url);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // These lines dereference the context, its user and its organization with no null
            // checks, so all three must be present even though the URL lookup tolerates a null
            // context.
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ExternalFeedResponse.class, context));
            // These values are added as parameters, next to the JSON request processor set above.
            request.addParameter("IsExternal", isExternalRequest);
            request.addParameter("OrgID", orgId);

            return request;
        }

        @Override
        public WebServiceRequest createMixedFeedRequest(UserContext context, ClientCapabilities capabilities) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();

            String webServiceUrl = null;
            if (context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null) {
                webServiceUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(webServiceUrl)) {
                webServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(webServiceUrl + "_2019");

            uriBuilder.appendEncodedPath("homepage/getmixeditemfeed");

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, FeedSubjectsResponse.class, context));
            request.addParameter("Request", capabilities);

            return request;
        }

        @Override
        public WebServiceRequest createAuditFeedItemRequest(UserContext context, FeedActionRequest actionRequest) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();

            String webServiceUrl = null;
            if (context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null) {
                webServiceUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(webServiceUrl)) {
                webServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(webServiceUrl + "_2019");

            String url = "homepage/{PatientIndex}/AuditFeedItemAction";
            if (context != null && context instanceof PatientContext && ((PatientContext) context).getPatient() instanceof PatientIndex) {
                PatientIndex patientIndex = (PatientIndex) ((PatientContext) context).getPatient();
                url = url.replace("{PatientIndex}", "" + patientIndex.getPatientIndex());
            }
            url = url.replace("{PatientIndex}", "-1");

            uriBuilder.appendEncodedPath(url);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, FeedResponseBase.class, context));
            request.addParameter("Request", actionRequest);

            return request;
        }

        @Override
        public WebServiceRequest createPatientRequest(PatientContext context, String actionAndQuerystring) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();

            String webServiceUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    webServiceUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(webServiceUrl) && context.getUser() != null) {
                    webServiceUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(webServiceUrl)) {
                webServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(webServiceUrl + "_2019");

            String url = "homepage/{PatientIndex}/{actionAndQuerystring}";
            url = url.replace("{actionAndQuerystring}", actionAndQuerystring);
            // instanceof is false for a null patient, so no cast is tried in that case.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                PatientIndex patientIndex = (PatientIndex) context.getPatient();
                url = url.replace("{PatientIndex}", "" + patientIndex.getPatientIndex());
            }

            uriBuilder.appendEncodedPath(url);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // As in the other methods, this needs a non-null context that has a user and an
            // organization.
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, FastPassResponse.class, context));

            return request;
        }
    }
}
