package com.brivitra.patientengagement.authentication.login.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature.AppUriType;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.model.ReportableIssue;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * A fragment for displaying the Help support options.
 */
public class SupportOptionsFragment extends DialogFragment implements Observer<List<OrganizationLogin>> {

    private static final String KEY_ORG_ID = "Org_Id";
    private static final String KEY_REPORTABLE_ISSUE_INFO = "ReportableIssue";
    private static final String KEY_SHOULD_TRANSLATE_DIAGNOSTIC = "shouldtranslatediagnostic";


    private LoginLiveModel _loginModel;
    private TextView _titleView;
    private TextView _textView;
    private TextView _subtextView;
    private LinearLayout _supportOptionsContainer;
    private static final String mnemonic = "MyChartDiagnosticInfoMnemonic";

    //region Observer<List<OrganizationLogin>>
    @Override
    public void onChanged(List<OrganizationLogin> organizationLogins) {
        setViewStrings();
        setupSupportOptions();
    }
    //endregion

    /**
     * Looks up the support links and phone numbers in the organization's phonebook entry and formats
     * them as application components for the benefit of {@link #addSupportOptionFromUri}.
     */
    private void addPhonebookSupportOptions() {
        OrganizationLogin organizationLogin = getOrganization();
        Context context = getContext();

        if (organizationLogin == null || context == null) {
            return;
        }

        String faqUrl = organizationLogin.getPhonebookEntry().getFaqUrl();
        if (faqUrl != null) {
            LoginFeature faq = new LoginFeature("epichttp://internalwebview?url=" + faqUrl);
            faq = LoginHelper.populateMissingInfoForFAQ(context, faq);
            addSupportOptionFromUri(faq);
        }

        String phoneNumber = organizationLogin.getPhonebookEntry().getSupportPhoneNumber();
        if (phoneNumber != null) {
            LoginFeature phone = new LoginFeature("epichttp://nativeapp?androidappuri=tel:" + phoneNumber);
            phone = LoginHelper.populateMissingInfoForPhone(context, phone);
            addSupportOptionFromUri(phone);
        }

        String supportEmail = organizationLogin.getPhonebookEntry().getSupportEmailAddress();
        if (supportEmail != null) {
            // Subject and body are appended raw because both are already percent-encoded by their
            // builders.
            LoginFeature email = new LoginFeature("epichttp://nativeapp?androidappuri=mailto:" + supportEmail + getStandardEmailSubject()+ getStandardEmailBody());
            email = LoginHelper.populateMissingInfoForMail(context, email);
            addSupportOptionFromUri(email);
        }
    }

    /**
     * @param supportOptionButton a button representing one of the options for getting support.
     */
    private void addSupportOptionButton(View supportOptionButton) {
        int spacingBetweenButtons = getResources().getDimensionPixelSize(R.dimen.wp_login_button_spacing);
        int marginBetweenButtonAndScreenEdge = getResources().getDimensionPixelSize(R.dimen.wp_login_button_margin);
        // The first button gets no top margin, and each later one is spaced from the button above
        // it.
        int topButtonMargin = _supportOptionsContainer.getChildCount() == 0 ? 0 : spacingBetweenButtons;

        LinearLayout.LayoutParams buttonViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonViewParams.setMargins(marginBetweenButtonAndScreenEdge, topButtonMargin, marginBetweenButtonAndScreenEdge, 0);
        _supportOptionsContainer.addView(supportOptionButton, buttonViewParams);
    }

    /**
     * Converts a {@link LoginFeature} into a button that can be pressed to perform an action. This
     * button is added to the visible list of support options.
     *
     * @param supportOption a {@link LoginFeature}
     */
    private void addSupportOptionFromUri(LoginFeature supportOption) {
        OrganizationLogin organizationLogin = getOrganization();
        if (organizationLogin == null) {
            return;
        }

        LoginHelper.populateMissingInfo(getContext(), supportOption);

        CoreButton supportButton = new CoreButton(requireContext());
        supportButton.setThemeOverride(organizationLogin.getLoginTheme());
        supportButton.setTone(ButtonTone.NEUTRAL);
        supportButton.setText(supportOption.getName());
        supportButton.setIcon(supportOption.getIcon(), false, null);
        addSupportOptionButton(supportButton);

        final LoginFeature finalSupportOption = supportOption;
        supportButton.setOnClickListener((button) -> handlePreloginDeeplink(finalSupportOption.getUri()));
    }

