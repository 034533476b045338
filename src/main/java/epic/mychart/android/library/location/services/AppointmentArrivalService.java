package epic.mychart.android.library.location.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import epic.mychart.android.library.R;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.AppointmentReminderScheduler;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;

/**
 * A foreground service that handles monitoring for the patient's arrival. This service
 * uses the Android Location Services API to request location updates and register
 * on-device geofences, and the AltBeacon Beacon Manager library to monitor beacon regions.
 */
public class AppointmentArrivalService extends Service implements MonitorNotifier {

    private static final String TAG = AppointmentArrivalService.class.getName();

    /** Client used to request updates on the patient's location. */
    private FusedLocationProviderClient fusedLocationClient;

    /** The callback that receives location updates from Android Location Services. */
    private LocationCallback locationCallback;

    /** The geofencing client used to add and remove on-device geofences. */
    private GeofencingClient geofencingClient;

    /** The AltBeacon beacon manager used to monitor the beacon region of the
     * patient's appointment. */
    private BeaconManager beaconManager;

    /** The interval and priority used when requesting location updates. */
    private LocationRequest locationRequest;

    /** The timer task that ends arrival monitoring once the end of the
     * arrival window is reached for the appointment. */
    private TimerTask timerTask;

    /** The timer that runs the arrival window timer task. */
    private Timer arrivalTimer;

    /** The latest arrival window end time that the timer has been scheduled for. */
    private long scheduledArrivalTime;

    /** The appointment whose beacon region is being registered for monitoring. */
    private MonitoredForArrivalAppointment monitoredAppointment;

    /** The ongoing foreground notification shown while arrival monitoring is active.
     * Constructed within onStartCommand(). */
    private Notification foregroundNotification;

    /** The organization ID passed to the monitoring notification. */
    private String apptId = "";

    /** Whether the service has been started in the foreground. */
    private final AtomicBoolean foregroundRequested = new AtomicBoolean(false);

    /** The broadcast receiver that intercepts the "geolocation triggered" and "stop monitoring
     * appointment" intent actions and dispatches them accordingly. */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if(intent == null) {
                return;
            }

            String action = intent.getAction();
            if(action == null) {
                return;
            }

