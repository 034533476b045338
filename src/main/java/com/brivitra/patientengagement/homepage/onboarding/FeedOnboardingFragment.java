package com.brivitra.patientengagement.homepage.onboarding;

import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.R;

/**
 * Onboarding page about the Homepage Feed.
 * */
public class FeedOnboardingFragment extends OnboardingPageFragment {

    /**
     * Creates a new FeedOnboardingFragment.
     * @param userContext          The users details, to be used in the creation of the fragment.
     * @param showSkipButton       Boolean value indicating whether to show the skip button in the fragment.
     * @param showNextButton       Boolean value indicating whether to show the next/done button in the fragment.
     */
    public static FeedOnboardingFragment newInstance(UserContext userContext, boolean showSkipButton, boolean showNextButton) {
        // Settings travel in the fragment's arguments bundle, which Android keeps when it
        // recreates the fragment. The empty constructor is what it calls then.
        FeedOnboardingFragment fragment = new FeedOnboardingFragment();
        fragment.setArguments(OnboardingPageFragment.putArgs(userContext, showSkipButton, showNextButton));
        return fragment;
    }

    @Override
    public String getDescription() {
        // Users who also have proxy subjects see the mixed-feed text. Others see the plain feed
        // text. getImage makes the same choice between the two drawables.
        if (userContext.hasProxySubjects()) {
            return getResources().getString(R.string.wp_home_onboarding_feed_mixed_description);
        } else {
            return getResources().getString(R.string.wp_home_onboarding_feed_description);
        }
    }

    @Override
    public Drawable getImage() {
        if (userContext.hasProxySubjects()) {
            return getResources().getDrawable(R.drawable.onboarding_mixed_feed);
        } else {
            return getResources().getDrawable(R.drawable.onboarding_feed);
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.wp_home_onboarding_feed_title);
    }
}
