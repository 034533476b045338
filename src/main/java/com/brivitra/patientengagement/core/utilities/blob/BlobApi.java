/*
 * Builds, but does not send here, web service requests that fetch a blob resource as raw bytes.
 * BlobApi holds a lazily created, replaceable BlobResourceApi. DefaultBlobResourceApi assembles
 * each request in the same order: resolve a base URL from the session objects with a fallback to
 * UrlConfig, add a fixed suffix and path, then set the user agent, authorization token, headers,
 * JSON request processor, byte-array response processor and the ticket and organization
 * parameters. The patient overload also tries the patient's URL first, and it prefixes the path
 * with a patient index when the patient supports one.
 */
package com.brivitra.patientengagement.core.utilities.blob;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.session.UserContext;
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

/**
 * API for fetching blob resources.
 */
public abstract class BlobApi {

    /**
     * Shared implementation returned by getApi. Assigning it before the first getApi call replaces
     * the default, and once it is set it is returned unchanged.
     */
    public static BlobResourceApi instance;

    /**
     * @return The instance of {@link BlobResourceApi} to use.
     */
    public static BlobResourceApi getApi() {
        // The default is created only on first use, and later calls reuse the same object.
        if (instance == null) {
            instance = new DefaultBlobResourceApi();
        }
        return instance;
    }

    /**
     * Each call builds a fresh request, and the session objects supply the URL, token, locale,
     * device ID and website name.
     */
    public static class DefaultBlobResourceApi implements BlobResourceApi {

        @Override
        public WebServiceRequest getBlobResource(UserContext userContext, String blobResourceTicket, String externalOrganizationId) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder urlBuilder = new Uri.Builder();
            String base = null;
            // The user's Interconnect URL is tried first; a null or whitespace result falls
            // through to the app-wide UrlConfig value below.
            if (userContext != null) {
                if (StringUtils2.isNullOrWhiteSpace(base) && userContext.getUser() != null) {
                    base = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(base)) {
                base = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The suffix is concatenated directly onto the base string, not added as a separate
            // path segment.
            base = base + "_2023";
            // encodedPath treats the whole base string as already encoded, so it is not escaped
            // again.
            urlBuilder.encodedPath(base);

            urlBuilder.appendEncodedPath("Utilities/getBlobResource");
            request.setUrl(urlBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on userContext, its user and its organization are dereferenced directly,
            // so they are required even though the URL lookup accepts a null context.
            request.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            // Add headers
            request.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // The response body is returned as a byte[] rather than parsed, and the context is
            // passed to the processor factory as well.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.Data, byte[].class, userContext));

            // Parameters
            request.addParameter("BlobResourceTicket", blobResourceTicket);
            // The ticket and organization ID are the only inputs besides the session, and the
            // built request is returned without being executed.
            request.addParameter("ExternalOrganizationID", externalOrganizationId);
            return request;
        }

        @Override
        public WebServiceRequest getBlobResource(PatientContext patientContext, String blobResourceTicket, String externalOrganizationId) {
            WebServiceRequest request = new HttpWebServiceRequest(true);
            Uri.Builder urlBuilder = new Uri.Builder();
            String base = null;
            // Resolution order here is the patient URL, then the user URL, then UrlConfig; each
            // later source is consulted only when the earlier result is null or whitespace.
            if (patientContext != null) {
                if (patientContext.getPatient() != null) {
                    base = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(base) && patientContext.getUser() != null) {
                    base = patientContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(base)) {
                base = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            base = base + "_2023";
            urlBuilder.encodedPath(base);

            String pathWithPatientIndex;
            // When the patient implements PatientIndex, its index becomes a leading path segment,
            // for example index 3 gives "3/Utilities/getBlobResource". A null context or any other
            // patient type uses the bare path.
            if ((patientContext != null) && (patientContext.getPatient() instanceof PatientIndex)) {
                pathWithPatientIndex = "{PatientIndex}/Utilities/getBlobResource".replace(
                        "{PatientIndex}",
                        "" + ((PatientIndex) patientContext.getPatient()).getPatientIndex());
            } else {
                pathWithPatientIndex = "Utilities/getBlobResource";
            }
            urlBuilder.appendEncodedPath(pathWithPatientIndex);

            request.setUrl(urlBuilder.build().toString());
            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // From here on patientContext, its user and its organization are dereferenced
            // directly, so they are required even though the URL steps accept null.
            request.setAuthorization("MyChart " + patientContext.getUser().getToken(TokenType.MyChart));
            // Add headers
            request.addHeader("X-Epic-Locale", patientContext.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", patientContext.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", patientContext.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.Data, byte[].class, patientContext));

            // Parameters
            request.addParameter("BlobResourceTicket", blobResourceTicket);
            request.addParameter("ExternalOrganizationID", externalOrganizationId);
            return request;
        }
    }
}
