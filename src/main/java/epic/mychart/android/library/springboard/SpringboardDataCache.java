/*
 * Caches, per patient index, the care team providers, failed care team organizations, goals and
 * campaign cards that the springboard needs, in static maps shared across the process. requestData
 * answers at once from the cache when providers, goals and campaigns are all present. Otherwise it
 * registers the listener and starts loads for only the missing parts. Each load result, including
 * a failure stored as an empty list, passes through a synchronized store method that calls
 * notifyPending. Once all three parts are present, notifyPending removes the waiting listeners for
 * that patient and calls them with complete set to true.
 */
package epic.mychart.android.library.springboard;

import android.util.SparseArray;

import epic.mychart.android.library.campaigns.CampaignCard;
import epic.mychart.android.library.campaigns.CampaignsService;
import epic.mychart.android.library.clinical.ClinicalService;
import epic.mychart.android.library.clinical.Goal;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A lightweight cache storing information used to display the Springboard items.
 */
public final class SpringboardDataCache {

    // Data is cached per patient index.

    // -----------------------------------------------------------------------
    // Internal Data (Cache)
    //

    private static final SparseArray<List<Provider>> careTeamProviders = new SparseArray<>();
    /**
     * In each cache, the presence of a key marks that part as loaded, even when its list is empty.
     */
    private static final SparseArray<List<Goal>> goals = new SparseArray<>();
    private static final SparseArray<List<CampaignCard>> campaigns = new SparseArray<>();
    private static final SparseArray<List<OrganizationInfo>> careTeamOrganizations = new SparseArray<>();
    //Cannot check if these are empty because they can *legitimately* be empty
    // -----------------------------------------------------------------------
    // Callbacks and helper functions
    //

    private static final Map<Integer, List<DataReadyListener>> pendingCallbacks =
            new ConcurrentHashMap<>();

    /**
     * Synchronized on the class, like the other store methods, so writes and the notify check are
     * serialized. With no active session, the result is dropped and no waiting listener is called.
     */
    private static synchronized void storeCareTeam(int patientIndex,
                                                   List<Provider> providers,
                                                   List<OrganizationInfo> organizations) {
        if (!ViewUtils.isSessionActive()) {
            return;
        }

        careTeamProviders.put(patientIndex, providers);
        careTeamOrganizations.put(patientIndex, organizations);
        notifyPending(patientIndex);
    }

    /**
     * Only the incomplete goals list is cached.
     */
    private static synchronized void storeGoals(int patientIndex, List<Goal> incompleteGoals, boolean hasFutureCompletedGoals) {
        if (!ViewUtils.isSessionActive()) {
            return;
        }
        goals.put(patientIndex, incompleteGoals);
        notifyPending(patientIndex);
    }

    private static synchronized void storeCampaigns(int patientIndex, List<CampaignCard> campaigns) {
        if (!ViewUtils.isSessionActive()) {
            return;
        }

        SpringboardDataCache.campaigns.put(patientIndex, campaigns);
        notifyPending(patientIndex);
    }

    /**
     * Returns false when an equal listener is already waiting, so requestData starts no second
     * round of loads. For example, two requests with the same listener before data arrives notify
     * it once.
     */
    private static boolean registerCallback(int patientIndex, DataReadyListener listener) {
        if (pendingCallbacks.get(patientIndex) == null) {
            pendingCallbacks.put(patientIndex, new ArrayList<DataReadyListener>());
        }

        // No callback is registered if we already have a pending callback we're checking against.
        for (DataReadyListener test : pendingCallbacks.get(patientIndex)) {
            if (listener.equals(test)) {
                return false;
            }
        }

        pendingCallbacks.get(patientIndex).add(listener);
        return true;
    }

    /**
     * The interface for a callback requesting data for the springboard.
     */
    public interface DataReadyListener {
        /**
         * Called when the goals, provider list, and campaigns information is ready for displaying.
         * @param goals The list goal information to be displayed.
         * @param providers The list of providers to be displayed.
         * @param campaigns The list of campaigns to be displayed.
         * @param organizations The list of care team organizations.
         * @param complete True when called after the data finished loading, false when the data was already cached.
         */
        void onDataReady(List<Goal> goals, List<Provider> providers, List<CampaignCard> campaigns, List<OrganizationInfo> organizations, boolean complete);

    }

