package org.kp.m.mmr.vaccinationrecord.view;

/**
 * Interface that acts as callback to track any user action with privacy policy in view.
 */
public interface PrivacyPolicyCallback {

	/**
	 * Called once the user accepts the privacy policy. There is no decline callback.
	 */
	void onPrivacyPolicyAccepted();
}
