/*
 * Supplies the education web-service request builder through one shared, lazily created factory,
 * plus a default implementation in which every builder follows the same steps. Each builder
 * resolves a base service URL by trying the encounter, the patient, the user and finally app-wide
 * configuration. It then appends a fixed suffix and a patient-index path, and sets the user agent,
 * the authorization token and the locale, device and website headers. Last it attaches JSON
 * request and response processors and adds the call's parameters. The returned request is only
 * configured here; sending it is up to the caller.
 */
package com.brivitra.patientengagement.education;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.EncounterContext;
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
import com.brivitra.patientengagement.education.models.EducationContent;
import com.brivitra.patientengagement.education.models.EducationStatus;
import com.brivitra.patientengagement.education.models.EducationTitles;

import java.util.List;

/**
 Class which contains and allows you to get the EducationRequestFactory
 **/
public abstract class EducationRequestFactories {
    /**
     * Public and writable, so a different factory can be assigned to replace the default;
     * getInstance only fills the field while it is still null.
     */
    public static EducationRequestFactory instance = null;

    /*
     * Gets the current education request factory, creating the default one if none is set
     */
    public static EducationRequestFactory getInstance()
    {
        // The default factory is created on the first call that finds no factory set, and that
        // same object is returned on later calls until the field is reassigned.
        if (instance == null)
        {
            instance = new DefaultEducationRequestFactory();
        }
        return instance;
    }

    /*
     * Default education request factory
     */
    public static class DefaultEducationRequestFactory implements EducationRequestFactory {

        /**
         * Builds the request for an encounter's education titles; the response is parsed from JSON
         * into EducationTitles and both encounter identifiers are sent as parameters.
         */
        @Override
        public WebServiceRequest buildEducationTitlesRequest(EncounterContext context, String NowEncounterCSN, String NowEncounterUCI) {

            // Build the request
            WebServiceRequest request = new HttpWebServiceRequest(false);
            // The builder is given only a path and no scheme or authority, so the full base URL
            // string travels inside the path and comes out unchanged in the final string.
            Uri.Builder uriBuilder = new Uri.Builder();

            // Set the url
            // Get the interconnect url - if it's empty, take the default
            String urlString = null;

            // Each later source is asked only when the earlier one gave null or whitespace, so an
            // encounter URL beats the patient's, which beats the user's; with a null context all
            // three are skipped.
            if(context != null) {
                if(context.getEncounter() != null)
                    urlString = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getPatient() != null)
                    urlString = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getUser() != null)
                    urlString = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // App-wide configuration is the last resort, used whenever no context source produced
            // a non-blank URL.
            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                urlString = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(urlString + "_2018");


            // The placeholder is replaced only when the patient is a PatientIndex; otherwise the
            // literal {PatientIndex} text stays in the path.
            String pathString = "{PatientIndex}/Education/GetEducationTitles";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                // Concatenating with an empty string turns the index into text, so an index of 42
                // gives 42/Education/GetEducationTitles.
                pathString = pathString.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(pathString);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Prefer the patient's token, fall back to the user's
            String patientToken = context.getPatient().getToken(TokenType.MyChart);
            // The prefix and a space come first; the patient's token is used unless it is null or
            // whitespace, and only then is the user's token taken.
            request.setAuthorization("MyChart " + (StringUtils2.isNullOrWhiteSpace(patientToken) ? context.getUser().getToken(TokenType.MyChart) : patientToken));
            // Locale and device ID come from the user and the website name from the organization,
            // so the context must carry both.
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            // Build the request and response processors and attach them
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response processor is typed to EducationTitles and receives the same context the
            // request was built from.
            request.setResponseProcessor(ProcessorFactory.<EducationTitles>getResponseProcessor(ResponseFormat.JSON, EducationTitles.class, context));

            // Request arguments
            request.addParameter("NowEncounterCSN", NowEncounterCSN);
            request.addParameter("NowEncounterUCI", NowEncounterUCI);

            // The request is returned fully configured but not sent.
            return request;
        }

        /**
         * Uses the same URL, token and header handling as the titles builder; it parses the
         * response as EducationContent and sends TitleId ahead of the encounter identifiers.
         */
        @Override
        public WebServiceRequest buildEducationDetailsRequest(String TitleId, EncounterContext context, String NowEncounterCSN, String NowEncounterUCI) {

            // Build the request
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Set the url
            // Get the interconnect url - if it's empty, take the default
            String urlString = null;

            // Same encounter, then patient, then user fallback for the base URL as in the titles
            // builder.
            if(context != null) {
                if(context.getEncounter() != null)
                    urlString = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getPatient() != null)
                    urlString = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getUser() != null)
                    urlString = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                urlString = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(urlString + "_2018");


            // Patient index substitution works as above, leaving the placeholder when the patient
            // is not a PatientIndex.
            String pathString = "{PatientIndex}/Education/GetEducationTitles";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathString = pathString.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(pathString);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Prefer the patient's token, fall back to the user's
            String patientToken = context.getPatient().getToken(TokenType.MyChart);
            // The patient's token is preferred and the user's is used only when it is blank.
            request.setAuthorization("MyChart " + (StringUtils2.isNullOrWhiteSpace(patientToken) ? context.getUser().getToken(TokenType.MyChart) : patientToken));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Build the request and response processors and attach them
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response is parsed into EducationContent, the detail model for a single title.
            request.setResponseProcessor(ProcessorFactory.<EducationContent>getResponseProcessor(ResponseFormat.JSON, EducationContent.class, context));

