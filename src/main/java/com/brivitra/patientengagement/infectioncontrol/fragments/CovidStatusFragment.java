/*
 * Shows a patient's infection-control status screen and routes its actions to other app
 * components. The status comes from an activity-scoped view model observed in onViewCreated; each
 * update lands in onChanged, which works out the newly-positive flag, rebuilds the status view
 * through refreshDetailsView and tells the home feed to refresh. A local broadcast, an onboarding
 * dismissal or a null status from the view make resetStatus show the spinner and ask the view
 * model to refetch. The share dialog offers PDF download, which polls the server while the
 * document is generated, and wallet export. The restricted-access prompt, onboarding screens and
 * token callbacks manage the pre-login status token.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.TestResultsComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.onboarding.OnboardingDismissListener;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatusViewModel;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningSubmission;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;
import com.brivitra.patientengagement.infectioncontrol.models.VaccinePdfInfo;
import com.brivitra.patientengagement.infectioncontrol.models.VaccinePdfResponse;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;
import com.brivitra.patientengagement.infectioncontrol.views.CovidStatusView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is its own view-model observer, the callback target of the status view, the
 * onboarding dismissal listener and the token-creation callback, so those flows all return here
 * and share the fields below.
 */
public class CovidStatusFragment extends Fragment implements Observer<CovidStatus>, CovidStatusCallbacks, OnboardingDismissListener,
        IAuthenticationComponentAPI.RestrictedAccessTokenCallback, H2GLaunchSupport {
    /**
     * Argument bundle key for the patient context that newInstance stores and onCreate reads back.
     */
    private static final String KEY_PATIENT_CONTEXT = ".infectioncontrol.CovidStatusFragment.KEY_PATIENT_CONTEXT";
    /**
     * Argument bundle key for the optional title; onCreate only reads it when the patient context
     * key is present.
     */
    private static final String KEY_TITLE = ".infectioncontrol.CovidStatusFragment.KEY_TITLE";

    // Shared view model scoped to activity.
    public CovidStatusViewModel statusViewModel;

    // Cached copy of the model.
    public CovidStatus covidStatus;

    // Current patient context.
    public PatientContext patientContext;

    // Title shown in the app bar, if any.
    public String title;

    // Whether no model update has been received yet.
    public boolean firstLoad = true;

    // Whether there was previously a pending patient update on the model. This is used in tandem with firstLoad to determine whether newlyPositive is true.
    public boolean previousInfectedFlag = false;

    // If an update causes the model to be detected as positive when it wasn't previously.
    public boolean isNewlyPositive = false;

    // Cached theme that is passed into view.
    public IPETheme theme;

    /**
     * Set in onAttach only when the host context implements ComponentHost; the drill-down
     * launches, the wallet launch and the alert in showAlert go through it.
     */
    public ComponentHost componentLauncher;
    /**
     * Overlay shown with loadingView while a PDF download is in progress; showLoading and
     * hideLoading toggle the two together.
     */
    public FrameLayout loadingFrame;
    public View loadingView;
    public View errorView;
    public ViewGroup detailsHolder;
    /**
     * Rebuilt on each refreshDetailsView, so a reference held from an earlier bind points at a
     * view no longer in the hierarchy.
     */
    public CovidStatusView statusView;
    /**
     * Counts the GeneratingDocument retries. It is set to zero in onCreate and again whenever
     * openDocumentOrFetch starts a new fetch.
     */
    public int downloadAttempts;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it stays active while the fragment
     * is on the back stack without a view.
     */
    public BroadcastReceiver statusReceiver;
    // Whether exporting the record to a wallet is offered.
    public boolean canExportRecord;

    // Whether dismissing onboarding should show the dismissed toast.
    public boolean showDismissToast = true;

    /**
     * Stores the patient context as a parcelable and the title as a string; the rest of the
     * fragment expects patientContext to be set from these arguments.
     */
    public static CovidStatusFragment newInstance(@NonNull PatientContext patientContext, String title) {
        CovidStatusFragment fragment = new CovidStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Captures the host as the launcher before onCreate runs; a host that isn't a ComponentHost
     * leaves componentLauncher null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            componentLauncher = (ComponentHost) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments lacking the patient-context key leave patientContext, title and
        // downloadAttempts at their defaults.
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
            title = getArguments().getString(KEY_TITLE);
            downloadAttempts = 0;
        }

        Context context = getContext();

        // Without a context no receiver is created, and onDestroy then skips unregistering because
        // statusReceiver stays null.
        if (context != null) {
            // Setup the receiver for model refresh requests.
            IntentFilter filter = new IntentFilter();
            // Completing a questionnaire can change the status, so this action triggers a refetch
            // through resetStatus.
            filter.addAction("IQuestionnairesComponentAPI.ACTION_QUESTIONNAIRES_COMPLETE");
            statusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    resetStatus();
                }
            };

            // A local broadcast manager only delivers broadcasts sent inside this app process.
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
            lbm.registerReceiver(statusReceiver, filter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.covid_status_fragment, container, false);
    }

    /**
     * Unregisters with the same LocalBroadcastManager instance used in onCreate, before the base
     * class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        Context context = getContext();

        if (context != null) {

            if (statusReceiver != null) {
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
                lbm.unregisterReceiver(statusReceiver);
            }
        }

        super.onDestroy();
    }

    /**
     * The action bar is shown on each resume, so a screen reached earlier that hid it does not
     * leave it hidden here.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Ensure the action bar is shown.
        if (getContext() instanceof AppCompatActivity) {
            // The instanceof check above already rules out a null context, so the cast below
            // succeeds whenever this block runs.
            if (getContext() != null) {
                AppCompatActivity activity = (AppCompatActivity) getContext();
                ActionBar actionBar = activity.getSupportActionBar();

                if (actionBar != null) {
                    actionBar.show();
                }
            }
        }
    }

    /**
     * When returning from a drill-down the view is recreated while the cached status survives, so
     * the details are rebuilt right away; on a first start covidStatus is still null and the
     * observer fills it in later.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Refresh if we can (won't work pre onCreateView)
        if (covidStatus != null) {
            refreshDetailsView();
        }
    }

    /**
     * Sets up the view state, theme and view-model subscription; the observer registered here is
     * what drives onChanged for the lifetime of this view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Update the title if we have one.
        if (getActivity() != null && !StringUtils2.isNullOrWhiteSpace(title)) {
            getActivity().setTitle(title);
        }

        // Find views.
        loadingView = view.findViewById(R.id.wp_covid_status_loadingview);
        loadingFrame = view.findViewById(R.id.wp_covid_status_loading_frame);
        errorView = view.findViewById(R.id.wp_covid_status_errortext);
        detailsHolder = view.findViewById(R.id.wp_covid_status_details_holder);

        // Ensure default view state is set.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (detailsHolder != null) {
            detailsHolder.setVisibility(View.GONE);
        }

        // Bind theme color on main view.
        theme = SessionManager.getThemeForCurrentOrganization();

        // The branded background is applied to the details holder only when the current
        // organization has a theme.
        if (theme != null) {
            detailsHolder.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // Create the view model and attach to activity on our current person context.
        statusViewModel = ViewModelProviders.of(getActivity()).get(CovidStatusViewModel.class);
        // Observing with the view lifecycle owner detaches this observer when the view is
        // destroyed, so updates never reach a fragment without views.
        statusViewModel.getCovidStatus(patientContext).observe(getViewLifecycleOwner(), this);
    }

    /**
     * Runs on each view-model update, including null values; the view is refreshed and the feed
     * invalidated in both cases.
     */
    @Override
    public void onChanged(CovidStatus status) {
        covidStatus = status;
        // Cleared first so a null status always leaves the flag false.
        isNewlyPositive = false;

        if (status != null) {

            // Ok, so we need to see if this is a "new" positive flag.
            // This gets complex since we left the determination to 'has pending update'.
            // We're going to hope that model update events/full status is enough to track this for now.
            if (firstLoad || previousInfectedFlag || !status.hasPendingPatientUpdate()) {
                isNewlyPositive = false;
            } else {
                isNewlyPositive = true;
            }

            // Only non-null updates record the flag, so a null in between leaves the prior value
            // for the next comparison.
            previousInfectedFlag = covidStatus.hasPendingPatientUpdate();
        }

        // Update view.
        refreshDetailsView();

        // Fire a feed update request.
        IHomePageComponentAPI homePageAPI = (IHomePageComponentAPI)ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        // The home feed is told to refresh on every update so it reflects the latest status.
        Context context = getContext();

        if (context != null && homePageAPI != null ) {
            homePageAPI.notifyFeedInvalidated(context);
        }

        // Mark our state as no longer the first update received.
        firstLoad = false;
    }

    /**
     * Hides the spinner, then either shows the error text for a null status or replaces the
     * details with a fresh CovidStatusView bound to the cached status, theme and this fragment as
     * its callbacks.
     */
    public final void refreshDetailsView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (covidStatus == null) {

            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }

            if (detailsHolder != null) {
                detailsHolder.setVisibility(View.GONE);
            }

        } else {
            // Remove existing views and (re-)update.
            if (detailsHolder == null) {
                // Before onViewCreated runs the holder is still null, so there is nothing to bind
                // into.
                return;
            }

            // Removing the previous child avoids stacking several status views when the model
            // updates repeatedly.
            detailsHolder.removeAllViews();

            statusView = new CovidStatusView(getContext());
            // This fragment is passed twice, serving both callback roles the view asks for.
            statusView.bind(covidStatus, patientContext, theme, false, this, isNewlyPositive, this);
            detailsHolder.addView(statusView);
            detailsHolder.setVisibility(View.VISIBLE);

            // Recomputed on each bind; showShareDialog reads it to decide whether the wallet
            // export button is offered.
            canExportRecord = InfectionControlHelper.canViewCovidData(covidStatus, patientContext);
        }
    }

    /**
     * Puts the screen back into the loading state and asks the view model for a fresh status; the
     * result arrives again through onChanged.
     */
    public void resetStatus() {
        // Show loading until the refreshed model arrives.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (detailsHolder != null) {
            detailsHolder.setVisibility(View.GONE);
        }

        // Refresh the model.
        covidStatus = null;
        statusViewModel.refreshCovidStatus(patientContext);
    }

    /**
     * Does nothing until a status has loaded, since the barcode screen is built from the cached
     * status.
     */
    @Override
    public void openCovidDetails() {
        if (covidStatus != null) {
            CovidBarcodeDisplayFragment fragment = CovidBarcodeDisplayFragment.newInstance(patientContext, covidStatus);
            componentLauncher.launchComponentFragment(fragment, NavigationType.DRILLDOWN);
        }
    }

    /**
     * Opens the questionnaire URL from the cached status through the deep-link component when that
     * URL is not blank.
     */
    @Override
    public void openInfoLink() {
        DeepLinkComponent deepLinkComponent = (DeepLinkComponent) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        Context context = getContext();

        if (deepLinkComponent != null
                && context != null
                && !StringUtils2.isNullOrWhiteSpace(covidStatus.getQuestionnaireUrl())) {
            deepLinkComponent.execute(context, covidStatus.getQuestionnaireUrl());
        }
    }

    /**
     * Opens the screening link of the given submission with the patient's WprId, when the patient
     * is known, and the SwitchPersonContext option so the link opens in that person's context.
     */
    @Override
    public void openDeepLink(@NonNull ScreeningSubmission status) {
        DeepLinkComponent deepLinkComponent = (DeepLinkComponent) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        if (deepLinkComponent != null && !StringUtils2.isNullOrWhiteSpace(status.getScreeningHttpLink())) {
            Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();

            if (patientContext.getPatient() != null) {
                deepLinkParams.put(DeepLinkParam.WprId, patientContext.getPatient().getWPRID());
            }

            Set<DeepLinkOption> h2GPlatformOptions = new HashSet<>();
            h2GPlatformOptions.add(DeepLinkOption.SwitchPersonContext);

            deepLinkComponent.execute(getContext(), status.getScreeningHttpLink(), deepLinkParams, h2GPlatformOptions);
        }
    }

    /**
     * Decides among three paths for the pre-login status token: go straight to login, confirm
     * disabling the existing token, or confirm replacing it with a new user or organization.
     */
    @Override
    public void showRestrictedPrompt() {
        // Check for existing passcode/biometric login. If present then raise overwrite alert, otherwise prompt to login.
        IAuthenticationComponentAPI authenticationAPI = (IAuthenticationComponentAPI) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IPEOrganization org = patientContext.getOrganization();
        User2 user = patientContext.getUser();

        if (authenticationAPI != null && org != null  && myChartRefComponentAPI != null && user != null) {
            AlertFragments.AlertFragment fragment;
            String message, title, replace, cancel;
            DialogInterface.OnClickListener onReplaceClick;
            String orgId = org.getIdentifier();
            // The existing token, if any, is checked against the organization and username of this
            // patient context.
            IAuthenticationComponentAPI.RestrictedAccessToken2 existingToken = authenticationAPI.getRestrictedAccessToken(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
            boolean hasExistingToken = (existingToken != null && existingToken.hasValues());
            boolean secondaryLoginEnabled = myChartRefComponentAPI.isSecondaryLoginEnabledForOtherUser();
            // True only when a token with values exists and both its organization id and username
            // match this context; that means the toggle is already on for this user and the
            // request is to turn it off.
            boolean isRemovingToken = (hasExistingToken && StringUtils2.isEqual(existingToken.getOrgId(), orgId) && StringUtils2.isEqual(existingToken.getUsername(), user.getUsername()));

            // With no token and no secondary login set up there is nothing to overwrite, so no
            // dialog is shown.
            if (!hasExistingToken && !secondaryLoginEnabled) {
                openLoginFlow();
                return;
            }

            // A token for another user or organization, or no token while secondary login is
            // enabled, falls to the overwrite branch below.
            if (isRemovingToken) {
                // Show an alert that the toggle is on and indicate they are asking to remove.
                title = getString(R.string.wp_infection_control_prelogincovid_toggle_off_alert_title);
                message = getString(R.string.wp_infection_control_prelogincovid_toggle_off_alert_message);
                replace = getString(R.string.wp_core_generic_yes);
                cancel = getString(R.string.wp_core_generic_no);

                // Confirming the disable removes the token from the device and the server.
                onReplaceClick = (dialogInterface, i) -> onDisableConfirmed(org, dialogInterface, i);
            } else {
                // Raise a dialog confirming they want to change user/org.
                title = getString(R.string.wp_infection_control_prelogincovid_overwrite_alert_title);

                // When secondary login is enabled the message names the organization brand and, if
                // biometrics can be set up, the biometrics label; otherwise it mentions a
                // passcode.
                if (secondaryLoginEnabled) {
                    List<IMyChartRefComponentAPI.SecondaryLoginMethod> availableSecondaryLoginMethods = myChartRefComponentAPI.getAvailableSecondaryLoginMethodsToSetUp(getContext());
                    String orgName = org.getMyChartBrandName();

                    if (availableSecondaryLoginMethods.contains(IMyChartRefComponentAPI.SecondaryLoginMethod.BIOMETRIC)) {
                        message = getString(R.string.wp_infection_control_prelogincovid_inuse_message_and_secondarylogin,
                                getString(R.string.wp_core_biometrics_label), orgName);
                    } else {
                        message = getString(R.string.wp_infection_control_prelogincovid_inuse_message_and_passcode, orgName);
                    }

                } else {
                    message = getString(R.string.wp_infection_control_prelogincovid_overwrite_alert_message);
                }

                replace = getString(R.string.wp_infection_control_prelogincovid_overwrite_alert_replace_button);
                cancel = getString(R.string.wp_generic_cancel);

                // Confirming removes the old token locally, clears the secondary login token when
                // enabled and then starts the login flow.
                onReplaceClick = (dialogInterface, i) -> onOverwriteConfirmed(org, secondaryLoginEnabled, dialogInterface, i);
            }

            // The alert is themed with the patient's organization theme, not the cached theme of
            // the current session.
            fragment = AlertFragments.makeAlertFragment((Context) componentLauncher, org.getTheme(), title, message, true);
            fragment.addPositiveButton(replace, onReplaceClick);
            fragment.addNegativeButton(cancel, null);
            fragment.show(getParentFragmentManager(), null);
        }
    }

    /**
     * With remote true the token is removed from device and server using a user context for the
     * given organization and user; with false only the device copy is removed.
     */
    public final void removeRestrictedToken(IPEOrganization org, boolean remote) {
        IAuthenticationComponentAPI authenticationAPI = (IAuthenticationComponentAPI) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);

        if (authenticationAPI == null) {
            return;
        }

        if (remote) {
            UserContext userContext = SessionManager.get().getContext(org, patientContext.getUser());
            authenticationAPI.removeRestrictedAccessTokenFromDeviceAndServer(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, userContext);
        } else {
            authenticationAPI.removeRestrictedAccessTokenFromDevice(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus);
        }
    }

    /**
     * Clears any existing secondary login token through its component; does nothing when that
     * component is unavailable.
     */
    public final void removeSecondaryLoginToken() {
        IMyChartRefComponentAPI myChartRefComponentAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        if (myChartRefComponentAPI == null) {
            return;
        }

        myChartRefComponentAPI.removeExistingSecondaryLoginToken(getContext());
    }

    /**
     * After removing the token the status view's preview toggle is unchecked so it matches the
     * removed token.
     */
    private void onDisableConfirmed(IPEOrganization org, DialogInterface dialogInterface, int i) {
        removeRestrictedToken(org, true);
        statusView.setStatusPreviewChecked(false);
    }

    /**
     * The old token is removed only on the device here, because a new token is created when the
     * login flow completes.
     */
    private void onOverwriteConfirmed(IPEOrganization org, boolean secondaryLoginEnabled, DialogInterface dialogInterface,
                                      int i) {
        removeRestrictedToken(org, false);

        if (secondaryLoginEnabled) {
            removeSecondaryLoginToken();
        }

        openLoginFlow();
    }

    /**
     * Opens the screening link carried on the cached status, unlike openDeepLink which uses the
     * link of a single submission.
     */
    @Override
    public void openAlternateLink() {
        DeepLinkComponent deepLinkComponent = (DeepLinkComponent) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
        Context context = getContext();

        if (deepLinkComponent != null
                && context != null
                && !StringUtils2.isNullOrWhiteSpace(covidStatus.getScreeningHttpLink())) {
            deepLinkComponent.execute(context, covidStatus.getScreeningHttpLink());
        }
    }

    /**
     * Sets showDismissToast so that closing the onboarding without finishing it shows the
     * dismissed toast in onboardingDismissed.
     */
    @Override
    public void openOnboarding() {
        showDismissToast = true;
        CovidOnboardingPagerFragment onboardingFragment = CovidOnboardingPagerFragment.newInstance(patientContext);
        // Making this fragment the target lets the onboarding report back through
        // onboardingDismissed.
        onboardingFragment.setTargetFragment(this, this.getId());
        componentLauncher.launchComponentFragment(onboardingFragment, NavigationType.DRILLDOWN);
    }

    /**
     * Same launch as openOnboarding but with the dismissed toast suppressed, since the user asked
     * to log in from the restricted prompt.
     */
    public final void openLoginFlow() {
        showDismissToast = false;
        CovidOnboardingPagerFragment onboardingFragment = CovidOnboardingPagerFragment.newInstance(patientContext);
        onboardingFragment.setTargetFragment(this, this.getId());
        componentLauncher.launchComponentFragment(onboardingFragment, NavigationType.DRILLDOWN);
    }

    /**
     * Marks the onboarding as acted upon for this patient, then shows a long toast naming the
     * organization's custom activity title.
     */
    @Override
    public void showDismissedToast() {
        Context context = getContext();
        InfectionControlHelper.markOnboardingActedUpon(patientContext);
        // The title comes from the current session's organization, not from the organization of
        // patientContext.
        ToastUtils.makeText(context,
                context.getString(R.string.wp_infection_control_prelogin_onboarding_dismissed_toast,
                SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.COVID_ACTIVITY_TITLE)),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Called when the restricted token created in onboardingDismissed succeeds; the preview toggle
     * is checked to match.
     */
    @Override
    public void onSuccess() {
        ToastUtils.makeText(getContext(), getString(R.string.wp_infection_control_prelogin_covid_enabled), Toast.LENGTH_SHORT).show();
        statusView.setStatusPreviewChecked(true);
    }

    /**
     * Called when token creation fails; the code argument is not used and the dismissed toast is
     * shown instead.
     */
    @Override
    public void onError(String code) {
        ToastUtils.makeText(getContext(), getString(R.string.wp_infection_control_prelogin_onboarding_dismissed_toast,
                SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.COVID_ACTIVITY_TITLE)),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Always true, so H2G launch handling treats this screen as able to take an H2G launch
     * context.
     */
    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    /**
     * With isOnboarding true a restricted token is requested for the patient's username, and the
     * result comes back through onSuccess or onError; otherwise the dismissed toast shows if
     * showDismissToast allows it.
     */
    @Override
    public void onboardingDismissed(boolean isOnboarding) {
        if (isOnboarding) {
            IAuthenticationComponentAPI authAPI = (IAuthenticationComponentAPI) ComponentRegistry.getComponentAPIProvider().
                    get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
            User2 user = patientContext.getUser();
            if (authAPI != null && user != null) {
                authAPI.createRestrictedAccessToken(getContext(), patientContext, IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus,
                        user.getUsername(), CovidStatusFragment.this);
            }
        } else if (showDismissToast) {
            ToastUtils.makeText(getContext(),
                    getString(R.string.wp_infection_control_prelogin_onboarding_dismissed_toast,
                    SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.COVID_ACTIVITY_TITLE)),
                    Toast.LENGTH_LONG).show();
        }

        // The status is refetched after each dismissal, whichever branch ran.
        resetStatus();
    }

    /**
     * Builds a share dialog whose buttons depend on whether the PDF can be viewed and whether
     * wallet export is allowed; with neither, only the cancel button appears.
     */
    @Override
    public void showShareDialog() {
        if (covidStatus == null) {
            return;
        }

        AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(getContext());
        shareDialogBuilder.setTitle(getString(R.string.wp_infection_control_status_share_title))
                .setNeutralButton(getString(R.string.wp_infection_control_status_share_cancel), null);
        // Example: canPdf true and canExportRecord false shows only a download button; both true
        // show download as positive and wallet export as negative.
        boolean canPdf = InfectionControlHelper.canViewCovidPdf(covidStatus, patientContext);
        String positiveButtonText, negativeButtonText;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        if (canPdf && canExportRecord) {
            // Both downloading and wallet exporting are an option.
            positiveButtonText = getString(R.string.wp_infection_control_download_record_button_text);
            negativeButtonText = getString(R.string.wp_infection_control_wallet_export_button);

            positiveListener = this::onDownloadRecordClick;
            negativeListener = this::onWalletExportClick;

            shareDialogBuilder.setPositiveButton(positiveButtonText, positiveListener);
            shareDialogBuilder.setNegativeButton(negativeButtonText, negativeListener);
        } else if (canPdf) {
            positiveButtonText = getString(R.string.wp_infection_control_download_record_button_text);
            positiveListener = this::onRetryClick;
            shareDialogBuilder.setPositiveButton(positiveButtonText, positiveListener);
        } else if (canExportRecord) {
            positiveButtonText = getString(R.string.wp_infection_control_wallet_export_button);
            positiveListener = this::onExportRetryClick;
            shareDialogBuilder.setPositiveButton(positiveButtonText, positiveListener);
        }

        // Otherwise only the cancel button is shown.

        AlertDialog alertDialog = shareDialogBuilder.create();
        // Button lookups below must follow show, because the dialog creates its buttons only once
        // it is shown.
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setAllCaps(false);
        // Positive and negative buttons exist only when that branch added them, so each lookup is
        // null-checked before changing its caps.
        TextView button = (TextView) alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (null != button) {
            button.setAllCaps(false);
        }

        TextView button2View = (TextView) alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (null != button2View) {
            button2View.setAllCaps(false);
        }
    }

    /**
     * Download can open an already known document id or start a fresh server fetch; see
     * openDocumentOrFetch.
     */
    private void onDownloadRecordClick(DialogInterface dialogInterface, int which) {
        openDocumentOrFetch();
    }

    private void onWalletExportClick(DialogInterface dialogInterface, int which) {
        openWalletFragment();
    }

    private void onRetryClick(DialogInterface dialogInterface, int which) {
        openDocumentOrFetch();
    }

    private void onExportRetryClick(DialogInterface dialogInterface, int which) {
        openWalletFragment();
    }

    /**
     * Opens the known PDF when the cached status already has a document id; otherwise resets the
     * retry counter and starts a server fetch.
     */
    public final void openDocumentOrFetch() {
        VaccinePdfInfo pdfInfo = covidStatus.getVaccinePdfInfo();
        String docId = null;

        if (pdfInfo != null) {
            docId = pdfInfo.getDocumentId();
        }

        if (pdfInfo == null || StringUtils2.isNullOrWhiteSpace(docId)) {
            downloadAttempts = 0;
            fetchDocument();
        } else {
            openAttachment(docId);
        }
    }

    /**
     * Builds an attachment deep link with the document id and a PDF extension, adding the
     * organization id when the vaccine status belongs to an external organization, then opens it
     * in the patient's context.
     */
    public final void openAttachment(String id) {

        Context context = getContext();

        if (context == null) {
            return;
        }

        DeepLinkComponent deepLinkComponent = (DeepLinkComponent) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        if (deepLinkComponent != null) {
            HashMap<String, String> linkParams = new HashMap<>();
            linkParams.put("dcsId", id);
            linkParams.put("dcsExt", "PDF");

            // Only external organizations add the org parameter; for a local organization the link
            // carries just the document parameters.
            if (covidStatus.getVaccineStatusOrganizationInfo() != null &&
                    covidStatus.getVaccineStatusOrganizationInfo().isExternal()) {
                linkParams.put("org", covidStatus.getVaccineStatusOrganizationInfo().getOrganizationID());
            }

            String link = deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.OPEN_ATTACHMENT, linkParams).getUrl();

            Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();

            if (patientContext.getPatient() != null) {
                deepLinkParams.put(DeepLinkParam.WprId, patientContext.getPatient().getWPRID());
            }

            Set<DeepLinkOption> h2GPlatformOptions = new HashSet<>();
            h2GPlatformOptions.add(DeepLinkOption.SwitchPersonContext);

            deepLinkComponent.execute(getContext(), link, deepLinkParams, h2GPlatformOptions);
        }
    }

    /**
     * Requests the PDF for the vaccine status organization; the result goes to onDocumentResult
     * and failures to onDocumentError.
     */
    public final void fetchDocument() {
        PEOrganizationInfo orgInfo = covidStatus.getVaccineStatusOrganizationInfo();

        // Without organization info there is nothing to request, so the failure alert is shown
        // right away.
        if (orgInfo == null) {
            showError(getString(R.string.wp_infection_control_download_failed));
            return;
        }

        HttpWebServiceRequest request = (HttpWebServiceRequest) InfectionControlServices.getInstance().
                getCovidPdf(patientContext, orgInfo.isExternal(), orgInfo.getOrganizationID());
        request.setCompleteListener((response) -> onDocumentResult((VaccinePdfResponse) response));
        request.setErrorListener((ex) -> onDocumentError(ex));
        // The spinner and accessibility announcement come before run, so they are already visible
        // when the response arrives.
        showLoading();
        request.run();
    }

    /**
     * A null response is ignored, which leaves the loading overlay as it was.
     */
    private void onDocumentResult(VaccinePdfResponse result) {
        if (result != null) {
            handleDocumentStatus(result.getVaccinePdf());
        }
    }

    /**
     * A detached fragment has no context for strings or alerts, so the error is dropped.
     */
    private void onDocumentError(WebServiceException error) {
        if (getContext() == null) {
            return;
        }

        showError(getString(R.string.wp_infection_control_download_failed));
    }

    /**
     * Acts on the server's document state: a generated document with an id is cached and opened, a
     * document still being generated is polled again, and any other state shows the failure alert.
     */
    public final void handleDocumentStatus(VaccinePdfInfo vaccinePdf) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        if (vaccinePdf == null) {
            showError(getString(R.string.wp_infection_control_download_failed));
            return;
        }

        switch (vaccinePdf.getDocumentStatus()) {
            case DocumentGenerated:
                String docId = vaccinePdf.getDocumentId();
                if (!StringUtils2.isNullOrWhiteSpace(docId)) {
                    // Caching the info lets a later download open this document directly instead
                    // of fetching again.
                    covidStatus.setVaccinePdfInfo(vaccinePdf);
                    openAttachment(vaccinePdf.getDocumentId());
                    hideLoading();

                    return;
                }
            // A generated document with a blank id falls through from the case above to here, as
            // does any unlisted status, and both show the failure alert.
            default:
                showError(getString(R.string.wp_infection_control_download_failed));
                break;
            case GeneratingDocument:
                // Example: the first fetch runs with downloadAttempts 0; each still-generating
                // reply waits one second and increments the count, so the eleventh fetch runs at
                // 10 and, if still generating, shows the taking-long alert instead.
                if (downloadAttempts < 10) {
                    new Handler().postDelayed(this::scheduleRetry, 1000);
                } else {
                    showError(getString(R.string.wp_infection_control_download_taking_long));
                }
                break;
        }
    }

    /**
     * Runs one second after a still-generating reply; if the fragment has detached meanwhile,
     * polling stops without counting the attempt.
     */
    private void scheduleRetry() {
        if (getContext() == null) {
            return;
        }

        downloadAttempts++;
        fetchDocument();
    }

    /**
     * Shows both loading views only when both exist, and announces the download to TalkBack when a
     * context is available.
     */
    public final void showLoading() {
        if (loadingView != null && loadingFrame != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.VISIBLE);
        }

        if (getContext() != null) {
            AccessibilityUtil.announceWithTalkBack(getContext(), R.string.wp_infection_control_download_record_in_progress);
        }
    }

    public final void hideLoading() {
        if (loadingView != null && loadingFrame != null) {
            loadingView.setVisibility(View.GONE);
            loadingFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading overlay first so the alert isn't shown over a spinner.
     */
    public final void showError(String message) {
        hideLoading();
        showAlert(message);
    }

    /**
     * Blank text, a missing launcher or a missing context means no alert is shown.
     */
    public final void showAlert(String text) {
        if (StringUtils2.isNullOrWhiteSpace(text)) {
            return;
        }

        Context context = getContext();

        if (componentLauncher == null || context == null) {
            return;
        }

        // The alert has an empty title and is launched with the ALERT navigation type instead of
        // being shown directly.
        AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(context, theme, "", text, true);

        fragment.addOKButton(context, null);
        componentLauncher.launchComponentFragment(fragment, NavigationType.ALERT);
    }

    /**
     * Passes the categories, organization and display organization that the helper derives from
     * the cached status to the wallet selection screen.
     */
    public final void openWalletFragment() {
        CovidWalletSelectionFragment fragment = CovidWalletSelectionFragment.newInstance(patientContext,
                InfectionControlHelper.getAvailableCategories(covidStatus, patientContext),
                InfectionControlHelper.getOrganizationIfAny(covidStatus),
                InfectionControlHelper.getDisplayOrganization(covidStatus), covidStatus);
        componentLauncher.launchComponentFragment(fragment, NavigationType.DRILLDOWN);
    }

    /**
     * A status supplied by the view is posted to the view model, which then reaches onChanged; a
     * null one makes resetStatus request a refetch.
     */
    @Override
    public void onStatusLoaded(@Nullable CovidStatus covidStatus) {
        if (covidStatus != null) {
            statusViewModel.postCovidStatus(covidStatus);
        } else {
            resetStatus();
        }
    }

    /**
     * Builds a test result detail deep link from the order id and opens it in the patient's
     * context, adding extra parameters for H2G local display and for external organizations.
     */
    @Override
    public void openTestResult(@NonNull TestResult testResult) {
        DeepLinkComponent deepLinkComponent = (DeepLinkComponent) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        // The test result's own organization info wins; the status-level info is the fallback.
        PEOrganizationInfo orgInfo = (testResult.getOrganizationInfo() != null) ?
                testResult.getOrganizationInfo() : covidStatus.getOrganizationInfo();
        TestResultsComponent component = (TestResultsComponent) ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.TestResults, TestResultsComponent.class);
        // A remote organization id is kept only for external organizations, and is null otherwise.
        String externalOrgIdIfAny = (orgInfo.isExternal()) ? orgInfo.getOrganizationID() : null;

        if (deepLinkComponent != null && component != null) {
            HashMap<String, String> linkParams = new HashMap<>();
            linkParams.put("orderId", testResult.getId());
            linkParams.put("isOrderIdEncrypted", "false");

            // When H2G details can be shown locally, the component's mode parameter is set to 1
            // and its order-id parameter carries the result key.
            if (testResult.isCanShowH2gDetailsLocally()) {
                linkParams.put(component.getMOTestResultModeQSP(), "1");
                linkParams.put(component.getMOTestResultEOrderIDQSP(), testResult.getKey());
            }

            // H2G context handling.
            Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();

            if (patientContext.getPatient() != null) {
                deepLinkParams.put(DeepLinkParam.WprId, patientContext.getPatient().getWPRID());
            }

            // An external organization id goes both into the link's org parameter and into the
            // RemoteOrgId deep-link parameter.
            if (!StringUtils2.isNullOrWhiteSpace(externalOrgIdIfAny)) {
                linkParams.put(component.getMOTestResultOrgIdQSP(), externalOrgIdIfAny);
                deepLinkParams.put(DeepLinkParam.RemoteOrgId, externalOrgIdIfAny);
            }

            Set<DeepLinkOption> h2GPlatformOptions = new HashSet<>();
            h2GPlatformOptions.add(DeepLinkOption.SwitchPersonContext);

            String link = deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.TEST_RESULT_DETAIL2, linkParams).getUrl();

            deepLinkComponent.execute(getContext(), link, deepLinkParams, h2GPlatformOptions);
        }
    }
}
