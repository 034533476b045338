package epic.mychart.android.library.googlefit;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.dialogs.DialogHelper;

import java.util.Map;

/**
 * A {@link epic.mychart.android.library.googlefit.GoogleFitManager.GoogleFitSyncListener} which will show a UI notification
 * depending on the result of the upload call and save the loaded page tokens if the API call succeeded.
 * */
@SuppressWarnings("Convert2MethodRef")
class SyncUploadCallback implements GoogleFitManager.GoogleFitSyncListener {
    /**
     * Page tokens loaded by the sync, keyed by row value. They are saved only when the upload
     * succeeds, so on failure the stored tokens stay as they were.
     */
    final Map<Integer, String> pageTokens;
    final ManualSyncCallback callback;

    @Override
    public void onResult(GoogleFitSyncResult result) {
        // syncStarted is cleared first so beginSync can run again. syncInProgress is cleared only
        // after the message is shown.
        callback.fragment.syncStarted = false;
        callback.fragment.refreshLastSyncLabels();

        if (!callback.manual) {
            callback.fragment.showContent();
        }

        @StringRes
        int message;
        if (result == GoogleFitSyncResult.SUCCESS) {
            // Tells the caller to reload readings. The result is set at once in case the activity
            // finishes.
            callback.fragment.resultIntent.putExtra(GoogleFitLinksFragment.KEY_RELOAD_READINGS, true);
            Activity activity = callback.fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, callback.fragment.resultIntent);
            }

            for (int dataType : pageTokens.keySet()) {
                GoogleFitPageTokens.savePageToken(callback.fragment.linkedUserId, dataType, pageTokens.get(dataType));
            }

            // Once detached there is no context for the message, so only the state is updated.
            if (activity == null) {
                callback.fragment.syncInProgress = false;
                return;
            }

            message = R.string.wp_google_fit_sync_now_message;
            Object[] args = new Object[1];
            args[0] = MyChartManager.getApplicationName(callback.fragment.getContext());

            String msgText = callback.fragment.getString(message, args);
            // A manual sync always uses a toast, since the activity is about to finish.
            if (!callback.manual) {
                if (callback.anchorView != null) {
                    Snackbar.make(callback.anchorView, msgText, Snackbar.LENGTH_LONG).show();
                } else {
                    Toast.makeText(callback.fragment.getContext(), msgText, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(callback.fragment.getContext(), msgText, Toast.LENGTH_LONG).show();
            }
        } else {
            switch (result) {
                case TIMEOUT:
                    message = R.string.wp_google_fit_sync_fail_timeout;
                    break;
                case DISCONNECTED:
                    // The account was disconnected from elsewhere, so access is revoked here too,
                    // which switches the UI to disconnected.
                    callback.fragment.revokeGoogleAccess();
                    message = R.string.wp_google_fit_disconnected_another_device;
                    break;
                default:
                    message = R.string.wp_google_fit_sync_fail_server_error;
            }

            // A manual sync uses a toast, because a dialog would close with the activity.
            if (callback.manual) {
                Toast.makeText(callback.fragment.getContext(), message, Toast.LENGTH_LONG).show();
            } else {
                DialogHelper.showMessageById(callback.fragment.getContext(), message);
            }
        }

        callback.fragment.syncInProgress = false;

        // getActivity() is null once detached, so finish is skipped then.
        if (callback.manual && callback.fragment.getActivity() != null) {
            callback.fragment.getActivity().finish(); // close the fragment
        }
    }

    /**
     * Creates a new {@link SyncUploadCallback} from a given {@link ManualSyncCallback} and a map of page tokens.
     * @param callback The {@link ManualSyncCallback} associated with this {@link SyncUploadCallback}.
     * @param pageTokens A list of page tokens associated with this instance of {@link SyncUploadCallback}.
     */
    public SyncUploadCallback(ManualSyncCallback callback, Map<Integer, String> pageTokens) {
        this.callback = callback;
        this.pageTokens = pageTokens;
    }
}
