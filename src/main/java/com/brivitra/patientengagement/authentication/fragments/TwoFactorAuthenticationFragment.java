/*
 * Runs a two-factor code check screen. It reads the user context, delivery method, workflow and
 * two-factor details from the fragment arguments. On first start it sends a code, unless the
 * workflow is LOGIN_WITHOUT_DELIVERY_SELECTION, and then lets the user type the code and submit
 * it. Send and verify requests come from TwoFactorRequestProvider's factory: OPT_IN, OPT_OUT and
 * ENROLLMENT use one family of requests, and every other workflow uses the plain or legacy one.
 * Each response listener first checks that the fragment is still attached. It then plays the
 * success animation and continues the workflow afterwards, or clears the entry, shows an error and
 * plays the failure animation.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.TwoFactorRequestProvider;
import com.brivitra.patientengagement.authentication.enums.TwoFactorAuthenticationStatus;
import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod;
import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryStatus;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.interfaces.AuthenticationHost;
import com.brivitra.patientengagement.authentication.models.AuthenticateTwoFactorCodeResponse;
import com.brivitra.patientengagement.authentication.models.DeliverTwoFactorCodeResponse;
import com.brivitra.patientengagement.authentication.models.TrustedDevice;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.ui.GifView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.SystemUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

/**
 * Fragment that encapsulates the actual 2FA verification workflow
 */
public class TwoFactorAuthenticationFragment extends Fragment {
    /**
     * Set in onAttach only when the hosting context implements the interface, otherwise left null;
     * every use in this class checks for null first.
     */
    public ComponentHost componentHost;
    public AuthenticationHost authListener;

    public TextView titleTextView;
    public GifView gifView;
    public TextView instructionsTextView;
    public CoreButton onboardingButton;
    public TextView promptTextView;
    public EditText codeEditText;
    public ViewGroup trustDeviceSwitchContainer;
    public SwitchCompat trustDeviceSwitch;
    public TextView trustDeviceTextView;
    public CoreButton authenticateCodeButton;
    public TextView resendCodeTextView;
    public CoreButton resendCodeButton;
    /**
     * Overlay that is shown while a verify request is in flight; its touch listener swallows every
     * touch so nothing behind it can be tapped until a result hides it again.
     */
    public View loadingView;

    /**
     * True only on first creation for workflows other than LOGIN_WITHOUT_DELIVERY_SELECTION;
     * onStart sends the code once and clears it.
     */
    public boolean shouldSendCodeOnStart;
    /**
     * Set when a replacement launch was requested but the host could not commit fragment
     * transactions; onStart retries the launch while it stays true.
     */
    public boolean pendingLaunch;

