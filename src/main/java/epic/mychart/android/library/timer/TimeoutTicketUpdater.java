package epic.mychart.android.library.timer;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Helper class for initiating a session ticket update from timeout
 *
 */
final class TimeoutTicketUpdater {

    /**
     * Updates the session ticket and informs the callback when the update completes
     *
     * @param callback The {@link SessionIdleTimer.TimeoutCallback} to notify when the ticket update completes.
     */
    public static void updateTicket(final SessionIdleTimer.TimeoutCallback callback) {
        // Both a successful response and an error call back, so the in-progress flag is cleared and
        // the timer is restarted.
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String source) {
                if (callback != null) {
                    callback.onTicketUpdateComplete();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.onTicketUpdateComplete();
                }
            }
        });

        // The two namespaces spell the method name differently. The 2018 call sends the local user
        // index, the 2010 call sends -1.
        if (SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.LOGOUT)) {
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2018_Service);
            task.execute("UpdateTicket", SessionUtil.getLocalUserIndex());
        } else {
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2010_Service);
            task.execute("updateTicket", -1);
        }
    }
}
