/*
 * Callbacks for a dialog's primary and secondary buttons, each given the clicked dialog's
 * DialogInterface.
 */
package org.kp.m.dashboard.view;

import android.content.DialogInterface;

public interface AlreadyReceivedFluShotDialogListener {

	void onAlreadyReceivedFluShotPrimaryButtonClick(DialogInterface dialogInterface);

	void onAlreadyReceivedFluShotSecondaryButtonClick(DialogInterface dialogInterface);
}
