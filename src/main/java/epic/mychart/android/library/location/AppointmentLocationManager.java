package epic.mychart.android.library.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.LocationUtil2;
import com.google.android.gms.common.api.ResolvableApiException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAppointmentArrivalStatus;
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.interfaces.IWPAppointment;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Services.AppointmentsResponse;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.location.activities.AppointmentArrivalCheckInActivity;
import epic.mychart.android.library.location.activities.AppointmentArrivalSetupActivity;
import epic.mychart.android.library.location.interfaces.LocationCallbacks;
import epic.mychart.android.library.location.models.AppointmentArrivalEventTracker;
import epic.mychart.android.library.location.models.AppointmentArrivalFeatureStatus;
import epic.mychart.android.library.location.models.CheckInData;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.IntentFactory;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Manages what appointment to monitor for geolocation
 */
public final class AppointmentLocationManager {
    private static final ArrivalHandler defaultArrivalHandler = AppointmentLocationManager::notifyArrival;

    private static ArrivalHandler arrivalHandler;

    public static ArrivalHandler getArrivalHandler() {
        // Setting null restores the default handler, which forwards eligible appointments to
        // processMonitoredAppointment.
        return arrivalHandler != null ? arrivalHandler : defaultArrivalHandler;
    }

    public static void setArrivalHandler(@Nullable ArrivalHandler newArrivalHandler) {
        arrivalHandler = newArrivalHandler;
    }

    /**
     * Busy flag, cleared once an arrival notification is shown or an update finishes.
     */
    protected static final AtomicBoolean busy = new AtomicBoolean(false);
    private static final AtomicBoolean updating = new AtomicBoolean(false);

    /**
     * Appointment matched for arrival, handled on the next update.
     */
    private static MonitoredForArrivalAppointment monitoredAppointment;

    private static CheckInListener checkInListener;

    // Accessors

    /**
     * Gets the checkin listener for the checkin workflow in the current checkin screen.
     */
    @Nullable
    public static CheckInListener getCheckInListener() {
        return checkInListener;
    }

    public interface ArrivalHandler {
        /**
         * Processes an appointment and notifies the user of the arrival.
         */
        void handleArrival(Context context, MonitoredForArrivalAppointment matchedAppt);
    }

    public interface CheckInListener {
        /**
         * Tells the listener that the checkin workflow is finished.
         * @param nextStatus the resulting arrival status
         */
        void didFinishCheckInWorkflow(WPAPIAppointmentArrivalStatus nextStatus);

        /**
         * Tells the listener that the checkin workflow has been cancelled.
         */
        void didCancelCheckInWorkflow();
    }

    // Setters

    public static void setCheckInListener(CheckInListener checkInListener2) {
        // There is one listener, and setting a new one replaces the previous one.
        AppointmentLocationManager.checkInListener = checkInListener2;
    }

    /**
     * Clears the checkin listener for the checkin workflow in the current checkin screen.
     */
    public static void clearCheckInListener() {
        AppointmentLocationManager.checkInListener = null;
    }

    /**
     * Coordinator callback when updating the monitored appointment is complete
     */
    public interface UpdateCallback {
        /**
         * Passes along the matched appointment after finishing the search, regardless of success status.
         * @param app May be null if no appointments or no schedule is available.
         */
        void didFinishUpdate(IWPAppointment app);
    }

    /**
     * Called once the monitored appointment has been updated.
     *
     * Broadcasts the update and passes the appointment to the pending update callback.
     * @param pass Context used for the broadcast
     * @param monitoredAppointment The appointment detected to be monitored, or null if none are found
     */
    public static void broadcastUpdate(Context pass, MonitoredForArrivalAppointment monitoredAppointment) {
        // Internal local broadcast without extras
        Intent intent = new Intent("APPOINTMENT_ARRIVAL_MONITORED_APPOINTMENT_UPDATED");
        // Every finished update goes through here. It clears the updating flag and calls the
        // stored callback once. It then swaps in the no-op callback and drops the pending
        // appointment and index.
        LocalBroadcastManager.getInstance(pass).sendBroadcast(intent);
        setUpdating(false);
        if (updateCallback != null) {
            updateCallback.didFinishUpdate(monitoredAppointment);
        }
        updateCallback = createUpdateCallback();
        pendingAppointment = null;
        pendingIndex = -1;
    }

