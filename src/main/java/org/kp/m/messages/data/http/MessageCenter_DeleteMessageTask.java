/*
 * Deletes one message on the server and reports the outcome to a RequestCallback. The constructor
 * builds a DeleteMessageRequestConfig from the system, message id, folder and optional proxy id.
 * It adds a DeleteMessageResponseConverter that reads the reply into an ExecutionResponse, and
 * runs the request through BaseHttpTask under the user's GUID. onPostExecute then maps the error
 * code, if any, to one callback.
 */
package org.kp.m.messages.data.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.messages.data.http.bff.converter.DeleteMessageResponseConverter;
import org.kp.m.messages.data.http.bff.requests.DeleteMessageRequestConfig;
import org.kp.m.messages.data.model.ExecutionResponse;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageCenter_DeleteMessageTask extends BaseHttpTask<ExecutionResponse>
{
    /**
     * Which back-end system holds the message; passed straight into the request config.
     */
    public enum SystemID {NKP, EPIC}

    /**
     * onPostExecute calls this without a null check, so it must be set before the task completes.
     */
    public RequestCallback listener;

    public MessageCenter_DeleteMessageTask(@NonNull Context context,
                                           @NonNull SystemID systemID,
                                           @NonNull String messageID,
                                           @NonNull String folder,
                                           @Nullable String proxyId,
                                           RequestCallback listener,
                                           @NonNull EnvironmentUrls baseUrl,
                                           @NonNull UserProfile2 currentUserProfile,
                                           @Nullable ProxyManager proxyManager,
                                           @NonNull KaiserDeviceLog mLog)
    {
        super(context, new DeleteMessageRequestConfig(
                new DeleteMessageResponseConverter(context, messageID, mLog), systemID, messageID, proxyId, folder, baseUrl, proxyManager), currentUserProfile.getGuid(), mLog);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(ExecutionResponse response)
    {
        super.onPostExecute(response);
        HttpError error = getError();

        if (getError() == null && response != null)
        {
            listener.onRequestSucceeded(response);
        } else
            {
            if (error != null)
            {
                // SYSTEM_ERROR and other codes pass the error on. VORDEL_ERROR is reported as a KP error
                // response with no payload.
                if (error.getCode() == HttpErrorCode.SYSTEM_ERROR)
                {
                    listener.onRequestFailed(error);
                } else if (error.getCode() == HttpErrorCode.VORDEL_ERROR)
                {
                    listener.onKpErrorResponse(null);
                } else
                {
                    listener.onRequestFailed(error);
                }
				// Analytics are tagged after any error, whichever callback was chosen.
				setErrorAnalyticsParameters("Messages:MessageCenter_SendMessageTask");
            } else
                {
                // Reached when there is no error but the response is null, so the listener gets
                // onRequestFailed with a null error.
                listener.onRequestFailed(getError());
            }
        }
    }

}
