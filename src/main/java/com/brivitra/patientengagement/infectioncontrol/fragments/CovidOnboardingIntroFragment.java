package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

/**
 * Overall introduction fragment to onboarding, that introduces Covid Populations
 * Designed to automatically override {@link OnboardingPageFragment#getDescription()}, {@link OnboardingPageFragment#getImage()}, and {@link OnboardingPageFragment#getTitle()} from {@link OnboardingPageFragment}.
 */
public class CovidOnboardingIntroFragment extends OnboardingPageFragment {
    /**
     * Creates a new instance of this fragment.
     *
     * @param userContext user context data
     * @param canGoBack   boolean if the fragment should be able to navigate backwards
     * @param isLast      boolean if it is the last fragment in the onboarding pager
     * @return A new instance of CovidOnboardingIntroFragment
     */
    public static CovidOnboardingIntroFragment newInstance(PatientContext userContext, boolean canGoBack, boolean isLast) {
        // Arguments are packed by the base class, and userContext is later cast to PatientContext.
        CovidOnboardingIntroFragment fragment = new CovidOnboardingIntroFragment();
        fragment.setArguments(OnboardingPageFragment.putArgs(userContext, canGoBack, isLast));
        return fragment;
    }

    @Override
    public String getDescription() {
        // The wording depends on lab-detail access. This matches the confirmation page, which
        // hides its tests row in the same case.
        if (InfectionControlHelper.canViewLabDetails((PatientContext) userContext)) {
            return getResources().getString(R.string.wp_infection_control_prelogin_onboarding_description);
        } else {
            return getResources().getString(R.string.wp_infection_control_prelogin_onboarding_description_no_test_results);
        }
    }

    @Override
    public Drawable getImage() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.covid_prelogin_new_login, null);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.wp_infection_control_prelogin_onboarding_title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view is built first. The intro is then marked as acted upon on every view
        // creation, so merely showing this page counts.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        InfectionControlHelper.markOnboardingActedUpon((PatientContext) userContext);
        return rootView;
    }
}
