package epic.mychart.android.library.api.classes;

import androidx.annotation.NonNull;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIErrorType;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnCreateCareTeamFragmentListener;
import epic.mychart.android.library.clinical.ClinicalService;
import epic.mychart.android.library.components.ComponentHostFragment;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.springboard.CareTeamFragment;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.List;

/**
 * A class containing functionalities relating to care team in MyChart.
 *
 */
@SuppressWarnings("unused")
public class WPAPICareTeam {

    /**
     * An intent action that can be used to register for broadcast receivers when the care team needs to be reloaded.
     * 
     */
    public static final String CARE_TEAM_WIDGET_NEED_RELOADED = "epic.mychart.android.library.utilities.CARE_TEAM_WIDGET_NEED_RELOADED";

    /**
     * Private default constructor.
     */
    private WPAPICareTeam() {
    }

    /**
     * Tests whether the CareTeam view is accessible.
     * 
     * @return An access result code.
     */
    public static WPAPIAccessResult accessResultForCareTeam() {
        // The checks run in this order and the first failure decides the result. For example, a
        // logged-out user gets NOT_AUTHENTICATED even if the security point is also missing.
        if (!ViewUtils.isUserLoggedIn()) {
            return WPAPIAccessResult.NOT_AUTHENTICATED;
        }

        if (!ClinicalService.isSupportedByServer()) {
            return WPAPIAccessResult.MISSING_SERVER_UPDATE;
        }

        if (!ClinicalService.hasCareTeamSecurity()) {
            return WPAPIAccessResult.MISSING_SECURITY;
        }

        return WPAPIAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Returns the name of the Care Team feature.
     * 
     * @return The activity descriptor of the Care Team feature.
     */
    public static String getMyChartNowFeatureName() {
        // The name comes from the CARE_TEAM feature type.
        return BaseFeatureType.CARE_TEAM.getActivityDescriptor();
    }

    /**
     * You can call this method to obtain a CareTeam object that is ready to be added to your UI.
     * 
     * The user must be authenticated, the server must support the Care Team feature and the user must have its security point.
     * 
     * @param listener The fragment of the CareTeam or an error if no access is allowed. The Fragment will be null if there is no care team found.
     */
    public static void makeCareTeamFragment(@NonNull final IWPOnCreateCareTeamFragmentListener listener) {
        WPAPIAccessResult result = accessResultForCareTeam();

        switch (result) {
            case ACCESS_ALLOWED: {
                ClinicalService.getCareTeam(new ClinicalService.CareTeamCallback() {
                    @Override
                    public void onGetCareTeam(List<Provider> providers, List<OrganizationInfo> organizationInfo) {
                        // No providers yields a null fragment, and organizationInfo is then
                        // unused.
                        if (providers.isEmpty()) {
                            listener.onCreated(null);
                        } else {
                            CareTeamFragment fragment = CareTeamFragment.newInstance(providers, organizationInfo);
                            // The care team fragment is wrapped in a ComponentHostFragment before
                            // being handed out; the goals fragment is not.
                            listener.onCreated(ComponentHostFragment.wrapFragment(fragment));
                        }
                    }

                    @Override
                    public void onNotGetCareTeam() {
                        listener.onFailed(new WPAPIError("Server error occurs while getting providers", WPAPIErrorType.GENERIC_FAILURE));
                    }
                });
                break;
            }
            case NOT_AUTHENTICATED: {
                listener.onFailed(new WPAPIError("User not logged in", WPAPIErrorType.NOT_AUTHENTICATED));
                break;
            }
            case MISSING_SERVER_UPDATE: {
                listener.onFailed(new WPAPIError("Server not updated to use Care Team feature", WPAPIErrorType.MISSING_SERVER_UPDATE));
                break;
            }
            // MISSING_SECURITY is the only other result accessResultForCareTeam returns, so it
            // lands here. Any result added later would also be reported as a missing security
            // point.
            default: {
                listener.onFailed(new WPAPIError("Care Team security point is missing", WPAPIErrorType.MISSING_SECURITY));
                break;
            }
        }
    }
}
