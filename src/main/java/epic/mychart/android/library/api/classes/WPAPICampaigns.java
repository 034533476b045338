package epic.mychart.android.library.api.classes;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIErrorType;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.api.interfaces.listeners.IWPCampaignsEventListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPCreateCampaignsFragmentListener;
import epic.mychart.android.library.campaigns.CampaignCard;
import epic.mychart.android.library.campaigns.CampaignsFragment;
import epic.mychart.android.library.campaigns.CampaignsService;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.List;

/**
 * A class containing functionalities to get the campaigns controller.
 *
 */
@SuppressWarnings("unused")
@Deprecated
public class WPAPICampaigns {

    /**
     * An intent action that can be used to register for broadcast receivers when the Campaigns list is refreshed.
     */
    public static final String PATIENT_CAMPAIGNS_REFRESH = "WPCampaigns.PatientCampaignsRefresh";

    /**
     * Private default constructor
     */
    private WPAPICampaigns() {
    }

    /**
     * Tests the access for the Campaigns.
     *
     * @return An access result code.
     */
    public static WPAPIAccessResult accessResultForCampaigns() {
        // The checks run in this order, so a logged-out user gets NOT_AUTHENTICATED even when the
        // server also lacks support. Campaigns has no security check, so only these three results
        // are possible.
        if (!ViewUtils.isUserLoggedIn()) {
            return WPAPIAccessResult.NOT_AUTHENTICATED;
        }

        if (!CampaignsService.isSupportedByServer()) {
            return WPAPIAccessResult.MISSING_SERVER_UPDATE;
        }

        return WPAPIAccessResult.ACCESS_ALLOWED;
    }

    /**
     * Reports the visible Campaigns views of the given fragment as seen.
     *
     * @param fragment The campaigns fragment instance received from {@link #getCampaignsController(IWPCreateCampaignsFragmentListener)}.
     */
    public static void auditVisibleCampaigns(Fragment fragment){
        // Fragments of any other type are ignored, so passing a fragment not obtained from
        // getCampaignsController has no effect.
        if(fragment instanceof CampaignsFragment){
            ((CampaignsFragment) fragment).auditVisibleCampaigns();
        }
    }

    /**
     * Loads the Campaigns and creates a fragment that is ready to be added to your UI.
     *
     * <dl>
     * <dt>The user must be authenticated and the server must support Campaigns.</dt>
     * </dl>
     *
     * @param listener A listener to get the Campaigns Fragment created. The fragment will be <code>null</code> if there are no Campaigns.
     *                 If the Campaigns cannot be loaded the error will be provided as an argument.
     */
    public static void getCampaignsController(@NonNull final IWPCreateCampaignsFragmentListener listener) {
        // Access is checked first so the listener gets a typed error instead of a failed load.
        WPAPIAccessResult result = accessResultForCampaigns();

        switch (result) {
            case ACCESS_ALLOWED: {
                CampaignsService.loadCampaigns(SessionUtil.getCurrentPatientContext(), new CampaignsService.CampaignsCallback() {
                    @Override
                    public void onLoadCampaignsCompleted(List<CampaignCard> campaigns) {
                        // An empty list yields a null fragment rather than an empty one, as
                        // documented.
                        if (campaigns.isEmpty()) {
                            listener.onCreated(null);
                        } else {
                            CampaignsFragment fragment = CampaignsFragment.newInstance(SessionUtil.getCurrentPatient(), campaigns);
                            listener.onCreated(fragment);
                        }
                    }

                    @Override
                    public void onLoadCampaignsFailed() {
                        listener.onFailed(new WPAPIError("Server error occurred while loading campaigns", WPAPIErrorType.GENERIC_FAILURE));
                    }
                });
                break;
            }
            case NOT_AUTHENTICATED: {
                listener.onFailed(new WPAPIError("User not logged in", WPAPIErrorType.NOT_AUTHENTICATED));
                break;
            }
            case MISSING_SERVER_UPDATE: {
                listener.onFailed(new WPAPIError("Server not updated to use the Campaigns feature", WPAPIErrorType.MISSING_SERVER_UPDATE));
                break;
            }
            // accessResultForCampaigns returns only the three values handled above, so this branch
            // is not reached. If it were, the listener would get no callback.
            default:
                break;
        }
    }

    /**
     * Gets the patient associated with the passed in broadcast message.
     * @param intent the broadcast intent received when {@link #PATIENT_CAMPAIGNS_REFRESH} is received.
     * @return the associated patient if one exists, null otherwise.
     */
    @Nullable
    public static IWPPatient getPatientFromCampaignsRefreshBroadcast(Intent intent) {
        // The hasExtra check is needed because getIntExtra would otherwise return 0, which looks
        // like a valid patient index. Without the extra the method returns null.
        if (intent.hasExtra("patient_intent_index_key")) {
            int patient = intent.getIntExtra("patient_intent_index_key", 0);

            return SessionUtil.getPatientAccess(patient);
        } else {
            return null;
        }
    }

    /**
     * Sets a listener for the Campaigns events of the given fragment.
     *
     * @param fragment The campaigns fragment instance received from {@link #getCampaignsController(IWPCreateCampaignsFragmentListener)}.
     * @param listener A listener to get the communication of the event for Campaigns.
     */
    public static void setCampaignsEventListener(Fragment fragment, @NonNull final IWPCampaignsEventListener listener) {
        // Fragments of any other type are ignored. Only the all-dismissed event is forwarded to
        // the listener.
        if (fragment instanceof CampaignsFragment) {
            CampaignsFragment campaignsFragment = (CampaignsFragment) fragment;
            campaignsFragment.setEventListener(new CampaignsFragment.EventListener() {
                @Override
                public void onAllCampaignsDismissed() {
                    listener.onAllCampaignsDismissed();
                }
            });
        }
    }

}
