package com.brivitra.patientengagement.core.onboarding;

/**
 * Listener for navigating and dismissing the onboarding pager
 */

public interface OnboardingPagerListener {
    /**
     * The timeout flag is passed unchanged to every dismiss listener.
     */
    void dismissPager(final boolean timeout);
    void back();
    void next();
}
