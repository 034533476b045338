package com.brivitra.patientengagement.homepage.onboarding;

import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.homepage.R;

/**
 * Welcome onboarding page.
 * */
public class WelcomeOnboardingFragment extends OnboardingPageFragment {

    /**
     * Creates a new WelcomeOnboardingFragment, with a welcome video.
     * @param userContext           The users details, to be used in the creation of the fragment.
     * @param showSkipButton        Boolean value indicating whether to show the skip button in the fragment.
     * @param showNextButton        Boolean value indicating whether to show the next/done button in the fragment.
     */
    public static WelcomeOnboardingFragment newInstance(UserContext userContext, boolean showSkipButton, boolean showNextButton) {
        WelcomeOnboardingFragment fragment = new WelcomeOnboardingFragment();
        // Same as the other onboarding pages, plus a fourth putArgs argument naming the welcome
        // video.
        fragment.setArguments(OnboardingPageFragment.putArgs(userContext, showSkipButton, showNextButton, "OnboardingVideoWelcomeMobile"));

        return fragment;
    }

    @Override
    public String getDescription() {
        return getResources().getString(R.string.wp_home_onboarding_welcome_description);
    }

    @Override
    public Drawable getImage() {
        return getResources().getDrawable(R.drawable.onboarding_welcome);
    }

    @Override
    public String getTitle() {
        // Starts empty so the title still formats when there is no user. In that case the title
        // reads without a name.
        String name = "";
        Person user = userContext.getUser();
        if (user != null) {
            name = user.getNickname();
        }
        // The nickname fills the format argument of the title string.
        return getResources().getString(R.string.wp_home_onboarding_welcome_title, name);
    }
}
