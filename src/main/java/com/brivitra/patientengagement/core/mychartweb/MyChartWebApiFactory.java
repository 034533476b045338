/*
 * Builds, but does not send, the HTTP requests that fetch a login token or a page URL from the
 * web-service server, through a shared implementation that getApi creates on demand. Each builder
 * takes a root URL from the most specific context that has one, or else from the app-wide
 * configuration, then appends a versioned endpoint path. It then attaches the user agent, an
 * authorization token, three custom headers, JSON request and response processors and the caller's
 * parameters. Login-token replies are parsed into MyChartLoginResponse and URL replies into
 * MyChartRedirectInfo.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.List;

/**
 * Holds the shared MyChart web API instance used to build MyChart web requests.
 *
 */

public abstract class MyChartWebApiFactory {

    /**
     * Being public and non-final, any code can assign its own implementation here, and getApi then
     * returns that value instead of creating the default.
     */
    @Nullable
    public static MyChartWebApi api;

    @NonNull
    public static MyChartWebApi getApi() {
        // Creates the default lazily on first use; later calls return the same instance until
        // something reassigns the field.
        if (api == null) {
            api = new DefaultMyChartWebApi();
        }
        return api;
    }


    /**
     * Has no fields: each method builds a fresh request and Uri.Builder, so calls share only the
     * app-wide singletons they read.
     */
    public static class DefaultMyChartWebApi implements MyChartWebApi {

