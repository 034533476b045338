/*
 * Sends a create or delete request for a user's address and hands the outcome to a
 * RequestCallback. The constructor picks the request config through createRequest, keyed by the
 * crudOption string. It passes that config to BaseHttpTask together with the application context.
 * Both configs parse replies with UserAddressResponseConverter into a UserAddressResponse. When
 * the task finishes, onPostExecute routes that result, or the error recorded by the base class, to
 * the listener.
 */
package org.kp.m.pharmacy.data.http;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.RequestCallback;
import org.kp.m.pharmacy.data.http.requests.CreateAddressRequest;
import org.kp.m.pharmacy.data.http.requests.DeleteAddressRequest2;
import org.kp.m.pharmacy.data.model.UserAddressResponse;
import org.kp.mdk.log.KaiserDeviceLog;

public class UserAddressTask extends BaseHttpTask<UserAddressResponse> {

    public final String logTag = "Pharmacy:PharmacyCenter_UserAddressTask";
    public RequestCallback listener;
    public KaiserDeviceLog log;

    @Override
    public void onPostExecute(UserAddressResponse result) {
        super.onPostExecute(result);
        if (listener != null) {
            // Success needs both no recorded error and a non-null result; a converter that failed
            // and returned null lands in the last branch instead.
            if (getError() == null && result != null) {
                listener.onRequestSucceeded(result);
            } else if (getError() != null) {
                if (HttpErrorCode.NO_INTERNET != (getError().getCode())) {
                    listener.onRequestFailed(getError());
                } else {
                    listener.onRequestFailed(getError());
                }
                // Error analytics are recorded only on this error path, tagged with logTag.
                setErrorAnalyticsParameters(logTag);
            } else {
                // No error yet no result, as when parsing yielded null, is reported through
                // onKpErrorResponse with no payload.
                listener.onKpErrorResponse(null);
            }
        }
    }

    public UserAddressTask(@NonNull Context context, @NonNull RequestCallback listener,
                           @NonNull JSONObject userAddressRequestObject, @NonNull String crudOption,
                           @NonNull EnvironmentUrls urls, KaiserDeviceLog kaiserDeviceLog) {
        super(context.getApplicationContext(), createRequest(crudOption, userAddressRequestObject, urls, kaiserDeviceLog), kaiserDeviceLog);
        this.listener = listener;
        this.log = kaiserDeviceLog;
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists. Only the
     * exact strings "Create" and "Delete" match. Any other value returns null. A null crudOption
     * makes the switch throw NullPointerException.
     */
    public static TimeoutRequestConfig createRequest(String crudOption,
                                                     JSONObject userAddressObjectOrPersonObject,
                                                     EnvironmentUrls urls, KaiserDeviceLog log) {
        TimeoutRequestConfig request = null;
        switch (crudOption) {
            case "Create":
                request = new CreateAddressRequest(userAddressObjectOrPersonObject, urls, log);
                break;
            case "Delete":
                request = new DeleteAddressRequest2(userAddressObjectOrPersonObject, urls, log);
                break;
        }
        return request;
    }

}
