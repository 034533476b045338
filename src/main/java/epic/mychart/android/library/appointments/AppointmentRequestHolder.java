/*
 * Builds the web service request that fetches a patient's appointment requests, through one shared
 * factory that is created lazily. getFactory returns the cached factory and creates the default
 * one on the first call. The default factory picks a base URL from the patient, then the user,
 * then the global UrlConfig. It adds a suffix and a patient-index path, then sets headers from the
 * context and attaches JSON processors bound to AppointmentRequestsResponse. A null context is
 * accepted: the URL comes from the global configuration and no context headers are added.
 */
package epic.mychart.android.library.appointments;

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

import epic.mychart.android.library.appointments.Services.AppointmentRequestsResponse;

/**
 * A factory class for {@link AppointmentRequestFactory}s.
 */
public class AppointmentRequestHolder {
    /**
     * Shared by every caller of getFactory and null until its first call.
     */
    private static AppointmentRequestFactory factory;

    /**
     * Gets the factory used to build requests for appointment requests
     */
    public static AppointmentRequestFactory getFactory() {
        // Created only on first use, so later calls return the same instance.
        if (factory == null) {
            factory = new DefaultAppointmentRequestFactory();
        }

        return factory;
    }

    /**
     * A factory that creates a default request.
     */
    public static class DefaultAppointmentRequestFactory implements AppointmentRequestFactory {

        /**
         * Private, so only the enclosing holder can create instances.
         */
        private DefaultAppointmentRequestFactory() {
        }

        @Override
        public WebServiceRequest buildRequest(PatientContext context) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder url = new Uri.Builder();
            // Stays null until a source below gives a URL. Each later source is tried only while
            // the value is still null or whitespace.
            String appointmentRequestsURL = null;

            if (context != null) {
                if (context.getPatient() != null) {
                    appointmentRequestsURL = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                // The user's URL is used only when the patient gave none or a blank one.
                if (StringUtils2.isNullOrWhiteSpace(appointmentRequestsURL) && context.getUser() != null) {
                    appointmentRequestsURL = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(appointmentRequestsURL)) {
                // Global configuration is the last fallback, used also when the context is null.
                appointmentRequestsURL = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The suffix is added to whichever base was chosen: a base X becomes X_2022.
            url.encodedPath(appointmentRequestsURL + "_2022");

            //set encoded path
            String path = "{PatientIndex}/GetAppointmentRequests";
            // Replaced only for a PatientIndex patient, so index 3 gives
            // "3/GetAppointmentRequests". Otherwise the literal placeholder stays.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                path = path.replace("{PatientIndex}", ((PatientIndex)context.getPatient()).getPatientIndex() + "");
            }
            // Added as an already-encoded segment, so it is not escaped again.
            url.appendEncodedPath(path);

            request.setUrl(url.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Authorization, locale and device headers need a user; without one they are left out.
            if (context != null && context.getUser() != null) {
                request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
                request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
                request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            }
            if (context != null) {
                request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            }

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The context is passed on so that parsing the JSON into AppointmentRequestsResponse
            // can use it.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, AppointmentRequestsResponse.class, context));

            return request;
        }
    }
}
