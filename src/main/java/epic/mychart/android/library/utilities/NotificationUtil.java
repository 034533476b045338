/*
 * Builds and posts this library's Android notifications, keeps one channel per kind of
 * notification, and keeps a group summary for each organization. Each show method picks a group,
 * usually the first dash-separated segment of an ORG ID, and gets a channel. It builds the
 * notification through buildNotification, posts it through the system NotificationManager, and
 * then calls postGroupSummaryIfNeeded. That step posts a summary once a group holds two or more
 * active notifications. Summary IDs come from getNotificationId, so updateGroupSummaries can
 * cancel a summary by that same ID when its group drops to one child. All notification state lives
 * in the system notification manager; this class keeps none of its own.
 */
package epic.mychart.android.library.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.firebase.messaging.RemoteMessage;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.deeplink.PushNotificationDeepLink;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.WebServerPreferences;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService;
import epic.mychart.android.library.pushnotifications.NotificationActivity;
import epic.mychart.android.library.telemedicine.TelehealthWaitingRoomActivity;
import epic.mychart.android.library.trackmyhealth.TrackMyHealthActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to house utility methods dealing with notifications on Android.
 */
public class NotificationUtil {

    /**
     * Single-entry pattern that buildArrivalNotification passes as its vibration pattern argument.
     */
    public static final long[] zeroVibrationPattern = new long[] {0};

