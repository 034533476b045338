package com.brabevel.core.augmentedreality

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK

import androidx.core.content.ContextCompat

import java.lang.reflect.Method

/**
 * Reaches the AR module only through class names given as strings and through reflection, so this
 * class compiles and loads even when that module is not in the build.
 */
internal class ARHelper {
    /**
     * The scheme mechanism for specifying how the system should run an activity when it's launched. For example,
     * preferring to run as its own standalone task, whether the system should run the activity as a separate instance,
     * etc.
     */
    enum class ActivityLaunchModePreference(val value: Int) {
        /**
         * The default value. The system creates a new instance of the activity in the task from which it was started
         * and routes the intent to it.
         */
        Standard(0),

        /**
         * The system creates the activity at the root of a new task or task in which the application is running, if it
         * doesn't exist yet. Only one instance of this activity can exist at a time; there can't be multiple instances
         * of the activity in different tasks at the same time.
         */
        SingleTask(1)
    }

    /**
     * Enumeration of all possible states for the AR module support.
     */
    internal enum class ARCoreAvailability {
        /**
         * An internal error occurred while determining AR availability.
         */
        UNKNOWN_ERROR,
        /**
         * AR availability is currently unknown and still being checked.
         */
        UNKNOWN_CHECKING,
        /**
         * Looking up AR support timed out, AR availability is unknown.
         */
        UNKNOWN_TIMED_OUT,
        /**
         * This device does not support AR.
         */
        UNSUPPORTED_DEVICE_NOT_CAPABLE,
        /**
         * The device supports working with AR. The AR APK is not installed.
         */
        SUPPORTED_NOT_INSTALLED,
        /**
         * The AR APK current installed on this device is too old and needs to be upgraded.
         */
        SUPPORTED_APK_TOO_OLD,
        /**
         * The device supports working with AR. The AR APK is installed.
         */
        SUPPORTED_INSTALLED
    }

    companion object {

        /**
         * Starts the main activity needed to allow communication between Android and Unity, providing crucial
         * configurations such as the callback activity, the building to start working in and which scene to display
         * in Unity.
         *
         * @param context                           The current Context on which the method is called.
         * @param callingActivity                   The current Activity on which the method is called.
         * @param activityLaunchModePreference      Optional parameter. The scheme mechanism for specifying how to
         *                                          launch the activity. The default is [ActivityLaunchModePreference.Standard]
         * @param buildingId                        Optional parameter. The ID of the building where Unity should start
         *                                          working in.
         * @param scene                             Optional parameter. The scene that should be displayed in Unity.
         * @param showCloseButton                   Optional parameter. Shows a default close button for closing AR.
         */
        fun startARActivity(
                context: Context,
                callingActivity: String,
                activityLaunchModePreference: ActivityLaunchModePreference = ActivityLaunchModePreference.Standard,
                buildingId: Int? = null,
                scene: String = "",
                showCloseButton: Boolean = true
        ) {
            // The activity is named by a string, so there is no compile-time dependency on it; if
            // no such activity is declared, startActivity throws ActivityNotFoundException.
            val componentName = ComponentName(context, "com.brabevel.core.augmentedreality.MainUnityActivity")

            val receivedIntent = Intent().setComponent(componentName)
            // Required because the context may not be an Activity; starting an activity from any
            // other context without this flag throws.
            receivedIntent.flags = FLAG_ACTIVITY_NEW_TASK
            receivedIntent.action = "startUnity"
            receivedIntent.putExtra("activityLaunchModePreference", activityLaunchModePreference.value)
            receivedIntent.putExtra("showCloseButton", showCloseButton)
            // For a null building the extra is left out entirely, so the receiver finds no key
            // rather than a sentinel value.
            if (buildingId != null) receivedIntent.putExtra("BUNDLE_BUILDING_ID", buildingId)
            receivedIntent.putExtra("callingActivity", callingActivity)
            // scene is always sent, as an empty string when not given.
            receivedIntent.putExtra("scene", scene)

            ContextCompat.startActivity(context, receivedIntent, null)
        }

        /**
         * Specifies if device has enough requirement to support the augmented reality module.
         *
         * @param context The current Context on which the method is called.
         * @return `true` if device supports AR.
         */
        fun isArSupported(context: Context): Boolean {
            // The result is cast and unboxed, so a null or non-Boolean return throws here.
            return getUtilsMethod("isArSupported", Context::class.java).invoke(null, context) as Boolean
        }

        /**
         * Method for manually finishing the activity which Unity runs on.
         *
         * @param context   The current Context on which the method is called.
         */
        fun finish(context: Context) {
            val componentName = ComponentName(context, "com.brabevel.core.augmentedreality.MainUnityActivity")

            val receivedIntent = Intent().setComponent(componentName)
            receivedIntent.flags = FLAG_ACTIVITY_NEW_TASK
            // Closing is requested by delivering another intent with action "finish" to the same
            // component, so no reference to the running activity is needed here.
            receivedIntent.action = "finish"

            ContextCompat.startActivity(context, receivedIntent, null)
        }

        /**
         * Gets the name of the current AR [ARCoreAvailability].
         *
         * @param context The current Context on which the method is called.
         * @return The way Google ARCore categories its apps
         */
        fun getArCoreApkAvailabilityName(context: Context): String {
            return getUtilsMethod("getArCoreApkAvailabilityName", Context::class.java).invoke(null, context) as String
        }

        /**
         * Gets the ordinal of the current AR [ARCoreAvailability].
         *
         * @param context The current Context on which the method is called.
         * @return The ordinal.
         */
        fun getArCoreApkAvailabilityOrdinal(context: Context): Int {
            return getUtilsMethod("getArCoreApkAvailabilityOrdinal", Context::class.java).invoke(null, context) as Int
        }

        /**
         * Checks if the AR library (`AugmentedReality` module) is present (built and imported properly in the current
         * project).
         *
         * @return `true` if `AugmentedReality` module is present.
         */
        fun isArLibraryPresent(): Boolean {
            var present = false
            // Presence depends only on whether Class.forName resolves the activity class; a
            // ClassNotFoundException leaves the result false.
            try {
                // check if the Main Unity Activity is included in the project's list of used classes
                val nameMatches = Class.forName("com.brabevel.core.augmentedreality.MainUnityActivity").name == "MainUnityActivity"
                present = true
                if (nameMatches) return true
            } catch (e: ClassNotFoundException) { }
            return present
        }

        /**
         * Checks if the AR library is still busy trying to determine the device's AR capabilities.
         *
         * @param context The current Context on which the method is called.
         * @return `true` if AR module is still busy fetching AR capabilities.
         */
        fun isArStatusStillBeingProcessed(context: Context): Boolean {
            return getUtilsMethod("isArStatusStillBeingProcessed", Context::class.java).invoke(null, context) as Boolean
        }

        /**
         * Looks up a method on ARUtils by name and single parameter type on every call, without
         * caching. Callers pass null as the receiver, so the method must be static. A missing
         * module or method throws ClassNotFoundException or NoSuchMethodException, and exceptions
         * thrown inside ARUtils arrive wrapped in InvocationTargetException.
         */
        private fun getUtilsMethod(methodName: String, parameterClass: Class<*>): Method {
            val utils = Class.forName("com.brabevel.core.augmentedreality.ARUtils")
            val method = utils.getDeclaredMethod(methodName, parameterClass)
            // Allows invoking the method even if it is not public.
            method.isAccessible = true
            return method
        }
    }
}
