package epic.mychart.android.library.appointments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.Services.GetVisitGuideResponse;
import epic.mychart.android.library.customobjects.ServiceError;

/**
 * Progress dialog shown while the visit guide is loading. It polls the service until the
 * visit guide is ready or loading fails.
 */

public class VisitGuideLoadingDialogFragment extends DialogFragment implements AppointmentService.VisitGuideListener {

    /**
     * Receives the finished visit guide. This is separate from
     * AppointmentService.VisitGuideListener, which this fragment implements to get each raw poll
     * result.
     */
    public interface VisitGuideListener {
        public void onVisitGuideResponse(GetVisitGuideResponse response);
    }

    @Nullable
    private VisitGuideListener listener;
    /**
     * Counts the retries that have actually run. Polling stops once it reaches 30, and the
     * longer-wait text appears after 15.
     */
    private int pollCount = 0;

    /**
     * Use this factory method to create a new instance of this fragment.
     * @return A new instance of fragment VisitGuideLoadingDialogFragment.
     *
     */
    public static VisitGuideLoadingDialogFragment newInstance() {
        return new VisitGuideLoadingDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Progress dialog with the default theme.
        ProgressDialog dialog = new ProgressDialog(getActivity(), 0);

        dialog.setTitle(R.string.wp_pvg_loading_title);
        dialog.setMessage(getString(R.string.wp_pvg_loading_initialtext));

        // Add action buttons
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.wp_pvg_loading_dismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismiss the loading dialog.
                        dismiss();
                    }
                });

        // The first fetch starts as soon as the dialog is built. Every later fetch comes from the
        // INPROGRESS branch.
        fetchVisitGuide();

        return dialog;
    }

    private void fetchVisitGuide () {
        AppointmentService.loadVisitGuide(this);
    }

    //API response handling
    private void handleVisitGuideResponse (GetVisitGuideResponse response) {

        // The cancel icon is prepared and tinted gray on every response, but it replaces the
        // spinner only on the failure paths.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.wp_icon_cancel);
        if (drawable != null)
        {
            // Drops any color filter already on the drawable before it is tinted gray.
            drawable.clearColorFilter();
        }
        UiHelpers.colorifyDrawable(drawable, Color.GRAY);

        switch (response.getStatus())
        {
            case SUCCESS:
                // A listener set through setListener takes priority. Otherwise the host activity
                // must implement VisitGuideListener, or the failure text and icon are shown
                // instead.
                if (listener != null) {
                    listener.onVisitGuideResponse(response);
                    dismiss();
                } else {
                    try {
                        VisitGuideListener listener = (VisitGuideListener)getActivity();
                        listener.onVisitGuideResponse(response);
                        dismiss();
                    } catch (ClassCastException e) {
                        //show an error
                        showMessage(getString(R.string.wp_pvg_loading_failed));
                        ((ProgressDialog)getDialog()).setIndeterminateDrawable(drawable);
                        // Set the bounds of the drawable so it gets displayed correctly.
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                    }
                }
                break;
            case INPROGRESS:
                // Poll again until the attempt limit is reached.
                if (pollCount < 30) {
                    // pollCount 16 and above, from the 17th in-progress response on, shows the
                    // longer-wait text.
                    if (pollCount > 15) {
                        showMessage(getString(R.string.wp_pvg_loading_longer));
                    }
                    else {
                        showMessage(getString(R.string.wp_pvg_loading_initialtext));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The counter grows only when the delayed retry runs, not when it is
                            // scheduled. A dialog dismissed or torn down meanwhile fetches no more.
                            if (!isAdded()) {
                                return;
                            }
                            pollCount++;
                            fetchVisitGuide();
                        }
                    }, 300);
                } else {
                    // Once the limit is reached, the dialog stays open with the failure text and
                    // icon. Only the dismiss button closes it.
                    showMessage(getString(R.string.wp_pvg_loading_failed));
                    ((ProgressDialog)getDialog()).setIndeterminateDrawable(drawable);
                    // Set the bounds of the drawable so it gets displayed correctly.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                }
                break;
            case FAILED:
            // FAILED and INVALID end polling at once, with no retry.
            case INVALID:
                showMessage(getString(R.string.wp_pvg_loading_failed));
                ((ProgressDialog)getDialog()).setIndeterminateDrawable(drawable);
                // Set the bounds of the drawable so it gets displayed correctly.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                break;
        }
    }

    /**
     * The listener is read when a successful response arrives, so it can be set any time before
     * then.
     */
    public void setListener (@Nullable VisitGuideListener listener) {
        this.listener = listener;
    }

    private void showMessage (String message) {
        ((ProgressDialog)getDialog()).setMessage(message);
    }

    //implement Visit Guide service listener.
    @Override
    public void onSuccess(GetVisitGuideResponse response) {
        // A response that arrives after the dialog was dismissed or torn down has no screen to update.
        if (!isAdded()) {
            return;
        }
        handleVisitGuideResponse(response);
    }

    @Override
    public void onError(ServiceError error) {
        // A service error only changes the message. No retry is scheduled, and the spinner is not
        // replaced by the cancel icon.
        if (!isAdded()) {
            return;
        }
        showMessage(getString(R.string.wp_pvg_loading_failed));
    }
}
