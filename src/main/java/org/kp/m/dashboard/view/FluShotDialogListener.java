/*
 * Callbacks for a dialog's primary and secondary buttons, each passed the dialog's
 * DialogInterface.
 */
package org.kp.m.dashboard.view;

import android.content.DialogInterface;

public interface FluShotDialogListener {

	void onFluShotPrimaryButtonClick(DialogInterface dialogInterface);

	void onFluShotSecondaryButtonClick(DialogInterface dialogInterface);
}
