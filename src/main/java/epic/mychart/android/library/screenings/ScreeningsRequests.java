/*
 * Builds the HTTP request that fetches a patient's screenings, through a factory held in one
 * static field and created on first use. getRequestFactory returns the default factory unless one
 * is already set. Its buildRequest resolves a base web service URL from the patient, then the
 * user, then global configuration, and appends the screenings path. It then attaches the user
 * agent, authorization, headers and JSON processors, and the response processor is tied to
 * ScreeningsResponse and the same PatientContext.
 */
package epic.mychart.android.library.screenings;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;

import epic.mychart.android.library.healthsummary.ScreeningsResponse;

/**
 * Creates requests related to screenings
 */
public class ScreeningsRequests
{
    /**
     * Shared by all callers; stays null until the first getRequestFactory call stores the default
     * implementation here.
     */
    private static ScreeningsRequestFactory requestFactory;

    /**
     * Returns the current ScreeningsRequestFactory, or creates the default implementation if none exists yet.
     */
    public static ScreeningsRequestFactory getRequestFactory()
    {
        if (requestFactory == null)
        {
            requestFactory = new DefaultScreeningsRequestFactory();
        }

        return requestFactory;
    }

    /**
     * Default implementation of the ScreeningsRequestFactory
     */
    public static class DefaultScreeningsRequestFactory implements ScreeningsRequestFactory
    {
        /**
         * Private, so outside code cannot create this class; instances come from getRequestFactory
         * in the enclosing class.
         */
        private DefaultScreeningsRequestFactory()
        {
        }

        @Override
        public WebServiceRequest buildRequest(PatientContext patientContext)
        {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Resolution order is the patient's URL, then the user's URL when the patient's is
            // null or whitespace, then the global configuration value.
            String baseUrlString = null;
            if(patientContext != null) {
                if (patientContext.getPatient() != null) {
                    baseUrlString = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(baseUrlString) && patientContext.getUser() != null) {
                    baseUrlString = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if(StringUtils2.isNullOrWhiteSpace(baseUrlString)){
                baseUrlString = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The base is treated as an already encoded path, and a fixed suffix is joined to it
            // directly with no separator before the screenings segment is added.
            uriBuilder.encodedPath(baseUrlString + "_2019");
            // The placeholder is replaced only when the patient is a PatientIndex; otherwise the
            // literal "{PatientIndex}" text stays in the path. For example, index 3 gives
            // "3/Screenings".
            String replString = "{PatientIndex}/Screenings";
            if(patientContext != null && patientContext.getPatient() instanceof PatientIndex){
                replString = replString.replace("{PatientIndex}", "" + ((PatientIndex)patientContext.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(replString);
            request.setUrl(uriBuilder.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on, the context, its user and its organization must be non-null, since
            // each is dereferenced directly without the checks used for the URL.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            // The request body is written as JSON, and the reply is parsed as JSON into
            // ScreeningsResponse, with patientContext passed along to the processor.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ScreeningsResponse.class, patientContext));

            return request;
        }
    }
}
