package epic.mychart.android.library.accountsettings;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;

/**
 * The account settings kept on the server (this device's registration and push setting, the
 * notification preferences) and the sign-in settings kept on the device (passcode, biometrics).
 */
public final class AccountSettingsHelper {

    private AccountSettingsHelper() {
    }

    /** Told how saving the device's settings went. */
    public interface AccountSettingsCallback {
        void OnServerError(ServiceError error);

        void onFailSave();

        void onSave();
    }

    /** Told the server's answer (AddDeviceResponse XML) to registering this device for sign-in with a token. */
    public interface AddDeviceCallback {
        void onError(ServiceError error);

        void onResponse(String xml);
    }

    /** Told how saving the notification preferences went. */
    public interface NotificationSettingsListener {
        void onNotificationSettingsSaved(SaveNotificationPreferencesResponse response);

        void onNotificationSettingsError(ServiceError error);
    }

    /** Whether the account settings feature is open to the current patient on the signed-in server. */
    public static boolean isEnabled() {
        return BaseFeatureType.ACCOUNT_SETTINGS.isFeatureEnabled();
    }

    /** Whether biometric sign-in is set up on this device for the server's organization. */
    public static boolean isBiometricEnabled(Context context, @Nullable WebServer server) {
        return server != null && ThisDevice.isFingerprintEnabled(server.getOrgId()) && ThisDevice.hasBiometricToken(server.getOrgId());
    }

    /** Whether a passcode is set on this device for the server's organization. */
    public static boolean isPasscodeEnabled(@Nullable WebServer server) {
        return server != null && ThisDevice.hasPasscode(server.getOrgId());
    }

    /** Passcode sign-in is offered only to users who signed in with a password (not SAML). */
    public static boolean isPasscodeSupported() {
        return SessionUtil.getUser() != null && !SessionUtil.isLoggedInWithSaml();
    }

    /** A SAML user may set up a secondary (passcode, biometric) sign-in only when the user is trusted. */
    public static boolean isSecondaryLoginAllowed() {
        return SessionUtil.isTrusted();
    }

    /**
     * Whether the device's location services (Google Play services) can be asked for a location;
     * when they can't and showError is set, the user is shown how to fix it.
     */
    public static boolean canRequestLocation(@Nullable Context context, boolean showError) {
        if (context == null) {
            return false;
        }
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(context);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        }
        if (showError && context instanceof Activity && availability.isUserResolvableError(status)) {
            availability.getErrorDialog((Activity) context, status, 0).show();
        }
        return false;
    }

    /** Reads the account's settings (the registered device and its push setting) from the server. */
    public static void loadAccountSettings(Context context, boolean showProgress, @Nullable AccountSettingsCallback callback) {
        CustomAsyncTask<String> task = new CustomAsyncTask<>(context, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSave();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.OnServerError(error);
                }
            }
        });
        task.setShowProgress(showProgress);
        task.setRequiresAuthentication(true);
        task.execute("getAccountSettings", SessionUtil.getLocalUserIndex());
    }

    /** Saves the device (id, names, push token) and whether push notifications are on for it. */
    public static void saveDeviceSettings(Device device, boolean pushEnabled, @Nullable AccountSettingsCallback callback) {
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSave();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.OnServerError(error);
                }
            }
        });
        task.setRequiresAuthentication(true);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            builder.startDocument();
            builder.startElement("SaveDeviceSettingsRequest");
            builder.addElement("DeviceID", device.id());
            builder.addElement("DeviceName", device.getName());
            builder.addElement("DisplayName", device.getDisplayName());
            builder.addElement("PushToken", device.getPushToken() != null ? device.getPushToken() : "");
            builder.addElement("PushEnabled", Boolean.toString(pushEnabled));
            builder.endElement("SaveDeviceSettingsRequest");
            builder.endDocument();
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            task.execute("saveDeviceSettings", builder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailSave();
            }
        }
    }

    /**
     * Registers this device for the user with the account password; the answer (AddDeviceResponse)
     * carries the token that passcode and biometric sign-in use.
     */
    public static void addDevice(String username, String password, Device device, final AddDeviceCallback callback) {
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onResponse(response);
            }

            @Override
            public void onError(ServiceError error) {
                callback.onError(error);
            }
        });
        task.setRequiresAuthentication(true);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            builder.startDocument();
            builder.startElement("AddDeviceRequest");
            builder.addElement("Username", username);
            builder.addElement("Password", password);
            builder.addElement("DeviceID", device.id());
            builder.addElement("DeviceName", device.getName());
            builder.addElement("DisplayName", device.getDisplayName());
            builder.endElement("AddDeviceRequest");
            builder.endDocument();
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            task.execute("addDevice", builder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            callback.onError(new ServiceError(e));
        }
    }

    /** Saves the user's notification preferences (as the preferences page wrote them). */
    public static AsyncTask saveNotificationSettings(String username, String prefs, @Nullable NotificationSettingsListener listener) {
        CustomAsyncTask<SaveNotificationPreferencesResponse> task = new CustomAsyncTask<>(new ResponseCallback<SaveNotificationPreferencesResponse>() {
            @Override
            public void onSuccess(SaveNotificationPreferencesResponse response) {
                if (listener != null) {
                    listener.onNotificationSettingsSaved(response);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (listener != null) {
                    listener.onNotificationSettingsError(error);
                }
            }
        });
        task.setRequiresAuthentication(true);
        task.setResponseClass(SaveNotificationPreferencesResponse.class);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            builder.startDocument();
            builder.startElement("SaveNotificationPreferencesRequest");
            builder.addElement("Username", username);
            builder.addElement("Preferences", prefs);
            builder.endElement("SaveNotificationPreferencesRequest");
            builder.endDocument();
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            task.execute("saveNotificationPreferences", builder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            if (listener != null) {
                listener.onNotificationSettingsError(new ServiceError(e));
            }
        }
        return task;
    }
}
