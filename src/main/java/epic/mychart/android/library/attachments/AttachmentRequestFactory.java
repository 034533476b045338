/*
 * Declares the two builders for unstarted web-service requests, one for a test-result scan and one
 * for a document. The download flow takes one of these requests, attaches listeners and then runs
 * it.
 */
package epic.mychart.android.library.attachments;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

public interface AttachmentRequestFactory {
    /**
     * Only builds the request; nothing is sent until the caller runs it.
     */
    WebServiceRequest createTestResultRequest(PatientContext context,
                                              String blobKey,
                                              String orderId,
                                              String externalOrgId,
                                              boolean useBlobResourceTicket);

    /**
     * The download flow sets isExternal to true only when orgId is not null or blank.
     */
    WebServiceRequest createDocumentRequest(PatientContext context,
                                            String dcsId,
                                            String orgId,
                                            boolean isExternal,
                                            boolean useSourceEncryption,
                                            boolean useBlobResourceTicket);
}
