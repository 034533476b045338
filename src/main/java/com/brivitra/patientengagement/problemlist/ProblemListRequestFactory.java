/*
 * Builds the web service request that fetches an encounter's problem list, and hands out one
 * shared builder through a static accessor. The default builder picks a base URL from the
 * encounter, then the patient, then the user, then the global URL config. It then appends a
 * relative path with the patient index and attaches a MyChart token, locale, device and website
 * headers. JSON processors parse the reply into a ProblemList. Callers add encounter parameters
 * and listeners and then run the request.
 */
package com.brivitra.patientengagement.problemlist;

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
import com.brivitra.patientengagement.problemlist.models.ProblemList;

/**
 * Factory to obtain a {@link ProblemListRequestProvider} to fulfill requests for problem list data.
 */
public abstract class ProblemListRequestFactory {

    /**
     * Default provider, created by getRequestProvider when none has been assigned.
     */
    public static class DefaultProblemListRequestFactory implements ProblemListRequestProvider {

        @Override
        public WebServiceRequest buildRequest(EncounterContext encounterContext) {
            String baseUrl = null;
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder uriBuilder = new Uri.Builder();

            // Each source is tried only while the URL so far is null or whitespace, so the first
            // non-blank one wins. A null context goes straight to the global config.
            if (encounterContext != null) {
                if (encounterContext.getEncounter() != null) {
                    baseUrl = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && encounterContext.getPatient() != null) {
                    baseUrl = encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && encounterContext.getUser() != null) {
                    baseUrl = encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The suffix is joined to the base URL string itself, so a base of X becomes the path
            // X_2018 before the relative path is appended.
            uriBuilder.encodedPath(baseUrl + "_2018");
            String relativePath = "{PatientIndex}/ClinicalInfo/GetEncounterSpecificProblemList";
            // The placeholder is filled only when the patient implements PatientIndex; for other
            // patient types the literal {PatientIndex} text stays in the path.
            if (encounterContext != null && encounterContext.getPatient() instanceof PatientIndex) {
                relativePath = relativePath.replace("{PatientIndex}", ((PatientIndex) encounterContext.getPatient()).getPatientIndex() + "");
            }
            uriBuilder.appendEncodedPath(relativePath);


            request.setUrl(uriBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            // From here on, the context and its patient, user and organization are dereferenced
            // without checks, so a null one throws NullPointerException.
            String token = encounterContext.getPatient().getToken(TokenType.MyChart);
            // A null or whitespace patient token falls back to the user's MyChart token.
            if (StringUtils2.isNullOrWhiteSpace(token)) {
                token = encounterContext.getUser().getToken(TokenType.MyChart);
            }

            request.setAuthorization("MyChart " + token);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response processor turns the JSON reply into a ProblemList and also receives the
            // encounter context.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, ProblemList.class, encounterContext));

            return request;
        }
    }

    /**
     * Public, so another provider can be assigned; getRequestProvider creates the default only
     * when this is null.
     */
    public static ProblemListRequestProvider provider;

    /**
     * Provides access to a request provider that can be used to create a web service request
     * for problem list data.
     *
     * @return the shared request provider, created on first use
     */
    public static ProblemListRequestProvider getRequestProvider() {
        if (provider == null) {
            provider = new DefaultProblemListRequestFactory();
        }
        return provider;
    }
}
