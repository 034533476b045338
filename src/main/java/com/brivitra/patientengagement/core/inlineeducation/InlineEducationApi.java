/*
 * Builds web service requests that ask the server for an inline education link and return a WebUrl
 * parsed from JSON. A static, replaceable InlineEducationLinkApi is created lazily and defaults to
 * DefaultInlineEducationApi. Both of its methods follow the same steps: choose a base URL from the
 * most specific context that has one, and append a versioned path that contains the patient index.
 * They then set the user agent, authorization and headers from the user and organization, and
 * attach JSON request and response processors bound to the given context.
 */
package com.brivitra.patientengagement.core.inlineeducation;

import android.net.Uri;

import com.brivitra.patientengagement.core.model.WebUrl;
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

public abstract class InlineEducationApi{
    /**
     * Public so that a different implementation can be assigned; getApi creates the default only
     * when this field is null.
     */
    public static InlineEducationLinkApi api=null;

    public static InlineEducationLinkApi getApi(){
        if(api==null){
            api=new DefaultInlineEducationApi();
        }
        return api;
    }

    public static class DefaultInlineEducationApi implements InlineEducationLinkApi {
        public DefaultInlineEducationApi(){}

        @Override
        public WebServiceRequest getInlineEducationLinkEncounterContext(EncounterContext encounterContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String urlRoot=null;
            // Looks for the URL root in this order: encounter, patient, then user, moving on only
            // while the previous step gave null or blank. The app-wide UrlConfig value is the
            // final fallback.
            if(encounterContext!=null) {
                if(encounterContext.getEncounter()!=null){
                    urlRoot=encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                    if(encounterContext.getPatient()!=null){
                        urlRoot=encounterContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                    }
                }
                if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                    if(encounterContext.getUser()!=null){
                        urlRoot=encounterContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                    }
                }
            }
            if(StringUtils2.isNullOrWhiteSpace(urlRoot)){
                urlRoot=UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // A version suffix is appended directly to the root, with no separator, before the
            // endpoint path is added.
            builder.encodedPath(urlRoot + "_2016");
            boolean canCheckPatient=encounterContext!=null && encounterContext.getPatient() instanceof PatientIndex;
            // When the patient is a PatientIndex, the placeholder is replaced by its index; for
            // example, index 3 gives 3/Extensibility/GetExtensibleLink. Otherwise the template is
            // appended with the placeholder text unchanged.
            String url = canCheckPatient ? "{PatientIndex}/Extensibility/GetExtensibleLink".replace("{PatientIndex}", "" + ((PatientIndex) encounterContext.getPatient()).getPatientIndex()) : "{PatientIndex}/Extensibility/GetExtensibleLink";
            builder.appendEncodedPath(url);
            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on, the context and its patient, user and organization are dereferenced
            // directly, so all of them must be non-null. The patient token is preferred, and the
            // user token is used when the patient token is null or blank.
            String mychartToken=encounterContext.getPatient().getToken(TokenType.MyChart);

            if(StringUtils2.isNullOrWhiteSpace(mychartToken)){
                mychartToken=encounterContext.getUser().getToken(TokenType.MyChart);
            }
            // The authorization value is a fixed scheme word, a space, and then the token.
            request.setAuthorization("MyChart " + mychartToken);
            request.addHeader("X-Epic-Locale", encounterContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", encounterContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", encounterContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The JSON response is parsed into WebUrl, and the context is passed along to the
            // processor factory.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, WebUrl.class, encounterContext));
            return request;
        }

        @Override
        public WebServiceRequest getInlineEducationLinkPatientContext(PatientContext patientContext) {
            WebServiceRequest request = new HttpWebServiceRequest(false);
            Uri.Builder builder = new Uri.Builder();
            String urlRoot=null;
            // Uses the same lookup as the encounter version without the encounter step: patient,
            // then user, then UrlConfig.
            if(patientContext!=null) {
                if(patientContext.getPatient()!=null){
                    urlRoot=patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(urlRoot)) {
                    if(patientContext.getUser()!=null){
                        urlRoot=patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                    }
                }
            }
            if(StringUtils2.isNullOrWhiteSpace(urlRoot)){
                urlRoot=UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            builder.encodedPath(urlRoot + "_2016");
            boolean canCheckPatient=patientContext!=null && patientContext.getPatient() instanceof PatientIndex;
            String url = canCheckPatient ? "{PatientIndex}/Extensibility/GetExtensibleLink".replace("{PatientIndex}", "" + ((PatientIndex) patientContext.getPatient()).getPatientIndex()) : "{PatientIndex}/Extensibility/GetExtensibleLink";
            builder.appendEncodedPath(url);
            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Unlike the encounter version, only the user's token is used here, and the context,
            // user and organization must be non-null.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, WebUrl.class, patientContext));
            return request;
        }


    }
}
