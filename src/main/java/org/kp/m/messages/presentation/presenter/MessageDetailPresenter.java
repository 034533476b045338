/*
 * Loads message details, opens downloaded attachments in other apps, builds delete tasks, and
 * records analytics for attachment opens. getMessageDetails wraps the callback-based
 * GetMessageDetailsTask in an RxJava Single, subscribed on the io scheduler and observed on the
 * Android main thread. Details, HttpError and KpError all arrive as the success value, so the
 * observer has to check the type. sendDocumentForPreview maps the file extension to a MIME type,
 * rejects the fallback type, and passes a FileProvider content URI to an ACTION_VIEW intent with
 * read permission.
 */
package org.kp.m.messages.presentation.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.app.messages.IMessageConstant;
import org.kp.m.messages.R;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.data.http.GetMessageDetailsTask;
import org.kp.m.messages.data.http.MessageCenter_DeleteMessageTask;
import org.kp.m.messages.presentation.contract.AlertDialogView;
import org.kp.m.messages.utils.FileExtension;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageDetailPresenter implements IMessageConstant {
    /**
     * Replaced by the file extension inside the analytics event name in trackAttachmentOpen.
     */
    private final String wildcard = "*";
    private Context context;
    private AlertDialogView view;
    private BuildConfiguration configuration;
    private KaiserDeviceLog log;

    public MessageDetailPresenter(Context context, AlertDialogView alertDialogView, BuildConfiguration configuration, KaiserDeviceLog log) {
        this.context = context;
        this.view = alertDialogView;
        this.configuration = configuration;
        this.log = log;
    }

    /**
     * The observer receives a single value, which may be the details result, an HttpError or a
     * KpError, never an Rx error for those cases.
     */
    public void getMessageDetails(Context context, SystemType systemType, int promptNumber, String inputDate, String inputStartNumber, String aMessageId, boolean isConfidential, rx.Observer observer) {
        createMessageDetailObservable(systemType, promptNumber, inputDate, inputStartNumber, aMessageId, isConfidential)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private Single<Object> createMessageDetailObservable(final SystemType systemType, final int promptNumber,
                                               final String inputDate, final String inputStartNumber,
                                               final String aMessageId, final boolean isConfidential) {
        return Single.create(new Single.OnSubscribe<Object>() {
                    // Assigned in call before the task starts, so the callback always reports to
                    // the subscriber of the current subscription.
                    private SingleSubscriber<? super Object> subscriber;
                    private RequestCallback callback = new RequestCallback() {
                        @Override
                        public void onRequestSucceeded(Object asyncResult) {
                            subscriber.onSuccess(asyncResult);
                        }

                        @Override
                        public void onRequestFailed(HttpError httpError) {
                            // HTTP and KP errors are delivered as success values rather than
                            // through onError.
                            subscriber.onSuccess(httpError);
                        }

                        @Override
                        public void onKpErrorResponse(KpError kpError) {
                            subscriber.onSuccess(kpError);
                        }
                    };

                    @Override
                    public void call(SingleSubscriber<? super Object> u) {
                        subscriber = u;
                        // The list holds the date first and the start number second.
                        List<String> commands = new ArrayList<>();
                        commands.add(inputDate);
                        commands.add(inputStartNumber);
                        // The task runs on its own thread pool, so subscribeOn(io) only moves this
                        // call, and the callbacks may fire on another thread before observeOn
                        // switches to main.
                        new GetMessageDetailsTask(
                                context, systemType,
                                aMessageId,
                                promptNumber,
                                commands,
                                isConfidential,
                                callback,
                                configuration.getEnvironmentConfiguration(),
                                KpSessionManager.getInstance().getUserSession(),
                                KpSessionManager.getInstance().getUser(),
                                log).executeOnThreadPool();
                    }
                }
        );
    }

    public void sendDocumentForPreview(String path, String aMessageId) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final String ext = FileExtension.getFileExtension(path);
        String mimeType = FileExtension.getMimeTypeOrDefaultFromFileExtension(ext);
        // The octet-stream type is the default for an unrecognised extension, so such a file shows
        // the unsupported-attachment alert and no intent is launched.
        if (mimeType.equals("application/octet-stream")) {
           view.showCustomAlertDialog(R.string.attachment_error_message_title,
                   context.getString(R.string.message_cannot_open_unsupported_attachment));
           return;
        }
        if (context != null) {
            Uri contentUri = FileProvider.getUriForFile(context, org.kp.m.messages.data.provider.MessageProviderConstants.FILEPROVIDER_AUTHORITY, file);
            if (contentUri != null) {
                intent.setDataAndType(contentUri, mimeType);
                // Grants the receiving app temporary read access to the content URI, which is how
                // it can open a file held by this app's FileProvider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // An empty extension records no analytics but still opens the file.
                    if (!ext.equals("")) {
                        trackAttachmentOpen(ext);
                    }
                    context.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    view.showCustomAlertDialog(R.string.attachment_error_message_title,
                            context.getString(R.string.message_cannot_open_attachment));
                }
            }
        }
    }

    public MessageCenter_DeleteMessageTask deleteMessage(final Context context,
                                                         String messageId,
                                                         final MessageCenter_DeleteMessageTask.SystemID systemID,
                                                         final String mailBoxID,
                                                         final String epicID,
                                                         final RequestCallback callback,
                                                         KaiserDeviceLog log) {
        // Returns the task without executing it, so the caller must start it.
        return new MessageCenter_DeleteMessageTask(context,
                systemID,
                mailBoxID,
                epicID,
                messageId,
                callback,
                configuration.getEnvironmentConfiguration(),
                KpSessionManager.getInstance().getUser(),
                KpSessionManager.getInstance().getUserSession(),
                log);
    }

    private void trackAttachmentOpen(String ext) {
        // Types opened externally get an extra event, and the per-extension event below is
        // recorded every time.
        if (FileExtension.isOpenedExternally(ext)) {
            AnalyticsManager.INSTANCE.recordClickEvent("Messages:details:open external app");
        }
        // For example the extension "pdf" gives "Messages:details:open pdf attachment".
        String attachmentOpenEvent = "Messages:details:open * attachment".replace(wildcard, ext);
        AnalyticsManager.INSTANCE.recordClickEvent(attachmentOpenEvent);
    }

}
