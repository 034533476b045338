package epic.mychart.android.library.api.classes;

import androidx.annotation.NonNull;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIErrorType;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnCreateGoalsFragmentListener;
import epic.mychart.android.library.clinical.ClinicalService;
import epic.mychart.android.library.clinical.Goal;
import epic.mychart.android.library.springboard.PatientGoalsFragment;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.List;

/**
 * A class containing functionalities for Goals.
 *
 */
@SuppressWarnings("unused")
public class WPAPIGoals {

    /**
     * Private default constructor.
     */
    private WPAPIGoals() {
    }

    /**
     * Tests whether the Goals views are accessible.
     *
     * @return An access result code.
     */
    public static WPAPIAccessResult accessResultForGoals() {
        // The checks run in this order and the first failure decides the result.
        if (!ViewUtils.isUserLoggedIn()) {
            return WPAPIAccessResult.NOT_AUTHENTICATED;
        }

        if (!ClinicalService.isSupportedByServer()) {
            return WPAPIAccessResult.MISSING_SERVER_UPDATE;
        }

        if (!ClinicalService.hasGoalsSecurity()) {
            return WPAPIAccessResult.MISSING_SECURITY;
        }

        return WPAPIAccessResult.ACCESS_ALLOWED;
    }

    /**
     * You can call this method to obtain a fragment object that is ready to be added to your UI.
     * The user must be authenticated, the server must support the Goals feature and the user must have its security point.
     *
     * @param listener The listener to get the Goals Fragment created.
     *                 The Fragment will be null if there are no goals found.
     */
    public static void makeGoalsFragment(@NonNull final IWPOnCreateGoalsFragmentListener listener) {
        WPAPIAccessResult result = accessResultForGoals();

        switch (result) {
            case ACCESS_ALLOWED: {
                // Results arrive through the callback; the empty-string argument is passed as is.
                ClinicalService.getGoals("", new ClinicalService.GoalsCallback() {
                    @Override
                    public void onGetGoals(List<Goal> goals, boolean hasMdhcLink) {
                        // An empty list yields a null fragment rather than an empty one.
                        // hasMdhcLink does not affect the result here.
                        if (goals.isEmpty()) {
                            listener.onCreated(null);
                        } else {
                            // The goals fragment is returned directly, without the
                            // ComponentHostFragment wrapper the care team fragment gets.
                            PatientGoalsFragment fragment = PatientGoalsFragment.newInstance(goals);
                            listener.onCreated(fragment);
                        }
                    }

                    @Override
                    public void onNotGetGoals() {
                        listener.onFailed(new WPAPIError("Server error occurs while getting goals", WPAPIErrorType.GENERIC_FAILURE));
                    }
                });
                break;
            }
            case NOT_AUTHENTICATED: {
                listener.onFailed(new WPAPIError("User not logged in", WPAPIErrorType.NOT_AUTHENTICATED));
                break;
            }
            case MISSING_SERVER_UPDATE: {
                listener.onFailed(new WPAPIError("Server not updated to use Goals feature", WPAPIErrorType.MISSING_SERVER_UPDATE));
                break;
            }
            // MISSING_SECURITY is the only other result accessResultForGoals returns, so it lands
            // here. Any result added later would also be reported as a missing security point.
            default: {
                listener.onFailed(new WPAPIError("Goals security point is missing", WPAPIErrorType.MISSING_SECURITY));
                break;
            }
        }
    }
}
