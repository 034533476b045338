/*
 * Builds the HTTP requests behind CareTeamRequestApi and hands out one lazily created shared
 * implementation through getInstance. Every builder follows the same order: resolve a base URL
 * from the most specific context level that has one, falling back to the app-wide UrlConfig value.
 * It then adds a version suffix and a patient-scoped action path, sets the user agent,
 * authorization and headers, picks the JSON request processor and a response class, and finally
 * adds the call's parameters. The encounter-based builders try the patient's token before the
 * user's, while the patient-context builders use only the user's token. Nothing is sent here;
 * callers receive the configured request.
 */
package com.brivitra.patientengagement.careteam;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.enums.CareTeamStatus;
import com.brivitra.patientengagement.core.session.EncounterContext;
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
 * Abstract only so that it serves as a holder for the shared instance and the default
 * implementation; it declares no abstract members.
 */
public abstract class CareTeamRequestFactory {
    /**
     * Public and writable. If an implementation is assigned before the first getInstance call,
     * every later call returns that object. Setting the field back to null makes the next call
     * create a new default.
     */
    public static CareTeamRequestApi instance;

    /**
     * Creates a DefaultCareTeamRequestApi only on a call that finds instance null, and returns
     * that same object on later calls.
     */
    public static CareTeamRequestApi getInstance() {
        if (instance == null) {
            instance = new DefaultCareTeamRequestApi();
        }

        return instance;
    }

    /**
     * Holds no fields. Every method builds a fresh HttpWebServiceRequest, so one instance can
     * serve any number of calls.
     */
    public static class DefaultCareTeamRequestApi implements CareTeamRequestApi {

