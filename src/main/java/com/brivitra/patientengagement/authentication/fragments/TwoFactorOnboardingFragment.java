package com.brivitra.patientengagement.authentication.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.TwoFactorRequestProvider;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

/**
 * Shows the onboarding steps for two factor authentication.
 */

public class TwoFactorOnboardingFragment extends Fragment {

    /**
     * The view fields stay null until onCreateView binds them, so showOnboardingContent and
     * applyTheme must only run after inflation.
     */
    public TextView titleText;
    public TextView explanationText;
    public TextView stepOneBadge;
    public TextView stepOneText;
    public TextView stepTwoBadge;
    public TextView stepTwoText;
    public TextView stepThreeBadge;
    public TextView stepThreeText;
    public LinearLayout contentView;
    public LinearLayout loadingContainer;
    public ComponentHost componentHost;

    /**
     * The arguments bundle holds all state, including the information loaded later, so a recreated
     * fragment gets it back without another request.
     */
    private static final String USER_CONTEXT_KEY = "userContext";
    private static final String TWO_FACTOR_WORKFLOW_KEY = "twoFactorWorkflow";
    private static final String TWO_FACTOR_INFORMATION_KEY = "twoFactorInformation";

    /**
     * Creates a new instance of the TwoFactorOnboardingFragment
     * @param context UserContext
     * @param workflow The TwoFactorWorkflow adjusting the UI
     * @param additionalInformation Object containing extra information (optional)
     */
    public static TwoFactorOnboardingFragment newInstance(UserContext context,
                                                          TwoFactorWorkflow workflow,
                                                          @Nullable TwoFactorInformation additionalInformation) {
        TwoFactorOnboardingFragment frag = new TwoFactorOnboardingFragment();

        Bundle args = new Bundle();
        args.putParcelable(USER_CONTEXT_KEY, context);
        args.putSerializable(TWO_FACTOR_WORKFLOW_KEY, workflow);

        // The information key is left out when there is none, so getTwoFactorInformation returns
        // null and onCreateView starts a load.
        if (additionalInformation != null) {
            args.putSerializable(TWO_FACTOR_INFORMATION_KEY, additionalInformation);
        }

        frag.setArguments(args);
        return frag;
    }

    /**
     * Sets background and text colors based on the Organization's theme.
     */
    public final void applyTheme(View view) {
        // Without a user context or organization, the layout's own colors stay as they are.
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            //Use the default theme for the app
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        //Set the tint colors for all three steps
        int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
        // SRC_IN keeps the badge background's shape but replaces its color with the tint, so all
        // three badges match.
        stepOneBadge.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        stepTwoBadge.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        stepThreeBadge.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

        //Set the background color
        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    /**
     * @return The UserContext object
     */
    public final UserContext getUserContext() {
        // Null when the fragment was not created through newInstance.
        if (getArguments() == null || !getArguments().containsKey(USER_CONTEXT_KEY)) {
            return null;
        }

        return (UserContext) getArguments().getParcelable(USER_CONTEXT_KEY);
    }

    /**
     * Calls the GetTwoFactorInfo webservice to get information on which options are configured for the patient
     */
    public final void loadTwoFactorInformation() {
        // No request can be built without a user context, so the generic step text is shown
        // straight away.
        if (getUserContext() == null) {
            showOnboardingContent();
            return;
        }

        // If this org does not support two factor, bypass this page.
        IAuthenticationComponentAPI authApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        // A missing authentication API counts as no opt-in support, and both cases skip the
        // request.
        if (authApi == null || !authApi.supportsTwoFactorOptIn(getUserContext())) {
            showOnboardingContent();
            return;
        } else {
            //Show a busy indicator while loading information.
            contentView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
        }

        WebServiceRequest request = TwoFactorRequestProvider.getFactory().buildTwoFactorInfoRequest(getUserContext(), true);
        // The result is cast to TwoFactorInformation, so the factory's request must produce that
        // type.
        request.setCompleteListener(result -> onInformationLoaded((TwoFactorInformation) result));
        request.setErrorListener(exception -> handleLoadError(exception));
        request.run();
    }

    /**
     * Handles an error loading patient information to determine configured options.
     */
    private void handleLoadError(WebServiceException exception) {
        // A null context means the fragment is detached. The late error is dropped without
        // touching views.
        if (getContext() == null) {
            return;
        }

        // Show the onboarding anyway.
        showOnboardingContent();
    }

    /**
     * Saves the two factor information and sets up the view
     */
    private void onInformationLoaded(TwoFactorInformation twoFactorInformation) {
        // A null context means the fragment is detached. The late response is dropped without
        // touching views.
        if (getContext() == null) {
            return;
        }

        // Saving into the arguments lets onCreateView skip the request when the fragment is
        // recreated.
        setTwoFactorInformation(twoFactorInformation);

        showOnboardingContent();
    }

    /**
     * @return The two factor information object, containing information on which options are configured
     */
    public final TwoFactorInformation getTwoFactorInformation() {
        // Null means the information was never passed in and no load has succeeded yet.
        if (getArguments() == null || !getArguments().containsKey(TWO_FACTOR_INFORMATION_KEY)) {
            return null;
        }

        return (TwoFactorInformation) getArguments().getSerializable(TWO_FACTOR_INFORMATION_KEY);
    }

    /**
     * @return The TwoFactorWorkflow from the arguments, or UNKNOWN if none was set
     */
    public final TwoFactorWorkflow getTwoFactorWorkflow() {
        // Falls back to UNKNOWN, so callers can use isPostLoginWorkflow without a null check.
        if (getArguments() != null && getArguments().containsKey(TWO_FACTOR_WORKFLOW_KEY)) {
            TwoFactorWorkflow workflow = (TwoFactorWorkflow) getArguments().getSerializable(TWO_FACTOR_WORKFLOW_KEY);
            if (workflow != null) return workflow;
        }
        return TwoFactorWorkflow.UNKNOWN;
    }

    /**
     * Saves the two factor information to the arguments
     * @param twoFactorInformation Information on which two factor options are configured
     */
    public final void setTwoFactorInformation(TwoFactorInformation twoFactorInformation) {
        // Without an arguments bundle, the information is not kept, and the next onCreateView
        // loads it again.
        if (getArguments() != null) {
            getArguments().putSerializable(TWO_FACTOR_INFORMATION_KEY, twoFactorInformation);
        }
    }

    /**
     * Around 500 milliseconds after this fragment is visible, initiate TalkBack to read the screen contents after
     * focusing on the relevant view.
     *
     * @param view The view to focus on prior to reading the contents of the screen. It is often best to focus on the
     *             view that marks the beginning of the content.
     */
    public final void announceView(final View view) {
        // Does nothing if the view is not created yet, so no focus event is posted.
        if (getView() == null) return;
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 500);
    }

