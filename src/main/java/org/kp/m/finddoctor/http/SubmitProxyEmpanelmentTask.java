/*
 * Sends a proxy empanelment form as a POST and reports the MessageInfo result to a
 * RequestCallback. The form, the region code and the profile's guid go into
 * SubmitProxyEmpanelmentRequest, which builds the JSON body and user headers in its constructor.
 * All form values are therefore read when this task is created.
 */
package org.kp.m.finddoctor.http;

import android.content.Context;

import androidx.annotation.NonNull;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.finddoctor.http.requests.SubmitProxyEmpanelmentRequest;
import org.kp.m.finddoctor.model.MessageInfo;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class SubmitProxyEmpanelmentTask extends BaseHttpTask<MessageInfo> {

    public RequestCallback listener;

    public SubmitProxyEmpanelmentTask(@NonNull Context context,
                                      @NonNull ProxyEmpanelmentForm proxyEmpanelmentForm,
                                      String regionCode,
                                      RequestCallback listener,
                                      EnvironmentUrls environmentUrls,
                                      UserProfile2 userProfile, KaiserDeviceLog logger){
        // The profile's guid is used twice: inside the request for the X-guid header and the relId
        // check, and for the base task. The listener is not marked @NonNull here, and a null
        // listener simply means no result is reported.
        super(context, new SubmitProxyEmpanelmentRequest(proxyEmpanelmentForm, regionCode, environmentUrls, userProfile.getGuid(), logger), userProfile.getGuid(), logger);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(MessageInfo result) {
        super.onPostExecute(result);
        if (listener != null) {
            // An error takes precedence over a result. A null result with no error is reported
            // through onKpErrorResponse(null).
            if (getError() == null && result != null) {
                listener.onRequestSucceeded(result);
            } else if (getError() != null) {
                listener.onRequestFailed(getError());
                setErrorAnalyticsParameters("FindDoctor:SubmitProxyEmpanelmentTask");
            } else {
                listener.onKpErrorResponse(null);
            }
        }
    }
}
