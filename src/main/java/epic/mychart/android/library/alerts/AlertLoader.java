/*
 * Fetches a patient's alerts from the server and turns them into the list handed to a callback.
 * fetchAlerts sets up a CustomAsyncTask that requests the "alerts" list for the patient's session
 * index. On success, buildAlertList converts the DummyAlert records through AlertBuilder and then
 * edits that list according to session features. It drops navigable alerts without the 2016 alerts
 * feature, hides visit summaries already viewed, prepends expiring-soon and new-feature alerts,
 * and removes community-connection alerts when mobile optimized web is off.
 */
package epic.mychart.android.library.alerts;

import android.content.Context;

import androidx.annotation.NonNull;

import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.alerts.models.DummyAlert;
import epic.mychart.android.library.alerts.models.VisitSummaryAlert;
import epic.mychart.android.library.api.alerts.IWPNewFeatureAlert;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AccessStatus;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.WebLoginHelper;

import com.brivitra.patientengagement.core.utilities.CryptoUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Loads the alerts of a patient from the server in the background and reports the result to a callback.
 *
 */
public final class AlertLoader {
    /**
     * @return boolean indicating whether the given patient has the "Alerts" account key.
     */
    public static boolean isAlertsEnabled(IWPPatient patient) {
        // Reads the "ALERTS" account value through SessionUtil; AlertManager uses this check to
        // skip fetching for patients without it.
        return SessionUtil.hasAccountValue("ALERTS", patient);
    }

    /**
     * Receives the outcome of fetchAlerts: onLoaded gets the fully built list, while onError also
     * gets the patient so a shared callback can tell requests apart.
     */
    public interface AlertLoadCallback {
        void onLoaded(List<BaseAlert> alerts);
        void onError(IWPPatient patient, ServiceError error);
    }