    /**
     * Hides the loading component and sets up the view with text
     */
    public final void showOnboardingContent() {
        // Reached from three paths: cached information, a successful load, or a skipped or failed
        // load. All of them end with the content visible.
        contentView.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);

        //Add text
        titleText.setText(R.string.wp_two_factor_onboarding_title);
        // componentHost is only set when the attaching context implements ComponentHost.
        if (componentHost != null) {
            componentHost.setComponentTitle(getString(R.string.wp_two_factor_onboarding_title));
        }

        explanationText.setText(R.string.wp_two_factor_onboarding_explanation);

        //Badge 1 and text
        stepOneBadge.setContentDescription(getString(R.string.wp_two_factor_onboarding_step_one_accessibility_label));
        // Email only picks the email wording and phone only picks the phone wording. Both,
        // neither, or no information keeps the generic step.
        String stepOne = getString(R.string.wp_two_factor_onboarding_step_one);
        if (getTwoFactorInformation() != null) {
            if (getTwoFactorInformation().isEmailConfigured() && !getTwoFactorInformation().isPhoneConfigured()) {
                stepOne = getString(R.string.wp_two_factor_onboarding_step_one_email);
            } else if (getTwoFactorInformation().isPhoneConfigured() && !getTwoFactorInformation().isEmailConfigured()) {
                stepOne = getString(R.string.wp_two_factor_onboarding_step_one_phone);
            }
        }
        stepOneText.setText(stepOne);

        //Badge 2 and text
        stepTwoBadge.setContentDescription(getString(R.string.wp_two_factor_onboarding_step_two_accessibility_label));
        stepTwoText.setText(R.string.wp_two_factor_onboarding_step_two);

        //Badge 3 and text
        stepThreeBadge.setContentDescription(getString(R.string.wp_two_factor_onboarding_step_three_accessibility_label));
        stepThreeText.setText(R.string.wp_two_factor_onboarding_step_three);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts leave componentHost null, and the title then only appears in titleText.
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_two_factor_onboarding_fragment, container, false);

        titleText = (TextView) view.findViewById(R.id.wp_title_text_view);
        explanationText = (TextView) view.findViewById(R.id.wp_explanation_text_view);
        stepOneBadge = (TextView) view.findViewById(R.id.wp_step_one_badge);
        stepOneText = (TextView) view.findViewById(R.id.wp_step_one_text_view);
        stepTwoBadge = (TextView) view.findViewById(R.id.wp_step_two_badge);
        stepTwoText = (TextView) view.findViewById(R.id.wp_step_two_text_view);
        stepThreeBadge = (TextView) view.findViewById(R.id.wp_step_three_badge);
        stepThreeText = (TextView) view.findViewById(R.id.wp_step_three_text_view);
        contentView = (LinearLayout) view.findViewById(R.id.wp_content_view);
        loadingContainer = (LinearLayout) view.findViewById(R.id.Loading_Container);

        // Information passed to newInstance or saved by an earlier load means no request is sent.
        if (getTwoFactorInformation() == null) {
            loadTwoFactorInformation();
        } else {
            showOnboardingContent();
        }

        // Must come after the findViewById calls, because applyTheme tints the badge views.
        applyTheme(view);
        // In post-login workflows the in-view title is hidden.
        if(getTwoFactorWorkflow().isPostLoginWorkflow()) {
            titleText.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // OPT_IN and OPT_OUT focus the explanation first; every other workflow, including UNKNOWN,
        // focuses the title.
        boolean isEnrollmentFlow = getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN || getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT;
        announceView(isEnrollmentFlow ? explanationText : titleText);
    }

}
