/*
 * Starts a background request for empanelment details and passes the outcome to a
 * FetchEmpanelmentCallback. fetchEmpanelmentData saves the callback and build configuration in
 * fields. It then runs a FetchEmpanelmentTask on a thread pool, giving it this object as its
 * RequestCallback, the environment configuration and the session's current user. The task answers
 * through one of the three RequestCallback methods, and each of them reads the saved callback. A
 * later fetch replaces that callback, so answers to an earlier task still pending go to the newer
 * one.
 */
package org.kp.m.finddoctor.business;

import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.http.FetchEmpanelmentTask;
import org.kp.m.finddoctor.http.callback.FetchEmpanelmentCallback;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class EmpanelmentFetcher implements RequestCallback {
    /**
     * Set only by fetchEmpanelmentData and read by every response method, so it is null until the
     * first fetch.
     */
    public FetchEmpanelmentCallback callback;
    public BuildConfiguration environmentConfiguration;

    public void fetchEmpanelmentData(Context context, String requestValue, String secondRequestValue, FetchEmpanelmentCallback fetchEmpanelmentCallback, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        this.callback = fetchEmpanelmentCallback;
        this.environmentConfiguration = buildConfiguration;
        new FetchEmpanelmentTask(context, requestValue, secondRequestValue, this, this.environmentConfiguration.getEnvironmentConfiguration(), KpSessionManager.getInstance().getUser(), kaiserDeviceLog).executeOnThreadPool();
    }

    @Override
    public void onRequestSucceeded(Object obj) {
        // Success objects of any other type are dropped, and no callback method runs for them.
        if (obj instanceof EmpanelmentDetails) {
            EmpanelmentDetails empanelmentDetails = (EmpanelmentDetails) obj;
            // The region check comes first, so a response from another region fails even if its
            // proxy or self flags are set.
            if (!empanelmentDetails.isSameRegion()) {
                this.callback.onFailureOfFetchEmpanelment(empanelmentDetails.getError(), empanelmentDetails);
            } else if (empanelmentDetails.isAddProxies()) {
                this.callback.onSuccessOfFetchEmpanelment(empanelmentDetails);
            } else if (empanelmentDetails.isSelfKana() || (empanelmentDetails.isEligibleForEmpanelmentSelf() && !TextUtils2.isKpBlank(empanelmentDetails.getEmpanelmentToken()))) {
                // Self empanelment needs either a KANA self flag or eligibility with a non-blank token
                this.callback.onSuccessOfFetchEmpanelment(empanelmentDetails);
            } else {
                // The rest fail with the response's own error plus the details, e.g. eligible for
                // self empanelment but with a blank token and no self flag.
                this.callback.onFailureOfFetchEmpanelment(empanelmentDetails.getError(), empanelmentDetails);
            }
        }
    }

    @Override
    public void onRequestFailed(HttpError httpError) {
        // Both HTTP errors and KpError responses go to onErrorOfFetchEmpanelment, unlike the
        // failure branches above, which also carry the details.
        this.callback.onErrorOfFetchEmpanelment(httpError);
    }

    @Override
    public void onKpErrorResponse(KpError kpError) {
        this.callback.onErrorOfFetchEmpanelment(kpError);
    }
}