    /**
     * Returns the general channel ID, creating the channel first when the system has none with
     * that ID, or an empty string when no NotificationManager is available. The settings below
     * take effect only on first creation, because later calls skip the block. Every group summary
     * is posted on this channel.
     */
    public static String ensureGeneralChannel(@NonNull Context context) {
        NotificationManager nm = getNotificationManager(context);
        if (nm == null) {
            return "";
        }

        String channelId = "wp_general_notification_channel";
        if (nm.getNotificationChannel(channelId) == null) {
            // Create a notification category for general MyChart notifications.
            NotificationChannel generalNotificationChannel = new NotificationChannel(channelId,
                    context.getString(R.string.wp_general_notification_category_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            generalNotificationChannel.enableLights(false);
            generalNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            generalNotificationChannel.setShowBadge(true);
            nm.createNotificationChannel(generalNotificationChannel);
        }
        return channelId;
    }

    /**
     * Same get-or-create pattern as ensureGeneralChannel, for To-Do notifications: default
     * importance, private on the lock screen, badge shown. Returns an empty string when there is
     * no NotificationManager.
     */
    public static String ensureTodoChannel(@NonNull Context context) {
        NotificationManager nm = getNotificationManager(context);
        if (nm == null) {
            return "";
        }

        String channelId = "wp_todo_notification_channel";
        if (nm.getNotificationChannel(channelId) == null) {
            // Create a notification category for To-Do notifications.
            NotificationChannel todoNotificationChannel = new NotificationChannel(channelId,
                    context.getString(R.string.wp_todo_notification_category_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            todoNotificationChannel.enableLights(false);
            todoNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            todoNotificationChannel.setShowBadge(true);
            nm.createNotificationChannel(todoNotificationChannel);
        }

        return channelId;
    }

    /**
     * Get-or-create for the video visit channel. Low importance means its notifications make no
     * sound, and it shows no badge. Only showVideoVisitWaitingRoomNotification uses it.
     */
    private static String ensureVideoVisitChannel(@NonNull Context context) {
        NotificationManager nm = getNotificationManager(context);
        if (nm == null) {
            return "";
        }

        String channelId = "wp_video_visit_notification_channel";
        if (nm.getNotificationChannel(channelId) == null) {
            // Create a notification category for video visit notifications.
            NotificationChannel videoVisitNotificationChannel = new NotificationChannel(channelId,
                    context.getString(R.string.wp_videovisit_notification_category_name),
                    NotificationManager.IMPORTANCE_LOW);
            videoVisitNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            videoVisitNotificationChannel.setShowBadge(false);
            nm.createNotificationChannel(videoVisitNotificationChannel);
        }

        return channelId;
    }

    /**
     * Get-or-create for the channel used by showTrackMyHealthNotification. High importance lets
     * these notifications pop up over the current screen.
     */
    private static String ensureGoogleFitChannel(@NonNull Context context) {
        NotificationManager nm = getNotificationManager(context);
        if (nm == null) {
            return "";
        }

        String channelId = "wp_google_fit_notification_channel";
        if (nm.getNotificationChannel(channelId) == null) {
            NotificationChannel googleFitChannel = new NotificationChannel(channelId,
                    context.getString(R.string.wp_google_fit_notification_category_name),
                    NotificationManager.IMPORTANCE_HIGH);
            googleFitChannel.enableLights(false);
            googleFitChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            googleFitChannel.setShowBadge(true);
            nm.createNotificationChannel(googleFitChannel);
        }

        return channelId;
    }

    /**
     * Get-or-create for appointment arrival notifications. The channel is silent because of its
     * null sound and zero vibration pattern. VISIBILITY_SECRET hides its notifications on a secure
     * lock screen.
     */
    public static String ensureArrivalChannel(@NonNull Context context) {
        NotificationManager nm = getNotificationManager(context);
        if (nm == null) {
            return "";
        }

        String channelId = "wp_appt_arrival_notification_channel";
        if (nm.getNotificationChannel(channelId) == null) {
            NotificationChannel arrivalChannel = new NotificationChannel(channelId,
                    context.getString(R.string.wp_appointment_arrival_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            arrivalChannel.setDescription(
                    context.getString(R.string.wp_appointment_arrival_notification_channel_description));
            arrivalChannel.setShowBadge(true);
            arrivalChannel.setVibrationPattern(new long[] {0});
            arrivalChannel.setSound(null, null);
            arrivalChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            nm.createNotificationChannel(arrivalChannel);
        }

        return channelId;
    }

    /**
     * May return null when the service is unavailable; the ensure and notify methods check for
     * that before using it.
     */
    public static NotificationManager getNotificationManager(@NonNull Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Resolves the display name for an org or group ID. Branded apps get an empty string, as does
     * any ID with no matching server or no phonebook cache. Otherwise it tries, in order: a
     * preferred org nested under the ID, an exact ORG ID match, then the first server whose ORG ID
     * starts with the ID.
     */
    @NonNull
    private static String getOrganizationName(@NonNull String orgId) {
        // For branded apps, the organization name is ignored.
        if (MyChartManager.isBrandedApp()) return "";

        String orgName;

        // Stays empty when the phonebook cache is null, which makes the result an empty string.
        Optional<WebServer> server = Optional.empty();
        ObjectListContainer<WebServer> cachedServers = PhonebookCache.getCachedWebServers();
        if (cachedServers != null) {
            // Runs only when the ID is not itself preferred. For example, ID "123" with preferred
            // "123-4" picks the cached server whose ORG ID is "123-4".
            if (!WebServerPreferences.getPreferredOrgIds().contains(orgId)) {
                // A preferred org may sit under the given org. If so, then use
                // the org name that was given to the preferred org.

                String preferredOrgId = WebServerPreferences.getPreferredOrgIds()
                        .stream()
                        .filter(id -> isOrgPrefixMatch(orgId, id))
                        .findFirst()
                        .orElseGet(String::new);
                // String::new yields an empty string when no preferred ID nests under orgId, which
                // skips this lookup.
                if (!TextHelper.isEmpty(preferredOrgId)) {
                    server = cachedServers.getObjectList()
                            .stream()
                            .filter(s -> s.getOrgId().equals(preferredOrgId))
                            .findFirst();
                }
            }
            if (!server.isPresent()) {
                // Find the exact matching server
                server = cachedServers.getObjectList()
                        .stream()
                        .filter(s -> s.getOrgId().equals(orgId))
                        .findFirst();
            }
            // Plain prefix match in list order, so "12" also matches "123" and "12-5".
            if (!server.isPresent()) {
                // Find the first server with its ORG ID starting with the provided ORG ID.
                server = cachedServers.getObjectList()
                        .stream()
                        .filter(s -> s.getOrgId().startsWith(orgId))
                        .findFirst();
            }
        }

        orgName = server.map(WebServer::getOrganizationName).orElse("");

        return orgName;
    }

    /**
     * Branded apps and sessions without a server both get "epic.mychart". Otherwise the session's
     * ORG ID is reduced to its first segment, so "123-4" gives "123".
     */
    public static String getCurrentOrgId() {
        if (MyChartManager.isBrandedApp()) {
            return "epic.mychart";
        }
        WebServer server = SessionUtil.getServer();
        if (server != null) {
            String serverId = server.getOrgId();
            // Must be the top-level ORG ID which is the first element of the `-` delimited ORG ID.
            String[] components = serverId.split("-");
            return components[0];
        }
        return "epic.mychart";
    }

    /**
     * Requires the dash, so parent "123" matches "123-4" but not "1234".
     */
    private static boolean isOrgPrefixMatch(String parent, String child) {
        return child.startsWith(parent + "-");
    }

    /**
     * Array generator for the stream toArray call in getActiveNotifications.
     */
    private static Notification[] allocateNotifications(int size) {
        return new Notification[size];
    }

    /**
     * Array generator for the stream toArray call in getGroupNotifications.
     */
    private static Notification[] allocateGroupNotifications(int size) {
        return new Notification[size];
    }

    /**
     * Snapshot of the notifications this app is currently showing, summaries included.
     */
    private static Notification[] getActiveNotifications(@NonNull Context context) {
        return Arrays.stream(getNotificationManager(context).getActiveNotifications())
                .map(StatusBarNotification::getNotification)
                .toArray(NotificationUtil::allocateNotifications);
    }

    /**
     * Groups are compared with Objects.equals, so a null group matches only notifications that
     * have no group.
     */
    private static Notification[] getGroupNotifications(@NonNull Context context, @NonNull String group) {
        return Arrays.stream(getActiveNotifications(context))
                .filter(n -> isInGroup(group, n))
                .toArray(NotificationUtil::allocateGroupNotifications);
    }

    /**
     * The count includes any summary already posted in the group.
     */
    private static int countGroupNotifications(@NonNull Context context, @NonNull String group) {
        return getGroupNotifications(context, group).length;
    }

    private static boolean hasGroupSummary(@NonNull Context context, @NonNull String group) {
        return Arrays.stream(getGroupNotifications(context, group))
                .anyMatch(NotificationUtil::isGroupSummaryNotification);
    }

    /**
     * Tests the summary bit that setGroupSummary(true) sets in buildNotification.
     */
    private static boolean isGroupSummaryNotification(@NonNull Notification n) {
        return (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    /**
     * Notifications without a group never need a summary.
     */
    private static void updateGroupFor(@NonNull Context context, @NonNull Notification notification) {
        if (notification.getGroup() == null) return;
        postGroupSummaryIfNeeded(context, notification.getGroup());
    }

    @NonNull
    private static String getOrgIdFromMessage(RemoteMessage message) {
        // The folowing block tries to get the organization from the msg payload.
        // If the payload is not present in the msg, then use the default value.
        String orgId = "epic.mychart";
        // The payload is JSON carrying a customerID, which CustomFcmListenerService maps to an ORG
        // ID. A missing payload keeps the default. A malformed payload, or one without customerID
        // (getString throws JSONException), also ends at "epic.mychart".
        String payload = message.getData().get("payload");
        if (payload != null) {
            try {
                JSONObject json = new JSONObject(payload);
                String customerID = json.getString("customerID");
                orgId = CustomFcmListenerService.getOrgId(customerID);
            } catch (JSONException e) {
                System.err.println(e.getMessage());
                // On a JSON error while getting the orgID - use the default
                orgId = "epic.mychart";
            }
        }
        return orgId;
    }

    /**
     * Counts active notifications per group, where a summary already posted adds nothing. Groups
     * counting at most one then have their summary id cancelled. A null group is counted under a
     * null key.
     */
    public static void updateGroupSummaries(@NonNull Context context) {
        Notification[] activeNotifications = getActiveNotifications(context);
        Map<String, Integer> groupCounts = new HashMap<>();
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager == null) {
            return;
        }
        for (Notification notification : activeNotifications) {
            // Summaries add 0 and other notifications add 1. A group showing a summary plus one
            // child therefore counts 1, and its summary is cancelled.
            groupCounts.merge(notification.getGroup(), isGroupSummaryNotification(notification) ? 0 : 1, Integer::sum);
        }
        groupCounts.forEach((group, count) -> cancelGroupIfSingle(notificationManager, group, count));
    }

    /**
     * cancel(int) uses a null tag, which matches summaries posted by notifyWithTag with a null tag
     * and the group's summary ID. For example, group "123" with count 1 cancels ID 60124.
     */
    private static void cancelGroupIfSingle(NotificationManager notificationManager, String group, Integer count) {
        if (count <= 1) {
            int notificationId = getNotificationId(group);
            notificationManager.cancel(notificationId);
        }
    }

    private static int getNotificationId(@NonNull String group) {
        // A numeric group maps to an ID above 60000; any other group uses 60000.
        int groupId = 60000;
        // "123" gives 60124. A null group or "epic.mychart" throws NumberFormatException and keeps
        // 60000, so every non-numeric group shares one summary ID.
        try {
            int orgId = Integer.parseInt(group);
            groupId = orgId + 60001;
        } catch (NumberFormatException ignore) {
            // Unable to determine the ORG ID, so the ID will be a known dummy ID.
        }
        return groupId;
    }

    /**
     * Random tag: since a posting is keyed by tag and ID together, each tagged post stays separate
     * instead of replacing an earlier one.
     */
    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * A new Random on each call; the result can be any int, negative ones included.
     */
    private static int nextRandomId() {
        return new Random().nextInt();
    }

    private static Uri getDefaultSoundUri() {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Argument order suits the filter lambdas; a null group equals only a null group.
     */
    private static boolean isInGroup(String group, Notification n) {
        return Objects.equals(n.getGroup(), group);
    }

    /**
     * The summary's title and text are both the org name, which is empty for branded apps. Its
     * intent carries the org ID and a summary marker for NotificationActivity. The summary ID also
     * serves as the PendingIntent request code.
     */
    private static Notification buildGroupSummaryNotification(@NonNull Context context, @NonNull String channel,
                                                              String group) {
        String orgName = getOrganizationName(group);
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid", group);
        intent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#isGroupSummary", true);
        return buildNotification(context, channel, group, true, getNotificationId(group), intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
                orgName,
                orgName, false, false, null, null, null);
    }

    /**
     * Does nothing for an empty group or one with fewer than two active notifications (any summary
     * counted). Otherwise it keeps a summary whose title still equals the resolved org name, and
     * posts or replaces the summary in every other case.
     */
    private static void postGroupSummaryIfNeeded(@NonNull Context context, @NonNull String group) {
        if (TextHelper.isEmpty(group)) {
        } else if (countGroupNotifications(context, group) < 2) {
        } else {
            boolean hasGroupSummary = hasGroupSummary(context, group);
            if (hasGroupSummary) {
                Optional<Notification> existing = Arrays.stream(getGroupNotifications(context, group))
                        .filter(NotificationUtil::isGroupSummaryNotification)
                        .findFirst();
                // The title check makes the summary get re-posted whenever the org name now
                // resolves differently from what is shown.
                if (existing.isPresent() && getOrganizationName(group).equals(existing.get().extras.getString(Notification.EXTRA_TITLE))) {
                    return;
                }
            }
            String channelId = ensureGeneralChannel(context);
            Notification summaryNotification = buildGroupSummaryNotification(context, channelId, group);
            // Null tag plus the group's summary ID makes a re-post replace the old summary, and
            // lets cancelGroupIfSingle find it.
            notifyWithTag(context, null, getNotificationId(group), summaryNotification);
        }
    }

    /**
     * Builds debug deep-link info from push data. It returns null when no DEBUG_url is present,
     * when a required key fails to read, or when the app component reports a non-internal build.
     */
    public static PushNotificationDeepLink.DebugInfo parseDebugDeepLink(JSONObject allData) {
        // Parse backdoor debugging information -- but only on internal builds.
        ApplicationComponent app = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);
        // A missing Application component is also allowed through.
        if (app == null || app.isInternalBuild()) {
            try {
                // isNull is true both for an absent key and for a JSON null.
                if (allData.isNull("DEBUG_url")) {
                    return null;
                }

                String url = allData.getString("DEBUG_url");
                // getString throws when DEBUG_focusWPR is absent; the catch below then leads to
                // returning null.
                String focusWpr = allData.getString("DEBUG_focusWPR");
                String failDetailsString = allData.isNull("DEBUG_simulateFailedDetailsService") ?
                        "0" : allData.getString("DEBUG_simulateFailedDetailsService");
                // Only the exact string "1" turns on failure simulation, so "0", "true" or an
                // absent key all give false.
                boolean failDetails = "1".equals(failDetailsString);

                return new PushNotificationDeepLink.DebugInfo(url, focusWpr, failDetails);
            } catch (JSONException e) {
                e.toString();
            }
        }
        return null;
    }

    /**
     * Builds every notification here. Tapping it opens NotificationActivity, which receives the
     * caller's intent as an extra rather than running it directly. The id is used as the
     * PendingIntent request code. A summary gets InboxStyle, and everything else gets BigTextStyle
     * so long messages expand.
     */
    private static Notification buildNotification(@NonNull Context context,
                                                  @NonNull String channel,
                                                  @Nullable String group,
                                                  @Nullable Boolean isGroupSummary,
                                                  int id,
                                                  @Nullable Intent intent,
                                                  @Nullable Integer intentFlags,
                                                  @NonNull String title,
                                                  @NonNull String message,
                                                  boolean autoCancel,
                                                  boolean ongoing,
                                                  @Nullable Integer smallIcon,
                                                  @Nullable Uri soundUri,
                                                  @Nullable long[] vibrationPattern) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel);
        if (intent != null) {
            // FLAG_IMMUTABLE is always set, and any caller PendingIntent flags are OR-ed onto it.
            int flags = intentFlags != null ? PendingIntent.FLAG_IMMUTABLE | intentFlags : PendingIntent.FLAG_IMMUTABLE;

            Intent startIntent = new Intent(context, NotificationActivity.class);
            // A notification starts it from outside any activity, so it gets a new task.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#launchintent", intent);
            // All these PendingIntents target NotificationActivity. Two notifications with the
            // same id therefore share one PendingIntent, and FLAG_UPDATE_CURRENT makes the later
            // launch intent replace the earlier one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, startIntent, flags);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        if (group != null) {
            notificationBuilder.setGroup(group);
        }
        // A summary needs a group; a null group always takes the BigTextStyle branch.
        if (group != null && Boolean.TRUE.equals(isGroupSummary)) {
            notificationBuilder.setGroupSummary(true);
            NotificationCompat.InboxStyle groupStyle = new NotificationCompat.InboxStyle().setBigContentTitle(title).setSummaryText(title);
            notificationBuilder.setStyle(groupStyle);
        } else {
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle().bigText(message);
            notificationBuilder.setStyle(textStyle);
        }

        notificationBuilder.setOngoing(ongoing);
        notificationBuilder.setAutoCancel(autoCancel);
        // Falls back to the branding icon; only buildArrivalNotification passes its own.
        notificationBuilder.setSmallIcon(smallIcon != null ? smallIcon : R.drawable.branding_notification_icon);
        return notificationBuilder.build();
    }

    /**
     * Auto-cancelled, non-ongoing notification with the default icon, as used by showNotification.
     */
    public static Notification buildSimpleNotification(@NonNull Context context,
                                                       @NonNull String channel,
                                                       @NonNull String group,
                                                       int id,
                                                       @Nullable Intent intent,
                                                       int flags,
                                                       @NonNull String title,
                                                       @NonNull String message) {
        return buildNotification(context, channel, group, false, id, intent, flags, title, message, true, false, null, getDefaultSoundUri(), null);
    }

    /**
     * Posts with a null tag, so a later post with the same id replaces this one, and then
     * refreshes the group summary.
     */
    private static void notifyUngrouped(@NonNull Context context, int id, @NonNull Notification notification) {
        notifyAndUpdateGroup(context, null, id, notification);
    }

    /**
     * The notification must be posted before its group is checked, so that the group count
     * includes it.
     */
    private static void notifyAndUpdateGroup(@NonNull Context context, @Nullable String tag, int id, @NonNull Notification notification) {
        notifyWithTag(context, tag, id, notification);
        updateGroupFor(context, notification);
    }

    /**
     * Does nothing when no NotificationManager is available.
     */
    private static void notifyWithTag(@NonNull Context context, @Nullable String tag, int id, @NonNull Notification notification) {
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager != null) {
            notificationManager.notify(tag, id, notification);
        }
    }

    /**
     * Re-runs the summary check for every distinct group currently shown, for example after org
     * names may have changed.
     */
    public static void refreshGroups(@NonNull Context context) {
        if (getNotificationManager(context) == null) {
            return;
        }
        Notification[] activeNotifications = getActiveNotifications(context);
        // The set removes duplicate groups so each group is checked once.
        HashSet<String> groups = new HashSet<>();
        for (Notification notification : activeNotifications) {
            groups.add(notification.getGroup());
        }
        groups.forEach(group -> updateGroupSummary(context, group));
    }

    private static void updateGroupSummary(Context context, String group) {
        postGroupSummaryIfNeeded(context, group);
    }

    /**
     * The notification is tagged with the caller's group. Reusing an id replaces the earlier
     * notification, because the tag is null.
     */
    public static void showNotification(@NonNull Context context,
                                        int id,
                                        @NonNull String channelId,
                                        @NonNull String group,
                                        @NonNull Intent intent,
                                        int intentFlags,
                                        @NonNull String title,
                                        @NonNull String message) {

        notifyUngrouped(context, id, buildSimpleNotification(context, channelId, group, id, intent, intentFlags, title, message));
    }

    public static void showNotificationWithDefaultGroup(@NonNull Context context,
                                                        int id,
                                                        @NonNull Intent intent,
                                                        int intentFlags,
                                                        @NonNull String title,
                                                        @NonNull String message) {

        // Posts on the general channel, grouped under the current top-level ORG ID.
        showNotification(context, id, ensureGeneralChannel(context), getCurrentOrgId(), intent, intentFlags, title, message);
    }

    public static void showRemoteMessageNotification(
            @NonNull Context context,
            @NonNull String channelId,
            int id,
            int intentFlags,
            @NonNull String title,
            @NonNull String message,
            RemoteMessage remoteMessage) {

        Intent intent = IntentFactory.createRemoteMessageIntent(context, remoteMessage);
        // The group is the ORG ID read from the message payload, or "epic.mychart" when it cannot
        // be read.
        notifyUngrouped(context, id, buildSimpleNotification(context, channelId, getOrgIdFromMessage(remoteMessage), id, intent, intentFlags, title, message));
    }

    /**
     * Posts a Track My Health alert that opens TrackMyHealthActivity. An empty org ID falls back
     * to "epic.mychart", and "123-4" is grouped as "123".
     */
    public static void showTrackMyHealthAlert(@NonNull Context context, @NonNull String message,
                                              @NonNull String organizationId) {
        if (TextHelper.isEmpty(organizationId)) {
            organizationId = "epic.mychart";
        }

        String[] orgInfo = organizationId.split("-");
        String group = orgInfo[0];
        // Fixed ID with a null tag, so each new alert replaces the previous one.
        int id = 50000;

        Notification notification = buildNotification(context, ensureGeneralChannel(context), group, false, id,
                new Intent(context, TrackMyHealthActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT,
                MyChartManager.getApplicationName(context),
                message,
                true, false, null, getDefaultSoundUri(), null);

        notifyUngrouped(context, id, notification);
    }

    public static void showTrackMyHealthNotification(@NonNull Context context, @NonNull String message,
                                                     @NonNull String organizationId) {
        if (TextHelper.isEmpty(organizationId)) {
            organizationId = "epic.mychart";
        }

        String[] orgInfo = organizationId.split("-");
        String group = orgInfo[0];

        // A random ID together with the UUID tag below means each call adds a new notification
        // instead of replacing one.
        int id = nextRandomId();
        Notification notification = buildNotification(context, ensureGoogleFitChannel(context), group, false, id,
                new Intent(context, TrackMyHealthActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT,
                MyChartManager.getApplicationName(context),
                message,
                true, false, null, getDefaultSoundUri(), null);

        notifyAndUpdateGroup(context, generateUuid(), id, notification);
    }

    public static void showVideoVisitWaitingRoomNotification(@NonNull Context context,
                                                             @NonNull Appointment appointment) {
        // Empty ORG IDs fall back to "epic.mychart", and the group is the first dash segment.
        String orgId = appointment.getOrganizationInfo().getOrganizationID();
        if (TextHelper.isEmpty(orgId)) {
            orgId = "epic.mychart";
        }

        String group = orgId.split("-")[0];
        // Fixed ID, so only one waiting-room notification exists and a new post replaces it. It is
        // ongoing, so the user cannot swipe it away.
        int id = R.id.wp_VideoCallNotification;
        String message = context.getResources().getString(R.string.wp_videovisit_waitroom_backgroundmsg);
        Notification notification = buildNotification(context, ensureVideoVisitChannel(context), group, false, id,
                TelehealthWaitingRoomActivity.createIntent(context, appointment),
                PendingIntent.FLAG_UPDATE_CURRENT,
                MyChartManager.getApplicationName(context),
                message,
                true, true, null, null, null);

        notifyUngrouped(context, id, notification);
    }

    public static void showCommunityUpdateNotification(
            @NonNull Context context,
            String topicName,
            String successAccounts,
            String errorAccounts,
            String notificationHeader,
            String updateId,
            String updateBody) {
        // Nothing is shown unless at least one account list has non-whitespace text.
        if (StringUtils2.isNullOrWhiteSpace(successAccounts)
                && StringUtils2.isNullOrWhiteSpace(errorAccounts)) {
            return;
        }

        Intent deepLinkIntent = new Intent(context, NotificationActivity.class);

        String notificationMessage;
        // Picks one of three messages: success only, errors only, or both.
        if (!StringUtils2.isNullOrWhiteSpace(successAccounts) && StringUtils2.isNullOrWhiteSpace(errorAccounts)) {
            notificationMessage = context.getString(R.string.wp_community_update_complete_notification_title,
                    topicName,
                    successAccounts,
                    notificationHeader,
                    context.getString(R.string.wp_community_tap_view_view_message));
            // A success list without commas names a single account. Only then, and only with a
            // session server, does the tap intent carry the update ID, deep-link body and session
            // ORG ID.
            if (!successAccounts.contains(",") && SessionUtil.getServer() != null) {
                /* There is exactly one proxy included in this notification.
                 * Mark this notification as a notification for asynchronous
                 * payload data.
                 */
                deepLinkIntent.putExtra("H2GPPAsynNotifications", true);
                deepLinkIntent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#wprid", updateId);
                deepLinkIntent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#deeplinkurl", updateBody);
                deepLinkIntent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid", SessionUtil.getServer().getOrgId());
            }
        } else if (StringUtils2.isNullOrWhiteSpace(successAccounts)) {
            notificationMessage = context.getString(R.string.wp_community_update_complete_with_error_notification_title,
                    topicName,
                    errorAccounts,
                    notificationHeader,
                    context.getString(R.string.wp_community_tap_view_view_message));
        } else {
            notificationMessage = context.getString(R.string.wp_community_update_complete_with_success_and_error_notification_title,
                    topicName,
                    successAccounts,
                    errorAccounts,
                    notificationHeader,
                    context.getString(R.string.wp_community_tap_view_view_message));
        }

        // A random ID plus a UUID tag keeps every community update as its own notification.
        int id = nextRandomId();
        Notification communitySyncNotification = buildNotification(context, ensureGeneralChannel(context), getCurrentOrgId(), false, id,
                deepLinkIntent,
                PendingIntent.FLAG_UPDATE_CURRENT,
                MyChartManager.getApplicationName(context),
                notificationMessage,
                true, false, null, getDefaultSoundUri(), null);

        notifyAndUpdateGroup(context, generateUuid(), id, communitySyncNotification);
    }

    public static void showApplicationErrorNotification(@NonNull Context context,
                                                        @NonNull String nChannel,
                                                        @NonNull String message,
                                                        @Nullable String organizationID) {
        Intent deepLinkIntent = new Intent(context, NotificationActivity.class);
        deepLinkIntent.putExtra("ApplicationError", true);
        // The ORG ID extra is added only when the value has non-whitespace text.
        if (!StringUtils2.isNullOrWhiteSpace(organizationID)) {
            deepLinkIntent.putExtra("epic.mychart.android.library.utilities.NotificationUtil#orgid", organizationID);
        }
        // Fixed ID, so a newer error notification replaces the one shown.
        int id = 50004;
        // Only null falls back to the current org; a blank string stays as the group.
        organizationID = organizationID != null ? organizationID : getCurrentOrgId();
        notifyUngrouped(context, id, buildNotification(context, nChannel, organizationID, false, id,
                deepLinkIntent,
                PendingIntent.FLAG_UPDATE_CURRENT,
                MyChartManager.getApplicationName(context),
                message,
                true, false, null, getDefaultSoundUri(), null));
    }

    /**
     * Only builds the notification and does not post it; the caller posts it. It has no tap
     * intent, is ongoing and is not auto-cancelled. The text depends on hasBeaconId. An empty ORG
     * ID becomes "epic.mychart", and the group is the first dash segment.
     */
    public static Notification buildArrivalNotification(@NonNull Context context, boolean hasBeaconId, @NonNull String organizationID) {
        organizationID = TextHelper.isEmpty(organizationID) ? "epic.mychart" : organizationID;
        String group = organizationID.split("-")[0];
        return buildNotification(
                context, NotificationUtil.ensureArrivalChannel(context), group,
                false, 50005, null,
                0,
                context.getString(R.string.wp_appointment_arrival_notification_content_title),
                context.getString(hasBeaconId ? R.string.wp_appointment_arrival_notification_content_text_bluetooth : R.string.wp_appointment_arrival_notification_content_text),
                false, true, R.drawable.wp_icon_location, null, NotificationUtil.zeroVibrationPattern);
    }
}
