/*
 * Builds the ongoing video visit notification and creates the notification channels it and
 * new-appointment alerts need. buildVideoVisitNotification makes two PendingIntents to the video
 * visit screen, one to resume and one to hang up, creates the video channel on Oreo or later if it
 * does not exist, and passes the resume intent to the shared builder helper. Channel creation is
 * skipped whenever a channel with that id is already registered, so repeated calls do not replace
 * existing channel settings.
 */
package org.kp.m.appts;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import org.kp.m.appts.epicvideovisit.view.VideoVisitActivity;
import org.kp.mobile.core.OsVersions;
import org.kp.mobile.core.OsVersionUtils;

public abstract class AppointmentNotifications {

    /**
     * Boxed false, passed to buildIntentForVideoVisit.
     */
    public static final Boolean FALSE_VALUE = false;

    /**
     * The channel APIs are guarded by a runtime check through OsVersionUtils, which lint cannot
     * see, so the NewApi warning is suppressed.
     */
    @SuppressLint("NewApi")
    public static Notification buildVideoVisitNotification(Context context, String videoVisitUrl, boolean isGuestUser, boolean isDeepLinkUser) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        VideoVisitActivity.VideoVisitIntentBuilder videoVisitIntentBuilder = VideoVisitActivity.VideoVisitIntentBuilder;
        Intent continueIntent = videoVisitIntentBuilder.buildIntentForVideoVisit(videoVisitUrl, isGuestUser, isDeepLinkUser, FALSE_VALUE, "");
        continueIntent.putExtra("continue.app", true);
        // Request codes 151 and 152 keep the two PendingIntents apart; both Intents target the
        // same activity, and extras alone do not make PendingIntents distinct. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing match.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 151, continueIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent hangUpIntent = videoVisitIntentBuilder.buildIntentForVideoVisit(videoVisitUrl, isGuestUser, isDeepLinkUser, FALSE_VALUE, "");
        hangUpIntent.putExtra("hangup.notificaiton", true);
        // FLAG_CANCEL_CURRENT drops any earlier hang-up PendingIntent before creating a new one.
        PendingIntent hangUpPendingIntent = PendingIntent.getActivity(context, 152, hangUpIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
            if (notificationManager.getNotificationChannel("video_service_channelid") == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                CharSequence name = context.getString(R.string.ongoing_video_visit_notification_title);
                NotificationChannel mChannel = new NotificationChannel("video_service_channelid", name, importance);
                // VISIBILITY_PRIVATE hides the content of notifications on this channel on a
                // secure lock screen.
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // The last two arguments mean the notification is not auto-cancelled on tap and that
        // tapping it resumes the visit.
        NotificationCompat.Builder builder = buildNotificationBuilder(context, "video_service_channelid", R.drawable.ic_stat_notify_cam, R.string.ongoing_video_visit_notification_title, R.string.ongoing_video_visit_notification_message, false, contentIntent);
        builder.setUsesChronometer(true);
        builder.addAction(0, context.getString(R.string.ongoing_video_visit_notificatin_button), hangUpPendingIntent);
        return builder.build();
    }

    /**
     * enableVibrate goes to setAutoCancel, so it decides whether tapping dismisses the
     * notification. BigTextStyle repeats the sub text so the expanded view shows it in full.
     */
    public static NotificationCompat.Builder buildNotificationBuilder(Context context, String channelId, int smallIconResourceId, int mainTextResourceId, int subTextResourceId, boolean enableVibrate, PendingIntent pendingIntent) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResourceId)
                .setContentTitle(context.getString(mainTextResourceId))
                .setContentText(context.getString(subTextResourceId))
                .setContentIntent(pendingIntent)
                .setUsesChronometer(true)
                .setAutoCancel(enableVibrate)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(subTextResourceId)));
    }

    @SuppressLint("NewApi")
    public static void registerScheduleApptNotification(Context context, NotificationManager notificationManager, String name, String description) {
        // Register channel for Android Oreo
        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8) && notificationManager.getNotificationChannel("new_appt_channel_id") == null) {
            // The version check comes first, so getNotificationChannel is only called on Oreo or
            // later.
            notificationManager.createNotificationChannel(createNewApptChannel(NotificationManager.IMPORTANCE_HIGH, name, description));
        }
    }

    /**
     * Builds the channel without registering it; lights and vibration are off regardless of
     * importance.
     */
    public static NotificationChannel createNewApptChannel(int importance, String name, String description) {
        NotificationChannel mChannel = new NotificationChannel("new_appt_channel_id", name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        return mChannel;
    }

}
