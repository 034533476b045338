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
import epic.mychart.android.library.api.interfaces.listeners.IWPProminentDisclosureListener;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.LocaleUtil;

import java.util.Locale;

/**
 * Implementation of {@link MyChartManager} for integration partners' apps.
 */
public class WPAPIApplication extends MyChartManager
{
    /**
     * Null means no override, and getMainActivityIntent falls back to the parent's intent.
     */
    private Class<? extends Activity> mainActivityClass = null;
    private Class<? extends Activity> idleTimeoutActivityClass = null;
    /**
     * A separate flag is needed because null is itself a valid override. With the flag set,
     * getIdleTimeoutActivityClass returns null instead of the default.
     */
    private boolean idleTimeoutActivityOverridden = false;
    private IWPProminentDisclosureListener prominentDisclosureListener;
    private IWPMonitoredAppointmentArrivalListener appointmentArrivalListener;

    /**
     * Initializes the application.
     *
     * @param application The reference passed from the application
     * @throws Exception if the application is already initialized
     */
    public static void initializeApplication(Application application) throws Exception
    {
        // Only one manager may exist per process. A second call throws, even if the existing
        // manager is not a WPAPIApplication.
        if (MyChartManager.sMyChartManager != null)
        {
            throw new Exception("The application is already initialized");
        }
        // The static field is assigned before init runs, so code reached from init can already
        // find this instance.
        MyChartManager.sMyChartManager = new WPAPIApplication();
        ((MyChartManager)MyChartManager.sMyChartManager).init(application);
    }

    /**
     * Returns a boolean signifying if screenshots are enabled.
     *
     * @throws Exception when the MyChartManager cannot be retrieved
     */
    public static boolean isScreenshotEnabled() throws Exception
    {
        return getMyChartManager().isScreenshotEnabledInternal();
    }

    /**
     * Sets screenshots to be enabled or not.
     *
     * @throws Exception when the MyChartManager cannot be retrieved
     */
    public static void setScreenshotEnabled(@NonNull Activity activity, boolean screenshotEnabled) throws Exception
    {
        getMyChartManager().setScreenshotEnabledInternal(activity, screenshotEnabled);
    }

    /**
     * Returns the current instance of WPAPIApplication, or null if it has not yet been initialized.
     *
     * @return A WPAPIApplication instance, or null if it has not yet been initialized
     */
    public static @Nullable WPAPIApplication getApplication()
    {
        // Returns null both before initialization and when a different MyChartManager subclass was
        // installed.
        return (MyChartManager.sMyChartManager instanceof WPAPIApplication) ? (WPAPIApplication) MyChartManager.sMyChartManager : null;
    }

    /**
     * Returns the listener for receiving appointment arrival callbacks.
     *
     * @return the checkin listener.
     */
    @Override
    public IWPMonitoredAppointmentArrivalListener getAppointmentArrivalListener()
    {
        // A listener set on this instance takes precedence. Setting it back to null restores the
        // parent's listener.
        if (appointmentArrivalListener != null)
        {
            return appointmentArrivalListener;
        }
        return super.getAppointmentArrivalListener();
    }

    /**
     * Returns the current locale.
     *
     * @return A java.util.Locale object representing the current locale.
     */
    public @Nullable Locale getCurrentLocale()
    {
        return LocaleUtil.getCurrentLocale();
    }

    /**
     * Returns the current locale override.
     *
     * @return A java.util.Locale object representing the override, or null if none is set.
     */
    public @Nullable Locale getCurrentLocaleOverride()
    {
        AppLocale appLocale = LocaleUtil.getAppLocale();
        // Null means no current-locale override is set.
        return appLocale != null ? appLocale.toLocale() : null;
    }

    /**
     * Returns the locale used for formatting dates, times, etc.
     *
     * @return A java.util.Locale object representing the resolved locale to be used for formatting dates and times.
     */
    public @Nullable Locale getFormatterLocale()
    {
        return LocaleUtil.getFormatterLocale().toLocale();
    }

    /**
     * Returns the override for the locale used for formatting dates, times, etc.
     *
     * @return A java.util.Locale object representing the overridden locale for formatting dates and times, or null if none is set.
     */
    public @Nullable Locale getFormatterLocaleOverride()
    {
        // The formatter override is stored as the cached device locale, which
        // setFormatterLocaleOverride writes through applyDeviceLocale. Null means none is set.
        AppLocale appLocale = LocaleUtil.getDeviceLocale();
        return appLocale != null ? appLocale.toLocale() : null;
    }

