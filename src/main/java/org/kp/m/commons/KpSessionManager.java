/*
 * Holds the logged-in session for the app. Login state, user, coverage and locale are delegated to
 * SessionDataLocalRepositoryImpl, while the static password hash, IV, display metrics and the
 * timeout scheduler live here. setLoggedIn records login and activity times and initializes the
 * registered feature modules. startUISessionTracker then runs checkSessionTimeout every two
 * seconds; it broadcasts a logout once the app is backgrounded or the device sleeps past the
 * timeout, and keeps a sign-out warning alarm in step with the background state. extendUISession
 * refreshes the activity time, and resetSession or resetSessionForRegionSwitch clear state on
 * logout or region change.
 */
package org.kp.m.commons;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.dynatrace.android.agent.Dynatrace;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.commons.service.WorkSchedulerKt;
import org.kp.m.commons.util.CryptoUtils;
import org.kp.m.commons.util.DisplayUtilsKt;
import org.kp.m.configuration.AppStateProviders;
import org.kp.mobile.core.MediaStoreUtil;
import org.kp.m.core.usersession.repository.local.SessionDataLocalRepositoryImpl;
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState;
import org.kp.m.core.util.AppUtil;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.dynatrace.TraceManagerImpl;
import org.kp.m.network.CookieServiceImpl;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.RequestExtKt;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class KpSessionManager implements SessionManager {

    /**
     * Static, so every instance shares it; set by createIvBytes and set back to null by
     * resetSession.
     */
    public static byte[] ivBytes;
    /**
     * Static hash written by createHashedPassword and set back to null by resetSession; a failed
     * hash leaves the earlier value in place.
     */
    public static byte[] hashedPassword;
    public static float currentFontScale;
    public static float currentDisplayDensity;
    /**
     * Single-thread executor that runs checkSessionTimeout; null means no tracker is running,
     * which is what startUISessionTracker checks before it creates one.
     */
    public static ScheduledThreadPoolExecutor scheduler = null;
    public static KpSessionManager instance;
    public static KaiserDeviceLog deviceLog;
    public List appModules;
    /**
     * Timeout in milliseconds, 900000 (15 minutes) by default; the timeout check and the warning
     * alarm both cap it at 900000, so a longer user setting behaves like 15 minutes.
     */
    public long sessionTimeoutMs;
    public Context context;
    public SettingsManagerImpl.UserLoginType userLoginType;
    /**
     * Wall-clock millis of the last user activity; while it is still -1 the elapsed time in
     * hasSessionTimedout exceeds any timeout.
     */
    public long lastUserActivityTimestamp = -1L;
    public AlarmManager alarmManager;
    /**
     * Pending broadcast behind the warning alarm, kept so the alarm can be cancelled when the app
     * returns to the foreground.
     */
    public PendingIntent signOutIntent;
    /**
     * Last logout broadcast sent by checkSessionTimeout, kept for readers of getLogoutIntent.
     */
    public Intent logoutIntent;
    public List pushPreferences = null;
    /**
     * Are we in the process of switching regions?
     */
    public boolean regionSwitchInProgress;

    /**
     * volatile, so a write on one thread, such as the tracker thread, is seen by reads on other
     * threads.
     */
    public volatile boolean entitlementForSelfRequestFailed = false;
    public volatile boolean visit20RequestFromKpath = false;

    /**
     * Millis when setLoggedIn ran; reset to -1 by resetSession.
     */
    public long loginTimestamp = -1L;
    public boolean hasUserVisitedFAQ = false;

    /**
     * True while a warning alarm is scheduled; it stops the two-second tracker from scheduling a
     * new alarm on every tick.
     */
    public boolean signOutAlarmSet = false;

    public KpSessionManager() {
        this.sessionTimeoutMs = 900000L;
        this.regionSwitchInProgress = false;
    }

    /**
     * Gets the single instance of KpSessionManager.
     *
     * @return single instance of KpSessionManager.
     */
    public static synchronized SessionManager getInstance() {
        // Created on first use; the synchronized method keeps two threads from creating separate
        // instances.
        if (instance == null) {
            instance = new KpSessionManager();
        }
        return instance;
    }

    public static void updateFontScale(Context context) {
        currentFontScale = MediaStoreUtil.getFontScaleOrDefault(context);
    }

    @Override
    public List<BaseFeatureModule> getAppModules() {
        // Created on first use so callers such as setLoggedIn can iterate without a null check; if
        // setAppModules stores null, a new empty list is created here.
        if (appModules == null) {
            appModules = new LinkedList<>();
        }
        return appModules;
    }

    @Override
    public void setAppModules(List<BaseFeatureModule> appModules) {
        this.appModules = appModules;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public float getCurrentFontScale() {
        return currentFontScale;
    }

    @Override
    public float getCurrentDisplayDensity() {
        return currentDisplayDensity;
    }

    /**
     * Called by the tracker every two seconds. A logout fires only when all three hold: the user
     * is logged in, the app is in the background or the device is asleep, and hasSessionTimedout
     * is true. The tracker is shut down before the broadcast, so later ticks do not repeat the
     * logout. updateSignOutAlarm runs on every call, whether or not a logout happened.
     */
    public void checkSessionTimeout() {
        if (isLoggedIn()) {
            if (AppStateProviders.provideIsApplicationInBackground(context) || AppUtil.isDeviceInSleepMode(context)) {
                if (hasSessionTimedout()) {
                    SessionDataLocalRepositoryImpl sessionDataLocalRepositoryImpl = SessionDataLocalRepositoryImpl.INSTANCE;
                    sessionDataLocalRepositoryImpl.setUserActivitySessionStateChange(UserActivitySessionState.INACTIVE_LOGGED_IN);
                    shutdownSessionTracker();
                    Intent logoutIntent = new Intent();
                    logoutIntent.setAction("org.kp.m.receiver.delegate.release");
                    logoutIntent.addCategory("org.kp.m.receiver.main.release");
                    logoutIntent.putExtra("event", "org.kp.m.session.logout");
                    logoutIntent.putExtra("org.kp.m.session.logout.reasoncode", 1);
                    // Carries the repository's login flag as read at send time, after the state
                    // change above.
                    logoutIntent.putExtra("kp.intent.extra.was.logged.in", sessionDataLocalRepositoryImpl.isLoggedIn());
                    context.sendBroadcast(logoutIntent);
                    setLogoutIntent(logoutIntent);
                }
            }
        }
        updateSignOutAlarm();
    }

    /**
     * Schedules the warning alarm on the first call while the app is in the background and cancels
     * it on the first call back in the foreground; signOutAlarmSet makes each transition act once.
     * Example: a 10 minute timeout sets the alarm 540000 ms (9 minutes) after that call.
     */
    public void updateSignOutAlarm() {
        if (isLoggedIn()) {
            if (AppStateProviders.provideIsApplicationInBackground(context) && !signOutAlarmSet) {
                Intent signOutIntent = new Intent();
                signOutIntent.setAction("org.kp.m.receiver.delegate.release");
                signOutIntent.addCategory("org.kp.m.receiver.main.release");
                signOutIntent.putExtra("delegate", "SIGNOUT_WARNING_ALERT");
                this.signOutIntent = PendingIntent.getBroadcast(
                        context, 0 /* no requestCode */, signOutIntent, PendingIntent.FLAG_IMMUTABLE);

                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // setAlarmClock gives an exact wall-clock alarm that the system also delivers
                // while the device is idle.
                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(System.currentTimeMillis()
                        + getSignOutWarningNotificationTime(), this.signOutIntent);
                if (this.signOutIntent != null)
                    alarmManager.setAlarmClock(info, this.signOutIntent);
                signOutAlarmSet = true;
            }

            // Back in the foreground, both the alarm and the PendingIntent are cancelled and the
            // flag is cleared, so the next background period schedules a fresh alarm; the flag is
            // cleared only when a PendingIntent exists.
            if (!AppStateProviders.provideIsApplicationInBackground(context) && signOutAlarmSet) {
                if (this.signOutIntent != null) {
                    if (alarmManager != null) {
                        alarmManager.cancel(this.signOutIntent);
                        this.signOutIntent.cancel();
                    }
                    signOutAlarmSet = false;
                }
            }
        }
    }

    @Override
    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removal runs asynchronously and the callback only logs whether any cookie was removed;
        // Dynatrace.restoreCookies is called right after the request, not after the callback.
        cookieManager.removeAllCookies((Boolean b) ->
                getDeviceLog().d("Commons:KpSessionManager", "Cookie removed: " +  b));
        Dynatrace.restoreCookies();
    }

    @Override
    @SuppressLint("NewApi")
    public void createHashedPassword(char[] password) {
        // Hash / or encode password
        try {
            // Exceptions are logged and swallowed, so on failure hashedPassword keeps its previous
            // value, possibly null.
            hashedPassword = CryptoUtils.generatePasswordHash(password);
        } catch (Exception e) {
            getDeviceLog().w("Commons:KpSessionManager", "Exception creating key. ", e);
        }
    }

    @Override
    public void createIvBytes() {
        try {
            // As with the password hash, a failure is only logged and ivBytes is left unchanged.
            ivBytes = CryptoUtils.generateIv();
        } catch (Exception e) {
            getDeviceLog().w("Commons:KpSessionManager",
                    "Exception creating Initialization Vector.", e);
        }
    }

    public KaiserDeviceLog getDeviceLog() {
        // Fetched once and cached in a static field that all instances share.
        if (deviceLog == null) {
            deviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
        }
        return deviceLog;
    }

    @Override
    public String getAccessToken() {
        return CookieServiceImpl.create().getAccessToken();
    }

    public void setPushPreference(List<Object> pushPreferences) {
        // Always stores a fresh list: null becomes an empty list, and any other list is copied, so
        // later changes to the caller's list do not reach it.
        if (pushPreferences == null) {
            this.pushPreferences = new ArrayList<>();
        } else {
            this.pushPreferences = new ArrayList<>(pushPreferences);
        }
    }

    @Override
    public void extendUISession(Context context) {
        // Counts as user activity for the timeout check, then schedules the database clean-up
        // worker with the current timeout on the application context.
        setLastUserActivityTimestamp();
        WorkSchedulerKt.scheduleCleanUpDatabaseWorker(context.getApplicationContext(), sessionTimeoutMs);
    }

    @Override
    public String getCorrelationID() {
        return RequestExtKt.generateNewCorrelationID();
    }

    public void shutdownSessionTracker() {
        // Locks on the class because scheduler is static; shutdownNow stops pending ticks, and
        // setting the field to null lets startUISessionTracker create a new executor.
        synchronized (KpSessionManager.class) {
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            }
        }
    }

    @Override
    public String getEmptyToken() {
        return "";
    }

    @Override
    public Locale getCurrentSessionLocale() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getCurrentSessionLocale();
    }

    @Override
    public void resetCurrentSessionLocale() {
        SessionDataLocalRepositoryImpl.INSTANCE.resetCurrentSessionLocale();
    }

    @Override
    public UserProfile2 getUser() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getUser();
    }

    @Override
    public void setUser(UserProfile2 u1) {
        // The user is stored first, so the GUID that getGuId reads from the same repository is
        // read after the store; that GUID resets entitlements and tags Dynatrace.
        SessionDataLocalRepositoryImpl.INSTANCE.setUser(u1);
        EntitlementStore.getInstance().clearAndSetUser(getGuId());
        AnalyticsManager.INSTANCE.setAppointmentsLoadedAfterLogin();
        TraceManagerImpl.Companion.getInstance(getDeviceLog()).setUserForDynatrace(getGuId());
    }

    @Override
    public CoverageInfo getUserAccount() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getUserAccount();
    }

    @Override
    public void setUserAccount(CoverageInfo account) {
        SessionDataLocalRepositoryImpl.INSTANCE.setUserAccount(account);
    }

    @Override
    public synchronized ProxyManager getUserSession() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getUserSession();
    }

    @Override
    public void setUserSession(ProxyManager proxyManager) {
        SessionDataLocalRepositoryImpl.INSTANCE.setUserSession(proxyManager);
    }

    @Override
    public String getGuId() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getUserGUID();
    }

    @Override
    public byte[] getHashedPassword() {
        return hashedPassword;
    }

    @Override
    public byte[] getIvBytes() {
        return ivBytes;
    }

    @Override
    public String getFormattedLTPATwoToken() {
        return CookieServiceImpl.create().getFormattedLTPATwoTokenValue();
    }

    @Override
    public void setOriginalLoggedInUserGuid(String guid) {
        SessionDataLocalRepositoryImpl.INSTANCE.setOriginalLoggedInUserGuid(guid);
    }

    @Nullable
    @Override
    public String getOriginalLoggedInUserGuid() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getOriginalLoggedInUserGuid();
    }

    @Override
    public Intent getLogoutIntent() {
        return logoutIntent;
    }

    @Override
    public void setLogoutIntent(Intent logoutIntent) {
        this.logoutIntent = logoutIntent;
    }

    @Override
    public boolean hasUserVisitedFAQ() {
        return hasUserVisitedFAQ;
    }

    @Override
    public void setHasUserVisitedFAQ(boolean value) {
        this.hasUserVisitedFAQ = value;
    }

    @Override
    public boolean hasSessionTimedout() {
        // Compares elapsed time with the smaller of the configured timeout and 900000 ms. Example:
        // a 20 minute setting is capped at 15 minutes; activity 16 minutes ago gives 960000 ≥
        // 900000, so the result is true.
        return new Date().getTime() - lastUserActivityTimestamp >= Math.min(sessionTimeoutMs, 900000L);
    }

    @Override
    public boolean isLoggedIn() {
        return SessionDataLocalRepositoryImpl.INSTANCE.isLoggedIn();
    }

    @Override
    public void setLoggedIn() {
        // Order matters: the repository flag is set first, then the activity and login timestamps,
        // so a tracker started afterwards does not see -1 and time out at once. Each non-null
        // module then gets files and cache paths (only when a context is set) before initialize.
        SessionDataLocalRepositoryImpl.INSTANCE.setLoggedIn();
        setLastUserActivityTimestamp();
        loginTimestamp = new Date().getTime();
        for (BaseFeatureModule module : getAppModules()) {
            if (module != null) {
                if (getContext() != null) {
                    module.setFilesDirectory(getContext().getFilesDir().getPath());
                    module.setCacheDirectory(getContext().getCacheDir().getPath());
                }
                module.initialize();
            }
        }
    }

    @Override
    public void resetSession() {
        // Clears repository state, login time, region-scoped state, credentials, network token and
        // cache ID, cookies and kill-switch features, then stops the tracker and clears the
        // Dynatrace user.
        SessionDataLocalRepositoryImpl.INSTANCE.resetSession();
        loginTimestamp = -1L;
        resetSessionForRegionSwitch();
        hashedPassword = null;
        ivBytes = null;
        KpNetworkConfig2.getInstance().setCacheID(null);
        KpNetworkConfig2.getInstance().setAccessToken(null);
        CookieServiceImpl.create().clearAllCookies();
        KillSwitch.INSTANCE.clearFeaturesMap(); //Clearing kill switch on logout
        shutdownSessionTracker();
        TraceManagerImpl.Companion.getInstance(getDeviceLog()).setUserForDynatrace(null);
    }

    @Override
    public Region getLoggedInUserRegion() {
        return SessionDataLocalRepositoryImpl.INSTANCE.getLoggedInUserRegion();
    }

    /**
     * Clear out application state which needs to be refreshed during a region switch.
     * Some state may also need to be refreshed on logout.
     */
    @Override
    public void resetSessionForRegionSwitch() {
        // Called directly for a region switch and from resetSession on logout; it also sets
        // regionSwitchInProgress back to false.
        hasUserVisitedFAQ = false;
        SessionDataLocalRepositoryImpl.INSTANCE.resetSessionForRegionSwitch();
        setevisit20RequestfromKpath(false);
        setEntitlementForSelfRequestFailed(false);
        setPushPreference(null);
        AlertManager.getInstance().clear();
        regionSwitchInProgress = false;
        KillSwitch.INSTANCE.clearFeaturesMap();//Clearing killswitch on region switch
    }

    @Override
    public boolean getIsEntitlementForSelfRequestFailed() {
        return entitlementForSelfRequestFailed;
    }

    @Override
    public void setEntitlementForSelfRequestFailed(boolean entitlementForSelfRequestFailed) {
        this.entitlementForSelfRequestFailed = entitlementForSelfRequestFailed;
    }

    @Override
    public boolean getIsevisit20RequestfromKpath() {
        return visit20RequestFromKpath;
    }

    @Override
    public void setevisit20RequestfromKpath(boolean isevisit20RequestfromKpath) {
        this.visit20RequestFromKpath = isevisit20RequestfromKpath;
    }

    @Override
    public void setLastUserActivityTimestamp() {
        lastUserActivityTimestamp = new Date().getTime();
    }

    @Override
    public SettingsManagerImpl.UserLoginType getUserLoginType() {
        return userLoginType;
    }

    @Override
    public void setUserLoginType(SettingsManagerImpl.UserLoginType userLoginType) {
        this.userLoginType = userLoginType;
    }

    @Override
    public void startUISessionTracker() {
        // Starts only when the user is logged in and no tracker exists, so repeated calls do not
        // stack executors; the first check runs at once, and each later one runs two seconds after
        // the previous one finishes.
        if (isLoggedIn() && scheduler == null) {
            scheduler = new ScheduledThreadPoolExecutor(1);
            scheduler.scheduleWithFixedDelay(this::checkSessionTimeout, 0, 2, TimeUnit.SECONDS);
        }
    }

    @Override
    public void updateDisplayConfiguration() {
        // Both values are read through the context stored by setContext.
        updateFontScale(context);
        currentDisplayDensity = DisplayUtilsKt.getDeviceDisplayDensity(context);
    }

    @Override
    public void updateUserDefinedSessionTimeout(String sessionTimeoutMinutes) {
        // Converts minutes, given as a decimal string, to milliseconds: "10" gives 600000 and
        // "1.5" gives 90000; parseDouble throws NumberFormatException on non-numeric text.
        sessionTimeoutMs = (int) (Double.parseDouble(sessionTimeoutMinutes) * 60.0 * 1000.0);
    }

    /**
     * The warning comes one minute before the capped timeout: the default 900000 minus 60000 gives
     * 840000 ms.
     */
    public long getSignOutWarningNotificationTime() {
        return Math.min(sessionTimeoutMs, 900000L)
                - 60000L;
    }
}
