/*
 * Receives Firebase push messages and turns the JSON held in the data entry "payload" into a
 * system notification. Each message is checked for a title, alert text and an org ID taken from
 * the customer ID. It then gets a persistent, increasing notification ID and a channel chosen by
 * its notification source. Companion sources also fire a local broadcast. A failed message is
 * logged by exception class only and dropped. New tokens are passed to RegistrationIntentService
 * in an intent extra.
 */
package epic.mychart.android.library.pushnotifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.TextHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomFcmListenerService extends FirebaseMessagingService {

    /**
     * Action of the local broadcast sent before a companion-source notification is shown.
     */
    public static String RECEIVED_COMPANION_NOTIFICATION = "CustomFcmListenerService.RECEIVED_COMPANION_NOTIFICATION";

    /**
     * Extra key under which onNewToken passes the new token to RegistrationIntentService.
     */
    public static String RECEIVED_FIREBASE_TOKEN = "CustomFcmListenerService.RECEIVED_FIREBASE_TOKEN";

    /**
     * Returns the notification source from the payload, or an empty string if there is none.
     */
    @NonNull
    private String getNotificationSource(JSONObject json) throws JSONException {
        // The empty default covers both an absent key and a JSON null, since isNull is true for
        // each, so callers never get null.
        String notificationSource = "";
        if (!json.isNull("notificationSource")) {
            notificationSource = json.getString("notificationSource");
        }
        return notificationSource;
    }

    private String getChannelId(String notificationSource) {
        String channelId;
        // Companion sources, and sources where TextHelper finds the "Tasks" token among
        // "#"-separated parts, go to the to-do channel; all others use the general channel.
        if (isCompanionNotification(notificationSource) || TextHelper.containsToken(notificationSource, "#", "Tasks", false)) {
            channelId = NotificationUtil.ensureTodoChannel(getApplicationContext());
        } else {
            channelId = NotificationUtil.ensureGeneralChannel(getApplicationContext());
        }
        return channelId;
    }

    /**
     * Synchronized so concurrent messages cannot read the same stored counter. It returns the
     * stored value and saves value+1, so the first IDs are 0, then 1.
     */
    private static synchronized int getNextNotificationId() {
        int notificationID = PrefsStore.getInt("FirebaseMessagingService#PushNotificationID", 0);
        PrefsStore.putInt("FirebaseMessagingService#PushNotificationID", (notificationID + 1));

        return notificationID;
    }

    /**
     * Checks whether the notification source is a companion source.
     *
     * @param notificationSource The source of the notification.
     * @return True if the notification comes from a companion source.
     */
    private boolean isCompanionNotification(String notificationSource) {
        boolean isOpenCareCompanion = TextHelper.equalsIgnoreCaseNullSafe(notificationSource, "CareCompanion");
        // Only the part before the first "#" is compared, so "VirtualCare#Video" counts as a
        // companion source.
        boolean isVirtualVisitCompanion = TextHelper.equalsIgnoreCaseNullSafe(notificationSource.split("#")[0], "VirtualCare");
        return isVirtualVisitCompanion || isOpenCareCompanion;
    }

    /**
     * Returns the text after the last '-', e.g. "ABC-123" gives "123"; "ABC-", blank suffixes or
     * no dash give "".
     */
    public static String getOrgId(String customerID) {
        // Extract the organization ID from the Customer ID.
        int index = customerID.lastIndexOf('-');
        if (index >= 0) {
            String maybeOrgId = customerID.substring(index + 1);
            if (!StringUtils2.isNullOrWhiteSpace(maybeOrgId)) {
                return maybeOrgId;
            }
        }
        return "";
    }

    public JSONObject getJsonObjectPayload(String payload) throws JSONException {
        return new JSONObject(payload);
    }

    /**
     * Called when message is received.
     *
     * @param message All data from firebase message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            // A missing or malformed payload throws here and ends in the generic catch below.
            JSONObject payloadData = getJsonObjectPayload((String) message.getData().get("payload"));

            String messageTitle;
            if (!payloadData.isNull("messageTitle")) {
                messageTitle = payloadData.getString("messageTitle");
            } else {
                messageTitle = MyChartManager.getApplicationName(this);
            }

            // Unlike the title, the alert text has no fallback; if it is missing, getString throws
            // a JSONException.
            String msg = payloadData.getString("alert");
            // Validate payload
            assert (!StringUtils2.isNullOrWhiteSpace(messageTitle));
            assert (!StringUtils2.isNullOrWhiteSpace(msg));
            assert (!StringUtils2.isNullOrWhiteSpace(getOrgId(payloadData.getString("customerID"))));

            // The ID is taken before the remaining steps, so it is used up even if showing the
            // notification later throws.
            int notificationId = getNextNotificationId();

            String notificationSource = getNotificationSource(payloadData);
            if (isCompanionNotification(notificationSource)) {
                sendBroadcastToLocalBroadcastManager(new Intent(RECEIVED_COMPANION_NOTIFICATION));
            }
            String channelId = getChannelId(notificationSource);
            sendNotification(messageTitle, msg, notificationId, channelId, message);
        } catch (AssertionError e) {
            // Only the exception class is logged, keeping payload text out of the log.
            Log.w("CustomFcmListenerService", "Push notification payload failed validation: " + e.getClass().getName());
        } catch (Exception e) {
            Log.w("CustomFcmListenerService", "Push notification could not be shown: " + e.getClass().getName());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Intent intent = new Intent(this, RegistrationIntentService.class);
        intent.putExtra(RECEIVED_FIREBASE_TOKEN, token);
        RegistrationIntentService.enqueueRegistration(this, intent);
    }

    public boolean sendBroadcastToLocalBroadcastManager(Intent intent) {
        return LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public void sendNotification(String messageTitle, String msg, int notificationId, String channelId, RemoteMessage message) {
        // FLAG_ONE_SHOT makes the notification's pending intent usable only once.
        NotificationUtil.showRemoteMessageNotification(this, channelId, notificationId, PendingIntent.FLAG_ONE_SHOT, messageTitle, msg, message);
    }
}
