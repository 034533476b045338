/*
 * Shows and hides one app-wide progress dialog kept in a static field, so a show from one screen
 * and a hide from another act on the same dialog. showProgressDialog builds a new transparent
 * dialog only when none is visible, and hideProgressDialog dismisses it and clears the reference.
 */
package org.kp.m.commons;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.widget.view.progressbar.AlertDialogWithProgressBarKt;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ProgressDialogHandler {
    public static AlertDialog progressDialog;

    public static void hideProgressDialog(KaiserDeviceLog kaiserDeviceLog) {
        try {
            // The null check must come first because isShowing reads the field without checking
            // it. A dialog that is not showing keeps its reference, and an exception from dismiss
            // is logged instead of rethrown.
            if (progressDialog != null && isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            kaiserDeviceLog.e("Commons:SignInProgressDialogHandler", e.getLocalizedMessage());
        }
    }

    public static boolean isShowing() {
        return progressDialog.isShowing();
    }

    public static void showProgressDialog(Context context) {
        if (context != null) {
            AlertDialog alertDialog = progressDialog;
            // A dialog already on screen is reused, so repeated calls do not stack dialogs; a null
            // context does nothing.
            if (alertDialog == null || !alertDialog.isShowing()) {
                AlertDialog createTransparentScreenAlertDialog = AlertDialogWithProgressBarKt.createTransparentScreenAlertDialog(context, context.getString(R.string.ada_in_progress), R.color.TRANSPARENT, false, null, Integer.valueOf(R.color.kp_interactive_blue));
                progressDialog = createTransparentScreenAlertDialog;
                createTransparentScreenAlertDialog.show();
            }
        }
    }
}
