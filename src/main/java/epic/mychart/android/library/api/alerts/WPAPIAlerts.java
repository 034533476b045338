package epic.mychart.android.library.api.alerts;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.alerts.AlertLoader;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.api.classes.WPAPIError;
import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIErrorType;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides access to alerts
 */
public final class WPAPIAlerts {

    /**
     * Holds each pending listener strongly until its request finishes. Entries are added before
     * the request starts and removed once every requested patient has reported.
     */
    private static final Set<AlertManager.AlertListener> activeCallbacks = new HashSet<>();
    public static final String PATIENT_ALERT_INVALIDATED = "WPAPIAlerts.Patient_Alert_Invalidated";

    /**
     * The private constructor for this class
     */
    private WPAPIAlerts() {
        //NOP
    }

    //
    // Internal Use Methods
    //
    public static Set getActiveCallbacks() {
        // Returns the live set, not a copy, so removing an entry through it ends that listener's
        // strong reference.
        return activeCallbacks;
    }

    //
    // Primary API Methods
    //

    /**
     * Returns the WPAPIAccessResult for the user to see alerts.
     *
     * @param patient the patient to check access for.
     */
    public static WPAPIAccessResult accessResultForAlerts(@NonNull IWPPatient patient) {
        //If the user is not authenticated, then the alerts feature is not available at all.
        if (!ViewUtils.isLoggedIn()) {
            return WPAPIAccessResult.NOT_AUTHENTICATED;
        }

        //Alerts are not enabled for this patient.
        if (!AlertLoader.isAlertsEnabled(patient)) {
            return WPAPIAccessResult.MISSING_SECURITY;
        }
        return WPAPIAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Returns an intent for the point of service associated with the alert {@code alert}
     *
     * @param alert The IWPAlert object representing the alert
     */
    @Nullable
    public static Intent getActivityIntent(@NonNull Context context, @NonNull IWPAlert alert) {
        if (alert instanceof BaseAlert) {
            return ((BaseAlert) alert).getIntent(context);
        }

        return null;
    }

    /**
     * Fetches the alerts for the given patient.
     * @param context The context
     * @param patient The patient to get the alerts for
     */
    public static void getAlertsForPatient(@NonNull Context context, @NonNull final IWPPatient patient, final IWPAlertsCallback callback) {
        // A single patient takes the same path as a list of one.
        getAlertsForPatients(context, Collections.singletonList(patient), callback);
    }

    /**
     * Fetches the alerts for the given patients.
     * @param context The context
     * @param patients The array of patients to get the alerts for
     */
    public static void getAlertsForPatients(@NonNull Context context, @NonNull List<IWPPatient> patients, final IWPAlertsCallback callback) {

        // Only patients with allowed access are requested. Every other patient gets onAlertsFailed
        // at once, on the calling thread, and is not counted toward completion.
        final List<IWPPatient> patientsToPull = new LinkedList<>();

        for (IWPPatient patient : patients) {
            WPAPIAccessResult accessResult = accessResultForAlerts(patient);
            if (accessResult == WPAPIAccessResult.ACCESS_ALLOWED) {
                patientsToPull.add(patient);
            } else if (accessResult == WPAPIAccessResult.MISSING_SECURITY) {
                callback.onAlertsFailed(patient, new WPAPIError("Invalid security access for patient", WPAPIErrorType.MISSING_SECURITY));
            } else if (accessResult == WPAPIAccessResult.NOT_AUTHENTICATED) {
                callback.onAlertsFailed(patient, new WPAPIError("User not authenticated", WPAPIErrorType.NOT_AUTHENTICATED));
            } else {
                //Shouldn't get here, but handle it anyway
                callback.onAlertsFailed(patient, new WPAPIError("Invalid access for patient", WPAPIErrorType.GENERIC_FAILURE));
            }
        }

        // If no patient passed the access check, onAlertsReceived is never called and the caller
        // only hears the failures above. An empty input list produces no callback at all.
        if (patientsToPull.isEmpty()) {
            //Nothing to load! So, return!
            return;
        }

        //Set up listener
        final AlertManager.AlertListener alertListener = new AlertManager.AlertListener() {

            // Each result, success or failure, adds one. The request is complete when the count
            // reaches patientsToPull.size(); for example, with 3 patients it completes on the
            // third result.
            private final AtomicInteger completedCount = new AtomicInteger(0);
            // Set by any success. If every patient fails, onAlertsReceived is skipped and only the
            // per-patient failures are reported.
            private boolean updated = false;

            @Override
            public void onAlertsUpdated(PatientAccess patient, List<BaseAlert> alerts) {
                completedCount.getAndIncrement();
                updated = true;
                checkComplete();
            }

            @Override
            public void onAlertsFailed(PatientAccess patient) {
                completedCount.getAndIncrement();
                callback.onAlertsFailed(patient, new WPAPIError("Failed to retrieve alerts", WPAPIErrorType.GENERIC_FAILURE));
                checkComplete();
            }

            private void checkComplete() {
                if (completedCount.get() == patientsToPull.size()) {
                    //All complete! So, report the finished items!
                    if (updated) {
                        List<IWPAlert> finalAlertList = new ArrayList<>();
                        for (IWPPatient patient : patientsToPull) {
                            // Alerts are read from AlertManager for every pulled patient, not from
                            // the listener arguments. Each patient is cast to PatientAccess, so
                            // any other IWPPatient implementation throws ClassCastException here.
                            finalAlertList.addAll(AlertManager.getInstance().getAlerts((PatientAccess) patient));
                        }
                        callback.onAlertsReceived(finalAlertList);
                    }
                    //Remove listener now that this is complete
                    AlertManager.getInstance().removeListener(this);
                    // This drops the strong reference taken before the request started.
                    WPAPIAlerts.getActiveCallbacks().remove(this);
                }
            }
        };

        //Save the listener so that it's not dropped early
        activeCallbacks.add(alertListener);
        // Registration comes before the request, so results for these patients reach this
        // listener.
        AlertManager.getInstance().addListenerForPatients(alertListener, patientsToPull);
        AlertManager.getInstance().loadAlertsForListener(context, alertListener);
    }

    @Nullable
    public static IWPPatient getPatientFromInvalidateBroadcast(Intent intent) {
        // May return null, so callers must check the result before using it.
        return AlertManager.getPatientFromIntent(intent);
    }

    //Callback interface
    public interface IWPAlertsCallback {
        /**
         * Report the actual list of alerts for the patient
         *
         * @param alerts The list of alerts retrieved from the patient
         */
        void onAlertsReceived(List<IWPAlert> alerts);

        /**
         * Report the failure for getting items for the given patient
         *
         * @param patient The patient that failed to succeed
         * @param apiError The error that prompted the failure
         */
        void onAlertsFailed(IWPPatient patient, WPAPIError apiError);
    }
}
