/*
 * Builds and drives one organization's login card: an info banner, the logo or brand name, a list
 * of login method buttons, a username/password container, help buttons and extra feature rows. The
 * card keeps only the organization id in its arguments and looks the organization up again in the
 * activity-scoped LoginLiveModel on each use, so any list change, organization update or resume
 * rebuilds the views from current model state. Two local broadcast receivers, registered in
 * onCreate and removed in onDestroy, feed SAML token results and prelogin results into the model
 * or straight into a login. _showingLoginOption records which pane the user chose, and
 * showLoginOption switches panes with a fade and a height animation guarded by _animatingContent.
 * After each rebuild the card may start a pending login, a prelogin page or sign-up from flags
 * held in the model.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewFragment;
import com.brivitra.patientengagement.authentication.login.activities.SAMLLoginActivity;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMenuItem;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.authentication.login.views.UsernameAndLoginContainer;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenUtilities;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.CovidStatusComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.buttons.ButtonOrientation;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import java.util.List;
import java.util.Optional;

/**
 * Observes the organizations list, receives passcode results from its child dialog, and receives
 * per-organization updates; each of these paths ends in populateViews or a login call.
 */
public class OrgFragment extends Fragment implements Observer<List<OrganizationLogin>>, EnterPasscodeDialogFragment.IPasscodeListener, OrganizationLoginHelper.IOrganizationUpdateListener {

    /**
     * Action name the prelogin receiver filters on; a sender must use this same action for
     * onHandlePreloginResult to run.
     */
    public static String PRELOGIN_EXTENSIBILITY_BROADCAST = "PRELOGIN_RESULT";

    /**
     * Created in onCreate only when a context is present, which is why onDestroy checks each
     * receiver for null before unregistering.
     */
    private BroadcastReceiver _loginBroadcastReceiver;
    private BroadcastReceiver _preloginBroadcastReceiver;

    /**
     * Stores only the organization id and the first-card flag, so a recreated fragment finds its
     * organization through getOrganization; organizationLogin must be non-null because its id is
     * read here.
     */
    public static OrgFragment getInstance(OrganizationLogin organizationLogin, boolean isFirst) {
        OrgFragment fragment = new OrgFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ORG_ID, organizationLogin.getOrgId());
        args.putBoolean(KEY_FIRST_ORG, isFirst);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any change to the organizations list repopulates the card; populateViews returns early when
     * this card's id is no longer found.
     */
    @Override
    public void onChanged(List<OrganizationLogin> organizationLogins) {
        populateViews();
    }

    private static final String KEY_ORG_ID = "Org_Id";
    private static final String KEY_FIRST_ORG = "First_Org";

    /**
     * Shared by the fade and the height animation so both finish together.
     */
    private static final int CONTENT_CHANGE_DURATION = 300; // In milliseconds

    /**
     * Scoped to the activity, so flags set here (auto-start requests, markers) are seen by every
     * card on that screen; stays null when onCreate runs without an activity.
     */
    private LoginLiveModel _loginModel;

    private ScrollView _scrollView;

    private CardView _cardView;

    private View _bannerContainer;
    private TextView _bannerTextView;
    private ImageView _bannerIcon;

    private ImageLoaderImageView _headerImage;
    private TextView _headerImageText;

    private View _secondaryLoginContainer;
    private LinearLayout _secondaryLoginList;

    /**
     * Parent of both login panes; its height is animated when switching panes.
     */
    private LinearLayout _methodContent;

    private UsernameAndLoginContainer _loginWithUsernameContainer;

    private CoreButton _changeMode;

    private LinearLayout _helpFeaturesContainer;
    private LinearLayout _extraFeaturesContainer;

    /**
     * True from the start of a height animation until its onAnimationEnd callback; while true,
     * showLoginOption ignores every request.
     */
    private boolean _animatingContent = false;

    /**
     * NOTSET means the user has not picked a pane, so populateViews recomputes the default pane
     * each time; passcode lockout, biometric errors and changed secondary methods reset it to
     * NOTSET.
     */
    private LoginOption _showingLoginOption = LoginOption.NOTSET;

    /**
     * Set once the EULA check passes, whether or not a prelogin page is then launched, so the
     * check and launch happen at most once per fragment instance.
     */
    private boolean _launchPreloginOnce = false;