    /**
     * Stores the four inputs under the argument keys that the getters below read back, so the key
     * strings here and in the getters must stay identical.
     */
    public static TwoFactorAuthenticationFragment newInstance(UserContext userContext,
                                                              TwoFactorDeliveryMethod twoFactorDeliveryMethod,
                                                              TwoFactorWorkflow workflow,
                                                              TwoFactorInformation twoFactorInformation) {
        TwoFactorAuthenticationFragment fragment = new TwoFactorAuthenticationFragment();
        Bundle args = new Bundle();
        args.putParcelable("userContext", userContext);
        args.putSerializable("deliveryMethod", twoFactorDeliveryMethod);
        args.putSerializable("twoFactorWorkflow", workflow);
        args.putSerializable("twoFactorInformation", twoFactorInformation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
        if (context instanceof AuthenticationHost) {
            authListener = (AuthenticationHost) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation schedules the automatic send, so recreating the fragment with
        // saved state does not send a second code.
        if (savedInstanceState == null) {
            // Send the code on start unless we are on the login - without delivery selection workflow
            if (getTwoFactorWorkflow() != TwoFactorWorkflow.LOGIN_WITHOUT_DELIVERY_SELECTION) {
                shouldSendCodeOnStart = true;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_two_factor_authentication_fragment, container, false);

        titleTextView = view.findViewById(R.id.wp_title_text_view);
        gifView = view.findViewById(R.id.wp_gif_view);
        instructionsTextView = view.findViewById(R.id.wp_instructions_text_view);
        onboardingButton = view.findViewById(R.id.wp_two_factor_onboarding_button);
        promptTextView = view.findViewById(R.id.wp_prompt_text_view);
        codeEditText = view.findViewById(R.id.wp_code_edit_text);
        trustDeviceSwitchContainer = view.findViewById(R.id.wp_trust_device_switch_container);
        trustDeviceSwitch = view.findViewById(R.id.wp_trust_device_switch);
        trustDeviceTextView = view.findViewById(R.id.wp_trust_device_text_view);
        authenticateCodeButton = view.findViewById(R.id.wp_authenticate_code_button);
        resendCodeTextView = view.findViewById(R.id.wp_resend_code_text_view);
        resendCodeButton = view.findViewById(R.id.wp_resend_code_button);
        loadingView = view.findViewById(R.id.wp_loading_view);

        // Order matters: bindLabels and setClickListeners need the views found above, and
        // resetCodeEntry runs after the watcher is added, so its empty setText also passes through
        // the watcher.
        bindLabels();
        setClickListeners();
        addCodeTextWatcher();
        applyBranding(view);
        resetCodeEntry();

        // The switch starts checked when trusting is allowed and is hidden otherwise; verifyCode
        // repeats the canTrustDevice check, so a hidden switch never turns trust on.
        if (getTwoFactorInformation() != null && getTwoFactorInformation().canTrustDevice(getTwoFactorWorkflow())) {
            trustDeviceSwitch.setChecked(true);
        } else {
            trustDeviceSwitchContainer.setVisibility(View.GONE);
        }

        // Post-login workflows drop the title and the onboarding button, which matches
        // applyBranding repainting the background only for those workflows.
        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            titleTextView.setVisibility(View.GONE);
            onboardingButton.setVisibility(View.GONE);
        }

        // pre-load our animations for our possible states
        int[] animationResources = new int[] {
                R.raw.wp_two_factor_icon_initial_state,
                R.raw.wp_two_factor_icon_animated_failure,
                R.raw.wp_two_factor_icon_animated_success
        };
        // Loads all three animations up front so that the later success or failure playback in
        // playStatusAnimation can start without loading first.
        gifView.preloadGifResources(animationResources);
        gifView.playGifResource(R.raw.wp_two_factor_icon_initial_state, 0);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By default TalkBack focus lands on the title; a start that sends a code moves it to the
        // instructions instead.
        View focusView = titleTextView;

        // Completes a replacement that launchReplacementFragment could not commit earlier, for
        // example when it ran while the host refused transactions.
        if (pendingLaunch) {
            this.launchReplacementFragment();
        }

        if (shouldSendCodeOnStart) {
            // we should send the code and *not* show a confirmation toast before focusing on instruction text
            this.resendCode(false);
            shouldSendCodeOnStart = false;
            // The instructions name where the code was sent, so they are focused right after an
            // automatic send.
            focusView = instructionsTextView;
        }

        // Focus is posted with a delay through focusAfterDelay rather than set at once, and it is
        // skipped if the view no longer exists.
        focusAfterDelay(focusView);
    }

    /**
     * Executes the actual workflow verification request
     */
    public final void verifyCode() {
        // Returns without feedback when there is no text or no user, so the loading overlay is
        // never shown for a request that could not be built.
        if (codeEditText.getText() == null || getUserContext() == null || getUserContext().getUser() == null) {
            return;
        }

        // Surrounding whitespace is trimmed before sending, for example " 123456 " is sent as
        // "123456".
        final String twoFactorCode = codeEditText.getText().toString().trim();
        // Trust is requested only when the details allow it for this workflow and the switch is
        // on; with no details it is always false.
        boolean trustDevice = getTwoFactorInformation() != null && getTwoFactorInformation().canTrustDevice(getTwoFactorWorkflow()) &&
                trustDeviceSwitch.isChecked();

        final UserContext userContext = getUserContext();
        TrustedDevice trustedDevice = new TrustedDevice(userContext.getUser());

        WebServiceRequest request;
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN ||
                getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT ||
                getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT) {
            // Reports the entry for OPT_IN and OPT_OUT but not for ENROLLMENT: an OPT_OUT check
            // passes true, an ENROLLMENT check passes false.
            boolean shouldReport2FEntryToOrchard = getTwoFactorWorkflow() != TwoFactorWorkflow.ENROLLMENT;
            request = TwoFactorRequestProvider.getFactory().buildReauthenticationValidateCodeRequest(userContext,
                    twoFactorCode, trustDevice, trustedDevice, shouldReport2FEntryToOrchard);
        } else {
            request = TwoFactorRequestProvider.getFactory().buildValidateCodeRequest(userContext,
                    twoFactorCode, trustDevice, trustedDevice);
        }

        // Both listeners are attached before run so a fast result is not lost; each of them checks
        // the fragment is still attached before touching views.
        request.setCompleteListener(this::onVerifyResponse);
        request.setErrorListener(this::onVerifyFailure);
        // Shown here and hidden again in showAuthenticationSuccess or showAuthenticationError,
        // whichever the response leads to.
        loadingView.setVisibility(View.VISIBLE);
        request.run();
    }

    /**
     * Called after the success animation. OPT_IN and OPT_OUT replace this screen with the
     * confirmation fragment; every other workflow reports success to the host through
     * finishWithResult(true, false).
     */
    private void continueWorkflow() {
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN ||
                getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT ) {
            launchReplacementFragment();
        } else if (authListener != null) {
            authListener.finishWithResult(true, false);
        }
    }

