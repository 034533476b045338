/*
 * Receives FCM data messages and turns some of them into tray notifications that open
 * PushNotificationReceiverActivity. onCreate injects the four dependency fields, and
 * onMessageReceived records the event and passes the message to handleFirebaseMessage. That method
 * acts only while the app is in the background or the device is asleep. Typed messages are mapped
 * by toNotificationType, posted by generateNotification and counted in analytics. Untyped messages
 * have their payload parsed as JSON and become a care companion or MyChart notification, or an
 * error log. onNewToken stores a refreshed token and queues its upload.
 */
package org.kp.m.fcm;

import org.kp.app.R;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import epic.mychart.android.library.api.classes.WPAPIFirebaseMessagingService;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.kp.app.AppComponentProvider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.usecase.model.CareCompanionPushNotification;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.util.NotificationUtil;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.AppStateProviders;
import org.kp.m.core.util.AppUtil;
import org.kp.m.fcm.view.PushNotificationReceiverActivity;
import org.kp.m.settings.UpdateFCMTokenService;
import org.kp.mdk.log.KaiserDeviceLog;

public class KpFirebaseMessagingService extends WPAPIFirebaseMessagingService {
    /**
     * The counter is static, so it is shared across instances. Each builder reads it with get()
     * for the PendingIntent request code, then getAndIncrement() for the notification id. The
     * first notification therefore uses 5000 for both and leaves 5001.
     */
    public static AtomicInteger notificationIdGenerator = new AtomicInteger(5000);
    /**
     * These fields are public so KpFirebaseMessagingServiceInjector can assign them. They stay
     * null until onCreate runs injection, yet every handler below dereferences one or more of
     * them.
     */
    public AppFlow appFlow;
    public KaiserDeviceLog deviceLog;
    public AppSettingsStore settingsManager;
    public Gson gson;

    /**
     * Copies the message fields into extras on an intent for PushNotificationReceiverActivity,
     * wraps it in a PendingIntent and posts the notification. The generic payload extra is always
     * an empty string; the payload text reaches the user only as notificationMessage.
     */
    public void generateNotification(String title, String notificationMessage, String category, String notificationType, String appointmentId, PushNotificationType messageType, String proxy, String appLink, String orderNumber, String templateId) {
        // Reading without incrementing lets the request code match the id taken below. Distinct
        // request codes keep each notification's PendingIntent separate rather than reused.
        int requestID = notificationIdGenerator.get();
        Intent intent = new Intent(this, PushNotificationReceiverActivity.class);
        Intent i = intent;
        intent.setAction("org.kp.m.fcm.impl.PushNotification.release");
        i.putExtra("PushNotificationMessage", new PushNotificationInfoImpl(messageType));
        i.putExtra("category", category);
        i.putExtra("type", notificationType);
        i.putExtra("apptId", appointmentId);
        i.putExtra("OrderNumber", orderNumber);
        i.putExtra("payload", "");
        i.putExtra("proxy", proxy);
        i.putExtra("appLink", appLink);
        i.putExtra("TemplateID", templateId);
        // FLAG_ONE_SHOT | FLAG_IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, i, 1140850688);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        NotificationUtil.registerFCMNotification(notificationManager, title, notificationMessage);
        NotificationCompat.Builder builder = buildNotification(pendingIntent, title, notificationMessage);
        // The counter advances, and the flow is recorded, only when a NotificationManager was
        // obtained.
        if (notificationManager != null) {
            int identifier = notificationIdGenerator.getAndIncrement();
            notificationManager.notify(identifier, builder.build());
            this.appFlow.recordFlow("FirebaseService", "NotificationBar", "PN -> Create other push notifications");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate and before any callback, since onMessageReceived and
        // onNewToken use the injected fields.
        AppComponentProvider.getAppComponent(getApplicationContext()).inject(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage, @Nullable IWPDeepLink iwpDeepLink) {
        // The flow is recorded before handling, so every received message is logged even when
        // handleFirebaseMessage shows nothing.
        this.appFlow.recordFlow("FirebaseService", "FirebaseService", "PN -> Push notification received");
        handleFirebaseMessage(remoteMessage, iwpDeepLink);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        this.deviceLog.d("App:KpFirebaseMessagingService", "New FCM token received");
        // Only whether a previous id existed is logged, never a token value. This must be read
        // before the set below overwrites it.
        this.deviceLog.d("App:KpFirebaseMessagingService", "Old FCM token present: " + (this.settingsManager.getPushRegistrationId() != null));
        this.settingsManager.setPushRegistrationId(s);
        // The update is queued after the new id is already stored.
        UpdateFCMTokenService.enqueueFCMUpdate(this);
    }

    public final NotificationCompat.Builder buildNotification(PendingIntent pendingIntent, String title, String notificationMessage) {
        // Every notification uses the same channel, icon and colour. Defaults 1 | 2 request sound
        // and vibration, auto-cancel removes the notification when tapped, and BigTextStyle shows
        // the full message when expanded.
        return new NotificationCompat.Builder(this, "pushhandler_channel_id").setSmallIcon(R.drawable.kp_notification_lollipop).setContentTitle(title).setContentText(notificationMessage).setContentIntent(pendingIntent).setTicker(notificationMessage).setColor(Color.parseColor("#006ba6")).setAutoCancel(true).setDefaults(1 | 2).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage));
    }

