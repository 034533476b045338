package com.brivitra.patientengagement.core.onboarding;

/**
 * Listener for onboarding skip events
 */

public interface OnboardingSkipListener {
    /**
     * Called on a skip tap; OnboardingView dismisses with timeout false.
     */
    void skipTapped();
}