    // -----------------------------------------------------------------------
    // Public Members
    //

    public static void clearProviders() {
        // Clears providers for every patient but leaves organizations in place; the next
        // requestData then reloads the care team.
        careTeamProviders.clear();
}

    public static void clearCampaigns(int patientIndex) {
        // Only removes an existing entry, so the next requestData for this patient loads campaigns
        // again.
        if (hasCampaigns(patientIndex)) {
            campaigns.remove(patientIndex);
        }
    }

    public static void requestData(final int patientIndex, List<String> filteredActivities, DataReadyListener listener) {

        //A filtered care team is stored as empty so it doesn't need to be loaded.
        if(BaseFeatureType.isFeatureFiltered(BaseFeatureType.CARE_TEAM, filteredActivities)) {
            // Storing an empty care team first makes hasProviders true, so the care team is never
            // loaded. This store can also fire listeners already waiting on this patient.
            storeCareTeam(patientIndex, Collections.<Provider>emptyList(), Collections.<OrganizationInfo>emptyList());
        }

        //If everything we need is in place already, hit the callback and return. No need to do anything here
        if (hasProviders(patientIndex) && hasGoals(patientIndex) && hasCampaigns(patientIndex)) {
            // A cache hit calls the listener immediately on the caller's thread, with complete set
            // to false.
            listener.onDataReady(
                    getGoals(patientIndex),
                    getProviders(patientIndex),
                    getCampaigns(patientIndex),
                    getOrganizations(patientIndex),
                    false);
            return;
        }

        // Don't register if we are already registered.
        // It just prevents double data calls
        if (!registerCallback(patientIndex, listener)) {
            // This listener is already waiting, so the loads already started will notify it.
            return;
        }

        // Only missing parts are loaded; with goals cached but campaigns missing, only
        // loadCampaigns runs.
        if (!hasProviders(patientIndex)) {
            loadCareTeam(patientIndex);
        }
        if (!hasGoals(patientIndex)) {
            loadGoals(patientIndex);
        }
        if (!hasCampaigns(patientIndex)) {
            loadCampaigns(patientIndex);
        }
    }

    /**
     * The raw List parameters here and in the next two setters are passed to the typed store
     * methods without checks.
     */
    public static void setCampaigns(int patientIndex, List campaigns) {
        storeCampaigns(patientIndex, campaigns);
    }

    public static void setCareTeam(int patientIndex, List providers, List organizations) {
        storeCareTeam(patientIndex, providers, organizations);
    }

    public static void setGoals(int patientIndex, List goals, boolean hasFutureCompletedGoals) {
        storeGoals(patientIndex, goals, hasFutureCompletedGoals);
    }

    public static List<CampaignCard> getCampaigns(int patientIndex) {
        // Returns null when campaigns were never stored, which differs from an empty list for a
        // loaded patient with no campaigns.
        if(!hasCampaigns(patientIndex)) {
            return null;
        }

        return campaigns.get(patientIndex);
    }


    private static List<Provider> getProviders(int patientIndex) {
        if(!hasProviders(patientIndex)) {
            return null;
        }

        return careTeamProviders.get(patientIndex);
    }

    private static List<OrganizationInfo> getOrganizations(int patientIndex) {
        if(!hasOrganizations(patientIndex)) {
            return null;
        }

        return careTeamOrganizations.get(patientIndex);
    }

    /**
     * Clears all four caches but not pendingCallbacks, so listeners already waiting stay
     * registered.
     */
    public static void clearAll() {
        careTeamProviders.clear();
        goals.clear();
        campaigns.clear();
        careTeamOrganizations.clear();
    }

    private static List<Goal> getGoals(int patientIndex) {
        if(!hasGoals(patientIndex)) {
            return null;
        }

        return goals.get(patientIndex);
    }

    private static boolean hasCampaigns(int patientIndex) {
        // indexOfKey is non-negative only when the key exists, whatever list is stored under it.
        return campaigns.indexOfKey(patientIndex) >= 0;
    }

