/*
 * Shows and hides one app-wide progress dialog kept in a static field. Showing replaces any dialog
 * already held, and hiding dismisses it and clears the field.
 */
package org.kp.m.appts.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.commons.R;
import org.kp.m.widget.view.progressbar.AlertDialogWithProgressBarKt;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Busy indicator helper
 */
public abstract class BusyScreenHandler {

    public static AlertDialog progressDialog;

    public static void showBusyScreen(Context context, KaiserDeviceLog logger) {
        if (context == null) {
            return;
        }

        // An earlier dialog is dismissed first so that only one stays on screen; otherwise
        // overwriting the static field would lose the reference to it.
        if (progressDialog != null) {
            hideBusyScreen(logger);
        }

        progressDialog = AlertDialogWithProgressBarKt.createTransparentBackgroundAlertDialog(context, context.getString(R.string.ada_in_progress), R.color.TRANSPARENT, false);
        progressDialog.show();
    }


    public static void hideBusyScreen(KaiserDeviceLog logger) {
        try {
            if (progressDialog != null && isShowing()) {
                progressDialog.dismiss();
                // The field is cleared only when the dialog was showing; a dialog that is not
                // showing stays referenced.
                progressDialog = null;
            }
        } catch (Exception exception) {
            // Exceptions from dismissing are logged and not rethrown, so callers need not guard
            // hiding.
            logger.e("Appointments:ProgressDialogHandler", exception.getLocalizedMessage());
        }
    }


    public static boolean isShowing() {
        return progressDialog.isShowing();
    }
}
