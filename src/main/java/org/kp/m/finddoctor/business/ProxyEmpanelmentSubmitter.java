/*
 * Sends a filled ProxyEmpanelmentForm in the background and passes the outcome to a
 * SubmitProxyEmpanelmentCallback. makeSubmission saves the callback and configuration. It then
 * runs a SubmitProxyEmpanelmentTask on a thread pool with the form, requestValue, the environment
 * configuration, the session's current user and this object as the RequestCallback. The three
 * response methods read the saved callback, so makeSubmission must set it before the task reports
 * back.
 */
package org.kp.m.finddoctor.business;

import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.http.SubmitProxyEmpanelmentTask;
import org.kp.m.finddoctor.http.callback.SubmitProxyEmpanelmentCallback;
import org.kp.m.finddoctor.model.MessageInfo;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class ProxyEmpanelmentSubmitter implements RequestCallback {
    public SubmitProxyEmpanelmentCallback callback;
    public BuildConfiguration environmentConfiguration;

    public void makeSubmission(ProxyEmpanelmentForm proxyEmpanelmentForm, String requestValue, Context context, SubmitProxyEmpanelmentCallback submitProxyEmpanelmentCallback, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        this.callback = submitProxyEmpanelmentCallback;
        this.environmentConfiguration = buildConfiguration;
        new SubmitProxyEmpanelmentTask(context, proxyEmpanelmentForm, requestValue, this, this.environmentConfiguration.getEnvironmentConfiguration(), KpSessionManager.getInstance().getUser(), kaiserDeviceLog).executeOnThreadPool();
    }

    @Override
    public void onRequestSucceeded(Object obj) {
        // Success is reported only for a MessageInfo result; any other object is ignored.
        if (obj instanceof MessageInfo) {
            this.callback.onSuccessOfSubmitProxyEmpanelment((MessageInfo) obj);
        }
    }

    @Override
    public void onRequestFailed(HttpError httpError) {
        // HTTP errors map to onErrorOfSubmitProxyEmpanelment, while KpError responses map to
        // onFailureOfSubmitProxyEmpanelment below.
        this.callback.onErrorOfSubmitProxyEmpanelment(httpError);
    }

    @Override
    public void onKpErrorResponse(KpError kpError) {
        this.callback.onFailureOfSubmitProxyEmpanelment(kpError);
    }
}
