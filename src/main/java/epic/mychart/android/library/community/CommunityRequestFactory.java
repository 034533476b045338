package epic.mychart.android.library.community;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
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

import java.util.List;

/** Provides the factory that creates requests to the community status service */
public class CommunityRequestFactory {

    /** Provide access to the instance of the factory. */
    public static CommunityRequestProvider getInstance() {
        // Created on the first call. Every caller shares this default factory.
        if (instance == null) {
            instance = new DefaultCommunityRequestFactory();
        }
        return instance;
    }

    private static CommunityRequestProvider instance;

    /**
     *  Default client-side implementation for fetching data from a common community status endpoint.
     */
    public static class DefaultCommunityRequestFactory implements CommunityRequestProvider {

        private DefaultCommunityRequestFactory() {}

        /**
         * Create an update request with the community update service.
         * @param patientContext represents the current patient
         * @param dxoIds list of dxo IDs to send with the request
         * @param lastStatus last update status
         * @return WebServiceRequest to make the update call
         */
        @Override
        public WebServiceRequest createRequest(PatientContext patientContext, List<String> dxoIds, String lastStatus) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();
            String communityServiceUrl = null;

            // Sanity check. If we do not have valid patient object or user object. Just make a best effort to use the user context.
            if (patientContext != null) {
                // URL precedence: the patient's Interconnect URL, then the user's, then the
                // configured default. Blank values fall through to the next source.
                if (patientContext.getPatient() != null) {
                    communityServiceUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(communityServiceUrl) && patientContext.getUser() != null) {
                    communityServiceUrl = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // Fall back to the default Interconnect URL.
            if (StringUtils2.isNullOrWhiteSpace(communityServiceUrl)) {
                communityServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The suffix is added straight onto the base path, so a base of .../Interconnect gives
            // .../Interconnect_2019/getCommunityUpdateStatus. A base ending in "/" would give
            // .../Interconnect/_2019 instead.
            uriBuilder.encodedPath(communityServiceUrl + "_2019");
            uriBuilder.appendEncodedPath("getCommunityUpdateStatus");
            webServiceRequest.setUrl(uriBuilder.build().toString());
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Unlike the URL lookup above, these headers dereference patientContext, its user and
            // its organization without checks, so all three must be non-null here.
            webServiceRequest.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            webServiceRequest.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, CommunityResponse.class, patientContext));
            webServiceRequest.addParameter("DxoIds", (List)dxoIds);
            // The last status is sent under the parameter name "Feature".
            webServiceRequest.addParameter("Feature", lastStatus);
            return webServiceRequest;
        }
    }
}