        /**
         * Encounter-scoped login token, the fullest context: it tries three hosted URLs and two
         * tokens before falling back.
         */
        @Override
        @NonNull
        public WebServiceRequest getLoginTokenForEncounter(@NonNull EncounterContext encounterContext,
                                                           @Nullable String mode,
                                                           @Nullable List<Parameter> parameters,
                                                           @Nullable String access,
                                                           @Nullable String websiteName,
                                                           boolean isExternal,
                                                           @Nullable String orgId) {

            // A new request object is made per call, so a caller can change the returned request,
            // as requestMyChartSessionUrl does, without affecting any other request.
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // The root starts null and is filled from the encounter, then the patient, then the
            // user, each step running only if the previous one left the root null or blank.
            String urlRoot = null;
            final String urlPoint = "{PatientIndex}/GetMyChartLoginToken";

            if (encounterContext != null) {
                // get encounter's hosted URL
                if (encounterContext.getEncounter() != null) {
                    urlRoot = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                // get patient's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && encounterContext.getPatient() != null) {
                    urlRoot = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                // get user's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && encounterContext.getUser() != null) {
                    urlRoot = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            // When no context supplies a root, the app-wide Interconnect URL from UrlConfig is
            // used.
            if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                urlRoot = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The version suffix is joined to the root text itself rather than added as a segment,
            // and encodedPath takes the text without escaping; because the builder has no scheme
            // or authority set, the built URI string is just this path plus what is appended to
            // it.
            uriBuilder.encodedPath(urlRoot + "_2015");

            // Start of path
            String pathExt = urlPoint;
            // Only a patient that implements PatientIndex fills in the placeholder; for index 3
            // and root R the URL becomes R_2015/3/GetMyChartLoginToken, because appendEncodedPath
            // inserts a slash when the path does not already end in one. Otherwise the placeholder
            // text stays in the path as written.
            if (encounterContext != null && encounterContext.getPatient() instanceof PatientIndex) {
                int patientIndex = ((PatientIndex)encounterContext.getPatient()).getPatientIndex();
                pathExt = urlPoint.replace("{PatientIndex}", "" + patientIndex);
            }
            // appendEncodedPath does not escape the segment, so the index and the endpoint text go
            // into the URL unchanged.
            uriBuilder.appendEncodedPath(pathExt);

            // The URL is fixed at this point; the parameters below are added to the request object
            // separately.
            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Prefers the patient's token and falls back to the user's when the patient's token is
            // null or blank.
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            if (StringUtils2.isNullOrWhiteSpace(token)) {
                token = encounterContext.getUser().getToken(TokenType.MyChart);
            }
            // The Authorization value is a fixed scheme word, a space, and the chosen token.
            request.setAuthorization("MyChart " + token);
            // The locale and device ID come from the user, and the website-name header comes from
            // the context's organization, which is a different source from the WebsiteName
            // parameter the caller supplies.
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            // JSON processors are used in both directions; the response processor is told to build
            // a MyChartLoginResponse and also receives the encounter context.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartLoginResponse.class, encounterContext));

            // Nullable arguments are added as given, and the parameter list and the boolean are
            // passed as values without conversion here.
            request.addParameter("Mode", mode);
            request.addParameter("Parameters", parameters);
            request.addParameter("Access", access);
            request.addParameter("WebsiteName", websiteName);
            request.addParameter("IsExternal", isExternal);
            // IsExternal and OrgID are sent even when they hold defaults; MyChartWebRequests
            // passes false and an empty ID when it has no organization info.
            request.addParameter("OrgID", orgId);

            return request;
        }

        /**
         * Same shape as the encounter builder but for a user with no patient: the root comes only
         * from the user or the app-wide default, the endpoint has no patient index and uses the
         * _2018 suffix, and the token is the user's.
         */
        @Override
        @NonNull
        public WebServiceRequest getLoginTokenForNPP(@NonNull UserContext userContext,
                                                     @Nullable String mode,
                                                     @Nullable List<Parameter> parameters,
                                                     @Nullable String access,
                                                     @Nullable String websiteName,
                                                     boolean isExternal,
                                                     @Nullable String orgId) {

            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            String urlRoot = null;
            final String urlPoint = "GetMyChartLoginTokenForNpp";

            if (userContext != null) {
                // get user's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && userContext.getUser() != null) {
                    urlRoot = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                urlRoot = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // For root R the URL becomes R_2018/GetMyChartLoginTokenForNpp.
            uriBuilder.encodedPath(urlRoot + "_2018");
            uriBuilder.appendEncodedPath(urlPoint);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The user's token authorizes the request, since there is no patient token to prefer.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The reply is parsed into the same MyChartLoginResponse type as the patient-scoped
            // variants.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartLoginResponse.class, userContext));

            request.addParameter("Mode", mode);
            request.addParameter("Parameters", parameters);
            request.addParameter("Access", access);
            request.addParameter("WebsiteName", websiteName);
            request.addParameter("IsExternal", isExternal);
            request.addParameter("OrgID", orgId);

            return request;
        }

        /**
         * Patient-scoped login token: the root comes from the patient, then the user, then the
         * app-wide default, and the path takes the patient index as in the encounter variant.
         */
        @Override
        @NonNull
        public WebServiceRequest getLoginTokenForPatient(@NonNull PatientContext patientContext,
                                                         @Nullable String mode,
                                                         @Nullable List<Parameter> parameters,
                                                         @Nullable String access,
                                                         @Nullable String websiteName,
                                                         boolean isExternal,
                                                         @Nullable String orgId) {

            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            String urlRoot = null;
            final String urlPoint = "{PatientIndex}/GetMyChartLoginToken";

            // Unlike the encounter variant, there is no encounter URL to try first.
            if (patientContext != null) {
                // get patient's hosted URL
                if (patientContext.getPatient() != null) {
                    urlRoot = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                // get user's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && patientContext.getUser() != null) {
                    urlRoot = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                urlRoot = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uriBuilder.encodedPath(urlRoot + "_2015");

            // Start of path
            String pathExt = urlPoint;
            // Same placeholder rule as the encounter variant: only a PatientIndex patient replaces
            // it.
            if (patientContext != null && patientContext.getPatient() instanceof PatientIndex) {
                int patientIndex = ((PatientIndex)patientContext.getPatient()).getPatientIndex();
                pathExt = urlPoint.replace("{PatientIndex}", "" + patientIndex);
            }
            uriBuilder.appendEncodedPath(pathExt);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Only the user's token is used here, even though a patient is present in the context.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartLoginResponse.class, patientContext));

            request.addParameter("Mode", mode);
            request.addParameter("Parameters", parameters);
            request.addParameter("Access", access);
            request.addParameter("WebsiteName", websiteName);
            request.addParameter("IsExternal", isExternal);
            request.addParameter("OrgID", orgId);

            return request;
        }

        /**
         * Requests a page URL rather than a token. It uses the same root order and token fallback
         * as the encounter login-token builder, but the fixed endpoint GetMyChartUrl under the
         * _2018 suffix and no IsExternal or OrgID parameters.
         */
        @Override
        @NonNull
        public WebServiceRequest requestMyChartUrlForEncounter(@NonNull EncounterContext encounterContext,
                                                               @Nullable String mode,
                                                               @Nullable String websiteName,
                                                               @Nullable String access,
                                                               @Nullable List<Parameter> parameters) {

            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            String urlRoot = null;
            final String urlPoint = "GetMyChartUrl";

            if (encounterContext != null) {
                // get encounter's hosted URL
                if (encounterContext.getEncounter() != null) {
                    urlRoot = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                // get patient's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && encounterContext.getPatient() != null) {
                    urlRoot = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                // get user's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && encounterContext.getUser() != null) {
                    urlRoot = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                urlRoot = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // Root R yields R_2018/GetMyChartUrl; no patient index appears in this path.
            uriBuilder.encodedPath(urlRoot + "_2018");
            uriBuilder.appendEncodedPath(urlPoint);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The patient's token comes first, and the user's is used when the patient's is null
            // or blank.
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            if (StringUtils2.isNullOrWhiteSpace(token)) {
                token = encounterContext.getUser().getToken(TokenType.MyChart);
            }
            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The reply is parsed into MyChartRedirectInfo, which carries the allowed hosts, the
            // redirect URL and the launch flag.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartRedirectInfo.class, encounterContext));
            // Only four parameters are sent, and Access is whatever the caller passed;
            // MyChartWebRequests always passes "2".
            request.addParameter("Mode", mode);
            request.addParameter("WebsiteName", websiteName);
            request.addParameter("Access", access);
            request.addParameter("Parameters", parameters);
            return request;

        }

        /**
         * Patient-scoped URL request: the root comes from the patient, then the user, then the
         * app-wide default; only the user's token is used, with the same endpoint and reply type
         * as the encounter URL request.
         */
        @Override
        @NonNull
        public WebServiceRequest requestMyChartUrlForPatient(@NonNull PatientContext patContext,
                                                             @Nullable String mode,
                                                             @Nullable String websiteName,
                                                             @Nullable String access,
                                                             @Nullable List<Parameter> parameters) {

            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            String urlRoot = null;
            final String urlPoint = "GetMyChartUrl";

            if (patContext != null) {
                // get patient's hosted URL
                if (patContext.getPatient() != null) {
                    urlRoot = patContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                // get user's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && patContext.getUser() != null) {
                    urlRoot = patContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                urlRoot = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uriBuilder.encodedPath(urlRoot + "_2018");
            uriBuilder.appendEncodedPath(urlPoint);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + patContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The context handed to the response processor is the patient context.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartRedirectInfo.class, patContext));
            request.addParameter("Mode", mode);
            request.addParameter("WebsiteName", websiteName);
            request.addParameter("Access", access);
            request.addParameter("Parameters", parameters);
            return request;

        }

        /**
         * User-only URL request for when there is no patient: the root comes from the user or the
         * app-wide default, and it uses the same GetMyChartUrl endpoint and MyChartRedirectInfo
         * reply.
         */
        @Override
        public WebServiceRequest requestMyChartUrlForUser(@NonNull UserContext userContext,
                                                          @Nullable String mode,
                                                          @Nullable String websiteName,
                                                          @Nullable String access,
                                                          @Nullable List<Parameter> parameters) {

            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            String urlRoot = null;
            final String urlPoint = "GetMyChartUrl";

            if (userContext != null) {

                // get user's hosted URL
                if (StringUtils2.isNullOrWhiteSpace(urlRoot) && userContext.getUser() != null) {
                    urlRoot = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                urlRoot = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uriBuilder.encodedPath(urlRoot + "_2018");
            uriBuilder.appendEncodedPath(urlPoint);

            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The user's token authorizes the request.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, MyChartRedirectInfo.class, userContext));
            request.addParameter("Mode", mode);
            request.addParameter("WebsiteName", websiteName);
            request.addParameter("Access", access);
            request.addParameter("Parameters", parameters);
            return request;

        }
    }


}
