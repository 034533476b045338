/*
 * Builds the intent that opens the medical emergency screen.
 */
package org.kp.m.findurgentcare;

import android.content.Context;
import android.content.Intent;

import org.kp.m.commons.activity.MedicalEmergencyActivity;

public abstract class MedicalEmergencyIntents {
	public static Intent buildIntentForMedicalEmergency(Context context) {
		Intent intent = new Intent(context, MedicalEmergencyActivity.class);
		// If the emergency screen is already in the task, CLEAR_TOP closes the activities above it
		// rather than stacking a second copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
}
