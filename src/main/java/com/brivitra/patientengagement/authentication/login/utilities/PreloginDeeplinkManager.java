/*
 * Routes pre-login deep-link URIs to the matching action. Custom-scheme links are dispatched by
 * host to SAML, OIDC, web view, native app, long-text dialog, org-select or token-login handling,
 * while http and https links open in a browser. Query parameters are first collected by
 * parseQueryStringParameters into a map with lowercase keys and values re-encoded by
 * encodeForDeepLinkURI, and each handler reads only its own keys from that map. Handlers that need
 * organization data return silently when no OrganizationLogin is given. The hosting application
 * singleton must be available for scheme matching and SSO URL building. Exceptions thrown on the
 * dispatch path are caught in handleDeeplink(String) and shown as a short failure toast.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewActivity;
import com.brivitra.patientengagement.authentication.login.activities.SAMLLoginActivity;
import com.brivitra.patientengagement.authentication.login.fragments.LongTextDialogFragment;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.DeepLinkManager;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.BrowserIntents;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/***
 * PreloginDeeplinkManager
 * Handles deeplinks for the prelogin workflow.
 */
public class PreloginDeeplinkManager {

    //region DeepLinkManager Constants
    public static String LongStringFeature = "longstring";
    /**
     * Feature names are compared against the lowercased URI host with equalsIgnoreCase, so their
     * case does not matter. The html variant shows the text in LongTextDialogFragment instead of a
     * plain alert.
     */
    public static String LongStringHtmlFeature = "longstringhtml";
    /**
     * This query key holds the text for both long-string features and is matched
     * case-insensitively against the lowercased parameter keys.
     */
    public static String LongStringFeatureParameter = "string";
    public static String EpicHttpPrefix = "epichttp://";
    public static String EpicMyChartScheme = "epicmychart";
    /**
     * This must stay lowercase because getOrgSelectId(Map) looks it up with a plain get on maps
     * whose keys parseQueryStringParameters lowercased, so an uppercase value would never match.
     */
    public static String OrgIdParameter = "orgid";
    //endregion

    // gets the org ID of an orgselect deeplink, or null if the URI isn't one
    public static String getOrgSelectId(Uri uri) {
        if (DeepLinkFeatureIdentifier.ORG_SELECT.getFeatureString().equalsIgnoreCase(uri.getHost())) {
            Map<String, String> paramMap = parseQueryStringParameters(uri);
            if (paramMap.isEmpty()) {
                return getLegacyOrgSelectId(uri);
            } else {
                return getOrgSelectId(paramMap);
            }
        }
        return null;
    }

    /**
     * Handle a deeplink (launch a pre-login request on an activity context) from the DeepLink Structure
     *
     * @param activityContext the context in which the startActivity call should be made
     * @param organization    the organization associated with the deeplink
     * @param deepLink        the deeplink
     */
    public static void handleDeeplink(Context activityContext, OrganizationLogin organization, DeepLink deepLink) {
        // A null DeepLink is ignored without a toast, unlike a malformed URI string passed to the
        // overload it delegates to.
        if (deepLink != null) {
            handleDeeplink(activityContext, organization, deepLink.getUrl());
        }
    }

