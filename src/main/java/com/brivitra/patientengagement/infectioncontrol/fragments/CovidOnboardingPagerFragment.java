/*
 * Builds a two-page onboarding pager for the patient context: an intro page followed by a
 * confirmation page. The intro page gets the onboarding view as its listener, while the
 * confirmation page gets the same view cast to OnboardingPagerListener; both share this fragment's
 * component host. Back presses go to the base class first, and when it cannot move back the pager
 * is dismissed, so a back press never escapes this fragment.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.onboarding.OnboardingFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingPagerListener;
import com.brivitra.patientengagement.core.onboarding.OnboardingView;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.ArrayList;

/**
 * Pager Fragment for Covid Onboarding.
 * When the normal back navigation can't go further, the pager is dismissed.
 */
public class CovidOnboardingPagerFragment extends OnboardingFragment {

    static public CovidOnboardingPagerFragment newInstance(@NonNull PatientContext userContext) {
        CovidOnboardingPagerFragment fragment = new CovidOnboardingPagerFragment();
        Bundle args = new Bundle();
        // Only the patient context is stored here; the per-page back and last flags are fixed
        // later in addFragmentsToViewPager.
        args.putParcelable("ONBOARDING.KEY_USER_CONTEXT", userContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addFragmentsToViewPager(OnboardingView onboardingView) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // The intro page may go back and is not last.
        OnboardingPageFragment introFragment = CovidOnboardingIntroFragment.newInstance((PatientContext) userContext, true, false);
        introFragment.setListener(onboardingView);
        introFragment.setComponentHost(componentHost);
        fragments.add(introFragment);

        // canGoBack false hides this page's back button and isLast true makes its next button show
        // the decline title and dismiss the pager with false.
        CovidOnboardingConfirmationFragment lastIntroFragment = CovidOnboardingConfirmationFragment.newInstance((PatientContext) userContext, false, true);
        // The cast throws ClassCastException unless the onboarding view implements
        // OnboardingPagerListener.
        lastIntroFragment.setPagerListener((OnboardingPagerListener) onboardingView);
        lastIntroFragment.setComponentHost(componentHost);
        fragments.add(lastIntroFragment);

        onboardingView.setAdapterFragmentList(fragments);

    }

    @Override
    public boolean handleBackNavigation() {
        // When the base class reports it could not move back, for example on the first page, the
        // pager is dismissed with false instead.
        if (!super.handleBackNavigation()) {
            this.onboardingView.dismissPager(false);
        }
        // Always reports the back press as consumed.
        return true;
    }
}
