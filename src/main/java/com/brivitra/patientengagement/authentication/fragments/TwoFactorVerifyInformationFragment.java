/*
 * Shows a screen where the user confirms two-factor contact details (email and phone) and/or their
 * password, then sends them to a verify request. The workflow, user context and saved two-factor
 * information all come from the arguments bundle, and they decide which fields, texts and branding
 * appear. On success the fragment refetches two-factor information, writes it back into its
 * arguments and drills down to the next fragment. Verify and fetch failures share one path that
 * resets the password field, hides the loading overlay and reports the error. onCreateView must
 * finish binding views before any other method touches them.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.TwoFactorRequestProvider;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.authentication.models.VerifyTwoFactorContactInfoResponse;
import com.brivitra.patientengagement.authentication.utilities.TwoFactorUtilities;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * Fragment to collect the destination email address, phone number,
 * and password to verify the information.
 */
public class TwoFactorVerifyInformationFragment extends Fragment {

    /**
     * Argument keys used by newInstance and read back by the private getters; onInformationLoaded
     * also rewrites the info entry, so writers and readers must use the same key and value type.
     */
    private final static String KEY_USER_CONTEXT = "userContext";
    private final static String KEY_TWO_FACTOR_INFO = "twoFactorInformation";
    private final static String KEY_TWO_FACTOR_WORKFLOW = "twoFactorWorkflow";
    /**
     * Set in onAttach only when the hosting context implements ComponentHost; while it is null,
     * setting the title, drilling down and showing the logout alert are all skipped.
     */
    private ComponentHost componentContainer;
    private TextView titleView, instructionsView, promptView, emailLabelView, phoneLabelView, passwordLabelView;
    private CoreButton onboardingButton, continueButton;
    private EditText emailInput, phoneInput, passwordInput;
    /**
     * Overlay shown while a request runs; its touch listener returns true, so every touch
     * delivered to it is consumed instead of reaching views beneath.
     */
    private View loadingView;

    /**
     * The user context is stored as a Parcelable and the info and workflow as Serializables,
     * matching how getUserContext, getTwoFactorInformation and getTwoFactorWorkflow read them
     * back.
     */
    public static TwoFactorVerifyInformationFragment newInstance(UserContext userContext, TwoFactorInformation twoFactorInformation, TwoFactorWorkflow twoFactorWorkflow) {
        TwoFactorVerifyInformationFragment fragment = new TwoFactorVerifyInformationFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_USER_CONTEXT, userContext);
        args.putSerializable(KEY_TWO_FACTOR_INFO, twoFactorInformation);
        args.putSerializable(KEY_TWO_FACTOR_WORKFLOW, twoFactorWorkflow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            componentContainer = (ComponentHost) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layoutView = inflater.inflate(R.layout.wp_two_factor_verify_information_fragment, container, false);

        titleView = layoutView.findViewById(R.id.wp_title_text_view);
        instructionsView = layoutView.findViewById(R.id.wp_instructions_text_view);
        onboardingButton = layoutView.findViewById(R.id.wp_two_factor_onboarding_button);
        promptView = layoutView.findViewById(R.id.wp_prompt_text_view);
        emailLabelView = layoutView.findViewById(R.id.wp_email_text_view);
        emailInput = layoutView.findViewById(R.id.wp_email_edit_text);
        phoneLabelView = layoutView.findViewById(R.id.wp_phone_text_view);
        phoneInput = layoutView.findViewById(R.id.wp_phone_edit_text);
        passwordLabelView = layoutView.findViewById(R.id.wp_password_text_view);
        passwordInput = layoutView.findViewById(R.id.wp_password_edit_text);
        continueButton = layoutView.findViewById(R.id.wp_continue_button);
        loadingView = layoutView.findViewById(R.id.wp_loading_view);

        // Fields are filled before the text watchers are bound, so the setText calls in
        // populateFields do not trigger updateContinueButton; the button state is first computed
        // in onResume.
        populateFields();
        bindClickListeners();
        bindTextWatchers();
        applyBranding(layoutView);

        // The visibility blocks below only hide views and never show them again, so a field hidden
        // by any rule stays hidden; for example OPT_OUT hides the email row even when email is
        // configured.
        if (getTwoFactorInformation() != null) {
            if (!getTwoFactorInformation().isEmailConfigured()) {
                emailLabelView.setVisibility(View.GONE);
                emailInput.setVisibility(View.GONE);
            }
            if (!getTwoFactorInformation().isPhoneConfigured()) {
                phoneLabelView.setVisibility(View.GONE);
                phoneInput.setVisibility(View.GONE);
            }
        }

        if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
            titleView.setVisibility(View.GONE);
            onboardingButton.setVisibility(View.GONE);
        }

