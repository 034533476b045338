/*
 * Sends password changes to the server and renews this device's sign-in token after a change.
 * changePassword and changeExpiredPassword both build and post their request through send, whose
 * callback parses the raw answer into a PasswordResetResponse for the listener or passes the
 * ServiceError on. updateAuthTokens is a separate step: it registers the device again through
 * AccountSettingsHelper.addDevice with the new password and stores the token from a successful
 * AddDeviceResponse through ThisDevice.
 */
package epic.mychart.android.library.accountsettings;

import android.content.Context;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;

/**
 * Password changes on the server (written from its caller, PasswordChangeActivity): changing the
 * password with the old one, setting a new one when the old has expired, and, after a change,
 * registering this device again with the new password so that passcode and biometric sign-in keep
 * a valid token. The server answers a change with its PasswordResetResponse.
 */
public final class PasswordService {

    /**
     * Only static methods are offered, so no instance is ever made.
     */
    private PasswordService() {
    }

    public interface PasswordChangeListener {
        void onPasswordChangeResponse(PasswordResetResponse passwordResetResponse);

        void onPasswordChangeError(ServiceError error);
    }

    public interface PasswordResetListener {
        void onPasswordResetResponse(PasswordResetResponse passwordResetResponse);

        void onPasswordResetError(ServiceError error);
    }

    public interface AuthTokenUpdateCallback {
        void onSuccess();

        void onError();
    }

    public static void changePassword(String oldPassword, String newPassword, final PasswordChangeListener listener) {
        send("changePassword", "ChangePasswordRequest", oldPassword, newPassword, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The answer is read from its ChangePasswordResponse element and handed to the
                // listener as parsed; no status check happens here, so the listener judges the
                // result itself.
                listener.onPasswordChangeResponse(XmlParser.parseResponse(response, "ChangePasswordResponse", PasswordResetResponse.class));
            }

            @Override
            public void onError(ServiceError error) {
                listener.onPasswordChangeError(error);
            }
        });
    }

    public static void changeExpiredPassword(String newPassword, final PasswordResetListener listener) {
        // Passing null as the old password makes send leave the OldPassword element out, so the
        // request carries the new password alone.
        send("changeExpiredPassword", "ChangeExpiredPasswordRequest", null, newPassword, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                listener.onPasswordResetResponse(XmlParser.parseResponse(response, "ChangeExpiredPasswordResponse", PasswordResetResponse.class));
            }

            @Override
            public void onError(ServiceError error) {
                listener.onPasswordResetError(error);
            }
        });
    }

    /**
     * Without passcode or biometric sign-in on this device there is no token to renew. Otherwise the
     * device is registered again with the new password and its new token stored.
     */
    public static void updateAuthTokens(Context context, String username, String newPassword, final AuthTokenUpdateCallback callback) {
        // Only passcode or biometric sign-in for the current organization holds a token; with
        // neither, success is reported at once without a server call, so callers handle both cases
        // through the same callback.
        if (!ThisDevice.hasPasscodeForCurrentOrg() && !ThisDevice.hasBiometricTokenForCurrentOrg()) {
            callback.onSuccess();
            return;
        }
        // The device from ThisDevice is registered again under the given username and new
        // password; the answer arrives as raw XML.
        AccountSettingsHelper.addDevice(username, newPassword, ThisDevice.getDevice(), new AccountSettingsHelper.AddDeviceCallback() {
            @Override
            public void onError(ServiceError error) {
                callback.onError();
            }

            @Override
            public void onResponse(String xml) {
                AddDeviceResponse response = XmlParser.parseResponse(xml, "AddDeviceResponse", AddDeviceResponse.class);
                // Only a parsed answer whose status is ADD_DEVICE_SUCCEEDED stores a token; a null
                // parse or any other status code (Status.getEnum maps every other number to
                // ADD_DEVICE_FAILED) reports an error and leaves the stored token unchanged.
                if (response != null && response.getStatus() == AddDeviceResponse.Status.ADD_DEVICE_SUCCEEDED) {
                    // The token is stored before onSuccess runs, so the caller already finds it in
                    // place when notified.
                    ThisDevice.setToken(response.getToken());
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Builds the request element named by requestName with an optional OldPassword and a required
     * NewPassword, in the MyChart_2019_Service namespace, and posts it to path for the local user
     * index; for example changeExpiredPassword yields a ChangeExpiredPasswordRequest holding only
     * NewPassword.
     */
    private static void send(String path, String requestName, String oldPassword, String newPassword, ResponseCallback<String> callback) {
        CustomAsyncTask<String> task = new CustomAsyncTask<>(callback);
        task.setRequiresAuthentication(true);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            builder.startDocument();
            builder.startElement(requestName);
            if (oldPassword != null) {
                builder.addElement("OldPassword", oldPassword);
            }
            builder.addElement("NewPassword", newPassword);
            builder.endElement(requestName);
            builder.endDocument();
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            task.execute(path, builder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            callback.onError(new ServiceError(e));
        }
    }
}
