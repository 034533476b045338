package epic.mychart.android.library.googlefit;

import android.view.View;
import android.widget.LinearLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.dialogs.DialogHelper;

/** A {@link android.view.View.OnClickListener} which will show a confirmation dialog when a connected device is clicked. */
class UnlinkDeviceClickListener implements View.OnClickListener {
    /**
     * UnlinkConfirmListener reads these fields when the user confirms.
     */
    final GoogleFitLinksFragment fragment;
    final LinkedDevice device;
    final LinearLayout layout;

    /** @param fragment The {@link epic.mychart.android.library.googlefit.GoogleFitLinksFragment} which contains the onscreen device being clicked.
     *  @param device The linked {@link epic.mychart.android.library.googlefit.LinkedDevice} being clicked.
     *  @param layout The {@link android.widget.LinearLayout} containing onscreen information for the {@link epic.mychart.android.library.googlefit.LinkedDevice}.
     */
    public UnlinkDeviceClickListener(GoogleFitLinksFragment fragment, LinkedDevice device, LinearLayout layout) {
        this.fragment = fragment;
        this.device = device;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        String title = fragment.getString(R.string.wp_google_fit_disconnect_other_connection_title);
        String message = fragment.getString(R.string.wp_google_fit_disconnect_other_connection_message, device.getName());
        String posText = fragment.getString(R.string.wp_google_fit_disconnect_other_connection_positive);
        String negText = fragment.getString(R.string.wp_google_fit_disconnect_other_connection_negative);
        // Nothing is unlinked here. Removal happens only through the confirm listener.
        DialogHelper.showConfirmDialog(fragment.getContext(), title, message, posText, negText, new UnlinkConfirmListener(this));
    }
}
