/*
 * Builds fully configured, unstarted HttpWebServiceRequest objects for three video endpoints. Each
 * method resolves a base URL from the user or from UrlConfig, puts the patient index into the
 * path, then sets the user agent, token authorization, three custom headers, JSON processors that
 * produce a VideoResponse, and the Platform and Name parameters. The caller must still attach
 * listeners and call run(). Parameters reach the request body only when run() calls
 * setupRequestProcessor.
 */
package com.brivitra.patientengagement.core.webservice;

import android.net.Uri;

import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

public abstract class  WebServiceLocator{

    /**
     * Cached VideoApi that getApi creates on first use. Assigning it beforehand makes getApi
     * return that object instead.
     */
    public static VideoApi api;

    public static VideoApi getApi(){
        if(api == null){
            api = new VideoWebService();
        }
        return api;
    }

    /**
     * The three methods differ only in the last path segment.
     */
    public static class VideoWebService implements VideoApi{
        @Override
        public WebServiceRequest getVideoLink(UserContext context, String platform, String name) {
            // Passing true makes run() use the shared ten-thread pool rather than AsyncTask's
            // default executor.
            WebServiceRequest webRequest = new HttpWebServiceRequest(true);
            Uri.Builder builder = new Uri.Builder();
            String answersUrl = null;
            // The user's own Interconnect URL is preferred when the context has a user.
            if(context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null){
                answersUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }

            // Falls back to the process-wide UrlConfig entry when the user gives no URL or only
            // whitespace.
            if(StringUtils2.isNullOrWhiteSpace(answersUrl)){
                answersUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The suffix is appended to the base text itself, so a base of "a/b" gives the path
            // "a/b_2020".
            builder.encodedPath(answersUrl+"_2020");

            // The placeholder is replaced by the real index, or by -1 further down.
            String endPointPath="{PatientIndex}/GetVideoLink";
            // Only a PatientContext whose patient is a PatientIndex supplies a real index. Any
            // other context leaves the placeholder in place.
            if(context != null && context instanceof PatientContext){
                PatientContext patientContext = (PatientContext)context;
                if(patientContext.getPatient() instanceof  PatientIndex){
                    PatientIndex patient = (PatientIndex)patientContext.getPatient();
                    endPointPath = endPointPath.replace("{PatientIndex}",""+ patient.getPatientIndex());
                }
            }
            // This only acts if the placeholder is still there. For example, patient index 12
            // gives "12/GetVideoLink", and a context without a patient gives "-1/GetVideoLink".
            endPointPath = endPointPath.replace("{PatientIndex}","-1");
            // appendEncodedPath adds a slash separator, so "a/b_2020" becomes
            // "a/b_2020/12/GetVideoLink".
            builder.appendEncodedPath(endPointPath);

            webRequest.setUrl(builder.build().toString());

            webRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // The header value is a fixed scheme word, a space, then the user's token of that
            // TokenType.
            webRequest.setAuthorization(new StringBuilder("MyChart ").append(context.getUser().getToken(TokenType.MyChart)).toString());
            // addHeader drops a header whose value is null, so a missing locale, device ID or
            // website name simply leaves that header out.
            webRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            // The JSON body means getRequestHeaders sends its MIME type as Content-type.
            webRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The context is passed on so that the response processor has it when it parses the
            // VideoResponse.
            webRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, VideoResponse.class, context));

            // The parameters are held in the request's map until run() hands them to the request
            // processor.
            webRequest.addParameter("Platform",platform);
            webRequest.addParameter("Name",name);

            return webRequest;
        }

        @Override
        public WebServiceRequest logVideoView(UserContext context, String platform, String name) {
            // Builds the URL, headers and processors the same way as getVideoLink, but for the
            // LogVideoView endpoint.
            WebServiceRequest webRequest = new HttpWebServiceRequest(true);
            Uri.Builder builder = new Uri.Builder();
            String answersUrl = null;
            if(context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null){
                answersUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }

            if(StringUtils2.isNullOrWhiteSpace(answersUrl)){
                answersUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            builder.encodedPath(answersUrl+"_2020");

            String endPointPath="{PatientIndex}/LogVideoView";
            if(context != null && context instanceof PatientContext){
                PatientContext patientContext = (PatientContext)context;
                if(patientContext.getPatient() instanceof  PatientIndex){
                    PatientIndex patient = (PatientIndex)patientContext.getPatient();
                    // Concatenating with an empty string turns the numeric index into text, for
                    // example 7 becomes "7".
                    endPointPath = endPointPath.replace("{PatientIndex}",patient.getPatientIndex()+"");
                }
            }
            // Patient contexts without an index, and other contexts, fall back to -1 here.
            endPointPath = endPointPath.replace("{PatientIndex}","-1");
            builder.appendEncodedPath(endPointPath);

            webRequest.setUrl(builder.build().toString());

            webRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            webRequest.setAuthorization(new StringBuilder("MyChart ").append(context.getUser().getToken(TokenType.MyChart)).toString());
            webRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            webRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            webRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, VideoResponse.class, context));

            webRequest.addParameter("Platform",platform);
            webRequest.addParameter("Name",name);

            return webRequest;
        }

        @Override
        public WebServiceRequest setVideoHandled(UserContext context, String platform, String name) {
            // Built like the other two methods, ending in the SetVideoHandled segment.
            WebServiceRequest webRequest = new HttpWebServiceRequest(true);
            Uri.Builder builder = new Uri.Builder();
            String answersUrl = null;
            if(context != null && StringUtils2.isNullOrWhiteSpace(null) && context.getUser() != null){
                answersUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }

            if(StringUtils2.isNullOrWhiteSpace(answersUrl)){
                answersUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            builder.encodedPath(answersUrl+"_2020");

            String endPointPath="{PatientIndex}/SetVideoHandled";
            if(context != null && context instanceof PatientContext){
                PatientContext patientContext = (PatientContext)context;
                if(patientContext.getPatient() instanceof  PatientIndex){
                    PatientIndex patient = (PatientIndex)patientContext.getPatient();
                    endPointPath = endPointPath.replace("{PatientIndex}",""+patient.getPatientIndex());

                }
            }
            // Leaves a real index as it is and fills in -1 only when none was substituted above.
            endPointPath = endPointPath.replace("{PatientIndex}","-1");

            builder.appendEncodedPath(endPointPath);

            webRequest.setUrl(builder.build().toString());

            webRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            webRequest.setAuthorization(new StringBuilder("MyChart ").append(context.getUser().getToken(TokenType.MyChart)).toString());
            webRequest.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            webRequest.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            webRequest.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            webRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            webRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, VideoResponse.class, context));

            // The same two parameters are sent to all three endpoints.
            webRequest.addParameter("Platform",platform);
            webRequest.addParameter("Name",name);

            return webRequest;
        }
    }
}
