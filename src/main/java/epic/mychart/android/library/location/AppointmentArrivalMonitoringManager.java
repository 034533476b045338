package epic.mychart.android.library.location;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * Keeps the one appointment being monitored for arrival, stored (encrypted) so monitoring
 * survives the app being stopped.
 */
public final class AppointmentArrivalMonitoringManager {

    /** The action the API announces changes of the arrival setting with. */
    static final String ACTION_ARRIVAL_SETTING_CHANGED = "APPOINTMENT_ARRIVAL_SETTING_CHANGED";

    static final String KEY_MONITORED_APPOINTMENT = "epic.mychart.android.library.location.AppointmentArrivalMonitoringManager.monitoredAppointment";

    private AppointmentArrivalMonitoringManager() {
    }

    /** The organization of the signed-in server, or null. */
    @Nullable
    public static String getOrgId() {
        WebServer server = SessionUtil.getServer();
        return server != null ? server.getOrgId() : null;
    }

    /** The appointment being monitored, or null. */
    @Nullable
    public static MonitoredForArrivalAppointment getMonitoredAppointment(Context context) {
        String stored = PrefsStore.getString(KEY_MONITORED_APPOINTMENT, "");
        if (TextHelper.isEmpty(stored)) {
            return null;
        }
        return new MonitoredForArrivalAppointment(stored);
    }

    /** Monitors the appointment for arrival, in place of any other. */
    public static void startMonitoring(Context context, MonitoredForArrivalAppointment appointment) {
        if (appointment == null) {
            stopMonitoring(context);
            return;
        }
        PrefsStore.putString(KEY_MONITORED_APPOINTMENT, appointment.getEncryptedJson());
    }

    /** Stops monitoring any appointment. */
    public static void stopMonitoring(Context context) {
        PrefsStore.remove(KEY_MONITORED_APPOINTMENT);
    }

    /** Stops monitoring when the monitored appointment is the one of this CSN. */
    public static void stopMonitoring(Context context, @Nullable String appointmentCSN) {
        MonitoredForArrivalAppointment monitored = getMonitoredAppointment(context);
        if (monitored != null && appointmentCSN != null && appointmentCSN.equals(monitored.getCsn())) {
            stopMonitoring(context);
        }
    }

    /** Keeps monitoring the appointment, marked snoozed. */
    public static void snooze(Context context, @Nullable MonitoredForArrivalAppointment appointment) {
        if (appointment == null) {
            return;
        }
        appointment.setSnoozed(true);
        startMonitoring(context, appointment);
    }

    /** The patient arrived for the appointment: it needs no more monitoring. */
    public static void onArrival(Context context, MonitoredForArrivalAppointment appointment) {
        stopMonitoring(context, appointment != null ? appointment.getCsn() : null);
    }

    /** Check-in started for the monitored appointment: it needs no more monitoring. */
    public static void onCheckInStarted(Context context) {
        stopMonitoring(context);
    }

    /** Without access to arrival, nothing may stay monitored. */
    public static void onAccessDenied(Context context, AccessResult accessResult) {
        if (accessResult != AccessResult.ACCESS_ALLOWED) {
            stopMonitoring(context);
        }
    }

    /** Tells the listeners of the arrival setting that access to arrival changed. */
    public static void handleAccessResult(Context context, AccessResult accessResult) {
        Intent changeIntent = new Intent(ACTION_ARRIVAL_SETTING_CHANGED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(changeIntent);
    }
}
