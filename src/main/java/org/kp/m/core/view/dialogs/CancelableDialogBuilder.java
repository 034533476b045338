package org.kp.m.core.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.kp.mobile.core.R;

/**
 * AlertDialog builder with a cancel button that cancels the dialog.
 */
public class CancelableDialogBuilder extends AlertDialog.Builder {

	/** Default constructor - adds the cancel button **/
	public CancelableDialogBuilder(Context context) {
		super(context);
		// Uses cancel() rather than dismiss(), so the dialog's cancel listener also runs.
		this.setNegativeButton(context.getString(R.string.dialog_cancel), (dialogInterface, i) -> cancelDialog(dialogInterface, i));
	}

	public static void cancelDialog(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}
