/*
 * Bootstraps the SDK and exposes its subsystems. The static with() stores the caller's params in
 * shared preferences, copies the content archive and certificate into app storage, builds native
 * params and creates the single static instance. The constructor asks one native core object for a
 * handle to each subsystem and wraps each handle in a Java manager. start() and stop() drive the
 * native core and the network coordinator. setState, which is marked for native access, records
 * each new state, saves it, toggles feature availability and queues listener callbacks on a thread
 * pool. Every manager getter returns null while the state is OFF.
 */
package com.brabevel.core.management;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabevel.BleScanCoordinator;
import com.brabevel.BleScanListener;
import com.brabevel.BleScanner;
import com.brabevel.GpsLocationProvider;
import com.brabevel.GpsTrackingController;
import com.brabevel.NetworkMonitor;
import com.brabevel.NetworkProxyUtil;
import com.brabevel.PermissionManagerImpl;
import com.brabevel.PointrServiceIntents;
import com.brabevel.core.analytics.AnalyticsManager;
import com.brabevel.core.analytics.AnalyticsManagerImpl;
import com.brabevel.core.augmentedreality.ARController;
import com.brabevel.core.augmentedreality.ARControllerImpl;
import com.brabevel.core.configuration.GeofenceManagerConfiguration;
import com.brabevel.core.connectivity.NetworkCoordinator;
import com.brabevel.core.db.InternalKeyValueStore;
import com.brabevel.core.db.KeyValueStore;
import com.brabevel.core.debug.PointrDebug;
import com.brabevel.core.feature.FeatureAvailabilityCoordinator;
import com.brabevel.core.featuretype.FeatureTypeCoordinator;
import com.brabevel.core.graph.GraphManager;
import com.brabevel.core.graph.impl.GraphManagerImpl;
import com.brabevel.core.management.interfaces.PointrListener;
import com.brabevel.core.management.internal.GeofenceManagerImpl;
import com.brabevel.core.management.internal.PositionManagerImpl;
import com.brabevel.core.management.models.DataType;
import com.brabevel.core.management.models.LicenseKeyMap;
import com.brabevel.core.management.models.PTRParams;
import com.brabevel.core.management.models.PointrEnvironment;
import com.brabevel.core.management.models.PointrParams;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.obstacle.ObstacleManager;
import com.brabevel.core.obstacle.impl.ObstacleManagerImpl;
import com.brabevel.core.pathfinding.PathManager;
import com.brabevel.core.pathfinding.PathManagerImpl;
import com.brabevel.core.positioning.internal.LocationDataSupplierImpl;
import com.brabevel.core.sensor.SensorDataSupplierImpl;
import com.brabevel.core.service.PointrServiceParams;
import com.brabevel.core.site.SiteManager;
import com.brabevel.core.site.SiteManagerImpl;
import com.brabevel.core.util.CppSharedPtr;
import com.brabevel.core.util.DeviceUtils;
import com.brabevel.core.util.FileUtils;
import com.brabevel.core.util.JniAccess;
import com.brabevel.core.util.PTRAdvertiserImpl;
import com.brabevel.core.util.PermissionRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the SDK. Gives access to the managers once Pointr is started.
 */
@SuppressWarnings("WeakerAccess")
public class Pointr extends PTRAdvertiserImpl<PointrListener> {