        /**
         * Builds the bio request for one provider in the current encounter, using the _2019 path
         * and the ProviderResponse reply type.
         */
        @Override
        public WebServiceRequest getEncounterProviderBioDetails(EncounterContext encounterContext, String nowEncounterCsn, String nowEncounterUci, String selectedProviderId) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            String basePath = null;
            Uri.Builder uriBuilder = new Uri.Builder();
            // Prefer the encounter's URL, then the patient's, then the user's
            if (encounterContext != null){
                // isNullOrWhiteSpace means a blank URL at one level counts as missing, so the next
                // level is tried; a null encounter moves straight on to the patient.
                if (encounterContext.getEncounter() != null){
                    basePath = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getPatient() != null){
                    basePath = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getUser() != null){
                    basePath = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // Reached when the context is null or all three levels gave a blank URL; the app-wide
            // configured URL of the same type is used instead.
            if (StringUtils2.isNullOrWhiteSpace(basePath)){
                basePath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The version suffix is joined to the base path with no separator, so a base ending in
            // /api becomes /api_2019; the legacy variants differ from this method only in that
            // suffix.
            uriBuilder.encodedPath(basePath + "_2019");
            // When the patient is a PatientIndex, its index number replaces the placeholder; for
            // example, index 4 gives 4/ClinicalInfo/GetEncounterSpecificProviderBioDetails.
            String formattedPath =
                    encounterContext != null && encounterContext.getPatient() instanceof PatientIndex ?
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviderBioDetails".replace("{PatientIndex}", "" + ((PatientIndex)encounterContext.getPatient()).getPatientIndex()) :
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviderBioDetails";
            // appendEncodedPath adds this text after a slash and does not encode it again, so the
            // index and the fixed action path go into the URL exactly as written.
            uriBuilder.appendEncodedPath(formattedPath);
            // The URL is fixed at this point; the steps after it only add headers, processors and
            // parameters.
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Fall back to the user's token when the patient has none
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            token = StringUtils2.isNullOrWhiteSpace(token) ? encounterContext.getUser().getToken(TokenType.MyChart) : token;
            // The header value is a fixed scheme word, one space, and then the chosen token.
            request.setAuthorization("MyChart " + token);
            // The locale and device ID always come from the user, even when the token came from
            // the patient.
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            // The body is written as JSON, and the reply is parsed into ProviderResponse, with the
            // same encounterContext handed to the response processor.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.<ProviderResponse>getResponseProcessor(ResponseFormat.JSON, ProviderResponse.class, encounterContext));

            // These parameter names are the keys sent to the server, so changing their spelling or
            // case changes the request.
            request.addParameter("NowEncounterCSN", nowEncounterCsn);
            request.addParameter("NowEncounterUCI", nowEncounterUci);
            request.addParameter("ProviderID", selectedProviderId);

            return request;
        }

        /**
         * Same steps as getEncounterProviderBioDetails except for the _2018 suffix; the reply type
         * is also ProviderResponse.
         */
        @Override
        public WebServiceRequest getLegacyEncounterProviderBioDetails(EncounterContext encounterContext, String nowEncounterCsn, String nowEncounterUci, String selectedProviderId) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            String basePath = null;
            Uri.Builder uriBuilder = new Uri.Builder();
            if (encounterContext != null){
                if (encounterContext.getEncounter() != null){
                    basePath = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getPatient() != null){
                    basePath = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getUser() != null){
                    basePath = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(basePath)){
                basePath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // This suffix is the only difference in URL from the non-legacy bio request.
            uriBuilder.encodedPath(basePath + "_2018");
            String formattedPath =
                    encounterContext != null && encounterContext.getPatient() instanceof PatientIndex ?
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviderBioDetails".replace("{PatientIndex}", "" + ((PatientIndex)encounterContext.getPatient()).getPatientIndex()) :
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviderBioDetails";
            uriBuilder.appendEncodedPath(formattedPath);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // As in the other encounter-based builders, the patient's token is used first and the
            // user's token only when the patient's is blank.
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            token = StringUtils2.isNullOrWhiteSpace(token) ? encounterContext.getUser().getToken(TokenType.MyChart) : token;
            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.<ProviderResponse>getResponseProcessor(ResponseFormat.JSON, ProviderResponse.class, encounterContext));

            request.addParameter("NowEncounterCSN", nowEncounterCsn);
            request.addParameter("NowEncounterUCI", nowEncounterUci);
            request.addParameter("ProviderID", selectedProviderId);

            return request;
        }

        /**
         * Lists the encounter's providers on the _2019 path; the reply parses into
         * ProviderEntriesResponse, whose array holds CareTeamProvider items.
         */
        @Override
        public WebServiceRequest getEncounterSpecificProviders(EncounterContext encounterContext, String nowEncounterCsn, String nowEncounterUci, boolean shouldGetRTLSProviders) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            String basePath = null;
            Uri.Builder uriBuilder = new Uri.Builder();
            if (encounterContext != null){
                if (encounterContext.getEncounter() != null){
                    basePath = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getPatient() != null){
                    basePath = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getUser() != null){
                    basePath = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(basePath)){
                basePath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uriBuilder.encodedPath(basePath + "_2019");
            // Uses the same placeholder substitution as the bio requests, with
            // GetEncounterSpecificProviders as the action.
            String formattedPath =
                    encounterContext != null && encounterContext.getPatient() instanceof PatientIndex ?
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviders".replace("{PatientIndex}", "" + ((PatientIndex)encounterContext.getPatient()).getPatientIndex()) :
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviders";
            uriBuilder.appendEncodedPath(formattedPath);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            token = StringUtils2.isNullOrWhiteSpace(token) ? encounterContext.getUser().getToken(TokenType.MyChart) : token;
            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The only difference in reply handling from the legacy variant is this response
            // class; callers of this method read CareTeamProvider items.
            request.setResponseProcessor(ProcessorFactory.<ProviderEntriesResponse>getResponseProcessor(ResponseFormat.JSON, ProviderEntriesResponse.class, encounterContext));

            request.addParameter("NowEncounterCSN", nowEncounterCsn);
            request.addParameter("NowEncounterUCI", nowEncounterUci);
            // Here the boolean itself is passed to addParameter, not a string form of it.
            request.addParameter("ShouldGetRTLSProviders", shouldGetRTLSProviders);

            return request;
        }

        /**
         * The _2018 form of getEncounterSpecificProviders. It uses the same action path and
         * parameters, but the reply parses into ProvidersResponse, which holds ProviderDetail
         * items.
         */
        @Override
        public WebServiceRequest getLegacyEncounterSpecificProviders(EncounterContext encounterContext, String nowEncounterCsn, String nowEncounterUci, boolean shouldGetRTLSProviders) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            String basePath = null;
            Uri.Builder uriBuilder = new Uri.Builder();
            if (encounterContext != null){
                if (encounterContext.getEncounter() != null){
                    basePath = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getPatient() != null){
                    basePath = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(basePath) && encounterContext.getUser() != null){
                    basePath = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(basePath)){
                basePath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // Apart from this suffix and the response class below, the request matches
            // getEncounterSpecificProviders line for line.
            uriBuilder.encodedPath(basePath + "_2018");
            String formattedPath =
                    encounterContext != null && encounterContext.getPatient() instanceof PatientIndex ?
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviders".replace("{PatientIndex}", "" + ((PatientIndex)encounterContext.getPatient()).getPatientIndex()) :
                            "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProviders";
            uriBuilder.appendEncodedPath(formattedPath);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            token = StringUtils2.isNullOrWhiteSpace(token) ? encounterContext.getUser().getToken(TokenType.MyChart) : token;
            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Callers of this method get ProviderDetail items from the reply, so code shared with
            // the non-legacy variant has to handle both item types.
            request.setResponseProcessor(ProcessorFactory.<ProvidersResponse>getResponseProcessor(ResponseFormat.JSON, ProvidersResponse.class, encounterContext));

            request.addParameter("NowEncounterCSN", nowEncounterCsn);
            request.addParameter("NowEncounterUCI", nowEncounterUci);
            request.addParameter("ShouldGetRTLSProviders", shouldGetRTLSProviders);

            return request;
        }

        /**
         * Sends one provider's new care-team status on the _2020 path; the reply parses into
         * SuccessResponse.
         */
        @Override
        public WebServiceRequest updateProviderCareTeamStatus(PatientContext patientContext, @Nullable String providerId, @Nullable CareTeamStatus careTeamStatus) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            String basePath = null;
            Uri.Builder uriBuilder = new Uri.Builder();
            // There is no encounter level here. The patient's URL is tried first, then the user's,
            // then the app-wide value.
            if (patientContext != null){
                if (patientContext.getPatient() != null){
                    basePath = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(basePath) && patientContext.getUser() != null){
                    basePath = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(basePath)){
                basePath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // Only this builder uses the _2020 suffix.
            uriBuilder.encodedPath(basePath + "_2020");
            // The patient index replaces the placeholder under the same rule as the encounter
            // builders, but the patient is read from patientContext.
            String formattedPath =
                    patientContext != null && patientContext.getPatient() instanceof PatientIndex ?
                            "{PatientIndex}/ClinicalInfo/UpdateProviderCareTeamStatus".replace("{PatientIndex}", "" + ((PatientIndex)patientContext.getPatient()).getPatientIndex()) :
                            "{PatientIndex}/ClinicalInfo/UpdateProviderCareTeamStatus";
            uriBuilder.appendEncodedPath(formattedPath);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Only the user's token is used here, and no patient token is tried. The method needs
            // a non-null patientContext whose user and organization are present.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // SuccessResponse carries only the Success flag.
            request.setResponseProcessor(ProcessorFactory.<SuccessResponse>getResponseProcessor(ResponseFormat.JSON, SuccessResponse.class, patientContext));

            // Both values are forwarded as received, null included; nothing in this method checks
            // them against each other.
            request.addParameter("ProviderID", providerId);
            request.addParameter("ProviderCareTeamStatus", careTeamStatus);

            return request;
        }

        /**
         * Lists the patient's providers on the _2016 path; the reply parses into
         * ProviderListResponse, which holds CareTeamProvider2 items.
         */
        @Override
        public WebServiceRequest getProviders(PatientContext patientContext, @Nullable String[] sources, @Nullable String[] actions, boolean showExternal, boolean isPrimaryStandAlone) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            String basePath = null;
            Uri.Builder uriBuilder = new Uri.Builder();
            // Same two-level URL lookup as updateProviderCareTeamStatus, falling back to the
            // app-wide value when both levels are blank.
            if (patientContext != null){
                if (patientContext.getPatient() != null){
                    basePath = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                if (StringUtils2.isNullOrWhiteSpace(basePath) && patientContext.getUser() != null){
                    basePath = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(basePath)){
                basePath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uriBuilder.encodedPath(basePath + "_2016");
            String formattedPath =
                    patientContext != null && patientContext.getPatient() instanceof PatientIndex ?
                            "{PatientIndex}/ClinicalInfo/GetProviders".replace("{PatientIndex}", "" + ((PatientIndex)patientContext.getPatient()).getPatientIndex()) :
                            "{PatientIndex}/ClinicalInfo/GetProviders";
            uriBuilder.appendEncodedPath(formattedPath);
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // As in the status update, only the user's token is used, so a user must be present on
            // patientContext.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.<ProviderListResponse>getResponseProcessor(ResponseFormat.JSON, ProviderListResponse.class, patientContext));

            // The arrays are forwarded whole, null included. The keys differ in case (Sources and
            // Actions versus showExternal and isPrimaryStandalone) and are sent exactly as
            // written.
            request.addParameter("Sources", sources);
            request.addParameter("Actions", actions);
            request.addParameter("showExternal", showExternal);
            request.addParameter("isPrimaryStandalone", isPrimaryStandAlone);

            return request;
        }

        /**
         * getInstance uses this public no-argument constructor, and other code can also create
         * separate instances that do not share the static field.
         */
        public DefaultCareTeamRequestApi() {}
    }
}
