package epic.mychart.android.library.utilities;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;

import java.util.Calendar;
import java.util.Date;

/**
 * Arrival-monitoring checks and preferences. Each flag is stored under a separate key below API Q
 * (29) and from Q on, so a read and its matching write must take the same branch.
 */
public class LocationUtil {

    /**
     * Returns whether or not arrivals are supported on the device.
     */
    public static boolean isArrivalSupported(Context context) {
        // The geofencing path needs none of the Bluetooth or alarm prerequisites.
        if (!SessionUtil.isUsingBluetoothBeacons()) {
            //We're monitoring using geofencing and not iBeacons.
            return true;
        }
        // Beacon mode needs the Bluetooth permission, an enabled adapter and exact-alarm
        // permission all at once.
        return PermissionUtil.hasPermission(context, PermissionGroup.BLUETOOTH) && isBluetoothEnabled(context) && canScheduleExactAlarms(context);
    }

  /**
   * Returns whether or not the appointment is eligible for arrival.
   */
  public static boolean isArrivalEligible(Appointment appointment) {
    // An appointment for which isDepartmentAllowed is true is never eligible, even with a named
    // department.
    if (appointment.isDepartmentFeatureAllowed()) {
      return false;
    }
    // A null department or an empty department name also makes the appointment ineligible.
    return appointment.getDepartment() != null && !StringUtils2.isEmpty(appointment.getDepartment().getName());
  }

  /**
   * Returns whether the appointment has non-zero coordinates.
   */
  public static boolean hasCoordinates(Appointment appointment) {
      // Returns false when isVideoVisitDisabled is true, whatever the coordinates.
      if (appointment.isVideoVisitDisabled()) {
          return false;
      }
      if (appointment.getLatLng() == null) {
          return false;
      }
      // (0, 0) counts as no coordinates; a single non-zero axis is enough.
      return appointment.getLatLng().longitude != 0 || appointment.getLatLng().latitude != 0;
  }

