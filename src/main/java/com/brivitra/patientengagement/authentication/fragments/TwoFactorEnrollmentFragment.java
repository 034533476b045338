/*
 * Shows the screen that invites a user to set up two-factor authentication, with routes to
 * onboarding, to begin enrollment, or to skip it. The user context and two-factor information come
 * from the arguments written by newInstance; no workflow is stored, so every fragment launched
 * from here is given ENROLLMENT. Whether skipping is offered and which instructions show both
 * depend on allowOptIn. All navigation goes through the ComponentHost captured in onAttach and
 * does nothing without it.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.authentication.utilities.TwoFactorUtilities;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AlertFragments;

public class TwoFactorEnrollmentFragment extends Fragment {
    /**
     * Null unless the hosting context implements ComponentHost; the title update, the skip dialog
     * and every navigation call depend on it.
     */
    public ComponentHost componentHost;

    public TextView titleTextView;
    public TextView instructionsTextView;
    public CoreButton onboardingButton;
    public CoreButton beginEnrollmentButton;
    public CoreButton skipEnrollmentButton;

    /**
     * Stores only the user context and information; the workflow is fixed to ENROLLMENT by the
     * methods that launch other screens.
     */
    public static TwoFactorEnrollmentFragment newInstance(UserContext userContext, TwoFactorInformation twoFactorInformation) {
        TwoFactorEnrollmentFragment fragment = new TwoFactorEnrollmentFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("userContext", userContext);
        bundle.putSerializable("twoFactorInformation", twoFactorInformation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.wp_two_factor_enrollment_fragment, container, false);

        titleTextView = result.findViewById(R.id.wp_title_text_view);
        instructionsTextView = result.findViewById(R.id.wp_instructions_text_view);
        onboardingButton = result.findViewById(R.id.wp_two_factor_onboarding_button);
        beginEnrollmentButton = result.findViewById(R.id.wp_begin_enrollment_button);
        skipEnrollmentButton = result.findViewById(R.id.wp_skip_enrollment_button);

        // The view fields must be assigned first, because both calls use them without null checks.
        populateText();
        bindClickListeners();

        // The skip button is hidden only when information exists and disallows opt-in; with null
        // information it stays as the layout has it.
        if (getTwoFactorInformation() != null && !getTwoFactorInformation().allowOptIn()) {
            skipEnrollmentButton.setVisibility(View.GONE);
        }

        return result;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is delayed through postAccessibilityFocus so it lands after the view is attached.
        postAccessibilityFocus(titleTextView);
    }

    public final void populateText() {
        titleTextView.setText(R.string.wp_two_factor_enrollment_title);
        if (componentHost != null) {
            componentHost.setComponentTitle(this.getString(R.string.wp_two_factor_enrollment_title));
        }

        // Optional wording requires information with allowOptIn true; null information or a false
        // flag gives the required wording, consistent with the skip button's visibility.
        instructionsTextView.setText((getTwoFactorInformation() != null && getTwoFactorInformation().allowOptIn()) ? R.string.wp_two_factor_enrollment_instructions_optional : R.string.wp_two_factor_enrollment_instructions_required);

        onboardingButton.setText(R.string.wp_two_factor_onboarding_button);

        String beginEnrollmentText = this.getString(R.string.wp_two_factor_enrollment_begin_button);
        beginEnrollmentButton.setText(beginEnrollmentText);
        skipEnrollmentButton.setText(R.string.wp_two_factor_enrollment_skip_button);
    }

    public final void bindClickListeners() {
        onboardingButton.setOnClickListener(this::onOnboardingClicked);
        beginEnrollmentButton.setOnClickListener(this::onBeginClicked);
        skipEnrollmentButton.setOnClickListener(this::onSkipClicked);
    }

    /** click handlers */

    private void onOnboardingClicked(@SuppressWarnings("unused") View view) {
        navigateToOnboarding();
    }

    /**
     * Users who may change contact details first go through the verify-information screen; others
     * go straight to the two-factor screen the utility picks.
     */
    private void onBeginClicked(@SuppressWarnings("unused") View view) {
        if (TwoFactorUtilities.canChangeContactInfo(getUserContext())) {
            navigateToEnrollmentSetup();
        } else {
            navigateToEnrollmentFragment();
        }
    }

    /**
     * Builds a warning dialog: the positive button only closes it, and the negative button
     * confirms the skip and leads to the opt-in confirmation.
     */
    private void onSkipClicked(@SuppressWarnings("unused") View view) {
        String title = this.getString(R.string.wp_two_factor_enrollment_warning_title);
        String message = this.getString(R.string.wp_two_factor_enrollment_warning_message);

        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(this.getContext(), getUserContext(), title, message, Boolean.TRUE);
        alertFragment.addPositiveButton(this.getString(R.string.wp_two_factor_enrollment_warning_cancel_button), null);
        alertFragment.addNegativeButton(this.getString(R.string.wp_two_factor_enrollment_warning_confirm_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                navigateToReplacementEnrollment();
            }
        });

        // Without a host the dialog is built but never shown, so the skip click has no visible
        // effect.
        if (componentHost != null) {
            componentHost.launchComponentFragment(alertFragment, NavigationType.ALERT);
        }
    }

    /**
     * Waits 500 ms on the root view's queue before the focus event; nothing is posted if the view
     * does not exist yet.
     */
    public final void postAccessibilityFocus(final View viewToFocus) {
        if (getView() == null) {
            return;
        }

        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewToFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 500);
    }

    public final void navigateToOnboarding() {
        if (componentHost == null) {
            return;
        }

        Fragment onboardingFragment = TwoFactorOnboardingFragment.newInstance(getUserContext(), TwoFactorWorkflow.ENROLLMENT, getTwoFactorInformation());
        componentHost.launchComponentFragment(onboardingFragment, NavigationType.DRILLDOWN);
    }

    /**
     * Requires both a host and information, since the verify screen is built from the information.
     */
    public final void navigateToEnrollmentSetup() {
        if (componentHost == null || getTwoFactorInformation() == null) {
            return;
        }

        Fragment verifyLocationFragment = TwoFactorVerifyInformationFragment.newInstance(getUserContext(), getTwoFactorInformation(), TwoFactorWorkflow.ENROLLMENT);
        componentHost.launchComponentFragment(verifyLocationFragment, NavigationType.DRILLDOWN);
    }

    public final void navigateToEnrollmentFragment() {
        if (componentHost == null || getTwoFactorInformation() == null) {
            return;
        }

        // TwoFactorUtilities decides which fragment to show for ENROLLMENT with this information;
        // the result is pushed as a drill-down.
        Fragment authenticationFragment = TwoFactorUtilities.getTwoFactorFragment(getUserContext(), TwoFactorWorkflow.ENROLLMENT, getTwoFactorInformation());
        componentHost.launchComponentFragment(authenticationFragment, NavigationType.DRILLDOWN);
    }

    /**
     * The only route here that uses REPLACEMENT rather than DRILLDOWN; it still requires
     * information even though only the user context and workflow are passed on.
     */
    public final void navigateToReplacementEnrollment() {
        if (componentHost == null || getTwoFactorInformation() == null) {
            return;
        }

        Fragment optInConfirmationFragment = TwoFactorOptInConfirmationFragment.newInstance(getUserContext(), TwoFactorWorkflow.ENROLLMENT);
        componentHost.launchComponentFragment(optInConfirmationFragment, NavigationType.REPLACEMENT);
    }

    /**
     * Returns null when the arguments or the information key are missing, which the visibility and
     * instruction checks above allow for.
     */
    public final TwoFactorInformation getTwoFactorInformation() {
        if (getArguments() != null && getArguments().containsKey("twoFactorInformation")) {
            return (TwoFactorInformation) getArguments().getSerializable("twoFactorInformation");
        }

        return null;
    }

    public final UserContext getUserContext() {
        if (getArguments() != null && getArguments().containsKey("userContext")) {
            return getArguments().getParcelable("userContext");
        }

        return null;
    }
}
