package epic.mychart.android.library.insurance;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Includes methods for fetching data related to insurance.
 *
 */
public class InsuranceService
{
    /**
     * Fetches all coverages.
     *
     * @param callback The callback to use when receiving the coverages, or the error message if it fails.
     */
    public static void fetchCoverages(final CoveragesCallback callback)
    {
        // A null callback throws here. fetchIdCard, by contrast, returns silently for a null
        // callback.
        if (callback == null)
        {
            throw new NullPointerException("Callback interface is a required parameter.");
        }

        // Both the result and the error are passed straight to the caller's callback.
        CustomAsyncTask<CoveragesResponse> task = new CustomAsyncTask<>(new ResponseCallback<CoveragesResponse>()
        {
            @Override
            public void onResponse(CoveragesResponse result)
            {
                callback.onCoveragesLoaded(result);
            }

            @Override
            public void onError(ServiceError error)
            {
                callback.onError(error);
            }
        });

        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        // The request sends no parameters and is made for the local user index from SessionUtil.
        task.sendRequest("insurance/getcoverages", null, CoveragesResponse.class, "CoveragesResponse", SessionUtil.getLocalUserIndex());
    }

    /**
     * Called when a response is returned from fetchCoverages.
     *
     */
    public interface CoveragesCallback
    {
        void onCoveragesLoaded(CoveragesResponse coverages);
        void onError(ServiceError error);
    }

    /**
     * Fetches the ID card for a given coverage ID.
     *
     * @param coverageId The coverage ID.
     * @param callback The callback that will be called when the fetch request finishes.
     */
    public static void fetchIdCard(String coverageId, final IdCardCallback callback)
    {
        if (callback == null)
        {
            // With no callback, no request is sent and no error is raised.
            return;
        }

        CustomAsyncTask<IdCard> task = new CustomAsyncTask<>(new ResponseCallback<IdCard>()
        {
            @Override
            public void onResponse(IdCard result)
            {
                callback.onIdCardLoaded(result);
            }

            @Override
            public void onError(ServiceError error)
            {
                callback.onError(error);
            }
        });

        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        // The coverage ID is the only request parameter and is not checked for null here.
        task.sendRequest("insurance/getidcard", new String[]{coverageId}, IdCard.class, "IDCardResponse", SessionUtil.getLocalUserIndex());
    }

    /**
     * Called when a request finishes from fetchIdCard.
     *
     */
    public interface IdCardCallback
    {
        void onIdCardLoaded(IdCard idCard);
        void onError(ServiceError error);
    }
}
