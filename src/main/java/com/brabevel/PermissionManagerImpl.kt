/*
 * Tracks and requests Android runtime permissions and the Location and Bluetooth system services,
 * and passes changes on to PermissionManager listeners. On construction it subscribes to the
 * location-provider and Bluetooth state receivers and hands a permission list, which depends on
 * the Android version, to the PermissionRegistry. Grants come back through onPermissionGranted.
 * The has* properties query the system on every read, and none of them caches a result. Request
 * methods check the current state first, then either start a system dialog or log that nothing is
 * needed. Grants and state changes become notifier calls sent out through one advertiser, and
 * unregisterListeners undoes the subscriptions made in init.
 */
package com.brabevel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.brabevel.core.management.BluetoothPermissionState
import com.brabevel.core.management.LocationPermissionState
import com.brabevel.core.management.PermissionManager
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.receiver.BluetoothStateChangeReceiver
import com.brabevel.core.receiver.LocationProviderChangeReceiver
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.PermissionRegistry
import com.brabevel.core.util.internal.advertise

/**
 * Implementation of PermissionManager.
 */
@Suppress("DEPRECATION")
internal class PermissionManagerImpl(applicationContext: Context, permissionRegistry: PermissionRegistry) : PermissionManager, PermissionRegistry.Listener,
    LocationProviderChangeReceiver.Listener, BluetoothStateChangeReceiver.Listener {

    /**
     * The application context, used for system-service lookups, permission checks, receiver
     * registration and starting the Bluetooth enable prompt.
     */
    private val context: Context = applicationContext

    /**
     * Holds the PermissionManager listeners. addListener, removeListener and the private advertise
     * all go through it, and unregisterListeners empties it.
     */
    private val advertiser: PTRAdvertiserImpl<PermissionManager.Listener> = PTRAdvertiserImpl()

    /**
     * Caller-set flags, all true by default. Within this class only
     * shouldRequestBluetoothPermission and shouldRequestLocationPermissionForWhileInUse are read,
     * and only by requestOnlyNecessaryPermissions.
     */
    override var shouldRequestBluetoothService: Boolean = true
        get() = field

    override var shouldRequestBluetoothPermission: Boolean = true
        get() = field

    override var shouldRequestLocationService: Boolean = true
        get() = field

    override var shouldRequestLocationPermissionForAlways: Boolean = true
        get() = field

    override var shouldRequestLocationPermissionForWhileInUse: Boolean = true
        get() = field

    override var shouldRequestCameraPermission: Boolean = true
        get() = field

    override var shouldRequestNotificationPermission: Boolean = true
        get() = field

    /**
     * Runs once per instance, so each construction adds this object to both receiver singletons;
     * unregisterListeners removes it again.
     */
    init {
        // Example: on Android 13 the list ends as fine, coarse and background location, Bluetooth
        // connect and scan, camera and notifications. On Android 9 it ends as the two legacy
        // Bluetooth permissions, fine, coarse and camera.
        val permissionList: MutableList<String> = ArrayList()

        /* This registers for Location and Bluetooth services only to trigger state changes. For permissions we use Permission Registry. */
        LocationProviderChangeReceiver.getInstance().addListener(context, this)
        BluetoothStateChangeReceiver.getInstance().addListener(context, this)

        /* For Android 11 and below we need to register for specific Bluetooth permissions. */
        if (VERSION.SDK_INT <= VERSION_CODES.R) {
            permissionList.addAll(listOf(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH))
        }

        /* By default foreground location permission (whenInUse) will be required. */
        permissionList.addAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

        /* By default background location permission (always) will be required if the Android version is Android 10 or above. */
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        /* For Android versions Android 12 or above we need to add new specific Bluetooth Connect and Scan permissions. */
        if (VERSION.SDK_INT >= VERSION_CODES.S) {
            permissionList.addAll(listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN))
        }

        /* Also adds camera permission to the list. */
        permissionList.add(Manifest.permission.CAMERA)

        /* Android 13 added Android Notification permission */
        if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // This object is the registry listener, so grants the registry finds arrive later in
        // onPermissionGranted.
        permissionRegistry.checkPermissionsOrStartChecking(permissionList, this, 1000, true)
    }

    /**
     * Asks Play services whether the current device settings meet a high-accuracy location
     * request. Both listeners are bound to the activity, so the Tasks API drops them when it
     * stops. Only a failure leads anywhere, to handleLocationSettingsFailure.
     */
    private fun checkLocationSettings(activity: Activity) {
        val locationRequest = LocationRequest.create()
            .setInterval(100000)
            .setFastestInterval(1000)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
        task.addOnSuccessListener(activity) { response: LocationSettingsResponse ->
            this.onLocationSettingsSatisfied(response)
        }
        task.addOnFailureListener(activity) { exception: Exception ->
            handleLocationSettingsFailure(activity, exception)
        }
    }

    /**
     * Opens the system prompt to turn Bluetooth on. NEW_TASK is required because the caller passes
     * the application context, not an activity.
     */
    private fun checkBluetoothSettings(context: Context) {
        val requestBluetoothSettings = Intent()
        requestBluetoothSettings.action = BluetoothAdapter.ACTION_REQUEST_ENABLE
        requestBluetoothSettings.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(requestBluetoothSettings)
    }

    private fun onLocationSettingsSatisfied(response: LocationSettingsResponse?) {
        // No actions needed now
    }

    /**
     * Only a resolvable failure shows the system dialog, and its outcome returns to the activity's
     * onActivityResult under REQUEST_CHECK_LOCATION_SETTINGS. Other failures end here silently,
     * and a failed send is only logged.
     */
    private fun handleLocationSettingsFailure(activity: Activity, exception: Exception) {
        if (exception !is ResolvableApiException) {
            return
        }
        try {
            exception.startResolutionForResult(activity, REQUEST_CHECK_LOCATION_SETTINGS)
        } catch (sendEx: IntentSender.SendIntentException) {
            Plog.w(sendEx.localizedMessage)
        }
    }

    /**
     * The dialog result reaches the activity's onRequestPermissionsResult under requestCode.
     */
    override fun requestBluetoothPermission(activity: Activity, requestCode: Int) {
        if (!this.hasBluetoothPermission) {
            activity.requestPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN), requestCode)
        } else {
            Plog.i("Already has Bluetooth Permission.")
        }
    }

    /**
     * Example: Android 11 always gives Ineligible, whatever is granted. Android 12 with only
     * BLUETOOTH_SCAN granted gives Indeterminate.
     */
    override val bluetoothPermissionState: BluetoothPermissionState
        get() {
            return when {
                VERSION.SDK_INT >= VERSION_CODES.S && this.hasBluetoothPermission -> BluetoothPermissionState.Granted
                VERSION.SDK_INT < VERSION_CODES.S -> BluetoothPermissionState.Ineligible
                else -> BluetoothPermissionState.Indeterminate
            }
        }

    /**
     * Below Android 12 the manager is withheld unless both legacy Bluetooth permissions are held.
     * From Android 12 on it is returned without any permission check.
     */
    override val bluetoothManager: BluetoothManager?
        get() {
            if (VERSION.SDK_INT < VERSION_CODES.S) {
                if (!this.hasPermission(Manifest.permission.BLUETOOTH) || !this.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
                    return null
                }
            }
            return this.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }

    /**
     * False when the manager is withheld, when the device has no adapter, or when the adapter is
     * off.
     */
    override fun isBluetoothServicesEnabled(): Boolean {
            val bluetoothManager = this.bluetoothManager
            val bluetoothAdapter = bluetoothManager?.adapter
            return bluetoothAdapter?.isEnabled ?: false
        }

    /**
     * A null manager also reaches the unsupported branch, so below Android 12 missing legacy
     * permissions are logged as lack of Bluetooth support. When an adapter is present but off, the
     * enable prompt starts only if hasBluetoothPermission holds.
     */
    override fun requestBluetoothService() {
        if (this.bluetoothManager?.adapter == null) {
            Plog.w("Your device does not support bluetooth.")
        } else {
            if (!this.isBluetoothServicesEnabled()) {
                if (this.hasBluetoothPermission) {
                    this.checkBluetoothSettings(this.context)
                } else {
                    Plog.w("Don't have necessary Bluetooth Permissions for enabling Bluetooth Service.")
                }
            } else {
                Plog.i("Bluetooth Service is already enabled.")
            }
        }
    }

    /**
     * True when the permission pair for the running SDK is granted: connect and scan from Android
     * 12 on, BLUETOOTH and BLUETOOTH_ADMIN before that. The pair for the other SDK range is
     * ignored.
     */
    override val hasBluetoothPermission: Boolean
        get() {
            return VERSION.SDK_INT >= VERSION_CODES.S && this.hasPermission(Manifest.permission.BLUETOOTH_CONNECT) && this.hasPermission(
                Manifest.permission.BLUETOOTH_SCAN
            ) || VERSION.SDK_INT < VERSION_CODES.S && this.hasPermission(Manifest.permission.BLUETOOTH) && this.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)
        }

    override fun requestCameraPermission(activity: Activity, requestCode: Int) {
        if (!this.hasCameraPermission) {
            activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        } else {
            Plog.i("Camera permission is already granted.")
        }
    }

    override val hasCameraPermission: Boolean
        get() {
            return this.hasPermission(Manifest.permission.CAMERA)
        }

    /**
     * The request is refused until fine location is granted. Below Android 10
     * hasLocationPermissionAlways follows that grant, so there this method only logs that the
     * permission is already granted.
     */
    override fun requestLocationPermissionForAlways(activity: Activity, requestCode: Int) {
        if (!this.hasLocationPermissionWhileInUse) {
            Plog.w("To be able to ask for Location Permission For Always, Location Permission For While in Use should already had been granted.")
            return
        }
        if (!this.hasLocationPermissionAlways) {
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), requestCode)
        } else {
            Plog.i("Location Permission For Always is already granted.")
        }
    }

    override val locationPermissionState: LocationPermissionState
        get() = when {
            // Always is checked first because it implies the foreground grant; below Android 10 it
            // follows the foreground grant.
            hasLocationPermissionAlways -> LocationPermissionState.Always
            // Only fine location counts, so a grant of coarse location alone gives Indeterminate.
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationPermissionState.WhileInUse
            else -> LocationPermissionState.Indeterminate
        }

    /**
     * Fine and coarse are asked for together, but only fine is checked, so after a coarse-only
     * grant both are requested again.
     */
    override fun requestLocationPermissionForWhileInUse(activity: Activity, requestCode: Int) {
        if (!this.hasLocationPermissionWhileInUse) {
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), requestCode)
        } else {
            Plog.i("Location Permission For While in Use is already granted.")
        }
    }

    override val hasLocationPermissionAlways: Boolean
        get() {
            // Below Android 10 there is no separate background permission, so the foreground grant
            // stands in for it there.
            return (VERSION.SDK_INT < VERSION_CODES.Q && this.hasLocationPermissionWhileInUse) || this.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

    override val hasLocationPermissionAlwaysOrWhileInUse: Boolean
        get() {
            return this.hasLocationPermissionAlways || this.hasLocationPermissionWhileInUse
        }

    /**
     * When location is off, shows the Play services settings dialog through checkLocationSettings
     * rather than opening system settings.
     */
    override fun requestLocationService(activity: Activity) {
        if (!this.isLocationServicesEnabled()) {
            this.checkLocationSettings(activity)
        } else {
            Plog.i("Location Service is already enabled.")
        }
    }

    /**
     * Below Android 13 nothing is requested, and no log is written.
     */
    override fun requestNotificationPermission(activity: Activity, requestCode: Int) {
        if (!this.hasNotificationPermission && VERSION.SDK_INT >= VERSION_CODES.TIRAMISU
        ) {
            activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
        }
    }

    /**
     * Requests only foreground location and, from Android 12 on, Bluetooth scan and connect, each
     * gated by its flag. Camera, background location and notifications are never requested here.
     * Example: on Android 11 with shouldRequestLocationPermissionForWhileInUse false, the list
     * stays empty and no dialog opens.
     */
    override fun requestOnlyNecessaryPermissions(activity: Activity, requestCode: Int) {
        val arrayList = ArrayList<String>()

        if (shouldRequestLocationPermissionForWhileInUse)
            arrayList.addAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

        if (VERSION.SDK_INT >= VERSION_CODES.S) {
            if (shouldRequestBluetoothPermission)
                arrayList.apply {
                    add(Manifest.permission.BLUETOOTH_SCAN)
                    add(Manifest.permission.BLUETOOTH_CONNECT)
                }
        }

        if (arrayList.isNotEmpty())
            activity.requestPermissions(arrayList.toTypedArray(), requestCode)
    }

    override val hasLocationPermissionWhileInUse: Boolean
        get() {
            return this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * Android 9 and later have one location switch. Earlier versions count location as on when
     * either the network provider or the GPS provider is enabled.
     */
    override fun isLocationServicesEnabled(): Boolean {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return if (VERSION.SDK_INT >= VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        }

    /**
     * From Android 13 on this is the runtime grant. Below that, it is whether notifications are
     * enabled for the app.
     */
    override val hasNotificationPermission: Boolean
        get() {
            return if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }

    /**
     * Any exception from the check is logged and treated as not granted, so it never reaches
     * callers.
     */
    private fun hasPermission(permission: String): Boolean {
        return try {
            ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        } catch (exception: Exception) {
            Plog.w(exception.localizedMessage)
            false
        }
    }

    /**
     * Maps each granted permission to one notifier call, in list order. Removing BLUETOOTH_CONNECT
     * when SCAN is also present makes the pair send BluetoothPermissionNotifier once rather than
     * twice. Example: [FINE, COARSE, CONNECT, SCAN] becomes [FINE, COARSE, SCAN], which sends
     * LocationWhileInUseNotifier and then BluetoothPermissionNotifier. Coarse location and the
     * legacy Bluetooth permissions match no branch and send nothing.
     */
    override fun onPermissionGranted(grantedPermissions: List<String>) {
        val mutableList = grantedPermissions.toMutableList()

        /*
        * If bluetooth connect and bluetooth scan permissions are both granted, it will notify with bluetooth permission notifier
        * and remove bluetooth connect permission from list.
        */
        if (mutableList.containsAll(listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN))
        )
            mutableList.remove(Manifest.permission.BLUETOOTH_CONNECT)

        mutableList.forEach {
            when (it) {
                Manifest.permission.POST_NOTIFICATIONS -> {
                    this.advertise(NotificationPermissionNotifier)
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    this.advertise(LocationWhileInUseNotifier)
                }

                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                    this.advertise(LocationAlwaysGrantedNotifier)
                }

                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN -> {
                    this.advertise(BluetoothPermissionNotifier)
                }

                Manifest.permission.CAMERA -> {
                    this.advertise(CameraPermissionNotifier)
                }
            }
        }
    }

    override fun onBluetoothCorrupted() {
        this.advertise(BluetoothCorruptedNotifier)
    }

    /**
     * Sends BluetoothOnNotifier, which differs from the BluetoothOnNotifier2 sent for STATE_ON.
     */
    override fun onBluetoothRestored() {
        this.advertise(BluetoothOnNotifier)
    }

    /**
     * Runs the interface's default handling before notifying listeners; a new notifier wrapping
     * this manager is built for each event.
     */
    override fun onLocationServiceStateChanged() {
        super<LocationProviderChangeReceiver.Listener>.onLocationServiceStateChanged()
        this.advertise(LocationServiceNotifier(this))
    }

    @SuppressLint("SwitchIntDef")
    override fun onBluetoothStateChanged(state: Int) {
        when (state) {
            BluetoothAdapter.STATE_ON -> {
                this.advertise(BluetoothOnNotifier2)
            }

            BluetoothAdapter.STATE_OFF -> {
                this.advertise(BluetoothOffNotifier)
            }
        }
    }

    /**
     * Removes this object from both receivers and drops every listener. Nothing in this class
     * registers it again afterwards.
     */
    fun unregisterListeners() {
        LocationProviderChangeReceiver.getInstance().removeListener(this.context, this)
        BluetoothStateChangeReceiver.getInstance().removeListener(this.context, this)
        advertiser.removeAllListeners()
    }

    override fun addListener(listener: PermissionManager.Listener) {
        this.advertiser.addListener(listener)
    }

    override fun removeListener(listener: PermissionManager.Listener) {
        this.advertiser.removeListener(listener)
    }

    /**
     * Member functions take precedence over the imported advertise, so every this.advertise call
     * in this class comes here and reaches each listener the advertiser holds at that moment.
     */
    private fun advertise(notifier: (PermissionManager.Listener) -> Unit) {
        this.advertiser.advertise { notifier(it) }
    }

    companion object {
        /**
         * Request code passed to startResolutionForResult; the activity matches the settings
         * result by this value.
         */
        const val REQUEST_CHECK_LOCATION_SETTINGS = 42191
    }
}