            // Request arguments
            request.addParameter("TitleId", TitleId);
            request.addParameter("NowEncounterCSN", NowEncounterCSN);
            request.addParameter("NowEncounterUCI", NowEncounterUCI);

            return request;
        }

        /**
         * Patient-scoped variant with no encounter, so the URL lookup starts at the patient and no
         * encounter identifiers are sent.
         */
        @Override
        public WebServiceRequest buildPatientEducationDetailsRequest(String TitleId, PatientContext context) {
            // Build the request
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Set the url
            // Get the interconnect url - if it's empty, take the default
            String urlString = null;

            // Only two context sources exist here, the patient and then the user, before falling
            // back to app-wide configuration.
            if(context != null) {
                if (context.getPatient() != null)
                    urlString = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getUser() != null)
                    urlString = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                urlString = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(urlString + "_2018");


            String pathString = "{PatientIndex}/Education/GetEducationTitles";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathString = pathString.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(pathString);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Unlike the encounter builders, this one always uses the user's token and never looks
            // at a patient token.
            request.setAuthorization("MyChart " + (context.getUser().getToken(TokenType.MyChart)));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Build the request and response processors and attach them
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response is parsed from JSON into EducationContent.
            request.setResponseProcessor(ProcessorFactory.<EducationContent>getResponseProcessor(ResponseFormat.JSON, EducationContent.class, context));

            // Request arguments
            request.addParameter("TitleId", TitleId);

            return request;
        }

        /**
         * Sends education status updates for an encounter to the UpdateEducationStatus path, after
         * the same URL, token and header steps as the other encounter builders.
         */
        @Override
        public WebServiceRequest buildUpdateEducationStatusRequest(List<EducationStatus> statuses, EncounterContext context, String NowEncounterCSN, String NowEncounterUCI) {
            // Build the request
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Set the url
            // Get the interconnect url - if it's empty, take the default
            String urlString = null;
            if(context != null) {
                if(context.getEncounter() != null)
                    urlString = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getPatient() != null)
                    urlString = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getUser() != null)
                    urlString = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            // Falls back to app-wide configuration when encounter, patient and user all gave a
            // blank URL.
            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                urlString = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(urlString + "_2018");


            // Unlike the other builders, this path ends in UpdateEducationStatus; the patient
            // index is substituted the same way.
            String pathString = "{PatientIndex}/Education/UpdateEducationStatus";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathString = pathString.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(pathString);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Prefer the patient's token, fall back to the user's
            String patientToken = context.getPatient().getToken(TokenType.MyChart);
            // The patient's token is preferred and the user's is used when it is blank.
            request.setAuthorization("MyChart " + (StringUtils2.isNullOrWhiteSpace(patientToken) ? context.getUser().getToken(TokenType.MyChart) : patientToken));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Build the request and response processors and attach them
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response processor is typed to Void, so no result model class is given for this
            // call.
            request.setResponseProcessor(ProcessorFactory.<Void>getResponseProcessor(ResponseFormat.JSON, Void.class, context));

            // Request arguments
            request.addParameter("Statuses", statuses);
            // The whole statuses list goes in as a single parameter, followed by the two encounter
            // identifiers.
            request.addParameter("NowEncounterCSN",NowEncounterCSN);
            request.addParameter("NowEncounterUCI", NowEncounterUCI);
            return request;
        }

        /**
         * Patient-scoped titles request: like the patient details builder, but the response is
         * parsed into EducationTitles.
         */
        @Override
        public WebServiceRequest buildPatientEducationTitlesRequest(String TitleId, PatientContext context) {
            // Build the request
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Set the url
            // Get the interconnect url - if it's empty, take the default
            String urlString = null;

            // The URL is resolved from the patient, then the user, then app-wide configuration.
            if(context != null) {
                if (context.getPatient() != null)
                    urlString = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                if (StringUtils2.isNullOrWhiteSpace(urlString) && context.getUser() != null)
                    urlString = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                urlString = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            uriBuilder.encodedPath(urlString + "_2018");


            String pathString = "{PatientIndex}/Education/GetEducationTitles";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                pathString = pathString.replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex());
            }
            uriBuilder.appendEncodedPath(pathString);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Authorization always uses the user's token here.
            request.setAuthorization("MyChart " + (context.getUser().getToken(TokenType.MyChart)));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());


            // Build the request and response processors and attach them
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response is parsed from JSON into EducationTitles.
            request.setResponseProcessor(ProcessorFactory.<EducationTitles>getResponseProcessor(ResponseFormat.JSON, EducationTitles.class, context));

            // Request arguments
            request.addParameter("TitleId", TitleId);

            // Only TitleId is added as an argument before the request is returned unsent.
            return request;
        }
    }
}
