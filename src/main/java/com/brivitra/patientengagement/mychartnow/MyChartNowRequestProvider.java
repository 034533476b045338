/*
 * Hands out the request factory through a static field. getInstance returns whatever is stored in
 * sharedFactory and creates the default factory on first use if none was set. The default factory
 * builds JSON HTTP requests by resolving a base service URL from the most specific context object
 * that has one. It then appends a fixed suffix and a path carrying the patient index.
 * Authorization, identity headers and body parameters are added last.
 */
package com.brivitra.patientengagement.mychartnow;

import android.net.Uri;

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
import com.brivitra.patientengagement.mychartnow.models.BadgeInfo;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

public abstract class MyChartNowRequestProvider {

    /**
     * Public and writable, so another factory can be assigned before the first getInstance call,
     * or replace the default one later.
     */
    public static MyChartNowRequestFactory sharedFactory;

    public static MyChartNowRequestFactory getInstance() {

        if (sharedFactory == null) {
            sharedFactory = new DefaultRequestFactory();
        }

        return sharedFactory;
    }

    public static class DefaultRequestFactory implements MyChartNowRequestFactory {

        @Override
        public WebServiceRequest createCurrentContextRequest(
                PatientContext ctx,
                boolean includeNonOriginalFeatures) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uri = new Uri.Builder();
            // The URL is resolved from the patient, then from the user if that is blank, then from
            // the global configuration. For example, a blank patient URL and a set user URL give
            // the user URL.
            String interconnectServiceUrl = null;
            if (ctx != null) {
                if (ctx.getPatient() != null) {
                    interconnectServiceUrl = ctx.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(interconnectServiceUrl) && ctx.getUser() != null) {
                    interconnectServiceUrl = ctx.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(interconnectServiceUrl)) {
                interconnectServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The suffix is appended after resolution, so it applies to whichever source won, and
            // the result is set as an already-encoded path.
            interconnectServiceUrl = interconnectServiceUrl + "_2018";
            uri.encodedPath(interconnectServiceUrl);
            String path = "{PatientIndex}/Now/GetCurrentContext";
            // If the patient is not a PatientIndex, the {PatientIndex} placeholder stays in the
            // path literally; index 3 would give 3/Now/GetCurrentContext.
            if (ctx != null && ctx.getPatient() instanceof PatientIndex) {
                path = path.replace("{PatientIndex}", "" + ((PatientIndex) ctx.getPatient()).getPatientIndex());
            }
            uri.appendEncodedPath(path);
            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on, ctx, its user and its organization must be non-null, because they are
            // dereferenced without checks.
            request.setAuthorization("MyChart " + ctx.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", ctx.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", ctx.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", ctx.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response is parsed as JSON into OnboardingInfo, and ctx is passed to the
            // processor.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, OnboardingInfo.class, ctx));

            // Sent as a request parameter; loadActivities always passes true.
            request.addParameter("IncludeNonOriginalFeatures", includeNonOriginalFeatures);

            return request;
        }

        @Override
        public WebServiceRequest createBadgeCountRequest(String feature_display_name,
                                                         EncounterContext encounterContext,
                                                         String now_encounter_csn,
                                                         String now_encounter_uci) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uri = new Uri.Builder();
            // Resolution goes one level deeper than above: the encounter URL, then the patient's,
            // then the user's, then the global configuration, each taken only if the previous one
            // is blank.
            String interconnectServiceUrl = null;
            if (encounterContext != null) {
                if (encounterContext.getEncounter() != null) {
                    interconnectServiceUrl = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(interconnectServiceUrl) && encounterContext.getPatient() != null) {
                    interconnectServiceUrl = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(interconnectServiceUrl) && encounterContext.getUser() != null) {
                    interconnectServiceUrl = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(interconnectServiceUrl)) {
                interconnectServiceUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // This suffix differs from the one used by the current-context request.
            interconnectServiceUrl = interconnectServiceUrl + "_2019";
            uri.encodedPath(interconnectServiceUrl);
            String path = "{PatientIndex}/Now/GetBadgeCount";
            if (encounterContext != null && encounterContext.getPatient() instanceof PatientIndex) {
                path = path.replace("{PatientIndex}", "" + ((PatientIndex) encounterContext.getPatient()).getPatientIndex());
            }
            uri.appendEncodedPath(path);
            request.setUrl(uri.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The token comes from the patient and falls back to the user's when blank. The
            // patient, user and organization must all be non-null here.
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            if (StringUtils2.isNullOrWhiteSpace(token)) {
                token = encounterContext.getUser().getToken(TokenType.MyChart);
            }
            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, BadgeInfo.class, encounterContext));

            // The display name and the two encounter identifiers are passed through as given.
            request.addParameter("Name", feature_display_name);
            request.addParameter("NowEncounterCSN", now_encounter_csn);
            request.addParameter("NowEncounterUCI", now_encounter_uci);
            return request;
        }
    }
}
