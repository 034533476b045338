/*
 * Builds the Google Pay API readiness request (version 2.0, card payments only) and uses it to ask
 * a production-environment PaymentsClient whether the device can pay. getIsReadyToPayRequest
 * starts from the base request and adds the card method, which combines the auth-method and
 * card-network arrays; each getter builds new JSON on every call. checkGooglePaySupport runs local
 * checks first and reports false at once if any fails. Otherwise it starts the asynchronous
 * isReadyToPay call and reports through onIsReadyToPayComplete.
 */
package com.brivitra.patientengagement.core.utilities;

import android.app.Activity;

import com.brivitra.patientengagement.core.mychartweb.GooglePayCheckListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GooglePayUtil {
    public static PaymentsClient createPaymentsClient(Activity activity) {
        // The production environment is fixed here, so this client talks to the live Google Pay
        // service rather than the test environment.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    public static JSONArray getAllowedAuthMethods() {
        return new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS");
    }

    public static JSONArray getAllowedCardNetworks() {
        return new JSONArray().put("AMEX")
                .put("DISCOVER")
                .put("INTERAC")
                .put("JCB")
                .put("MASTERCARD")
                .put("VISA");
    }

    public static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());

        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    public static JSONObject getPaymentBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    public static JSONObject getIsReadyToPayRequest() {
        try {
            JSONObject isReadyToPayRequest = getPaymentBaseRequest();
            // The finished JSON is
            // {"apiVersion":2,"apiVersionMinor":0,"allowedPaymentMethods":[{"type":"CARD","parameters":{"allowedAuthMethods":[...],"allowedCardNetworks":[...]}}]}.
            isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
            return isReadyToPayRequest;
        } catch (JSONException e) {
            // A JSON failure yields null, which checkGooglePaySupport treats as no support.
            return null;
        }
    }

    public static void checkGooglePaySupport(Activity activity, final GooglePayCheckListener googlePayCheckListener) {
        // With no listener there is nobody to report to, so the method returns without building a
        // request or calling the service.
        if (googlePayCheckListener == null) {
            return;
        }

        // Report no support if the request can't be built, the device lacks custom tab support,
        // or "Don't keep activities" is enabled.
        JSONObject isReadyToPayJson = getIsReadyToPayRequest();
        if (isReadyToPayJson == null ||
                StringUtils2.isNullOrWhiteSpace(isReadyToPayJson.toString()) ||
                !SystemUtils.hasCustomTabSupport(activity) ||
                SystemUtils.isDontKeepActivityEnabled(activity)) {
            googlePayCheckListener.onGooglePayCheckComplete(false);
            return;
        }

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        if (request != null) {
            // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
            // OnCompleteListener to be triggered when the result of the call is known.
            PaymentsClient client = createPaymentsClient(activity);
            Task<Boolean> task = client.isReadyToPay(request);
            // Registering with the activity makes the listener activity-scoped, so Play services
            // removes it when the activity stops and a later result is not delivered.
            task.addOnCompleteListener(activity,
                    task1 -> onIsReadyToPayComplete(googlePayCheckListener, task1));
        } else {
            googlePayCheckListener.onGooglePayCheckComplete(false);
        }
    }

    /**
     * A failed or cancelled task reports false to the listener.
     */
    public static void onIsReadyToPayComplete(final GooglePayCheckListener googlePayCheckListener, Task<Boolean> task) {
        googlePayCheckListener.onGooglePayCheckComplete(task.isSuccessful());
    }
}
