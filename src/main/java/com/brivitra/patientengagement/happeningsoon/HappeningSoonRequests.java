/*
 * Builds the HTTP requests for the inpatient schedule feature through a static, lazily created
 * factory that hands out DefaultRequests, whose six methods each produce a new WebServiceRequest.
 * Every method follows the same sequence: resolve a base server URL from the encounter, patient or
 * user, falling back to the global config, and add the version suffix. It then appends an endpoint
 * path with the patient index filled in and sets the user agent, MyChart authorization,
 * locale/device/website headers, JSON processors and query parameters. The methods differ only in
 * endpoint name, response model class and whether they send a date range or an event ID.
 */
package com.brivitra.patientengagement.happeningsoon;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.EncounterContext;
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
import com.brivitra.patientengagement.happeningsoon.inpatient.models.AppointmentDetailsResponse;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetailsPayload;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetailsRecord;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetailsSummary;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.PatientEventDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.ScheduleContainer;

import java.util.Date;

/**
 * Serves only as a static holder: the class is abstract and has no instance members, so callers
 * reach the factory through getInstance.
 */
public abstract class HappeningSoonRequests {
    /**
     * Public and mutable: a factory assigned here before getInstance is called becomes the one
     * returned everywhere, and leaving it null lets getInstance install DefaultRequests on first
     * use.
     */
    public static HappeningSoonRequestFactory instance;

    /**
     * Creates DefaultRequests only while no factory is set, then returns that same object on later
     * calls until the field is reassigned.
     */
    public static HappeningSoonRequestFactory getInstance() {
        if (instance == null) {
            instance = new DefaultRequests();
        }
        return instance;
    }

    /**
     * Gives every factory method the same build steps; per method only the endpoint name after
     * EncounterSchedule, the model class the JSON response is parsed into, and the final
     * parameters change.
     */
    public static class DefaultRequests implements HappeningSoonRequestFactory {

        @Override
        public WebServiceRequest getInpatientSchedule(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, Date start, Date end) {
            // A new request object is made on every call, so no state is carried between requests
            // built by this factory.
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);

            String strUrl;
            // Stays null unless one of the context sources below yields a URL; null and
            // whitespace-only values are both treated as missing.
            String webServiceServer = null;

            // Used only to join the base URL and the endpoint path into one string; no scheme or
            // authority is set on it separately.
            Uri.Builder uriBuilder = new Uri.Builder();

            //Find valid WebServiceUrl Interconnect server
            if (context != null) {
                // Lookup order is encounter, then patient, then user; each later source is asked
                // only while the value is still null or whitespace, so the first non-blank URL
                // wins. Example: encounter gives blank, patient gives S, so the user is never
                // asked and S is used.
                if (context.getEncounter() != null) {
                    webServiceServer = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getPatient() != null) {
                    webServiceServer = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getUser() != null) {
                    webServiceServer = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // Both branches add the same suffix, so a resolved server S becomes S_2018 and the
            // configured Interconnect URL D becomes D_2018; a null context always lands in the
            // configured branch.
            if (StringUtils2.isNullOrWhiteSpace(webServiceServer)) {
                //No valid server. Default by using Interconnect url.
                strUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect) + "_2018";
            } else {
                //valid server. Append the version suffix.
                strUrl = webServiceServer + "_2018";
            }

            // Because the path is set in encoded form, the whole base URL string is stored without
            // percent-encoding.
            uriBuilder.encodedPath(strUrl);
            //If the patient exposes a PatientIndex, substitute it into the path
            //ex: {PatientIndex}/EncounterSchedule/GetInpatientSchedule
            String relativePath = "{PatientIndex}/EncounterSchedule/GetInpatientSchedule";
            // When the context is null or the patient isn't a PatientIndex, the literal
            // placeholder stays in the path unchanged. Example: patient index 42 and base S_2018
            // give S_2018/42/EncounterSchedule/GetInpatientSchedule, since appendEncodedPath
            // inserts the separating slash.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                // Concatenating with an empty string converts whatever getPatientIndex returns
                // into text before the substitution.
                relativePath = relativePath.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(relativePath);
            // The URL is final from here on; the later steps only add headers, processors and
            // parameters.
            webServiceRequest.setUrl(uriBuilder.build().toString());

            //Set User Agent
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            //grab the patient's MyChart token
            String userToken = context.getPatient().getToken(TokenType.MyChart);
            //fall back to the user's MyChart token if the patient has none
            if (StringUtils2.isNullOrWhiteSpace(userToken)) {
                // The user's token replaces the patient's only when the patient's is null or
                // whitespace, so a non-blank patient token is always the one sent.
                userToken = context.getUser().getToken(TokenType.MyChart);
            }

            // The header value is the word MyChart, a single space, then the chosen token.
            webServiceRequest.setAuthorization("MyChart " + userToken);

            // Set necessary headers
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            // These reads, like the token reads above, require the context to carry a user, a
            // patient and an organization; only the server lookup tolerates missing ones.
            webServiceRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            // Create the request and response processors
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Request bodies are written as JSON, and the response is parsed from JSON into
            // ScheduleContainer, with the context handed to the response processor.
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ScheduleContainer.class, context));

