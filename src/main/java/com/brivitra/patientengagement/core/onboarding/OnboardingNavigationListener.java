/*
 * Receives the four navigation button taps forwarded by the navigation control view.
 */
package com.brivitra.patientengagement.core.onboarding;

public interface OnboardingNavigationListener {
    void actionTapped();
    void nextTapped();
    void backTapped();
    void playTapped();
}
