package com.brivitra.patientengagement.core.onboarding;

/**
 * Callbacks for when the onboarding is complete or cancelled
 */
public interface OnboardingDismissListener {

    /**
     * Called when the pager has been dismissed
     */
    void onboardingDismissed(final boolean timeout);
}