    public static void fetchAlerts(@NonNull final Context context, final IWPPatient patient, final AlertLoadCallback callback) {
        CustomAsyncTask task = new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<DummyAlert>>() {
            @Override
            public void onSuccess(ObjectListContainer<DummyAlert> alertsInfo) {
                callback.onLoaded(buildAlertList(context, alertsInfo, patient));
            }

            @Override
            public void onError(ServiceError error) {
                // Errors flagged as suppressed are dropped, so the callback hears nothing for that
                // request; a null callback is also tolerated here.
                if (callback != null && !error.isSuppressed()) {
                    callback.onError(patient, error);
                }
            }
        });
        // The 2016 service namespace is set only when the 2016 alerts feature is present;
        // otherwise the task keeps whatever namespace it uses by default.
        if(isAlertsFeatureAvailable()) {
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
        }
        task.setRequiresAuthentication(true);
        // Asks for the "alerts" list, parsing each "Alert" entry as a DummyAlert, scoped to the
        // patient's session index.
        task.fetchList("alerts", null, DummyAlert.class, "Alert", SessionUtil.indexOfPatient(patient), true);
    }

    private static void removeNewCommunityConnections(List<BaseAlert> alerts) {
        // Walks backwards so that removing index i does not shift the elements still waiting to be
        // checked.
        for (int i = alerts.size() - 1; i >= 0; i--) {
            if (alerts.get(i).getAlertType() == AlertType.NEW_COMMUNITY_CONNECTION) {
                alerts.remove(i);
            }
        }
    }

    /**
     * @return boolean indicating whether alerts feature is available for the account.
     * The opposite of this is "legacy" alerts.
     */
    public static boolean isAlertsFeatureAvailable() {
        return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.ALERTS);
    }


    /**
     * The expiring-soon and new-feature alerts are inserted after the viewed-encounter and
     * navigable filters, so those filters never remove them. A null container still produces a
     * list holding only these locally made alerts.
     */
    private static List<BaseAlert> buildAlertList(Context context, ObjectListContainer<DummyAlert> alertInfo, IWPPatient patient) {
        // Start with a list of all the fetched dummy alerts
        List<DummyAlert> dummyAlerts = alertInfo == null ? new ArrayList<DummyAlert>() : getDummyAlertsForPatient(alertInfo, SessionUtil.indexOfPatient(patient));

        //Process alerts
        List<BaseAlert> alerts = AlertBuilder.buildAlerts(context, dummyAlerts);

        // In this legacy mode, removeDismissedAlerts deletes every alert whose isNavigable()
        // returns true.
        if (!isAlertsFeatureAvailable()) {
            // Loading legacy alerts if the Alerts feature is off.
            removeDismissedAlerts(alerts);
        }

        // Without the 2018 recent encounter alert feature, hide encounters whose visit summaries were already viewed.
        if (!SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.RECENT_ENCOUNTER_ALERT)) {
            // filterViewedEncounters may return a new LinkedList instead of editing in place,
            // hence the reassignment.
            alerts = filterViewedEncounters(alerts, patient);
        }

        // Add the locally generated "expiring soon" alert.
        addExpiringSoonAlert(context, SessionUtil.indexOfPatient(patient), alerts);

        if (!WebLoginHelper.isMobileOptimizedWebEnabled()) {
            // Remove any NEW_COMMUNITY_CONNECTION alerts from the list if mobile optimized web is disabled.
            removeNewCommunityConnections(alerts);
        }

        // The "new features" alerts are only added to the 0th patient's list.
        if (SessionUtil.indexOfPatient(patient) == 0) {
            addNewFeatureAlerts(alerts, context);
        }

        return alerts;
    }

    /**
     * Tags every fetched record with the requesting patient's index before AlertBuilder converts
     * them.
     */
    private static List<DummyAlert> getDummyAlertsForPatient(ObjectListContainer<DummyAlert> alertInfo, int patientIndex) {
        ArrayList<DummyAlert> dummyAlerts = alertInfo.getObjectList();
        setPatientIndex(patientIndex, dummyAlerts);
        return dummyAlerts;
    }

    private static void setPatientIndex(int patientIndex, Iterable<? extends DummyAlert> alerts) {
        for (DummyAlert alert : alerts) {
            alert.setPatientIndex(patientIndex);
        }
    }

    private static void addExpiringSoonAlert(Context context, int patientIndex, List<BaseAlert> alerts) {
        PatientAccess access = SessionUtil.getPatientAccess(patientIndex);
        // Only an access whose status equals EXPIRING_SOON gets the alert; a missing access or
        // null status adds nothing. It goes to index 0 and carries the access's till-date text.
        if (access != null && access.getStatus() != null && access.getStatus().equals(AccessStatus.EXPIRING_SOON)) {
            alerts.add(0, AlertBuilder.buildExpiringSoonAlert(patientIndex, access.getTillDateText(context)));
        }
    }

    private static void removeDismissedAlerts(List<BaseAlert> alerts) {
        for (int i = alerts.size() - 1; i >= 0; i--) {
            if (alerts.get(i).isNavigable()) {
                alerts.remove(i);
            }
        }
    }

    /**
     * Each alert is inserted at index 0, so FamilyAccess, added second, ends up ahead of
     * HappyTogether. For example, [Expiring, X] becomes [FamilyAccess, HappyTogether, Expiring,
     * X]. A null from the builder skips that key.
     */
    private static void addNewFeatureAlerts(List<BaseAlert> alerts, Context context) {
        IWPNewFeatureAlert.WPAPINewFeatureKey key = IWPNewFeatureAlert.WPAPINewFeatureKey.HappyTogether;
        if (AlertBuilder.shouldShowNewFeatureAlert(key)) {
            BaseAlert alert = AlertBuilder.buildNewFeatureAlert(context, key);
            if (alert != null) {
                alerts.add(0, alert);
            }
        }

        key = IWPNewFeatureAlert.WPAPINewFeatureKey.FamilyAccess;
        if (AlertBuilder.shouldShowNewFeatureAlert(key)) {
            BaseAlert alert = AlertBuilder.buildNewFeatureAlert(context, key);
            if (alert != null) {
                alerts.add(0, alert);
            }
        }
    }

    private static List<BaseAlert> filterViewedEncounters(List<BaseAlert> alerts, IWPPatient patient) {
        // Only the viewed encounters that are still among the fetched alerts are saved back.
        String key = CryptoUtils.encrypt(SessionUtil.getServer().getOrgId() + "-" + SessionUtil.getAccountId() + "-" + patient.getAccountId() + "-AVS_Alert_Viewed", CryptoUtils.EMPTY_BYTES);
        Set<String> dismissedEncounters = PrefsStore.getStringSet(key);
        // With nothing stored, the input list is returned unchanged and preferences are not
        // rewritten.
        if (dismissedEncounters.isEmpty()) {
            return alerts;
        }

        Set<String> remainingDismissedEncounters = new HashSet<>();
        List<BaseAlert> remainingAlerts = new LinkedList<>();
        for (BaseAlert alert : alerts) {
            if (alert.getAlertType() == AlertType.RECENT_ENCOUNTER) {
                // RECENT_ENCOUNTER alerts are cast to VisitSummaryAlert and matched against the
                // stored set by their visit DAT string.
                String encounterDat = ((VisitSummaryAlert) alert).getVisitDAT();
                if (!dismissedEncounters.contains(encounterDat)) {
                    remainingAlerts.add(alert);
                } else {
                    remainingDismissedEncounters.add(encounterDat);
                }
            } else {
                remainingAlerts.add(alert);
            }
        }

        // Overwrites the stored set with only the viewed encounters that were fetched again. For
        // example, with {A, B} stored and encounters A and C fetched, C is kept, A is hidden, and
        // the store shrinks to {A}. B is no longer returned by the server, so it is forgotten.
        PrefsStore.putStringSet(key, remainingDismissedEncounters);
        return remainingAlerts;
    }
}
