/*
 * Keeps at most one full-screen progress dialog in a static field. Showing a new dialog first
 * dismisses any previous one. Hiding clears the field, so isShowing reports false afterward.
 */
package org.kp.m.commons.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.kp.m.widget.R;
import org.kp.m.widget.view.progressbar.AlertDialogWithProgressBarKt;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public abstract class ProgressDialogHandler
{
	public static androidx.appcompat.app.AlertDialog busyDialog;

	public static void showBusyScreen(Context context, boolean cancelable, DialogInterface.OnCancelListener listener)
	{
		// A null context does nothing and leaves any current dialog in place.
		if (context == null) {
			return;
		}

		if (busyDialog != null) {
			hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog());
		}

		busyDialog = AlertDialogWithProgressBarKt.createTransparentScreenAlertDialog(
				context,
				context.getString(org.kp.m.commons.R.string.ada_in_progress),
				org.kp.m.commons.R.color.TRANSPARENT,
				cancelable,
				R.color.track_grey,
				R.color.indicator_grey,
				listener
		);
		busyDialog.show();
	}

	public static void showBusyScreen(Context context) {
		showBusyScreen(context, false, null);
	}

	public static void hideBusyScreen(KaiserDeviceLog log)
	{
		// A failure from dismiss is logged and swallowed, and the field then stays set.
		try {
			if (busyDialog != null) {
				busyDialog.dismiss();
				busyDialog = null;
			}
		}
		catch(Exception exception) {
			log.e("Commons:ProgressDialogHandler", exception.getLocalizedMessage());
		}
	}

	/**
	 * Method to check if the progress dialog is showing or not
	 * @return the visibility of the alert dialog
	 */
	public static boolean isShowing(){
		// False both when no dialog exists and when one exists but is not currently shown.
		return busyDialog != null && busyDialog.isShowing();
	}
}
