/*
 * Posts an empanelment update as a BaseHttpTask and reports the resulting EmpanelmentAemContent to
 * a RequestCallback. Region code, resource id, guid, token and the prepared JSON body all go into
 * a SubmitEmpanelmentRequest, which sets the headers and body. The base task is given the
 * profile's guid, separately from the guid argument.
 */
package org.kp.m.finddoctor.http;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.finddoctor.http.requests.SubmitEmpanelmentRequest;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class SubmitEmpanelmentTask extends BaseHttpTask<EmpanelmentAemContent> {

    public RequestCallback listener;

    public SubmitEmpanelmentTask(@NonNull Context context,
                                 String regionCode,
                                 String resourceId,
                                 String guid,
                                 String token,
                                 JSONObject requestBody,
                                 @NonNull RequestCallback listener,
                                 EnvironmentUrls environmentUrls, UserProfile2 userProfile, KaiserDeviceLog logger){
        // Both requestBody and userProfile must be non-null, because the request serializes the
        // body and the profile's guid is read here.
        super(context, new SubmitEmpanelmentRequest(regionCode, resourceId, guid, token, requestBody, environmentUrls, logger), userProfile.getGuid(), logger);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(EmpanelmentAemContent result) {
        super.onPostExecute(result);
        if (listener != null) {
            // Success needs both no error and a non-null result. An error goes to onRequestFailed
            // and then to the analytics tag. A null result without an error falls through to
            // onKpErrorResponse(null).
            if (getError() == null && result != null) {
                listener.onRequestSucceeded(result);
            } else if (getError() != null) {
                listener.onRequestFailed(getError());
                setErrorAnalyticsParameters("FindDoctor:SubmitEmpanelmentTask");
            } else {
                listener.onKpErrorResponse(null);
            }
        }
    }
}