    /**
     * Handles an arrival for an appointment, either starting the check-in workflow or showing a notification.
     * @param context Any context for the application, though intended to be the calling activity
     * @param appt The arriving appointment
     */
    public static void handleArrival(Context context, MonitoredForArrivalAppointment appt) {

        // Clear the matched appointment first so the next update does not handle this arrival
        // again.
        setMonitoredAppointment(null);

        final boolean isFullyAuthed = WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
        final boolean isInForeground = MyChartManager.isAppInForeground();
        String apptOrgId = appt.getOrgId();
        String apptWprUserId = appt.getFirstUserId();
        if (isFullyAuthed) {
            String currentUserId = null;
            String currentOrgId = null;
            // Only the first session user is compared with the appointment's user.
            if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getUsers() != null && SessionManager.get().getContext().getUsers().get(0) != null) {
                currentUserId = ((User2) SessionManager.get().getContext().getUsers().get(0)).getIdentifier();
            }
            // The org counts as current only when the appointment has an org id and WebServer
            // matches it.
            if (!TextHelper.isEmpty(apptOrgId) && WebServer.isOrgIdMatch(apptOrgId)) {
                currentOrgId = apptOrgId;
            }
            boolean isCurrentOrg = !TextHelper.isEmpty(currentOrgId);
            // A user match needs both ids to be non-empty and compares them ignoring case.
            boolean isCurrentProvider = !TextHelper.isEmpty(currentUserId) && !TextHelper.isEmpty(apptWprUserId) &&
                                        currentUserId.equalsIgnoreCase(apptWprUserId);
            // In the foreground, the current org with a different user shows nothing. Another org
            // shows the wrong-provider notification.
            if (isInForeground) {
                if (isCurrentOrg) {
                    if (isCurrentProvider) { // Both provider and org matches
                        // Only an Activity context starts the check-in screen directly. Any other
                        // context sends the ARRIVED broadcast with the appointment as an extra.
                        if (context instanceof Activity) {
                            WPAPIAppointmentSelfArrivalMechanism usedMechanism = appt.getSelfArrivalMechanism();
                            boolean isBeacon = usedMechanism == WPAPIAppointmentSelfArrivalMechanism.BLUETOOTH_BEACONS;
                            boolean isManual = usedMechanism == WPAPIAppointmentSelfArrivalMechanism.USER_INITIATED;
                            // Any mechanism other than beacons or user-initiated reaches the
                            // check-in screen flagged as geolocation.
                            Intent checkInIntent = createCheckInIntent(context, appt.getCsn(), appt.getDisplayTime(),
                                    appt.getPatient(), isBeacon, isManual, true, appt);
                            context.startActivity(checkInIntent);
                        } else {
                            // Used when not started from an activity
                            Intent broadcastIntent = new Intent("epic.mychart.android.library.location.ARRIVED");
                            broadcastIntent.putExtra("appt", appt.getEncryptedJson());
                            context.sendOrderedBroadcast(broadcastIntent, null);
                        }
                    }
                } else { // Org does not match
                    showArrivalNotification(context, appt, apptOrgId, true);
                }
            } else { // Background case for notification only
                // In the background, the current org shows the timed notification only when the
                // user matches too. A different user gets nothing.
                if (isCurrentOrg) {
                    if (isCurrentProvider) {
                        showArrivalNotification(context, appt, apptOrgId, false);
                    }
                } else { // Notify for other org
                    showArrivalNotification(context, appt, apptOrgId, true);
                }
            }
        } else { // Not fully authenticated
            // When not fully authenticated, the timed notification is shown whatever the org or
            // user.
            showArrivalNotification(context, appt, apptOrgId, false);
        }

