/*
 * Builds the web requests that fetch and save a patient's personal notes, handing them out through
 * one lazily created shared provider. Both requests resolve a base URL the same way and append an
 * endpoint that holds the patient index. Both attach the user agent, authorization token, and the
 * locale, device and website headers, and both use JSON for the request and the response. Fetch
 * decodes into a PersonalNotesHolder and sends the note type as a parameter; save decodes into a
 * SaveResult and sends the note itself. The requests are only built and returned here, and the
 * caller sends them.
 */
package epic.mychart.android.library.healthsummary;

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

/**
 * Static helper class to provide the requests that fetch and save personal notes
 */
public class PersonalNotesServiceProvider
{
    /**
     * Stays null until the first getInstance call creates it. After that, every call returns the
     * same provider.
     */
    private static PersonalNoteRequestProvider instance;

    public static class PersonalNotesServiceImpl implements PersonalNoteRequestProvider
    {
        /**
         * Because the constructor is private, code outside this file can get an instance only
         * through getInstance.
         */
        private PersonalNotesServiceImpl() {}

        @Override
        public WebServiceRequest fetchPersonalNotes(PatientContext context, PersonalNoteType personalNoteType) {
            HttpWebServiceRequest req = new HttpWebServiceRequest(false);

            // set up the url
            String url = null;
            // The URL falls back in three steps: first the patient's Interconnect URL, then the
            // user's when that one is null or blank, and finally the app-wide configured URL. For
            // example, a patient with a blank URL and a user with a URL set gives the user's URL.
            if (context != null) {
                if (context.getPatient() != null) {
                    url = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(url) && context.getUser() != null) {
                    url = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(url)) {
                url = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // encodedPath treats the string as already encoded, so the base URL is used without
            // escaping.
            Uri.Builder builder = new Uri.Builder().encodedPath(url + "_2023");

            // Build the request URL.
            boolean hasPatientIndex = context != null && context.getPatient() instanceof PatientIndex;
            String endpoint = "{PatientIndex}/getPersonalNotes";

            if (hasPatientIndex) {
                // The patient index is turned into text by string concatenation. It replaces the
                // placeholder, which becomes the first path segment after the base.
                endpoint = endpoint.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }

            builder.appendEncodedPath(endpoint);

            req.setUrl(builder.build().toString());
            req.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            req.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            req.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            req.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            req.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            req.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response processor decodes the JSON reply into a PersonalNotesHolder, using this
            // patient context.
            req.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, PersonalNotesHolder.class, context));
            req.addParameter("NoteType", personalNoteType);
            return req;
        }

        @Override
        public WebServiceRequest savePersonalNote(PatientContext context, PersonalNote noteinfo) {
            HttpWebServiceRequest req = new HttpWebServiceRequest(false);

            // set up the url
            String url = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    url = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(url) && context.getUser() != null) {
                    url = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(url)) {
                url = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // Uses the same URL resolution and path building as the fetch request; only the
            // endpoint name differs.
            Uri.Builder builder = new Uri.Builder().encodedPath(url + "_2023");

            // Build the request URL.
            boolean hasPatientIndex = context != null && context.getPatient() instanceof PatientIndex;
            String endpoint = "{PatientIndex}/savePersonalNotes";

            if (hasPatientIndex) {
                endpoint = endpoint.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }

            builder.appendEncodedPath(endpoint);

            req.setUrl(builder.build().toString());
            req.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            req.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            req.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            req.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            req.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            req.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The reply decodes into a SaveResult instead of a list of notes, and the whole note
            // object is sent as the PersonalNotesInfo parameter.
            req.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, SaveResult.class, context));
            req.addParameter("PersonalNotesInfo", noteinfo);
            return req;
        }
    }

    /**
     * Get the shared instance of the personal notes request provider
     */
    public static PersonalNoteRequestProvider getInstance()
    {
        if (instance == null)
        {
            instance = new PersonalNotesServiceImpl();
        }
        return instance;
    }
}
