package com.brivitra.patientengagement.core.permissions

import android.Manifest
import android.os.Build

/**
 * Groupings of permissions for easier use.
 */
enum class PermissionGroup {

    /**
     * @property permissions WRITE_EXTERNAL_STORAGE
     */
    STORAGE {
        override val permissions: Array<String> get() {
            // From Android 10 the array is empty, so a caller has nothing to request.
            return when {

                // NOTE: Before Android 10 (Q): WRITE_EXTERNAL_STORAGE permission is requested
                // Starting in Android 10 (Q): no permission is requested
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf()

                else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            }
        }
    },

    /**
     * @property permissions CALL_PHONE
     */
    PHONE {
        override val permissions: Array<String> get() {
            return arrayOf(Manifest.permission.CALL_PHONE)
        }
    },

    /**
     * @property permissions CAMERA, and possibly WRITE_EXTERNAL_STORAGE
     */
    CAMERA {
        override val permissions: Array<String> get() {
            return when {
                // Before Android 10, the camera group also asks for WRITE_EXTERNAL_STORAGE.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.CAMERA)
                else -> arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    },

    /**
     * @property permissions CAMERA, RECORD_AUDIO, and possibly WRITE_EXTERNAL_STORAGE
     */
    VIDEO_VISIT {
        override val permissions: Array<String> get() {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                else -> arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    },
    /**
     * @property permissions ACCESS_COARSE_LOCATION
     */
    APPROXIMATE_LOCATION {
        override val permissions: Array<String> get() {
            return arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    },

    /**
     * @property permissions ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
     */
    LOCATION {
        override val permissions: Array<String> get() {
            return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    },

    /**
     * @property permissions ACCESS_BACKGROUND_LOCATION
     */
    BACKGROUND_LOCATION {
        override val permissions: Array<String> get() {
            return when {
                // ACCESS_BACKGROUND_LOCATION exists only from API 29, so the array is empty on
                // earlier versions.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                else -> arrayOf()
            }
        }
    },

    /**
     * The permissions needed for appointment arrival:
     *
     * ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION are requested on all OS versions.
     * On Android 10 (API 29) ACCESS_BACKGROUND_LOCATION is requested as well.
     */
    APPOINTMENT_ARRIVAL_LOCATION {
        override val permissions: Array<String> get() {
            // The check uses == rather than >=, so only API 29 adds background location, listed
            // first. From Android 11, background location cannot be granted in the same request as
            // foreground location.
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
    },

    /**
     * @property permissions BLUETOOTH_SCAN, BLUETOOTH_CONNECT and possibly BLUETOOTH, BLUETOOTH_ADMIN
     * Scan permission is only needed for scanning, but connect permission is needed for connecting to BT devices
     */
    BLUETOOTH_ALL {
        override val permissions: Array<String> get() {
            return when {
                // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from API 31 (S).
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                )

                else -> arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                )
            }
        }
    },

    /**
     * @property permissions BLUETOOTH_SCAN, BLUETOOTH_CONNECT, or BLUETOOTH, BLUETOOTH_ADMIN on older devices
     * These permissions are needed for both scanning or connecting to BT devices on Android 12 and above.
     */
    BLUETOOTH {
        override val permissions: Array<String> get() {
            val androidVersion31ScanPermission = Manifest.permission.BLUETOOTH_SCAN
            val androidVersion31ConnectPermission = Manifest.permission.BLUETOOTH_CONNECT
            val preAndroid12BTPermission = Manifest.permission.BLUETOOTH
            val preAndroid12BTAdminPermission = Manifest.permission.BLUETOOTH_ADMIN
            // The result always has exactly two entries. On API 31+ it holds scan and connect, and
            // earlier it holds BLUETOOTH and BLUETOOTH_ADMIN in the same positions.
            val scanPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) androidVersion31ScanPermission else preAndroid12BTPermission
            val connectPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) androidVersion31ConnectPermission else preAndroid12BTAdminPermission

            return arrayOf(
                scanPermission,
                connectPermission
            )
        }
    },

    /**
     * @property permissions POST_NOTIFICATIONS
     */
    NOTIFICATION {
        override val permissions: Array<String> get() {
            return when {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so the array is
                // empty on earlier versions.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                )

                else -> arrayOf()
            }
        }
    };

    /**
     * The array depends on the running API level and may be empty, as for STORAGE,
     * BACKGROUND_LOCATION and NOTIFICATION.
     */
    abstract val permissions: Array<String>
}
