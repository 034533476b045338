package epic.mychart.android.library.alerts;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;

import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.SessionUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The AlertManager manages communication between listeners and all patients.
 *
 */
public class AlertManager {
    private static final AlertManager instance = new AlertManager();
    /**
     * Keyed by patient index. References are weak, so registering does not keep a listener alive.
     * Duplicates are not filtered.
     */
    private final SparseArray<List<WeakReference<AlertListener>>> listenersByPatient = new SparseArray<>();
    /**
     * Keys are ordered by the patient's position in the session, so getAllAlerts() returns
     * patients in that order. Two accesses with the same position are the same key.
     */
    private final SortedMap<PatientAccess, PatientAlerts> alertsByPatient = new TreeMap<>(new Comparator<PatientAccess>() {
        @Override
        public int compare(PatientAccess patient1, PatientAccess patient2) {
            int index1 = SessionUtil.indexOfPatient(patient1);
            int index2 = SessionUtil.indexOfPatient(patient2);
            // Comparing rather than subtracting keeps the sign correct for any int values.
            return (index1 == index2) ? 0 : (index1 > index2) ? 1 : -1;
        }
    });

    // Maintain a queue of all patients who need to have alerts loaded. We drain this as requests come in.
    private final List<PatientAccess> pendingPatients = new LinkedList<>();

    public static AlertManager getInstance() {
        return instance;
    }

    /**
     * @return all alerts for all patients on the account.
     */
    public synchronized @NonNull List<BaseAlert> getAllAlerts() {
        List<BaseAlert> alertsByPatient = new ArrayList<>();
        for (PatientAccess access : this.alertsByPatient.keySet()) {
            // Per patient, locally added alerts come before fetched ones.
            alertsByPatient.addAll(this.alertsByPatient.get(access).getAlerts());
        }
        return alertsByPatient;
    }

    /**
     * Remove the given listener from any Weak Reference lists.
     * @param listener
     */
    public synchronized void removeListener(AlertListener listener) {
        // Removes every occurrence, including duplicates, under every patient.
        for (int i = 0; i < listenersByPatient.size(); i++) {
            int key = listenersByPatient.keyAt(i);
            if (listenersByPatient.get(key) != null) {
                // Go backwards because we may be removing the item and we don't want to disrupt iteration.
                for (int j = listenersByPatient.get(key).size() - 1; j >= 0; j--) {
                    AlertListener checkListener = listenersByPatient.get(key).get(j).get();

                    if (checkListener != null && checkListener.equals(listener)) {
                        listenersByPatient.get(key).remove(j);
                    }
                }
            }
        }
    }

    /**
     * Register a new listener for the given list of patients. Patients not in the list will not notify this listener.
     * @param listener The listener
     * @param patients The patients that should notify this listener.
     */
    public synchronized void addListenerForPatients(AlertListener listener, List<IWPPatient> patients) {
        for (IWPPatient patient : patients) {
            // Patients not found in the session's access list are skipped silently.
            int index = SessionUtil.getPatientAccesses().indexOf(patient);
            if (index >= 0) {
                addListener(listener, SessionUtil.getPatientAccesses().get(index));
            }
        }
    }

    /**
     * Register a listener for all PatientAccesses on the account.
     * @param listener
     */
    public synchronized void addListenerForAllPatients(AlertListener listener) {
        addListener(listener, null);
    }

    /**
     * Add the given access to the queue for loading, if it is not already in the queue.
     * If the queue was empty, begin loading alerts.
     * @param context
     * @param access
     */
    private synchronized void enqueuePatient(@NonNull Context context, PatientAccess access) {
        // A load starts only if the queue was empty before this call. Otherwise a load is already
        // running, and storeAlerts()/loadNextPending() reach the new entry once earlier ones
        // finish.
        boolean loadAlerts = pendingPatients.isEmpty();
        if (!pendingPatients.contains(access)) {
            pendingPatients.add(access);
        }

        if (loadAlerts) {
            loadNextPending(context);
        }
    }

