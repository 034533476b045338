/*
 * Builds the localized text shown on the appointment arrival permission screens and decides which
 * location permission steps to run. Each method is stateless and reads string resources from the
 * Context it is given. Many results depend on the device API level (Q, R or S) or on a
 * LocationUtil.LocationPermissionStatus value. Multi-paragraph texts are joined with a blank line
 * between paragraphs. Several should* predicates also ask PermissionUtil at call time whether a
 * permission is granted, so repeated calls can give different answers once the user grants access.
 */
package epic.mychart.android.library.location.fragments

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import epic.mychart.android.library.R
import epic.mychart.android.library.utilities.LocationUtil
import epic.mychart.android.library.utilities.PermissionUtil

object ArrivalPermissionMessages {

    fun getLearnMoreButtonText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_learnmore_button)

    fun getDeclineButtonText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_decline_button)

    fun getEnableButtonText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_enable_button)

    fun getInstructionsText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_instructions)

    /**
     * Joins three paragraphs with a blank line between each. The first and third take the app name
     * as their format argument, and the second takes none.
     */
    fun getBluetoothLearnMoreText(context: Context): String {
        val appName = context.getString(R.string.app_name)
        return TextUtils.join(
            "\n\n",
            arrayOf(
                context.getString(R.string.wp_appointment_arrival_permissions_activity_bluetooth_learnmore_p1, appName),
                context.getString(R.string.wp_appointment_arrival_permissions_activity_bluetooth_learnmore_p2),
                context.getString(R.string.wp_appointment_arrival_permissions_activity_bluetooth_learnmore_p3, appName),
            )
        )
    }

    /**
     * Chooses the first paragraph by checking the newest API level first. S and above gets the
     * precise wording, Q through R gets the always wording, and older devices get a text that
     * takes only the app name. For example, API 30 takes the Q branch. Both newer variants receive
     * the wp_permissions_location_Android_always label first and the app name second, so this
     * order must match the resource placeholders.
     */
    fun getLocationLearnMoreText(context: Context): String {
        val appName = context.getString(R.string.app_name)
        val allButton = context.getString(R.string.wp_permissions_location_Android_always)
        val p1: String = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_learnmore_android_p1_precise, allButton, appName)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_learnmore_android_p1_always, allButton, appName)
            else ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_learnmore_android_p1, appName)
        }
        return TextUtils.join(
            "\n\n",
            arrayOf(
                p1,
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_learnmore_p2, appName),
            )
        )
    }

    /**
     * Inserts the always-setting label into the error text on every API level, with no version
     * check.
     */
    fun getLocationErrorText(context: Context): String {
        val allSetting = context.getString(R.string.wp_permissions_location_Android_always)
        return context.getString(R.string.wp_appointment_arrival_permissions_activity_location_error_android_always, allSetting)
    }

    fun getPreciseLocationErrorText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_location_confirmation_error_android_precise)

    /**
     * Like the error text, this always formats with the always-setting label and has no API-level
     * branch.
     */
    fun getLocationInstructionsText(context: Context): String {
        val allSetting = context.getString(R.string.wp_permissions_location_Android_always)
        return context.getString(R.string.wp_appointment_arrival_permissions_activity_location_instructions_android_precise, allSetting)
    }

    /**
     * On Q and above, the always-setting label is inserted into the confirmation. Below Q, a
     * confirmation with no format argument is returned, so allSetting is fetched but not used.
     */
    fun getLocationConfirmationText(context: Context): String {
        val allSetting = context.getString(R.string.wp_permissions_location_Android_always)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getString(R.string.wp_appointment_arrival_permissions_activity_location_confirmation_android_always, allSetting)
        } else {
            context.getString(R.string.wp_appointment_arrival_permissions_activity_location_confirmation_android)
        }
    }

    fun getPreciseLocationConfirmationText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_location_confirmation_android_precise)

    /**
     * Two paragraphs joined by a blank line. Only the first is formatted with the app name.
     */
    fun getExactAlarmLearnMoreText(context: Context): String {
        val appName = context.getString(R.string.app_name)
        return TextUtils.join(
            "\n\n",
            arrayOf(
                context.getString(R.string.wp_appointment_arrival_permissions_activity_exact_alarm_learnmore_p1, appName),
                context.getString(R.string.wp_appointment_arrival_permissions_activity_exact_alarm_learnmore_p2),
            )
        )
    }

    fun getExactAlarmConfirmationText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_exact_alarm_confirmation_android)

    /**
     * The branches are tested in order. On S and above, one warning is returned whatever the
     * status, so the status only matters below S. There, MISSING_BACKGROUND_LOCATION_PERMISSION
     * gets a text naming the while-using label, and every other status gets the denied warning.
     * usingButton is read even when it is not used.
     */
    fun getLocationWarningText(context: Context, locationStatus: LocationUtil.LocationPermissionStatus): String {
        val usingButton = context.getString(R.string.wp_permissions_location_Android_while_using)

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_warning_android_all)
            locationStatus == LocationUtil.LocationPermissionStatus.MISSING_BACKGROUND_LOCATION_PERMISSION ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_warning_android, usingButton)
            else ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_location_permission_denied_warning_android)
        }
    }

    fun getTitle(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_title)

    fun getBluetoothTitle(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_bluetooth_title)

    fun getBluetoothAccessibilityTitle(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_bluetooth_title_accessibility)

    fun getExactAlarmTitle(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_exact_alarm_title)

    fun getLocationTitle(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_location_title_android)

    fun getBluetoothConfirmationText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_bluetooth_confirmation_android)

    /**
     * Chooses the button label from the status. The multiple-missing and background-missing
     * branches produce identical text: the all-button wording on S and above, and otherwise the
     * always wording formatted with the always-setting label. The precise and location-service
     * cases ignore the API level. Any other status, including ALL_PREREQUISITE_MET, falls to the
     * generic turn-on label.
     */
    fun getLocationPermissionText(context: Context, locationPermissionStatus: LocationUtil.LocationPermissionStatus): String {
        val allButton = context.getString(R.string.wp_permissions_location_Android_always)
        return when (locationPermissionStatus) {
            LocationUtil.LocationPermissionStatus.MISSING_MULTIPLE_LOCATION_PERMISSIONS -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_all_button_android)
                } else {
                    context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_button_android_always, allButton)
                }
            }
            LocationUtil.LocationPermissionStatus.MISSING_BACKGROUND_LOCATION_PERMISSION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_all_button_android)
                } else {
                    context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_button_android_always, allButton)
                }
            }
            LocationUtil.LocationPermissionStatus.MISSING_PRECISE_LOCATION_PERMISSION ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_precise_button_android)
            LocationUtil.LocationPermissionStatus.MISSING_LOCATION_SERVICE ->
                context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_service_button_android)
            else -> context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_location_button_android)
        }
    }

    /**
     * When LocationUtil.isBluetoothEnabled returns true, the permissions wording is returned.
     * Otherwise, the plain turn-on wording is used if the Bluetooth group is already granted or a
     * rationale should be shown, and the permissions wording is used in the remaining case. So the
     * plain wording appears only when that check is false and the permission is granted or
     * rationale-eligible.
     */
    fun getBluetoothPermissionText(context: Context): String {
        return if (LocationUtil.isBluetoothEnabled(context)) {
            context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_bluetooth_button_android_permissions)
        } else if (PermissionUtil.hasPermission(context, PermissionGroup.BLUETOOTH) ||
            PermissionUtil.shouldShowRationale(context, PermissionGroup.BLUETOOTH)
        ) {
            context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_bluetooth_button_android)
        } else {
            context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_bluetooth_button_android_permissions)
        }
    }

    fun getExactAlarmButtonText(context: Context): String =
        context.getString(R.string.wp_appointment_arrival_permissions_activity_turn_on_exact_alarm_button_android)

    /**
     * Starts with the enable button text and appends one missing-requirement description chosen by
     * requirementStatus from 0 to 6. Any other value, such as -1 or 7, appends nothing and returns
     * only the button text. The description is appended directly, and no separator is added here.
     */
    fun getAccessibilityMessage(context: Context, requirementStatus: Int): String {
        return StringBuilder(context.getString(R.string.wp_appointment_arrival_enable_button)).apply {
            // Appends the description of whichever requirements are still missing
            when (requirementStatus) {
                0 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_location_bluetooth_alarm_missing))
                1 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_location_alarm_missing))
                2 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_alarm_bluetooth_missing))
                3 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_alarm_missing))
                4 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_location_bluetooth_missing))
                5 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_bluetooth_missing))
                6 ->
                    append(context.getString(R.string.wp_appointment_arrival_accessibility_enable_button_location_missing))
            }
        }.toString()
    }

    /**
     * True only on S and above, for the first location request, when the status is neither all-met
     * nor missing location service. For example, an initial request with
     * MISSING_PRECISE_LOCATION_PERMISSION returns true on API 31 and false on API 30.
     */
    fun shouldShowInitialPermissionAlert(isInitialLocationRequest: Boolean, locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                isInitialLocationRequest &&
                locationStatus != LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET &&
                locationStatus != LocationUtil.LocationPermissionStatus.MISSING_LOCATION_SERVICE

    /**
     * Below S this is always false. On S and above, it skips when every prerequisite is met, or
     * when this is a later request and the foreground LOCATION group is already granted.
     */
    fun shouldSkipLocationRequest(context: Context, isInitialLocationRequest: Boolean, locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                (locationStatus == LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET ||
                        (!isInitialLocationRequest && PermissionUtil.hasPermission(context, PermissionGroup.LOCATION)))

    /**
     * Uses R rather than S as the threshold, so API 30 devices can qualify here. It also requires
     * a non-initial request and a status that is neither all-met nor missing location service.
     */
    fun shouldShowLocationServicePrompt(isInitialLocationRequest: Boolean, locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                !isInitialLocationRequest &&
                locationStatus != LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET &&
                locationStatus != LocationUtil.LocationPermissionStatus.MISSING_LOCATION_SERVICE

    /**
     * Requires S and above, an unmet status, a non-initial request and LOCATION not granted.
     * Together with shouldSkipLocationRequest, both can be false. For example, an initial request
     * on S with an unmet status is neither skipped nor requested here.
     */
    fun shouldRequestLocationPermission(context: Context, isInitialLocationRequest: Boolean, locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                locationStatus != LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET &&
                !isInitialLocationRequest &&
                !PermissionUtil.hasPermission(context, PermissionGroup.LOCATION)

    /**
     * Unlike the other predicates, ALL_PREREQUISITE_MET causes a skip on every API level.
     * Otherwise, it skips only on S and above for a non-initial request when BACKGROUND_LOCATION
     * is already granted.
     */
    fun shouldSkipBackgroundLocationRequest(context: Context, isInitialLocationRequest: Boolean, locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        locationStatus == LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        !isInitialLocationRequest &&
                        PermissionUtil.hasPermission(context, PermissionGroup.BACKGROUND_LOCATION))

    /**
     * Mirrors the second branch of shouldSkipBackgroundLocationRequest with the permission check
     * negated, and adds an unmet-status check through isMissingRequiredPermission. The result is
     * false whenever that method's skip condition holds.
     */
    fun shouldRequestBackgroundLocation(context: Context, isInitialLocationRequest: Boolean, locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                isMissingRequiredPermission(locationStatus) &&
                !isInitialLocationRequest &&
                !PermissionUtil.hasPermission(context, PermissionGroup.BACKGROUND_LOCATION)

    /**
     * True for every status except ALL_PREREQUISITE_MET, including MISSING_LOCATION_SERVICE, which
     * some predicates above exclude separately.
     */
    fun isMissingRequiredPermission(locationStatus: LocationUtil.LocationPermissionStatus): Boolean =
        locationStatus != LocationUtil.LocationPermissionStatus.ALL_PREREQUISITE_MET
}
