/*
 * Runs the health-summary GET request as an HTTP task and reports the outcome to one
 * RequestCallback. The constructor builds a HealthSummaryRequest2 from the member ID, access token
 * and environment URLs, and onPostExecute routes the result once the superclass has handled it.
 */
package org.kp.m.mmr.data.http;

import android.content.Context;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.mmr.data.http.requests.bff.HealthSummaryRequest2;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.R;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class HealthSummaryTask extends BaseHttpTask {

    public RequestCallback listener;

    public HealthSummaryTask(Context context, String memberId, String accessToken, RequestCallback listner, EnvironmentUrls environmentUrls, String apiTag, KaiserDeviceLog logger) {
        super(context, new HealthSummaryRequest2(memberId, accessToken, environmentUrls), apiTag, logger);
        this.listener = listner;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (isCancelled()) {
            return;
        }


        // With no listener the outcome is dropped. An error leads to failure whatever the result
        // is, and analytics are tagged after the listener is told.
        if (this.listener != null) {
            if(getError() == null && result != null) {
                listener.onRequestSucceeded(result);
            }else if(getError() != null) {
                listener.onRequestFailed(getError());
                setErrorAnalyticsParameters("HealthSummaryTask");
            }else{
                // No error but a null result is reported as a NO_CONTENT failure with the generic
                // unavailable message.
                HttpError noContentError = new HttpError(HttpErrorCode.NO_CONTENT, context.getString(R.string.http_unavailable));
                listener.onRequestFailed(noContentError);
            }
        }

    }
}
