/*
 * Supplies the ImageApi used to fetch provider photos, creating the default implementation on
 * first use unless one was already assigned to the public api field. The default builds an
 * HttpWebServiceRequest in four steps: it picks a base URL, appends a versioned endpoint path,
 * sets authorization and headers from the user and organization, and attaches JSON processors that
 * parse the reply into ProviderPhotoData. It then adds the lookup parameters and returns the
 * request unrun, so the caller adds listeners and calls run.
 */
package com.brivitra.patientengagement.core.images;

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

public abstract class ImageApiFactory {
    public static ImageApi api;

    public static ImageApi getApi() {
        if (api == null) {
            api = new DefaultImageApi();
        }
        return api;
    }

    public static class DefaultImageApi implements ImageApi {

        @Override
        public WebServiceRequest getProviderBlobPhoto(PatientContext context, String providerId, String extOrgId, boolean isExtOrg, boolean isSerIdEnc, boolean useBlobResourceTicket) {
            HttpWebServiceRequest request = new HttpWebServiceRequest(false);

            // The base URL is chosen in order: the patient's Interconnect URL, then the user's
            // when that is blank, then the global UrlConfig value when both are blank or the
            // context is null.
            String baseUrl = null;
            if(context != null) {
                if(context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if(StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // Construct the url to point to the correct model version and endpoint
            Uri.Builder builder = new Uri.Builder();
            // encodedPath keeps baseUrl exactly as written, and appendEncodedPath adds the joining
            // slash. So base "B" with a PatientIndex patient whose index is 3 gives
            // "B_2016/3/Shared/GetProviderBlobPhoto".
            builder.encodedPath(baseUrl + "_2016");
            String endpoint = "{PatientIndex}/Shared/GetProviderBlobPhoto";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                PatientIndex patient = (PatientIndex) context.getPatient();
                endpoint = endpoint.replace("{PatientIndex}", "" + patient.getPatientIndex());
            }
            builder.appendEncodedPath(endpoint);
            request.setUrl(builder.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The JSON reply is parsed into ProviderPhotoData, the type that ImageLoader casts the
            // completed result to.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ProviderPhotoData.class, context));

            // These five values are encoded by the JSON request processor set above; the boolean
            // flags are passed through unchanged from the caller.
            request.addParameter("SerID", providerId);
            request.addParameter("OrganizationID", extOrgId);
            request.addParameter("IsExternal", isExtOrg);
            request.addParameter("IsSerIdEncrypted", isSerIdEnc);
            request.addParameter("UseBlobResourceTicket", useBlobResourceTicket);

            return request;
        }

    }

}
