/*
 * Implements the authentication component's entry points: it builds the two-factor screens and
 * intents, keeps the favorited organizations, and runs the lifecycle of the restricted access
 * token, which covers creating, storing, removing, recreating and logging in with it. The
 * two-factor methods work only when the shared opt-in state is a TwoFactorInformation, and return
 * null or pass null otherwise. The token methods use the factory from TwoFactorRequestProvider and
 * the stored-token helpers, and they share the RestrictedAccessState singleton, which holds the
 * current theme, organization and patient context. Results of the asynchronous web requests arrive
 * through the caller's callbacks, never through return values.
 */
package com.brivitra.patientengagement.authentication;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.activities.TwoFactorAuthenticationActivity;
import com.brivitra.patientengagement.authentication.activities.TwoFactorEnrollmentActivity;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorOnboardingFragment;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorVerifyInformationFragment;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.authentication.login.utilities.LoginWebServiceAPI;
import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.authentication.models.GetRestrictedAccessTokenResponse;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatientContext;
import com.brivitra.patientengagement.authentication.models.RestrictedAccessToken;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessState;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenUtilities;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the Authentication Component API
 */

public class AuthenticationComponentAPI implements IAuthenticationComponentAPI {
    /**
     * Stays null until setFavoritedOrgs is called, and getFavoritedOrgs hides that null behind an
     * empty list.
     */
    private List<PhonebookEntry> _favoriteOrgs;

    /**
     * @see IAuthenticationComponentAPI#supportsTwoFactorOptIn(UserContext)
     */
    @Override
    public boolean supportsTwoFactorOptIn(@Nullable final UserContext userContext) {
        // The checks short-circuit in order, so a missing user context or organization gives false
        // without querying the feature.
        return userContext != null && userContext.getOrganization() != null
                && userContext.getOrganization().isFeatureAvailable(SupportedFeature.TWO_FACTOR_OPT_IN);
    }

    /**
     * @see IAuthenticationComponentAPI#getFragmentForTwoFactorOnboarding(UserContext, TwoFactorOptInState)
     */
    @Override
    public Fragment getFragmentForTwoFactorOnboarding(final UserContext userContext,
                                                      final TwoFactorOptInState userSharedInfo) {
        // Any other state, including null, is passed on as null rather than failing the cast, and
        // onboarding is always built for the OPT_IN workflow.
        final TwoFactorInformation twoFactorSharedInfo = userSharedInfo instanceof TwoFactorInformation ?
                (TwoFactorInformation) userSharedInfo : null;
        return TwoFactorOnboardingFragment.newInstance(userContext, TwoFactorWorkflow.OPT_IN,
                twoFactorSharedInfo);
    }

    /**
     * @see IAuthenticationComponentAPI#getFragmentForTwoFactorOptIn(UserContext, TwoFactorOptInState)
     */
    @Override
    public Fragment getFragmentForTwoFactorOptIn(final UserContext userContext,
                                                 final TwoFactorOptInState userSharedInfo) {
        // instanceof is false for null, so a missing state also yields no fragment and the caller
        // must handle null.
        if (!(userSharedInfo instanceof TwoFactorInformation)) {
            return null;
        }

        // Chooses the opposite of the current state: a user who is opted in gets the OPT_OUT
        // verification screen, and everyone else gets OPT_IN.
        final TwoFactorWorkflow workflow = userSharedInfo.isOptedIn() ? TwoFactorWorkflow.OPT_OUT :
                TwoFactorWorkflow.OPT_IN;
        return TwoFactorVerifyInformationFragment.newInstance(userContext,
                (TwoFactorInformation) userSharedInfo, workflow);
    }

    /**
     * @see IAuthenticationComponentAPI#getIntentForTwoFactorEnrollment(Context, UserContext, TwoFactorOptInState)
     */
    @Override
    public Intent getIntentForTwoFactorEnrollment(final Context context,
                                                  final UserContext userContext,
                                                  final TwoFactorOptInState userSharedInfo) {
        // As with the opt-in fragment, any state that is not a TwoFactorInformation, null
        // included, yields a null Intent instead of a broken activity.
        if (!(userSharedInfo instanceof TwoFactorInformation)) {
            return null;
        }
        return TwoFactorEnrollmentActivity.createIntent(context, userContext,
                (TwoFactorInformation) userSharedInfo);
    }

