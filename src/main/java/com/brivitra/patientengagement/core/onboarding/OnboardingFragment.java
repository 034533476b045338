package com.brivitra.patientengagement.core.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Universal Onboarding Fragment dealing with navigation and lifecycle events for onboarding.
 * The ViewPager should be instantiated in {@link #addFragmentsToViewPager(OnboardingView)}
 */
public class OnboardingFragment extends Fragment implements OnboardingDismissListener, BackNavigationHandler {
    /**
     * Pages from addFragmentsToViewPager land in the adapter. This view is null until onCreateView
     * runs.
     */
    public OnboardingView onboardingView;
    public UserContext userContext;
    public ComponentHost componentHost;
    /**
     * Entries are handed to the view only in onViewCreated, after setUpView. Adding one later does
     * not reach the current view.
     */
    public List<OnboardingDismissListener> listeners = new ArrayList<>();
    /**
     * The method should add all of the desired fragments to the viewPager.
     * @param onboardingView     The view which is added fragments.
     */
    public void addFragmentsToViewPager(OnboardingView onboardingView) {
        // The default supplies an empty page list. Subclasses override this to add their pages. It
        // runs before setUpView, so the adapter already holds the pages when the view is set up.
        onboardingView.setAdapterFragmentList(new ArrayList<Fragment>());
    }

    /**
     * Accessor for the generated onboardingView.
     * @return onboardingView
     */
    public OnboardingView getOnboardingView() {
        return onboardingView;
    }

    @Override
    public boolean handleBackNavigation() {
        // Relies on onCreateView having assigned onboardingView.
        return onboardingView.handleBackButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // componentHost is left null for any other context. onCreateView and onboardingDismissed
        // call it without a check, so the host must implement ComponentHost.
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    /**
     * If there are arguments for onboarding fragment,
     * pull in a {@code UserContext} object if there is one.
     * @param savedInstanceState A Bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This key differs from the per-page "Onboarding_UserContext" key. Without it, userContext
        // stays null and setUpView receives null.
        if (getArguments() != null && getArguments().containsKey("ONBOARDING.KEY_USER_CONTEXT")) {
            userContext = getArguments().getParcelable("ONBOARDING.KEY_USER_CONTEXT");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onboardingView = (OnboardingView) inflater.inflate(R.layout.wp_core_onboarding_activity, container, false);
        if (getContext() instanceof AppCompatActivity && getContext() != null) { // Hide the action bar.
            AppCompatActivity compatContext = (AppCompatActivity)getContext();
            if (compatContext.getSupportActionBar() != null) {
                compatContext.getSupportActionBar().hide();
            }
        }
        componentHost.setToolBarExpanded(false);
        return onboardingView;
    }

    /**
     * Fills the onboarding view with its fragments, sets it up, and registers
     * the additional {@link OnboardingDismissListener}s on it.
     *
     * @param view The created view.
     * @param savedInstanceState The saved state, if any.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The target fragment is appended on every view creation. If the view is recreated, it can
        // appear in the list more than once.
        if (getTargetFragment() != null && getTargetFragment() instanceof OnboardingDismissListener) {
            listeners.add((OnboardingDismissListener)getTargetFragment());
        }
        // Order matters. Pages must be in the adapter before setUpView, and extra listeners are
        // attached only after it.
        addFragmentsToViewPager(onboardingView);
        onboardingView.setUpView(userContext, this, getChildFragmentManager());

        for (OnboardingDismissListener listener : listeners) {
            onboardingView.addAdditionalListener(listener);
        }

    }

    /**
     * Handles the Activity close that normally comes from a completed onboarding flow.
     *
     * @param hasReviewBeenScheduled Passed back to the activity as the result extra.
     */
    @Override
    public void onboardingDismissed(boolean hasReviewBeenScheduled) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ONBOARDING_ACTION_COMPLETE", hasReviewBeenScheduled);
        // The result is set on the host Activity before this component closes. The extra carries
        // hasReviewBeenScheduled.
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        componentHost.closeComponentFragment(getId());
    }

    @Override
    public void onRetainedConfigurationChange() {

    }
}