    /**
     * Gets the default theme of the app.
     * @return Default theme.
     */
    @NonNull
    private IPETheme getDefaultTheme() {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider()
            .get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null) {
            return appComponent.getDefaultTheme();
        }
        return null;
    }

    /**
     * @param orgId the organization Id, which must point to an existing organization to properly show the Support Options Fragment
     * @param reportableIssue allows the Support Options fragment to display the server error message and troubleshooting options
     * @return a new instance of this fragment, equipped with an organization id and a flag
     * for whether to show a troubleshooting dialogue
     */
    public static SupportOptionsFragment getInstance(String orgId, ReportableIssue reportableIssue) {
        SupportOptionsFragment fragment = new SupportOptionsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ORG_ID, orgId);
        // A null issue is allowed and selects the plain help title. A non-null issue selects the
        // server error title and text and adds a server error suffix to the email subject.
        args.putParcelable(KEY_REPORTABLE_ISSUE_INFO, reportableIssue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the standard 'Mailto' body as a string. Replaces mnemonic to display as diagnostic values.
     * @return Standard 'Mailto' body with diagnostic values.
     */
    private String getStandardEmailBody() {
        // The '&' before body is written as %26 so it stays part of the mailto text and does not
        // start a new parameter of the outer deeplink. This means it must follow the subject,
        // which supplies the '?'.
        return "%26body=" + SupportOptionsFragmentKt.issueInfoMnemonic(this, false);
    }

    /**
     * Builds the standard 'Mailto' subject and body as a string.
     * @return Standard 'Mailto' subject and body.
     */
    private String getStandardEmailInfo() {
        return getStandardEmailSubject() + getStandardEmailBody();
    }

    /**
     * Builds the standard 'Mailto' subject as a string.
     * @return Standard 'Mailto' subject, or an empty string if it could not be built.
     */
    private String getStandardEmailSubject() {
        String serverErrorSuffix = "";
        if(getReportableIssue() != null) {
            serverErrorSuffix = " - " + getResources().getString(R.string.wp_login_server_error_email_subject);
        }
        String brandName = "";
        String subject = "";
        try {
            if (getOrganization().getPhonebookEntry().getMyChartBrandName() != null) {
                brandName = getOrganization().getPhonebookEntry().getMyChartBrandName();
            }
            // The '?' before subject is written as %3F and the subject text is URL-encoded, so
            // they stay inside the androidappuri value of the outer deeplink. "" +
            // StandardCharsets.UTF_8 gives the charset name "UTF-8" for the String overload of
            // URLEncoder.encode. If anything here throws, including a null organization, the
            // subject stays empty.
            subject = "%3Fsubject=" + URLEncoder.encode(getResources().getString(R.string.wp_login_email_help_subject, brandName) + serverErrorSuffix, "" + StandardCharsets.UTF_8);
        } catch(Exception ex){
            ex.printStackTrace();
        }

        return subject;
    }

    /**
     * Uses the {@link PreloginDeeplinkManager} to behave as directed by a provided deeplink.
     * @param link an Epic deeplink
     */
    private void handlePreloginDeeplink(String link) {
        PreloginDeeplinkManager.handleDeeplink(getActivity(), getOrganization(), link);
    }

    /**
     * Parse String to boolean
     * @return true if value is "1" or "true"
     */
    private static boolean parseBoolean(String value) {
        // Null, empty or whitespace-only values are false.
        if (StringUtils2.isNullOrWhiteSpace(value)) { return false; }
        if (value.equals("1")) { return true; }
        return Boolean.parseBoolean(value);
    }

    /**
     * Replaces the Mnemonic with diagnostic values.
     * @param uri Uri including Mnemonic.
     * @param shouldTranslate Boolean to determine if issueMnemonicDiagnostic needs to be translated.
     * @return Uri with Mnemonic replaced by diagnostic values.
     */
    private String populateMnemonic(String uri, boolean shouldTranslate) {
        // replaceAll takes the mnemonic as a regex. It holds only letters, so it matches
        // literally, and every occurrence is replaced.
        return uri.replaceAll(mnemonic, SupportOptionsFragmentKt.issueInfoMnemonic(this, shouldTranslate));
    }

    /**
     * Set accessibility focus on given view.
     */
    private void setAccessibilityFocus(View view) {
        if (getView() == null) {
            return;
        }
        // The focus event is posted 500 ms later instead of being sent at once. Nothing is sent if
        // the fragment has no view yet.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 500);
    }

    /**
     * Sets the text of the TextViews
     */
    private void setViewStrings() {
        // Without a reportable issue, the text view is hidden and only the title and subtext are
        // shown.
        if (getReportableIssue() == null) {
            _titleView.setText(getResources().getString(R.string.wp_login_get_help_title));
            _textView.setVisibility(View.GONE);
        } else {
            _titleView.setText(getResources().getString(R.string.wp_login_server_error_title));
            _textView.setText(getResources().getString(R.string.wp_login_server_error_text));
        }

        String brandName = "";
        if (getOrganization() != null && getOrganization().getPhonebookEntry().getMyChartBrandName() != null) {
            brandName = getOrganization().getPhonebookEntry().getMyChartBrandName();
        }

        _subtextView.setText(getResources().getString(R.string.wp_login_get_help_subtext, brandName));
    }

    /**
     * Clears the support options list and reloads and displays it from the latest organization data.
     */
    private void setupSupportOptions() {
        // This runs from both onCreateView and onChanged, so clearing first keeps buttons from
        // being added twice. With no organization, the list stays empty.
        _supportOptionsContainer.removeAllViews();

        OrganizationLogin org = getOrganization();
        if (org == null) {
            return;
        }

        // An organization with no support features falls back to the FAQ, phone and email in its
        // phonebook entry. Each of these is added only when its value is non-null.
        if (org.getSupportFeatures().size() == 0) {
            // if the list is empty, use the FAQ link, phone number and e-mail address in the phonebook entry of the organization
            addPhonebookSupportOptions();
        } else {
            // otherwise, use the feature deeplinks stored in the organization
            for (LoginFeature feature: org.getSupportFeatures()) {
                // The loop variable is reassigned here, so the click handler below needs the final
                // copy made at the end of this iteration.
                feature = LoginHelper.populateMissingInfo(getContext(), feature);
                if (feature.getAppUriType() == AppUriType.Mail) {
                    Map<String, String> params = feature.getNativeAppUriQueryParameters();
                    // A missing flag counts as false. Only "1" or a case-insensitive "true" turns
                    // translation on.
                    boolean shouldTranslateMnemonic = parseBoolean(params.getOrDefault(KEY_SHOULD_TRANSLATE_DIAGNOSTIC, "false"));
                    // The standard subject and body are added only when the configured mail link
                    // has neither. Mnemonic replacement below runs in both cases, so a configured
                    // body can still hold the mnemonic.
                    if (!params.containsKey("body") && !params.containsKey("subject")) {
                        String URI = feature.getUri();
                        URI += getStandardEmailInfo();
                        feature.setUri(URI);
                    }
                    String URI = populateMnemonic(feature.getUri(), shouldTranslateMnemonic);
                    feature.setUri(URI);
                }

                CoreButton supportButton = new CoreButton(requireContext());
                Context c = requireContext();
                supportButton.setTone(ButtonTone.NEUTRAL);
                supportButton.setThemeOverride(org.getLoginTheme());
                supportButton.setText(feature.getName());
                supportButton.setIcon((feature.getIcon(c) != null) ? feature.getIcon(c) : feature.getIcon(), true, null);
                addSupportOptionButton(supportButton);

                final LoginFeature finalFeature = feature;
                supportButton.setOnClickListener((button) -> handlePreloginDeeplink(finalFeature.getUri()));
            }
        }
    }

    /**
     * @return the {@link OrganizationLogin} whose login page is being shown
     */
    @Nullable
    public OrganizationLogin getOrganization() {
        // The organization is looked up from the shared model on every call, using the id in the
        // arguments. It is null until onCreate has set the model or when no id was given.
        if (_loginModel != null && getArguments() != null && getArguments().containsKey(KEY_ORG_ID)) {
            return _loginModel.getOrganization(getArguments().getString(KEY_ORG_ID));
        }
        return null;
    }

    /**
     * @return the {@link ReportableIssue} associated with a reported server error, if it exists
     */
    @Nullable
    public ReportableIssue getReportableIssue() {
        if(getArguments() != null && getArguments().containsKey(KEY_REPORTABLE_ISSUE_INFO)) {
            return getArguments().getParcelable(KEY_REPORTABLE_ISSUE_INFO);
        }
        return null;
    }

    //region Fragment Lifecycle Methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            _loginModel = new ViewModelProvider(getActivity()).get(LoginLiveModel.class);
            // Each change to the organization list calls onChanged, which rebuilds the strings and
            // the buttons for this fragment's organization.
            _loginModel.getOrganizations(getContext()).observe(this, this);
        }
        // The fragment is styled as a full-screen dialog. onStart then clears FLAG_FULLSCREEN so
        // that the status bar shows and can be tinted.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why it is done here
        // and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wp_login_support_option_fragment, container, false);

        _titleView = root.findViewById(R.id.wp_support_options_title);
        _textView = root.findViewById(R.id.wp_support_options_text);
        _subtextView = root.findViewById(R.id.wp_support_options_subtext);
        _supportOptionsContainer = root.findViewById(R.id.wp_support_options_container);

        setViewStrings();
        setupSupportOptions();

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        IPETheme theme = null;
        if(dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            theme = getDefaultTheme();
            // The organization's login theme takes precedence. The app default theme is used only
            // when no organization is found.
            if(getOrganization() != null) {
                theme = getOrganization().getLoginTheme();
            }
            window.setStatusBarColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR));
        }

        // Accessibility focus goes to the text view, or to the subtext view when the text view has
        // not been created or is not visible.
        setAccessibilityFocus(_textView == null || _textView.getVisibility() != View.VISIBLE ? _subtextView : _textView);
    }
    //endregion
}
