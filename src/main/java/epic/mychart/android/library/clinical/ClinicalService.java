/*
 * Starts background loads of a patient's care team and goals and reports each through its own
 * callback interface. The two isEnabled checks let callers test access first. Each load builds a
 * CustomAsyncTask whose ResponseCallback turns the parsed list into the callback's arguments. On
 * any ServiceError it calls the callback's failure method without passing the error. The goals
 * load also splits the list into goals not yet complete and a flag for whether any complete goal
 * came back.
 */
package epic.mychart.android.library.clinical;

import androidx.annotation.Nullable;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the patient's care team and health goals from the server.
 */
public final class ClinicalService {

    private static final String GOALS_SECURITY_POINT = "GOALS";

    private ClinicalService() {
    }

    public interface CareTeamCallback {
        void onGetCareTeam(List<Provider> providers, List<OrganizationInfo> failedOrganizations);

        void onNotGetCareTeam();
    }

    public interface GoalsCallback {
        void onGetGoals(List<Goal> incompleteGoals, boolean hasFutureCompletedGoals);

        void onNotGetGoals();
    }

    public static boolean isCareTeamEnabled(@Nullable PatientAccess patient) {
        return BaseFeatureType.CARE_TEAM.isSecurityEnabled(patient);
    }

    public static boolean isGoalsEnabled(@Nullable PatientAccess patient) {
        // A null patient is answered false here, before SessionUtil is asked.
        return patient != null && SessionUtil.hasAccountValue(GOALS_SECURITY_POINT, patient);
    }

    public static void getCareTeam(int patientIndex, final CareTeamCallback callback) {
        CustomAsyncTask<ObjectListContainer<Provider>> task = new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<Provider>>() {
            @Override
            public void onSuccess(ObjectListContainer<Provider> response) {
                // The second argument is always a new, empty list, so callers of this load never
                // receive failed organizations.
                callback.onGetCareTeam(response.getObjectList(), new ArrayList<>());
            }

            @Override
            public void onError(ServiceError error) {
                callback.onNotGetCareTeam();
            }
        });
        task.setRequiresAuthentication(true);
        task.fetchList("careTeam", null, Provider.class, "Provider", patientIndex, false);
    }

    /** The patient's goals that are not complete, and whether complete goals exist. */
    public static void getGoals(int patientIndex, String filter, final GoalsCallback callback) {
        CustomAsyncTask<ObjectListContainer<Goal>> task = new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<Goal>>() {
            @Override
            public void onSuccess(ObjectListContainer<Goal> response) {
                // Example: goals [complete, open A, open B] give incomplete = [A, B] in reply
                // order and hasCompleted = true. An empty reply gives an empty list and false.
                List<Goal> incomplete = new ArrayList<>();
                boolean hasCompleted = false;
                for (Goal goal : response.getObjectList()) {
                    if (goal.isComplete()) {
                        hasCompleted = true;
                    } else {
                        incomplete.add(goal);
                    }
                }
                callback.onGetGoals(incomplete, hasCompleted);
            }

            @Override
            public void onError(ServiceError error) {
                callback.onNotGetGoals();
            }
        });
        task.setRequiresAuthentication(true);
        // A null or empty filter sends no parameter array at all. Any other filter is sent as the
        // only parameter.
        String[] parameters = filter == null || filter.isEmpty() ? null : new String[]{filter};
        task.fetchList("goals", parameters, Goal.class, "Goal", patientIndex, false);
    }
}