    public void handleFirebaseMessage(RemoteMessage remoteMessage, @Nullable IWPDeepLink iwpDeepLink) {
        // Keys absent from the data map come back as null and are passed on as null extras.
        Map<String, String> data = remoteMessage.getData();
        String appLink = data.get("appLink");
        String payload = data.get("payload");
        String appointmentId = data.get("apptId");
        String orderNumber = data.get("OrderNumber");
        String category = data.get("category");
        String notificationType = data.get("type");
        String proxy = data.get("proxy");
        String templateId = data.get("TemplateID");
        // Typed notifications all share this fixed title, while untyped ones take their title from
        // the parsed payload.
        String title = getString(R.string.push_notification_title);
        // In the foreground with the device awake, nothing is shown or tracked for the message.
        if (AppStateProviders.provideIsApplicationInBackground(this) || AppUtil.isDeviceInSleepMode(this)) {
            if (StringUtil2.isBlank(notificationType)) {
                this.deviceLog.d("App:KpFirebaseMessagingService", "NotificationType is blank so it could be MyChart notification");
                processUntypedNotification(remoteMessage, iwpDeepLink, payload, category, notificationType);
                return;
            }
            this.deviceLog.d("App:KpFirebaseMessagingService", "NotificationType=" + notificationType);
            // The raw payload string becomes the visible text. An unmatched type maps to null,
            // which is still wrapped in PushNotificationInfoImpl.
            generateNotification(title, payload, category, notificationType, appointmentId, toNotificationType(notificationType), proxy, appLink, orderNumber, templateId);
            // Analytics are recorded only on this typed path, never for care companion or MyChart
            // notifications.
            trackNotificationDisplayed(category, notificationType);
        }
    }

    public final CareCompanionPushNotification parseCareCompanionPayload(String payload) {
        // Any parse failure is caught, logged and returned as null. Gson also returns null for a
        // null payload, and processUntypedNotification then ends in its error log.
        CareCompanionPushNotification careCompanionPushNotification = null;
        try {
            careCompanionPushNotification = this.gson.fromJson(payload, CareCompanionPushNotification.class);
        } catch (Exception e) {
            KaiserDeviceLog kaiserDeviceLog = this.deviceLog;
            kaiserDeviceLog.e("App:KpFirebaseMessagingService", " Error while parsing care companion payload " + e);
        }
        return careCompanionPushNotification;
    }

    // True when the payload has a source and either the deep link points to the MyChart to-do list or the source is care companion.
    public static boolean isCareCompanionMessage(CareCompanionPushNotification careCompanionPushNotification, IWPDeepLink deepLink) {
        // The deep link is read only when non-null, and its test is a substring match. A to-do
        // link with any non-null source therefore qualifies even if the source is not care
        // companion.
        return careCompanionPushNotification != null && careCompanionPushNotification.getNotificationSource() != null
                && ((deepLink != null && deepLink.getUrl().contains("epicmychart://todo"))
                || NotificationUtil.isCareCompanionNotification(careCompanionPushNotification.getNotificationSource()));
    }

