/*
 * Builds HTTP requests that report Explore More views to the server, with a static lookup that
 * creates a default implementation the first time it is asked for. Both builders find a base URL
 * from the context's patient or user, falling back to the app-wide Interconnect URL. They then add
 * a suffix and a path holding the patient index, set the MyChart token, locale, device and
 * website-name headers and the JSON processors, and attach the CCT ID request as the "Request"
 * parameter. The returned request is only configured here, not sent.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.UserContext;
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
import com.brivitra.patientengagement.homepage.itemfeed.webservice.EncryptedCctIdsRequest;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedRequestBase;

/**
 * Service Locator for all services used for "Explore More."
 */
public abstract class ExploreMoreServiceLocator {

    /**
     * Public and mutable, so another implementation can be assigned before the first getService
     * call; once it is set, getService returns it instead of creating the default.
     */
    public static ExploreMoreService service;

    /**
     * @return An instance of a class that implements the ExploreMoreService interface.
     */
    public static ExploreMoreService getService() {
        // Created only on the first call; later calls return the same instance.
        if (service == null) {
            service = new DefaultExploreMoreService();
        }
        return service;
    }

    /**
     * The default implementation of ExploreMoreService.
     */
    public static class DefaultExploreMoreService implements ExploreMoreService {
        /**
         * Template whose {PatientIndex} token is replaced by the patient's index, or -1, before it
         * is appended to the base URL.
         */
        private static final String PATH = "homepage/{PatientIndex}/AuditExploreMoreView";
        private static final String PATH_USER_AUTH = "homepage/{PatientIndex}/AuditExploreMoreView";

        /**
         * The base URL is chosen in order: the patient's Interconnect URL, then the user's if that
         * is null or blank, then the global configured one. The final URL is that base plus
         * "_2019" followed by the filled template, e.g. base B with patient index 3 gives
         * B_2019/homepage/3/AuditExploreMoreView.
         */
        @Override
        /**
         * Prepares the WebServiceRequest for the service.
         *
         * @param context The patient context used to build the request.
         * @param request The request containing the encrypted CCT IDs.
         *
         * @return The prepared WebServiceRequest.
         */
        public WebServiceRequest buildPatientRequest(PatientContext context,
                                                     EncryptedCctIdsRequest request) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();
            String encodedPath = null;

            if (context != null) {
                if (context.getPatient() != null) {
                    encodedPath = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }

                // Consulted only when the patient gave no usable URL, so a patient-specific URL
                // takes priority.
                if (StringUtils2.isNullOrWhiteSpace(encodedPath) && context.getUser() != null) {
                    encodedPath = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }

            // This last fallback also covers a null context.
            if (StringUtils2.isNullOrWhiteSpace(encodedPath)) {
                encodedPath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            // The base is set as an already-encoded path, so it is not escaped again;
            // appendEncodedPath below inserts the slash before the template.
            uriBuilder.encodedPath(encodedPath + "_2019");
            String pathWithIndex;
            // If the patient is not a PatientIndex, the Patient Index is -1.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                PatientIndex patientIndex = (PatientIndex) context.getPatient();
                pathWithIndex = PATH.replace("{PatientIndex}", "" + patientIndex.getPatientIndex());
            } else {
                // A missing context, or a patient that is not a PatientIndex, puts -1 in the path.
                pathWithIndex = PATH.replace("{PatientIndex}", "-1");
            }

            uriBuilder.appendEncodedPath(pathWithIndex);
            webServiceRequest.setUrl(uriBuilder.build().toString());
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Requires a non-null context with a user and an organization, because the token,
            // locale, device ID and website name are read from them.
            webServiceRequest.setAuthorization("MyChart " +
                        context.getUser().getToken(TokenType.MyChart));
            webServiceRequest.addHeader("X-Epic-Locale", context.getUser()
                        .getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID",
                        context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName",
                        context.getOrganization().getWebsiteName());
            webServiceRequest.setRequestProcessor(ProcessorFactory
                        .getRequestProcessor(RequestFormat.JSON));
            // The response is parsed as JSON into FeedRequestBase, and the context is passed to
            // the processor factory.
            webServiceRequest.setResponseProcessor(
                        ProcessorFactory.getResponseProcessor(
                            ResponseFormat.JSON,
                            FeedRequestBase.class,
                            context));
            // The CCT ID request object becomes the body parameter, which the JSON request
            // processor set above serializes.
            webServiceRequest.addParameter("Request", request);
            return webServiceRequest;
        }

