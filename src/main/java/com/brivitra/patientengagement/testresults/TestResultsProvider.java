/*
 * Builds the web service requests for test results and hands them out through a lazily created,
 * replaceable static factory. Each of the three builder methods follows the same steps. It
 * resolves a base address from the most specific context object that has one, falling back to the
 * global URL configuration. It then appends a patient-index path and sets the user agent,
 * authorization, locale, device and website headers, plus the request and response processors.
 * Every response processor targets TestResultsPage with the passed context. The two results
 * requests differ from the test list request by a suffixed base, the JSON request format and extra
 * parameters.
 */
package com.brivitra.patientengagement.testresults;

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
import com.brivitra.patientengagement.testresults.models.NextLabMap;
import com.brivitra.patientengagement.testresults.models.TestResultsPage;

/**
 * The TestResultsProvider class provides a factory for creating instances of TestResultsRequestFactory.
 * The default factory is an instance of DefaultTestResultsRequestFactory. Assign the static instance
 * field to use a custom instance of TestResultsRequestFactory.
 */
public abstract class TestResultsProvider {

    /**
     * Public and mutable so that callers can install their own factory. getInstance fills it with
     * the default only while it is still null, so an assignment made before the first getInstance
     * call wins. A later assignment replaces the factory for every subsequent caller.
     */
    public static TestResultsRequestFactory instance;

    /**
     * Default implementation of TestResultsRequestFactory
     */
    public static class DefaultTestResultsRequestFactory implements TestResultsRequestFactory {

        /**
         * Builds a GET request for the patient's test list. The base address is the first value
         * that is not null or whitespace, checked in this order: the patient's, the user's, then
         * the global Interconnect URL.
         */
        @Override
        public WebServiceRequest createTestListRequest(PatientContext context) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder builder = new Uri.Builder();
            // Stays null when the context is missing or both lookups give nothing, which sends the
            // choice below to the configured global URL.
            String interconnect = null;
            String baseURL = "";
            if (context != null){
                if (context.getPatient() != null){
                    interconnect = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                // Consulted only when the patient had no usable URL, so a patient-specific server
                // takes precedence over the user's.
                if (StringUtils2.isNullOrWhiteSpace(interconnect) && context.getUser() != null){
                    interconnect = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            baseURL = !StringUtils2.isNullOrWhiteSpace(interconnect) ? interconnect : UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            // The whole base address is stored as an already-encoded path and nothing else is set
            // on the builder, so toString returns it unchanged. An empty suffix is appended here,
            // whereas both results requests append a different suffix.
            builder.encodedPath(baseURL +"");
            // When the patient is a PatientIndex, its index replaces the placeholder. For example,
            // index 42 gives <base>/42/testList/ once appendEncodedPath inserts the separating
            // slash. For any other patient type, the literal placeholder text stays in the path.
            builder.appendEncodedPath(context != null && context.getPatient() instanceof PatientIndex ? "{PatientIndex}/testList/".replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex()) : "{PatientIndex}/testList/");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The value is the fixed scheme prefix, a space and the user's token. Unlike the
            // encounter request, this method never looks at the patient's token.
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            // Uses the GET processor and adds no parameters, while both results requests use the
            // JSON processor.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TestResultsPage.class, context));

            return request;
        }

        /**
         * Builds the patient-wide results request. The base lookup matches the test list request,
         * but the suffix, path and request format differ, and the paging maps and two flags are
         * added as request parameters.
         */
        @Override
        public WebServiceRequest createPatientTestResultsRequest(PatientContext context, NextLabMap[] nextLabMaps, boolean showExternal, boolean loadCachedH2GData){
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder builder = new Uri.Builder();

            String interconnect = null;
            String baseURL = "";
            if (context != null){
                if (context.getPatient() != null){
                    interconnect = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(interconnect) && context.getUser() != null){
                    interconnect = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            baseURL = !StringUtils2.isNullOrWhiteSpace(interconnect) ? interconnect : UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            builder.encodedPath(baseURL +"_2017");
            builder.appendEncodedPath(context != null && context.getPatient() instanceof PatientIndex ? "{PatientIndex}/TestResults/List".replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex()) : "{PatientIndex}/TestResults/List");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TestResultsPage.class, context));
            request.addParameter("nextLabMaps", nextLabMaps);
            request.addParameter("showExternal", showExternal);
            request.addParameter("loadCachedH2GData", loadCachedH2GData);
            return request;
        }

        /**
         * Works like the patient results request, but the URL lookup tries the encounter first,
         * then the patient, then the user. The two encounter identifiers are also added as
         * parameters.
         */
        @Override
        public WebServiceRequest createEncounterTestResultsRequest(EncounterContext context, NextLabMap[] nextLabMaps, boolean showExternal, String nowEncounterCsn, String nowEncounterUci, boolean loadCachedH2GData) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder builder = new Uri.Builder();

            String interconnect = null;
            String baseURL = "";
            if (context != null){
                if (context.getEncounter() != null) {
                    interconnect = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(interconnect) && context.getPatient() != null){
                    interconnect = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(interconnect) && context.getUser() != null){
                    interconnect = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            baseURL = !StringUtils2.isNullOrWhiteSpace(interconnect) ? interconnect : UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            builder.encodedPath(baseURL +"_2017");
            builder.appendEncodedPath(context != null && context.getPatient() instanceof PatientIndex ? "{PatientIndex}/TestResults/List".replace("{PatientIndex}", "" + ((PatientIndex) context.getPatient()).getPatientIndex()) : "{PatientIndex}/TestResults/List");

            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            // Prefer the patient's token, falling back to the user's
            String token = context.getPatient().getToken(TokenType.MyChart);
            // A null or whitespace-only patient token falls back to the user's token.
            if(StringUtils2.isNullOrWhiteSpace(token)) {
                token = context.getUser().getToken(TokenType.MyChart);
            }
            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TestResultsPage.class, context));
            request.addParameter("nextLabMaps", nextLabMaps);
            request.addParameter("showExternal", showExternal);
            request.addParameter("NowEncounterCSN", nowEncounterCsn);
            request.addParameter("NowEncounterUCI", nowEncounterUci);
            request.addParameter("loadCachedH2GData", loadCachedH2GData);

            return request;
        }
    }

    /**
     * Returns whatever instance holds, creating the default factory only while the field is null.
     */
    public static TestResultsRequestFactory getInstance(){
        if(instance == null){
            instance = new DefaultTestResultsRequestFactory();
        }
        return instance;
    }
}
