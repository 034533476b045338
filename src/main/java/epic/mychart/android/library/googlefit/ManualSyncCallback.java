package epic.mychart.android.library.googlefit;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.trackmyhealth.FlowsheetReading;
import epic.mychart.android.library.utilities.ThisDevice;

import java.util.List;
import java.util.Map;

/** A {@link epic.mychart.android.library.googlefit.GoogleFitSyncTask.SyncListener}
 * which will sync a set of readings to the server when they are loaded and show a UI
 * notification when the readings are uploaded.
 */
@SuppressWarnings("Convert2MethodRef")
class ManualSyncCallback implements GoogleFitSyncTask.SyncListener {
    /**
     * When manual is true, the activity finishes after the sync. Otherwise the fragment's content
     * is shown again.
     */
    final GoogleFitLinksFragment fragment;
    final boolean manual;
    final View anchorView;

    @Override
    public void onReadingsReceived(List<FlowsheetReading> readings, Map<Integer, String> tokens) {
        // The page tokens go to the upload callback, which saves them only after a successful
        // upload.
        GoogleFitManager.syncReadings(MyChartManager.getUrlForWebServices(),
                                      ThisDevice.getOrCreateId(),
                                      fragment.linkedUserId,
                                      readings,
                                      fragment.wifiOnly,
                                      fragment.getSelectedRowNames(),
                                      true,
                                      new SyncUploadCallback(this, tokens));
    }

    @Override
    public void onSyncFinished(boolean hasReadings) {
        // Both flags are cleared here as well, because this path ends a sync without an upload
        // result.
        fragment.syncStarted = false;
        fragment.syncInProgress = false;
        if (!manual) {
            fragment.showContent();

            if (hasReadings) {
                fragment.updateLastSyncText();
            }
        }

        int resId;
        if (hasReadings) {
            resId = R.string.wp_google_fit_sync_now_no_new_data_message;
        } else {
            resId = R.string.wp_google_fit_sync_now_error_message;
        }

        // A snackbar needs an anchor and a screen that stays open. Otherwise a toast is used,
        // which survives the activity finishing.
        if (!manual && anchorView != null) {
            Snackbar.make(anchorView, resId, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getContext(), resId, Toast.LENGTH_SHORT).show();
        }

        if (manual && fragment.getActivity() != null) {
            fragment.getActivity().finish(); // close the fragment
        }
    }

    /** Creates a new {@link ManualSyncCallback}. 
     * @param fragment The {@link epic.mychart.android.library.googlefit.GoogleFitLinksFragment} which is performing the sync.
     * @param manual Whether the activity is finished when the sync is done instead of showing the content again.
     * @param anchorView The anchor view used to display a UI notification when the readings are uploaded.
     */
    public ManualSyncCallback(GoogleFitLinksFragment fragment, boolean manual, View anchorView) {
        this.fragment = fragment;
        this.manual = manual;
        this.anchorView = anchorView;
    }
}
