package epic.mychart.android.library.api.classes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.locales.AppLocale;
import com.brivitra.patientengagement.core.session.Person;

import epic.mychart.android.library.api.interfaces.listeners.IWPMonitoredAppointmentArrivalListener;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.LocaleUtil;

import java.util.Locale;

/**
 * A class for customizing MyChart Library behavior.
 *
 * @see MyChartManager
 */
@Deprecated
public class WPAPIMyChartLibrary extends MyChartManager {
    /**
     * When null, the superclass listener is used.
     */
    private IWPMonitoredAppointmentArrivalListener appointmentArrivalListener;
    /**
     * When null, the superclass builds the main activity intent.
     */
    private Class<? extends Activity> mainActivityClass = null;
    private Class<? extends Activity> idleTimeoutActivityClass = null;
    /**
     * A separate flag is needed because null is itself a valid override. Once set, the getter
     * returns the stored class even when it is null. Only useDefaultIdleTimeoutActivityClass
     * clears it.
     */
    private boolean idleTimeoutActivityClassSet = false;

    /**
     * Private, so the only instance is the one created by initializeMyChartLibrary.
     */
    private WPAPIMyChartLibrary() {
        super();
    }

    /**
     * @return The WPAPIMyChartLibrary singleton, or null if the library hasn't been initialized yet.
     */
    @Nullable
    public static WPAPIMyChartLibrary getMyChartLibrary() {
        // Returns null both before initialization and when the singleton is a MyChartManager that
        // is not a WPAPIMyChartLibrary.
        MyChartManager myChartLibrary = MyChartManager.sMyChartManager;
        if (myChartLibrary != null && myChartLibrary instanceof WPAPIMyChartLibrary) {
            return (WPAPIMyChartLibrary) myChartLibrary;
        }
        return null;
    }

    /**
     * Initializes the MyChart Library.
     *
     * @param application The running application.
     * @throws Exception -- MyChart Library is already initialized
     */
    public static void initializeMyChartLibrary(Application application) throws Exception {
        // Initialization is allowed once per process. A second call throws rather than replacing
        // the existing singleton.
        if (MyChartManager.sMyChartManager != null) {
            throw new Exception("The MyChart Library is already initialized");
        }

        // The singleton is assigned before init(application) runs.
        MyChartManager.sMyChartManager = new WPAPIMyChartLibrary();
        MyChartManager.sMyChartManager.init(application);
    }

    /**
     * @return Whether or not taking screenshots is enabled.
     * @throws Exception
     */
    public static boolean isScreenshotEnabled() throws Exception {
        return MyChartManager.getMyChartManager().isScreenshotEnabledInternal();
    }

    /**
     * Sets whether or not taking screenshots is enabled.
     *
     * @param activity The current activity.
     * @param enableScreenshots Screenshots allowed if true, screenshots prevented if false.
     * @throws Exception
     */
    public static void setScreenshotEnabled(@NonNull Activity activity, boolean enableScreenshots) throws Exception {
        MyChartManager.getMyChartManager().setScreenshotEnabledInternal(activity, enableScreenshots);
    }

    /**
     * A listener set through setAppointmentArrivalListener takes precedence; clearing it with null
     * restores the superclass listener.
     */
    @Override
    public IWPMonitoredAppointmentArrivalListener getAppointmentArrivalListener() {
        if (appointmentArrivalListener != null) {
            return appointmentArrivalListener;
        }

        return super.getAppointmentArrivalListener();
    }

    @Nullable
    public Locale getFormatterLocaleOverride() {
        // Returns null when no device locale is cached.
        AppLocale override = LocaleUtil.getCachedDeviceLocale();
        if (override != null) {
            return override.toLocale();
        }
        return null;
    }

    @Override
    public Class<? extends Activity> getIdleTimeoutActivityClass() {
        // The flag is checked, not the field, so an explicit null override is returned as null.
        if (idleTimeoutActivityClassSet) {
            return idleTimeoutActivityClass;
        }
        return super.getIdleTimeoutActivityClass();
    }

    @Nullable
    public Locale getLanguageLocaleOverride() {
        // Returns null when no app locale override is set.
        AppLocale override = LocaleUtil.getAppLocaleOverride();
        if (override != null) {
            return override.toLocale();
        }
        return null;
    }

    /**
     * When a main activity class is set, usingInternalBrowser and specificPerson are not used; the
     * result is a plain explicit intent for that class.
     */
    @Override
    public Intent getMainActivityIntent(Context context, boolean usingInternalBrowser, @Nullable Person specificPerson) {
        // If we have a main activity class set, use it.
        if (mainActivityClass != null) {
            return new Intent(context, mainActivityClass);
        }

        return super.getMainActivityIntent(context, usingInternalBrowser, specificPerson);
    }

    @Nullable
    public Locale getMyChartFormatterLocale() {
        // Returns the resolved locale rather than only an override, so unlike
        // getFormatterLocaleOverride it does not depend on an override being set.
        return LocaleUtil.getResolvedLocale().toLocale();
    }

    @Nullable
    public Locale getMyChartLanguageLocale() {
        return LocaleUtil.getCurrentJavaLocale();
    }

    /**
     * Sets a listener with a callback for when a MyChart patient arrives at an appointment.
     * Pass <b>null</b> to clear the listener.
     * When set, this listener takes precedence over the default listener.
     *
     * @param listener The listener object being set for callback
     */
    public void setAppointmentArrivalListener(@Nullable IWPMonitoredAppointmentArrivalListener listener) {
        appointmentArrivalListener = listener;
    }

    /**
     * Null clears the device locale override. Unlike setLanguageLocaleOverride, this does not
     * reload the locale.
     */
    public void setFormatterLocaleOverride(@NonNull Context context, @Nullable Locale override) {
        if (override != null) {
            LocaleUtil.applyDeviceLocale(AppLocale.fromLocale(override));
        } else {
            // The cast fixes the argument type of the null passed to applyDeviceLocale.
            LocaleUtil.applyDeviceLocale((AppLocale) null);
        }
    }

    /**
     * Sets a custom idle timeout activity class. Once set, it is used instead of the default,
     * even when <b>null</b>.
     *
     * To revert to the default idle timeout activity, use 'useDefaultIdleTimeoutActivityClass'.
     *
     * @param idleTimeoutActivityClass The Java class of the idle timeout activity class. Must be a class that extends {@link Activity}.
     */
    public void setIdleTimeoutActivityClass(@Nullable Class<? extends Activity> idleTimeoutActivityClass) {
        // Setting the flag makes even a null class override the default.
        this.idleTimeoutActivityClass = idleTimeoutActivityClass;
        idleTimeoutActivityClassSet = true;
    }

    public void setLanguageLocaleOverride(@NonNull Context context, @Nullable Locale override) {
        if (override != null) {
            LocaleUtil.applyAppLocale(AppLocale.fromLocale(override));
        } else {
            LocaleUtil.applyAppLocale((AppLocale) null);
        }

        // Reload after applying so the new language takes effect for the given context.
        LocaleUtil.reloadLocale(context);
    }

    /**
     * Sets the activity class used for the main activity intent.
     *
     * @param activityClass The activity class being passed
     */
    public void setMainActivityClass(@Nullable Class<? extends Activity> activityClass) {
        mainActivityClass = activityClass;
    }

    /**
     * Removes a set idle timeout activity class.
     */
    public void useDefaultIdleTimeoutActivityClass() {
        // Both fields are reset so the getter falls back to the superclass default again.
        idleTimeoutActivityClass = null;
        idleTimeoutActivityClassSet = false;
    }
}
