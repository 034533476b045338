/*
 * Builds the HTTP requests that fetch a document or a test-result scan for the current patient,
 * handed out by a factory that is created on first use and then reused. Both builders take the
 * same steps. They resolve a base URL from the patient, then the user, then the app-wide
 * configuration, and add a suffix and an endpoint path with the patient index filled in. They set
 * the user agent, authorization and identifying headers from the context, attach JSON processors
 * that decode the reply into a record type, and add the inputs as named parameters. The request
 * comes back unstarted.
 */
package epic.mychart.android.library.attachments;

import android.net.Uri;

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

import epic.mychart.android.library.documentcenter.DocumentRecord;
import epic.mychart.android.library.testresults.TestResultRecord;

public class AttachmentServiceProvider {
    /**
     * Created by the first getInstance call and reused after that; getInstance is the only code
     * here that assigns it.
     */
    private static AttachmentRequestFactory instance;

    /**
     * Returns the cached factory and creates the default one only when none exists yet.
     */
    public static AttachmentRequestFactory getInstance() {
        if (instance == null) {
            instance = new DefaultAttachmentService();
        }

        return instance;
    }

    /**
     * The default factory that getInstance returns.
     */
    public static class DefaultAttachmentService implements AttachmentRequestFactory {

        /**
         * Private, so only the enclosing provider can create instances.
         */
        private DefaultAttachmentService() {}

        @Override
        public WebServiceRequest createDocumentRequest(PatientContext context, String dcsId, String orgId, boolean isExternal, boolean useSourceEncryption, boolean useBlobResourceTicket) {
            WebServiceRequest request = new HttpWebServiceRequest(false);

            String baseUrl = null;
            // The base URL is chosen in order: the patient's own URL, then the user's, then the
            // UrlConfig value. Each step runs only while the result so far is null or blank, so a
            // patient with an empty URL and a user with a URL set gives the user's URL.
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                    if (context.getUser() != null) {
                        baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                    }
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            Uri.Builder builder = new Uri.Builder();
            // The suffix is joined straight onto the end of the base URL string, not added as a
            // separate path segment.
            builder.encodedPath(baseUrl + "_2019");
            String path = "{PatientIndex}/Document/getDocument";
            // The placeholder is replaced only when the context's patient implements PatientIndex;
            // the index is turned into text by joining it with an empty string.
            if (context != null && context.getPatient() instanceof PatientIndex) {
                path = path.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            // The path is added as segments that are already encoded, so its slashes stay as
            // separators.
            builder.appendEncodedPath(path);
            request.setUrl(builder.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            // Unlike the URL lookup above, this and the header lines need a non-null context with
            // a user and an organization. The authorization value is a fixed scheme word followed
            // by the user's token.
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            // Parameters go out as JSON, and the reply is decoded into a DocumentRecord, the type
            // the downloader casts the result to.
            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            request.setResponseProcessor(
                    ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, DocumentRecord.class, context));

            // The parameter names must match the server's field names exactly; the three flags are
            // passed as boolean values.
            String param0 = "DcsId";
            request.addParameter(param0, dcsId);
            String param1 = "OrgID";
            request.addParameter(param1, orgId);
            String param2 = "IsExternal";
            request.addParameter(param2, isExternal);
            String param3 = "UseSourceEncryption";
            request.addParameter(param3, useSourceEncryption);
            String param4 = "UseBlobResourceTicket";
            request.addParameter(param4, useBlobResourceTicket);

            return request;
        }

        @Override
        public WebServiceRequest createTestResultRequest(PatientContext context, String blobKey, String orderId, String externalOrgId, boolean useBlobResourceTicket) {
            // Built the same way as the document request, except for the URL suffix, endpoint
            // path, response type and parameters.
            WebServiceRequest request = new HttpWebServiceRequest(false);

            String baseUrl = null;
            if (context != null) {
                if (context.getPatient() != null) {
                    baseUrl = context.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
                if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                    if (context.getUser() != null) {
                        baseUrl = context.getUser().getWebServiceUrl(UrlType.Interconnect);
                    }
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(baseUrl)) {
                baseUrl = UrlConfig.getInstance().getUrlString(UrlType.Interconnect);
            }
            Uri.Builder builder = new Uri.Builder();
            // The suffix differs from the document request's, so the two requests use different
            // base paths.
            builder.encodedPath(baseUrl + "_2022");
            String path = "{PatientIndex}/TestResults/getBlobScan";
            if (context != null && context.getPatient() instanceof PatientIndex) {
                path = path.replace("{PatientIndex}", ((PatientIndex) context.getPatient()).getPatientIndex() + "");
            }
            builder.appendEncodedPath(path);
            request.setUrl(builder.build().toString());

            request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
            request.setAuthorization("MyChart " + context.getUser().getToken(TokenType.MyChart));
            request.addHeader("X-Epic-Locale", context.getUser().getCommandLocaleString());
            request.addHeader("X-Epic-DeviceID", context.getUser().getDeviceID());
            request.addHeader("X-Epic-WebsiteName", context.getOrganization().getWebsiteName());

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Decodes the reply into a TestResultRecord; the downloader then checks its file type,
            // then its data or its blob key.
            request.setResponseProcessor(
                    ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, TestResultRecord.class, context));

            String param0 = "BlobKey";
            request.addParameter(param0, blobKey);
            String param1 = "OrderID";
            request.addParameter(param1, orderId);
            String param2 = "ExternalOrganizationID";
            request.addParameter(param2, externalOrgId);
            String param3 = "UseBlobResourceTicket";
            request.addParameter(param3, useBlobResourceTicket);

            return request;
        }
    }
}
