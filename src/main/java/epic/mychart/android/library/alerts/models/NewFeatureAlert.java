package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.alerts.AlertType;
import epic.mychart.android.library.api.alerts.IWPNewFeatureAlert;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * An alert informing the patient of new features available.
 * <p>
 * The alert type is NEW_FEATURE.
 * </p>
 * <p>
 * getPatient will return the first patient in the list.
 * </p>
 * <h3>getIntent()</h3>
 * <p>
 * The intent is set when the alert is created and points to the
 * location in the application where the patient would be able to use the new feature.
 * </p>
 * <h3>getDisplayString()</h3>
 * <p>
 * The display string is specified when the Alert is created.
 * </p>
 * <h3>getBitmap()</h3>
 * <p>
 * Returns null.
 * </p>
 * 
 */
public class NewFeatureAlert extends BaseAlert implements IWPNewFeatureAlert {

    private String displayText;
    private int iconResId;
    private Intent launchIntent;
    private WPAPINewFeatureKey newFeatureKey;

    /**
     * A new feature alert object.
     *
     * @param displayText a string describing the new feature.
     * @param iconResId the icon for the alert.
     * @param intent the intent that should open when the alert is tapped
     * @param patientIndex the patient index
     * @param newFeatureAlertKey the newFeatureAlertKey for this new feature alert
     */
    public NewFeatureAlert(String displayText, int iconResId, Intent intent, int patientIndex, WPAPINewFeatureKey newFeatureAlertKey) {
        super(null); //values are passed in directly, so a dummy alert is not needed
        // The fields a dummy alert would supply are set by hand. One feature always counts as one
        // alert.
        count = 1;
        alertType = AlertType.NEW_FEATURE;
        // Stored for getPatientIndexValue, but getPatient ignores it and always returns patient 0.
        this.patientIndex = patientIndex;
        // The smallest possible int, so this priority is at or below every other alert's priority
        // value.
        priority = Integer.MIN_VALUE;
        // initialize alert display string
        this.displayText = displayText;
        this.iconResId = iconResId;
        // Stored as given. A null intent here makes getIntent return null.
        launchIntent = intent;
        this.newFeatureKey = newFeatureAlertKey;
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context ctx) {
        // The intent was set when this alert was created
        return launchIntent;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public PatientAccess getPatient() {
        // This alert type has no assigned patient, so the first patient in the list is returned.
        return SessionUtil.getPatientAccess(0);
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context ctx) {
        // Returned as given, so the constructor's displayText must be non-null to keep the NonNull
        // contract.
        return displayText;
    }

    @Override
    public WPAPINewFeatureKey getNewFeatureKey() {
        // Whatever key the constructor received, including null.
        return this.newFeatureKey;
    }

    @Override
    public boolean isProxyVisible() {
        // Never shown to proxies.
        return false;
    }
}
