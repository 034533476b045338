/*
 * Fetches the user's profile through UserProfileTask and publishes the outcome on
 * PharmacyObservableHub instead of returning it. callUserProfileWebService runs the task on a
 * thread pool with an inner callback. On success it stores the formatted LTPA2 token and sends the
 * profile details. An HTTP failure, a KP error or a null response is sent as an error.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.data.http.UserProfileTask;
import org.kp.m.pharmacy.data.model.ProfileDetailsItem;
import org.kp.m.pharmacy.observables.PharmacyObservableHub;
import org.kp.m.pharmacy.utils.HttpErrorAdapter;
import org.kp.mdk.log.KaiserDeviceLog;

public class UserProfileDelegate {
    public Context context;
    public BuildConfiguration configuration;
    public KaiserDeviceLog log;

    public UserProfileDelegate(Context context, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        this.context = context;
        this.configuration = buildConfiguration;
        this.log = kaiserDeviceLog;
    }

    public void callUserProfileWebService() {
        // A new callback and a new task are created on each call, so each call issues its own
        // request.
        createUserProfileRequest(new UserProfileCallback(), this.log).executeOnThreadPool();
    }

    public final UserProfileTask createUserProfileRequest(RequestCallback requestCallback, KaiserDeviceLog kaiserDeviceLog) {
        return new UserProfileTask(this.context, requestCallback, this.configuration.getEnvironmentConfiguration(), kaiserDeviceLog);
    }

    /**
     * The method is synchronized on this delegate, so two responses arriving together store the
     * token and notify one after the other.
     */
    public final synchronized void notifyProfileSuccess(Object response) {
        if (response != null) {
            // The token is set before the profile is announced on the hub.
            PharmacyModule.getInstance().setUserProfileLTPA2Token(KpSessionManager.getInstance().getFormattedLTPATwoToken());
            // The response is cast to ProfileDetailsItem, so a response of any other type throws a
            // ClassCastException here.
            PharmacyObservableHub.getInstance().notifyProfileDetails((ProfileDetailsItem) response);
            return;
        }
        // A null response is reported as a KpError built from null and an empty string.
        PharmacyObservableHub.getInstance().notifyKpError(new KpError(null, ""));
    }

    public class UserProfileCallback implements RequestCallback {
        public UserProfileCallback() {
        }

        @Override // org.kp.m.network.RequestCallback
        public void onRequestFailed(HttpError httpError) {
            UserProfileDelegate.this.notifyRequestError(httpError);
        }

        @Override // org.kp.m.network.RequestCallback
        public void onRequestSucceeded(Object response) {
            UserProfileDelegate.this.notifyProfileSuccess(response);
        }

        @Override // org.kp.m.network.RequestCallback
        public void onKpErrorResponse(KpError kpError) {
            PharmacyObservableHub.getInstance().notifyKpError(kpError);
        }
    }

    public final void notifyRequestError(HttpError httpError) {
        // HTTP errors are converted by HttpErrorAdapter before notification, while KP errors from
        // onKpErrorResponse reach the hub unchanged.
        PharmacyObservableHub.getInstance().notifyError(HttpErrorAdapter.adaptHttpError(httpError));
    }
}