    /**
     * Handle a deeplink (launch a pre-login request on an activity context) from the URI String
     *
     * @param activityContext the context in which the startActivity call should be made
     * @param organization    the organization associated with the deeplink (nullable)
     * @param URIForDeeplink  the uri containing the deeplink
     */
    public static void handleDeeplink(Context activityContext, @Nullable OrganizationLogin organization, String URIForDeeplink) {
        try {
            // Uri.parse throws on a null string. That and any other exception thrown below,
            // including from the handlers, lands in the catch and shows the failure toast.
            Uri uri = Uri.parse(URIForDeeplink);
            if (uri == null) {
                return;
            }
            // getScheme returns null for a relative URI such as "orgselect?orgid=1", so the
            // equalsIgnoreCase calls below throw and the catch shows the failure toast.
            String scheme = uri.getScheme();
            // We need an IAuthenticationComponentHostingApplication at this point to get the branding scheme
            IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
            // Without the hosting application nothing is launched and no toast is shown.
            if (hostingApplication == null) {
                return;
            }

            // The two fixed custom schemes and the app's branding launch scheme all go to
            // host-based dispatch, and the comparison ignores case.
            if (scheme.equalsIgnoreCase("epichttp") || scheme.equalsIgnoreCase(EpicMyChartScheme)
                    || scheme.equalsIgnoreCase(hostingApplication.getBrandingLaunchScheme(activityContext))) {
                launchEpicHttpDeeplink(activityContext, organization, uri);
            } else if (scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http")) {
                // NEW_TASK lets the browser start even when the passed context is not an Activity.
                Intent webIntent = BrowserIntents.getBrowserIntent(URIForDeeplink);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityContext.startActivity(webIntent);
            } else {
                // Any other scheme, such as mailto or tel, gets the same toast used for
                // exceptions.
                ToastUtils.makeText(activityContext, R.string.wp_login_feature_failed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.makeText(activityContext, R.string.wp_login_feature_failed, Toast.LENGTH_SHORT).show();
        }
    }


    private static String getOrgSelectId(Map<String, String> paramMap) {
        // This returns null when the key is absent. Every caller passes a map with lowercase keys,
        // so only the lowercase constant can match.
        return paramMap.get(OrgIdParameter);
    }

    /**
     * Appends the organization ID and the app's branding launch scheme as orgid and scheme query
     * parameters, each first percent-encoded with Uri.encode. organization must be non-null, which
     * both callers check, and null is returned when the hosting application is missing.
     */
    private static String createExternalSSOUrl(Context activityContext, @NonNull final String url, OrganizationLogin organization) {
        String mobileUrl = url;
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        if(hostingApplication == null) {
            return null;
        }
        String orgId = Uri.encode(organization.getOrgId());
        String scheme = Uri.encode(hostingApplication.getBrandingLaunchScheme(activityContext));
        mobileUrl = WebUtil.addQueryParamToUrl(mobileUrl, "orgid", orgId);
        mobileUrl = WebUtil.addQueryParamToUrl(mobileUrl, "scheme", scheme);

        return mobileUrl;
    }

    private static String encodeForDeepLinkURI(@NonNull final String value) throws UnsupportedEncodingException {
        // URLEncoder does form encoding: spaces become "+" and nearly all punctuation becomes %XX.
        // The replacements below restore URL structure characters so that a nested URL inside a
        // parameter keeps its shape, while "%" itself stays encoded as %25.
        StringBuilder encodedValue = new StringBuilder(URLEncoder.encode(value, String.valueOf(StandardCharsets.UTF_8)));
        String encodedDeepLinkValue = encodedValue.toString();
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%3A", ":");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%40", "@");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%3F", "?");
        // Order matters here. An encoded space "+" must become %20 before %2B is turned back into
        // a literal "+", otherwise real plus signs would end up as %20. For example, "a b+c/d"
        // encodes to "a+b%2Bc%2Fd", then becomes "a%20b%2Bc%2Fd", then "a%20b%2Bc/d", and finally
        // "a%20b+c/d".
        encodedDeepLinkValue = encodedDeepLinkValue.replace("+", "%20");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%3D", "=");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%26", "&");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%2F", "/");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%23", "#");
        encodedDeepLinkValue = encodedDeepLinkValue.replace("%2B", "+");
        return encodedDeepLinkValue;
    }

    /**
     * Requires an Activity context, since the logged-in branches cast it to Activity or, in the
     * popup, FragmentActivity and would throw ClassCastException otherwise.
     */
    private static void executeOrgSelect(Context context, Map<String, String> paramMap, Uri uri) {
        String orgSelectId;
        if (paramMap.isEmpty()) {
            // Look for legacy formatting if no parameter set is found
            orgSelectId = getLegacyOrgSelectId(uri);
        } else {
            orgSelectId = getOrgSelectId(paramMap);
        }
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // A logged-in user either stays where they are, sees the empty-ID popup, or is logged out
        // with the new org ID passed to logout. A user who is not logged in has the ID forwarded
        // to the login screen.
        if (applicationComponent != null && applicationComponent.isFullyAuthenticated()) {
            // User is currently logged in
            IPEOrganization currentOrganization = applicationComponent.getCurrentPatientContext().getOrganization();
            // This is checked before the empty-ID case. A null orgSelectId makes equals return
            // false, so it falls through to the popup.
            if (currentOrganization != null && currentOrganization.getIdentifier().equals(orgSelectId)) {
                // Organization is the same as current organization; just close the activity
                ((Activity) context).finish();
            } else if (StringUtils2.isNullOrWhiteSpace(orgSelectId)) {
                // orgselect had an empty string
                showEmptyOrgIdPopup(context);
            } else {
                // Log out with new org
                applicationComponent.logout(context, orgSelectId, false);
            }
        } else {
            // User is not currently logged in (use broadcast to send the message
            // to the visible LoginFragment if LoginActivity is launched)
            IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
            if (hostingApplication == null) {
                return;
            }
            // This is an exact class comparison: a subclass of LoginActivity does not count, so
            // from one of those another LoginActivity is started.
            if (LoginActivity.class != context.getClass()) {
                // Activity isn't launched yet; launch it
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("OrgSelectId", orgSelectId);
                context.startActivity(intent);
            }
            // The broadcast is sent whether or not LoginActivity was just started, so an
            // already-visible LoginFragment receives the ID. In this logged-out path a null or
            // blank ID is forwarded as is, with no empty-ID popup.
            Intent intent = new Intent("LoginFragment.OrgSelectEvent")
                    .putExtra("LoginFragment.OrgSelectOrgIDExtra", orgSelectId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

    }

    // Legacy format: "orgid=<id>" as the last path segment
    private static String getLegacyOrgSelectId(Uri uri) {
        Map<String, String> paramMap = new HashMap<>();
        // For example, a last segment of "orgid=ABC" splits into two parts and yields "ABC".
        // "orgid=" splits into one element because String.split drops trailing empty strings, and
        // "orgid=a=b" gives three, so both return null. A URI with no path also returns null.
        String secondSection = uri.getLastPathSegment();
        String[] secondSectionSplit = secondSection == null ? new String[0] : secondSection.split("=");
        if (secondSectionSplit.length == 2 && secondSectionSplit[0].equalsIgnoreCase(OrgIdParameter)) {
            paramMap.put(OrgIdParameter, secondSectionSplit[1]);
        }
        return getOrgSelectId(paramMap);
    }

    private static void launchApplication(Context activityContext, Map<String, String> parameters) {
        String appURI = null;
        String appStoreURL = null;
        // Both androidappuri and appuri are accepted. If both are present, whichever HashMap
        // iteration visits last wins, and that order is not defined.
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase("androidappuri") || key.equalsIgnoreCase("appuri")) {
                appURI = parameters.get(key);
            }
        }
        // Without an app URI nothing happens, even if a store URL is given.
        if (StringUtils2.isNullOrWhiteSpace(appURI)) {
            // didn't find a deeplink string in the parameters
            return;
        }
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase("androidappstoreurl")) {
                appStoreURL = parameters.get(key);
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appURI));
        // If no app handles the URI, startActivity throws (typically ActivityNotFoundException)
        // and the store URL is opened instead. A blank store URL ends the attempt silently.
        try {
            activityContext.startActivity(intent);
        } catch (Exception e) {
            if (StringUtils2.isNullOrWhiteSpace(appStoreURL)) {
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreURL));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // This second launch is not guarded here. If it throws, the exception reaches the
            // catch in handleDeeplink and the failure toast is shown.
            activityContext.startActivity(intent);
        }
    }

    private static void launchEpicHttpDeeplink(Context activityContext, @Nullable OrganizationLogin organization, Uri uri) {
        String epicHttpFeature = uri.getHost();
        if (StringUtils2.isNullOrWhiteSpace(epicHttpFeature)) {
            return;
        }
        epicHttpFeature = epicHttpFeature.toLowerCase();
        // Parameters are parsed once before dispatch, and each branch reads only its own keys and
        // ignores the rest.
        Map<String, String> queryParameters = parseQueryStringParameters(uri);
        if (StringUtils2.isNullOrWhiteSpace(epicHttpFeature)) {
            // epichttp string has improper formatting
            return;
        }

        if (epicHttpFeature.equalsIgnoreCase("saml")) {
            launchSAMLWorkflow(activityContext, organization, queryParameters, false);
        } else if (epicHttpFeature.equalsIgnoreCase("samlexternal")) {
            launchSAMLWorkflow(activityContext, organization, queryParameters, true);
        } else if (epicHttpFeature.equalsIgnoreCase("oidcexternal")) {
            launchOIDCWorkflow(activityContext, organization, queryParameters);
        } else if (epicHttpFeature.equalsIgnoreCase("internalwebview")) {
            launchInternalWebview(activityContext, organization, queryParameters, false);
        } else if (epicHttpFeature.equalsIgnoreCase("preloginpage")) {
            // Epic-submitted apps launch the internal webview with passcode/biometrics parameters;
            // otherwise, just launch a basic internal webview
            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            // A missing application component counts as not Epic-submitted, which gives the basic
            // web view.
            if (applicationComponent != null && applicationComponent.isEpicSubmittedApp()) {
                launchInternalWebview(activityContext, organization, queryParameters, true);
            } else {
                launchInternalWebview(activityContext, organization, queryParameters, false);
            }
        } else if (epicHttpFeature.equalsIgnoreCase("externalwebview")) {
            launchExternalWebview(activityContext, queryParameters);
        } else if (epicHttpFeature.equalsIgnoreCase("nativeapp")) {
            launchApplication(activityContext, queryParameters);
        } else if (epicHttpFeature.equalsIgnoreCase(LongStringFeature)) {
            launchLongString(activityContext, organization, queryParameters, false);
        } else if (epicHttpFeature.equalsIgnoreCase(LongStringHtmlFeature)) {
            launchLongString(activityContext, organization, queryParameters, true);
        } else if (epicHttpFeature.equalsIgnoreCase(DeepLinkFeatureIdentifier.ORG_SELECT.getFeatureString())) {
            executeOrgSelect(activityContext, queryParameters, uri);
        } else if (epicHttpFeature.equalsIgnoreCase(DeepLinkFeatureIdentifier.TOKEN_LOGIN.getFeatureString())) {
            // Token-login links start nothing here; the full URI string is handed to
            // DeepLinkManager.setJumpUri.
            DeepLinkManager.setJumpUri(uri.toString());
        } else {
            // Unknown features get the failure toast, whereas an empty host returned earlier with
            // no toast.
            ToastUtils.makeText(activityContext, R.string.wp_login_feature_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the url parameter in a browser, and a missing or blank url returns without feedback.
     * Unlike the internal web view, this needs no organization and adds no locale or host list.
     */
    private static void launchExternalWebview(Context activityContext, Map<String, String> parameters) {
        String url = null;
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase("url")) {
                url = parameters.get(key);
            }
        }
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            // didn't find a url in the parameters
            return;
        }

        Intent webIntent = BrowserIntents.getBrowserIntent(url);
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityContext.startActivity(webIntent);
    }

    private static void launchInternalWebview(Context activityContext, @Nullable OrganizationLogin organization,
                                              Map<String, String> parameters, boolean isEpicSubmittedApp) {
        // The organization supplies the allowed host list, org ID and login theme for the web
        // view, so nothing opens without it.
        if (organization == null) {
            return;
        }

        String url = null;
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase("url")) {
                url = parameters.get(key);
            }
        }
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            // didn't find a url in the parameters
            return;
        }

        // For Epic-submitted apps, pass whether passcode or biometrics are set up
        if (isEpicSubmittedApp) {
            // Each flag is appended as "1" only when it is set up, so a passcode alone adds just
            // passcode=1. Nothing is added for apps that are not Epic-submitted.
            if (organization.getPhonebookEntry().hasPasscodeSetUp()) {
                url = WebUtil.addQueryParamToUrl(url, "passcode", "1");
            }
            if (organization.getPhonebookEntry().hasBiometricsSetUp(activityContext)) {
                url = WebUtil.addQueryParamToUrl(url, "biologin", "1");
            }
        }

        // Add locale to internal webview url
        url = WebUtil.addLocaleQueryParamToUrl(activityContext, url);

        // Start the PreLoginInternalWebView Activity.
        Intent webIntent = PreloginInternalWebViewActivity.getWebViewIntent(activityContext, url,
                organization.getPhonebookEntry().getPreloginAllowedHosts().toArray(new String[0]),
                isEpicSubmittedApp,
                organization.getOrgId(),
                organization.getLoginTheme());
        activityContext.startActivity(webIntent);
    }

    private static void launchLongString(Context activityContext, @Nullable OrganizationLogin organization,
                                         Map<String, String> parameters, boolean isHtml) {
        // Both text variants need the organization, even though only the HTML dialog uses its
        // hosts, org ID and theme.
        if (organization == null) {
            return;
        }

        String longString = null;
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase(LongStringFeatureParameter)) {
                try {
                    // "+" is turned into %2B before decoding so URLDecoder keeps it as a literal
                    // plus instead of a space, since spaces already arrive as %20 from
                    // encodeForDeepLinkURI. For example, the stored value "a%20b+c" becomes
                    // "a%20b%2Bc" and decodes to "a b+c".
                    longString = URLDecoder.decode(parameters.get(key).replace("+", "%2B"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If decoding fails, the still-encoded value is shown as is.
                    longString = parameters.get(key);
                }
            }
        }
        if (StringUtils2.isNullOrWhiteSpace(longString)) {
            return;
        }

        FragmentManager fragmentManager = null;
        // Dialogs need a FragmentActivity's fragment manager, so any other context returns
        // silently.
        if (activityContext instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) activityContext).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return;
        }

        Collection<? extends String> preloginAllowedHosts = organization.getPhonebookEntry().getPreloginAllowedHosts();
        // Copies the allowed hosts into an array, in collection iteration order, for
        // LongTextDialogFragment.
        String[] hostArray = new String[preloginAllowedHosts.size()];
        int currentHostIndex = 0;
        for (String currentHost : preloginAllowedHosts) {
            hostArray[currentHostIndex] = currentHost;
            currentHostIndex += 1;
        }

        DialogFragment newLongStringFragment;
        if (isHtml) {
            // The HTML variant gets the org's login theme and host list. The plain variant is an
            // untitled, unthemed alert with a single OK button.
            newLongStringFragment = LongTextDialogFragment.getInstance(longString, hostArray,
                                                                       organization.getOrgId(),
                                                                       organization.getLoginTheme());
        } else {
            AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(activityContext, (IPETheme) null, null,
                    longString, true);
            alert.addOKButton(activityContext, null);
            newLongStringFragment = alert;
        }
        newLongStringFragment.show(fragmentManager, null);
    }

    private static void launchOIDCWorkflow(Context activityContext, @Nullable OrganizationLogin organization, Map<String, String> parameters) {
        if (organization == null) {
            return;
        }

        // Only the first oidcurl key found is used, and after lowercasing there can be at most
        // one.
        String oidcUrl = null;
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase("oidcurl")) {
                oidcUrl = parameters.get(key);
                break;
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(oidcUrl)) {
            return;
        }

        // mobileVersion is added first, then createExternalSSOUrl appends orgid and scheme, so the
        // browser URL carries all three.
        String mobileOidcUrl = createExternalSSOUrl(activityContext,
                WebUtil.addQueryParamToUrl(oidcUrl, "mobileVersion", UserAgentInfo.getInstance().getEpicVersion()),
                organization);
        Intent browserIntent = BrowserIntents.getBrowserIntent(mobileOidcUrl);
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityContext.startActivity(browserIntent);
    }

    /**
     * Both saml and samlexternal arrive here and differ only in isExternal. A missing organization
     * or a missing or blank samlurl returns without feedback.
     */
    private static void launchSAMLWorkflow(Context activityContext, @Nullable OrganizationLogin organization,
                                           Map<String, String> parameters, boolean isExternal) {
        if (organization == null) {
            return;
        }

        String samlUrl = null;
        for (String key : parameters.keySet()) {
            if (key.equalsIgnoreCase("samlurl")) {
                samlUrl = parameters.get(key);
                break;
            }
        }
        if (StringUtils2.isNullOrWhiteSpace(samlUrl)) {
            // didn't find a saml url in the parameters
            return;
        }

        // This stays null when the phonebook entry is not an IPEOrganization, and in that case
        // SAMLLoginActivity receives null.
        IPEOrganization publicOrganization = null;
        if (organization.getPhonebookEntry() instanceof IPEOrganization) {
            publicOrganization = (IPEOrganization) organization.getPhonebookEntry();
        }

        // Add the app version to the SAML URL
        samlUrl = WebUtil.addQueryParamToUrl(samlUrl, "mobileVersion", UserAgentInfo.getInstance().getEpicVersion());
        // The external branch caches samlUrl as the logout URL after mobileVersion is added but
        // before orgid and scheme are appended. The in-app branch clears any cached value, so one
        // left from an earlier external login does not remain.
        if (isExternal) {
            // Cache the logout URL
            SamlSessionManager.cacheExternalLogoutUrl(samlUrl);

            // If external, launch in default browser
            samlUrl = createExternalSSOUrl(activityContext, samlUrl, organization);
            Intent browserIntent = BrowserIntents.getBrowserIntent(samlUrl);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(browserIntent);
        } else {
            // Clear the logout URL
            SamlSessionManager.clearExternalLogoutUrl();

            // If not external, open in-app with the login theme's status bar color
            Intent samlIntent = SAMLLoginActivity.getSamlIntent(activityContext,
                    samlUrl, publicOrganization,
                    organization.getLoginTheme().getBrandedColor(activityContext, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR));
            activityContext.startActivity(samlIntent);
        }
    }


    private static Map<String, String> parseQueryStringParameters(Uri uri) {
        Map<String, String> paramMap = new HashMap<>();
        // Keys are lowercased so handlers can match them case-insensitively, and names differing
        // only in case collapse to one entry, one value overwriting the other. Each value goes
        // through encodeForDeepLinkURI, falling back to the raw value if encoding throws. For a
        // repeated name, getQueryParameter returns only the first value.
        Set<String> parameters = uri.getQueryParameterNames();
        for (String current : parameters) {
            try {
                String value = encodeForDeepLinkURI(uri.getQueryParameter(current));
                paramMap.put(current.toLowerCase(), value);
            } catch (UnsupportedEncodingException e) {
                paramMap.put(current.toLowerCase(), uri.getQueryParameter(current));
            }
        }
        return paramMap;
    }

    private static void showEmptyOrgIdPopup(Context context) {
        // The context must be a FragmentActivity. Tapping OK finishes that activity, which ends
        // the logged-in orgselect handling with nothing else changed.
        final FragmentActivity activity = (FragmentActivity) context;
        AlertFragments.AlertFragment emptyOrgIdAlertFragment = AlertFragments.makeAlertFragment(context, (IPETheme) null,
                context.getString(R.string.wp_login_organization_not_found_title),
                context.getString(R.string.wp_login_organization_not_found_null_message), true);
        emptyOrgIdAlertFragment.addOKButton(context, (dialog, which) -> activity.finish());
        emptyOrgIdAlertFragment.show(activity.getSupportFragmentManager(), null);
    }
}
