/*
 * Downloads one message attachment as a Uri and reports the result to a RequestCallback. The
 * constructor packs the message, attachment, system, proxy and file details into an
 * AttachmentDownloadConfig. It adds an AttachmentUriConverter that turns the response into a Uri,
 * and hands the config to BaseHttpTask with the user's GUID. onPostExecute then reads the base
 * task's error and the Uri to choose one callback.
 */
package org.kp.m.messages.data.http;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.business.bff.AttachmentDownloadConfig;
import org.kp.m.messages.business.bff.AttachmentUriConverter;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class GetMessageAttachmentTask extends BaseHttpTask<Uri>
{
    /**
     * May be null, in which case onPostExecute does only the base class work.
     */
    public RequestCallback listener;

    public GetMessageAttachmentTask(Context context,
                                    SystemType systemType,
                                    String proxyId,
                                    String messageId,
                                    String attachmentId,
                                    String systemId,
                                    String mimeType,
                                    String fileName,
                                    RequestCallback listener,
                                    @NonNull EnvironmentUrls baseUrl,
                                    @NonNull UserProfile2 currentUserProfile,
                                    @NonNull KaiserDeviceLog mLog)
    {
        super(context, new AttachmentDownloadConfig(messageId,
                attachmentId,
                systemId,
                proxyId,
                systemType,
                mimeType,
                fileName,
                new AttachmentUriConverter(proxyId, messageId, mLog),
                baseUrl,
                currentUserProfile), currentUserProfile.getGuid(), mLog);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(Uri attachmentUri)
    {
        super.onPostExecute(attachmentUri);
        if (listener != null)
        {
            // Three outcomes: no error and a Uri means success; any error is passed on unchanged
            // and tagged for analytics; no error but a null Uri is reported as a KP error with no
            // payload.
            if (getError() == null && attachmentUri != null)
            {
                listener.onRequestSucceeded(attachmentUri);
            } else if (getError() != null)
            {
                listener.onRequestFailed(getError());
				setErrorAnalyticsParameters("Messages:MessageCenterGetMessageAttachmentTask");
            }
            else
            {
                listener.onKpErrorResponse(null);
            }
        }
    }

}
