package com.brivitra.patientengagement.homepage.onboarding;

import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.R;

/**
 * Onboarding page about proxy access.
 * */
public class ProxyOnboardingFragment extends OnboardingPageFragment {

    /**
     * Creates a new ProxyOnboardingFragment.
     * @param userContext     The users details, to be used in the creation of the fragment.
     * @param showSkipButton        Boolean value indicating whether to show the skip button in the fragment.
     * @param showNextButton        Boolean value indicating whether to show the next/done button in the fragment.
     */
    public static ProxyOnboardingFragment newInstance(UserContext userContext, boolean showSkipButton, boolean showNextButton) {
        // The arguments bundle from putArgs carries the user context and button flags. Android
        // keeps it across fragment recreation, so it is set here rather than passed through a
        // constructor.
        ProxyOnboardingFragment fragment = new ProxyOnboardingFragment();
        fragment.setArguments(OnboardingPageFragment.putArgs(userContext, showSkipButton, showNextButton));

        return fragment;
    }

    @Override
    public String getDescription() {
        // The text and image are the same for every user, unlike the feed page.
        return getResources().getString(R.string.wp_home_onboarding_proxies_description);
    }

    @Override
    public Drawable getImage() {
        return getResources().getDrawable(R.drawable.onboarding_proxy_selector);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.wp_home_onboarding_proxies_title);
    }
}
