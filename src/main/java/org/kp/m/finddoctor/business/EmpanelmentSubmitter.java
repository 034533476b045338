/*
 * Sends an empanelment submission in the background and passes the result to a
 * SubmitEmpanelmentCallback. submitEmpanelment saves the callback and configuration, and builds
 * the request body from secondRequestValue and bodyValue through FindDoctorUtils. It then runs a
 * SubmitEmpanelmentTask on a thread pool, with this object as the RequestCallback. The response
 * methods read the saved callback, so a submission must start before any result can arrive.
 */
package org.kp.m.finddoctor.business;

import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.http.SubmitEmpanelmentTask;
import org.kp.m.finddoctor.http.callback.SubmitEmpanelmentCallback;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class EmpanelmentSubmitter implements RequestCallback {
    public SubmitEmpanelmentCallback callback;
    public BuildConfiguration environmentConfiguration;

    public void submitEmpanelment(Context context, String requestValue, String secondRequestValue, String thirdRequestValue, String fourthRequestValue, String bodyValue, SubmitEmpanelmentCallback submitEmpanelmentCallback, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        this.callback = submitEmpanelmentCallback;
        this.environmentConfiguration = buildConfiguration;
        // The body is built on the calling thread before the task starts, and secondRequestValue
        // goes to the task both as a parameter and inside the body.
        new SubmitEmpanelmentTask(context, requestValue, secondRequestValue, thirdRequestValue, fourthRequestValue, FindDoctorUtils.INSTANCE.constructSubmitEmpanelmentBody(secondRequestValue, bodyValue, kaiserDeviceLog), this, this.environmentConfiguration.getEnvironmentConfiguration(), KpSessionManager.getInstance().getUser(), kaiserDeviceLog).executeOnThreadPool();
    }

    @Override
    public void onRequestSucceeded(Object obj) {
        // Only an EmpanelmentAemContent result reaches the callback; any other success object
        // produces no call.
        if (obj instanceof EmpanelmentAemContent) {
            this.callback.onSuccessOfSubmitEmpanelment((EmpanelmentAemContent) obj);
        }
    }

    @Override
    public void onRequestFailed(HttpError httpError) {
        // HTTP errors go to onErrorOfSubmitEmpanelment, while KpError responses go to
        // onFailureOfSubmitEmpanelment below, so the callback can handle the two kinds apart.
        this.callback.onErrorOfSubmitEmpanelment(httpError);
    }

    @Override
    public void onKpErrorResponse(KpError kpError) {
        this.callback.onFailureOfSubmitEmpanelment(kpError);
    }
}