    private static boolean hasProviders(int patientIndex) {
        return careTeamProviders.indexOfKey(patientIndex) >= 0;
    }

    private static boolean hasOrganizations(int patientIndex) {
        return careTeamOrganizations.indexOfKey(patientIndex) >= 0;
    }

    private static boolean hasGoals(int patientIndex) {
        return goals.indexOfKey(patientIndex) >= 0;
    }

    private static void notifyPending(int patientIndex) {
        if (hasProviders(patientIndex) && hasGoals(patientIndex) && hasCampaigns(patientIndex)) {
            // The list is removed before any listener runs, so a listener that calls requestData
            // again is answered straight from the full cache.
            List<DataReadyListener> onFinishedCallbacks = pendingCallbacks.remove(patientIndex);
            if (onFinishedCallbacks != null) {
            /*
             * Each callback runs in a try/catch so that an exception in one listener
             * does not stop the others from being notified.
             */
                for (DataReadyListener listener : onFinishedCallbacks) {
                    if (listener != null) {
                        try {
                            listener.onDataReady(
                                    getGoals(patientIndex),
                                    getProviders(patientIndex),
                                    getCampaigns(patientIndex),
                                    getOrganizations(patientIndex),
                                    true);
                        } catch (Exception e) {
                            //Ignored so the remaining listeners are still notified.
                        }
                    }
                }
            }
        }
    }

    private static void loadCampaigns(final int patientIndex) {
        // When campaigns are disabled, an empty list is stored synchronously, which can complete
        // the set and notify listeners within this call.
        if (CampaignsService.isEnabled()) {
            CampaignsService.loadCampaigns(patientIndex, new CampaignsService.CampaignsCallback() {
                @Override
                public void onLoadCampaignsCompleted(List<CampaignCard> campaigns) {
                    setCampaigns(patientIndex, campaigns);
                }

                @Override
                public void onLoadCampaignsFailed() {
                    // A failed load is stored as an empty list, so waiting listeners are still
                    // notified instead of waiting indefinitely.
                    setCampaigns(patientIndex, Collections.<CampaignCard>emptyList());
                }
            });
        } else {
            storeCampaigns(patientIndex, Collections.<CampaignCard>emptyList());
        }
    }

    private static void loadCareTeam(final int patientIndex) {
        // Whether the care team is enabled is checked against the patient access for this index;
        // when it is not, an empty care team is stored at once.
        if (ClinicalService.isCareTeamEnabled(SessionUtil.getPatientAccess(patientIndex))) {
            ClinicalService.getCareTeam(patientIndex, new ClinicalService.CareTeamCallback() {
                @Override
                public void onGetCareTeam(List<Provider> providers, List<OrganizationInfo> failedOrganizations) {
                    setCareTeam(patientIndex, providers, failedOrganizations);
                }

                @Override
                public void onNotGetCareTeam() {
                    // A failed care team load stores empty providers and organizations, which
                    // still completes that part of the set.
                    setCareTeam(patientIndex, Collections.<Provider>emptyList(), Collections.<OrganizationInfo>emptyList());
                }
            });
        } else {
            storeCareTeam(patientIndex, Collections.<Provider>emptyList(), Collections.<OrganizationInfo>emptyList());
        }
    }

    private static void loadGoals(final int patientIndex) {
        // Goals follow the same pattern: an enabled check, then an asynchronous load whose failure
        // is stored as an empty list.
        if (ClinicalService.isGoalsEnabled(SessionUtil.getPatientAccess(patientIndex))) {
            ClinicalService.getGoals(patientIndex, "", new ClinicalService.GoalsCallback() {
                @Override
                public void onGetGoals(List<Goal> incompleteGoals, boolean hasFutureCompletedGoals) {
                    setGoals(patientIndex, incompleteGoals, hasFutureCompletedGoals);
                }

                @Override
                public void onNotGetGoals() {
                    setGoals(patientIndex, Collections.<Goal>emptyList(), false);
                }
            });
        } else {
            // Disabled goals are stored as empty right away, with no completed future goals
            // flagged.
            storeGoals(patientIndex, Collections.<Goal>emptyList(), false);
        }
    }


}
