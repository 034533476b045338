package epic.mychart.android.library.googlefit;

import android.content.DialogInterface;

import epic.mychart.android.library.dialogs.DialogHelper;

/** A {@link epic.mychart.android.library.dialogs.DialogHelper.AlertDialogActionListener} which will remove the linked device when the dialog confirm button is tapped. */
class UnlinkConfirmListener implements DialogHelper.AlertDialogActionListener {
    final UnlinkDeviceClickListener listener;

    /** @param listener The {@link epic.mychart.android.library.googlefit.UnlinkDeviceClickListener} which displayed the unlink confirmation dialog. */
    public UnlinkConfirmListener(UnlinkDeviceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveButtonClick(DialogInterface dialog, int which) {
        // Only the positive button unlinks. Cancel and dismiss leave the device linked.
        listener.fragment.removeLinkedDevice(listener.device, listener.layout);
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog, int which) { }

    @Override
    public void onDismiss(DialogInterface dialog) { }
}