        // Pass the arrival on to the arrival notifier
        AppointmentArrivalNotifier.getInstance().notifyArrival(context, appt);
    }

    /**
     * Stops arrival monitoring after a failed fetch and shows an error when not fully authenticated.
     */
    private static void handleNotAuthenticated(Context context) {
        // Monitoring stops and the update finishes with no appointment before the toast is shown.
        AppointmentArrivalMonitoringManager.stopMonitoring(context);
        broadcastUpdate(context, null);

        boolean isFullyAuthed = WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
        // The error toast appears only when not fully authenticated.
        if (!isFullyAuthed) {
            Toast.makeText(context, R.string.wp_generic_servererror, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A no-op callback keeps updateCallback non-null between updates. It is restored after each
     * finished update.
     */
    private static UpdateCallback updateCallback = createUpdateCallback();

    private static UpdateCallback createUpdateCallback() {
        return AppointmentLocationManager::handleFinishedUpdate;
    }

    private static void handleFinishedUpdate(@Nullable IWPAppointment appointment) {
        // Default callback does nothing
    }

    /**
     * Fetches future appointments for every PatientAccess that allows arrival, then selects the
     * appointment to monitor.
     *
     * @param context Any available context, intended to be the starting activity.
     */
    private static void fetchFutureAppointments(Context context) {
        // The keys are all put in before any fetch starts, so size() is the fixed number of
        // callbacks to wait for. The listeners only add to the list under their own key.
        final Map<Integer, ArrayList<Appointment>> futureAppointments = new ConcurrentHashMap<>();

        // Fetch future appointments
        for (int i = 0; i < SessionUtil.getAccountsSize(); i++) {
            PatientAccess pa = SessionUtil.getPatientAccess(i);
            if (LocationUtil.isArrivalAllowed(pa)) {
                futureAppointments.put(i, new ArrayList<Appointment>());
            }
        }
        if (futureAppointments.size() > 0) {
            final AtomicInteger fetchCount = new AtomicInteger(0);
            final AtomicBoolean errorOccurred = new AtomicBoolean(false);

            for (final Integer patientAccessIndex : futureAppointments.keySet()) {
                AppointmentService.loadFutureAppointmentsRaw(patientAccessIndex, new AppointmentService.StringResultListener() {
                    @Override
                    public void onSuccess(String stringResult) {
                        try {
                            AppointmentsResponse appointmentListResult = new AppointmentsResponse();
                            appointmentListResult.parseFromXml(XmlParser.createParser(stringResult), "GetFutureAppointmentsResponse");
                            futureAppointments.get(patientAccessIndex).addAll(appointmentListResult.getAppointments());
                            // Whichever callback arrives last decides the outcome, and each
                            // success, parse failure or failure counts exactly once. With 3
                            // allowed accesses, the third increment reaches 3 and ends the round.
                            // A parse failure counts as finished with no appointments, and it does
                            // not mark the round as failed.
                            if (fetchCount.incrementAndGet() == futureAppointments.size()) {
                                if (!errorOccurred.get()) {
                                    onFetchComplete(context, futureAppointments);
                                } else {
                                    onFetchFailed(context);
                                }
                            }

                        } catch (XmlPullParserException | IOException exceptioN) {
                            if (fetchCount.incrementAndGet() == futureAppointments.size()) {
                                if (!errorOccurred.get()) {
                                    onFetchComplete(context, futureAppointments);
                                } else {
                                    onFetchFailed(context);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ServiceError error) {
                        // One failed fetch fails the whole round, even when the other accesses
                        // returned appointments.
                        errorOccurred.set(true);
                        if (fetchCount.incrementAndGet() == futureAppointments.size()) {
                            onFetchFailed(context);
                        }
                    }
                });
            }
        } else { // No PA's, disable
            // No patient access allows arrival, so monitoring stops and the update finishes with
            // no appointment.
            AppointmentArrivalMonitoringManager.stopMonitoring(context);
            broadcastUpdate(context, null);
        }
    }

    /**
     * Invoked after fetching future appointments to select the appointment to monitor.
     */
    public static void onFetchComplete(Context context, Map<Integer, ArrayList<Appointment>> appointmentList) {
        selectArrivalAppointment(context, appointmentList);
    }

    /**
     * Called when an appointment fetch fails.
     * @param context Any context, intended to be the source launch activity, to execute on.
     */
    public static void onFetchFailed(Context context) {
        handleNotAuthenticated(context);
    }

    /**
     * Selects the earliest monitorable visit across PatientAccesses and begins check-in with it.
     * @param futureAppointments A list of future appointments by PatientAccess
     */
    private static void selectArrivalAppointment(Context context, Map<Integer, ArrayList<Appointment>> futureAppointments) {
        Set<String> blacklistedAppts = PrefsStore.getStringSet("wp_arrival_blacklist");
        Set<String> monitoredApptsToBlacklist = new HashSet<>();
        Appointment earliestAppt = null;
        int index = -1;
        for (Integer i : futureAppointments.keySet()) {
            // The blacklist check runs first, so a blacklisted appointment is never selected.
            // Within one access, only the first appointment that passes shouldMonitorArrival is
            // compared, and the break skips the rest of that list.
            for (Appointment appointment : futureAppointments.get(i)) {
                if (blacklistedAppts.contains(appointment.getCsn())) {
                    monitoredApptsToBlacklist.add(appointment.getCsn());
                    continue;
                }
                if (LocationUtil.shouldMonitorArrival(appointment)) {
                    // Strictly earlier wins, so on a tie the access iterated first keeps its pick.
                    // With access 0 at 10:00 and access 2 at 9:30, access 2 is chosen and index
                    // becomes 2.
                    if (earliestAppt == null || appointment.getArrivalDateTime().before(earliestAppt.getArrivalDateTime())) {
                        earliestAppt = appointment;
                        index = i;
                    }
                    break;
                }
            }
        }
        // The stored blacklist is replaced by only those keys still seen in this fetch. Keys no
        // longer returned by the server are dropped.
        PrefsStore.putStringSet("wp_arrival_blacklist", monitoredApptsToBlacklist);
        beginCheckIn(context, earliestAppt, index);
    }


    /**
     * Stores the appointment as pending and either starts the setup activity, or monitors the
     * appointment when the feature is ready.
     * @param context The caller activity context, which could be either an activity or its application context.
     */
    public static void beginCheckIn(Context context, Appointment appt, int patientAccessIndex) {
        // Existing monitoring always stops first, so at most one appointment is monitored.
        AppointmentArrivalMonitoringManager.stopMonitoring(context);

        if (appt == null) {
            broadcastUpdate(context, null);
            return;
        }
        // Kept as pending so the setup flow or a later location result can monitor it.
        pendingAppointment = appt;
        pendingIndex = patientAccessIndex;

        // Only an Activity context counts as foreground, so onboarding is never launched from a
        // non-activity context. This path sends no broadcast, so the update stays marked as
        // running after return.
        boolean isForeground = context instanceof Activity;
        if (!LocationUtil.isArrivalFlagSet() && isForeground) {
            // Onboarding has not been shown yet
            context.startActivity(AppointmentArrivalSetupActivity.createIntent(
                    context,
                    SessionManager.get().getContext(
                            SessionUtil.getServer(),
                            SessionUtil.getUser())
            ));
        } else {
            if (LocationUtil.isArrivalReady(context)) {
                monitorAppointment(context, pendingAppointment, pendingIndex);
            } else {
                broadcastUpdate(context, null);
            }
        }

    }

    private static Appointment pendingAppointment;
    private static int pendingIndex;
    private static LocationCallbacks locationCallback;
    private static Location lastLocation;

    /**
     * Marks an update as started. Returns false if an update is already in progress.
     */
    public static boolean tryStartUpdate() {
        // Only the caller that flips the flag from false to true may run an update.
        // broadcastUpdate or finishUpdate clears it.
        return updating.compareAndSet(false, true);
    }

    /** Marks the manager as busy and returns whether it was already busy. */
    public static boolean tryAcquireUpdate() {
        // Returns the previous value. True means busy was already set and the caller did not get
        // it; the flag ends up set either way.
        return busy.getAndSet(true);
    }

    /**
     * Call to update what the next monitored appointment is, or disables geolocation if the user is not geolocation accessible.
     */
    public static void dispatchUpdate(Context pass) {
        updateMonitoredAppointment(pass, updateCallback);
    }

    public static void setUpdating(boolean updating2) {
        updating.set(updating2);
    }

    /**
     * Starts an update of the monitored appointment unless one is already running.
     */
    public static void updateMonitoredAppointment(Context context, UpdateCallback callback) {
        // Every early return below broadcasts, so the updating flag is cleared again.
        if (!tryStartUpdate()) {
            return;
        }
        updateCallback = callback;
        if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
            broadcastUpdate(context, null);
            return;
        }
        if (SessionUtil.getAccountsSize() == 0) {
            // With no patient access, the currently monitored appointment is reported unchanged.
            broadcastUpdate(context, AppointmentArrivalMonitoringManager.getMonitoredAppointment(context));
            return;
        }
        if (SessionUtil.getServer() != null) {
            AppointmentArrivalEventTracker.Companion.flushStoredEvents(context, SessionUtil.getServer().getOrgId());
        }
        performUpdate(context, callback);
    }

    /**
     * Finishes the running update with the currently monitored appointment and resets the state flags.
     */
    public static synchronized void finishUpdate(Context context) {
        // Reports the monitored appointment to the stored callback once, then resets the callback
        // and both flags.
        if (updateCallback != null) {
            updateCallback.didFinishUpdate(AppointmentArrivalMonitoringManager.getMonitoredAppointment(context));
        }
        updateCallback = createUpdateCallback();
        setBusy(false);
        setUpdating(false);
    }

    private static void performUpdate(Context context, @Nullable UpdateCallback callback) {
        AccessResult access;
        access = checkAccess(context);
        // Report the appointment that was monitored before resetting, so listeners see the value
        // being dropped.
        if (access != AccessResult.ACCESS_ALLOWED) {
            AppointmentArrivalMonitoringManager.onAccessDenied(context, access);
            broadcastUpdate(context, AppointmentArrivalMonitoringManager.getMonitoredAppointment(context));
            AppointmentArrivalMonitoringManager.stopMonitoring(context);
            return;
        }

        // A matched appointment for the current user and organization is handled immediately.
        if (monitoredAppointment != null) {
            String apptOrgId = monitoredAppointment.getOrgId();
            String apptWprUserId = monitoredAppointment.getFirstUserId();
            String currentUserId = null;
            String currentOrgId = null;
            if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getUsers() != null && SessionManager.get().getContext().getUsers().get(0) != null) {
                currentUserId = ((User2) SessionManager.get().getContext().getUsers().get(0)).getIdentifier();
            }
            if (!TextHelper.isEmpty(apptOrgId) && WebServer.isOrgIdMatch(apptOrgId)) {
                currentOrgId = apptOrgId;
            }
            boolean isCurrentOrg = !TextHelper.isEmpty(currentOrgId);
            boolean isCurrentProvider = !TextHelper.isEmpty(currentUserId) && !TextHelper.isEmpty(apptWprUserId) && currentUserId.equalsIgnoreCase(apptWprUserId);
            if (isCurrentOrg && isCurrentProvider && monitoredAppointment.isInArrivalWindow()) {
                getArrivalHandler().handleArrival(context, monitoredAppointment);
                // Cleared again in case a custom handler does not clear it.
                setMonitoredAppointment(null);
                broadcastUpdate(context, null);
                return;
            }

            // Current user or organization does not match, so clear the matched appointment.
            setMonitoredAppointment(null);
        }

        // The caller's callback was stored when the update started, so the early returns above
        // finish with it.
        updateCallback = callback;

        // Request a location only when the feature is ready.
        if (LocationUtil.isArrivalReady(context)) {
            // The location request and the appointment fetch both start here. When a location
            // arrives, the callback monitors whatever appointment is pending at that moment, and
            // nothing happens if none is pending yet.
            AppointmentReminderScheduler.getInstance(context).requestLocation(getLocationCallback(context));
        }

        // Search for the next appointment to monitor.
        fetchFutureAppointments(context);
    }

    /**
     * Lazily creates the location callback that monitors the pending appointment once a location is known.
     */
    public static LocationCallbacks getLocationCallback(final Context context) {
        // Created once and kept. Every later location result uses the context captured on this
        // first call.
        if (locationCallback == null) {
            locationCallback = new LocationCallbacks() {
                @Override
                public void onLocationUnavailable() {
                    // No op
                }

                @Override
                public void onResolutionRequired(ResolvableApiException e) {
                    // No op
                }

                @Override
                public void onLocationReceived(Location loc) {
                    setLastLocation(loc);
                    monitorAppointment(context, getPendingAppointment(), getPendingIndex());

                }

                @Override
                public void onLocationServicesUnavailable() {
                    // No op
                }

            };
        }
        return locationCallback;
    }

    public static void setLastLocation(Location location) {
        lastLocation = location;
    }

    /**
     * Handles the arrival right away if the last location matches the appointment, otherwise starts monitoring it.
     * @param pass The context for the application, like an activity.
     * @param appt The appointment to monitor.
     * @param index The PatientAccess index of the appointment.
     */
    public static void monitorAppointment(Context pass, Appointment appt, int index) {
        if (appt == null) {
            return;
        }
        MonitoredForArrivalAppointment mfa = new MonitoredForArrivalAppointment(appt, index);
        // Broadcasting clears the pending appointment and the updating flag. The appointment is
        // already held in mfa, so it is not lost.
        broadcastUpdate(pass, mfa);
        // The arrival is handled at once only when the appointment is eligible, has coordinates
        // and is near the last fix. Otherwise monitoring starts.
        if (mfa.isInArrivalWindow() && LocationUtil.hasMonitoredCoordinates(mfa) && mfa.isWithinGeofence(lastLocation)) {
            getArrivalHandler().handleArrival(pass, mfa);
        } else {
            AppointmentArrivalMonitoringManager.startMonitoring(pass, mfa);
        }
        // The location is consumed here, so a later call never reuses a stale fix.
        lastLocation = null;
    }

    public static Appointment getPendingAppointment() {
        return pendingAppointment;
    }

    /**
     * Returns the first reason arrival monitoring is not allowed, or ACCESS_ALLOWED.
     * @param context Context to base permission checks on.
     */
    public static AccessResult checkAccess(Context context) {
        // The checks run in order, and the first failing one decides the result.
        if (!ViewUtils.isLoggedIn()) {
            // Not fully authenticated.
            return AccessResult.NOT_AUTHENTICATED;
        }

        if (!SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.GEOLOCATION_SIGNIN)) {
            // Server doesn't have this feature enabled
            return AccessResult.MISSING_SERVER_UPDATE;
        }

        if(SessionUtil.isUsingBluetoothBeacons() && !LocationUtil.isBluetoothAvailable(context)) {
            // The device does not support using bluetooth beacons
            return AccessResult.DEVICE_VERSION_NOT_SUPPORTED;
        }

        if (!LocationUtil.hasAnyMonitoredAppointment()) {
            return AccessResult.MISSING_SECURITY;
        }

        // Before onboarding, access is allowed without checking the setting or location, so the
        // setup screen can be reached.
        if (!LocationUtil.isArrivalFlagSet()) {
            // The setup dialog will only show up if the app is in the foreground.
            return AccessResult.ACCESS_ALLOWED;
        }

        if (!LocationUtil.isArrivalMonitoringEnabled()) {
            return AccessResult.FEATURE_SETTING_DISABLED;
        }

        if (!LocationUtil2.isLocationEnabled(context)) {
            return AccessResult.MISSING_APP_PERMISSION;
        }

        // Location readiness and arrival support must both hold. Otherwise the result is a
        // permission problem.
        if (LocationUtil.isLocationReady(context) && LocationUtil.isArrivalSupported(context)) {
            return AccessResult.ACCESS_ALLOWED;
        } else {
            return AccessResult.MISSING_APP_PERMISSION;
        }
    }

    /**
     * Sets the appointment for geolocation. May be null.
     */
    public static void setMonitoredAppointment(MonitoredForArrivalAppointment mfa) {
        monitoredAppointment = mfa;
    }

    public static void setBusy(boolean busy2) {
        busy.set(busy2);
    }

    public static AppointmentArrivalFeatureStatus getFeatureStatus(Context context) {
        AppointmentArrivalFeatureStatus status;
        // Ready wins over every flag. When not ready, a set flag with monitoring enabled means a
        // setup requirement is still missing.
        if (LocationUtil.isArrivalReady(context)) {
            status = AppointmentArrivalFeatureStatus.ENABLED;
        } else {
            if (LocationUtil.isArrivalFlagSet()) {
                if (LocationUtil.isArrivalMonitoringEnabled()) {
                    status = AppointmentArrivalFeatureStatus.MISSING_SETUP_REQUIREMENT;
                } else {
                    status = AppointmentArrivalFeatureStatus.DISABLED;
                }
            } else {
                status = AppointmentArrivalFeatureStatus.ONBOARDING_NOT_SHOWN;
            }
        }
        return status;
    }

    /**
     * Default arrival handler.
     */
    private static void notifyArrival(Context context, MonitoredForArrivalAppointment matchedAppointment) {
        if (matchedAppointment != null) {
            processMonitoredAppointment(context, matchedAppointment);
        }
    }

    /**
     * Handles the arrival for an appointment that is eligible for it.
     */
    public static void processMonitoredAppointment(Context context, MonitoredForArrivalAppointment matchedAppt) {
        // Ineligible or null appointments are ignored. Monitoring is told of the arrival before
        // the user-facing handling.
        if (matchedAppt != null && matchedAppt.isInArrivalWindow()) {
            AppointmentArrivalMonitoringManager.onArrival(context, matchedAppt);
            handleArrival(context, matchedAppt);
        }
    }

    private static void showArrivalNotification(Context context, MonitoredForArrivalAppointment appt, @Nullable String orgId, boolean onDifferentProvider) {
        String title = context.getString(R.string.app_name);
        String desc;
        if (onDifferentProvider) {
            desc = context.getString(R.string.wp_geofence_wrong_provider_error);
        } else if (appt.getDisplayTime() != null) {
            desc = context.getString(R.string.wp_appointment_arrival_location_correct_time_notification,
                    DateUtil.formatDate(context, appt.getDisplayTime(), DateUtil.DateFormatType.TIME));
        } else {
            desc = context.getString(R.string.wp_appointment_arrival_location_no_time_notification);
        }

        // All arrival notifications use this same id.
        int notificationId = 199;
        Intent onCLick = IntentFactory.createNotificationIntent(context, orgId, "");
        onCLick.putExtra("epic.mychart.android.library.device.notificationactivity#arrivedappt", appt.getEncryptedJson());
        String channelId = NotificationUtil.ensureArrivalChannel(context);
        NotificationUtil.showNotification(context, notificationId, channelId, orgId,
                                          onCLick, PendingIntent.FLAG_UPDATE_CURRENT, title, desc);
        // Showing the notification ends the busy state.
        setBusy(false);
        // Log notification events if not after snoozing
        if (!appt.isSnoozed()) {
            AppointmentArrivalEventTracker.Companion.recordArrivalEvent(
                    context,
                    AppointmentArrivalEventTracker.ArrivalEventType.VISIT_NOTIFIED,
                    appt
            );
        }
    }

    public static int getPendingIndex() {
        return pendingIndex;
    }

    /**
     * Creates an intent to the checkin screen workflow.
     */
    public static Intent createCheckInIntent(Context context, String csn, @Nullable Date displayTime,
                                             @Nullable PatientAccess patientAccess, boolean fromBeacon, boolean isManual) {
        // Treated as not from geolocation, with no monitored appointment.
        return createCheckInIntent(context, csn, displayTime, patientAccess, fromBeacon, isManual, false, null);
    }

    /**
     * Creates an intent to the checkin screen workflow.
     */
    @SuppressWarnings("WeakerAccess")
    public static Intent createCheckInIntent(Context context, String csn, @Nullable Date displayTime,
                                             @Nullable PatientAccess patientAccess, boolean fromBeacon, boolean isManual, boolean isGeolocation, final MonitoredForArrivalAppointment appointment) {
        // The CSN is treated as not encrypted.
        return createCheckInIntent(context, csn, false, displayTime, patientAccess, fromBeacon, isManual, isGeolocation, appointment);
    }

    /**
     * Creates an intent to the checkin screen workflow, using the web self-arrival screen when the
     * server supports it and the native {@link AppointmentArrivalCheckInActivity} otherwise.
     */
    @SuppressWarnings("WeakerAccess")
    public static Intent createCheckInIntent(Context context, String csn, boolean isCsnEncrypted, @Nullable Date displayTime,
                                             @Nullable PatientAccess patientAccess, boolean fromBeacon, boolean isManual, boolean isGeolocation,
                                             final MonitoredForArrivalAppointment appointment) {
        final UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        final PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), patientAccess);
        final String title = context.getString(R.string.wp_appointment_arrival_setting_title);
        Intent intent;
        // The web self-arrival screen needs the 2022 feature. The native screen always receives
        // the CSN as not encrypted.
        if (SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_APPOINTMENT_ARRIVAL)) {
            ArrayList<Parameter> parameters = new ArrayList<>();
            parameters.add(new Parameter("csn", csn));
            if (isCsnEncrypted) {
                // The flag is sent only when the CSN is encrypted.
                parameters.add(new Parameter("isCSNEncrypted", "1"));
            }
            // Manual takes precedence over beacon, and neither means geolocation. Manual with
            // beacon gives USER_INITIATED_SELF_ARRIVAL, sent as "3".
            SelfArrivalMechanism selfArrivalMechanism = isManual ? SelfArrivalMechanism.USER_INITIATED_SELF_ARRIVAL : (fromBeacon ? SelfArrivalMechanism.BLUETOOTH_BEACON : SelfArrivalMechanism.GEOLOCATION);
            parameters.add(new Parameter("selfArrivalMechanism", String.valueOf(selfArrivalMechanism.getValue())));
            if (appointment != null && appointment.isSnoozed()) {
                parameters.add(new Parameter("isInitiatedFromSnooze", "1"));
            }
            MyChartWebArgs entryViewArgs = new MyChartWebArgs(userContext, patientContext, "self-arrival", parameters);
            AppointmentArrivalFragment arrivalFragment = new AppointmentArrivalFragment(new CheckInData(csn, isCsnEncrypted, displayTime, patientAccess, fromBeacon, isManual, isGeolocation, appointment));
            MyChartWebViewFragment fragment = MyChartWebViewFragment.newInstance(entryViewArgs, arrivalFragment, title, MyChartWebViewFragment.ButtonStyle.CLOSE, true);
            intent = ComponentActivity.createIntent(context, fragment);
        } else {
            intent = AppointmentArrivalCheckInActivity.createIntent(context, patientContext, new CheckInData(csn, false, displayTime, patientAccess, fromBeacon, isManual, isGeolocation, appointment));
        }
        return intent;
    }

   public static Intent createSelfArrivalIntent(Context context, String csn, boolean isCsnEncrypted, SelfArrivalMechanism selfArrivalMechanism) {
        if (!SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_APPOINTMENT_ARRIVAL)) {
            // Returns null when the server lacks the 2022 feature, so callers must check.
            return null;
        }
        // Uses the current patient access and no display time.
        return createCheckInIntent(context, csn, isCsnEncrypted, null, SessionUtil.getCurrentPatientAccess(),
                selfArrivalMechanism == SelfArrivalMechanism.BLUETOOTH_BEACON, selfArrivalMechanism == SelfArrivalMechanism.USER_INITIATED_SELF_ARRIVAL, false, null);
   }

    public static void blacklistAppointment(Context context, String csn) {
        // Monitoring is reset before the entry is added, and a new update then picks the next
        // appointment.
        AppointmentArrivalMonitoringManager.stopMonitoring(context);
        Set<String> arrivalBlacklist = PrefsStore.getStringSet("wp_arrival_blacklist");
        // The next selection keeps this entry only while a fetched appointment still has a
        // matching arrival key.
        arrivalBlacklist.add(csn);
        PrefsStore.putStringSet("wp_arrival_blacklist", arrivalBlacklist);
        AppointmentLocationManager.dispatchUpdate(context);
    }

    public enum SelfArrivalMechanism {
        /**
         * These numbers are sent to the web screen as selfArrivalMechanism.
         */
        GEOLOCATION (1),
        BLUETOOTH_BEACON (2),
        USER_INITIATED_SELF_ARRIVAL (3);

        private final int _value;
        public int getValue() { return _value; }

        SelfArrivalMechanism(int value) {
            _value = value;
        }

        /**
         * Returns null for a number that matches no mechanism.
         */
        public static SelfArrivalMechanism fromValue(int value) {
            for (SelfArrivalMechanism enumValue : values()) {
                if (enumValue.getValue() == value) {
                    return enumValue;
                }
            }
            // No matching value
            return null;
        }

        public static int getValue(WPAPIAppointmentSelfArrivalMechanism usedMechanism) {
            int value;
            // Any mechanism other than beacons or user-initiated maps to GEOLOCATION (1). A null
            // argument throws NullPointerException in the switch.
            switch (usedMechanism) {
                case BLUETOOTH_BEACONS:
                    value = BLUETOOTH_BEACON.getValue();
                    break;
                case USER_INITIATED:
                    value = USER_INITIATED_SELF_ARRIVAL.getValue();
                    break;
                default:
                    value = GEOLOCATION.getValue();
            }
            return value;
        }
    }
}
