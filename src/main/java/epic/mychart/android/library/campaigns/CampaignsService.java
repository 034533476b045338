/*
 * Fetches one patient's campaign list in the background and reports it through a
 * CampaignsCallback. Success passes the parsed list, and an error only signals failure. isEnabled
 * lets callers check that the server offers the campaigns feature before loading.
 */
package epic.mychart.android.library.campaigns;

import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.List;

/**
 * Loads the patient's campaigns from the server, when the server offers them.
 */
public final class CampaignsService {

    /**
     * Private, so the class is used only through its static methods.
     */
    private CampaignsService() {
    }

    public interface CampaignsCallback {
        void onLoadCampaignsCompleted(List<CampaignCard> campaigns);

        void onLoadCampaignsFailed();
    }

    public static boolean isEnabled() {
        return SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.CAMPAIGNS);
    }

    public static void loadCampaigns(int patientIndex, final CampaignsCallback callback) {
        CustomAsyncTask<ObjectListContainer<CampaignCard>> task = new CustomAsyncTask<>(new ResponseCallback<ObjectListContainer<CampaignCard>>() {
            @Override
            public void onSuccess(ObjectListContainer<CampaignCard> response) {
                callback.onLoadCampaignsCompleted(response.getObjectList());
            }

            @Override
            public void onError(ServiceError error) {
                // The ServiceError is dropped, so the callback learns only that loading failed and
                // not why.
                callback.onLoadCampaignsFailed();
            }
        });
        // Marked as needing authentication ahead of the fetchList call that requests the
        // "campaigns" list for this patient.
        task.setRequiresAuthentication(true);
        task.fetchList("campaigns", null, CampaignCard.class, "CampaignCard", patientIndex, false);
    }
}