    /**
     * @see IAuthenticationComponentAPI#getIntentForTwoFactorAuthentication(Context, UserContext, TwoFactorOptInState)
     */
    @Override
    public Intent getIntentForTwoFactorAuthentication(final Context context,
                                                      final UserContext userContext,
                                                      final TwoFactorOptInState userSharedInfo) {
        // The same guard as enrollment; the cast below depends on it.
        if (!(userSharedInfo instanceof TwoFactorInformation)) {
            return null;
        }
        return TwoFactorAuthenticationActivity.createIntent(context, userContext,
                (TwoFactorInformation) userSharedInfo);
    }

    /**
     * @see IAuthenticationComponentAPI#loadTwoFactorInformation(UserContext, CompleteListener, ErrorListener)
     */
    @Override
    public void loadTwoFactorInformation(@NonNull final UserContext userContext,
                                         CompleteListener completeListener,
                                         ErrorListener errorListener) {

        // The caller's listeners are attached before run() so that the outcome of the request
        // reaches them, and this method returns nothing itself.
        final WebServiceRequest twoFactorInfoRequest = TwoFactorRequestProvider.getFactory()
                .buildTwoFactorInfoRequest(userContext, false);
        twoFactorInfoRequest.setCompleteListener(completeListener);
        twoFactorInfoRequest.setErrorListener(errorListener);
        twoFactorInfoRequest.run();
    }

    /**
     * @see IAuthenticationComponentAPI#getFavoritedOrgs()
     */
    @NonNull
    @Override
    public List<PhonebookEntry> getFavoritedOrgs() {
        // When nothing has been set, each call returns a new empty list, so anything a caller adds
        // to it is not kept.
        if (_favoriteOrgs == null) {
            return new ArrayList<>();
        }

        // Returns the stored list itself, so changes a caller makes to it show up in later calls.
        return _favoriteOrgs;
    }

    /**
     * @see IAuthenticationComponentAPI#setFavoritedOrgs(List)
     */
    @Override
    public void setFavoritedOrgs(List<PhonebookEntry> factoredOrgs) {
        // The reference is kept as given; passing null brings back the empty-list behavior of the
        // getter.
        _favoriteOrgs = factoredOrgs;
    }

    /**
     * @see IAuthenticationComponentAPI#getSamlToken()
     */
    @Override
    public String getSamlToken() {
        return SamlSessionManager.getSamlToken();
    }

    /**
     * @see IAuthenticationComponentAPI#hasRestrictedAccessToken(RestrictedAccessTokenType, String)
     */
    @Override
    public boolean hasRestrictedAccessToken(RestrictedAccessTokenType type, String orgId) {
        return RestrictedAccessTokenUtilities.hasValidToken(type, orgId);
    }