        /**
         * Builds the same request as buildPatientRequest but starts from a UserContext. The base
         * URL comes only from the user, and a real patient index is used only when the context is
         * a PatientContext whose patient is a PatientIndex.
         */
        @Override
        /**
         * Prepares the WebServiceRequest for the service.
         *
         * @param context The UserContext to be used. This can be PatientContext or UserContext
         *                depending on the authentication method.
         * @param request The request containing the encrypted CCT IDs.
         *
         * @return The prepared WebServiceRequest.
         */
        public WebServiceRequest buildUserRequest(UserContext context,
                                                  EncryptedCctIdsRequest request) {
            WebServiceRequest webServiceRequest = new HttpWebServiceRequest(true);
            Uri.Builder uriBuilder = new Uri.Builder();
            String encodedPath = null;
            String patientIndex;
            String pathWithIndex;
            if (context != null &&
                        StringUtils2.isNullOrWhiteSpace(encodedPath) &&
                        context.getUser() != null) {
                encodedPath = context.getUser().getWebServiceUrl(UrlType.Interconnect);
            }

            if (StringUtils2.isNullOrWhiteSpace(encodedPath)) {
                encodedPath = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }

            uriBuilder.encodedPath(encodedPath + "_2019");
            pathWithIndex = PATH_USER_AUTH;

            // Fills the template with the real index when one is available; otherwise
            // pathWithIndex still holds the raw template.
            if (context != null && context instanceof PatientContext) {
                PatientContext patientContext = (PatientContext) context;
                if (patientContext.getPatient() instanceof PatientIndex) {
                    PatientIndex patientIdx = (PatientIndex) patientContext.getPatient();
                    patientIndex = "" + patientIdx.getPatientIndex();
                    pathWithIndex = PATH_USER_AUTH.replace("{PatientIndex}", patientIndex);
                }
            }
            //Without a patient, the Patient Index is -1
            patientIndex = "-1";
            // Replaces any token that is still left, so -1 reaches the path only when the branch
            // above did not fill in an index; e.g. a plain UserContext gives
            // homepage/-1/AuditExploreMoreView.
            pathWithIndex = pathWithIndex.replace("{PatientIndex}", patientIndex);

            uriBuilder.appendEncodedPath(pathWithIndex);
            webServiceRequest.setUrl(uriBuilder.build().toString());
            webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // As in the patient builder, the context, its user and its organization must be
            // non-null from here on.
            webServiceRequest.setAuthorization("MyChart " +
                        context.getUser().getToken(TokenType.MyChart));
            webServiceRequest.addHeader("X-Epic-Locale",
                        context.getUser().getCommandLocaleString());
            webServiceRequest.addHeader("X-Epic-DeviceID",
                        context.getUser().getDeviceID());
            webServiceRequest.addHeader("X-Epic-WebsiteName",
                        context
                            .getOrganization()
                            .getWebsiteName()
            );
            webServiceRequest.setRequestProcessor(ProcessorFactory
                        .getRequestProcessor(RequestFormat.JSON)
            );
            webServiceRequest.setResponseProcessor(ProcessorFactory
                        .getResponseProcessor(
                            ResponseFormat.JSON,
                            FeedRequestBase.class,
                            context
                        ));
            webServiceRequest.addParameter("Request", request);
            return webServiceRequest;
        }
    }
}
