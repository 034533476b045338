package epic.mychart.android.library.api.classes;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIAppointmentArrivalFeatureStatus;
import epic.mychart.android.library.api.enums.WPAPIAppointmentArrivalStatus;
import epic.mychart.android.library.api.interfaces.IWPAppointment;
import epic.mychart.android.library.api.interfaces.listeners.IWPAppointmentArrivalCheckInListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPMonitoredAppointmentUpdateListener;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.utilities.LocationUtil;

/**
 * A wrapper class that provides a way to access the methods regarding appointment location arrival.
 */
public class WPAPIAppointmentLocationManager
{

    /**
     * The local broadcast action for when the settings are changed/modified
     */
    public static final String APPOINTMENT_ARRIVAL_SETTING_CHANGED = "APPOINTMENT_ARRIVAL_SETTING_CHANGED";

    /**
     * Constructor is private to prevent instantiation
     */
    private WPAPIAppointmentLocationManager()
    {

    }

    /**
     * Returns a WPAPIAccessResult for appointment monitoring based on the user's permissions
     *
     * @param context The context
     * @return access result
     */
    public static WPAPIAccessResult accessResultForAppointmentMonitoring(Context context)
    {
        // Converts the internal access result to the public enum.
        return AppointmentLocationManager.checkAccess(context).apiValue();
    }

    /**
     * Disable the appointment arrival feature
     *
     * @param context The context
     */
    public static void disableAppointmentArrivalFeature(@NonNull Context context)
    {
        // The setting is turned off before monitoring stops, and listeners are told last, so
        // broadcast receivers see the feature already disabled.
        LocationUtil.setArrivalMonitoringEnabled(false);
        AppointmentArrivalMonitoringManager.stopMonitoring(context);
        // This is a local broadcast, so only receivers registered with LocalBroadcastManager in
        // this process get it.
        Intent changeIntent = new Intent(APPOINTMENT_ARRIVAL_SETTING_CHANGED);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.sendBroadcast(changeIntent);
    }

    /**
     * Get the appointment arrival feature status
     *
     * @param context The context
     * @return Feature status
     */
    public static WPAPIAppointmentArrivalFeatureStatus getAppointmentArrivalFeatureStatus(@NonNull Context context)
    {
        // Maps by constant name, so the internal and public enums must keep matching names.
        // valueOf throws IllegalArgumentException for any name missing from the public enum.
        return WPAPIAppointmentArrivalFeatureStatus.valueOf(AppointmentLocationManager.getFeatureStatus(context).name());
    }

    /**
     * Get the current appointment the user is monitored for
     *
     * @param context The context
     * @return The current monitored appointment
     */
    public static IWPAppointment getCurrentMonitoredAppointment(Context context)
    {
        return AppointmentArrivalMonitoringManager.getCurrentMonitoredAppointment(context);
    }

    /**
     * Remove the current appointment arrival check in listener
     */
    public static void removeAppointmentArrivalCheckInListener()
    {
        AppointmentLocationManager.clearCheckInListener();
    }

    /**
     * Request a monitored appointment update with a callback for the completion
     * @param context The context
     * @param listener The listener notified when the update finishes
     */
    public static void requestUpdateForMonitoredAppointment(Context context, final IWPMonitoredAppointmentUpdateListener listener)
    {
        // Without allowed access nothing is requested, and the listener is never called.
        if (accessResultForAppointmentMonitoring(context) == WPAPIAccessResult.ACCESS_ALLOWED)
        {
            //Request the update call
            AppointmentLocationManager.startUpdate(context, new AppointmentLocationManager.UpdateCallback()
            {
                @Override
                public void didFinishUpdate(IWPAppointment appointment)
                {
                    //report the update to the listener
                    listener.didFinishUpdate(appointment);
                }
            });
        }
    }

    /**
     * Set the listener for check in callbacks
     *
     * @param checkinListener The listener for check in callbacks
     */
    public static void setAppointmentArrivalCheckInListener(final IWPAppointmentArrivalCheckInListener checkinListener)
    {
        // The public listener is wrapped in the internal listener type, and both callbacks are
        // forwarded to it unchanged.
        AppointmentLocationManager.setCheckInListener(new AppointmentLocationManager.CheckInListener()
        {
            @Override
            public void didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus status)
            {
                checkinListener.didFinishCheckInWorkflow(status);
            }

            @Override
            public void didCancelCheckInWorkflow()
            {
                checkinListener.didCancelCheckInWorkflow();
            }
        });
    }
}