    /**
     * Boolean indicating whether the given listener is still waiting to hear back for alerts in any patient.
     * @param listener
     * @return
     */
    public synchronized boolean isPendingFor(AlertListener listener) {
        for (PatientAccess access : getAccessesForListener(listener)) {
            if (pendingPatients.contains(access)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Register a new listener for the given patient, or for all patients. This is a WeakRef, so the
     * listener may be garbage-collected unless the caller takes measures to prevent this.
     *
     * @param listener The new listener to add.
     * @param patient Can be null. If given, the AlertManager will notify only on alerts for this patient.
     *          If not given, the Manager will notify this listener on alerts for all patients on the account.
     *          Don't forget to call removeListener() if your object is closing!
     */
    public synchronized void addListener(final AlertListener listener, PatientAccess patient) {
        // With a null patient, only the patients in the session at this moment are covered.
        // Patients added later are not.
        List<Integer> patientIndexes = new ArrayList<>();
        if (patient == null) {
            for (PatientAccess access : SessionUtil.getPatientAccesses()) {
                patientIndexes.add(access.getPatientIndex());
            }
        } else {
            patientIndexes = Collections.singletonList(patient.getPatientIndex());
        }

        for (Integer index : patientIndexes) {
            if (listenersByPatient.get(index) == null) {
                listenersByPatient.put(index, new ArrayList<WeakReference<AlertListener>>());
            }
            // There is no duplicate check. A listener added twice for a patient is called twice
            // per result.
            listenersByPatient.get(index).add(new WeakReference<>(listener));
        }
    }

    private synchronized void sendInvalidatedBroadcast(Context context, PatientAccess access) {
        // The patient index travels under the extra key that getPatientFromIntent() reads.
        Intent intent = new Intent("WPAPIAlerts.Patient_Alert_Invalidated");
        intent.putExtra("patient_intent_index_key", access.getPatientIndex());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * @return Boolean indicating if the manager has any pending load requests to process.
     */
    public synchronized boolean isLoading() {
        return pendingPatients.size() > 0;
    }

    private synchronized void purgeClearedListeners() {
        for (int i = 0; i < listenersByPatient.size(); i++) {
            int key = listenersByPatient.keyAt(i);
            if (listenersByPatient.get(key) != null) {
                for (int j = listenersByPatient.get(key).size() - 1; j >= 0; j--) {
                    if (listenersByPatient.get(key).get(j).get() == null) {
                        listenersByPatient.get(key).remove(j);
                    }
                }
            }
        }
    }

    private synchronized void loadNextPending(@NonNull final Context context) {
        // Precondition: the queue is non-empty. The head stays queued while its fetch runs, so
        // isLoading() reports true and enqueuePatient() does not start a second load.
        final PatientAccess access = pendingPatients.get(0);
        // The head is dropped without a fetch. Listeners are told with success false, so they get
        // onAlertsFailed() and the invalidated broadcast.
        if (isLoaded(access) || !AlertLoader.isAlertsEnabled(access)) {
            // Already loaded or not permitted to load alerts for this patient.
            pendingPatients.remove(0);
            notifyListenersOfResult(context, access, false);
            if (pendingPatients.size() > 0) {
                // Skipped heads recurse directly, so the stack depth grows with each consecutive
                // skipped patient.
                loadNextPending(context);
            }
        } else {
            // storeAlerts() is synchronized, so the callback takes the lock again whenever it
            // runs. An error is stored as null alerts, which reports failure and moves the queue
            // on.
            AlertLoader.fetchAlerts(context, access, new AlertLoader.AlertLoadCallback() {
                @Override
                public void onLoaded(List<BaseAlert> alerts) {
                    storeAlerts(context, alerts, access);
                }

                @Override
                public void onError(IWPPatient patient, ServiceError error) {
                    storeAlerts(context, null, access);
                }
            });
        }
    }

    /**
     * Send already loaded alerts to the given listener, and queue loading for its patients whose alerts
     * are not loaded yet.
     * @param context
     * @param listener
     */
    public synchronized void loadAlertsForListener(@NonNull Context context, AlertListener listener) {
        for (PatientAccess access : getAccessesForListener(listener)) {
            // Already-loaded patients are answered synchronously while the lock is held.
            if (alertsByPatient.containsKey(access) && alertsByPatient.get(access).isLoaded()) {
                listener.onAlertsUpdated(access, getAlerts(access));
            } else {
                enqueuePatient(context, access);
            }
        }
    }

    /**
     * Go through all loaded patients, mark them invalidate, and send the relevant broadcasts.
     * @param context
     */
    public synchronized void invalidateAll(@NonNull Context context) {
        // Guards callers that pass null despite the annotation.
        if (context == null) {
            return;
        }

        // Each patient passes false, so the home feed is notified once after the loop instead of
        // once per patient.
        for (PatientAccess access : alertsByPatient.keySet()) {
            invalidateAndNotify(context, access, false);
        }

        IHomePageComponentAPI homePageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        if (homePageAPI != null) {
            homePageAPI.notifyFeedInvalidated(context);
        }
    }

    /**
     * Invalidate the alerts associated with a given patient and queue them for reloading.
     * Will notify all listeners.
     * @param context
     * @param patient
     */
    public synchronized void invalidate(@NonNull Context context, PatientAccess patient) {
        invalidateAndNotify(context, patient, true);
    }

    /**
     * Only patients that already have an entry are marked not loaded and re-queued. For an unknown
     * patient, this only notifies the home feed when the flag is set.
     */
    private synchronized void invalidateAndNotify(@NonNull Context context, PatientAccess patient, boolean lookforMoreatients) {
        if (alertsByPatient.containsKey(patient)) {
            // Reset the loading status of this patient.
            alertsByPatient.get(patient).markNotLoaded();

            enqueuePatient(context, patient);
            sendInvalidatedBroadcast(context, patient);
        }

        if (lookforMoreatients) {
            IHomePageComponentAPI homePageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
            if (homePageAPI != null) {
                homePageAPI.notifyFeedInvalidated(context);
            }
        }
    }

    /**
     * Send out updates to all known listeners related to this patient.
     * @param context
     * @param access
     * @param success
     */
    private synchronized void notifyListenersOfResult(Context context, PatientAccess access, boolean success) {
        // A null access skips listeners and the broadcast, but cleared references are still
        // purged.
        if (access != null) {
            //Update listeners for the patient.
            int patientIndex = access.getPatientIndex();
            if (listenersByPatient.get(patientIndex) != null) {
                for (int i = 0; i < listenersByPatient.get(patientIndex).size(); i++) {
                    WeakReference<AlertListener> ref = listenersByPatient.get(patientIndex).get(i);
                    AlertListener listener = ref.get();
                    if (listener != null) {
                        if (success) {
                            listener.onAlertsUpdated(access, getAlerts(access));
                        }
                        else {
                            listener.onAlertsFailed(access);
                        }
                    }
                }
            }

            sendInvalidatedBroadcast(context, access);
        }

        // Drops weak references whose listeners were collected. Empty lists stay in the array.
        purgeClearedListeners();
    }

    /**
     * @param access The patient (as the current user)
     * @return the list of alerts associated with the given patient
     */
    public synchronized @NonNull List<BaseAlert> getAlerts(PatientAccess access) {
        if (alertsByPatient.containsKey(access)) {
            return new ArrayList<>(alertsByPatient.get(access).getAlerts());
        }
        else {
            return Collections.emptyList();
        }
    }

    /**
     *
     * @param context A context, for notifying listeners
     * @param alert The alert to add
     */
    public synchronized void addAlert(Context context, BaseAlert alert) {
        // The alert is routed by its own patient index. If no access exists for that index, the
        // alert is silently dropped.
        PatientAccess access = SessionUtil.getPatientAccess(alert.getPatientIndexValue());
        if (access != null) {
            if (!alertsByPatient.containsKey(access)) {
                // A new entry starts as not loaded, so a later load for this patient still fetches
                // from the server.
                alertsByPatient.put(access, new PatientAlerts());
            }

            // Added alerts survive invalidation and refetching. Only dropAddedOfType() or clear()
            // removes them.
            alertsByPatient.get(access).appendAdded(alert);

            notifyListenersOfResult(context, access, true);
        }
    }

    /**
     * Remove all alerts of the given type from the given patient
     * @param context A context, for notifying listeners
     * @param access The PatientAccess whose alerts should be updated
     * @param type The type of alerts to remove
     */
    public synchronized void removeAlertsOfType(Context context, PatientAccess access, AlertType type) {
        if (alertsByPatient.containsKey(access)) {
            alertsByPatient.get(access).dropAddedOfType(type);
            notifyListenersOfResult(context, access, true);
        }
    }

    private synchronized boolean isLoaded(PatientAccess access) {
        return (alertsByPatient.containsKey(access) && alertsByPatient.get(access).isLoaded());
    }

    private AlertManager() {}

    /**
     * Clear the AlertManager completely
     */
    public synchronized void clear() {
        // Listeners are dropped too and must register again.
        alertsByPatient.clear();
        pendingPatients.clear();
        listenersByPatient.clear();
    }

    public static class PatientAlerts {
        boolean loaded = false;
        //Alerts added locally after loading.
        List<BaseAlert> addedAlerts = new ArrayList<>();

        //Processed alerts fetched from the server.
        List<BaseAlert> fetchedAlerts = new ArrayList<>();

        // All fetched alerts that were returned by the server.
        List<BaseAlert> originalAlerts = new ArrayList<>();

        /**
         * Combine all the alert data structures into one single list
         * @return A list of all the alerts
         */
        public List<BaseAlert> getAlerts() {
            List<BaseAlert> alerts = new ArrayList<>();

            // Added alerts come before the fetched ones.
            alerts.addAll(addedAlerts);
            alerts.addAll(fetchedAlerts);
            return alerts;
        }

        /**
         *
         * @return A boolean indicating whether alerts have been loaded from the remote store. False indicates
         * that they haven't loaded *or* that they have been invalidated.
         */
        public boolean isLoaded() {
            return loaded;
        }

        private PatientAlerts() {
            loaded = false;
        }

        /**
         * Sets the list of fetched/filtered/processed alerts, as well as the original list from the server.
         *
         * @param fetched
         */
        private void setFetched(List<BaseAlert> fetched, List<BaseAlert> original) {
            // The lists are stored as given, without copying. Added alerts are kept.
            this.fetchedAlerts = fetched;
            this.originalAlerts = original;
            loaded = true;
        }

        private PatientAlerts(List<BaseAlert> fetched, List<BaseAlert> original) {
            setFetched(fetched, original);
        }

        /**
         * Adds the given alert to the added alerts.
         *
         * @param alert
         */
        private void appendAdded(BaseAlert alert) {
            addedAlerts.add(alert);
        }

        /**
         * Drop all the previously added alerts of the given type.
         * @param type
         */
        private void dropAddedOfType(AlertType type) {
            for (int i = addedAlerts.size() - 1; i >= 0; i--) {
                if (addedAlerts.get(i).getAlertType().equals(type)) {
                    addedAlerts.remove(i);
                }
            }
        }

        private void markNotLoaded() {
            loaded = false;
        }
    }

    /**
     * A listener to send events to when alerts for the given patient are ready.
     *
     */
    public interface AlertListener {
        /**
         * Alerts have been loaded successfully. This is also called from loadAlertsForListener() if the alerts
         * were already loaded.
         *
         * @param access The patient for whom alerts have been loaded.
         * @param alerts The new alerts.
         */
        void onAlertsUpdated(PatientAccess access, List<BaseAlert> alerts);

        /**
         * Alerts have failed to load.
         *
         * @param access
         */
        void onAlertsFailed(PatientAccess access);
    }

    @Nullable
    public static IWPPatient getPatientFromIntent(Intent intent) {
        if (intent.hasExtra("patient_intent_index_key")) {
            // The default of 0 is never used, because hasExtra() was checked first.
            int index = intent.getIntExtra("patient_intent_index_key", 0);
            return SessionUtil.getPatientAccess(index);
        }
        return null;
    }

    /**
     * Returns one access per patient index the listener is registered under, in ascending index
     * order.
     */
    private synchronized List<PatientAccess> getAccessesForListener(AlertListener listener) {
        List<Integer> matchingIndexes = new ArrayList<>();
        for (int i = 0; i < listenersByPatient.size(); i++) {
            Integer patientIndex = listenersByPatient.keyAt(i);
            if (listenersByPatient.get(patientIndex) != null) {
                for (WeakReference<AlertListener> ref : listenersByPatient.get(patientIndex)) {
                    AlertListener savedListener = ref.get();
                    if (savedListener != null && savedListener.equals(listener)) {
                        matchingIndexes.add(patientIndex);
                        // Stops at the first match, so a listener registered twice yields the
                        // index once.
                        break;
                    }
                }
            }
        }

        List<PatientAccess> accesses;
        if (matchingIndexes.isEmpty()) {
            accesses = Collections.emptyList();
        }
        else {
            accesses = new ArrayList<>();
            for (Integer index : matchingIndexes) {
                accesses.add(SessionUtil.getPatientAccess(index));
            }
        }

        return accesses;
    }

    /**
     * Null alerts means the load failed. Any existing entry is left untouched, so its added alerts
     * and earlier fetched alerts are still returned.
     */
    private synchronized void storeAlerts(@NonNull Context context, List<BaseAlert> alerts, PatientAccess access) {
        if (alerts != null) {
            // Keep a copy of the original alerts returned by the server, since the list is modified below.
            List<BaseAlert> originalAlerts = new ArrayList<>(alerts);

            //Process alerts
            AlertBuilder.processAlerts(alerts);

            if (!AlertLoader.isAlertsFeatureAvailable()) {
                // Loading legacy alerts if the Alerts feature is off.
                AlertBuilder.filterLegacyAlerts(alerts);
            }

            if (alertsByPatient.containsKey(access)) {
                alertsByPatient.get(access).setFetched(alerts, originalAlerts);
            } else {
                alertsByPatient.put(access, new PatientAlerts(alerts, originalAlerts));
            }
        }

        //Finished for this patient
        pendingPatients.remove(access);
        notifyListenersOfResult(context, access, alerts != null);
        if (pendingPatients.size() > 0) {
            loadNextPending(context);
        }
    }
}