  /**
   * Always true below API 31 (S), where AlarmManager.canScheduleExactAlarms does not exist.
   */
  public static boolean canScheduleExactAlarms(Context context) {
      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
          return true;
      }
      AlarmManager alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
      return alarmManager.canScheduleExactAlarms();
  }

  /**
   * Check if arrival monitoring is enabled, location permission is granted, and location and bluetooth services are enabled
   * @param context A context with which to perform checks against.
   * @return true if the arrival monitoring is enabled, location permission is granted, and required services are enabled, false otherwise.
   */
  public static boolean isArrivalReady(Context context) {
     // A null context returns false before any check that would use it.
     return context != null && isArrivalMonitoringEnabled() && isLocationReady(context) && isArrivalSupported(context);
  }

  /*************************************************
   * START: Preferences
   *************************************************/

  public static void enableArrivalMonitoring() {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
          PrefsStore.putBoolean(ViewUtils.getArrivalFlagKey(), true);
      else
          PrefsStore.putBoolean(ViewUtils.getArrivalFlagKeyLegacy(), true);
  }

  public static boolean hasAddressName(MonitoredForArrivalAppointment monitoredAppointment) {
    return !StringUtils2.isEmpty(monitoredAppointment.getIBeaconUuid());
  }

  public static boolean hasMonitoredCoordinates(MonitoredForArrivalAppointment monitoredAppointment) {
    return monitoredAppointment.getGeofence() != null &&
        monitoredAppointment.getGeofence().getCenter() != null &&
        (monitoredAppointment.getGeofence().getLatitude() != 0 || monitoredAppointment.getGeofence().getLongitude() != 0);
  }

  /**
   * Whether or not we should start monitoring the upcoming appointment provided
   */
  public static boolean shouldMonitorArrival(@NonNull Appointment upcomingAppointment) {
      if (upcomingAppointment.hasComponentAppointments()) {
          return false;
      }
      if (upcomingAppointment.isPreadmissionAllowed()) {
        return false;
      }
      if (upcomingAppointment.getArrivalStatus() != Appointment.ArrivalStatus.DEFAULT) {
          return false;
      }
      if (upcomingAppointment.getSelfArrivalMechanism() != 0) {
          return false;
      }
      if (upcomingAppointment.isTelemedicine()) {
        return false;
      }
      // Organization info is only read when the H2G feature is on.
      if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) && upcomingAppointment.getOrganizationInfo().isExternal()) {
          return false;
      }
      // Every branch above and below answers "do not monitor". The order matters, so the null
      // display time is rejected before the before(...) call further down uses it.
      if (upcomingAppointment.isTimeTbdWithoutSurgeryTime() || upcomingAppointment.isTimeNull()) {
          // Time null appointments are not monitored here
          return false;
      }
      if (!hasCoordinates(upcomingAppointment) && !isArrivalEligible(upcomingAppointment)) {
          // Has neither coordinates nor a department, should not monitor
          return false;
      }
      if (upcomingAppointment.getDate() == null) {
          // May not have date time if it was missing
          return false;
      }
      if (upcomingAppointment.getArrivalWindowEnd().before(Calendar.getInstance().getTime())) {
          // Don't allow arrival (or monitoring) if the arrival window has passed
          return false;
      }
      // Monitor if the appointment is before the week-ahead end date or is already in its arrival window
      Date weekAheadEnd = AppointmentService.getWeekAheadEndDate();
      // User index 0 is used only to ask isInArrivalWindow.
      MonitoredForArrivalAppointment monitoredAppointment = new MonitoredForArrivalAppointment(upcomingAppointment, 0);
      // Example: an appointment after the week-ahead end date is still monitored if its arrival
      // window is already open.
      return  upcomingAppointment.getDate().before(weekAheadEnd) || monitoredAppointment.isInArrivalWindow();
  }

  /*************************************************
   * START: Arrival Checks
   *************************************************/

  public static boolean isLocationReady(Context context) {
      // Requires the full location status and the exact-alarm check; Bluetooth is judged
      // separately in isArrivalSupported.
      return getLocationPermissionStatus(context) == LocationPermissionStatus.ALL_PREREQUISITE_MET && canScheduleExactAlarms(context);
  }

  /**
   * Returns the feature status of arrivals.
   * @return The {@link ArrivalFeatureStatus} of arrivals
   */
  public static ArrivalFeatureStatus getArrivalFeatureStatus() {
    // FEATURE_UNKNOWN is never returned here.
    if (isArrivalMonitoringEnabled()) {
      return ArrivalFeatureStatus.FEATURE_ENABLED;
    } else if (isArrivalFlagSet()) {
      // Once the flag is set, a monitoring key present with a false value means the user turned
      // the feature off. An absent key means setup was never accepted.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // If the monitoring key exists, that means that the user must have disabled the feature
        return PrefsStore.contains(ViewUtils.getArrivalMonitoringKey()) ? ArrivalFeatureStatus.FEATURE_USER_DISABLED : ArrivalFeatureStatus.FEATURE_DECLINED;
      } else {
          return PrefsStore.contains(ViewUtils.getArrivalMonitoringKeyLegacy()) ? ArrivalFeatureStatus.FEATURE_USER_DISABLED : ArrivalFeatureStatus.FEATURE_DECLINED;
      }
    } else {
      return ArrivalFeatureStatus.FEATURE_NOT_SETUP;
    }
  }

  /**
   * Returns whether the device has hardware that supports bluetooth functionality
   * @param context
   * @return Whether the device has bluetooth, false if bluetooth permission is not requested in the manifest
   */
  public static boolean isBluetoothAvailable(Context context) {
      // Without any Bluetooth permission in the manifest, the adapter is never queried.
      if (!PermissionUtils.PermissionHelper.hasAnyPermissionsDeclaredInManifest(context, PermissionGroup.BLUETOOTH_ALL)) {
          return false;
      }
      BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
      // getDefaultAdapter returns null on devices without Bluetooth.
      return bAdapter != null;
  }

  /**
   * Returns whether or not bluetooth is enabled for the device
   */
  public static boolean isBluetoothEnabled(Context context) {
      if (!PermissionUtils.PermissionHelper.hasAnyPermissionsDeclaredInManifest(context, PermissionGroup.BLUETOOTH_ALL)) {
          return false;
      }
      BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
      return bAdapter != null && bAdapter.isEnabled();
  }

  /**
   * Returns bool indicating whether or not the appointment provided is one that is currently being monitored
   */
  public static boolean isArrivalMatchingMonitored(Appointment appointment, Context context) {
      // Appointments with component appointments never match, just as they are never chosen for
      // monitoring.
      if (appointment.hasComponentAppointments()) {
          return false;
      }
      MonitoredForArrivalAppointment dbMonitoredAppointment = AppointmentArrivalMonitoringManager.getMonitoredAppointment(context);
      if (dbMonitoredAppointment == null) {
          return false;
      }
      MonitoredForArrivalAppointment monitoredAppointment = new MonitoredForArrivalAppointment(appointment, SessionUtil.getLocalUserIndex());
      // The CSN and start time must both match before the location is compared.
      if (!dbMonitoredAppointment.getCsn().equals(monitoredAppointment.getCsn())) {
          return false;
      }
      if (!dbMonitoredAppointment.getAppointmentStartTime().equals(monitoredAppointment.getAppointmentStartTime())) {
          return false;
      }
      // Coordinates take priority over beacon data. A stored appointment with neither never
      // matches.
      if (hasMonitoredCoordinates(dbMonitoredAppointment)) {
          if (monitoredAppointment.getGeofence() == null || dbMonitoredAppointment.getGeofence() == null) {
              return false;
          }
          double existingLatitude = dbMonitoredAppointment.getGeofence().getLatitude();
          double existingLongitude = dbMonitoredAppointment.getGeofence().getLongitude();
          double appointmentLatitude = monitoredAppointment.getGeofence().getLatitude();
          double appointmentLongitude = monitoredAppointment.getGeofence().getLongitude();
          // Exact double equality; nearby but unequal coordinates do not match.
          return existingLatitude == appointmentLatitude && existingLongitude == appointmentLongitude;
      } else if (hasAddressName(dbMonitoredAppointment)) {
          String dbUuid = dbMonitoredAppointment.getIBeaconUuid();
          String appointmentUuid = monitoredAppointment.getIBeaconUuid();
          if (StringUtils2.isEmpty(dbUuid)) {
              return false;
          }
          if (StringUtils2.isEmpty(appointmentUuid)) {
              return false;
          }
          // UUIDs are compared ignoring case; the same applies to major and minor below.
          if (!dbUuid.equalsIgnoreCase(appointmentUuid)) {
              return false;
          }
          String dbMajor = dbMonitoredAppointment.getIBeaconMajor();
          String appointmentMajor = monitoredAppointment.getIBeaconMajor();
          // A stored blank value matches any new value, while a stored non-blank value requires an
          // equal new value. For example, stored "" against new "5" matches, but stored "5"
          // against new "" does not.
          if (StringUtils2.isEmpty(dbMajor) && StringUtils2.isEmpty(appointmentMajor)) {
              // Both are blank, so match
              return true;
          }
          if (!StringUtils2.isEmpty(dbMajor) && StringUtils2.isEmpty(appointmentMajor)) {
              // One is blank, so no match
              return false;
          }
          // This returns before the minor is compared, so the minors are ignored in this case.
          if (StringUtils2.isEmpty(dbMajor) && !StringUtils2.isEmpty(appointmentMajor)) {
              // Only the new appointment has a major, so treat it as a match
              return true;
          }
          if (!dbMajor.equalsIgnoreCase(appointmentMajor)) {
              return false;
          }
          String dbMinor = dbMonitoredAppointment.getIBeaconMinor();
          String appointmentMinor = monitoredAppointment.getIBeaconMinor();
          // Minor follows the same asymmetric rule as major.
          if (StringUtils2.isEmpty(dbMinor) && StringUtils2.isEmpty(appointmentMinor)) {
              // Both are blank, so match
              return true;
          }
          if (!StringUtils2.isEmpty(dbMinor) && StringUtils2.isEmpty(appointmentMinor)) {
              // One is blank, so no match
              return false;
          }
          if (StringUtils2.isEmpty(dbMinor) && !StringUtils2.isEmpty(appointmentMinor)) {
              // Only the new appointment has a minor, so treat it as a match
              return true;
          }

          return dbMinor.equalsIgnoreCase(appointmentMinor);
      }
      return false;
  }

  /**
   * Writes the key for the current API level only; the other key is left untouched.
   */
  public static void setArrivalMonitoringEnabled(boolean isMonitoring) {
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
          PrefsStore.putBoolean(ViewUtils.getArrivalMonitoringKey(), isMonitoring);
      else
          PrefsStore.putBoolean(ViewUtils.getArrivalMonitoringKeyLegacy(), isMonitoring);
  }

  public static boolean isArrivalAllowed(PatientAccess patientAccess) {
      return isArrivalAllowedForAccess(patientAccess, SessionUtil.getUser());
  }

  public static boolean isArrivalAllowedForAccess(PatientAccess patientAccess, com.brivitra.patientengagement.core.session.User2 user) {
      if (patientAccess == null || user == null) {
          return false;
      }
      // Proxy user is not allowed arrival
      if (user.isRestrictedToProxySubjectAccess()) {
          // Proxy-restricted users are refused even when the account values are present.
          return false;
      }
      // Both account values must be set for this patient's index.
      return SessionUtil.hasAccountValue("GEOLOCATIONSELFARRIVAL", patientAccess.getPatientIndex()) &&
          SessionUtil.hasAccountValue("APPTREVIEW", patientAccess.getPatientIndex());
  }

  public static boolean isArrivalMonitoringEnabled() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        return PrefsStore.getBoolean(ViewUtils.getArrivalMonitoringKey(), false);
    else
        return PrefsStore.getBoolean(ViewUtils.getArrivalMonitoringKeyLegacy(), false);
  }

  /**
   * True as soon as any patient access allows arrival; this method does not read any stored
   * monitored appointment.
   */
  public static boolean hasAnyMonitoredAppointment() {
      for (PatientAccess patientAccess : SessionUtil.getPatientAccesses()) {
          if (isArrivalAllowed(patientAccess)) {
              return true;
          }
      }
      return false;
  }

  public static boolean isArrivalFlagSet() {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
          return PrefsStore.getBoolean(ViewUtils.getArrivalFlagKey(), false);
      else
          return PrefsStore.getBoolean(ViewUtils.getArrivalFlagKeyLegacy(), false);
  }

  public static LocationPermissionStatus getLocationPermissionStatus(Context context) {
      boolean isBackgroundLocationPermissionGranted = PermissionUtil.hasPermission(context, PermissionGroup.BACKGROUND_LOCATION);
      boolean isGeneralLocationPermissionGranted = PermissionUtil.hasPermission(context, PermissionGroup.LOCATION);
      // The order decides which single status is reported. Missing both permissions wins, then
      // background, then general, and location services are checked only once every permission is
      // granted.
      if (!isBackgroundLocationPermissionGranted && !isGeneralLocationPermissionGranted) {
          return LocationPermissionStatus.MISSING_MULTIPLE_LOCATION_PERMISSIONS;
      }
      if (!isBackgroundLocationPermissionGranted) {
          return LocationPermissionStatus.MISSING_BACKGROUND_LOCATION_PERMISSION;
      }
      if (!isGeneralLocationPermissionGranted) {
          // From API S the missing general permission is reported as a precise-location gap.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              return LocationPermissionStatus.MISSING_PRECISE_LOCATION_PERMISSION;
          }
          return LocationPermissionStatus.MISSING_GENERAL_LOCATION_PERMISSION;
      }
      if (!com.brivitra.patientengagement.core.utilities.LocationUtil2.isLocationEnabled(context)) {
          return LocationPermissionStatus.MISSING_LOCATION_SERVICE;
      }
      return LocationPermissionStatus.ALL_PREREQUISITE_MET;
  }

  public enum LocationPermissionStatus {
        ALL_PREREQUISITE_MET,
        MISSING_MULTIPLE_LOCATION_PERMISSIONS,
        MISSING_BACKGROUND_LOCATION_PERMISSION,
        MISSING_PRECISE_LOCATION_PERMISSION,
        MISSING_GENERAL_LOCATION_PERMISSION,
        MISSING_LOCATION_SERVICE
    }


    /**
     * Enum status for the arrival feature
     */
    public enum ArrivalFeatureStatus {
        /** Feature status is unknown */
        FEATURE_UNKNOWN(0),
        /** Feature has not been setup */
        FEATURE_NOT_SETUP(1),
        /** Feature has been declined by the user */
        FEATURE_DECLINED(2),
        /** Feature was disabled by the user */
        FEATURE_USER_DISABLED(3),
        /** Feature is enabled */
        FEATURE_ENABLED(4);

        /**
         * The numbers are set explicitly, so reordering the constants does not change getValue.
         */
        private int _value;

        ArrivalFeatureStatus(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }
}
