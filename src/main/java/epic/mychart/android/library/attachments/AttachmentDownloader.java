package epic.mychart.android.library.attachments;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.blob.BlobApi;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.documentcenter.DocumentRecord;
import epic.mychart.android.library.messages.Attachment;
import epic.mychart.android.library.testresults.TestResultRecord;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * A helper class that simplifies the downloading of attachments. This class differentiates between attachment types
 * that are not returned immediately by the web service and need to be gathered through further web service calls.
 */
public final class AttachmentDownloader {

    /**
     * Fetches a document and reports it through callback. A non-blank orgId marks the document as
     * external. The request always asks for a blob resource ticket. If callback is null, the
     * result is dropped.
     */
    public static void downloadDocument(String dcsId,
                                        String orgId,
                                        boolean useSourceEncryption,
                                        final AttachmentCallback callback) {
        // Null, empty or whitespace-only orgId gives false; for example "  " is not external.
        boolean isExternal = !StringUtils2.isNullOrWhiteSpace(orgId);
        // The context comes from the current session. The same context is reused for any follow-up
        // blob fetch, so both calls run as the same patient.
        final PatientContext context = SessionManager.get().getContext(SessionUtil.getServer(),
                                                                       SessionUtil.getUser(),
                                                                       SessionUtil.getCurrentPatientAccess());
        AttachmentServiceProvider.getInstance()
                .createDocumentRequest(context, dcsId, orgId, isExternal, useSourceEncryption, true)
                .setCompleteListener(result -> handleDocumentResult(callback, context, orgId, (DocumentRecord) result))
                .setErrorListener(ex -> notifyDocumentError(callback, ex))
                .run();
    }

    private static void notifyDocumentError(AttachmentCallback callback, WebServiceException ex) {
        if (callback != null) {
            callback.onError(ex);
        }
    }

    private static void notifyTestResultError(DataCallback callback, WebServiceException ex) {
        if (callback != null) {
            callback.onError(ex);
        }
    }

    /**
     * Has three outcomes. Inline data goes to onAttachment. Missing data with a blob key starts a
     * second fetch. Missing both gives onError(null). Nothing runs when callback is null.
     */
    private static void handleDocumentResult(final AttachmentCallback callback, final PatientContext context, final String orgId, final DocumentRecord result) {
        if (callback != null) {
            result.getAttachment().setUrl(result.getAttachment().getUrl());

            // If the web service didn't automatically pull data for the attachment,
            // we need to pull it ourselves.
            if (result.getAttachment().getData() == null && !StringUtils2.isNullOrWhiteSpace(result.getAttachment().getBlobKey())) {
                // Uses the same context and orgId as the document request, so the blob is fetched
                // for the same organization.
                BlobApi.getApi()
                        .getBlobResource(context, result.getAttachment().getBlobKey(), orgId)
                        .setCompleteListener(data -> applyBlobData(result, callback, (byte[]) data))
                        .setErrorListener(ex -> notifyDocumentFailure(callback, ex))
                        .run();
            }
            else if (result.getAttachment().getData() == null) {
                // A null exception here means the service answered without data or a blob key, not
                // that the call failed.
                callback.onError(null);
            }
            else {
                callback.onAttachment(result.getAttachment());
            }
        }
    }

    /**
     * Has no null check on callback because it is reached only after handleDocumentResult's check.
     * A null byte array from the blob call is reported as onError(null).
     */
    private static void applyBlobData(DocumentRecord result, AttachmentCallback callback, byte[] data) {
        result.getAttachment().setData(data);
        if (result.getAttachment().getData() == null) {
            callback.onError(null);
        }
        else {
            callback.onAttachment(result.getAttachment());
        }
    }

    private static void notifyDocumentFailure(AttachmentCallback callback, WebServiceException ex) {
        if (callback != null) {
            callback.onError(ex);
        }
    }

    /**
     * externalOrgId is passed both to the test result request and to any follow-up blob fetch.
     */
    public static void downloadTestResult(String blobKey, String orderId, String externalOrgId, final DataCallback callback) {
        final PatientContext context = SessionManager.get().getContext(SessionUtil.getServer(),
                                                                       SessionUtil.getUser(),
                                                                       SessionUtil.getCurrentPatientAccess());
        AttachmentServiceProvider.getInstance()
                .createTestResultRequest(context, blobKey, orderId, externalOrgId, true)
                .setCompleteListener(result -> handleTestResult(callback, context, externalOrgId, (TestResultRecord) result))
                .setErrorListener(ex -> notifyTestResultError(callback, ex))
                .run();
    }

    /**
     * The file type is checked before the data. A non-PDF result is reported as an error even when
     * its bytes are already present.
     */
    private static void handleTestResult(final DataCallback callback, final PatientContext context, final String orgId, final TestResultRecord result) {
        if (callback != null) {
            // Calling equalsIgnoreCase on the literal keeps a null file type from throwing; null
            // counts as not PDF.
            if (!"pdf".equalsIgnoreCase(result.getFileType())) {
                callback.onError((WebServiceException) null);
                return;
            }

            // Inline data is preferred, so the blob fetch runs only when the response carried no
            // bytes.
            if (result.getData() != null) {
                callback.onData(result.getData());
            }
            else if (!StringUtils2.isNullOrWhiteSpace(result.getBlobKey())) {
                BlobApi.getApi()
                        .getBlobResource(context, result.getBlobKey(), orgId)
                        .setCompleteListener(data -> deliverBytes(callback, (byte[]) data))
                        .setErrorListener(ex -> notifyTestResultFailure(callback, ex))
                        .run();
            }
            else {
                callback.onError((WebServiceException) null);
            }
        }
    }

    /**
     * The bytes are passed on as returned, without the null check that applyBlobData makes.
     */
    private static void deliverBytes(DataCallback callback, byte[] data) {
        callback.onData(data);
    }

    /**
     * The callback receives ex, so callers can tell this failure from an empty response.
     */
    private static void notifyTestResultFailure(DataCallback callback, WebServiceException ex) {
        callback.onError(ex);
    }

    /**
     * A callback used when downloading an attachment via the AttachmentDownloader class.
     * <p/>
     * This class receives the downloaded attachment.
     */
    public interface AttachmentCallback {

        /**
         * Called when an attachment was downloaded.
         *
         * @param attachment The downloaded attachment
         */
        void onAttachment(Attachment attachment);

        /**
         * Called when a problem occurs while downloading attachment data.
         *
         * @param ex The exception which occurred while downloading data, or null
         */
        void onError(WebServiceException ex);
    }

    /**
     * A callback used when downloading data via the AttachmentDownloader class.
     * <p/>
     * This class receives the downloaded data.
     */
    public interface DataCallback {

        /**
         * Called when data was downloaded.
         *
         * @param data The downloaded data
         */
        void onData(byte[] data);

        /**
         * Called when a problem occurs while downloading data.
         *
         * @param ex The exception which occurred while downloading data, or null
         */
        void onError(WebServiceException ex);
    }
}
