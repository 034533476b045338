/*
 * Callbacks for a dynamic care-gap dialog. Only the primary click also receives a
 * DynamicCareGapsDialogUIModel alongside the dialog.
 */
package org.kp.m.dashboard.view;

import android.content.DialogInterface;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel;

public interface DynamicCareGapDialogListener {
	void onPrimaryButtonClick(DialogInterface dialogInterface, DynamicCareGapsDialogUIModel model);
	void onSecondaryButtonClick(DialogInterface dialogInterface);
}
