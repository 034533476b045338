/*
 * Runs the fetch-empanelment GET as a BaseHttpTask and reports its outcome to a RequestCallback.
 * The constructor builds a FetchEmpanelmentRequest that carries the resource id and guid headers.
 * The base task receives the guid taken from the user profile, so userProfile must be non-null.
 */
package org.kp.m.finddoctor.http;

import android.content.Context;

import androidx.annotation.NonNull;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.finddoctor.http.requests.FetchEmpanelmentRequest;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class FetchEmpanelmentTask extends BaseHttpTask<EmpanelmentDetails> {

    public RequestCallback listener;

    public FetchEmpanelmentTask(@NonNull Context context,
                                String resourceId,
                                String guid,
                                @NonNull RequestCallback listener,
                                EnvironmentUrls environmentUrls, UserProfile2 userProfile, KaiserDeviceLog logger) {
        super(context, new FetchEmpanelmentRequest(resourceId, guid, environmentUrls, logger), userProfile.getGuid(), logger);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(EmpanelmentDetails result) {
        super.onPostExecute(result);
        if (listener != null) {
            // There are three outcomes: no error with a result means success; any error means
            // failure, with analytics tagged after the callback; no error but a null result
            // reaches onKpErrorResponse with null. A null listener skips all three.
            if (getError() == null && result != null) {
                listener.onRequestSucceeded(result);
            } else if (getError() != null) {
                listener.onRequestFailed(getError());
                setErrorAnalyticsParameters("FindDoctor:FetchEmpanelmentTask");
            } else {
                listener.onKpErrorResponse(null);
            }
        }
    }
}
