/*
 * Registers this device's Firebase push token with the server as background work. onHandleWork
 * takes a token from the intent extra when present, otherwise asks Firebase for one
 * asynchronously; either way sendTokenToServer saves the device settings. Every path after the
 * early empty-token return ends in finishTokenRegistration, which stores the sent flag, posts a
 * registration alert on a first success and broadcasts the result locally.
 */
package epic.mychart.android.library.pushnotifications;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.Device;
import epic.mychart.android.library.alerts.models.PushNotificationRegistrationAlert;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.AlertType;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;
import epic.mychart.android.library.utilities.FcmAppHelper;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThisDevice;

/**
 * An intent service to register a users device to a MyChart web server so that push notifications can be used.
 */
public class RegistrationIntentService extends JobIntentService {
    /**
     * JobIntentService ties queued work to this ID together with the class, so every enqueue for
     * this service must pass the same value.
     */
    public static final int JOB_ID = 1293831120;

    /**
     * Lets the anonymous settings callback in sendTokenToServer reach the private
     * finishTokenRegistration.
     */
    public static void reportRegistrationResult(RegistrationIntentService service, boolean result) {
        service.finishTokenRegistration(result);
    }

    public static void enqueueRegistration(Context context, Intent intent) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID, intent);
    }

    /**
     * Sends a broadcast with the result of the registration operation.
     *
     * @param result True or false indicating whether or not the result was successful.
     */
    private void broadcastRegistrationResult(boolean result){
        // Local receivers must match this action and extra name to read the boolean outcome.
        Intent registrationComplete = new Intent("WPRegistrationComplete");
        registrationComplete.putExtra("WPRegistrationCompleteResult", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Sends a token to the Web Server that is tied to the device so that we can send Push Notifications to that specific device.
     * Token is the Firebase Cloud Messaging token.
     *
     * @param token The firebase token
     */
    private void sendTokenToServer(String token) {
        // The token goes onto the device object before saving, so the saved settings carry it.
        ThisDevice.getDevice().setPushToken(token);
        // Captured before the save so onSave can turn push on only if it was off beforehand.
        final boolean pushEnabled = Device.isPushEnabled();
        AccountSettingsHelper.saveDeviceSettings(ThisDevice.getDevice(), pushEnabled,
                new AccountSettingsHelper.AccountSettingsCallback(){
            @Override
            public void OnServerError(ServiceError error){
                reportRegistrationResult(RegistrationIntentService.this, false);
            }

            @Override
            public void onFailSave(){
                reportRegistrationResult(RegistrationIntentService.this, false);
            }

            @Override
            public void onSave(){
                if(!pushEnabled){
                    Device.setPushEnabled(true);
                }
                reportRegistrationResult(RegistrationIntentService.this, true);
            }
        });
    }

    private void finishTokenRegistration(boolean result) {
        // For example, a stored flag of false and a successful result shows the alert, while a
        // stored true shows none; a failure stores false, so the next success shows it again.
        // Earlier alerts of this type are removed first, so only one remains.
        if (result && !PrefsStore.getBooleanOrFalse("WPSentTokenToServer")) {
            // Replace any earlier registration alert with a new one
            AlertManager.getInstance().removeAlertsOfType(getApplicationContext(), SessionUtil.getPatientAccess(0), AlertType.PUSH_NOTIFICATION_REGISTRATION);
            AlertManager.getInstance().addAlert(getApplicationContext(), new PushNotificationRegistrationAlert(0));
        }
        PrefsStore.putBoolean("WPSentTokenToServer", result);
        broadcastRegistrationResult(result);
    }

    private void fetchFirebaseToken() {
        FirebaseApp app = FcmAppHelper.getFcmApp(this);
        // Missing app or messaging still ends in a failed broadcast, so listeners always hear
        // back.
        if (app == null) {
            finishTokenRegistration(false);
            return;
        }
        FirebaseMessaging messaging = app.get(FirebaseMessaging.class);
        if (messaging == null) {
            finishTokenRegistration(false);
            return;
        }

        // getToken completes later; onTokenFetched carries on the flow from there.
        messaging.getToken().addOnCompleteListener(this::onTokenFetched);
    }

    private void onTokenFetched(Task<String> task) {
        // Because && short-circuits, getResult is read only once the task has succeeded, and an
        // empty token counts as failure.
        boolean isSuccessful = task.isSuccessful() && !TextHelper.isEmpty(task.getResult());
        if (isSuccessful) {
            sendTokenToServer(task.getResult());
        } else {
            finishTokenRegistration(false);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        //If Push token is null, don't register
        if (TextHelper.isEmpty(ThisDevice.getDevice().getPushToken())) {
            // No broadcast is sent on this path, so receivers of WPRegistrationComplete hear
            // nothing when the stored token is empty.
            return;
        }

        ThisDevice.getDevice().setDeviceId(Device.getDeviceId());

        // A status already set, or notifications blocked by the system, leaves the status
        // untouched; on the switch the status is also persisted and the organization ID
        // remembered.
        if(ThisDevice.getDevice().getPnStatus() == Device.PnStatus.UNKNOWN
                && NotificationManagerCompat.from(this).areNotificationsEnabled()){
            // An unknown status becomes ON when the system allows notifications
            ThisDevice.getDevice().setPnStatus(Device.PnStatus.ON);
            Device.savePnStatus(Device.PnStatus.ON);
            PhonebookCache.rememberOrganizationId();
        }

        // The stored token is set again only in sendTokenToServer, so a fetch that fails leaves it
        // empty and later runs of this job return at the first check.
        ThisDevice.getDevice().setPushToken("");

        // A token delivered by CustomFcmListenerService skips the Firebase fetch; an empty value
        // falls through to fetching.
        if (intent.hasExtra(CustomFcmListenerService.RECEIVED_FIREBASE_TOKEN)) {
            String token = intent.getStringExtra(CustomFcmListenerService.RECEIVED_FIREBASE_TOKEN);
            if (!TextHelper.isEmpty(token)) {
                sendTokenToServer(token);
                return;
            }
        }

        fetchFirebaseToken();
    }
}
