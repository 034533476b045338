/*
 * Builds the screen where a user picks how a two-factor code is sent: email, SMS, or first
 * learning more through onboarding. newInstance stores the user context, workflow and two-factor
 * information in the arguments, and the getters read them back by the same keys. onCreateView
 * binds the views, fills text, wires clicks and then hides controls based on the workflow, the
 * user's delivery methods and the SMS consent settings. Each click either opens a consent URL in
 * the in-app browser or hands the same arguments to the next fragment through the ComponentHost
 * captured in onAttach.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;

public class TwoFactorDeliverySelectionFragment extends Fragment {
    /**
     * Set only in onAttach, and only when the hosting context implements ComponentHost; while it
     * is null, the title update and both navigation methods do nothing.
     */
    public ComponentHost componentHost;

    public TextView titleTextView;
    public TextView instructionsTextView;
    public CoreButton onboardingButton;
    public TextView promptTextView;
    public CoreButton sendEmailCodeButton;
    public CoreButton sendSmsCodeButton;
    public View smsConsentContainer;
    public TextView smsTextView;
    public CoreButton smsTermsButton;
    public CoreButton smsPrivacyButton;

    /**
     * The only place the argument keys are written; the getters below read the same string keys,
     * so a renamed key here must be renamed there too.
     */
    public static TwoFactorDeliverySelectionFragment newInstance(UserContext userContext, TwoFactorWorkflow workflow, TwoFactorInformation information) {
        TwoFactorDeliverySelectionFragment fragment = new TwoFactorDeliverySelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userContext", userContext);
        bundle.putSerializable("twoFactorWorkflow", workflow);
        bundle.putSerializable("twoFactorInformation", information);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.wp_two_factor_delivery_selection_fragment, container, false);

        // These fields must be assigned before populateText, bindClickListeners and onStart run,
        // since those use them without null checks.
        titleTextView = result.findViewById(R.id.wp_title_text_view);
        instructionsTextView = result.findViewById(R.id.wp_instructions_text_view);
        onboardingButton = result.findViewById(R.id.wp_two_factor_onboarding_button);
        promptTextView = result.findViewById(R.id.wp_prompt_text_view);
        sendEmailCodeButton = result.findViewById(R.id.wp_send_code_email_button);
        sendSmsCodeButton = result.findViewById(R.id.wp_send_code_sms_button);
        smsConsentContainer = result.findViewById(R.id.wp_two_factor_sms_consent_container);
        smsTextView = result.findViewById(R.id.wp_two_factor_sms_text_view);
        smsTermsButton = result.findViewById(R.id.wp_two_factor_sms_terms_and_conditions_button);
        smsPrivacyButton = result.findViewById(R.id.wp_two_factor_sms_privacy_policy_button);

        // onAttach runs before onCreateView, so componentHost is already set when populateText
        // tries to push the title to the host.
        populateText();
        bindClickListeners();
        applyBrandedBackground(result);

        // After login the host shows its own title, so the in-view title and the onboarding button
        // are hidden.
        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            titleTextView.setVisibility(View.GONE);
            onboardingButton.setVisibility(View.GONE);
        }

        TwoFactorInformation information = getTwoFactorInformation();
        // With no two-factor information, both send buttons and the consent block keep whatever
        // visibility the layout gives them.
        if (information == null) {
            return result;
        }

        ArrayList<TwoFactorDeliveryMethod> methods = information.getUserDeliveryMethods();
        // A null list leaves both buttons as laid out; a list of just SMS hides the email button
        // and shows the SMS button.
        if (methods != null) {
            sendEmailCodeButton.setVisibility(methods.contains(TwoFactorDeliveryMethod.Email) ? View.VISIBLE : View.GONE);
            sendSmsCodeButton.setVisibility(methods.contains(TwoFactorDeliveryMethod.SMS) ? View.VISIBLE : View.GONE);
        }

        TwoFactorInformation.ConsentStrings consentStrings = information.getConsentStrings();
        // The consent block shows only when consent strings exist and ask to be shown.
        if (consentStrings == null || !consentStrings.shouldShowConsent()) {
            smsConsentContainer.setVisibility(View.GONE);
        } else {
            // Each link button needs its own non-blank URL, so a blank terms URL with a set
            // privacy URL shows only the privacy button.
            smsTermsButton.setVisibility(!StringUtils2.isNullOrWhiteSpace(consentStrings.getTermsAndConditionsUrl()) ? View.VISIBLE : View.GONE);
            smsPrivacyButton.setVisibility(!StringUtils2.isNullOrWhiteSpace(consentStrings.getPrivacyPolicyUrl()) ? View.VISIBLE : View.GONE);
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

    /**
     * Public so it can be called again; it reads the arguments each time instead of caching them.
     */
    public final void populateText() {
        titleTextView.setText(R.string.wp_two_factor_delivery_selection_title);
        if (componentHost != null) {
            componentHost.setComponentTitle(this.getString(R.string.wp_two_factor_delivery_selection_title));
        }

        // Only the OPT_IN and OPT_OUT workflows get the opt-in wording; every other workflow,
        // including UNKNOWN, gets the login wording.
        instructionsTextView.setText((getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN || getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT) ? R.string.wp_two_factor_delivery_selection_instructions_opt_in : R.string.wp_two_factor_delivery_selection_instructions_login);

        onboardingButton.setText(R.string.wp_two_factor_onboarding_button);

        promptTextView.setText(R.string.wp_two_factor_delivery_selection_prompt);
        String emailButtonText = this.getString(R.string.wp_two_factor_send_code_email_button);
        sendEmailCodeButton.setText(emailButtonText);
        String smsButtonText = this.getString(R.string.wp_two_factor_send_code_sms_button);
        sendSmsCodeButton.setText(smsButtonText);

        // Without consent strings the call-to-action text is left as the layout has it.
        if (getTwoFactorInformation() != null && getTwoFactorInformation().getConsentStrings() != null) {
            smsTextView.setText(getTwoFactorInformation().getConsentStrings().getCallToAction());
        }
        smsTermsButton.setText(R.string.wp_two_factor_sms_terms_and_conditions_button);
        smsPrivacyButton.setText(R.string.wp_two_factor_sms_privacy_policy_button);
    }

    public final void bindClickListeners() {
        onboardingButton.setOnClickListener(this::onOnboardingClicked);
        sendEmailCodeButton.setOnClickListener(this::onEmailClicked);
        sendSmsCodeButton.setOnClickListener(this::onSmsClicked);
        smsTermsButton.setOnClickListener(this::onTermsClicked);
        smsPrivacyButton.setOnClickListener(this::onPrivacyClicked);
    }

    private void onOnboardingClicked(@SuppressWarnings("unused") View view) {
        navigateToOnboarding();
    }

    private void onEmailClicked(@SuppressWarnings("unused") View view) {
        navigateToDeliveryMethod(TwoFactorDeliveryMethod.Email);
    }

    private void onSmsClicked(@SuppressWarnings("unused") View view) {
        navigateToDeliveryMethod(TwoFactorDeliveryMethod.SMS);
    }

    private void onTermsClicked(@SuppressWarnings("unused") View view) {
        openTermsAndConditions();
    }

    private void onPrivacyClicked(@SuppressWarnings("unused") View view) {
        openPrivacyPolicy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Post-login hides the title in onCreateView, so focus goes to the instructions instead.
        postAccessibilityFocus(getTwoFactorWorkflow().isPostLoginWorkflow() ? instructionsTextView : titleTextView);
    }

    /**
     * Only post-login screens get the theme's background color, and only when the user context,
     * its organization and the theme all exist.
     */
    public final void applyBrandedBackground(View result) {
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            result.setBackgroundColor(theme.getBrandedColor(this.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    /**
     * Posts the focus event 500 ms later on the root view's queue, so it fires after the view is
     * laid out; nothing is posted before the view exists.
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

    /**
     * Never returns null: a missing bundle, missing key or null value all fall back to UNKNOWN, so
     * callers can call isPostLoginWorkflow directly.
     */
    public final TwoFactorWorkflow getTwoFactorWorkflow() {
        if (getArguments() != null && getArguments().containsKey("twoFactorWorkflow")) {
            TwoFactorWorkflow workflow = (TwoFactorWorkflow) getArguments().getSerializable("twoFactorWorkflow");
            if (workflow != null) {
                return workflow;
            }
        }

        return TwoFactorWorkflow.UNKNOWN;
    }

    /**
     * Returns null when no arguments or no user context were stored; applyBrandedBackground checks
     * for that.
     */
    public final UserContext getUserContext() {
        if (getArguments() != null && getArguments().containsKey("userContext")) {
            return getArguments().getParcelable("userContext");
        }

        return null;
    }

    /**
     * Returns null when there are no arguments; the result is cast from the serialized value
     * stored by newInstance.
     */
    public final TwoFactorInformation getTwoFactorInformation() {
        if (getArguments() != null && getArguments().containsKey("twoFactorWorkflow")) {
            return (TwoFactorInformation) getArguments().getSerializable("twoFactorInformation");
        }

        return null;
    }

    /**
     * Returns quietly without a context, without consent strings or with a blank URL, matching the
     * check that decides the button's visibility.
     */
    public final void openTermsAndConditions() {
        if (getContext() == null || getTwoFactorInformation() == null || getTwoFactorInformation().getConsentStrings() == null) {
            return;
        }

        String url = getTwoFactorInformation().getConsentStrings().getTermsAndConditionsUrl();
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return;
        }

        WebUtil.launchInternalBrowser(getContext(), url, null);
    }

    /**
     * Same guards as openTermsAndConditions, applied to the privacy policy URL.
     */
    public final void openPrivacyPolicy() {
        if (getContext() == null || getTwoFactorInformation() == null || getTwoFactorInformation().getConsentStrings() == null) {
            return;
        }

        String url = getTwoFactorInformation().getConsentStrings().getPrivacyPolicyUrl();
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return;
        }

        WebUtil.launchInternalBrowser(getContext(), url, null);
    }

    /**
     * Keeps the current workflow and information so the onboarding screen continues the same flow.
     */
    public final void navigateToOnboarding() {
        if (componentHost == null) {
            return;
        }

        Fragment onboardingFragment = TwoFactorOnboardingFragment.newInstance(getUserContext(), getTwoFactorWorkflow(), getTwoFactorInformation());
        componentHost.launchComponentFragment(onboardingFragment, NavigationType.DRILLDOWN);
    }

    /**
     * Passes the chosen method along with the unchanged user context, workflow and information,
     * pushed as a drill-down.
     */
    public final void navigateToDeliveryMethod(TwoFactorDeliveryMethod deliveryMethod) {
        if (componentHost == null) {
            return;
        }

        Fragment authFragment = TwoFactorAuthenticationFragment.newInstance(getUserContext(), deliveryMethod, getTwoFactorWorkflow(), getTwoFactorInformation());
        componentHost.launchComponentFragment(authFragment, NavigationType.DRILLDOWN);
    }
}
