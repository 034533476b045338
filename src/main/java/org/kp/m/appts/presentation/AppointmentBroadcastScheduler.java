/*
 * JobService that posts a finish-booking notification at least one minute after scheduleJob is
 * called. The notification reopens one of two create-appointment activities, chosen by the
 * APPOINTMENT_TYPE extra. scheduleJob stores that choice in the job extras under the fixed id
 * 1001, and onStartJob reads it back, builds a pending intent and posts the notification. A later
 * scheduleJob with the same id replaces the pending job, and cancelJob removes it.
 */
package org.kp.m.appts.presentation;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.app.NotificationCompat;
import androidx.work.Configuration;

import org.kp.m.appts.AppointmentNotifications;
import org.kp.m.appts.R;
import org.kp.m.appts.presentation.activity.epic.EpicNewAppointmentActivity_CreateAppointment;
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment;

/**
 * Background Job Scheduler for Appointment Finish Booking Push Notification
 */
public class AppointmentBroadcastScheduler extends JobService {

    public enum AppointmentResumeActivity {
        AppointmentResumeActivityEpic,
        AppointmentResumeActivityNcal
    }

    public static JobScheduler jobScheduler(Context context) {
        return context.getSystemService(JobScheduler.class);
    }

    public static void cancelJob(Context context) {
        // Uses the same job id as scheduleJob, so it cancels only this reminder job.
        jobScheduler(context).cancel(1001);
    }

    public static Configuration getWorkManagerConfiguration() {
        // Confines WorkManager to job ids 2000 to 4000, which keeps its jobs apart from the fixed
        // id 1001 used here.
        return new Configuration.Builder().setJobSchedulerJobIdRange(2000, 4000).build();
    }

    public static void scheduleJob(Context context, AppointmentResumeActivity appointmentResumeActivity) {

        ComponentName componentName = new ComponentName(context, AppointmentBroadcastScheduler.class);
        PersistableBundle bundle = new PersistableBundle();
        // Any argument other than the first enum constant, including null, is stored as type 1.
        if (appointmentResumeActivity == AppointmentResumeActivity.AppointmentResumeActivityEpic) {
            bundle.putInt("APPOINTMENT_TYPE", 0);
        } else {
            bundle.putInt("APPOINTMENT_TYPE", 1);
        }

        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(1001, componentName).setExtras(bundle);

        // The latency is in milliseconds, so 60000 delays the job by at least one minute.
        jobInfoBuilder.setMinimumLatency(60000);
        jobScheduler(context).schedule(jobInfoBuilder.build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Intent notificationIntent = null;
        // Type 0, which is also the default when the extra is missing, selects the first activity.
        // Values other than 0 and 2 select the second.
        if (params.getExtras().getInt("APPOINTMENT_TYPE", 0) == 0) {
            notificationIntent = new Intent(this, EpicNewAppointmentActivity_CreateAppointment.class);
        } else if (params.getExtras().getInt("APPOINTMENT_TYPE", 0) == 2) {
            notificationIntent = null;
        } else {
            notificationIntent = new Intent(this, NCalAppointmentActivity_CreateAppointment.class);
        }

        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity forward and
        // delivers the intent to it, instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Recent Android versions require a mutability flag on pending intents, and this one is
        // made immutable.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        AppointmentNotifications.registerScheduleApptNotification(this,
                notificationManager,
                this.getResources().getString(R.string.appts_appointment_finish_booking_title),
                this.getResources().getString(R.string.appts_appointment_finish_booking_message));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "new_appt_channel_id")
                .setContentTitle(this.getResources().getString(R.string.appts_appointment_finish_booking_title))
                .setContentText(this.getResources().getString(R.string.appts_appointment_finish_booking_message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(org.kp.m.commons.R.drawable.kp_logo)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(this.getResources().getString(R.string.appts_appointment_finish_booking_message)));
        // The notification id is fixed at 0, so a repeat notification replaces the previous one
        // instead of adding another.
        notificationManager.notify(0, builder.build());
        // Returning false tells the system the work finished synchronously, so no jobFinished call
        // is needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped before finishing.
        return true;
    }

}
