/*
 * Starts a GetMessageAttachmentTask for one attachment and turns its callbacks into view calls. A
 * Uri result becomes its path for onSendDownloadSuccess, HTTP failures pass their code and
 * description, and a KpError reports nulls. The latest task is kept so that
 * cancelMessageAttachmentTask can stop it.
 */
package org.kp.m.messages.presentation.presenter;

import android.content.Context;
import android.net.Uri;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.data.http.GetMessageAttachmentTask;
import org.kp.m.messages.presentation.contract.AttachmentDownloadView;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageAttachmentDownloadPresenter {

    private AttachmentDownloadView view;
    private BuildConfiguration configuration;
    private KaiserDeviceLog log;
    /**
     * Holds only the most recent task. It is null before the first download and after a cancel.
     */
    private GetMessageAttachmentTask attachmentTask = null;

    public MessageAttachmentDownloadPresenter(AttachmentDownloadView view, BuildConfiguration configuration, KaiserDeviceLog log) {

        this.view = view;
        this.configuration = configuration;
        this.log = log;
    }

    /**
     * Starts the task that downloads the attachment
     * and reports the result to the view.
     *
     * @param context Context
     * @param messageID Details page message id
     * @param doclineNumber Attachment doc line number
     */

    public void downloadMessageAttachment(Context context, String messageID, String doclineNumber, String system,
                                          final String fileURI, String mimeType, String attachmentURI, String mailBox_Id) {
        try {

            // Any system name other than EPIC, with case ignored, maps to KANA. For example "epic"
            // gives EPIC, while "kana" or "" gives KANA. A null system throws inside this try and
            // is only logged.
            attachmentTask = new GetMessageAttachmentTask(context, !system.equalsIgnoreCase(SystemType.EPIC.getName()) ? SystemType.KANA : SystemType.EPIC, doclineNumber, messageID, mimeType, attachmentURI, fileURI, mailBox_Id, new RequestCallback() {
                @Override
                public void onRequestSucceeded(Object asyncResult) {
                    // A null result produces no view call at all.
                    if (asyncResult != null) {
                        Uri uriPath = (Uri) asyncResult;
                        view.onSendDownloadSuccess(uriPath.getPath());
                    }
                }

                @Override
                public void onRequestFailed(HttpError httpError) {
                    // The numeric code is passed as text, so 404 becomes "404". A null error
                    // produces no view call.
                    if (httpError != null)
                        view.sendDownloadFailed(String.valueOf(httpError.getCode()), httpError.getDescription());
                }

                @Override
                public void onKpErrorResponse(KpError kpError) {
                    view.sendDownloadFailed(null, null);
                }
            }, configuration.getEnvironmentConfiguration(), KpSessionManager.getInstance().getUser(), log);
            attachmentTask.execute();
        } catch (Exception e) {
            // Failures while building or executing the task are logged only, and the view is not
            // told.
            log.e("Messages:MessageAttachmentDownloadPresenter", "Exception while starting the async task", e);
        }
    }

    public void cancelMessageAttachmentTask(){
        if(attachmentTask != null) {
            // Cancelling with interruption allowed and then clearing the reference makes a second
            // call a no-op.
            attachmentTask.cancel(true);
            attachmentTask = null;
        }
    }

}