            // Add request parameters
            webServiceRequest.addParameter("NowEncounterCSN", nowEncounterCSN);
            // Both encounter identifiers are sent with every request this factory builds, the
            // schedule request and the detail requests alike.
            webServiceRequest.addParameter("NowEncounterUCI", nowEncounterUCI);

            // The range bounds are added as Date objects rather than preformatted strings, and
            // unlike the detail requests no EventID is sent.
            webServiceRequest.addParameter("Start", start);
            webServiceRequest.addParameter("End", end);
            // The request is returned configured but unsent.
            return webServiceRequest;
        }

        /**
         * Builds the task event details request: same URL resolution, token and headers as the
         * schedule request, but it targets GetInpatientTaskEventDetails, parses into
         * EventDetailsSummary and sends one EventID instead of a date range.
         */
        @Override
        public WebServiceRequest getTaskEventDetails(EncounterContext context, String nowEncounterCsn, String nowEncounterUci, String eventId) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);

            String strUrl;
            String webServiceServer = null;

            Uri.Builder uriBuilder = new Uri.Builder();

            //Find valid WebServiceUrl Interconnect server
            if (context != null) {
                if (context.getEncounter() != null) {
                    webServiceServer = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getPatient() != null) {
                    webServiceServer = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                // The user is the last source asked; if its URL is blank too, the configured
                // default is used below.
                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getUser() != null) {
                    webServiceServer = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(webServiceServer)) {
                //No valid server. Default by using Interconnect url.
                strUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect) + "_2018";
            } else {
                //valid server. Append the version suffix.
                strUrl = webServiceServer + "_2018";
            }

            uriBuilder.encodedPath(strUrl);

            // The endpoint name is the only part of the path that differs from the other builders;
            // the placeholder substitution is identical.
            String relativePath = "{PatientIndex}/EncounterSchedule/GetInpatientTaskEventDetails";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                relativePath = relativePath.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(relativePath);
            webServiceRequest.setUrl(uriBuilder.build().toString());

            //Set User Agent
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            //grab the patient's MyChart token
            String userToken = context.getPatient().getToken(TokenType.MyChart);
            //fall back to the user's MyChart token if the patient has none
            if (StringUtils2.isNullOrWhiteSpace(userToken)) {
                // Like the schedule request, this falls back to the user token only when the
                // patient token is null or whitespace.
                userToken = context.getUser().getToken(TokenType.MyChart);
            }

            webServiceRequest.setAuthorization("MyChart " + userToken);

            // Set necessary headers
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Create the request and response processors
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Each detail endpoint is paired with its own model class, so changing the endpoint
            // string without changing this class would parse the response into the wrong type.
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, EventDetailsSummary.class, context));

            // Add request parameters
            webServiceRequest.addParameter("NowEncounterCSN", nowEncounterCsn);
            webServiceRequest.addParameter("NowEncounterUCI", nowEncounterUci);
            // Sent under the key EventID with the caller's value as given, after the two encounter
            // identifiers.
            webServiceRequest.addParameter("EventID", eventId);

            return webServiceRequest;
        }

        /**
         * Builds the appointment event details request; it differs from the task variant only in
         * targeting GetInpatientAppointmentEventDetails and parsing into
         * AppointmentDetailsResponse.
         */
        @Override
        public WebServiceRequest getAppointmentEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String eventId) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);

            String strUrl;
            String webServiceServer = null;

            Uri.Builder uriBuilder = new Uri.Builder();

            //Find valid WebServiceUrl Interconnect server
            if (context != null) {
                if (context.getEncounter() != null) {
                    webServiceServer = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getPatient() != null) {
                    webServiceServer = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getUser() != null) {
                    webServiceServer = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // A null context still resolves a URL here from the configured default, but it throws
            // NullPointerException at the token lookup below, so callers must pass a non-null
            // context.
            if (StringUtils2.isNullOrWhiteSpace(webServiceServer)) {
                //No valid server. Default by using Interconnect url.
                strUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect) + "_2018";
            } else {
                //valid server. Append the version suffix.
                strUrl = webServiceServer + "_2018";
            }

            uriBuilder.encodedPath(strUrl);

            String relativePath = "{PatientIndex}/EncounterSchedule/GetInpatientAppointmentEventDetails";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                // The same substitution as the other builders; a patient without PatientIndex
                // leaves the placeholder text in the URL.
                relativePath = relativePath.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(relativePath);
            webServiceRequest.setUrl(uriBuilder.build().toString());

            //Set User Agent
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            //grab the patient's MyChart token
            String userToken = context.getPatient().getToken(TokenType.MyChart);
            //fall back to the user's MyChart token if the patient has none
            if (StringUtils2.isNullOrWhiteSpace(userToken)) {
                userToken = context.getUser().getToken(TokenType.MyChart);
            }

            webServiceRequest.setAuthorization("MyChart " + userToken);

            // Set necessary headers
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Create the request and response processors
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Responses from this endpoint are parsed into AppointmentDetailsResponse, not the
            // EventDetailsSummary used for tasks.
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, AppointmentDetailsResponse.class, context));

            // Add request parameters
            webServiceRequest.addParameter("NowEncounterCSN", nowEncounterCSN);
            webServiceRequest.addParameter("NowEncounterUCI", nowEncounterUCI);
            // Only one event is requested per call; fetching several events means building several
            // requests.
            webServiceRequest.addParameter("EventID", eventId);

            return webServiceRequest;
        }

        /**
         * Builds the medication administration event details request: endpoint
         * GetInpatientMedAdminEventDetails, model PatientEventDetails, and otherwise the same
         * steps and parameters as the task variant.
         */
        @Override
        public WebServiceRequest getMedAdminEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String eventId) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);

            String strUrl;
            String webServiceServer = null;

            Uri.Builder uriBuilder = new Uri.Builder();

            //Find valid WebServiceUrl Interconnect server
            if (context != null) {
                if (context.getEncounter() != null) {
                    webServiceServer = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getPatient() != null) {
                    webServiceServer = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getUser() != null) {
                    webServiceServer = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // The suffix is added even to a server URL taken from the context, so context-provided
            // URLs are expected without it.
            if (StringUtils2.isNullOrWhiteSpace(webServiceServer)) {
                //No valid server. Default by using Interconnect url.
                strUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect) + "_2018";
            } else {
                //valid server. Append the version suffix.
                strUrl = webServiceServer + "_2018";
            }

            uriBuilder.encodedPath(strUrl);

            String relativePath = "{PatientIndex}/EncounterSchedule/GetInpatientMedAdminEventDetails";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                // Substitution happens before appendEncodedPath, so the index text is placed in
                // the URL without percent-encoding.
                relativePath = relativePath.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(relativePath);
            webServiceRequest.setUrl(uriBuilder.build().toString());

            //Set User Agent
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            //grab the patient's MyChart token
            String userToken = context.getPatient().getToken(TokenType.MyChart);
            //fall back to the user's MyChart token if the patient has none
            if (StringUtils2.isNullOrWhiteSpace(userToken)) {
                // The user's token is read only when the patient's token is null or whitespace.
                userToken = context.getUser().getToken(TokenType.MyChart);
            }

            webServiceRequest.setAuthorization("MyChart " + userToken);

            // Set necessary headers
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Create the request and response processors
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Responses from this endpoint are parsed into PatientEventDetails.
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, PatientEventDetails.class, context));

            // Add request parameters
            webServiceRequest.addParameter("NowEncounterCSN", nowEncounterCSN);
            webServiceRequest.addParameter("NowEncounterUCI", nowEncounterUCI);
            webServiceRequest.addParameter("EventID", eventId);

            return webServiceRequest;
        }

        /**
         * Builds the user event details request: endpoint GetInpatientUserEventDetails, model
         * EventDetailsPayload, and otherwise the same steps and parameters as the task variant.
         */
        @Override
        public WebServiceRequest getUserEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String eventId) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);

            String strUrl;
            String webServiceServer = null;

            Uri.Builder uriBuilder = new Uri.Builder();

            //Find valid WebServiceUrl Interconnect server
            if (context != null) {
                // The encounter's URL takes priority over the patient's and user's, since the
                // later lookups run only while the value is blank.
                if (context.getEncounter() != null) {
                    webServiceServer = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getPatient() != null) {
                    webServiceServer = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getUser() != null) {
                    webServiceServer = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(webServiceServer)) {
                //No valid server. Default by using Interconnect url.
                strUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect) + "_2018";
            } else {
                //valid server. Append the version suffix.
                strUrl = webServiceServer + "_2018";
            }

            uriBuilder.encodedPath(strUrl);

            String relativePath = "{PatientIndex}/EncounterSchedule/GetInpatientUserEventDetails";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                relativePath = relativePath.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(relativePath);
            // The base and the relative path are joined into a single string URL here.
            webServiceRequest.setUrl(uriBuilder.build().toString());

            //Set User Agent
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            //grab the patient's MyChart token
            String userToken = context.getPatient().getToken(TokenType.MyChart);
            //fall back to the user's MyChart token if the patient has none
            if (StringUtils2.isNullOrWhiteSpace(userToken)) {
                userToken = context.getUser().getToken(TokenType.MyChart);
            }

            webServiceRequest.setAuthorization("MyChart " + userToken);

            // Set necessary headers
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            // The device ID and locale both come from the user, while the website name comes from
            // the organization.
            webServiceRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Create the request and response processors
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Responses from this endpoint are parsed into EventDetailsPayload.
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, EventDetailsPayload.class, context));

            // Add request parameters
            webServiceRequest.addParameter("NowEncounterCSN", nowEncounterCSN);
            webServiceRequest.addParameter("NowEncounterUCI", nowEncounterUCI);
            webServiceRequest.addParameter("EventID", eventId);

            return webServiceRequest;
        }

        /**
         * Builds the surgery event details request: endpoint GetInpatientSurgeryEventDetails,
         * model EventDetailsRecord, and otherwise the same steps and parameters as the task
         * variant.
         */
        @Override
        public WebServiceRequest getSurgeryEventDetails(EncounterContext context, String nowEncounterCSN, String nowEncounterUCI, String eventId) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(false);

            String strUrl;
            String webServiceServer = null;

            Uri.Builder uriBuilder = new Uri.Builder();

            //Find valid WebServiceUrl Interconnect server
            if (context != null) {
                if (context.getEncounter() != null) {
                    webServiceServer = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }

                // Asked only when the encounter is missing or gave a null or whitespace URL.
                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getPatient() != null) {
                    webServiceServer = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(webServiceServer) && context.getUser() != null) {
                    webServiceServer = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(webServiceServer)) {
                //No valid server. Default by using Interconnect url.
                strUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect) + "_2018";
            } else {
                //valid server. Append the version suffix.
                strUrl = webServiceServer + "_2018";
            }

            uriBuilder.encodedPath(strUrl);

            String relativePath = "{PatientIndex}/EncounterSchedule/GetInpatientSurgeryEventDetails";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                relativePath = relativePath.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            // The result has the form
            // base_2018/index/EncounterSchedule/GetInpatientSurgeryEventDetails.
            uriBuilder.appendEncodedPath(relativePath);
            webServiceRequest.setUrl(uriBuilder.build().toString());

            //Set User Agent
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            //grab the patient's MyChart token
            String userToken = context.getPatient().getToken(TokenType.MyChart);
            //fall back to the user's MyChart token if the patient has none
            if (StringUtils2.isNullOrWhiteSpace(userToken)) {
                userToken = context.getUser().getToken(TokenType.MyChart);
            }

            webServiceRequest.setAuthorization("MyChart " + userToken);

            // Set necessary headers
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            // Headers are added after the authorization and before the processors and parameters,
            // the same order used by every builder here.
            webServiceRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Create the request and response processors
            webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Responses from this endpoint are parsed into EventDetailsRecord.
            webServiceRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, EventDetailsRecord.class, context));

            // Add request parameters
            webServiceRequest.addParameter("NowEncounterCSN", nowEncounterCSN);
            webServiceRequest.addParameter("NowEncounterUCI", nowEncounterUCI);
            webServiceRequest.addParameter("EventID", eventId);

            // Like every builder here, this returns a new request on each call; the only shared
            // state read is the context and the UrlConfig and UserAgentInfo instances.
            return webServiceRequest;
        }

    }
}
