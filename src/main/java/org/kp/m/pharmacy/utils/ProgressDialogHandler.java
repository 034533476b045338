/*
 * Shows and hides one full-screen progress dialog held in a static field, so every caller shares
 * the same busy indicator. showBusyScreen replaces any earlier dialog before showing a new one,
 * and hideBusyScreen dismisses whatever that field holds.
 */
package org.kp.m.pharmacy.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.widget.R;
import org.kp.m.widget.view.progressbar.AlertDialogWithProgressBarKt;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Handles the UI behaviour of Progress Dialog
 */
public abstract class ProgressDialogHandler {
    /**
     * Progress dialog view
     */
    public static AlertDialog busyDialog;

    public static void hideBusyScreen(KaiserDeviceLog kaiserDeviceLog) {
        // Any exception thrown while dismissing is logged and swallowed, so hiding never fails the
        // caller.
        try {
            if (busyDialog != null) {
                busyDialog.dismiss();
            }
        } catch (Exception e) {
            kaiserDeviceLog.e("Pharmacy:ProgressDialogHandler", e.getLocalizedMessage());
        }

    }

    public static void showBusyScreen(Context context, KaiserDeviceLog kaiserDeviceLog) {
        // A null context leaves the current dialog, if any, untouched.
        if (null == context) {
            return;
        }
        //makes sure dialog is dismissed first
        if (busyDialog != null) {
            hideBusyScreen(kaiserDeviceLog);
        }
        //creates new dialog
        busyDialog = AlertDialogWithProgressBarKt.createTransparentScreenAlertDialog(context,
                context.getString(org.kp.m.commons.R.string.ada_in_progress),
                org.kp.m.commons.R.color.TRANSPARENT,
                false,
                Integer.valueOf(R.color.track_grey),
                Integer.valueOf(R.color.indicator_grey), null);
        busyDialog.show();
    }

}
