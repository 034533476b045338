package epic.mychart.android.library.location.services;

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

import epic.mychart.android.library.location.models.ArrivalEvent;

/**
 * Holds the shared factory used to build arrival audit requests.
 */
public class ArrivalAuditRequests {

    /** A shared instance of the request factory that can be used across the entire app for
     * the purpose of making arrival audit requests. */
    private static ArrivalAuditRequestFactory requestFactory = null;

    /** Returns a shared instance of the arrival audit request factory, creating it
     * on first use. */
    public static ArrivalAuditRequestFactory getRequestFactory() {
        // The factory is created on the first call and reused afterwards.
        if (requestFactory == null) {
            requestFactory = new DefaultArrivalAuditRequestFactory();
        }

        return requestFactory;
    }

    // region Factory implementation

    /**
     * Default implementation of the ArrivalAuditRequestFactory, building a JSON request
     * to the AuditArrivalEvent web service.
     */
    public static class DefaultArrivalAuditRequestFactory implements ArrivalAuditRequestFactory {
        // Private constructor
        private DefaultArrivalAuditRequestFactory() { }

        @Override
        public WebServiceRequest createAuditRequest(final UserContext context, final ArrivalEvent[] arrivalEvents) {
            WebServiceRequest azureRequest = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();
            String baseUrl = null;

            if (context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null) {
                baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }

            // Set the interconnect url. We use the above patient-specific link if it's valid, otherwise we fall back to the base one.
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The base URL is used unescaped, with "_2022" joined directly onto it. A base of X
            // gives the path X_2022/visits/AuditArrivalEvent.
            uriBuilder.encodedPath(baseUrl + "_2022");
            uriBuilder.appendEncodedPath("visits/AuditArrivalEvent");
            azureRequest.setUrl(uriBuilder.build().toString());

            // Attach the user agent, authorization and identification headers.
            azureRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The token is sent with a "MyChart " scheme prefix. The context's user and
            // organization, when present, supply these headers.
            if (context != null && context.getUser() != null) {
                azureRequest.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
                azureRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
                azureRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            }
            if (context != null && context.getOrganization() != null) {
                azureRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            }

            // Attach a JSON serializer to the http request and a parser for containing the expected response type
            azureRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            azureRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ArrivalAuditResponse.class, context));

            // Attach our parameters
            azureRequest.addParameter("ArrivalEvents", arrivalEvents);

            return azureRequest;
        }
    }

    // endregion
}
