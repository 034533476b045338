package org.kp.m.core.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import org.kp.mobile.core.R;

/**
 * Helper that shows one error dialog at a time with an OK button. A DismissListener can be
 *   passed to receive a callback on the button click.
 */
public class ErrorDialogHelper implements DialogInterface.OnKeyListener {

    public final Context context;
    /**
     * The last dialog created. It stays null until the first show.
     */
    public AlertDialog dialog = null;

    public ErrorDialogHelper(Context context) {
        this.context = context;
    }

    public void showErrorDialog(String errorTitle, String errorMessage, final DismissListener listener) {
        // While a dialog is showing, later calls are dropped, not queued.
        if (!isErrorDialogShowing()) {
            dialog = new AlertDialog.Builder(this.context)
                .setMessage(errorMessage)
                .setTitle(errorTitle)
                .setNeutralButton(context.getString(R.string.OK), (dialog1, which) -> notifyDialogDismissed(listener, dialog1, which))
                .create();

            dialog.setOnKeyListener(this);
            // Outside touches cannot close it, and onKey swallows keys, so only the OK button
            // closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void showErrorDialog(String errorTitle, String errorMessage) {
        if (!isErrorDialogShowing()) {
            dialog = new AlertDialog.Builder(this.context)
                .setMessage(errorMessage)
                .setTitle(errorTitle)
                .setNeutralButton(context.getString(R.string.OK), (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .create();

            dialog.setOnKeyListener(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public boolean isErrorDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    //Consumes every key event, so the back key cannot dismiss the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    private void dismissDialog(DialogInterface dialogInterface, int i){
        // Dismisses the stored dialog, which is the one this button belongs to.
        dialog.dismiss();
    }

    public static void notifyDialogDismissed(DismissListener listener, DialogInterface dialog1, int which) {
        listener.dialogDismissed();
    }

    /**
     * A simple callback interface to notify the caller class of a button click. This interface
     *   can be implemented at the caller class to get this callback.
     */
    public interface DismissListener{
        void dialogDismissed();
    }

}
