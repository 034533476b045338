/*
 * Sends a composed Message and reports the server's SendMessageResponse to a RequestCallback. The
 * constructor wraps the message, base URL and optional proxy manager in a SendMessageBFFRequest,
 * whose SendMessageResponseBFFConverter parses the reply. The request runs through BaseHttpTask
 * under the user's GUID.
 */
package org.kp.m.messages.data.http.bff;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.commons.model.Message;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.app.messages.IMessageConstant;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.data.http.bff.converter.SendMessageResponseBFFConverter;
import org.kp.m.messages.data.http.bff.requests.SendMessageBFFRequest;
import org.kp.m.messages.data.model.bff.SendMessageResponse;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendMessageBFFTask extends BaseHttpTask<SendMessageResponse> implements IMessageConstant
{
    public RequestCallback listener;

    public SendMessageBFFTask(Context context,
                              Message message,
							  RequestCallback listener,
							  @NonNull EnvironmentUrls bffBaseUrl,
							  @Nullable ProxyManager proxyManager,
							  @NonNull UserProfile2 currentUserProfile,
							  @NonNull KaiserDeviceLog mLog)
    {
        super(context, new SendMessageBFFRequest(new SendMessageResponseBFFConverter(mLog), message, bffBaseUrl, proxyManager, mLog),currentUserProfile.getGuid(), mLog);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(SendMessageResponse sendMessageResponse)
    {
        super.onPostExecute(sendMessageResponse);
        if (listener != null)
        {
            if (getError() == null && sendMessageResponse != null)
            {
                // Privacy delegates in the shared MessageStore are cleared only after a successful
                // send and before the listener runs, so the listener already sees the cleared
                // store.
                MessageStore.getInstance().setPrivacyDelegates(null);
                listener.onRequestSucceeded(sendMessageResponse);
            } else if (getError() != null)
            {
                // Only NO_INTERNET is passed through; any other error becomes null for the
                // listener.
                if (HttpErrorCode.NO_INTERNET != getError().getCode())
                {
                    listener.onRequestFailed(null);
                } else
                {
                    listener.onRequestFailed(getError());
                }
				setErrorAnalyticsParameters("Messages:MessageCenterSendMessageBFFTask");
            } else
            {
                // No error and no parsed response is reported as a KP error with no payload.
                listener.onKpErrorResponse(null);
            }
        }
    }
}
