package epic.mychart.android.library.accountsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService;
import epic.mychart.android.library.pushnotifications.RegistrationIntentService;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.XmlParser;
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

    /** Told how removing a device's sign-in (or all of them) went: removed, refused by the server, or failed. */
    public interface DeviceRemovalCallback {
        void onError(ServiceError error);

        void onFailure();

        void onSuccess();
    }

    /** Told the account's registered devices. */
    public interface DeviceLoadListener {
        void onDeviceLoaded(ObjectListContainer<Device> devices);

        void onDeviceNotLoaded(ServiceError error);
    }

    /** Told the patient's notification contact preferences. */
    public interface PreferencesLoadListener {
        void onPreferencesLoaded(GetPatientPreferencesResponse response);

        void onPreferencesError(ServiceError error);
    }

    /** Told that push registration can't start because Google Play services are missing. */
    public interface PlayServicesCallback {
        void onPlayServicesNotFound();
    }

    /**
     * Told how updating the notification email and phone went: which of them changed from the
     * verified ones (and whether verification is off), refused (false: the phone number is not
     * valid), or failed.
     */
    public interface ContactUpdateListener {
        void onContactInfoUpdated(boolean preferredEmailChanged, boolean preferredMobileNumberChanged, boolean skipVerification);

        void onUpdateFailed(boolean serviceError);

        void onUpdateError(ServiceError error);
    }

    /** Whether the account settings feature is open to the current patient on the signed-in server. */
    public static boolean isEnabled() {
        return BaseFeatureType.ACCOUNT_SETTINGS.isFeatureEnabled();
    }

    /** Whether the server gives the patient's notification preferences. */
    public static boolean isNotificationPreferencesEnabled() {
        return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.GET_PREFERENCES);
    }

    /** Whether the patient may edit the notification email and phone. */
    public static boolean isContactPreferencesEnabled() {
        return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PREFERENCES_EDIT);
    }

    /** The contact row shows when the server has the personal information page or the contact can be edited here. */
    public static boolean shouldShowContactInfo() {
        WebServer server = SessionUtil.getServer();
        return (server != null && server.isFeatureAvailable(SupportedFeature.MO_PERSONAL_INFORMATION)) || isContactPreferencesEnabled();
    }

    public static boolean shouldShowCommunicationPreferences() {
        WebServer server = SessionUtil.getServer();
        return server != null && server.isFeatureAvailable(SupportedFeature.MO_COMMUNICATION_PREFERENCES);
    }

    public static boolean shouldShowPushNotifications() {
        return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PUSH_NOTIFICATIONS);
    }

    /** Passcode and biometric sign-in settings show unless secondary sign-in is off for this user. */
    public static boolean shouldShowLoginSettings() {
        return SessionUtil.getUser() != null && !SessionUtil.isSecondaryLoginDisabled();
    }

    /** A password user may change the password in the app when the server offers password services. */
    public static boolean isPasswordChangeAllowed() {
        return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.PASSWORD_SERVICES) && !SessionUtil.isLoggedInWithSaml();
    }

    public static boolean shouldShowPasswordChange() {
        return isPasswordChangeAllowed();
    }

    /** A SAML user has no password to verify before setting up a secondary sign-in. */
    public static boolean shouldSkipPasswordVerification() {
        return SessionUtil.isLoggedInWithSaml();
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
        return !SessionUtil.isLoggedInWithSaml() || SessionUtil.isTrusted();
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
        saveDeviceSettings(device, pushEnabled, true, callback);
    }

    /** Saves the device with the push setting it carries now. */
    public static void syncDevice(Device device, boolean showProgress, @Nullable AccountSettingsCallback callback) {
        saveDeviceSettings(device, device.getPnStatus() == Device.PnStatus.ON, showProgress, callback);
    }

    private static void saveDeviceSettings(Device device, boolean pushEnabled, boolean showProgress, @Nullable AccountSettingsCallback callback) {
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
        task.setShowProgress(showProgress);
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

    /** Reads the devices registered to the account (this device among them). */
    public static void loadDevices(DeviceLoadListener listener) {
        CustomAsyncTask<ObjectListContainer<Device>> task = new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<Device>>() {
            @Override
            public void onSuccess(ObjectListContainer<Device> devices) {
                listener.onDeviceLoaded(devices);
            }

            @Override
            public void onError(ServiceError error) {
                listener.onDeviceNotLoaded(error);
            }
        });
        task.setRequiresAuthentication(true);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
        task.fetchList("getDevices", null, Device.class, "Device", SessionUtil.getLocalUserIndex(), false);
    }

    /** Reads the patient's notification email and phone. */
    public static void loadPatientPreferences(PreferencesLoadListener listener) {
        CustomAsyncTask<GetPatientPreferencesResponse> task = new CustomAsyncTask<>(new ResponseCallback<GetPatientPreferencesResponse>() {
            @Override
            public void onSuccess(GetPatientPreferencesResponse response) {
                listener.onPreferencesLoaded(response);
            }

            @Override
            public void onError(ServiceError error) {
                listener.onPreferencesError(error);
            }
        });
        task.setRequiresAuthentication(true);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
        task.fetchSingle("getPatientPreferences", null, GetPatientPreferencesResponse.class, "GetPatientPreferencesResponse", SessionUtil.getLocalUserIndex());
    }

    /** Removes one device's sign-in (its id and the token the server gave it). */
    public static void removeDevice(String deviceId, @Nullable String deviceToken, DeviceRemovalCallback callback) {
        sendRemoval("removeDevice", "RemoveDeviceRequest", deviceId, deviceToken, callback);
    }

    /** Removes the sign-in of every device of the account. */
    public static void removeAllDevices(DeviceRemovalCallback callback) {
        sendRemoval("removeAllDevices", "RemoveAllDevicesRequest", null, null, callback);
    }

    private static void sendRemoval(String path, String requestTag, @Nullable String deviceId, @Nullable String deviceToken, DeviceRemovalCallback callback) {
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (Boolean.parseBoolean(XmlParser.getTagValue(response, "Success"))) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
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
            builder.startElement(requestTag);
            if (deviceId != null) {
                builder.addElement("DeviceID", deviceId);
                builder.addElement("DeviceToken", deviceToken != null ? deviceToken : "");
            }
            builder.endElement(requestTag);
            builder.endDocument();
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
            task.execute(path, builder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            callback.onError(new ServiceError(e));
        }
    }

    /**
     * Starts this device's push registration with its Firebase token when Google Play services are
     * there (the result comes as the "WPRegistrationComplete" broadcast); otherwise the callback is told.
     */
    public static void checkPlayServices(Activity activity, boolean showError, PlayServicesCallback callback) {
        if (!canRequestLocation(activity, showError)) {
            callback.onPlayServicesNotFound();
            return;
        }
        Context context = activity.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            ThisDevice.getDevice().setPushToken(token);
            Intent intent = new Intent(context, RegistrationIntentService.class);
            intent.putExtra(CustomFcmListenerService.RECEIVED_FIREBASE_TOKEN, token);
            RegistrationIntentService.enqueueRegistration(context, intent);
        }).addOnFailureListener(e -> callback.onPlayServicesNotFound());
    }

    /**
     * Saves the notification email and phone; the server answers which of them differ from the
     * verified ones and whether the phone number is valid.
     */
    public static void updateContactInfo(String email, String phone, ContactUpdateListener listener) {
        CustomAsyncTask<SaveNotificationPreferencesResponse> task = new CustomAsyncTask<>(new ResponseCallback<SaveNotificationPreferencesResponse>() {
            @Override
            public void onSuccess(SaveNotificationPreferencesResponse response) {
                if (response != null && response.isSuccess()) {
                    listener.onContactInfoUpdated(response.getHasMismatchedEmail(), response.getHasMismatchedPhone(), response.isContactVerificationDisabled());
                } else {
                    listener.onUpdateFailed(response == null || response.isPhoneValid());
                }
            }

            @Override
            public void onError(ServiceError error) {
                listener.onUpdateError(error);
            }
        });
        task.setRequiresAuthentication(true);
        task.setResponseClass(SaveNotificationPreferencesResponse.class);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2016_Service);
            builder.startDocument();
            builder.startElement("UpdateContactInfoRequest");
            builder.addElement("Email", email);
            builder.addElement("Phone", phone);
            builder.endElement("UpdateContactInfoRequest");
            builder.endDocument();
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
            task.execute("updateContactInfo", builder.toString(), SessionUtil.getLocalUserIndex());
        } catch (IOException e) {
            listener.onUpdateError(new ServiceError(e));
        }
    }
}
