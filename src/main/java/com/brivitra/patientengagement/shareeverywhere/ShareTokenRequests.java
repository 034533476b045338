/*
 * Holds the share-token request factory and supplies a default that builds an authenticated HTTP
 * request for a share token. The base URL comes from the patient, then the user, then the global
 * URL configuration. The patient index fills the path when it is known. Headers come from the user
 * and the organization, and JSON processors are set for both the request and the response.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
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

public abstract class ShareTokenRequests {
    /**
     * The field is public and settable, so another factory can be installed; getInstance creates
     * the default only while the field is still null.
     */
    public static ShareTokenRequestFactory instance = null;

    public static ShareTokenRequestFactory getInstance() {
        if(instance == null){
            instance = new DefaultShareTokenRequests();
        }

        return instance;
    }

    public static class DefaultShareTokenRequests implements ShareTokenRequestFactory {

        @Override
        public WebServiceRequest createShareTokenRequest(PatientContext patientContext, String accessorName) {
            //Create Http Request
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder builder = new Uri.Builder();
            String baseUrl = null;

            // Each source is tried only when the previous one gave a null or blank URL.
            if (patientContext != null) {
                if (patientContext.getPatient() != null) {
                    baseUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                    if (patientContext.getUser() != null) {
                        baseUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                    }
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // Example: base "root" and patient index 12 give
            // "root_2017/12/ShareEverywhere/GetShareToken". The suffix is joined with no
            // separator, while appendEncodedPath inserts the slash.
            builder.encodedPath(baseUrl + "_2017");
            String pathSegment = "{PatientIndex}/ShareEverywhere/GetShareToken";
            // If the patient is not a PatientIndex, the "{PatientIndex}" placeholder stays in the
            // path unchanged.
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                pathSegment = pathSegment.replace("{PatientIndex}", ((PatientIndex) patientContext.getPatient()).getPatientIndex() + "");
            }
            builder.appendEncodedPath(pathSegment);
            request.setUrl(builder.build().toString());

            //Add headers
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // These header lines need a non-null context with a user and an organization, unlike
            // the URL steps above, which fall back when parts are missing.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());

            //Set processors
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Parses the JSON response into ShareTokenResponse, the type the fragment's complete
            // listener casts to.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ShareTokenResponse.class, patientContext));


            //Add accessor name as request parameter
            request.addParameter("AccessorName", accessorName);

            return request;
        }
    }
}
