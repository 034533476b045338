/*
 * Holds a replaceable, lazily created factory that builds the unsent HTTP request for an
 * encounter's medications. The default factory chooses a base URL by falling back from encounter
 * to patient to user to the global configuration. It then adds a fixed suffix and a
 * patient-indexed relative path, and attaches the user agent, an authorization token, three
 * identifying headers and JSON processors that decode into EncounterMedicationsResponse. Callers
 * add parameters and listeners and then call run.
 */
package com.brivitra.patientengagement.medications;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UrlConfig;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.medications.models.service.EncounterMedicationsResponse;

public abstract class MedicationsRequestProvider {
    /**
     * Public and assignable so that another factory can be put in place; getFactory fills it only
     * while it is null, so an assigned factory is kept.
     */
    public static MedicationsRequestFactory factory;

    public static MedicationsRequestFactory getFactory() {
        // Created on the first call and reused by every later call.
        if (factory == null) {
            factory = new DefaultMedicationsRequestFactory();
        }

        return factory;
    }

    public static class DefaultMedicationsRequestFactory implements MedicationsRequestFactory {
        @Override
        public WebServiceRequest createRequest(EncounterContext context) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            Uri.Builder builder = new Uri.Builder();
            String baseUrl = null;

            // Each lookup runs only while the URL so far is null or blank, so the first non-blank
            // source wins, in the order encounter, patient, user.
            if (context != null) {
                if (context.getEncounter() != null) {
                    baseUrl = context.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl) && context.getUser() != null) {
                    baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // This covers a null context as well as every source yielding a blank URL.
            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // encodedPath treats the string as already encoded, so the base URL is not escaped
            // again, and the suffix is joined directly onto its last segment; for example, a path
            // ending in svc becomes svc_2018.
            builder.encodedPath(baseUrl + "_2018");

            String relativeUrl = "{PatientIndex}/ClinicalInfo/GetEncounterSpecificMedications";

            // The placeholder is replaced only when the patient implements PatientIndex, so for an
            // index of 3 the path becomes 3/ClinicalInfo/GetEncounterSpecificMedications;
            // otherwise the literal placeholder text stays in the path.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                relativeUrl = relativeUrl.replace("{PatientIndex}", ((PatientIndex)context.getPatient()).getPatientIndex() + "");
            }

            builder.appendEncodedPath(relativeUrl);

            request.setUrl(builder.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());

            String mychartToken = context.getPatient().getToken(TokenType.MyChart);
            // The user's token is used when the patient's token is null or blank.
            if (StringUtils2.isNullOrWhiteSpace(mychartToken)) {
                mychartToken = context.getUser().getToken(TokenType.MyChart);
            }
            request.setAuthorization("MyChart " + mychartToken);


            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response processor receives the target class and the context, so the reply is
            // decoded into EncounterMedicationsResponse.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, EncounterMedicationsResponse.class, context));

            return request;
        }
    }
}
