/*
 * Connects Android BLE scanning, Google Play geofencing and GPS tracking to a native positioning
 * core, and passes nativeHandle on every native call made through Multiplatform.call. Scan results
 * are parsed as iBeacons, kept only if their UUID is in the configured list, and fed to the native
 * side as RawBeaconData. The native side asks for geofences to be registered; transitions come
 * back through the broadcast receiver and are reported as geofence events. GPS fixes and Bluetooth
 * state changes are forwarded the same way. start and stop register and remove all listeners under
 * the started flag, and configuration or app-state changes rebuild the scan filters and scan
 * periods.
 */
package com.brabevel.core.positioning.internal;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.brabevel.ElapsedRealtimeClock;
import com.brabevel.GpsTrackingController;
import com.brabevel.core.bluetooth.models.RawBeaconData;
import com.brabevel.core.bluetooth.models.RawBeaconDataBuilder;
import com.brabevel.core.bluetooth.wrapper.BleScannerWrapper;
import com.brabevel.core.configuration.Configuration;
import com.brabevel.core.configuration.GeofenceManagerConfiguration;
import com.brabevel.core.geofence.GeofenceServiceEvent;
import com.brabevel.core.management.AppStateManager;
import com.brabevel.core.management.ConfigurationManager;
import com.brabevel.core.management.PermissionManager;
import com.brabevel.core.management.Pointr;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.positioning.internal.gps.GpsTracker;
import com.brabevel.core.positioning.internal.interfaces.LocationDataSupplier;
import com.brabevel.core.positioning.model.PositioningTypes;
import com.brabevel.core.positioning.model.PositioningTypes.PositioningServiceState;
import com.brabevel.core.receiver.BluetoothStateChangeReceiver;
import com.brabevel.core.receiver.GpsGeofenceBroadcastReceiver;
import com.brabevel.core.receiver.StartupBroadcastReceiver;
import com.brabevel.core.util.CollectionExtKt;
import com.brabevel.core.util.CppSharedPtr;
import com.brabevel.core.util.JniAccess;
import com.brabevel.StringBuilders;
import com.brabevel.IBeaconParser;
import com.brabevel.BleScanConfig;
import com.brabevel.BleScanCoordinator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationDataSupplierImpl
        implements
        BleScannerWrapper.Listener,
        LocationDataSupplier,
        AppStateManager.Listener,
        BluetoothStateChangeReceiver.Listener,
        GpsGeofenceBroadcastReceiver.Listener,
        ConfigurationManager.Listener,
        GpsTracker.Listener {

    /**
     * Native object handle passed as the first argument of every native call this class makes.
     */
    private final CppSharedPtr nativeHandle;
    private final Context context;
    private final AppStateManager appStateManager;
    private final BleScanCoordinator bleScanner;
    /**
     * Geofences built from the latest granted registration; cleared and rebuilt on each call to
     * registerGeofenceEventsToGoogle.
     */
    private final ArrayList<Geofence> geofences = new ArrayList<>();
    /**
     * Filled only when location permission is missing, with the events from that call; cleared
     * when a registration goes ahead with permission.
     */
    private final ArrayList<GeofenceServiceEvent> geofenceEvents = new ArrayList<>();
    /**
     * Maps each event id to its event, so that the request ids reported in onGeofenceEvent can be
     * matched back to the event to advertise.
     */
    private final HashMap<String, GeofenceServiceEvent> eventsById;

    private final GeofencingClient geofencingClient;
    /**
     * Read and replaced under a lock on the list itself; the same list instance is handed to every
     * BleScanConfig.
     */
    private final ArrayList<ScanFilter> scanFilters = new ArrayList<>();
    /**
     * Raw configured UUID strings, including any that failed to parse into a scan filter;
     * processScanRecord matches against these under a lock on this list.
     */
    private final ArrayList<String> beaconUuids = new ArrayList<>();
    /**
     * Guards start and stop so that listeners are registered at most once per started period.
     */
    private final AtomicBoolean started;
    private final PermissionManager.Listener permissionListener = new GeofenceRegistrationListener(this);
    private final GpsTrackingController sensorTracker;
    private final ConfigurationManager configurationManager;
    /**
     * Supplies the foreground and background scan periods; replaced in onConfigurationUpdate.
     */
    private GeofenceManagerConfiguration geofenceConfiguration;
    /**
     * Created lazily and then reused, so that removing geofences targets the same intent they were
     * added with.
     */
    private PendingIntent pendingIntent;
    /**
     * App state from the app state manager; the value 3 selects the background scan periods in
     * updateScanPeriods.
     */
    private int appState;
    /**
     * Cached once a non-null adapter has been obtained; while it is null, each lookup tries again.
     */
    private BluetoothAdapter bluetoothAdapter;
    @NonNull
    private final CppSharedPtr wrapperLocationDataSupplier;

    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    public LocationDataSupplierImpl(
            CppSharedPtr nativeHandle,
            @NonNull Context context,
            @NonNull ConfigurationManager configurationManager,
            @NonNull ConfigurationManager configurationManager2,
            @NonNull AppStateManager appStateManager,
            @NonNull GpsTrackingController sensorTracker,
            @NonNull BleScanCoordinator bleScanner) {
        // The first configuration manager only supplies the initial geofence configuration; the
        // second one is stored and used for every later read and for listener registration.
        this.nativeHandle = nativeHandle;
        this.context = context;
        this.configurationManager = configurationManager2;
        this.appStateManager = appStateManager;
        this.sensorTracker = sensorTracker;
        Configuration configuration = configurationManager.getGlobalConfiguration();
        this.geofenceConfiguration = configuration.getGeofenceManagerConfiguration();
        this.started = new AtomicBoolean(false);
        this.bleScanner = bleScanner;
        this.eventsById = new HashMap<>();
        // The native side receives this object while it is still being constructed; the handle it
        // returns is kept in wrapperLocationDataSupplier.
        this.wrapperLocationDataSupplier = createAndSetNativeLocationDataSupplier0(nativeHandle, this);
        this.geofencingClient = LocationServices.getGeofencingClient(context);
        // Filters and UUIDs are built here so they exist before start or any scan result arrives;
        // this needs configurationManager, which is assigned above.
        this.updateScanFilters();
    }

    // Geofence events waiting for location permission before they can be registered
    public static ArrayList<GeofenceServiceEvent> getGeofenceEvents(LocationDataSupplierImpl impl) {
        // Returns the live field list, so changes made by the caller affect this instance.
        return impl.geofenceEvents;
    }

    private static void logGeofenceAddError(Exception exception) {
        Plog.w(StringBuilders.toBuilder("Exception while adding geofences - ").append(exception.getMessage()).toString());
    }

    private static void logGeofenceRemoveError(Exception e) {
        Plog.w(StringBuilders.toBuilder("Geofences could not be removed. Error = ").append(e.getMessage()).toString());
    }

    /**
     * Success and failure handlers for the geofencing tasks; they only log and change no state.
     */
    private static void onGeofencesAdded(Void result) {
        Plog.v("Geofences added");
    }

    private static void onGeofencesRemoved(Void result) {
        Plog.i("Geofences removed");
    }

    /**
     * Builds one service-UUID filter for each parsable configured UUID, plus one manufacturer-data
     * filter. For example, the list ["bad", one valid UUID] gives two filters, and "bad" is logged
     * and skipped.
     */
    private void updateScanFilters() {
        ArrayList<ScanFilter> newFilters = new ArrayList<>();
        List<String> beaconUuids = configurationManager.getGlobalConfiguration().getSdkConfiguration().getUuidList();
        for (String beaconUuid : beaconUuids) {
            try {
                ScanFilter filter = new ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid.fromString(beaconUuid))
                        .build();

                newFilters.add(filter);
            } catch (Exception e) {
                Plog.e("Beacon UUID: " + beaconUuid + " is not in correct format. " + e.getLocalizedMessage());
            }
        }

        // Apple manufacturer data (0x004C) with empty data, so any iBeacon advertisement passes
        newFilters.add(
                new ScanFilter.Builder()
                        .setManufacturerData(0x004C, "".getBytes())
                        .build()
        );

        // Contents are swapped under each list's own lock so that readers never see a partly built
        // list.
        synchronized (scanFilters) {
            CollectionExtKt.replaceAll(scanFilters, newFilters);
        }
        synchronized (this.beaconUuids) {
            // Stores every configured string, including any rejected above; such entries simply
            // never match a parsed UUID.
            CollectionExtKt.replaceAll(this.beaconUuids, beaconUuids);
        }
    }

    @JniAccess(method = "constructor", source = "LocationDataSupplierWrapper.h")
    public void registerGeofenceEventsToGoogle(List<GeofenceServiceEvent> geofenceServiceEvents) {
        // A result of 0 is PERMISSION_GRANTED; from API 29 on, background location must also be
        // granted before geofences are registered.
        boolean havePermission = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == 0;
        if (Build.VERSION.SDK_INT >= 29) {
            havePermission = havePermission && ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == 0;
        }
        Plog.v(StringBuilders.toBuilder("Registering to: ").append(geofenceServiceEvents.size()).append(" geofence events.").toString());
        // Without permission the events are kept in geofenceEvents, any earlier geofence objects
        // are discarded, and the permission listener is added; nothing is sent to the geofencing
        // client.
        if (!havePermission) {
            this.geofenceEvents.clear();
            this.geofenceEvents.addAll(geofenceServiceEvents);
            Plog.w("Gps Geofencing wont work, you have to give 'Always' permission to location.");
            this.geofences.clear();
            Pointr.getPointr().getPermissionManager().addListener(this.permissionListener);
        } else {

            // Removes the earlier registration first, together with the static receiver listener,
            // so that a new call replaces the previous set instead of adding to it.
            removeGeofences();

            this.geofences.clear();
            this.eventsById.clear();
            this.geofenceEvents.clear();
            for (GeofenceServiceEvent event : geofenceServiceEvents) {
                // The event id becomes the request id, which is how onGeofenceEvent finds the
                // event again in eventsById.
                Geofence geofence = new Geofence.Builder()
                        .setRequestId(String.valueOf(event.getId()))
                        .setCircularRegion(event.getGeoCircle().getLat(), event.getGeoCircle().getLon(), (float) event.getGeoCircle().getRadius())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build();
                geofences.add(geofence);
                this.eventsById.put(event.getId(), event);
            }


            // With no events, the earlier geofences have already been removed and the static
            // listener is not re-added, so geofencing stops entirely.
            if (this.geofences.isEmpty()) {
                Plog.w("No geofences to register. Will not do geofencing");
                return;
            }

            GpsGeofenceBroadcastReceiver.addStaticListener(this);

            // INITIAL_TRIGGER_ENTER makes the client report an enter transition at once if the
            // device is already inside a fence; a copy of the list is passed to the request.
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofences(new ArrayList<>(this.geofences))
                    .build();

            // Registration runs asynchronously, and its outcome is only logged.
            this.geofencingClient.addGeofences(request, getGeofencePendingIntent())
                    .addOnSuccessListener(LocationDataSupplierImpl::onGeofencesAdded)
                    .addOnFailureListener(LocationDataSupplierImpl::logGeofenceAddError);
        }
    }

    /**
     * Request code 0 and the fixed action "startGpsGeofencing" identify the broadcast that the
     * receiver gets; the SDK 31 branch uses a separate flag value.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (this.pendingIntent != null) {
            return this.pendingIntent;
        }
        Intent intent = new Intent(this.context, GpsGeofenceBroadcastReceiver.class);
        intent.setAction("startGpsGeofencing");
        if (Build.VERSION.SDK_INT >= 31) {
            this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 167772160);
        } else {
            this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return this.pendingIntent;
    }

    @JniAccess(method = "constructor", source = "LocationDataSupplierWrapper.h")
    public synchronized void start() {
        if (this.started.get()) {
            Plog.v("Bluetooth Adapter Wrapper is already started.");
        } else {

            started.set(true);
            this.appStateManager.addListener(this);
            this.configurationManager.addListener(this);
            // The app state must be read before updateScanPeriods, because it decides whether the
            // foreground or background periods are used.
            this.appState = this.appStateManager.getAppState();
            // updateScanPeriods registers this object with bleScanner, which starts scanning with
            // the current filters.
            updateScanPeriods();
            updateScanFilters();

            try {
                // Failures while registering the Bluetooth state receiver are logged, and start
                // carries on.
                if (getBluetoothAdapter() != null) {
                    BluetoothStateChangeReceiver.getInstance().addListener(context, this);
                } else {
                    Plog.w("BT is not supported, can't register bluetooth state change listener");
                }
            } catch (Exception exception) {
                Plog.e(StringBuilders.toBuilder("Exception while trying to start location data supplier, bluetoothStateReceiver - ").append(exception.getMessage()).toString());
            }

            // With no adapter, or with Bluetooth off, the scan listener added just above is
            // removed again; onBluetoothStateChanged adds it back when the state turns on.
            if (getBluetoothAdapter() == null || !getBluetoothAdapter().isEnabled()) {
                bleScanner.removeListener(this);
            }
            this.sensorTracker.addListener(this);
            this.sensorTracker.start();
        }
    }

    @JniAccess(method = "constructor", source = "LocationDataSupplierWrapper.h")
    public synchronized void stop() {
        if (!this.started.get()) {
            Plog.v("Bluetooth Adapter Wrapper is already stopped.");
        } else {

            this.started.set(false);

            this.appStateManager.removeListener(this);

            bleScanner.removeListener(this);

            this.configurationManager.removeListener(this);

            if (getBluetoothAdapter() != null) {
                try {
                    BluetoothStateChangeReceiver.getInstance().removeListener(context, this);
                } catch (IllegalArgumentException e) {
                    Plog.w("BT status receiver is not registered - cannot unregister : " + e);
                }
            }

            this.sensorTracker.removeListener(this);
            this.sensorTracker.stop();
        }
    }

    @Override
    public final void onScanResult(ScanResult result) {
        processScanRecord(result.getRssi(), result.getScanRecord().getBytes());
    }

    /**
     * Parses the raw advertisement as an iBeacon, drops it unless its UUID is configured, builds
     * RawBeaconData from the parsed fields, and feeds it to the native core.
     */
    private void processScanRecord(int rssi, byte[] scanRecord) {
        HashMap<String, Object> parsedAdvertisement = IBeaconParser.parseIBeacon(scanRecord);

        if (parsedAdvertisement == null) {
            Plog.v("Found bluetooth scan record does not comply with iBeacon convention.");
            return;
        }

        RawBeaconDataBuilder dataBuilder = new RawBeaconDataBuilder();

        String parsedUuid = (String) parsedAdvertisement.get("kPTRUuidKey");

        if (TextUtils.isEmpty(parsedUuid)) {
            Plog.w("UUID is empty. Can't process scan result");
            return;
        }

        boolean foundMatch = false;
        // Held while iterating so that updateScanFilters cannot replace the list during the loop.
        synchronized (beaconUuids) {
        if (!beaconUuids.isEmpty()) {
            for (String uuid : beaconUuids) {
                // Only the configured UUID is upper-cased; the parsed UUID is compared as it is,
                // so the parser's output must be upper-case for any match, e.g. configured "ab12…"
                // becomes "AB12…".
                if (parsedUuid.equals(uuid.toUpperCase())) {
                    foundMatch = true;
                    break;
                }
            }
        } else {
            Plog.e("Configuration UUID list is empty - will ignore beacon reading");
        }
        }
        if (!foundMatch) {
            Plog.v("Doesn't match UUID's");
            return;
        }

        // Optional beacon details are added to this map only when present and non-empty.
        ArrayMap advertisementDataDict = new ArrayMap();
        boolean isClearBeacon = false;
        Object firmware = parsedAdvertisement.get("kPTRFirmwareKey");
        if (firmware != null && !firmware.equals("")) {
            advertisementDataDict.put("kPTRFirmwareKey", firmware.toString());
        } else {
            isClearBeacon = true;
        }

        Object batteryLevel = parsedAdvertisement.get("kPTRBatteryKey");
        if (batteryLevel != null && !batteryLevel.equals("")) {
            advertisementDataDict.put("kPTRBatteryKey", batteryLevel.toString());
        } else {
            isClearBeacon = true;
        }

        Object uniqueName = parsedAdvertisement.get("kPTRUniqueNameKey");
        if (uniqueName != null && !uniqueName.equals("")) {
            advertisementDataDict.put("kPTRUniqueNameKey", uniqueName.toString());
        } else {
            isClearBeacon = true;
        }

        // Without firmware, battery and unique name together, none of them is reported
        if (isClearBeacon) {
            advertisementDataDict.remove("kPTRUniqueNameKey");
            advertisementDataDict.remove("kPTRBatteryKey");
            advertisementDataDict.remove("kPTRFirmwareKey");
        }
        // TX power is always added, even for beacons without the optional details, and the parsed
        // value must be a String or null.
        advertisementDataDict.put("kPTRTxPowerKey", (String) parsedAdvertisement.get("kPTRTxPowerKey"));

        RawBeaconData rawBeaconData = dataBuilder
                .setUuid(parsedUuid)
                .setRssi(rssi)
                .setMajor((Short) parsedAdvertisement.get("kPTRMajorKey"))
                .setMinor((Short) parsedAdvertisement.get("kPTRMinorKey"))
                .setAdvertisementData(advertisementDataDict)
                .setTimestamp(System.currentTimeMillis())
                .build();
        // The shared elapsed-realtime clock is updated before each beacon is sent to the native
        // side.
        ElapsedRealtimeClock.getInstance().updateTimestamp();
        feedBeaconData0(this.nativeHandle, rawBeaconData);
    }

    private void feedBeaconData0(CppSharedPtr nativeHandle, RawBeaconData rawBeaconData) {
        com.brabevel.multiplatform.Multiplatform.call("LocationDataSupplierImpl.feedBeaconData0", new Object[]{nativeHandle, rawBeaconData});
    }

    /**
     * Feeds beacon data from other sources straight to the native side, without the UUID filtering
     * that processScanRecord applies.
     */
    public final void feedBeaconData(RawBeaconData rawBeaconData) {
        feedBeaconData0(this.nativeHandle, rawBeaconData);
    }

    @JniAccess(method = "constructor", source = "LocationDataSupplierWrapper.h")
    @Override
    public PositioningTypes.PositioningServiceState getState() {
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            return PositioningTypes.PositioningServiceState.PositioningServiceNotAuthorised;
        }

        if (getBluetoothAdapter() == null) {
            return PositioningTypes.PositioningServiceState.PositioningServiceUnsupportedHardware;
        } else if (getBluetoothAdapter().isEnabled()) {
            return PositioningTypes.PositioningServiceState.PositioningServiceOK;
        } else {
            return PositioningTypes.PositioningServiceState.PositioningServiceNoBluetooth;
        }
    }

    /**
     * Returns the cached adapter if there is one; otherwise it asks the permission manager's
     * BluetoothManager for one, and a SecurityException leaves the field null.
     */
    private BluetoothAdapter getBluetoothAdapter() {
        try {
            if (bluetoothAdapter != null) {
                return this.bluetoothAdapter;
            }

            BluetoothManager manager = Pointr.getPointr().getPermissionManager().getBluetoothManager();

            if (manager == null) {
                return null;
            }

            bluetoothAdapter = manager.getAdapter();

            if (bluetoothAdapter == null) {
                Plog.w("Failed to construct a BluetoothAdapter");
            }
        } catch (SecurityException e) {
            Plog.e("Cannot construct bluetooth adapter.  Security Exception");
        }
        return bluetoothAdapter;
    }

    @Override
    public final void processBackgroundLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        processScanRecord(rssi, scanRecord);
    }

    @Override
    public final void startAndroidOBackgroundScan() {
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();

        try {
            BluetoothManager manager = Pointr.getPointr().getPermissionManager().getBluetoothManager();
            if (manager == null) {
                Plog.w("Cannot access bluetooth manager");
                return;
            }
            BluetoothAdapter adapter = manager.getAdapter();
            if (adapter == null) {
                Plog.w("Failed to construct a BluetoothAdapter");
            } else if (!adapter.isEnabled()) {
                Plog.w("Failed to start background scan on Android O: BluetoothAdapter is not enabled");
            } else {
                BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                if (scanner == null) {
                    Plog.e("Failed to start background scan on Android O: scanner is null");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    // Missing Permission
                    Plog.w("BLUETOOTH_SCAN permission not granted yet");
                } else {
                    Intent intent = new Intent(context, StartupBroadcastReceiver.class);
                    intent.putExtra("o-scan", true);
                    // The intent and request code 0 match the ones in stopAndroidOBackgroundScan,
                    // so that stopScan refers to the same PendingIntent.
                    int result = scanner.startScan(null, scanSettings, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                    if (result != 0) {
                        Plog.e("Failed to start background scan on Android O.  Code: " + result);
                    } else {
                        Plog.v("Started passive beacon scan");
                    }
                }
            }
        } catch (SecurityException e) {
            Plog.e("SecurityException making Android O background scanner");
        } catch (NullPointerException e) {
            Plog.e("NullPointerException starting Android O background scanner : " + e);
        } catch (RuntimeException e) {
            Plog.e("Unexpected runtime exception starting Android O background scanner : " + e);
        }
    }

    @Override
    public final void stopAndroidOBackgroundScan() {
        try {
            BluetoothManager manager = Pointr.getPointr().getPermissionManager().getBluetoothManager();
            if (manager == null) {
                Plog.w("Cannot access bluetooth manager");
                return;
            }
            BluetoothAdapter adapter = manager.getAdapter();
            if (adapter == null) {
                Plog.w("Failed to construct a BluetoothAdapter");
            } else if (!adapter.isEnabled()) {
                Plog.w("BluetoothAdapter is not enabled");
            } else {
                BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                if (scanner != null) {
                    // From API S on, stopping requires the BLUETOOTH_SCAN permission, as starting
                    // does.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)) {
                        Plog.w("BLUETOOTH_SCAN permission not granted yet");
                    } else {
                        Intent intent = new Intent(context, StartupBroadcastReceiver.class);
                        intent.putExtra("o-scan", true);
                        scanner.stopScan(PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                    }
                }
            }
        } catch (SecurityException e) {
            Plog.e("SecurityException stopping Android O background scanner");
        } catch (NullPointerException e) {
            Plog.e("NullPointerException stopping Android O background scanner :" + e);
        } catch (RuntimeException e) {
            Plog.e("Unexpected runtime exception stopping Android O background scanner :" + e);
        }
    }

    @Override
    public final void onBluetoothRestored() {
        advertiseBeaconDataServiceState0(this.nativeHandle, PositioningServiceState.PositioningServiceOK);
    }

    @Override
    public final void onBluetoothCorrupted() {
        advertiseBeaconDataServiceState0(this.nativeHandle, PositioningServiceState.PositioningServiceError);
    }

    @Override
    public final void onBluetoothStateChanged(int state) {
        PositioningServiceState positioningState = PositioningServiceState.PositioningServiceUnknown;
        if (state == BluetoothAdapter.STATE_OFF) {
            positioningState = PositioningServiceState.PositioningServiceNoBluetooth;
        } else if (state == BluetoothAdapter.STATE_ON) {
            positioningState = PositioningServiceState.PositioningServiceOK;
            if (this.started.get()) {
                updateScanPeriods();
            }
        }

        advertiseBeaconDataServiceState0(this.nativeHandle, positioningState);
    }

    @Override
    public final void onAppStateManagerChangeState(int newAppState, int oldAppState) {
        this.appState = newAppState;
        updateScanPeriods();
    }

    /**
     * Does nothing if the SDK instance or its configuration manager is missing, or if core
     * location is disabled; otherwise it registers this listener with a new BleScanConfig chosen
     * by appState.
     */
    private void updateScanPeriods() {
        Pointr pointr = Pointr.getPointr();
        if (pointr == null || pointr.getConfigurationManager() == null) {
            Plog.w("Pointr isn't started. Won't update BLE scan periods.");
        } else {
            if (!pointr.getConfigurationManager().getGlobalConfiguration().getPositionManagerConfiguration().getIsCoreLocationEnabled()) {
                Plog.w("isCoreLocationEnabled is set to false. Won't update BLE scan periods.");
            } else if (this.appState == 3) {
                Plog.v("get the le scanner to background.");
                this.bleScanner.addListener(new BleScanConfig(this.geofenceConfiguration.getScanPeriodBackground(), this.geofenceConfiguration.getBetweenScanPeriodBackground(), this.scanFilters), this);
            } else {
                Plog.v("get the le scanner to foreground.");
                this.bleScanner.addListener(new BleScanConfig(this.geofenceConfiguration.getScanPeriodForeground(), this.geofenceConfiguration.getBetweenScanPeriodForeground(), this.scanFilters), this);
            }
        }
    }

    /**
     * Removes the static receiver listener before the asynchronous removal, so transitions that
     * arrive afterwards are no longer delivered here.
     */
    private void removeGeofences() {
        GpsGeofenceBroadcastReceiver.removeStaticListener(this);
        this.geofencingClient.removeGeofences(getGeofencePendingIntent())
                .addOnSuccessListener(LocationDataSupplierImpl::onGeofencesRemoved)
                .addOnFailureListener(LocationDataSupplierImpl::logGeofenceRemoveError);
    }

    @Override
    public final void onGeofenceEvent(List<String> list, int enterOrExit) {
        Iterator<String> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            String id = iterator.next();
            if (this.eventsById.containsKey(id)) {
                GeofenceServiceEvent geofence = this.eventsById.get(id);
                if (geofence != null) {
                    if (enterOrExit == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        geofence.setEventType(0);
                    } else if (enterOrExit == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        geofence.setEventType(1);
                    }

                    advertiseGeofenceEvent0(this.nativeHandle, geofence);
                }
            }
        }
    }

    private void advertiseBeaconDataServiceState0(CppSharedPtr cppSharedPtr, PositioningServiceState state) {
        com.brabevel.multiplatform.Multiplatform.call("LocationDataSupplierImpl.advertiseBeaconDataServiceState0", new Object[]{cppSharedPtr, state});
    }

    private void advertiseGeofenceEvent0(CppSharedPtr cppSharedPtr, GeofenceServiceEvent geofenceServiceEvent) {
        com.brabevel.multiplatform.Multiplatform.call("LocationDataSupplierImpl.advertiseGeofenceEvent0", new Object[]{cppSharedPtr, geofenceServiceEvent});
    }

    /**
     * The GPS timestamp passed is the location's own fix time, not the time it was received.
     */
    private void feedGpsData0(CppSharedPtr cppSharedPtr, double lat, double lon, float accuracy, long eventTimestamp) {
        com.brabevel.multiplatform.Multiplatform.call("LocationDataSupplierImpl.feedGpsData0", new Object[]{cppSharedPtr, lat, lon, accuracy, eventTimestamp});
    }

    @Override
    public final void onGpsLocationReceived(Location location) {
        feedGpsData0(nativeHandle, location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getTime());
    }

    @Override
    public final void onConfigurationUpdate() {
        Configuration configuration = configurationManager.getGlobalConfiguration();
        updateScanFilters();
        GeofenceManagerConfiguration newConfiguration = configuration.getGeofenceManagerConfiguration();
        this.geofenceConfiguration = newConfiguration;
        updateScanPeriods();
    }

    @Override
    public final void onCycleEnd() {
    }

    /**
     * Creates the native counterpart that wraps this object and returns its handle.
     */
    private CppSharedPtr createAndSetNativeLocationDataSupplier0(CppSharedPtr nativeHandle, LocationDataSupplierImpl wrapperLocationDataSupplier) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("LocationDataSupplierImpl.createAndSetNativeLocationDataSupplier0", new Object[]{nativeHandle, wrapperLocationDataSupplier});
    }
}