    /**
     * Unlike generateNotification, this does not add apptId, OrderNumber,
     * appLink or TemplateID extras.
     */
    public final void buildCareCompanionNotification(String title, String notificationMessage, String category, String notificationType, PushNotificationType messageType, String proxy, String careCompanionPayload) {
        Intent intent = new Intent(this, PushNotificationReceiverActivity.class);
        Intent i = intent;
        intent.setAction("org.kp.m.fcm.impl.PushNotification.release");
        i.putExtra("PushNotificationMessage", new PushNotificationInfoImpl(messageType));
        i.putExtra("category", category);
        i.putExtra("type", notificationType);
        i.putExtra("payload", "");
        i.putExtra("proxy", proxy);
        // The raw JSON payload travels in its own extra, while the generic payload extra stays
        // empty as in generateNotification.
        i.putExtra("PushNotificationCareCompanionMessage", careCompanionPayload);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationIdGenerator.get(), i, 1140850688);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        NotificationUtil.registerFCMNotification(notificationManager, title, notificationMessage);
        NotificationCompat.Builder builder = buildNotification(pendingIntent, title, notificationMessage);
        // Unlike the other two builders, this one records no app flow after posting.
        if (notificationManager != null) {
            notificationManager.notify(notificationIdGenerator.getAndIncrement(), builder.build());
        }
    }

    /**
     * Posts a MyChart notification that carries either the deep link or, failing that, the whole
     * RemoteMessage. If both are unusable it logs an error but still posts the notification with
     * neither extra.
     */
    public final void buildEpicNotification(RemoteMessage remoteMessage, IWPDeepLink deepLink, String title, String notificationMessage) {
        Intent intent = new Intent(this, PushNotificationReceiverActivity.class);
        Intent i = intent;
        intent.setAction("org.kp.m.fcm.impl.PushNotification.release");
        // A fixed MYCHART type is attached in place of a PushNotificationInfoImpl, so the receiver
        // sees this marker rather than a mapped type.
        i.putExtra("FCM_NOTIFICATION_TYPE", PushNotificationType.MYCHART);
        // A deep link whose URL is blank falls through to the RemoteMessage branch.
        if (deepLink != null && !deepLink.getUrl().isBlank()) {
            i.putExtra("FCM_DEEPLINK_OBJECT", deepLink);
        } else if (remoteMessage != null) {
            i.putExtra("FCM_REMOTE_OBJECT", remoteMessage);
        } else {
            this.deviceLog.e("App:KpFirebaseMessagingService", "MyChart Notification doesn't have valid payload to process");
        }
        // Request code from the id generator and FLAG_ONE_SHOT | FLAG_IMMUTABLE, as in buildCareCompanionNotification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationIdGenerator.get(), i, 1140850688);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        NotificationUtil.registerFCMNotification(notificationManager, title, notificationMessage);
        NotificationCompat.Builder builder = buildNotification(pendingIntent, title, notificationMessage);
        if (notificationManager != null) {
            notificationManager.notify(notificationIdGenerator.getAndIncrement(), builder.build());
            this.appFlow.recordFlow("FirebaseService", "NotificationBar", "PN -> Create epic push notifications");
        }
    }

    public final boolean isCareCompanionPayload(CareCompanionPushNotification careCompanionPushNotification) {
        // True only for a non-null payload whose non-null source NotificationUtil classes as care
        // companion; unlike isCareCompanionMessage it ignores the deep link.
        return (careCompanionPushNotification == null || careCompanionPushNotification.getNotificationSource() == null || !NotificationUtil.isCareCompanionNotification(careCompanionPushNotification.getNotificationSource())) ? false : true;
    }

    public final void processUntypedNotification(RemoteMessage remoteMessage, IWPDeepLink deepLink, String payload, String category, String notificationType) {
        CareCompanionPushNotification parseCareCompanionPayload = parseCareCompanionPayload(payload);
        // Routing example: a payload with a care companion source takes this branch. A parsed
        // payload with a null source fails both checks here and goes to buildEpicNotification. An
        // unparseable payload gives null and falls to the error log.
        if (isCareCompanionMessage(parseCareCompanionPayload, deepLink)) {
            String messageTitle = parseCareCompanionPayload.getMessageTitle();
            String notificationMessage = parseCareCompanionPayload.getAlert();
            String name = PushNotificationType.CARE_COMPANION.name();
            // The name "CARE_COMPANION" is both the type extra and the switch input, and
            // toNotificationType maps it back to CARE_COMPANION. The proxy is read from the
            // message data, and the full payload is forwarded.
            buildCareCompanionNotification(messageTitle, notificationMessage, category, name, toNotificationType(name), remoteMessage != null ? remoteMessage.getData().get("proxy") : null, payload);
        } else if (parseCareCompanionPayload != null && !isCareCompanionPayload(parseCareCompanionPayload)) {
            // The MyChart notification also takes its title and text from the parsed payload's
            // title and alert.
            buildEpicNotification(remoteMessage, deepLink, parseCareCompanionPayload.getMessageTitle(), parseCareCompanionPayload.getAlert());
        } else {
            KaiserDeviceLog kaiserDeviceLog = this.deviceLog;
            kaiserDeviceLog.e("App:KpFirebaseMessagingService", "NotificationType was blank but it was not MyChart notification, can not process");
        }
    }

    public final PushNotificationType toNotificationType(String notificationType) {
        PushNotificationType type = null;
        // Matching is exact and case-sensitive, and several strings share one type: "Rx-READY"
        // gives PHARMACY and "FLU OUTREACH-APPT" gives FLU_OUTREACH_RX. Any other string returns
        // null.
        switch (notificationType) {
            case "PHARMACY REFILL":
            case "PHARMACY RETURN":
            case "Rx-SHIPPED":
            case "PHARMACY":
            case "PHARMACY NEW":
            case "Rx-READY":
                return PushNotificationType.PHARMACY;
            case "APPOINTMENT UPCOMING":
            case "ECI SCHEDULED":
            case "VIDEO VISIT APPOINTMENT UPCOMING":
            case "VIDEO VISIT APPOINTMENT JOIN":
            case "APPOINTMENT REMINDER":
                return PushNotificationType.APPOINTMENT;
            case "PAP OUT REACH PUSH":
                return PushNotificationType.PAP;
            case "APPOINTMENT ITINERARY":
                return PushNotificationType.APPOINTMENT_ITINERARY;
            case "DUE DATE REMINDERS":
                return PushNotificationType.BILLPAY;
            case "SURGICAL NOTIFICATION":
                return PushNotificationType.SURGICAL_NOTIFICATION;
            case "EMAIL FROM PROVIDER":
                return PushNotificationType.MESSAGE;
            case "PAP GAP":
                return PushNotificationType.MEDICAL_RECORD;
            case "FLU OUTREACH-APPT":
            case "FLU OUTREACH-RX":
                return PushNotificationType.FLU_OUTREACH_RX;
            case "KP CHAT":
                return PushNotificationType.CHAT_WITH_KP;
            case "CHECKIN ALERT":
                return PushNotificationType.CHECKIN_ALERT;
            case "BEDSIDE NOTIFICATION":
                return PushNotificationType.BEDSIDE_HOSPITAL_STAY;
            case "CARE_COMPANION":
                return PushNotificationType.CARE_COMPANION;
            case "MD CHAT":
                return PushNotificationType.MDCHAT;
            case "NEW TEST RESULTS":
                return PushNotificationType.NEW_TEST_RESULTS;
            case "VIDEO VISIT ITINERARY":
                return PushNotificationType.VIDEO_VISIT_ITINERARY;
            case "QUESTIONNAIRE":
                return PushNotificationType.QUESTIONNAIRE;
            default:
                return type;
        }
    }

    public final void trackNotificationDisplayed(String category, String notificationType) {
        // The event is recorded only when StringUtil2.isKpNull rejects neither the type nor the
        // category.
        if (!StringUtil2.isKpNull(notificationType) && !StringUtil2.isKpNull(category)) {
            Map<String, String> dataMap = new HashMap<>();
            // The format fills both slots with 1, giving "notifications_displayed-1_total-1": one
            // displayed notification out of one.
            String totalDisplayedNotifications = String.format("notifications_displayed-%1$s_total-%2$s", new Object[]{1, 1});
            String displayedNotificationDetails = AnalyticsManager.INSTANCE.getDisplayedDetails("push", "impress", "", category, notificationType, "", 1);
            dataMap.put("linkInfo_name", "notification:push:impress");
            dataMap.put("linkInfo_tap", "1");
            dataMap.put("notification_displayed", totalDisplayedNotifications);
            dataMap.put("notification_displayedDetails", displayedNotificationDetails);
            dataMap.put("event_notificationDisplayed", String.valueOf(1));
            AnalyticsManager.INSTANCE.recordEvent("notification:push:impress", dataMap);
        }
    }
}