    /**
     * @see IAuthenticationComponentAPI#removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType)
     */
    @Override
    public void removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType type) {
        // If we don't have a token, we don't need to do anything
        if (!this.hasRestrictedAccessToken(type, null)) {
            // With no valid token, the shared restricted access session is also left as it is.
            return;
        }

        // The stored token goes first, and then the shared session built from it is cleared, so no
        // session remains after its token is gone.
        RestrictedAccessTokenUtilities.clearToken(type);
        RestrictedAccessState.getInstance().clear();
    }

    /**
     * @see IAuthenticationComponentAPI#removeRestrictedAccessTokenFromDeviceAndServer(RestrictedAccessTokenType, UserContext)
     */
    @Override
    public void removeRestrictedAccessTokenFromDeviceAndServer(RestrictedAccessTokenType type, UserContext userContext) {
        // The device id needed by the removal request comes from the Application component, so
        // without it, or without a user context, the call does nothing.
        ApplicationComponent application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (application != null && userContext != null) {
            RestrictedAccessToken token = RestrictedAccessTokenUtilities.getToken(type);
            // Only a stored, non-blank token is sent to the server; an empty value means nothing
            // is removed on either side.
            if (token != null && !StringUtils2.isNullOrWhiteSpace(token.getToken())) {
                final List<String> secondaryLoginTokens = new ArrayList<>();
                secondaryLoginTokens.add(token.getToken());
                WebServiceRequest removeTokenRequest = TwoFactorRequestProvider.getFactory().buildRemoveRestrictedAccessTokensRequest(userContext,
                        application.getDeviceId(), secondaryLoginTokens, type.getValue());
                // The request runs with no listeners, and local removal follows at once, so the
                // device copy is dropped whether or not the server call succeeds.
                removeTokenRequest.run();
                removeRestrictedAccessTokenFromDevice(type);
            }
        }
    }

    /**
     * @see IAuthenticationComponentAPI#createRestrictedAccessToken(Context, UserContext, RestrictedAccessTokenType, String, RestrictedAccessTokenCallback)
     */
    @Override
    public void createRestrictedAccessToken(Context context, UserContext userContext, RestrictedAccessTokenType type, String emailAddress, RestrictedAccessTokenCallback callback) {
        // When any of these inputs is missing, the callback gets onError(null) at once and no
        // request is sent.
        ApplicationComponent application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (context != null && application != null && userContext != null && userContext.getOrganization() != null) {
            // The organization id is captured before the request so the stored token is tied to
            // the organization of this user context.
            final String orgId = userContext.getOrganization().getIdentifier();
            WebServiceRequest createTokenRequest = TwoFactorRequestProvider.getFactory().buildRestrictedAccessTokenRequest(userContext,
                    application.getDeviceName(), type.getValue(), application.getApplicationId());
            createTokenRequest.setCompleteListener(result -> {
                String errorMessage = null;
                GetRestrictedAccessTokenResponse response = (GetRestrictedAccessTokenResponse) result;
                IMyChartRefComponentAPI myChartRef = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

                // Success needs a token, a user id and a registered MyChartRef component; if any
                // is missing, execution falls through to onError with a null message.
                if (response != null && response.getToken() != null && response.getUserId() != null && myChartRef != null) {
                    try {
                        // Validated that we have response data now save it
                        RestrictedAccessTokenUtilities.storeToken(context, type, response.getToken(), emailAddress, orgId);
                        // The return keeps onError from also running after a successful store.
                        callback.onSuccess();
                        return;
                    } catch (Exception e) {
                        // Custom error
                        errorMessage = e.getMessage();
                    }
                }

                // If code reaches this point, there was an issue. Call onError
                callback.onError(errorMessage);
            });
            createTokenRequest.setErrorListener(webServiceError -> {
                // Transport or server failures pass the web service error's message through
                // unchanged.
                callback.onError(webServiceError.getMessage());
            });
            createTokenRequest.run();
        } else {
            // A null message marks missing inputs, as opposed to a failed request.
            callback.onError(null);
        }
    }

    /**
     * @see IAuthenticationComponentAPI#recreateRestrictedAccessTokenIfNeeded(Context, UserContext, RestrictedAccessTokenType, String, RestrictedAccessTokenCallback)
     */
    @Override
    public void recreateRestrictedAccessTokenIfNeeded(Context context, UserContext userContext, RestrictedAccessTokenType type, String emailAddress, RestrictedAccessTokenCallback callback) {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        // Nothing can be recreated without the device id or a user context, so this counts as
        // success and no token is made.
        if (applicationComponent == null || userContext == null) {
            callback.onSuccess();
            return;
        }

        RestrictedAccessToken restrictedAccessToken = RestrictedAccessTokenUtilities.getToken(type);
        // Recreation happens only when a non-blank token is stored; otherwise the callback gets
        // onSuccess and no new token is requested.
        if (restrictedAccessToken != null && !StringUtils2.isNullOrWhiteSpace(restrictedAccessToken.getToken())) {
            List<String> removedTokens = new ArrayList<>();
            removedTokens.add(restrictedAccessToken.getToken());

            // The local token and session are cleared before the server call, so if the removal
            // request then fails, the device has no token and the callback gets the error.
            RestrictedAccessTokenUtilities.clearToken(type);
            RestrictedAccessState.getInstance().clear();

            WebServiceRequest removeTokenRequest = TwoFactorRequestProvider.getFactory().buildRemoveRestrictedAccessTokensRequest(
                    userContext, applicationComponent.getDeviceId(), removedTokens, type.getValue());

            // A new token is requested only after the server confirms removal, and the same
            // callback receives the result of that creation.
            removeTokenRequest.setCompleteListener(response -> {
                createRestrictedAccessToken(context, userContext, type, emailAddress, callback);
            });
            removeTokenRequest.setErrorListener(error -> {
                callback.onError(error.getMessage());
            });

            removeTokenRequest.run();
        } else {
            callback.onSuccess();
        }
    }

    /**
     * @see IAuthenticationComponentAPI#loginWithRestrictedAccessToken(Context, RestrictedAccessTokenType, PhonebookEntry, IPETheme, LoginCallback)
     */
    @Override
    public void loginWithRestrictedAccessToken(Context applicationContext, RestrictedAccessTokenType type, PhonebookEntry orgToAccess, IPETheme theme, LoginCallback loginCallback) {
        RestrictedAccessToken restrictedAccessToken = RestrictedAccessTokenUtilities.getToken(type);
        // The stored token must have its values and belong to the organization being accessed;
        // otherwise the callback gets onError(null) without any request.
        if (restrictedAccessToken != null && restrictedAccessToken.hasValues() && StringUtils2.isEqual(restrictedAccessToken.getOrgId(), orgToAccess.getOrgId())) {
            // Now we can try and login with the token! First set theme
            RestrictedAccessState.getInstance().setTheme(theme);

            // Now load the theme asynchronously
            //noinspection ConstantConditions
            loadThemeAsync(orgToAccess);

            // Check if we have already created a session here
            RestrictedAccessPatientContext patientContext = RestrictedAccessState.getInstance().getPatientContext();
            // A session that already exists and has not timed out is reused, so no login request
            // is sent, though the theme load above has still started.
            if (patientContext != null && patientContext.getUser() != null && !patientContext.getUser().isTimeout()) {
                loginCallback.onLogin(patientContext);
                return;
            }

            // If we have token saved, we can try and login with username/token
            LoginRequest loginRequest = new LoginRequest(orgToAccess, restrictedAccessToken.getUsername(), restrictedAccessToken.getToken(), LoginRequest.AuthType.DEVICE_TOKEN, false);
            // The response status is mapped to a LoginResultCode. SUCCESS builds a new session in
            // RestrictedAccessState and returns it, and every other code ends in onError with a
            // localized message.
            CompleteListener loginListener = response -> {
                AuthenticateResponse authResponse = (AuthenticateResponse) response;

                LoginResultCode resultCode = LoginResultCode.getCodeForStatus(authResponse.getStatus());
                int errorMessageId;
                switch (resultCode) {
                    case SUCCESS:
                        // We can update the active session
                        loginCallback.onLogin(RestrictedAccessState.getInstance().initializeSession(authResponse, orgToAccess));
                        return;
                    case SECONDARY_LOGIN_PASSWORD_CHANGED:
                        // A password change on the server makes the stored token unusable, so it
                        // is deleted and the next attempt will not retry it.
                        RestrictedAccessTokenUtilities.clearToken(type);
                        // Password has changed server side
                        errorMessageId = R.string.wp_rat_covid_login_error_secondary_login_password_changed;
                        break;
                    case SECONDARY_LOGIN_INVALID_AUTH_TOKEN:
                        RestrictedAccessTokenUtilities.clearToken(type);
                        // The token is no longer accepted by the server
                        errorMessageId = R.string.wp_rat_covid_login_error_secondary_login;
                        break;
                    // Here the stored token is kept, unlike the other failure codes that clear it,
                    // and only the message is reported.
                    case PASSWORD_EXPIRED:
                        errorMessageId = R.string.wp_rat_covid_login_error_secondary_login_password_expired;
                        break;
                    case USERNAME_PASSWORD_FAILED:
                    case LOGIN_INACTIVE:
                    case LOGIN_DELETED:
                    case LOGIN_EXPIRED:
                    case PROXY_ONLY:
                    case MAX_ATTEMPTS_EXCEEDED:
                    case MAX_PASSWORD_EXCEEDED_CAN_RESET:
                    case MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET:
                        // Each of these account states clears the token and maps to the same
                        // account-inactive message.
                        RestrictedAccessTokenUtilities.clearToken(type);
                        // The account can no longer be accessed with this token
                        errorMessageId = R.string.wp_rat_covid_login_error_account_inactive;
                        break;
                    // Any other code gives the general error but leaves the stored token in place.
                    default:
                        errorMessageId = R.string.wp_rat_covid_login_error_general;
                        break;
                }
                // Reached only by codes that break out of the switch; SUCCESS has already
                // returned.
                loginCallback.onError(applicationContext.getString(errorMessageId));
            };
            ErrorListener errorListener = response -> {
                // A failed request leaves the token stored and reports a generic server error
                // instead of the service's message.
                loginCallback.onError(applicationContext.getString(R.string.wp_generic_failed_servererror));
            };
            // performLogin only builds the request, and run() is what sends it.
            LoginWebServiceAPI.getApi().performLogin(loginRequest, loginListener, errorListener).run();
        } else {
            loginCallback.onError(null);
        }
    }

    /**
     * @see IAuthenticationComponentAPI#getRestrictedAccessToken(RestrictedAccessTokenType)
     */
    @Override
    public RestrictedAccessToken2 getRestrictedAccessToken(RestrictedAccessTokenType type) {
        return RestrictedAccessTokenUtilities.getToken(type);
    }

    /**
     * @see IAuthenticationComponentAPI#getCurrentRestrictedAccessOrganization()
     */
    @Override
    public IPEOrganization getCurrentRestrictedAccessOrganization() {
        // Reads the organization from the shared restricted access state, which the session set up
        // after login fills in.
        return RestrictedAccessState.getInstance().getOrganization();
    }

    /**
     * @see IAuthenticationComponentAPI#clearCurrentRestrictedAccessSession()
     */
    @Override
    public void clearCurrentRestrictedAccessSession() {
        // Drops the shared session state without touching the token stored on the device.
        RestrictedAccessState.getInstance().clear();
    }

    /**
     * @see IAuthenticationComponentAPI#hasCurrentRestrictedAccessSession()
     */
    @Override
    public boolean hasCurrentRestrictedAccessSession() {
        // Only checks that a patient context exists; unlike the login path, it does not check
        // whether its user has timed out.
        return RestrictedAccessState.getInstance().getPatientContext() != null;
    }

    /**
     * Starts a theme load for the organization without blocking login, and replaces the theme in
     * RestrictedAccessState if one arrives.
     */
    private void loadThemeAsync(PhonebookEntry org) {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);
        // Resolves to the MyChartRef component when that component also implements the hosting
        // interface, and to null otherwise.
        IAuthenticationComponentHostingApplication authHostingApp = IAuthenticationComponentHostingApplication.getInstance();
        // Without MyChartRef, the Application component or a hosting app the theme passed to login stays in use.
        if (myChartRefComponentAPI == null || applicationComponent == null || authHostingApp == null) {
            return;
        }

        IAuthenticationComponentHostingApplication.IThemeListener themeListener = new IAuthenticationComponentHostingApplication.IThemeListener() {
            @Override
            public void onThemeLoaded(IPETheme theme) {
                // Overwrites the theme that login set first, so screens reading the shared state
                // after this point get the loaded theme.
                RestrictedAccessState.getInstance().setTheme(theme);
            }

            // On failure the theme set at the start of login stays in the shared state.
            @Override
            public void onThemeFailed() {
                // If this fails no big deal we just won't show a theme
            }
        };

        // Load the theme async so that it isn't blocking on the login process
        authHostingApp.loadThemeForServer(org, org.getWebsiteBrandingUrl() != null, applicationComponent.getCommandLocale().getCommandCode(), themeListener);
    }
}
