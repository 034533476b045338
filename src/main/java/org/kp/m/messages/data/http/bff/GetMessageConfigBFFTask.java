/*
 * Fetches the messaging configuration and reports it to a RequestCallback. The request is a
 * MessageConfigBffRequest built from the base URL and log, and unlike the other tasks here it
 * reaches BaseHttpTask without a user GUID. onPostExecute maps results the same way as the details
 * task. A MessageConfig counts as success, and only a no-internet error is passed through; other
 * errors become null. A KP error response is sent when neither a config nor an error arrived.
 */
package org.kp.m.messages.data.http.bff;

import android.content.Context;

import androidx.annotation.NonNull;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.messages.data.http.bff.requests.MessageConfigBffRequest;
import org.kp.m.messages.data.model.bff.MessageConfig;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class GetMessageConfigBFFTask extends BaseHttpTask<MessageConfig>
{
    public RequestCallback listener;

    public KaiserDeviceLog log;

    public GetMessageConfigBFFTask(Context context, RequestCallback listener, @NonNull EnvironmentUrls bffBaseUrl,
                                   @NonNull KaiserDeviceLog mLog)
    {
        super(context, new MessageConfigBffRequest(bffBaseUrl, mLog), mLog);

        this.listener = listener;
        this.log = mLog;
    }

    @Override
    public void onPostExecute(MessageConfig messageConfig)
    {
        super.onPostExecute(messageConfig);

        if (listener != null)
        {
            if (getError() == null && messageConfig != null)
            {
                listener.onRequestSucceeded(messageConfig);
            } else if (getError() != null)
            {
                if (HttpErrorCode.NO_INTERNET != getError().getCode())
                {
                    listener.onRequestFailed(null);
                } else
                {
                    listener.onRequestFailed(getError());
                }
				setErrorAnalyticsParameters("Messages:MessageCenterBFFGetMessageConfig");
            }
            else
            {
                listener.onKpErrorResponse(null);
            }
        }
    }

}