    /**
     * Returns the Activity to display when the app goes idle.
     *
     * @return the overridden idle timeout activity class if one was set, otherwise the default
     */
    @Override
    public Class <? extends Activity> getIdleTimeoutActivityClass()
    {
        // Once overridden, a null class is returned as is rather than the default.
        if(idleTimeoutActivityOverridden)
        {
            return idleTimeoutActivityClass;
        }
        return super.getIdleTimeoutActivityClass();
    }

    /**
     * Overrides to serve a main page intent if available.
     *
     * @param packageContext - The app's package context
     * @param handleLaunchActions - Whether we should handle app-launch actions
     * @param person - If we should open a specific person's proxy that's linked, we can specify that
     * @return - Override from an activity mapping if available, otherwise fall back.
     */
    @Override
    public Intent getMainActivityIntent(Context packageContext, boolean handleLaunchActions, @Nullable Person person)
    {
        if (mainActivityClass != null)
        {
            // The override intent ignores handleLaunchActions and person; only the parent
            // implementation receives them.
            return new Intent(packageContext, mainActivityClass);
        }
        return super.getMainActivityIntent(packageContext, handleLaunchActions, person);
    }

    /**
     * @return the listener for prominent disclosure.
     */
    @Nullable
    public IWPProminentDisclosureListener getProminentDisclosureListener() {
        return prominentDisclosureListener;
    }

    /**
     * Sets the listener for receiving appointment arrival callbacks.
     *
     * @param appointmentArrivalListener The listener for appointment arrival callbacks
     */
    public void setAppointmentArrivalListener(@Nullable IWPMonitoredAppointmentArrivalListener appointmentArrivalListener)
    {
        this.appointmentArrivalListener = appointmentArrivalListener;
    }

    /**
     * Sets the override for the current locale.
     * Setting this also reloads the locale.
     *
     * @param currentLocaleOverride A java.util.Locale object representing the override, or null to clear it.
     */
    public void setCurrentLocaleOverride(@NonNull Context activityContext, @Nullable Locale currentLocaleOverride)
    {
        // The override is applied first and the locale reloaded after, so the reload picks up the
        // new value. Null clears the override.
        LocaleUtil.setAppLocale(currentLocaleOverride != null ? AppLocale.fromLocale(currentLocaleOverride) : null);
        LocaleUtil.reloadLocale(activityContext);
    }

    /**
     * Sets the override for the locale used for formatting dates, times, etc.
     *
     * @param formatterLocaleOverride A java.util.Locale object representing the overridden locale for formatting dates and times.
     */
    public void setFormatterLocaleOverride(@Nullable Locale formatterLocaleOverride)
    {
        // Unlike the current-locale setter, this does not reload the locale.
        LocaleUtil.setDeviceLocale(formatterLocaleOverride != null ? AppLocale.fromLocale(formatterLocaleOverride): null);
    }

    /**
     * Sets an Activity to display when the app goes idle.
     *
     * @param activityClass The activity class to display on idle timeout
     */
    public void setIdleTimeoutActivityClass(@Nullable Class <? extends Activity> activityClass)
    {
        idleTimeoutActivityClass = activityClass;
        // Marks the override as active even when activityClass is null. Only
        // useDefaultIdleTimeoutActivityClass restores the default.
        idleTimeoutActivityOverridden = true;
    }

    /**
     * Sets the activity class used for the main activity intent.
     *
     * @param mainActivityClass - The class that will override the main activity for the app.
     */
    public void setMainActivityClass(@Nullable Class<? extends Activity> mainActivityClass)
    {
        this.mainActivityClass = mainActivityClass;
    }

    /**
     * Sets the listener for prominent disclosure.
     */
    public void setProminentDisclosureListener(@Nullable IWPProminentDisclosureListener prominentDisclosureListener) {
        this.prominentDisclosureListener = prominentDisclosureListener;
    }

    /**
     * Returns to the default idle timeout experience.
     */
    public void useDefaultIdleTimeoutActivityClass(){
        // Clearing the flag is what restores the default; nulling the class alone would make the
        // getter return null.
        idleTimeoutActivityClass = null;
        idleTimeoutActivityOverridden = false;
    }

    /**
     * Private constructor to ensure this class can only be instantiated using static methods.
     */
    private WPAPIApplication() {
        //NOP
    }
}
