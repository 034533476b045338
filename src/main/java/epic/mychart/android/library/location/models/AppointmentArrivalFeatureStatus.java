package epic.mychart.android.library.location.models;

/**
 * Where the appointment arrival feature stands for the user: on, off, on but missing something it
 * needs (a permission, location services), or not yet introduced to the user.
 */
public enum AppointmentArrivalFeatureStatus {
    ENABLED,
    DISABLED,
    MISSING_SETUP_REQUIREMENT,
    ONBOARDING_NOT_SHOWN
}