    /* OVERRIDDEN METHODS */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the model must be set before getOrganization can return anything, and the
        // receivers are registered only when a context exists.
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Uses the activity as scope, so all cards share one LoginLiveModel instance.
            _loginModel = ViewModelProviders.of(getActivity()).get(LoginLiveModel.class);
            // This fragment is both lifecycle owner and observer, so list changes stop arriving
            // after it is destroyed.
            _loginModel.getOrganizations(getContext()).observe(this, this);
            if (getOrganization() != null) {
                // Registers for onOrgUpdated callbacks; skipped when the id in the arguments is
                // missing or unknown.
                _loginModel.addListener(getOrganization(), this);
            }
        }
        if (getContext() == null) {
            return;
        }
        LocalBroadcastManager broadManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(SAMLLoginActivity.ON_SAML_BROADCAST);
        // Forwards SAML results; performSAMLLogin ignores results meant for other organizations,
        // since every card receives the same broadcast.
        _loginBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    performSAMLLogin(intent);
                }
            }
        };
        broadManager.registerReceiver(_loginBroadcastReceiver, filter);

        IntentFilter preLoginFilter = new IntentFilter();
        preLoginFilter.addAction(PRELOGIN_EXTENSIBILITY_BROADCAST);
        // Forwards prelogin results; every card gets them and onHandlePreloginResult keeps only
        // its own organization's.
        _preloginBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    onHandlePreloginResult(intent);
                }
            }
        };
        broadManager.registerReceiver(_preloginBroadcastReceiver, preLoginFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before populateViews because it writes to the fields getViews fills.
        View v = inflater.inflate(R.layout.wp_login_org, container, false);
        getViews(v);
        populateViews();
        return v;
    }

    @Override
    public void onDestroy() {
        // Removes both receivers registered in onCreate so they stop receiving after the fragment
        // is gone.
        super.onDestroy();
        if (getContext() == null) {
            return;
        }
        if (_loginBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(_loginBroadcastReceiver);
        }
        if(_preloginBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(_preloginBroadcastReceiver);
        }
    }

    /**
     * Only records a request in the model; the login itself starts later in
     * autoStartSecondaryLogin. Checks run in a fixed order and the first match wins: passcode,
     * biometrics, username/password, then custom URI. For example, an intent with both
     * START_PASSCODE_KEY and START_BIOMETRIC_KEY true, for an organization with a passcode set up,
     * records only the passcode request.
     */
    public void onHandlePreloginResult(Intent intent) {
        OrganizationLogin org = getOrganization();
        if(org == null) {
            return;
        }
        if(!intent.hasExtra(PreloginInternalWebViewFragment.ORG_ID_KEY)) {
            return;
        }
        String orgId = intent.getStringExtra(PreloginInternalWebViewFragment.ORG_ID_KEY);
        // Compared case-sensitively here, unlike onOrgUpdated and performSAMLLogin, which ignore
        // case.
        if(!orgId.equals(org.getOrgId())) {
            return;
        }
        // Each request is accepted only if that method is set up or allowed for the organization;
        // otherwise the next branch is tried.
        if(intent.getBooleanExtra(PreloginInternalWebViewFragment.START_PASSCODE_KEY, false)&& org.getPhonebookEntry().hasPasscodeSetUp()) {
            _loginModel.setShouldAutoStartPreloginPasscode(orgId);
        } else if(intent.getBooleanExtra(PreloginInternalWebViewFragment.START_BIOMETRIC_KEY, false) && org.getPhonebookEntry().hasBiometricsSetUp(getContext())) {
            _loginModel.setShouldAutoStartPreloginBiometics(orgId);
        } else if(intent.getBooleanExtra(PreloginInternalWebViewFragment.START_USERNAME_PASSWORD_KEY, false) && org.getPhonebookEntry().isUsernamePasswordLoginAllowed()) {
            _loginModel.setShouldAutoStartPreloginUsernamePassword(orgId);
        } else if(intent.getBooleanExtra(PreloginInternalWebViewFragment.START_CUSTOM_LOGIN_KEY, false) && intent.hasExtra(PreloginInternalWebViewFragment.START_CUSTOM_LOGIN_URI_KEY)) {
            String customLoginUri = intent.getStringExtra(PreloginInternalWebViewFragment.START_CUSTOM_LOGIN_URI_KEY);
            _loginModel.setAutoStartLoginMethodUri(orgId, customLoginUri);
        }
    }

    /* Overridden from OrganizationLoginHelper.IOrganizationUpdateListener */

    @Override
    public void onOrgUpdated(OrganizationLogin organization) {
        // The model may notify about any organization, so only a matching id ignoring case
        // triggers a rebuild.
        if (getOrganization() == null) {
            return;
        }
        if (organization.getOrgId().equalsIgnoreCase(getOrganization().getOrgId())) {
            populateViews();
        }
    }


    /// OVERRIDEN FROM FRAGMENT

    /// Adds self to listener for passcode login

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        // Whenever a passcode dialog attaches as a child, this fragment becomes its listener;
        // onPasscodeSelected creates the dialog without setting one itself.
        super.onAttachFragment(childFragment);
        if (childFragment instanceof EnterPasscodeDialogFragment) {
            ((EnterPasscodeDialogFragment) childFragment).setOnPasscodeListener(this);
        }
    }



    /// OVERRIDDEN FROM EnterPasscodeDialogFragment.IPasscodeListener

    @Override
    public void onPasscodeSuccess(String deviceToken, String authToken) {
        // Hands the dialog's tokens to LoginHelper; the last argument is false here and true on
        // the biometric path.
        LoginHelper.performDeviceTokenLogin(getOrganization(), deviceToken, authToken, false);
    }

    @Override
    public void onPasscodeOutOfAttempts() {

        // Alert built with no theme and no title, only the out-of-tries message and an OK button.
        AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(getContext(), (IPETheme) null,
                null, getResources().getString(R.string.wp_login_alert_passcode_wrong_no_more_tries), true);
        alert.addOKButton(getContext(), null);
        alert.show(getChildFragmentManager(), null);

        // Clearing the recorded pane lets the rebuild below pick the default pane from current
        // state.
        _showingLoginOption = LoginOption.NOTSET;
        populateViews();
    }

    //// PUBLIC HELPERS ////

    /* SAML Login Helper */

    /**
     * Handles SAML login from a broadcast.
     *
     * @param intent Expects an intent that has:
     *               ON_SAML_BROADCAST_ORG_ID_KEY, ON_SAML_BROADCAST_USERNAME_KEY,
     *               ON_SAML_BROADCAST_TOKEN_KEY as keys to strings
     */
    public void performSAMLLogin(Intent intent) {
        // Logs in only when org id and token are both non-blank and the id matches this card
        // ignoring case; username is passed through as received, even if null.
        if (intent == null) {
            return;
        }
        if (getOrganization() == null) {
            return;
        }
        String orgId = intent.getStringExtra(SAMLLoginActivity.ON_SAML_BROADCAST_ORG_ID_KEY);
        String username = intent.getStringExtra(SAMLLoginActivity.ON_SAML_BROADCAST_USERNAME_KEY);
        String token = intent.getStringExtra(SAMLLoginActivity.ON_SAML_BROADCAST_TOKEN_KEY);

        if (!StringUtils2.isNullOrWhiteSpace(orgId) &&
                !StringUtils2.isNullOrWhiteSpace(token) &&
                getOrganization().getOrgId().equalsIgnoreCase(orgId)) {
            LoginHelper.performTokenLogin(getOrganization(), username, token, false);
        }
    }

    /* Prelogin Deeplink Helper */

    public void handlePreloginDeeplink(String deeplink) {
        // The organization may be null here; PreloginDeeplinkManager receives it as is, with the
        // activity as context.
        PreloginDeeplinkManager.handleDeeplink(getActivity(), getOrganization(), deeplink);
    }

    /* Login Method Changed Helpers */

    public void onLoginMethodsChanged() {
        // Only a shown secondary pane is cleared, since its button list is what changed; a chosen
        // username/password pane stays.
        if (_showingLoginOption == LoginOption.SECONDARY) {
            _showingLoginOption = LoginOption.NOTSET;
        }
        populateViews();
    }

    /* Secondary Login Helper */

    public void disableSecondaryLoginMethodForLastAttempt() {
        OrganizationLogin org = getOrganization();
        if (org == null) {
            return;
        }
        // Rebuilds only when the organization reports that it changed something.
        if (org.disableSecondaryLoginMethodForLastAttempt(getActivity())) {
            onLoginMethodsChanged();
        }
    }

    /**
     * Exact, case-sensitive match; false when the card has no organization.
     */
    public boolean isCorrectOrgId(String orgId){
        OrganizationLogin organization = getOrganization();
        if(organization == null) {
            return false;
        }
        return organization.getOrgId().equals(orgId);
    }

    /* Miscellaneous Helpers */

    public void putFocusBackBeforeLoginAttempt() {
        // Needs the view created by onCreateView, since it calls into the username container
        // field.
        _loginWithUsernameContainer.putFocusBackBeforeLoginAttempt();
    }

    public void scrollToTop() {
        // Scrolls the card's ScrollView back to its top edge.
        _scrollView.fullScroll(View.FOCUS_UP);
    }

    /** POPULATE VIEWS **/

    public void populateViews() {
        // Returns early when detached or when the organization id is unknown; every later step
        // uses the view fields.
        if (getContext() == null) {
            return;
        }

        if (getOrganization() == null) {
            return;
        }

        // Card Margin
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) _cardView.getLayoutParams();
        // The first card gets a 12dp start margin and later cards 4dp, converted to pixels for the
        // current display.
        params.setMarginStart((int)UiHelpers.convertDPtoPX(getContext(), isFirstOrg() ? 12f : 4f));
        _cardView.setLayoutParams(params);

        // SUBVIEWS
        populateBanner(getOrganization());

        // When the logo loader calls this listener, the brand-name text replaces the image.
        _headerImage.setLoadingListener(() -> {
            _headerImageText.setVisibility(View.VISIBLE);
            _headerImage.setVisibility(View.GONE);
        });
        final String organizationCursive = getOrganization().getPhonebookEntry().getMyChartBrandName();
        _headerImageText.setText(organizationCursive);
        // The text stays hidden and the image shown until the listener above runs.
        _headerImageText.setVisibility(View.GONE);

        _headerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _headerImage.setContentDescription(getOrganization().getPhonebookEntry().getMyChartBrandName());
        _headerImage.setVisibility(View.VISIBLE);
        _headerImage.setImage(getOrganization().getOrgLogo(getContext()), null, null, null, null, false);

        // Buttons are rebuilt before the default pane is chosen; populateLoginMethods can itself
        // re-pick the pane when the list ends up empty.
        populateLoginMethods(getOrganization());
        _loginWithUsernameContainer.bind(getOrganization());
        populateHelpFeatures(getOrganization());
        populateExtraFeatures(getOrganization());

        // With NOTSET, showLoginOption runs with userAction false and does not record the choice,
        // so _showingLoginOption stays NOTSET and the default is recomputed on every rebuild. For
        // example, NOTSET with secondary methods available shows SECONDARY but leaves the field
        // NOTSET.
        if (_showingLoginOption == LoginOption.NOTSET) {
            setupLoginOptionViews(false);
        }
        // When the branded prelogin page is launched, the model is told to auto-start a secondary
        // login for later.
        if(launchPreLoginExtensibilityPage()){
            _loginModel.markAutoStartSecondaryLogin();
        }
        // A started secondary login takes precedence; sign-up is tried only when none was started.
        if (autoStartSecondaryLogin()) {
            return;
        }
        autoStartSignUp();
    }

    /**
     * Rebuilds the method buttons because set-up state such as biometrics is read again, then
     * retries any pending auto-start; sign-up is not retried here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getOrganization() != null) {
            populateLoginMethods(getOrganization());
            autoStartSecondaryLogin();
        }
    }

    /** HELPER FUNCTIONS **/

    private @Nullable
    OrganizationLogin getOrganization() {
        // Looks up the organization fresh on every call, so callers always see the model's current
        // object; null before onCreate sets the model or when the id is absent.
        if (_loginModel == null) {
            return null;
        }

        if (getArguments() != null && getArguments().containsKey(KEY_ORG_ID)) {
            return _loginModel.getOrganization(getArguments().getString(KEY_ORG_ID));
        }

        return null;
    }

    /**
     * Defaults to false when arguments or the key are missing.
     */
    private boolean isFirstOrg() {
        if (getArguments() != null && getArguments().containsKey(KEY_FIRST_ORG)) {
            return getArguments().getBoolean(KEY_FIRST_ORG);
        }
        return false;
    }


    /**
     * Auto starting a secondary login. This function auto starts secondary login, both the specific prelogin
     * logins and preferred logins.
     *
     * @return If a login was automatically triggered.
     */
    private boolean autoStartSecondaryLogin() {
        // Nothing starts until the organization has branding data.
        if (getOrganization() == null) {
            return false;
        }

        if (!getOrganization().hasBrandingData()) {
            return false;
        }

        // First stage: a model-flagged preferred login, biometrics before passcode; if neither is
        // set up it falls through to the prelogin checks.
        if(_loginModel.shouldAutoStartSecondaryLogin(getOrganization())) {
            if(getOrganization().getPhonebookEntry().hasBiometricsSetUp(getContext())) {
                onBiometricsSelected();
                return true;
            }
            if(getOrganization().getPhonebookEntry().hasPasscodeSetUp()) {
                onPasscodeSelected();
                return true;
            }
        }

        // Second stage applies only when the pending prelogin request names this organization
        // (ignoring case): biometrics, passcode, username/password, then a custom method URI.
        if (getOrganization().getOrgId().equalsIgnoreCase(_loginModel.getAutoStartPreloginOrgId())) {
            if(_loginModel.shouldAutoStartPreloginBiometrics()) {
                onBiometricsSelected();
                return true;
            }
            if(_loginModel.shouldAutoStartPreloginPasscode()) {
                onPasscodeSelected();
                return true;
            } if(_loginModel.shouldAutoStartPreloginUsernamePassword()) {
                if(getOrganization().getPhonebookEntry().isUsernamePasswordLoginAllowed()) {
                    // Passes animate and userAction true, so the username/password pane is
                    // recorded as the user's choice.
                    showLoginOption(LoginOption.USERNAME_PASSWORD, true, true );
                }
                return true;
            } else {
                String preloginLoginMethodAutoStartUri = _loginModel.getAutoStartPreloginLoginMethod();
                if(!StringUtils2.isNullOrWhiteSpace(preloginLoginMethodAutoStartUri)) {
                    // The stored URI is matched against the organization's own login methods, and
                    // the matched method's URI is what gets launched; no match falls through to
                    // false.
                    LoginMenuItem method = getOrganization().getLoginMethodMatch(preloginLoginMethodAutoStartUri);
                    if(method != null){
                        handlePreloginDeeplink(method.getUri());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when a prelogin page was actually launched for the app's branded
     * organization.
     */
    private boolean launchPreLoginExtensibilityPage() {

        if (getOrganization() == null) {
            return false;
        }

        if(_launchPreloginOnce){
            return false;
        }

        IAuthenticationComponentHostingApplication app
                = IAuthenticationComponentHostingApplication.getInstance();
        
        // No page is launched before the EULA is accepted; the flag stays false so a later rebuild
        // can try again.
        if(app == null || !app.isEULAAccepted(getContext())) {
            return false;
        }
        
        // Set before the remaining checks, so a false result below still ends further attempts for
        // this instance.
        _launchPreloginOnce = true;

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);

        // All of these must hold: the app component exists and reports the branded-app flag, its
        // branded org id equals this card's id exactly, and a non-blank custom login URL is
        // configured.
        if(applicationComponent != null && applicationComponent.isEpicSubmittedApp()
                && applicationComponent.getBrandedAppOrgId(getContext()).equals(getOrganization().getOrgId())
                && !StringUtils2.isNullOrWhiteSpace(getOrganization().getPhonebookEntry().getCustomLoginUrl())) {
            String customLoginUrl = getOrganization().getPhonebookEntry().getCustomLoginUrl();
            // The custom login URL is appended as the url parameter of a prelogin page deeplink,
            // which PreloginDeeplinkManager then handles.
            PreloginDeeplinkManager.handleDeeplink(
                    getContext(),
                    getOrganization(),
                    "epichttp://preloginpage?url=" + customLoginUrl);
            return true;
        }

        return false;
    }

    /**
     * Starts Sign Up workflow automatically if requested.
     * @return true if auto started
     */
    private boolean autoStartSignUp() {
        // Same branding requirement as autoStartSecondaryLogin; the model decides whether sign-up
        // was requested for this organization.
        if (getOrganization() == null) {
            return false;
        } else if (!getOrganization().hasBrandingData()) {
            return false;
        }

        if (_loginModel.shouldAutoStartSignUp(getOrganization())) {
            onSignUpSelected();
            return true;
        }
        return false;
    }

    /**
     * Priority is secondary methods, then username/password, then hiding both; userAction is
     * false, so the choice is not recorded while the field is NOTSET.
     */
    private void setupLoginOptionViews(boolean animate) {
        Optional.ofNullable(getOrganization()).ifPresent(org -> {
            LoginOption showing;
            if (shouldShowSecondaryLoginMethods(getContext(), org)) {
                showing = LoginOption.SECONDARY;
            } else if (org.getPhonebookEntry().isUsernamePasswordLoginAllowed()) {
                showing = LoginOption.USERNAME_PASSWORD;
            } else {
                showing = LoginOption.HIDE_ALL;
            }
            showLoginOption(showing, animate, false);
        });
    }

    /**
     * Secondary methods always win when available. Otherwise custom methods decide: with custom
     * methods, a secondary SAML method and username/password allowed, the result is false; with
     * username/password not allowed it is true.
     */
    private static boolean shouldShowSecondaryLoginMethods(@Nullable Context context, @NonNull OrganizationLogin organization) {
        if (organization.areSecondaryLoginMethodsAvailable(context)) {
            return true;
        }
        if (organization.areCustomLoginMethodsAvailable()) {
            IAuthenticationComponentAPI.PhonebookEntry phonebookEntry = organization.getPhonebookEntry();
            // A secondary SAML method is hidden while username/password login is allowed
            return !(phonebookEntry.isSAMLLoginMethodSecondary() && phonebookEntry.isUsernamePasswordLoginAllowed());
        }
        return false;
    }

    private void showLoginOption(final LoginOption loginOption, boolean animate, boolean userAction) {
        // Drops the request while a height animation runs and when the option is already the
        // recorded one; a NOTSET field never matches, so defaults are always reapplied.
        if (_animatingContent) {
            return;
        }
        else if(_showingLoginOption == loginOption) {
            return;
        }
        int previousHeight = 0;
        int newHeight = 0;

        String defaultText = "";

        if (loginOption == LoginOption.USERNAME_PASSWORD) {
            // The old height is read before visibility changes, from the pane about to be hidden.
            previousHeight = _secondaryLoginContainer.getHeight();

            _loginWithUsernameContainer.setVisibility(View.VISIBLE);
            _secondaryLoginContainer.setVisibility(View.GONE);

            // getHeight returns the size from the last layout, so a pane never laid out gives 0
            // and the height animation below is skipped.
            newHeight = _loginWithUsernameContainer.getHeight();

            if (animate) {
                fadeView(_loginWithUsernameContainer, true);
            }
            defaultText = getResources().getString(R.string.wp_login_use_other_options);
            // The switch button appears only when the organization has other login methods
            // available.
            _changeMode.setVisibility((getOrganization() != null
                    && getOrganization().areOtherLoginMethodsAvailable(getContext())) ? View.VISIBLE : View.GONE);

            if (userAction && AccessibilityUtil.isTalkBackEnabled(getContext())) {
                // For a user-driven switch with TalkBack on, focus is announced on the username
                // header.
                _loginWithUsernameContainer.getUsernameHeaderTextField().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

        } else if (loginOption == LoginOption.SECONDARY) {
            previousHeight = _loginWithUsernameContainer.getHeight();

            _loginWithUsernameContainer.setVisibility(View.GONE);
            _secondaryLoginContainer.setVisibility(View.VISIBLE);

            newHeight = _secondaryLoginContainer.getHeight();

            if (animate) {
                fadeView(_secondaryLoginContainer, true);
            }
            if (getOrganization() != null) {
                // The switch label is built from the organization's own username and password
                // wording.
                defaultText = getResources().getString(R.string.wp_login_use_username_or_password, getOrganization().getUsernameText(getContext()), getOrganization().getPasswordText(getContext()));
                _changeMode.setVisibility(getOrganization().getPhonebookEntry().isUsernamePasswordLoginAllowed() ? View.VISIBLE : View.GONE);
            }

            if (userAction && AccessibilityUtil.isTalkBackEnabled(getContext())) {
                // With TalkBack on, the first button of the method list receives the focus event.
                _secondaryLoginList.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

        } else if (loginOption == LoginOption.HIDE_ALL) {
            // Both panes and the switch button are hidden; the switch label is later set to the
            // empty default.
            _loginWithUsernameContainer.setVisibility(View.GONE);
            _secondaryLoginContainer.setVisibility(View.GONE);
            _changeMode.setVisibility(View.GONE);
        }

        // The height animation needs both heights non-zero; otherwise the pane switches without
        // resizing.
        if (animate && previousHeight != 0 && newHeight != 0) {
            animateMethodContentSize(previousHeight, newHeight);
        }

        _changeMode.setText(defaultText);
        if (getOrganization() != null) {
            _changeMode.setThemeOverride(getOrganization().getLoginTheme());
        }
        // Rebuilt on every call with the option captured: from username/password it switches to
        // secondary, from anything else to username/password, always as a user action.
        _changeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard(OrgFragment.this);
                showLoginOption(loginOption == LoginOption.USERNAME_PASSWORD ? LoginOption.SECONDARY : LoginOption.USERNAME_PASSWORD, true, true);
            }
        });

        // A choice is recorded only when the user made it or one was already recorded, which keeps
        // automatic defaults from becoming sticky.
        if (userAction || _showingLoginOption != LoginOption.NOTSET) {
            _showingLoginOption = loginOption;
        }
    }

    /**
     * Static entry point that runs the same guards and recording rules as showLoginOption.
     */
    public static void showLoginOptionExternal(OrgFragment orgFragment, LoginOption loginOption, boolean animate, boolean userAction){
        orgFragment.showLoginOption(loginOption, animate, userAction);
    }

    private void animateMethodContentSize(int oldHeight, int newHeightDestination) {
        // Blocks further pane switches until onAnimationEnd clears the flag.
        _animatingContent = true;
        ValueAnimator heightAnimation = ValueAnimator.ofInt(oldHeight, newHeightDestination);
        heightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams currentParams = getMethodContent(OrgFragment.this).getLayoutParams();
                // Each frame writes a fixed pixel height, so after the run the content keeps the
                // destination height.
                currentParams.height = value;

                getMethodContent(OrgFragment.this).setLayoutParams(currentParams);
            }
        });

        heightAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                OrgFragment.setAnimatingContent(OrgFragment.this, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        heightAnimation.setDuration(CONTENT_CHANGE_DURATION);
        heightAnimation.start();
    }

    private void fadeView(final View v, final boolean fadeIn) {
        // The view is made visible first so a fade-in can be seen; a fade-out hides it only when
        // the animation ends.
        v.setVisibility(View.VISIBLE);
        AlphaAnimation animation;
        if (fadeIn) {
            animation = new AlphaAnimation(0f, 1f);
        } else {
            animation = new AlphaAnimation(1f, 0f);
        }
        animation.setDuration(CONTENT_CHANGE_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!fadeIn) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(animation);
    }

    private void closeKeyboardIfOpen() {
        // Hides the soft keyboard using the focused view's window token; nothing happens when no
        // view has focus.
        if (getActivity() != null && getActivity().getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }


    /* EVENT HANDLERS */

    private void onBiometricsSelected() {
        OrganizationLogin organization = getOrganization();
        if (organization == null) {
            return;
        }

        // The prompt is titled with the brand name and tied to the organization id; the callbacks
        // below turn each outcome into an alert or a login.
        BiometricUtils.showBiometricPrompt(this, organization.getPhonebookEntry().getMyChartBrandName(), new BiometricUtils.IOnBiometricLogin() {
            @Override
            public void onBiometricsChanged() {
                // Biometric changes, too many attempts and permanent lockout all go through
                // onBiometricsError, which also removes the stored biometric token.
                onBiometricsError(R.string.wp_login_new_alert_biometric_changed_error);
            }

            @Override
            public void onMaxAttempts() {
                onBiometricsError(R.string.wp_login_alert_biometric_max_attempts_error);
            }

            @Override
            public void onPermanentLockout() {
                onBiometricsError(R.string.wp_login_alert_biometric_permanent_lockout);
            }

            @Override
            public void onFailure() {
                // An unknown failure only shows an alert; the stored token and the shown pane are
                // kept.
                Context context = getContext();
                if (context == null) {
                    return;
                }

                AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(context, (IPETheme) null,
                        null, getResources().getString(R.string.wp_login_biometric_unknown_error), true);

                alert.addOKButton(context, null);
                alert.show(getChildFragmentManager(), null);
            }

            @Override
            public void onSuccess(BiometricPrompt.AuthenticationResult result) {
                IAuthenticationComponentHostingApplication app = IAuthenticationComponentHostingApplication.getInstance();
                if (app == null) {
                    return;
                }

                BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
                // A result without a crypto object is handled like a biometric change, dropping
                // the stored token.
                if (crypto == null) {
                    onBiometricsChanged();
                    return;
                }

                String orgId = organization.getOrgId();
                // The authenticated cipher is passed to the app to obtain the biometric login
                // token for this organization; the last argument is true on this path.
                LoginHelper.performDeviceTokenLogin(
                        organization, app.getDeviceTokenLoginUsername(orgId),
                        app.getDeviceBiometricLoginToken(orgId, crypto.getCipher()), true);
            }

            // Removes the stored biometric token through the registered component when one exists,
            // shows the given message, then clears the recorded pane and rebuilds; the reset runs
            // even without a context.
            private void onBiometricsError(int errorStringRes) {
                Optional.ofNullable(getContext()).ifPresent(ctx -> {
                    Optional.ofNullable(
                            (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class))
                            .ifPresent(component -> component.removeBiometricLoginToken(ctx, organization.getOrgId()));

                    AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(
                            ctx, (IPETheme) null, null, getResources().getString(errorStringRes), true);
                    alert.addOKButton(getContext(), null);
                    alert.show(getChildFragmentManager(), null);
                });

                _showingLoginOption = LoginOption.NOTSET;
                populateViews();
            }

        }, organization.getOrgId());
    }

    private void onPasscodeSelected() {
        OrganizationLogin organization = getOrganization();
        if (organization == null) {
            return;
        }

        // The dialog gets the organization's tint color and id; onAttachFragment wires its result
        // back to this fragment.
        EnterPasscodeDialogFragment passcodeFragment = EnterPasscodeDialogFragment.getInstance(organization.getLoginTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR), organization.getOrgId());
        passcodeFragment.show(getChildFragmentManager(), null);
    }

    private void onNeedHelpSelected() {
        if (getOrganization() == null) {
            return;
        }

        // Shown on the activity's fragment manager rather than this fragment's child manager.
        SupportOptionsFragment.getInstance(getOrganization().getOrgId(), null).show(getActivity().getSupportFragmentManager(), null);
    }

    private void onSignUpSelected() {
        if (getOrganization() == null) {
            return;
        }

        IAuthenticationComponentHostingApplication app = IAuthenticationComponentHostingApplication.getInstance();
        if (app == null) {
            return;
        }

        // Does nothing when no hosting application instance is registered.
        app.launchSignUpWorkflow(getActivity(), getOrganization().getPhonebookEntry(), getOrganization().getLoginTheme());
    }

    private void onBannerSelected() {
        if (getOrganization() == null) {
            return;
        }
        // The banner acts only when the organization offers more info, opening its deeplink.
        if (!getOrganization().hasMoreInfo()) {
            return;
        }

        PreloginDeeplinkManager.handleDeeplink(getContext(), getOrganization(), getOrganization().getMoreInfoEpicHttp());
    }

    /* SETUP VIEWS */

    private void getViews(View view) {
        // Binds every view field used by populateViews; all ids come from the wp_login_org layout.
        _scrollView = view.findViewById(R.id.wp_org_scroll_view);
        _cardView = view.findViewById(R.id.wp_org_card);

        _bannerContainer = view.findViewById(R.id.wp_info_banner);
        _bannerTextView = view.findViewById(R.id.wp_info_banner_text);
        _bannerIcon = view.findViewById(R.id.wp_info_banner_icon);

        _headerImage = view.findViewById(R.id.wp_org_logo);
        _headerImageText = view.findViewById(R.id.wp_org_backup_name);

        _secondaryLoginContainer = view.findViewById(R.id.wp_secondary_login_group);
        _secondaryLoginList = view.findViewById(R.id.wp_secondary_login_list);
        _changeMode = view.findViewById(R.id.wp_change_modes);

        _methodContent = view.findViewById(R.id.wp_method_content);

        _loginWithUsernameContainer = view.findViewById(R.id.wp_username_password);


        _helpFeaturesContainer = view.findViewById(R.id.wp_help_container);
        _extraFeaturesContainer = view.findViewById(R.id.wp_feature_container);
    }

    /**
     * The banner container is the single accessibility node, so its content description carries
     * the whole text.
     */
    private void populateBanner(@NonNull OrganizationLogin organization) {
        // Only the banner container is exposed to accessibility services
        _bannerIcon.setFocusable(false);
        _bannerIcon.setFocusableInTouchMode(false);
        _bannerIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        _bannerTextView.setFocusable(false);
        _bannerTextView.setFocusableInTouchMode(false);
        _bannerTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        _bannerContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);


        if (organization.hasInfoBanner()) {
            Context context = getContext();
            _bannerContainer.setVisibility(View.VISIBLE);

            SpannableString text;
            if (organization.hasMoreInfo()) {
                final String bannerText = organization.getInfoBannerText(getContext());
                String totalText = getResources().getString(R.string.wp_login_banner_tap_for_more, bannerText);
                // Formatting the same string with an empty argument yields just the link part. For
                // example, a format of "%1$s More." with banner "Closed" gives "Closed More." and
                // " More.", so the span covers indexes 6 to 12.
                String linkText = getResources().getString(R.string.wp_login_banner_tap_for_more,"");

                text = new SpannableString(totalText);
                int indexOfLink = totalText.indexOf(linkText);
                int endingIndeExclusive = indexOfLink + linkText.length();

                // When the link part is not found, the text is shown without styling.
                if (indexOfLink != -1) {
                    text.setSpan(new ForegroundColorSpan(organization.getLoginTheme().
                            getBrandedColor(context, IPETheme.BrandedColor.LINK_COLOR)), indexOfLink, endingIndeExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(new StyleSpan(Typeface.BOLD), indexOfLink, endingIndeExclusive, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                _bannerContainer.setOnClickListener(view -> onBannerSelected());
                // Only a banner with more info is clickable; the other branch removes the
                // listener.
                _bannerContainer.setClickable(true);
            } else {
                text = new SpannableString(organization.getInfoBannerText(getContext()));
                _bannerContainer.setOnClickListener(null);
                _bannerContainer.setClickable(false);
            }
            _bannerTextView.setText(text);
            _bannerContainer.setBackgroundColor(organization.isBannerWarning() ?
                    organization.getLoginTheme().getBrandedColor(context, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR) :
                    organization.getLoginTheme().getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR));
            _bannerIcon.setImageDrawable(getResources().getDrawable(organization.isBannerWarning() ? R.drawable.warning_banner_icon : R.drawable.wp_informationcircle_outline));
            if (organization.isBannerWarning()) {
                // Warning banners get a spoken description that wraps the banner text with a
                // warning message.
                String warning = getResources().getString(R.string.wp_login_warning_banner_accessibility, text);
                _bannerContainer.setContentDescription(warning);
            } else {
                _bannerContainer.setContentDescription(text);
            }
            // Text direction follows the current locale, right to left or left to right.
            _bannerTextView.setTextDirection(LocaleUtil2.isRightToLeft(getContext()) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        } else {
            // Without a banner the container is hidden and its text and click handler are cleared.
            _bannerContainer.setVisibility(View.GONE);
            _bannerTextView.setText("");
            _bannerContainer.setOnClickListener(null);
        }
    }

    private void populateExtraFeatures(@NonNull OrganizationLogin organization) {
        // Clears earlier rows so repeated rebuilds do not duplicate them.
        _extraFeaturesContainer.removeAllViews();

        // The Covid status widget is added first when the restricted access token allows it
        if (RestrictedAccessTokenUtilities.hasValidToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, organization.getOrgId())) {
            LiveModel preloginCovidLiveModel = organization.getPreloginCovidLiveModel();

            CovidStatusComponent componentApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, CovidStatusComponent.class);

            // No widget is built when the infection-control component is not registered.
            View covidStatusWidgetView = (componentApi == null) ? null :
                    componentApi.makePreloginCovidStatusWidget(
                    getContext(),
                    getActivity(),
                    organization.getPhonebookEntry(),
                    organization.getLoginTheme(),
                    preloginCovidLiveModel);
            if (covidStatusWidgetView != null) {
                View divider = new View(getContext());
                // The divider is 2 pixels tall, not 2dp, and spans the full width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);

                divider.setLayoutParams(layoutParams);
                divider.setBackgroundColor(ResourcesCompat.getColor(getResources(),R.color.wp_VeryLightGrey,null));

                _extraFeaturesContainer.addView(divider);

                addLoginFeatureButton(covidStatusWidgetView);
                // The first time the Covid status widget is created, keep its live model on the organization
                if (preloginCovidLiveModel == null && covidStatusWidgetView instanceof LiveModel.LiveModelOwner) {
                    // The first widget's live model is stored on the organization, so later
                    // rebuilds pass it back to the component.
                    organization.setPreloginCovidLiveModel(((LiveModel.LiveModelOwner)covidStatusWidgetView).getLiveModel());
                }
            }
        }

        for (LoginFeature feature : organization.getLoginFeatures()) {
            // Each feature is completed by LoginHelper before use; the icon is the
            // context-resolved one when non-null, otherwise getIcon() without a context.
            final LoginFeature finalFeature = LoginHelper.populateMissingInfo(getContext(), feature);
            View button = createLoginFeatureView((finalFeature.getIcon(requireContext()) != null) ? finalFeature.getName() : finalFeature.getName(), organization, (finalFeature.getIcon(requireContext()) != null) ? finalFeature.getIcon(requireContext()) : finalFeature.getIcon());
            addLoginFeatureButton(button);
            // Tapping a feature opens its URI as a prelogin deeplink.
            button.setOnClickListener(v -> onExtraFeatureSelected(finalFeature));
        }
    }

    private void onExtraFeatureSelected(LoginFeature loginFeature) {
        handlePreloginDeeplink(loginFeature.getUri());
    }

    private void addLoginFeatureButton(View featureView) {
        // Feature rows span the full width and wrap their content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _extraFeaturesContainer.addView(featureView, params);
    }

    private void populateHelpFeatures(@NonNull OrganizationLogin organization) {
        // Clears earlier buttons; with no hosting application the row stays empty.
        _helpFeaturesContainer.removeAllViews();

        IAuthenticationComponentHostingApplication app = IAuthenticationComponentHostingApplication.getInstance();
        if (app == null) {
            return;
        }

        // A help button is added only when the organization has support options.
        if (organization.hasSupportOptions()) {
            CoreButton needHelp = createLoginHelpView(
                    getResources().getString(R.string.wp_login_need_help_button),
                    new LocalDrawableImage(requireContext(), R.drawable.wp_circle_with_question_mark));
            addLoginHelpButton(needHelp);

            needHelp.setOnClickListener(v -> onNeedHelpSelected());
        }

        // Sign-up appears only when the hosting application says it can launch the workflow for
        // this phonebook entry.
        if (app.canLaunchSignUpWorkflow(organization.getPhonebookEntry())) {
            CoreButton signUp = createLoginHelpView(
                    getResources().getString(R.string.wp_login_sign_up),
                    new LocalDrawableImage(requireContext(), R.drawable.wp_person_with_plus));
            addLoginHelpButton(signUp);

            signUp.setOnClickListener(v -> onSignUpSelected());
        }
    }

    private void addLoginHelpButton(View button) {
        // Help buttons wrap their content in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _helpFeaturesContainer.addView(button, params);
    }

    private void populateLoginMethods(@NonNull OrganizationLogin organization) {
        // Rebuilt from scratch: biometrics first, then passcode, then the organization's own
        // methods.
        _secondaryLoginList.removeAllViews();

        if (organization.getPhonebookEntry().hasBiometricsSetUp(getContext())) {
            BitmapDrawable resDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.wp_icon_biometric));
            // mutate gives this drawable its own state, so tinting it white does not tint other
            // uses of the same resource.
            resDrawable.mutate();
            resDrawable.setTint(getResources().getColor(R.color.wp_White));

            CoreButton button = createLoginMethodButton(
                    organization,
                    getResources().getString(R.string.wp_login_login_with_biometrics),
                    new LocalDrawableImage(resDrawable),
                    true);
            
            button.setOnClickListener(v -> onBiometricsSelected());
            addLoginMethodButton(button);
        }

        if (organization.getPhonebookEntry().hasPasscodeSetUp()) {
            BitmapDrawable resDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.wp_icon_keypad));
            resDrawable.mutate();
            resDrawable.setTint(getResources().getColor(R.color.wp_White));

            CoreButton button = createLoginMethodButton(
                    organization,
                    getResources().getString(R.string.wp_login_login_with_passcode),
                    new LocalDrawableImage(resDrawable),
                    true);
            
            button.setOnClickListener(v -> onPasscodeSelected());
            addLoginMethodButton(button);
        }

        for (LoginMethod method : organization.getLoginMethods()) {
            // SAML methods that SAMLLoginActivity says to hide get no button.
            if (SAMLLoginActivity.shouldHideSamlLoginMethod(method)) {
                continue;
            }

            // SAML and OIDC methods get the positive tone; other methods stay neutral.
            boolean isSecondary = SAMLLoginActivity.isSamlLoginMethod(method) || SAMLLoginActivity.uriIsForOIDCLogin(method.getUri());

            CoreButton button = createLoginMethodButton(organization, method.getName(), method.getIcon(requireContext()), isSecondary);
            addLoginMethodButton(button);

            button.setOnClickListener(v -> onLoginMethodSelected(method));
        }

        // If the list ends up empty while the secondary pane is showing, the default pane is
        // chosen again.
        if (_secondaryLoginList.getChildCount() == 0 && _secondaryLoginContainer.getVisibility() == View.VISIBLE) {
            setupLoginOptionViews(false);
        }
    }

    private void onLoginMethodSelected(LoginMethod loginMethod) {
        handlePreloginDeeplink(loginMethod.getUri());
    }

    private void addLoginMethodButton(View button) {
        // The first button gets no top margin and each later one gets the spacing, so a third
        // button sits one spacing below the second.
        int sideMargins = getResources().getDimensionPixelSize(R.dimen.wp_login_button_margin);
        int buttonSpacing = getResources().getDimensionPixelSize(R.dimen.wp_login_button_spacing);
        int topMargin = _secondaryLoginList.getChildCount() == 0 ? 0 : buttonSpacing; // No top margin on the first button

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(sideMargins, topMargin, sideMargins, 0);

        _secondaryLoginList.addView(button, params);
    }

    /**
     * Each button uses the organization's login theme, shows the given icon and label, and is
     * returned without a click listener.
     */
    private CoreButton createLoginMethodButton(OrganizationLogin organization, String text, ImageSource image, boolean secondary) {
        Context context = requireContext();
        CoreButton button = new CoreButton(context);
        button.setThemeOverride(organization.getLoginTheme());
        // Secondary login methods use the positive tone
        button.setTone(secondary ? ButtonTone.POSITIVE : ButtonTone.NEUTRAL);
        button.setIcon(image, false, null);
        button.setText(text);
        return button;
    }

    private CoreButton createLoginHelpView(String text, ImageSource image) {
        Context context = requireContext();
        CoreButton button = new CoreButton(context);
        // Help buttons use a custom grey tone, grey icon and black text, in a tertiary style with
        // the icon above the text.
        button.setToneColorOverride(ContextCompat.getColor(context, R.color.wp_DarkGrey));
        button.setIconColorOverride(ContextCompat.getColor(context, R.color.wp_DarkGrey));
        button.setTextColorOverride(ContextCompat.getColor(context, R.color.wp_Black));
        button.setTone(ButtonTone.CUSTOM);
        button.setPriority(ButtonPriority.TERTIARY);
        button.setOrientation(ButtonOrientation.VERTICAL);
        button.setText(text);
        button.setIcon(image, true, null);
        return button;
    }

    private View createLoginFeatureView(String name, OrganizationLogin organizationLogin, ImageSource icon) {
        // Inflated without a parent, so addLoginFeatureButton supplies its layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wp_login_extra_features, null);
        ImageLoaderImageView imageView = view.findViewById(R.id.wp_feature_icon);
        imageView.setImage(icon, null, null, null, new ImageLoaderImageView.ImageProcessor() {
            @Override
            public Drawable processImage(BitmapDrawable drawable) {
                // Each loaded icon is tinted with the organization's tint color before display.
                UiHelpers.colorifyDrawable(drawable, organizationLogin.getLoginTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
                return drawable;
            }
        });
        TextView nameTextView = view.findViewById(R.id.wp_feature_name);
        nameTextView.setText(name);
        nameTextView.setTextDirection(LocaleUtil2.isRightToLeft(getContext()) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        return view;
    }

    /* STATIC ACCESSORS */

    public static LinearLayout getMethodContent(OrgFragment orgFragment) {
        return orgFragment._methodContent;
    }

    /**
     * Called from onAnimationEnd to allow pane switches again.
     */
    public static void setAnimatingContent(OrgFragment orgFragment, boolean animatingContent) {
        orgFragment._animatingContent = animatingContent;
    }

    /**
     * NOTSET marks no recorded choice; the other three name the pane showLoginOption displays.
     */
    public enum LoginOption {
        NOTSET, SECONDARY, USERNAME_PASSWORD, HIDE_ALL
    }


    /**
     * Writes the recorded option directly, without the guards or view changes of showLoginOption.
     */
    public static void setShowingLoginOption(OrgFragment orgFragment, LoginOption loginOption) {
        orgFragment._showingLoginOption = loginOption;
    }

    /**
     * Used by the switch button so the keyboard closes before the panes change.
     */
    public static void dismissKeyboard(OrgFragment orgFragment) {
        orgFragment.closeKeyboardIfOpen();
    }

}