            // Determine the type of intent that created the event, then dispatch it to the
            // appropriate event handler method.
            if(action.equals("epic.mychart.android.library.location.stopMonitoringAppointment")) {
                dispatchStopMonitoring(AppointmentArrivalService.this, context, intent);
            } else if(action.equals("epic.mychart.android.library.location.geolocationTriggered")) {
                dispatchGeofenceEvent(AppointmentArrivalService.this, context, intent);
            }
        }
    };

    // region State management

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

    public void setForegroundRequested(final boolean foregroundRequested) {
        this.foregroundRequested.set(foregroundRequested);
    }

    public static FusedLocationProviderClient getFusedLocationClient(final AppointmentArrivalService appointmentArrivalService) {
        return appointmentArrivalService.fusedLocationClient;
    }

    public static LocationCallback getLocationCallback(final AppointmentArrivalService appointmentArrivalService) {
        return appointmentArrivalService.locationCallback;
    }

    public static AtomicBoolean getForegroundRequested(final AppointmentArrivalService service) {
        return service.foregroundRequested;
    }

    /**
     * Called upon receipt of a "stop-monitoring" command, removing the appointment's beacon
     * region or geofence from monitoring.
     *
     * @param service The service containing the appointment being stopped for arrival monitoring.
     * @param context The context in which the intent was received.
     * @param intent The intent containing the appointment string used to generate a
     *               {@link epic.mychart.android.library.location.models.MonitoredForArrivalAppointment} model.
     */
    public static void dispatchStopMonitoring(final AppointmentArrivalService service, final Context context, final Intent intent) {
        service.handleStopIntent(context, intent);
    }

    /**
     * Called upon receipt of a geofence event, invoking the arrival handler.
     *
     * @param service The service that receives the geofence event.
     * @param context The context used to forward an arrival notification, if applicable.
     * @param intent The intent containing the geofencing event.
     */
    public static void dispatchGeofenceEvent(final AppointmentArrivalService service, final Context context, final Intent intent) {
        service.handleGeofenceEvent(context, intent);
    }

    // endregion

    // region Utility functionality

    /** Generates a timer task that stops the service once the arrival window is over. **/
    private TimerTask createArrivalTimerTask(final String orgId) {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. A service already in the foreground stops and
                // drops its location updates; otherwise it enters the foreground first, then
                // stops.
                if (getForegroundRequested(AppointmentArrivalService.this).get()) {
                    stopSelf();

                    // Unsubscribe from location updates
                    FusedLocationProviderClient fusedLocationProviderClient = getFusedLocationClient(AppointmentArrivalService.this);
                    fusedLocationProviderClient.removeLocationUpdates(getLocationCallback(AppointmentArrivalService.this));
                } else {
                    startForeground(18420, NotificationUtil.buildArrivalNotification(AppointmentArrivalService.this, false, orgId));
                    stopSelf();
                }
            }
        };
    }

    /**
     * Handles a "stop monitoring" command by stopping beacon monitoring or removing the
     * geofence for the desired appointment.
     *
     * @param context The context in which the intent was received.
     * @param intent The intent containing the appointment string used to generate a
     *               {@link epic.mychart.android.library.location.models.MonitoredForArrivalAppointment} model.
     */
    private void handleStopIntent(final Context context, final Intent intent) {
        if(intent == null) {
            return;
        }

        String appointmentId = intent.getStringExtra("apptstop");
        // A missing or empty "apptstop" extra is ignored.
        if(TextHelper.isEmpty(appointmentId)) {
            return;
        }

        MonitoredForArrivalAppointment appt = new MonitoredForArrivalAppointment(appointmentId);
        stopAppointmentMonitoring(appt);
    }

    /**
     * Configures the beacon manager for scanning within a foreground service, including
     * the iBeacon parser and the background scan periods, and registers this service
     * for monitoring callbacks.
     */
    private void configureBeaconManager()
    {
        // Get the default beacon manager instance
        if(beaconManager == null) {
            beaconManager = BeaconManager.getInstanceForApplication(this);
        }

        // Clear the previous monitor notifiers and add the iBeacon layout parser
        beaconManager.removeAllMonitorNotifiers();
        List<BeaconParser> parsers = beaconManager.getBeaconParsers();

        BeaconParser bnParser = new BeaconParser()
                .setBeaconLayout("m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24");
        parsers.add(bnParser);

        // Scan continuously with no pause between background scans
        beaconManager.setBackgroundBetweenScanPeriod(0);

        // Each background scan lasts 1100 ms, and with no pause between scans, scanning is
        // effectively continuous.
        beaconManager.setBackgroundScanPeriod(1100);

        if(!beaconManager.isAnyConsumerBound()) {
            // Scan from this foreground service instead of scheduled scan jobs
            beaconManager.setEnableScheduledScanJobs(false);

            // Uses the same notification and ID 18420 as startForeground, so onStartCommand must
            // have built foregroundNotification before this runs. Scan mode is only changed while
            // no consumer is bound.
            beaconManager.enableForegroundServiceScanning(foregroundNotification, 18420);
        }

        // Bind this service to the beacon manager to receive callbacks upon the results of its
        // beacon monitoring efforts.
        beaconManager.addMonitorNotifier(this);
    }

    /**
     * Constructs and initializes a {@link org.altbeacon.beacon.Region} model based on the
     * attributes of the model provided.
     *
     * @param appt The appointment model containing info to use to generate the region model.
     * @return A region to be monitored.
     */
    private Region createBeaconRegion(MonitoredForArrivalAppointment appt) {
        // Define the identifiers needed to correctly identify the region to be monitored
        String uuid = appt.getIdentifier();
        Identifier majorDigits = Identifier.parse(appt.getBeaconUuid());
        Identifier minorDigits = null;
        Identifier lastDigit = null;

        // Only specify these if we have an actual value handy
        if(!TextHelper.isEmpty(appt.getBeaconMajor())) {
            lastDigit = Identifier.parse(appt.getBeaconMajor());
        }

        if(!TextHelper.isEmpty(appt.getBeaconMinor())) {
            minorDigits = Identifier.parse(appt.getBeaconMinor());
        }

        // The region's unique ID is the appointment identifier. didEnterRegion rebuilds the
        // appointment from it, and stopMonitoring matches the region by it. Identifiers left null
        // match any value.
        return new Region(uuid, majorDigits, lastDigit, minorDigits);
    }

    /** Stops monitoring the beacon region or removes the geofence of the
     * appointment in question. */
    private void stopAppointmentMonitoring(MonitoredForArrivalAppointment appt) {
        // A beacon appointment is stopped through the beacon manager only once one exists.
        // An arrival-eligible appointment also has its geofence removed.
        if(LocationUtil.shouldMonitorArrival(appt) && this.beaconManager != null) {
            Region region = createBeaconRegion(appt);

            try {
                beaconManager.stopMonitoring(region);
            } catch (Exception ignored) {}

        }

        if(LocationUtil.isArrivalEligible(appt)) {
            removeGeofence(appt);
        }

        // Leave the foreground if the appointment we're stopping has the arrival window
        // that the timer is currently scheduled for
        if(appt.getArrivalWindowEnd() == scheduledArrivalTime) {
            if(foregroundRequested.get()) {
                stopForeground(true);
            }

            // Also remove from the beacon manager if we're not performing any more
            // monitoring operations
            if(beaconManager != null && !beaconManager.isAnyConsumerBound()) {
                beaconManager.disableForegroundServiceScanning();
            }
        }
    }

    /**
     * Called when there is no appointment to monitor. If no arrival window has been
     * scheduled, stops the service, entering the foreground first if that has not happened yet.
     */
    private int handleEmptyStart() {
        // A nonzero scheduledArrivalTime means a timer is pending, so the service keeps running
        // until that timer stops it.
        if (scheduledArrivalTime == 0) {
            if (foregroundRequested.get()) {
                stopSelf();
            } else {
                // The service enters the foreground before stopping, as the timer task does, so
                // every start reaches startForeground. Failures are ignored because the service is
                // stopping anyway.
                try {
                    startForeground(18420,
                            NotificationUtil.buildArrivalNotification(this, false, apptId));
                } catch (Exception ignored) { }
                stopSelf();
            }
        }

        return START_NOT_STICKY;
    }

    // endregion

    // region Geofence methods

    /**
     * Returns the error message matching the specified geofencing error code.
     *
     * @param context The context used to access the string resources.
     * @param errorCode The numeric code of the error for which the geofencing client encountered.
     */
    private static String getGeofenceErrorMessage(final Context context, int errorCode) {
        Resources res = context.getResources();
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return res.getString(R.string.wp_geofence_not_available_error);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return res.getString(R.string.wp_geofence_too_many_fence_error);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return res.getString(R.string.wp_geofence_too_many_pendingintent_error);
            default:
                return res.getString(R.string.wp_geofence_generic_error);
        }
    }

    /**
     * Generates a pending intent specifying the appointment that the geofencing client
     * should respond with in the event that the user triggered the geofence.
     *
     * @param appointment The appointment model for which we were expecting geolocation.
     * @return An intent to be registered with the geofencing client.
     */
    private PendingIntent createGeofenceIntent(final MonitoredForArrivalAppointment appointment) {
        Intent intent = new Intent("epic.mychart.android.library.location.geolocationTriggered");
        // Naming the package makes the broadcast explicit, so it reaches the receiver that
        // onCreate registers as not exported.
        intent.setPackage(getPackageName());
        intent.putExtra("appt", appointment.getIdentifier());

        // The geofencing client fills in the event details, so the intent must be mutable
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later reject a pending intent that does not state its mutability.
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every appointment share one pending
        // intent. Its "appt" extra is replaced by whichever appointment registered last.
        return PendingIntent.getBroadcast(this,
                0,
                intent,
                flags);
    }

    /**
     * Constructs the model containing the interval and priority of location updates
     * requested for the patient's location.
     */
    private void createLocationRequest() {
        // Updates arrive about every 10 s and never faster than every 5 s.
        this.locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Removes the specified appointment's geofence from the geofencing client, if the
     * location permission is granted.
     *
     * @param appointment The appointment model for which we were expecting geolocation.
     */
    private void removeGeofence(MonitoredForArrivalAppointment appointment) {
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(this);
        }
        // Without location permission the geofence is left registered.
        if(PermissionUtil.hasPermission(this, PermissionGroup.LOCATION)) {
            List<String> capturedIds = new ArrayList<>();
            capturedIds.add(appointment.getGeofenceRequestId());
            geofencingClient.removeGeofences(capturedIds);
        }
    }

    /**
     * Invoked from the broadcast receiver when a geofence registered via
     * {@link AppointmentArrivalService#startGeofenceMonitoring(MonitoredForArrivalAppointment)}
     * reports an event. Enter and dwell transitions invoke the arrival handler.
     *
     * @param context The context forwarded to the arrival handler.
     * @param intent The intent containing the detected geofencing event.
     */
    private void handleGeofenceEvent(final Context context, Intent intent) {
        if(intent == null) {
            return;
        }

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            getGeofenceErrorMessage(this, geofencingEvent.getErrorCode());
            return;
        }

        // The event needs to either be entering the perimeter or dwelling inside it
        int transition = geofencingEvent.getGeofenceTransition();
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            List<Geofence> fences = geofencingEvent.getTriggeringGeofences();

            // Only the first triggering geofence is used; others reported in the same event are
            // ignored.
            if (fences.size() > 0) {
                MonitoredForArrivalAppointment appt = AppointmentArrivalMonitoringManager.getMonitoredAppointment(this, fences.get(0).getRequestId(), true);
                AppointmentLocationManager.getArrivalHandler().handleArrival(context, appt);
            }
        }
    }

    /**
     * Registers the appointment's geofence and requests location updates, if location
     * is available.
     *
     * @param appointment The appointment model for which we were expecting geolocation.
     */
    @SuppressLint("MissingPermission")
    private void startGeofenceMonitoring(MonitoredForArrivalAppointment appointment) {
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(this);
        }

        // Only bother with the geofencing tasks if location is ready
        if(!LocationUtil.isLocationReady(this)) {
            return;
        }

        GeofencingRequest.Builder geofenceBuilder = new GeofencingRequest.Builder();
        geofenceBuilder.addGeofence(appointment.getGeofence());
        // These initial triggers make a device already inside the fence report at registration
        // instead of waiting for a new crossing.
        geofenceBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL);

        geofencingClient.addGeofences(geofenceBuilder.build(), createGeofenceIntent(appointment));

        // Start receiving location updates
        try {
            // Looper.myLooper() is the main looper here, since this runs from onStartCommand. A
            // SecurityException from a missing location permission is ignored.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } catch (SecurityException ignored) {
        }
    }

    // endregion

    // region Component lifecycle callbacks

    @Override
    public void onCreate() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
            }
        };

        createLocationRequest();

        IntentFilter filter = new IntentFilter();
        filter.addAction("epic.mychart.android.library.location.stopMonitoringAppointment");
        filter.addAction("epic.mychart.android.library.location.geolocationTriggered");
        // From Android 13 the not-exported flag, and below it ContextCompat's signature permission
        // of this app, keep broadcasts from other apps out of this receiver.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service has not entered the foreground for this start yet
        setForegroundRequested(false);

        // Without an intent there is no appointment to monitor
        if(intent == null)
        {
            return handleEmptyStart();
        }

        MonitoredForArrivalAppointment appt = null;

        // Build the appointment from the intent, if it carries one
        String apptId = intent.getStringExtra("appt");
        // An empty "appt" extra counts as no appointment.
        if (!TextHelper.isEmpty(apptId)) {
            appt = new MonitoredForArrivalAppointment(apptId);
        }

        if (appt == null) {
            return handleEmptyStart();
        }

        // Initialize the foreground service notification
        // if we haven't done so already
        if(foregroundNotification == null) {
            // Built once per service instance, so the monitoring flag and organization ID of the
            // first appointment stay on the notification for later starts.
            foregroundNotification = NotificationUtil.buildArrivalNotification(this,
                    LocationUtil.shouldMonitorArrival(appt),
                    appt.getOrgId());
        }

        startForeground(18420, foregroundNotification);
        setForegroundRequested(true);

        // Cache the value shown in the monitoring notification
        this.apptId = appt.getOrgId();

        boolean canTriggerGeofence = LocationUtil.isArrivalEligible(appt);
        boolean canUseBeacon = LocationUtil.shouldMonitorArrival(appt);

        // An appointment fit for neither geofence nor beacon has already put the service in the
        // foreground, so handleEmptyStart decides whether to stop.
        if(!canTriggerGeofence && !canUseBeacon) {
            return handleEmptyStart();
        }

        // Attach to the geofencing client if the appointment is eligible for geofencing
        if(canTriggerGeofence) {
            boolean eligibleForPopupAlarm = appt.getDisplayMillis(AppointmentReminderScheduler.getInstance(this).getDisplayPeriod()) &&
                    appt.isArrivalPromptAllowed();
            // When getDisplayMillis and isArrivalPromptAllowed both hold, the arrival handler runs
            // at once, and this start sets up no geofence, timer or beacon region.
            if (eligibleForPopupAlarm) {
                // Kick off the arrival handler workflow right away
                AppointmentLocationManager.getArrivalHandler().handleArrival(this, appt);
                return handleEmptyStart();
            }

            startGeofenceMonitoring(appt);
        }

        // Schedule the end of the arrival window, which stops the service
        long apptArrivalTime = appt.getArrivalWindowEnd();
        // Only a later arrival window end replaces the timer, so the service runs until the latest
        // window of all started appointments. For example, with a timer set for 5000, an
        // appointment ending at 4000 leaves it alone, while one ending at 6000 cancels it and
        // schedules a new task for 6000.
        if(apptArrivalTime > scheduledArrivalTime) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (arrivalTimer != null) {
                arrivalTimer.cancel();
            }
            timerTask = createArrivalTimerTask(appt.getOrgId());
            arrivalTimer = new Timer();
            arrivalTimer.schedule(timerTask, new Date(apptArrivalTime));
            scheduledArrivalTime = apptArrivalTime;
        }

        // Register beacon scans if the appointment is eligible for beacon monitoring
        if(canUseBeacon) {
            configureBeaconManager();

            // Start the arrival monitoring process
            monitoredAppointment = appt;
            // monitoredAppointment is set only while the region is built and registered, and is
            // cleared right after.
            Region region = createBeaconRegion(appt);

            try {
                beaconManager.startMonitoring(region);
            } catch (Exception ignored) {
            }

            // No longer hold the model
            monitoredAppointment = null;
        }

        // Sticky restarts deliver a null intent, which goes to handleEmptyStart. A fresh instance
        // has scheduledArrivalTime 0 there and stops.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, which runs once per instance.
        unregisterReceiver(actionReceiver);

        // Cancel the scheduled job from running if it happens to exist
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (arrivalTimer != null) {
            arrivalTimer.cancel();
            arrivalTimer = null;
        }

        // Unsubscribe from location updates
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        // Release all functionality and objects from memory
        if (beaconManager != null) {
            beaconManager.removeAllMonitorNotifiers();
            beaconManager = null;
        }

        foregroundNotification = null;
        monitoredAppointment = null;
        geofencingClient = null;
    }

    // endregion

    // region Beacon Manager callbacks

    @Override
    public void didDetermineStateForRegion(int i, Region region) {
        // Don't need to worry about state changes
    }

    @Override
    public void didEnterRegion(Region region) {
        String appointmentId = region.getUniqueId();

        // Regions without a unique ID are ignored, since no appointment can be rebuilt from them.
        if(TextHelper.isEmpty(appointmentId)) {
            return;
        }

        MonitoredForArrivalAppointment appointment = new MonitoredForArrivalAppointment(appointmentId);
        AppointmentLocationManager.getArrivalHandler().handleArrival(this, appointment);
    }

    @Override
    public void didExitRegion(Region region) {
        // Exit events are not used
    }

    // endregion
}
