package epic.mychart.android.library.location;

import android.content.Context;

import androidx.annotation.Nullable;

import epic.mychart.android.library.api.classes.WPAPIApplication;
import epic.mychart.android.library.api.interfaces.listeners.IWPMonitoredAppointmentArrivalListener;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;

/**
 * Passes an appointment arrival the library has handled on to the host app's arrival listener
 * (set on WPAPIApplication); nothing happens when the app has none.
 */
public final class AppointmentArrivalNotifier {
    private static final AppointmentArrivalNotifier INSTANCE = new AppointmentArrivalNotifier();

    public static AppointmentArrivalNotifier getInstance() {
        return INSTANCE;
    }

    private AppointmentArrivalNotifier() {
    }

    public void notifyArrival(Context context, @Nullable MonitoredForArrivalAppointment appointment) {
        WPAPIApplication application = WPAPIApplication.getApplication();
        if (appointment == null || application == null) {
            return;
        }
        IWPMonitoredAppointmentArrivalListener listener = application.getAppointmentArrivalListener();
        if (listener != null) {
            listener.didArriveForMonitoredAppointment(context, appointment);
        }
    }
}