    /**
     * Leaves the workflow without success. For OPT_IN and OPT_OUT it sets result code 10001 on the
     * activity and finishes it; for other workflows it reports finishWithResult(false, false) to
     * the host.
     */
    public final void dismissWorkflow() {
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN ||
                getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT) {
            if (getActivity() != null) {
                getActivity().setResult(10001);
                getActivity().finish();
            }
        } else if (authListener != null) {
            authListener.finishWithResult(false, false);
        }
    }

    /**
     * Hides the overlay and keyboard, announces success to TalkBack, blocks further touches, then
     * plays the success animation and runs continueWorkflow once it has had time to finish.
     */
    public final void showAuthenticationSuccess(TwoFactorAuthenticationStatus status) {
        loadingView.setVisibility(View.GONE);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }

        if (getContext() != null) {
            AccessibilityUtil.announceWithTalkBack(getContext(), R.string.wp_two_factor_authentication_success_accessibility_announcement);
        }

        if (getView() != null) {
            // we put a transparent touch interceptor on our view to capture touch events
            // so that TalkBack does not focus on anything but our custom announcement.
            View touchInterceptor = new View(getContext());
            touchInterceptor.setClickable(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ((ViewGroup)getView()).addView(touchInterceptor, params);
        }

        // continueWorkflow is posted to run 1330 ms later by playStatusAnimation, so navigation
        // waits for the success animation.
        playStatusAnimation(status, this::continueWorkflow);
    }

    /**
     * Clears the entered code, hides the overlay, shows the message for the status, vibrates with
     * a long press even if the system haptic setting is off, and plays the failure animation with
     * no follow-up.
     */
    public final void showAuthenticationError(TwoFactorAuthenticationStatus status) {
        resetCodeEntry();
        loadingView.setVisibility(View.GONE);
        showErrorMessage(status);

        if (getView() != null) {
            getView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        playStatusAnimation(status, null);
    }

    /**
     * Opens the onboarding details as a drill-down on top of this screen, passing along the same
     * user context, workflow and details.
     */
    public final void launchDetailsFragment() {
        if (componentHost == null) {
            return;
        }

        TwoFactorOnboardingFragment fragment = TwoFactorOnboardingFragment.newInstance(getUserContext(), getTwoFactorWorkflow(), getTwoFactorInformation());
        componentHost.launchComponentFragment(fragment, NavigationType.DRILLDOWN);
    }

    /**
     * Marks the launch as pending before trying; if the host cannot commit a transaction now,
     * pendingLaunch stays true and onStart tries again.
     */
    public final void launchReplacementFragment() {
        if (componentHost == null) {
            return;
        }

        pendingLaunch = true;
        final TwoFactorOptInConfirmationFragment fragment = TwoFactorOptInConfirmationFragment.newInstance(this.getUserContext(), getTwoFactorWorkflow());

        if (componentHost.canCommitFragmentTransactions()) {
            componentHost.launchComponentFragment(fragment, NavigationType.REPLACEMENT);
            pendingLaunch = false;
        }
    }

    /**
     * Clears the code and sets the size back to its original value.  Also disables the authenticate button.
     */
    public final void resetCodeEntry() {
        // Setting empty text also fires the code watcher, which disables the button and sets size
        // 24 as well; the explicit calls here cover the state before the watcher is added.
        codeEditText.setText("");
        codeEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        authenticateCodeButton.setDisabled(true);
    }

    @SuppressWarnings("TrailingWhitespaces")
    public final void bindLabels() {
        titleTextView.setText(R.string.wp_two_factor_authentication_title);

        if (componentHost != null) {
            componentHost.setComponentTitle(getString(R.string.wp_two_factor_authentication_title));
        }

        SpannableStringBuilder styledInstructions = new SpannableStringBuilder();
        StyleSpan boldStyle = new StyleSpan(android.graphics.Typeface.BOLD);
        String recipientWithoutFormat;
        String recipientWithFormat;
        switch (getDeliveryMethod()) {
            case Email:
                recipientWithoutFormat = (getTwoFactorInformation() != null ? getTwoFactorInformation().getEmailAddressForDisplay(getTwoFactorWorkflow()) : "");
                if (!StringUtils2.isNullOrWhiteSpace(recipientWithoutFormat)) {
                    recipientWithFormat = getString(R.string.wp_two_factor_authentication_instructions_with_receiving_location, recipientWithoutFormat);
                    styledInstructions.append(recipientWithFormat);
                    // Bolds the recipient on the assumption that the formatted string ends with
                    // the recipient plus exactly one more character; for a 40-character result and
                    // an 11-character phone number, the span covers indices 28 to 39.
                    styledInstructions.setSpan(boldStyle, styledInstructions.length() - recipientWithoutFormat.length() - 1, styledInstructions.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    styledInstructions.append(getString(R.string.wp_two_factor_authentication_instructions_email));
                }
                break;
            case SMS:
                recipientWithoutFormat =  (getTwoFactorInformation() != null ? getTwoFactorInformation().getPhoneNumberForDisplay(getTwoFactorWorkflow()) : "");
                if (!StringUtils2.isNullOrWhiteSpace(recipientWithoutFormat)) {
                    recipientWithFormat = getString(R.string.wp_two_factor_authentication_instructions_with_receiving_location, recipientWithoutFormat);
                    styledInstructions.append(recipientWithFormat);
                    styledInstructions.setSpan(boldStyle, styledInstructions.length() - recipientWithoutFormat.length() - 1, styledInstructions.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    styledInstructions.append(getString(R.string.wp_two_factor_authentication_instructions_sms));
                }
                break;
        }

        instructionsTextView.setText(styledInstructions);
        onboardingButton.setText(R.string.wp_two_factor_onboarding_button);
        promptTextView.setText(R.string.wp_two_factor_authentication_prompt);
        codeEditText.setHint(R.string.wp_two_factor_code_entry_hint);
        trustDeviceTextView.setText(R.string.wp_two_factor_trust_device_switch_label);
        authenticateCodeButton.setText(getString(R.string.wp_two_factor_authenticate_code_button));
        resendCodeTextView.setText(R.string.wp_two_factor_resend_code_label);
        resendCodeButton.setText(getString(R.string.wp_two_factor_resend_code_button));
    }

    public final void setClickListeners() {
        // Each click goes through a static tracking wrapper that brackets the real handler with
        // Callback enter and exit calls.
        onboardingButton.setOnClickListener(view -> trackOnboardingClick(this, view));
        authenticateCodeButton.setOnClickListener(view -> trackAuthenticateClick(this, view));
        resendCodeButton.setOnClickListener(view -> trackResendClick(this, view));
        // The loading overlay eats every touch so the code cannot be submitted twice while a
        // verify request runs.
        loadingView.setOnTouchListener(TwoFactorAuthenticationFragment::consumeTouch);
    }

    public final void addCodeTextWatcher() {

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input counts as empty, so "   " keeps the authenticate button
                // disabled.
                boolean hasText = !StringUtils2.isNullOrWhiteSpace(charSequence);
                authenticateCodeButton.setDisabled(!hasText);

                // The digits grow from 24 to 30 dip once something is typed and return to 24 when
                // the field is cleared.
                float textSize = hasText ? 30 : 24;
                codeEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Toasts where the resent code went, naming the phone number or email when one is available
     * for display and falling back to a generic text otherwise; with no matching delivery method
     * the toast text stays empty.
     */
    public final void showResendConfirmation() {
        String toastText = "";

        switch (getDeliveryMethod()) {
            case SMS:
                String phoneNumber = (getTwoFactorInformation() != null ? getTwoFactorInformation().getPhoneNumberForDisplay(getTwoFactorWorkflow()) : "");
                toastText = !StringUtils2.isNullOrWhiteSpace(phoneNumber) ?
                        getString(R.string.wp_two_factor_resend_code_confirmation_with_receiving_location, phoneNumber) :
                        getString(R.string.wp_two_factor_resend_code_confirmation_sms);
                break;
            case Email:
                String email = (getTwoFactorInformation() != null ? getTwoFactorInformation().getEmailAddressForDisplay(getTwoFactorWorkflow()) : "");
                toastText = !StringUtils2.isNullOrWhiteSpace(email) ?
                        getString(R.string.wp_two_factor_resend_code_confirmation_with_receiving_location, email) :
                        getString(R.string.wp_two_factor_resend_code_confirmation_email);
                break;
        }

        ToastUtils.makeText(getContext(), toastText, Toast.LENGTH_LONG).show();
        // Re-enables the resend button that onResendClick disabled, now that delivery succeeded.
        resendCodeButton.setDisabled(false);
    }

    /**
     * Moves TalkBack focus to the resend button and re-enables it so the user can retry; the error
     * toast is shown only when the organization has a non-blank brand name.
     */
    public final void showSendCodeFailure() {
        focusAfterDelay(resendCodeButton);

        if (getUserContext() != null && getUserContext().getOrganization() != null && !StringUtils2.isNullOrWhiteSpace(getUserContext().getOrganization().getMyChartBrandName())) {
            ToastUtils.makeErrorText(getContext(), getString(R.string.wp_two_factor_error_send_code_failure), Toast.LENGTH_LONG).show();
        }
        resendCodeButton.setDisabled(false);
    }

    public final void showErrorMessage(TwoFactorAuthenticationStatus status) {
        String errorTitle = status.getTitleForErrorMessage(getContext());
        String errorMessage = status.getErrorMessage(getContext(), getTwoFactorWorkflow());

        // AccountDisabled and MustLogout need an alert with an OK button that ends the workflow;
        // any other status only gets an error toast.
        if (status == TwoFactorAuthenticationStatus.AccountDisabled || status == TwoFactorAuthenticationStatus.MustLogout) {
            final AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(getContext(), getUserContext(), errorTitle, errorMessage, false);
            alertFragment.addOKButton(getContext(), this::onAlertOkClicked);

            // When no host can show the alert right now, the workflow is dismissed at once instead
            // of leaving the user on a screen they cannot use.
            if (componentHost != null && componentHost.canCommitFragmentTransactions()) {
                componentHost.launchComponentFragment(alertFragment, NavigationType.ALERT);
            } else {
                dismissWorkflow();
            }
        } else {
            ToastUtils.makeErrorText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    private void onOnboardingClick(View view) {
        launchDetailsFragment();
    }

    private void onAuthenticateClick(View view) {
        verifyCode();
    }

    /**
     * The button stays disabled until a delivery result or failure re-enables it, which blocks
     * repeated sends while a request is pending.
     */
    private void onResendClick(View view) {
        resendCodeButton.setDisabled(true);
        resendCode(true);
    }

    /**
     * The try/finally makes sure Callback.onClick_exit runs even if the handler throws, so every
     * enter call has a matching exit; the other two wrappers follow the same pattern.
     */
    public static void trackOnboardingClick(TwoFactorAuthenticationFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.onOnboardingClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void trackAuthenticateClick(TwoFactorAuthenticationFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.onAuthenticateClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void trackResendClick(TwoFactorAuthenticationFragment fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.onResendClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * The OK button of the account alert always ends the workflow through dismissWorkflow.
     */
    private void onAlertOkClicked(DialogInterface dialog, int which) {
        dismissWorkflow();
    }

    private void onVerifyResponse(Object response) {
        // Returns quietly when the response arrives after the fragment was detached, because the
        // UI calls below need a context and views.
        if (getContext() == null) {
            return;
        }

        AuthenticateTwoFactorCodeResponse codeResponse = (AuthenticateTwoFactorCodeResponse)response;

        // A missing response body is treated as an Unknown failure, so the user still sees an
        // error and can try again.
        if (codeResponse == null) {
            showAuthenticationError(TwoFactorAuthenticationStatus.Unknown);
        } else {
            TwoFactorAuthenticationStatus status = codeResponse.getAuthenticationStatus();
            if (status == TwoFactorAuthenticationStatus.Success) {
                showAuthenticationSuccess(status);
            } else {
                showAuthenticationError(status);
            }
        }
    }

    /**
     * Transport or server errors are reported as Unknown; the error details are not used.
     */
    private void onVerifyFailure(WebServiceException error) {
        if (getContext() == null) {
            return;
        }

        showAuthenticationError(TwoFactorAuthenticationStatus.Unknown);
    }

    private void onResendFailure(WebServiceException error) {
        if (getContext() == null) {
            return;
        }

        showSendCodeFailure();
    }

    /**
     * Sends or resends a code by the chosen delivery method. OPT_IN, OPT_OUT and ENROLLMENT pass
     * the workflow to the newer request, and other workflows use the legacy request, which also
     * needs a user ID. showConfirmation decides whether a success toast follows.
     */
    public final void resendCode(final boolean showConfirmation) {
        if (getUserContext() == null || getUserContext().getUser() == null) {
            return;
        }

        final UserContext userContext = getUserContext();
        User2 user = userContext.getUser();
        String deliveryMethodString = getDeliveryMethod().getValue();
        String appId = user.getAppID();

        WebServiceRequest request;
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_IN ||
                getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT ||
                getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT) {
            request = TwoFactorRequestProvider.getFactory().buildSendCodeRequest(userContext, deliveryMethodString, appId, showConfirmation, getTwoFactorWorkflow());
        } else {
            String userId = SystemUtils.getID(user);
            request = TwoFactorRequestProvider.getFactory().buildLegacySendCodeRequest(userContext, deliveryMethodString, appId, userId, showConfirmation);
        }

        // The lambda captures showConfirmation so that the response handler knows whether this
        // send came from the resend button or from onStart.
        request.setCompleteListener(deliverCodeResponse -> this.onDeliverResponse(showConfirmation, deliverCodeResponse));
        request.setErrorListener(this::onResendFailure);
        request.run();
    }

    private void onDeliverResponse(boolean showConfirmation, Object response) {
        if (getContext() == null) {
            return;
        }

        DeliverTwoFactorCodeResponse deliverResponse = (DeliverTwoFactorCodeResponse)response;

        if (deliverResponse == null) {
            showSendCodeFailure();
        } else {
            // Only CodeDelivered counts as success; any other delivery status shows the same
            // failure feedback as a missing response.
            if (deliverResponse.getDeliveryStatus() == TwoFactorDeliveryStatus.CodeDelivered) {
                if (showConfirmation) {
                    showResendConfirmation();
                }
            } else {
                showSendCodeFailure();
            }
        }
    }

    /**
     * Reads the parcelable user context from the arguments, or returns null when there are no
     * arguments or no such key.
     */
    public final UserContext getUserContext() {
        if (getArguments() != null && getArguments().containsKey("userContext")) {
            return getArguments().getParcelable("userContext");
        }

        return null;
    }

    public final TwoFactorWorkflow getTwoFactorWorkflow() {
        if (getArguments() != null && getArguments().containsKey("twoFactorWorkflow")) {
            TwoFactorWorkflow workflow = (TwoFactorWorkflow)getArguments().getSerializable("twoFactorWorkflow");
            // A missing or null workflow becomes UNKNOWN, so callers can compare against it
            // without checking for null.
            return workflow != null ? workflow : TwoFactorWorkflow.UNKNOWN;
        }

        return TwoFactorWorkflow.UNKNOWN;
    }

    public final TwoFactorDeliveryMethod getDeliveryMethod() {
        if (getArguments() != null && getArguments().containsKey("deliveryMethod")) {
            // Falls back to None in the same way, which means no case matches in bindLabels or
            // showResendConfirmation.
            TwoFactorDeliveryMethod deliveryMethod = (TwoFactorDeliveryMethod)getArguments().getSerializable("deliveryMethod");
            return deliveryMethod != null ? deliveryMethod : TwoFactorDeliveryMethod.None;
        }

        return TwoFactorDeliveryMethod.None;
    }

    /**
     * Posts an accessibility focus event 500 ms later on the fragment's root view; nothing is
     * posted when the view is gone.
     */
    public final void focusAfterDelay(final View view) {
        if (getView() == null) {
            return;
        }

        getView().postDelayed(() -> sendAccessibilityFocus(view), 500L);
    }

    public static void sendAccessibilityFocus(View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Returning true marks every touch on the view as handled, so touches do not reach the views
     * underneath.
     */
    public static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Tints the trust switch with the organization's theme and, for post-login workflows, paints
     * the theme background; without an organization or theme it leaves the default look.
     */
    public final void applyBranding(View view) {
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();

        if (theme == null) {
            return;
        }

        UiHelpers.applyColorToSwitch(trustDeviceSwitch, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            // Uses the edit text's direct parent as the code entry container and gives it the
            // white background so it stands out against the branded color.
            View textEntryContainer = ((View)codeEditText.getParent());
            textEntryContainer.setBackgroundResource(R.drawable.wp_two_factor_code_entry_background_white);
        }
    }

    /**
     * Success plays the success animation and every other status plays the failure one; the
     * optional callback is posted on the main looper to run 1330 ms later, after the animation.
     */
    public final void playStatusAnimation(final TwoFactorAuthenticationStatus status, final @Nullable Runnable onAnimationComplete) {
        switch (status) {
            case Success:
                gifView.playGifResource(R.raw.wp_two_factor_icon_animated_success, 0);
                break;
            default:
                gifView.playGifResource(R.raw.wp_two_factor_icon_animated_failure, 0);
                break;
        }

        if (onAnimationComplete != null) {
            // wait for the animation before calling the complete callback
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(onAnimationComplete, 1330L);
        }
    }

    /**
     * Returns the stored two-factor details or null; most callers null-check the result before
     * using it.
     */
    public final TwoFactorInformation getTwoFactorInformation() {
        if (getArguments() != null && getArguments().containsKey("twoFactorWorkflow")) {
            return (TwoFactorInformation)getArguments().getSerializable("twoFactorInformation");
        }

        return null;
    }
}
