package epic.mychart.android.library.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.utilities.LocationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class responsible for handling device level events (that are triggered by the system and
 * not something from the user)
 */
public class DeviceEventHandler extends BroadcastReceiver {

    /**
     * Either action here counts as a boot, and arrival monitoring then starts without the
     * exact-alarm permission check.
     */
    private static final List<String> bootActions = new ArrayList<>(Arrays.asList(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON"));

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the context or intent is null, nothing is done.
        if (context != null && intent != null) {
            String intentAction = intent.getAction();
            boolean shouldStartLocationAlarm = bootActions.contains(intentAction);

            // Android 12 (S) and later: the exact alarm permission state changed
            if (!shouldStartLocationAlarm && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    StringUtils2.isEqualIgnoreCase("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED", intentAction)) {
                // Checks if Android 12 has prevented us from scheduling alarms
                shouldStartLocationAlarm = LocationUtil.canScheduleExactAlarms(context);
            }

            // Start the arrival monitoring if allowed.
            if (shouldStartLocationAlarm) {
                // Reached only after a boot action, or after an exact-alarm permission change that
                // leaves exact alarms schedulable.
                AppointmentArrivalMonitoringManager.startMonitoring(context);
            }
        }
    }
}
