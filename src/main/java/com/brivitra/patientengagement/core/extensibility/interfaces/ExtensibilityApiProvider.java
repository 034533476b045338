/*
 * Supplies one process-wide ExtensibilityLinkApi, creating the default implementation on first use
 * unless instance was assigned beforehand. The default builds, but does not send, JSON web service
 * requests for an extensible link. Each request picks a base URL with fallbacks and adds a
 * versioned suffix and a sub-path. It then sets the user agent, an authorization token, locale,
 * device and website headers, and a response processor for GetExtensibleLinkResponse. The patient
 * variant may put the patient index in the path; the user variant uses a fixed path.
 */
package com.brivitra.patientengagement.core.extensibility.interfaces;

import android.net.Uri;

import com.brivitra.patientengagement.core.extensibility.models.GetExtensibleLinkResponse;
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

/**
 * Singleton provider for an extensibility web service API. Defaults to the actual web service API
 */
public abstract class ExtensibilityApiProvider {
    /**
     * Public so another implementation can be assigned; getApi returns whatever is set here and
     * creates the default only while it is null.
     */
    public static ExtensibilityLinkApi instance;

    public static ExtensibilityLinkApi getApi() {
        if(instance == null) {
            instance = new DefaultExtensibilityApi();
        }
        return instance;
    }

    public static class DefaultExtensibilityApi implements ExtensibilityLinkApi {
        @Override
        public WebServiceRequest getExtensibleLinkPatientContext(PatientContext patientContext) {
            WebServiceRequest apiUrl = new HttpWebServiceRequest(false);
            Uri.Builder serviceUrl = new Uri.Builder();

            String baseUrl = null;
            // Base URL priority is the patient's URL, then the user's, then the global
            // configuration; a null, empty or whitespace-only value counts as missing at each
            // step.
            if (patientContext != null) {
                if (patientContext.getPatient() != null) {
                     baseUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && patientContext.getUser() != null) {
                     baseUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if(StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The version suffix is joined straight onto the base string, so a base ending in /svc
            // becomes /svc_2016; encodedPath keeps the text as given, without re-encoding.
            serviceUrl.encodedPath(baseUrl+"_2016");

            String subUrl;
            // When the patient is a PatientIndex the placeholder becomes its index, so index 3
            // yields 3/Extensibility/GetExtensibleLink, which appendEncodedPath below adds after a
            // slash.
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                subUrl = "{PatientIndex}/Extensibility/GetExtensibleLink"
                        .replace("{PatientIndex}", (((PatientIndex)patientContext.getPatient()).getPatientIndex() + ""));
            } else {
                subUrl = "{PatientIndex}/Extensibility/GetExtensibleLink";
            }

            serviceUrl.appendEncodedPath(subUrl);

            apiUrl.setUrl(serviceUrl.build().toString());
            apiUrl.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on patientContext, its user and its organization must be non-null; the
            // header value is a fixed scheme word followed by the user's token.
            apiUrl.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            // The next three headers carry the user's locale string, device id and the
            // organization's website name; after them JSON processors are set, with the response
            // decoded into GetExtensibleLinkResponse using this patientContext.
            apiUrl.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            apiUrl.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            apiUrl.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            //Set Format Processors
            //Request
            apiUrl.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            //Response
            apiUrl.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetExtensibleLinkResponse.class, patientContext));

            return apiUrl;
        }

        /**
         * Same construction as the patient variant but driven by the user context alone: base URL
         * from the user or global configuration, a _2023 suffix and a fixed sub-path with no
         * patient index.
         */
        @Override
        public WebServiceRequest getNPPExtensibleLink(UserContext userContext) {
            WebServiceRequest apiUrl = new HttpWebServiceRequest(false);
            Uri.Builder serviceUrl = new Uri.Builder();

            String baseUrl = null;
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(baseUrl) && userContext.getUser() != null) {
                baseUrl = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if(StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            serviceUrl.encodedPath(baseUrl+"_2023");
            String subUrl = "Extensibility/GetNPPExtensibleLink";
            serviceUrl.appendEncodedPath(subUrl);

            apiUrl.setUrl(serviceUrl.build().toString());
            apiUrl.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // userContext, its user and its organization must be non-null from here, as in the
            // patient variant.
            apiUrl.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            apiUrl.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            apiUrl.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            apiUrl.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            //Set Format Processors
            //Request
            apiUrl.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            //Response
            apiUrl.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetExtensibleLinkResponse.class, userContext));

            return apiUrl;
        }
    }

}
