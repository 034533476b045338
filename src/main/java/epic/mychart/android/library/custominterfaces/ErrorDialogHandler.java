package epic.mychart.android.library.custominterfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.fragments.MyChartBaseFragment;

/**
 * The screen hosting library fragments: shows their progress, errors and alerts, and closes when a
 * fragment is done.
 */
public interface ErrorDialogHandler {
    void onFragmentFinished(@NonNull MyChartBaseFragment fragment);

    void onServiceError(@Nullable ServiceError error, boolean finishActivity);

    void onShowProgress(@Nullable String message);

    void dismissProgressDialog();

    /**
     * The user cancelled the progress shown.
     */
    void onProgressCancelled();

    void onShowErrorDialog(int message, int title, boolean finishOnClose, Object... formatArgs);

    void onShowAlert(String message, String title, boolean finishActivityOnDismiss);
}
