/*
 * Fetches the details of one message and reports them through a RequestCallback. The constructor
 * builds a MessageDetailBffRequest around a GetMessageDetailsResponseBFFConverter, which parses
 * the reply and writes parts of it to the content provider. It passes the request to BaseHttpTask
 * with the user's GUID. The request also carries the selected id list, a count of ids before the
 * message and a trash-folder flag.
 */
package org.kp.m.messages.data.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.data.http.bff.converter.GetMessageDetailsResponseBFFConverter;
import org.kp.m.messages.data.http.bff.requests.MessageDetailBffRequest;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class GetMessageDetailsTask extends BaseHttpTask
{
    public RequestCallback listener;

    public GetMessageDetailsTask(Context context,
                                 SystemType systemType,
                                 String messageID,
                                 int numberOfIDsBefore,
                                 List<String> selectedIDs,
                                 boolean isTrashFolder,
                                 RequestCallback listener,
                                 @NonNull EnvironmentUrls baseUrl,
                                 @Nullable ProxyManager proxyManager,
                                 @NonNull UserProfile2 currentUserProfile,
                                 @NonNull KaiserDeviceLog mLog)
    {
        super(context, new MessageDetailBffRequest(new GetMessageDetailsResponseBFFConverter(context, messageID, systemType, mLog), systemType, numberOfIDsBefore, selectedIDs, messageID, isTrashFolder, baseUrl, proxyManager), currentUserProfile.getGuid(), mLog);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(Object messageDetails)
    {
        super.onPostExecute(messageDetails);
        // A cancelled task reports nothing to the listener, although the base class onPostExecute
        // has already run.
        if (isCancelled())
        {
            return;
        }
        if (listener != null)
        {
            if (getError() == null && messageDetails != null)
            {
                listener.onRequestSucceeded(messageDetails);
            } else if (getError() != null)
            {
                // Only a no-internet error reaches the listener as is; every other error is
                // reduced to null. Example: a server error gives onRequestFailed(null), while
                // NO_INTERNET gives onRequestFailed(error).
                if (HttpErrorCode.NO_INTERNET != getError().getCode())
                {
                    listener.onRequestFailed(null);
                } else
                {
                    listener.onRequestFailed(getError());
                }
				setErrorAnalyticsParameters("Messages:MessageCenter_GetMessageDetailsTask");
            }
            else
            {
                // No error but no details is reported as a KP error with no payload.
                listener.onKpErrorResponse(null);
            }
        }
    }

}