        // Same condition that populateFields uses to pick the password-only texts; the two must
        // change together or the texts and visible fields will disagree.
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT || !TwoFactorUtilities.canChangeContactInfo(getUserContext())) {
            emailLabelView.setVisibility(View.GONE);
            emailInput.setVisibility(View.GONE);
            phoneLabelView.setVisibility(View.GONE);
            phoneInput.setVisibility(View.GONE);
        }

        // Enrollment needs no password, matching canSubmit, which skips the password requirement
        // for ENROLLMENT.
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT) {
            passwordLabelView.setVisibility(View.GONE);
            passwordInput.setVisibility(View.GONE);
        }

        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The password is wiped every time the screen resumes, for example on returning from a
        // later fragment, and the button is then re-evaluated against the emptied field.
        clearPasswordField();
        updateContinueButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the view exists, so announceView's null check passes and the instructions get
        // accessibility focus.
        announceView(instructionsView);
    }

    /**
     * Branding applies only to post-login workflows and returns early without an organization or
     * theme; inputs get a white background so they stand out on the branded background colour.
     */
    private void applyBranding(View layoutView) {
        if (getUserContext() != null && getUserContext().getOrganization() != null) {
            IPETheme theme = getUserContext().getOrganization().getTheme();
            if (theme == null) {
                return;
            }
            if (getTwoFactorWorkflow().isPostLoginWorkflow()) {
                layoutView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
                emailInput.setBackgroundResource(R.color.wp_White);
                phoneInput.setBackgroundResource(R.color.wp_White);
                passwordInput.setBackgroundResource(R.color.wp_White);
            }
        }
    }

    /**
     * Reads the bundle on every call and returns null when arguments or the key are missing.
     */
    private UserContext getUserContext() {
        if(getArguments() != null && getArguments().containsKey(KEY_USER_CONTEXT)) {
            return getArguments().getParcelable(KEY_USER_CONTEXT);
        }
        return null;
    }

    /**
     * Reads the bundle on every call, so it returns the refreshed value once onInformationLoaded
     * has replaced it.
     */
    private TwoFactorInformation getTwoFactorInformation() {
        if(getArguments() != null && getArguments().containsKey(KEY_TWO_FACTOR_INFO)) {
            return (TwoFactorInformation) getArguments().getSerializable(KEY_TWO_FACTOR_INFO);
        }
        return null;
    }

    /**
     * Never returns null; a missing or null workflow falls back to UNKNOWN, which lets callers
     * call isPostLoginWorkflow and compare without null checks.
     */
    private TwoFactorWorkflow getTwoFactorWorkflow() {
        if (getArguments() != null && getArguments().containsKey(KEY_TWO_FACTOR_WORKFLOW)) {
            TwoFactorWorkflow workflow = (TwoFactorWorkflow) getArguments().getSerializable(KEY_TWO_FACTOR_WORKFLOW);
            if (workflow != null) {
                return workflow;
            }
        }
        return TwoFactorWorkflow.UNKNOWN;
    }

    private void populateFields() {
        titleView.setText(R.string.wp_two_factor_verify_info_title);
        if (componentContainer != null) {
            componentContainer.setComponentTitle(getString(R.string.wp_two_factor_verify_info_title));
        }
        // Password-only texts are used when opting out or when the user context does not allow
        // contact changes.
        if(getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT || !TwoFactorUtilities.canChangeContactInfo(getUserContext())) {
            instructionsView.setText(R.string.wp_two_factor_verify_info_instructions_password_only);
            promptView.setText(R.string.wp_two_factor_verify_info_prompt_password_only);
        } else {
            instructionsView.setText(R.string.wp_two_factor_verify_info_instructions);
            promptView.setText(R.string.wp_two_factor_verify_info_prompt);
        }
        onboardingButton.setText(R.string.wp_two_factor_onboarding_button);
        emailLabelView.setText(R.string.wp_two_factor_email_label);
        // The input is prefilled with the saved email, and the hint is either the saved email or
        // the generic hint when the saved value is null or whitespace; a saved value of "  " gives
        // the generic hint.
        String email = getTwoFactorInformation() != null ? getTwoFactorInformation().getEmailAddress() : null;
        emailInput.setText(email);
        String hint = StringUtils2.isNullOrWhiteSpace(email) ? getString(R.string.wp_two_factor_email_hint) : email;
        emailInput.setHint(hint);
        phoneLabelView.setText(R.string.wp_two_factor_phone_label);
        // Same prefill and hint rule as the email field, applied to the saved phone number.
        String phone = getTwoFactorInformation() != null ? getTwoFactorInformation().getPhoneNumber() : null;
        phoneInput.setText(phone);
        String phoneHint = StringUtils2.isNullOrWhiteSpace(phone) ? getString(R.string.wp_two_factor_phone_hint) : phone;
        phoneInput.setHint(phoneHint);
        passwordLabelView.setText(R.string.wp_two_factor_password_label);
        passwordInput.setHint(R.string.wp_two_factor_password_hint);
        String buttonText = getString(R.string.wp_two_factor_verify_info_continue_button);
        continueButton.setText(buttonText);
    }

    private void bindClickListeners() {
        onboardingButton.setOnClickListener(this::onOnboardingRequested);
        continueButton.setOnClickListener(this::onContinueClicked);
        // A static method reference that ignores its arguments and always returns true, so the
        // overlay consumes its touches.
        loadingView.setOnTouchListener(TwoFactorVerifyInformationFragment::consumeTouchEvent);
    }

    private static boolean consumeTouchEvent(View view, MotionEvent event) {
        return true;
    }

    private void bindTextWatchers() {
        // One watcher is shared by all three inputs, so any edit re-runs canSubmit on the current
        // text of every field.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        emailInput.addTextChangedListener(textWatcher);
        phoneInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
    }

    /**
     * Password is required unless enrolling; OPT_OUT and users who cannot change contact info need
     * nothing more. Otherwise a configured channel passes when its input or saved value is
     * non-blank; for example with only email configured, a blank input and saved "a@b" still allow
     * submission.
     */
    private boolean canSubmit(String email, String phone, String password) {
        if(StringUtils2.isNullOrWhiteSpace(password) && getTwoFactorWorkflow() != TwoFactorWorkflow.ENROLLMENT) {
            return false;
        }

        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT) {
            return true;
        }

        if(!TwoFactorUtilities.canChangeContactInfo(getUserContext())) {
            return true;
        }

        // Without saved information the contact rules cannot be checked, so submission stays
        // disabled.
        if(getTwoFactorInformation() == null) {
            return false;
        }

        boolean hasNewEmail = !StringUtils2.isNullOrWhiteSpace(email);
        boolean savedEmailExists = !StringUtils2.isNullOrWhiteSpace(getTwoFactorInformation().getEmailAddress());
        boolean emailInputIsValid = hasNewEmail || savedEmailExists;

        boolean hasNewPhone = !StringUtils2.isNullOrWhiteSpace(phone);
        boolean savedPhoneExists = !StringUtils2.isNullOrWhiteSpace(getTwoFactorInformation().getPhoneNumber());
        boolean phoneInputIsValid = hasNewPhone || savedPhoneExists;

        // When both channels are configured, either a valid email or a valid phone is enough.
        if (getTwoFactorInformation().isEmailConfigured() &&
                getTwoFactorInformation().isPhoneConfigured()) {
            return emailInputIsValid || phoneInputIsValid;
        }

        if (getTwoFactorInformation().isEmailConfigured()) {
            return emailInputIsValid;
        }

        // Reached when only phone is configured, and also when neither is, in which case the phone
        // rule alone decides.
        return phoneInputIsValid;
    }

    private void updateContinueButton() {
        String email = emailInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();

        // setDisabled takes the inverse of canSubmit, so the button is enabled exactly when
        // canSubmit returns true.
        continueButton.setDisabled(!canSubmit(email, phone, password));
    }

    private void onContinueClicked(View view) {
        if (getActivity() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the clicked view's window token; skipped when the fragment
            // has no activity.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Disabled before the request starts, so a second tap cannot resubmit; only
        // handleVerifyFailure or showUnknownError recompute the state.
        continueButton.setDisabled(true);
        submitContactInfo();
    }

    private void onOnboardingRequested(View view) {
        launchEnrollment();
    }

    private void refetchTwoFactorInformation() {
        fetchTwoFactorInformation();
    }

    private void launchEnrollment() {
        if (componentContainer == null) {
            return;
        }

        // Onboarding is always started with the ENROLLMENT workflow, whatever this screen's
        // workflow is, and passes the current saved information.
        TwoFactorOnboardingFragment fragment = TwoFactorOnboardingFragment.newInstance(
                getUserContext(), TwoFactorWorkflow.ENROLLMENT, getTwoFactorInformation());

        componentContainer.launchComponentFragment(fragment, NavigationType.DRILLDOWN);
    }

    private void launchNextFragment() {
        // Skips navigation without a host or saved information; after a refetch the stored
        // information is non-null, so only a missing host stops it.
        if (componentContainer == null || getTwoFactorInformation() == null) {
            return;
        }

        // The utility picks the next screen from the workflow and the freshly stored information.
        Fragment nextFragment = TwoFactorUtilities.getTwoFactorFragment(getUserContext(), getTwoFactorWorkflow(), getTwoFactorInformation());

        componentContainer.launchComponentFragment(nextFragment, NavigationType.DRILLDOWN);

    }

    private void submitContactInfo() {
        // Contact values are trimmed and sent only when changes are allowed, otherwise empty
        // strings; the password is sent untrimmed, so leading or trailing spaces are part of it.
        boolean canChangeContactInfo = TwoFactorUtilities.canChangeContactInfo(getUserContext());
        String email = canChangeContactInfo ? emailInput.getText().toString().trim() : "";
        String phone = canChangeContactInfo ? phoneInput.getText().toString().trim() : "";
        String password = passwordInput.getText().toString();

        // Opt-out always sends empty contact fields, even when the user could change them.
        if (getTwoFactorWorkflow() == TwoFactorWorkflow.OPT_OUT) {
            email = "";
            phone = "";
        }

        // The final flag is true only for ENROLLMENT.
        WebServiceRequest request = TwoFactorRequestProvider.getFactory()
                .buildVerifyContactInfoRequest(getUserContext(), email, phone, password,
                                               getTwoFactorWorkflow() == TwoFactorWorkflow.ENROLLMENT);

        // Listeners are attached and the overlay shown before run, so a result that arrives
        // quickly still finds both in place.
        request.setCompleteListener(this::onVerifyComplete);
        request.setErrorListener(this::onVerifyError);
        loadingView.setVisibility(View.VISIBLE);
        request.run();
    }

    /**
     * On success the overlay stays visible through the refetch and is hidden later by
     * onInformationLoaded or a failure path.
     */
    private void onVerifyComplete(Object responseObj) {
        VerifyTwoFactorContactInfoResponse response = (VerifyTwoFactorContactInfoResponse) responseObj;
        if (response == null) {
            handleVerifyFailure(null);
            return;
        }

        if(response.wasSuccessful()) {
            refetchTwoFactorInformation();
        } else {
            handleVerifyFailure(response);
        }
    }

    /**
     * The exception is not inspected; every transport error shows the generic unknown-error
     * message.
     */
    private void onVerifyError(WebServiceException exception) {
        handleVerifyFailure(null);
    }

    /**
     * Clears the password, which usually disables the button again outside ENROLLMENT, hides the
     * overlay, shows the error and gives a long-press haptic that ignores the user's haptic
     * setting.
     */
    private void handleVerifyFailure(VerifyTwoFactorContactInfoResponse response) {
        clearPasswordField();
        updateContinueButton();
        loadingView.setVisibility(View.GONE);
        showVerifyError(response);
        if (getView() != null) {
            getView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    private void clearPasswordField() {
        passwordInput.setText("");
    }

    private void showVerifyError(VerifyTwoFactorContactInfoResponse response) {
        // Without a response the title is empty and the message falls back to the generic unknown
        // error.
        String errorTitle = response != null ? response.getTitleForErrorMessage(getContext()) : "";
        String errorMsg;

        if (response != null) {
            errorMsg = response.getErrorMessage(getContext(), getTwoFactorWorkflow());
        } else {
            errorMsg = getString(R.string.wp_two_factor_error_unknown);
        }

        // Responses that require logout show an alert whose OK button sets the activity result and
        // finishes the activity; any other failure gets a long error toast.
        if (response != null && response.mustLogout()) {
            AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(
                    getContext(), getUserContext(), errorTitle, errorMsg, false);

            alertFragment.addOKButton(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(getActivity() != null) {
                        getActivity().setResult(10001);
                        getActivity().finish();
                    }
                }
            });

            // The alert is built but only shown when a host is attached.
            if (componentContainer == null) {
                return;
            }

            componentContainer.launchComponentFragment(alertFragment, NavigationType.ALERT);
        } else {
            Toast errorToast = ToastUtils.makeErrorText(getContext(), errorMsg, Toast.LENGTH_LONG);
            errorToast.show();
        }
    }

    /**
     * Uses the same user context as the verify call and shows the overlay while the information
     * reloads.
     */
    private void fetchTwoFactorInformation() {
        WebServiceRequest request = TwoFactorRequestProvider.getFactory()
                .buildTwoFactorInfoRequest(getUserContext(), true);

        request.setCompleteListener(this::onFetchComplete);
        request.setErrorListener(this::onFetchError);
        loadingView.setVisibility(View.VISIBLE);
        request.run();
    }

    /**
     * A null result goes to showUnknownError, which resets the form like handleVerifyFailure but
     * without haptic feedback.
     */
    private void onFetchComplete(Object responseObj) {
        TwoFactorInformation twoFactorInformation = (TwoFactorInformation) responseObj;
        if (twoFactorInformation == null) {
            showUnknownError();
            return;
        }

        onInformationLoaded(twoFactorInformation);
    }

    /**
     * Fetch errors share the verify failure path, so the user sees the generic unknown-error
     * toast.
     */
    private void onFetchError(WebServiceException exception) {
        handleVerifyFailure(null);
    }

    /**
     * Writing the result into the arguments makes getTwoFactorInformation return the refreshed
     * data for launchNextFragment and for later calls.
     */
    private void onInformationLoaded(TwoFactorInformation twoFactorInformation) {
        loadingView.setVisibility(View.GONE);
        if (getArguments() != null) {
            getArguments().putSerializable(KEY_TWO_FACTOR_INFO, twoFactorInformation);
        }
        launchNextFragment();
    }

    /**
     * Resets the password and button, hides the overlay and shows the generic error as a long
     * toast.
     */
    private void showUnknownError() {
        clearPasswordField();
        updateContinueButton();
        loadingView.setVisibility(View.GONE);
        String errorMsg = getString(R.string.wp_two_factor_error_unknown);
        Toast errorToast = ToastUtils.makeErrorText(getContext(), errorMsg, Toast.LENGTH_LONG);
        errorToast.show();
    }

    /**
     * Does nothing before the fragment has a view; otherwise posts to that view, so the event is
     * sent on the UI thread about 500 milliseconds later.
     */
    private void announceView(final View a) {
        if(getView() == null) {
            return;
        }

        getView().postDelayed(new Runnable() {
            // Sends the focus event after a short delay.
            @Override
            public void run() {
                a.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 500);
    }
}
