/*
 * Sends an app feedback message in the background and reports the outcome to a RequestCallback.
 * The constructor wraps the message in a feedback request whose response converter is chosen from
 * the message's system. That request is also the task's config, so the base task stores its error
 * there. Once the base task has logged any error, the result goes to the callback as success or
 * failure, and failures are recorded for analytics.
 */
package org.kp.m.commons.http.tasks;

import android.content.Context;

import org.kp.m.commons.http.converter.SendMessageResponseConverter;
import org.kp.m.commons.http.requests.SendAppFeedbackRequest;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.MessageResponse;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This task is used to send AppFeedback to servers.
 *
 */
public class AppFeedbackTask extends BaseHttpTask {
    public RequestCallback callback;

    /**
     * Constructor
     *
     * @param message  Message object
     * @param callback callback for the response
     */
    public AppFeedbackTask(Context context, Message message, RequestCallback callback, EnvironmentUrls environmentUrls, KaiserDeviceLog kaiserDeviceLog) {
        // The request object is both what gets sent and the ErrorRequestConfig that the base class
        // reads errors from.
        super(context, new SendAppFeedbackRequest(new SendMessageResponseConverter(message.getSystem(), kaiserDeviceLog), message, context, environmentUrls, kaiserDeviceLog), kaiserDeviceLog);
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object result) {
        onPostExecute((MessageResponse) result);
    }

    public void onPostExecute(MessageResponse response) {
        super.onPostExecute(response);
        if (getError() == null && response != null) {
            callback.onRequestSucceeded(response);

        } else if (getError() != null) {

            // Only a no-connection error is passed to the caller; any other error is reported to
            // the callback as null.
            if (HttpErrorCode.NO_INTERNET != getError().getCode()) {

                callback.onRequestFailed(null);
            } else {
                callback.onRequestFailed(getError());
            }
            setErrorAnalyticsParameters("Commons:AppFeedback_SendMessageTask");
        } else {

            callback.onRequestFailed(getError());
            setErrorAnalyticsParameters("Commons:AppFeedback_SendMessageTask");
        }
    }
}