    static {
        // Runs when the class is initialised, which the language guarantees happens before any
        // constructor or static method runs, so the native library is loaded before the first
        // Multiplatform.call.
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    /**
     * Null until with() runs. Each with() call with changed params replaces it.
     */
    static Pointr instance;

    /**
     * Returns null until with() has been called at least once in this process.
     */
    @Nullable
    public static Pointr getPointr() {
        return instance;
    }

    /**
     * Uses Locale.toString, so English in the United States gives "en_US".
     */
    public static String getSystemLanguageCode(Context context) {
        return getSystemLocale(context).toString();
    }

    /**
     * Reads the first entry of the configuration's locale list, which is the user's top preferred
     * locale. It returns null for a null context even though the parameter is marked non-null.
     */
    public static Locale getSystemLocale(@NonNull Context context) {
        if (context == null) {
            Plog.w("Cannot get system locale with a null context. Will return null");
            return null;
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Started in start() before the native core and stopped last in stop().
     */
    private final NetworkCoordinator networkCoordinator;

    /**
     * Picks the foreground or background scan and between-scan periods from the geofence
     * configuration, and passes the matching flag to the scanner. It is called once from the
     * constructor, so the timing follows the app state at construction. The casts need the Impl
     * types, which the constructor assigns before this call.
     */
    private BleScanner createBeaconScanner() {
        GeofenceManagerConfiguration geofenceManagerConfiguration = ((ConfigurationManagerImpl)configurationManager).getGlobalConfiguration().getGeofenceManagerConfiguration();
        // app state 3 is the foreground state
        boolean isForeground = ((AppStateManagerImpl)appStateManager).getAppState() == 3;
        BleScanListener bleScanListener = new BleScanListener(context);
        if (isForeground) {
            return new BleScanner(context, geofenceManagerConfiguration.getScanPeriodForeground(), geofenceManagerConfiguration.getBetweenScanPeriodForeground(), true, bleScanListener, configurationManager);
        } else {
            return new BleScanner(context, geofenceManagerConfiguration.getScanPeriodBackground(), geofenceManagerConfiguration.getBetweenScanPeriodBackground(), false, bleScanListener, configurationManager);
        }
    }

    /**
     * States of Pointr. Negative values are failure states.
     */
    public enum State {
        OFF(0),
        CONFIGURING(1),
        VALIDATING(2),
        REGISTERING(3),
        RUNNING(4),

        FAILED_VALIDATION(-1),
        FAILED_REGISTRATION(-2),
        NO_INTERNET(-3),
        FAILED_INVALID_DEEPLINK_URL(-4);

        private final int value;
        /**
         * Filled in the static block rather than the constructor, because enum constants are built
         * before the enum's other static fields are initialised, so the map would still be null
         * inside the constructor.
         */
        private static final Map<Integer, State> stateByValue =
                new ArrayMap<>();

        State(int val) {
            this.value = val;
        }

        public int getVal() {
            return value;
        }

        /**
         * Overloads the compiler-generated valueOf(String). A number with no matching constant,
         * such as 5, returns null.
         */
        public static State valueOf(int stateValue) {
            return stateByValue.get(stateValue);
        }

        static {
            // Maps each constant's number to the constant, so 4 resolves to RUNNING and -3 to
            // NO_INTERNET.
            for (State state : State.values()) {
                stateByValue.put(state.value, state);
            }
        }
    }

    /**
     * A cached pool may run each queued notification on a different thread. Listeners are
     * therefore called off the caller's thread and not in any set order.
     */
    private final ExecutorService executor =
            Executors.newCachedThreadPool();

    /**
     * Called once per registered listener through advertise. It only queues the callback, so
     * setState never blocks on listener code.
     */
    private void notifyListener(PointrListener listener) {
        Plog.v("Notifying " + listener.getClass().getSimpleName());
        // The state is taken when the task is queued, so each listener sees the state that
        // queued it.
        State current = state;
        executor.execute(() -> deliverState(listener, current));
    }

    /**
     * Hands notifyListener to the advertiser base class, which owns the listener list.
     */
    private void notifyListeners() {
        advertise(this::notifyListener);
    }

    /**
     * Runs on an executor thread with the state captured when the task was queued.
     */
    private void deliverState(PointrListener listener, State current) {
        listener.onStateUpdated(current);
        Plog.v("Done notifying" + listener.getClass().getSimpleName());
    }

    /**
     * Like the other manager getters, this checks only for OFF, so the manager is returned in
     * CONFIGURING, VALIDATING and the failure states as well.
     */
    public AnalyticsManager getAnalyticsManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access AnalyticsManager - Pointr is not started.");
            return null;
        }
        return analyticsManager;
    }

    /**
     * Returns the instance of the {@link ARController}.
     *
     * @return {@link ARController}
     */
    @Nullable
    public synchronized ARController getArController() {
        if (state == State.OFF) {
            Plog.w("Cannot access ARController - Pointr is not started.");
            return null;
        }
        return arController;
    }

    @Nullable
    public ConfigurationManager getConfigurationManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access ConfigurationManager - Pointr is not started.");
            return null;
        }
        return configurationManager;
    }

    @Nullable
    public DataManager getDataManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Data Manager - Pointr is not started.");
            return null;
        }
        return dataManager;
    }

    @Nullable
    public FeatureTypeCoordinator getFeatureTypeCoordinator() {
        if (state == State.OFF) {
            Plog.w("Cannot access FeatureTypeCoordinator - Pointr is not started.");
            return null;
        }
        return featureTypeCoordinator;
    }

    @Nullable
    public GeofenceManager getGeofenceManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Geofence Manager - Pointr is not started.");
            return null;
        }
        return geofenceManager;
    }

    /**
     * Returns the instance of the {@link GraphManager}.
     *
     * @return {@link GraphManager}
     */
    public GraphManager getGraphManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access GraphManager - Pointr is not started.");
            return null;
        }
        return graphManager;
    }

    /**
     * Has no state check, because the store is created in the constructor and setState also writes
     * to it.
     */
    @NonNull
    public KeyValueStore getKeyValueStore() {
        return keyValueStore;
    }

    @Nullable
    public LocationSharingManager getLocationSharingManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Location Sharing Manager - Pointr is not started.");
            return null;
        }
        return locationSharingManager;
    }

    /**
     * Returns the instance of the {@link ObstacleManager}.
     *
     * @return {@link ObstacleManager}
     */
    public ObstacleManager getObstacleManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access ObstacleManager - Pointr is not started.");
            return null;
        }
        return obstacleManager;
    }

    @Nullable
    public PathManager getPathManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Path Manager - Pointr is not started.");
            return null;
        }
        return pathManager;
    }

    @Nullable
    public PermissionManager getPermissionManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access PermissionManager - Pointr is not started.");
            return null;
        }
        return permissionManager;
    }

    @Nullable
    public PoiManager getPoiManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Poi Manager - Pointr is not started.");
            return null;
        }
        return poiManager;
    }

    @Nullable
    public synchronized PointrDebug getPointrDebug() {
        if (state == State.OFF) {
            Plog.w("Cannot access PointrDebug - Pointr is not started.");
            return null;
        }
        return pointrDebug;
    }

    @Nullable
    public synchronized com.brabevel.core.management.PositionManager getPositionManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Position Manager - Pointr is not started.");
            return null;
        }
        return positionManager;
    }

    @Nullable
    public synchronized SiteManager getSiteManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access Site site Manager - Pointr is not started.");
            return null;
        }
        return siteManager;
    }

    /**
     * OFF until the native side reports a new state through setState.
     */
    public State getState() {
        return state;
    }

    @Nullable
    public UserManager getUserManager() {
        if (state == State.OFF) {
            Plog.w("Cannot access User Manager - Pointr is not started.");
            return null;
        }
        return userManager;
    }

    /**
     * Keeps the application context, so an Activity passed in is not retained. The order of steps
     * matters. The native core object is created first because every manager handle comes from it.
     * The configuration and app state managers come before the geofence manager and
     * createBeaconScanner, which read them. The permission registry comes before the permission
     * manager, and both come before the feature availability coordinator.
     */
    private Pointr(Context context, PointrParams params) {
        this.context = context.getApplicationContext();
        this.cppPointr = createCppPointrObject0(params);

        //Managers
        this.keyValueStore = new InternalKeyValueStore(getCppInternalDataStorage0(this.cppPointr));
        this.configurationManager = new ConfigurationManagerImpl(getCppConfigurationManager0(this.cppPointr));
        this.appStateManager = new AppStateManagerImpl(getAppStateCppManager0(this.cppPointr), this.context);
        this.locationSharingManager = new LocationSharingManagerImpl(getCppLocationSharingManager0(this.cppPointr));
        this.poiManager = new PoiManagerImpl(getCppPoiManager0(this.cppPointr));
        this.geofenceManager = new GeofenceManagerImpl(getCppGeofenceManager0(this.cppPointr), this.configurationManager);
        this.userManager = new UserManagerImpl(getCppUserManager0(this.cppPointr));
        this.dataManager = new DataManagerImpl(getCppDataManager0(this.cppPointr));
        this.pathManager = new PathManagerImpl(getCppPathManager0(this.cppPointr));
        this.analyticsManager = new AnalyticsManagerImpl(getCppAnalyticsManager0(this.cppPointr));
        this.positionManager = new PositionManagerImpl(getCppPositionManager0(this.cppPointr));
        this.siteManager = new SiteManagerImpl(getCppSiteManager0(this.cppPointr));
        this.obstacleManager = new ObstacleManagerImpl(getCppObstacleManager0(this.cppPointr));
        this.graphManager = new GraphManagerImpl(getCppGraphManager0(this.cppPointr));
        this.arController = new ARControllerImpl(getCppARController0(this.cppPointr));
        this.permissionRegistry = new PermissionRegistry(this.context);
        this.permissionManager = new PermissionManagerImpl(this.context, this.permissionRegistry);
        this.featureAvailabilityCoordinator = new FeatureAvailabilityCoordinator(getFeatureAvailabilityCoordinator0(this.cppPointr), this.context, this.keyValueStore, this.permissionRegistry, this.permissionManager);
        this.featureTypeCoordinator = new FeatureTypeCoordinator(getFeatureTypeCoordinator0(this.cppPointr));

        // The GPS, BLE and supplier objects are kept only as locals. The location and sensor
        // suppliers stay reachable afterwards through pointrDebug.
        GpsLocationProvider gpsLocationProvider = new GpsLocationProvider(this.context, this.permissionManager);
        GpsTrackingController gpsTrackingController = new GpsTrackingController(configurationManager, appStateManager, gpsLocationProvider, featureAvailabilityCoordinator);
        BleScanCoordinator bleScanCoordinator = new BleScanCoordinator(this.context, createBeaconScanner(), appStateManager, featureAvailabilityCoordinator);
        LocationDataSupplierImpl locationDataSupplier = new LocationDataSupplierImpl(getCppLocationDataSupplier0(this.cppPointr), this.context, configurationManager, configurationManager, appStateManager, gpsTrackingController, bleScanCoordinator);
        SensorDataSupplierImpl sensorDataSupplier = new SensorDataSupplierImpl(getCppSensorDataSupplier0(this.cppPointr), this.context);
        // Wraps the native coordinator with an Android network monitor. start() and stop() drive
        // it.
        this.networkCoordinator = new NetworkCoordinator(getCppNetworkCoordinator0(this.cppPointr), new NetworkMonitor(this.context));

        this.pointrDebug = new PointrDebug(configurationManager, positionManager, locationDataSupplier, sensorDataSupplier);
    }

    @JniAccess(method = "Java_com_brabevel_core_management_Pointr_createCppPointrObject0", source = "PointrBase.cpp")
    private void setState(int stateValue)
            throws ClassNotFoundException,
                IllegalAccessException,
                NoSuchMethodException,
                InvocationTargetException {
        // The state passed in is acted on only when it differs from the current state, so a
        // repeated value is ignored. Listeners are queued before the value is saved under
        // "POINTR_STATE", so RUNNING is stored as 4. RUNNING starts the feature availability
        // coordinator, OFF stops it, and any other state leaves it as it is.
        State mState = State.valueOf(stateValue);
        if (this.state != mState) {
            state = mState;
            notifyListeners();
            if (keyValueStore != null)
                keyValueStore.putLong("POINTR_STATE", mState.getVal());
            if (state == State.RUNNING) {
                featureAvailabilityCoordinator.start();
            } else if (state == State.OFF) {
                featureAvailabilityCoordinator.stop();
            }
        }
    }

    /**
     * Requires the context and the Pointr params to get a Pointr instance.
     * Has no effect if an instance with the same params is already present.
     *
     * @param context Android App Context
     * @param params  params to create the Pointr instance with
     */
    public static void with(@NonNull Context context, PTRParams params) {
        // The log level is applied first, so everything below already logs at the requested level.
        Plog.v("Updating log level to = [" + params.getLogLevel() + ']');
        Plog.setLogLevel(params.getLogLevel());

        SharedPreferences sharedPreferences = context.getSharedPreferences("PTRParams_prefs", Context.MODE_PRIVATE);
        // A key never stored reads back as null, and equals(null) is false. The first call in a
        // fresh install therefore never counts as the same params.
        boolean isSameParams = params.getClientIdentifier().equals(sharedPreferences.getString("clientID", null)) &&
                params.getLicenseKey().equals(sharedPreferences.getString("licenseKey", null)) &&
                params.getBaseUrl().equals(sharedPreferences.getString("baseUrl", null)) &&
                params.getToken().equals(sharedPreferences.getString("token", null));

        // Returns early only when an instance already exists and all four values match. With no
        // instance in this process, matching stored values still lead to a new instance.
        if (instance != null && isSameParams) {
            Plog.w("A pointr instance with the same PTRParams is already present. Invoking Pointr.with(...) won't have any effect");
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("baseUrl", params.getBaseUrl());
        editor.putString("clientID", params.getClientIdentifier());
        editor.putString("licenseKey", params.getLicenseKey());
        editor.putString("token", params.getToken());
        // apply() writes the preferences asynchronously, so a process killed right after this call
        // may not keep them.
        editor.apply();

        // Also passed to the native params as the storage directory.
        String filePath = context.getFilesDir().getAbsolutePath();

        // A stream from the caller takes priority over the bundled asset of the same name. The
        // target file name depends on the environment, and any environment not listed uses
        // PointrContent.zip.
        if (params.getContentInputStream() != null) {
            switch (params.getEnvironment()) {
                case QA:
                    FileUtils.copyAssetFile(params.getContentInputStream(), context, "PointrContent-qa.zip");
                    break;
                case INTERNAL:
                    FileUtils.copyAssetFile(params.getContentInputStream(), context, "PointrContent-int.zip");
                    break;
                case DEV:
                    FileUtils.copyAssetFile(params.getContentInputStream(), context, "PointrContent-dev.zip");
                    break;
                case PREPROD:
                    FileUtils.copyAssetFile(params.getContentInputStream(), context, "PointrContent-pre.zip");
                    break;
                default:
                    FileUtils.copyAssetFile(params.getContentInputStream(), context, "PointrContent.zip");
                    break;
            }
        } else {
            switch (params.getEnvironment()) {
                case QA:
                    FileUtils.copyAssetFile(context, "PointrContent-qa.zip");
                    break;
                case INTERNAL:
                    FileUtils.copyAssetFile(context, "PointrContent-int.zip");
                    break;
                case DEV:
                    FileUtils.copyAssetFile(context, "PointrContent-dev.zip");
                    break;
                case PREPROD:
                    FileUtils.copyAssetFile(context, "PointrContent-pre.zip");
                    break;
                default:
                    FileUtils.copyAssetFile(context, "PointrContent.zip");
                    break;
            }
        }

        // Same rule as the content archive: the caller's stream if given, otherwise the bundled
        // asset.
        if (params.getCertificateInputStream() != null) {
            FileUtils.copyAssetFile(params.getCertificateInputStream(), context, "cacert.pem");
        } else {
            FileUtils.copyAssetFile(context, "cacert.pem");
        }

        String symbolVersion = "8.9.1";
        symbolVersion = TextUtils.isEmpty(symbolVersion) ? "(Unknown)" : symbolVersion;
        // Built from the files directory and the certificate file name copied just above.
        String externalStoragePath = filePath + "/cacert.pem";
        String osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        String deviceProducer = Build.MANUFACTURER;
        String deviceName = Build.MODEL;
        // Holds a single entry, mapping the current environment to the given license key.
        EnumMap<PointrEnvironment, String> enumMap = new EnumMap<>(PointrEnvironment.class);
        enumMap.put(params.getEnvironment(), params.getLicenseKey());
        LicenseKeyMap licenseKeyMap = new LicenseKeyMap(enumMap);
        // Device identifier, country code and system language are read here and handed to the
        // native core once. They are not refreshed later.
        String deviceId = DeviceUtils.getDeviceId(context);
        String locIso = DeviceUtils.getCountryCode(context);
        String baseUrl = params.getBaseUrl();
        String clientId = params.getClientIdentifier();
        String systemLang = getSystemLanguageCode(context);

        // Arguments are positional and must keep the PointrParams constructor's order. The last
        // one is the package name of the application class.
        PointrParams internalParams = new PointrParams(
                externalStoragePath,
                params.getEnvironment(),
                filePath,
                symbolVersion,
                deviceName,
                "Android",
                osVersion,
                deviceProducer,
                deviceId,
                locIso,
                licenseKeyMap.getLicenseKeyMap(),
                baseUrl,
                clientId,
                systemLang,
                params.getToken(),
                context.getApplicationContext().getClass().getPackage().getName()
        );

        // The previous instance, if any, is replaced without this method stopping it.
        instance = new Pointr(context, internalParams);
    }

    /**
     * Each bridge method below passes the core handle to Multiplatform.call under the key
     * "Pointr." plus the method name, then casts the result. The key string must match the name
     * registered on the native side.
     */
    private CppSharedPtr getAppStateCppManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getAppStateCppManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppAnalyticsManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppAnalyticsManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppARController0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppARController0", new Object[]{pointr});
    }

    private CppSharedPtr getCppConfigurationManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppConfigurationManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppDataManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppDataManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppGeofenceManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppGeofenceManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppGraphManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppGraphManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppInternalDataStorage0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppInternalDataStorage0", new Object[]{pointr});
    }

    private CppSharedPtr getCppLocationDataSupplier0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppLocationDataSupplier0", new Object[]{pointr});
    }

    private CppSharedPtr getCppLocationSharingManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppLocationSharingManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppNetworkCoordinator0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppNetworkCoordinator0", new Object[]{pointr});
    }

    private CppSharedPtr getCppObstacleManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppObstacleManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppPathManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppPathManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppPoiManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppPoiManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppPositionManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppPositionManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppSensorDataSupplier0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppSensorDataSupplier0", new Object[]{pointr});
    }

    private CppSharedPtr getCppSiteManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppSiteManager0", new Object[]{pointr});
    }

    private CppSharedPtr getCppUserManager0(CppSharedPtr pointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getCppUserManager0", new Object[]{pointr});
    }

    /**
     * The only bridge method that takes params instead of the core handle, because it creates that
     * handle.
     */
    private CppSharedPtr createCppPointrObject0(PointrParams internalParams) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.createCppPointrObject0", new Object[]{internalParams});
    }

    private CppSharedPtr getFeatureAvailabilityCoordinator0(CppSharedPtr cppPointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getFeatureAvailabilityCoordinator0", new Object[]{cppPointr});
    }

    private CppSharedPtr getFeatureTypeCoordinator0(CppSharedPtr cppPointr) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("Pointr.getFeatureTypeCoordinator0", new Object[]{cppPointr});
    }

    /**
     * Called from start() only when the system reports a proxy address.
     */
    private void setNetworkProxy0(CppSharedPtr cppPointr, String proxyUrl) {
        com.brabevel.multiplatform.Multiplatform.call("Pointr.setNetworkProxy0", new Object[]{cppPointr, proxyUrl});
    }

    private void startCppPointr0(CppSharedPtr cppPointr) {
        com.brabevel.multiplatform.Multiplatform.call("Pointr.startCppPointr0", new Object[]{cppPointr});
    }

    private void stopCppPointr0(CppSharedPtr cppPointr) {
        com.brabevel.multiplatform.Multiplatform.call("Pointr.stopCppPointr0", new Object[]{cppPointr});
    }

    /**
     * The boxed native result is unboxed to boolean, so a null result would throw.
     */
    private boolean waitUntil0(CppSharedPtr cppPointr, int[] id_list, int[] data_types, double timeout) {
        return (boolean) com.brabevel.multiplatform.Multiplatform.call("Pointr.waitUntil0", new Object[]{cppPointr, id_list, data_types, timeout});
    }

    /**
     * Native core handle from which every manager handle in the constructor is derived.
     */
    private final CppSharedPtr cppPointr;
    private final Context context;
    /**
     * Starts as OFF and is changed only in setState.
     */
    private State state = State.OFF;

    private final InternalKeyValueStore keyValueStore;
    /**
     * Package-private and cast to the Impl types in createBeaconScanner.
     */
    final ConfigurationManager configurationManager;
    final AppStateManager appStateManager;
    private final LocationSharingManager locationSharingManager;
    private final PoiManagerImpl poiManager;
    private final GeofenceManagerImpl geofenceManager;
    private final UserManager userManager;
    private final DataManager dataManager;
    private final PathManagerImpl pathManager;
    private final AnalyticsManagerImpl analyticsManager;
    private final PositionManagerImpl positionManager;
    private final SiteManagerImpl siteManager;
    private final ObstacleManagerImpl obstacleManager;
    private final GraphManagerImpl graphManager;
    private final ARControllerImpl arController;

    private final PermissionRegistry permissionRegistry;
    private final PermissionManagerImpl permissionManager;

    private final FeatureAvailabilityCoordinator featureAvailabilityCoordinator;
    private final FeatureTypeCoordinator featureTypeCoordinator;
    private final PointrDebug pointrDebug;

    /**
     * Null until startAsForegroundService asks for a wakelock. stopForegroundService releases it
     * when held.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Starts Pointr and runs it as a foreground service configured with the given params,
     * optionally holding a CPU wakelock.
     *
     * @param pointrServiceParams params to configure the foreground service's behaviour
     * @param acquireWakelock     whether to acquire a CPU wakelock
     */
    @SuppressLint("WakelockTimeout")
    public synchronized void startAsForegroundService(@NonNull PointrServiceParams pointrServiceParams, boolean acquireWakelock) {
        // Starts the core first, then the service, so the service runs on an already started SDK.
        // Both flags are saved on every call, and a wakelock is acquired only if none is currently
        // held. Repeated calls therefore keep a single held lock.
        start();
        Intent intent = PointrServiceIntents.createStartIntent(context, pointrServiceParams);
        context.startForegroundService(intent);
        keyValueStore.putBoolean("POINTR_STARTED_AS_SERVICE", true);
        keyValueStore.putBoolean("POINTR_KEEP_CPU_ON", acquireWakelock);
        if (acquireWakelock) {
            if (wakeLock != null && wakeLock.isHeld()) {
                Plog.v("Wakelock is previously acquired and not released. Won't acquire again");
            } else {
                Plog.v("Acquiring CPU wakelock to keep CPU on");
                // A partial wakelock keeps the CPU running while the screen may turn off. With no
                // timeout it stays held until stopForegroundService releases it.
                wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Pointr::PointrServiceWakelock");
                wakeLock.acquire();
            }
        } else {
            Plog.v("Not acquiring a CPU wakelock for Pointr services");
        }
    }

    /**
     * Start Pointr SDK to work
     * First define pointr instance by creating instance. Then call start method on it.
     */
    public synchronized void start() {
        // The network coordinator starts before the native core and the proxy is set after it. The
        // state change to RUNNING arrives later through setState, not from this method.
        Plog.v("Starting Pointr");
        networkCoordinator.start();
        startCppPointr0(cppPointr);
        String networkProxyUrl = NetworkProxyUtil.getProxyAddress(context);
        if (networkProxyUrl != null) {
            setNetworkProxy0(cppPointr, networkProxyUrl);
        } else {
            Plog.v("Proxy url is not available. Can't set the proxy");
        }
    }

    /**
     * Start recorder of Pointr
     */
    public void startRecorder() {
        // Logs and does nothing.
        Plog.v("Will not start recorder. It is not enabled with this SDK");
    }

    /**
     * Stop Pointr SDK
     */
    public synchronized void stop() {
        // Roughly the reverse of start. Permission listeners and the registry stop first, then the
        // service and wakelock, then the native core, and the network coordinator last.
        Plog.v("Stopping Pointr");
        permissionManager.unregisterListeners();
        permissionRegistry.stop();
        stopForegroundService();
        stopCppPointr0(cppPointr);
        networkCoordinator.stop();
    }

    /**
     * Stop PointrService
     */
    public synchronized void stopForegroundService() {
        // Android throws IllegalStateException when a background app tries to start a service.
        // That case is only logged, and the flag reset and wakelock release below still run.
        try {
            context.startService(PointrServiceIntents.createStopIntent(context));
        } catch (IllegalStateException e) {
            Plog.v("PointrService could not be reached to stop: " + e.getMessage());
        }
        keyValueStore.putBoolean("POINTR_STARTED_AS_SERVICE", false);
        // Releases only a lock that is currently held, so calling this twice is harmless.
        if (wakeLock != null && wakeLock.isHeld()) {

            wakeLock.release();
        } else {
            Plog.v("Wakelock is not previously acquired. Won't release wakelock");
        }
    }

    /**
     * Stop recorder of Pointr
     */

    public void stopRecorder() {
        // Logs and does nothing.
        Plog.v("Will not stop recorder. It is not enabled with this SDK");
    }

    /**
     * Flattens both sets into int arrays in their iteration order, so ids {12, 40} become [12,
     * 40]. Data types are sent by ordinal, so reordering the DataType constants changes the
     * numbers the native side receives. A null id in the set throws during unboxing. The timeout
     * is passed through unchanged.
     */
    public boolean waitUntil(@NonNull Set<Integer> ids, @NonNull Set<DataType> types, double timeout) {
        int data_types_as_ints[] = new int[types.size()];
        int datatype_index = 0;
        for (DataType type : types) {
            data_types_as_ints[datatype_index++] = type.ordinal();
        }

        int ids_as_int[] = new int[ids.size()];
        int id_index = 0;
        for (Integer id : ids) {
            ids_as_int[id_index++] = id;
        }

        return waitUntil0(this.cppPointr, ids_as_int, data_types_as_ints, timeout);
    }
}
