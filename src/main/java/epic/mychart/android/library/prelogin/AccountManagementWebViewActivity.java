/*
 * Hosts a pre-login account web flow in a WebView: sign-up, password or username recovery, and
 * password reset. createIntent packs the server, workflow type, optional theme and extra query
 * parameters into the Intent. onCreate unpacks them, and onFirstLoad builds the WebView, clears
 * cookies and loads the type's start URL with those parameters plus lang. Navigations reported to
 * shouldOverrideUrlLoading and onPageStarted pass through shouldInterceptUri. There,
 * handleExternalScheme, handleErrorPage and handleMoWorkflow may consume a URI by launching an
 * app, showing a dialog or finishing. Leaving after completion runs a logout script in the page,
 * and the WebViewBridge listener then loads the resulting path or closes the activity.
 */
package epic.mychart.android.library.prelogin;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.PreLoginMyChartActivity;
import epic.mychart.android.library.general.MyChartTheme;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.IntentFactory;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.UrlHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.webapp.WebViewBridge;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * A hidden webview that allows a user to create an account by bypassing the mobile login flow.
 * It also allows a user to reset/recover password/username by bypassing the mobile login flow as well.
 */
public class AccountManagementWebViewActivity extends PreLoginMyChartActivity
{
    /**
     * Builds the launch Intent; onCreate reads it back under the same extra keys. The theme is
     * attached only when it implements Serializable, otherwise resolveTheme falls back to the
     * default theme. For ResetPasswordOnMaxPasswordAttemptsExceeded the map {maxpassfail=1} is
     * added, and loadStartPage appends it ahead of lang, e.g. ...?maxpassfail=1&lang=<code>.
     */
    public static Intent createIntent(Context context, WebServer server, AcctManagementType type, @Nullable IPETheme theme)
    {
        Intent intent = new Intent(context, AccountManagementWebViewActivity.class);
        intent.putExtra("extrasserver", server);
        intent.putExtra("AcctMgmtType", type);

        if (theme != null && theme instanceof Serializable)
        {
            intent.putExtra("extrasserver_theme", (Serializable) theme);
        }

        // Flag the reset as triggered by exceeding the maximum password attempts.
        if (type == AcctManagementType.ResetPasswordOnMaxPasswordAttemptsExceeded)
        {
            HashMap<String, String> extraParams = new HashMap<>();
            extraParams.put("maxpassfail", "1");

            intent.putExtra("queryparams", extraParams);
        }

        return intent;
    }

    /**
     * Supplies the start URLs, the password and username labels used in titles and messages, and
     * the brand name. It is the only field kept by saveCustomState and restoreCustomState.
     */
    private WebServer server;
    /**
     * Extra query parameters from the Intent, appended by loadStartPage; null when the Intent
     * carried none, in which case only lang is added.
     */
    private HashMap<String, String> queryParams;
    /**
     * Set when a page URI carries moworkflow=complete. It decides whether back shows the
     * leave-confirmation dialog or runs logOut directly.
     */
    private boolean workflowComplete;
    private WebView webView = null;
    /**
     * Spinner container and overlay are shown while a page loads and hidden when it finishes, when
     * a dialog appears or when the activity closes. They must be bound in onFirstLoad before any
     * client callback touches them.
     */
    private View loadingContainer;
    private View overlay;
    /**
     * Parsed in loadStartPage; logOut rebuilds absolute URLs from its scheme and host. It stays
     * null when the start URL was blank.
     */
    private Uri startUri;
    private AcctManagementType type;
    /**
     * Exposed to page script under the name "Android"; logOut installs its URI listener.
     */
    private WebViewBridge jsBridge;
    /**
     * Theme from the Intent, or null so resolveTheme uses the app default.
     */
    private IPETheme theme;

    /**
     * Returns true only when the URI was handed to another app, so the WebView must not load it.
     * Only the exact lowercase schemes mailto, tel and sms are launched through a view Intent.
     * http, https or a URI with no scheme return false and load normally.
     */
    private boolean handleExternalScheme(Uri uri)
    {
        String scheme = uri.getScheme();

        if (StringUtils2.isNullOrWhiteSpace(scheme))
        {
            return false;
        }

        if (scheme.equals("mailto") || scheme.equals("tel") || scheme.equals("sms"))
        {
            ViewUtils.startFeatureActivity(this, IntentFactory.createViewIntent(uri, null), "UNKNOWN", false, 0, CustomFeature.WPFeatureType.UNKNOWN);
            return true;
        }

        return false;
    }

    /**
     * Only the server survives recreation here; type, query parameters and theme are read again
     * from the Intent in onCreate.
     */
    @Override
    public void saveCustomState(Bundle bundle)
    {
        bundle.putParcelable("extrasserver", server);
    }

    @Override
    public void restoreCustomState(Bundle bundle)
    {
        this.server = bundle.getParcelable("extrasserver");
    }

    /**
     * These overrides return fixed values: no result handling, no data, no reload and no retained
     * state, since all content lives in the WebView.
     */
    @Override
    public boolean shouldHandleResult(Object data) { return false; }

    @Override
    public void onContentAvailable() { }
    @Override
    public void onContentUnavailable() { }
    @Override
    public boolean isReloadNeeded() { return false; }
    @Override
    public boolean isDataPresent() { return false; }
    @Override
    public Object getRetainedState() { return null; }

    /**
     * Sets the title by type, tints the bars, configures the WebView and loads the start page.
     * Unknown matches no case, so the title stays at its default and loadStartPage gets an empty
     * URL, which ends the activity with the server-error toast.
     */
    @Override
    public void onFirstLoad()
    {
        switch (type)
        {
            case SignUp:
                setTitle(getString(R.string.wp_prelogin_signup_title));
                break;

            case PasswordRecovery:
                setTitle(getString(R.string.wp_prelogin_recover_username_or_password, server.getPasswordLabel(this)));
                break;

            case ResetPassword:
            case ResetPasswordOnMaxPasswordAttemptsExceeded:
                setTitle(getString(R.string.wp_alert_option_reset_password_on_invalid_credentials, server.getPasswordLabel(this)));
                break;

            case UsernameRecovery:
                setTitle(getString(R.string.wp_prelogin_recover_username_or_password, server.getUsernameLabel(this)));
                break;
        }

        // Theme colours are applied only when the base class provides an action bar; the
        // status-bar tint is in the same branch.
        if (actionBar != null)
        {
            IPETheme theme = resolveTheme();
            int color = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR);
            ColorDrawable actionBarColor = new ColorDrawable(color);
            actionBar.setBackgroundDrawable(actionBarColor);
            ThemeUtils.setStatusBarColorCompat(this, theme.getBrandedColor(this, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR));
        }

        // Bound here because every WebViewClient callback, showErrorDialog and hideAndFinish read
        // these views.
        webView = (WebView) findViewById(R.id.WebView_WebView);
        loadingContainer = findViewById(R.id.Loading_Container);
        overlay = findViewById(R.id.wp_webview_overlay);
        webView.setVisibility(View.VISIBLE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = webView.getSettings();
        //noinspection SetJavaScriptEnabled  JavaScript is required
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);

        //Remove long click
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                // Returning true consumes every long press, so the WebView shows no selection or
                // context menu.
                return true;
            }
        });

        //Create the webview interfaces
        WebChromeClient chromeClient = createChromeClient();
        if (chromeClient != null)
        {
            webView.setWebChromeClient(chromeClient);
        }

        WebViewClient viewClient = createWebViewClient();
        if (viewClient != null)
        {
            webView.setWebViewClient(viewClient);
        }

        // Registered before the first loadUrl so page script, including the logout script, can
        // call Android.closeWindow and Android.getUriPath.
        jsBridge = new WebViewBridge(this);
        //noinspection AndroidJavascriptInterface
        webView.addJavascriptInterface(jsBridge, "Android");

        //clear all cookies before the workflow
        clearCookies();

        // Runs after cookies are cleared, so the start page is requested with only the cookies
        // Dynatrace restored.
        loadStartPage();
    }

    /**
     * Always returns true, so back never closes the activity directly. While the workflow is
     * incomplete a dialog with type-specific text asks to stay or leave. Once a page has set
     * workflowComplete, back runs logOut instead.
     */
    @Override
    public boolean shouldBlockBack()
    {
        if (!workflowComplete)
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            AlertDialog dialog = dialogBuilder.create();
            dialog.setTitle(getString(R.string.wp_prelogin_leave_workflow_title));

            switch (type)
            {
                case SignUp:
                    dialog.setMessage(getString(R.string.wp_prelogin_leave_signup));
                    break;

                case PasswordRecovery:
                case ResetPassword:
                case ResetPasswordOnMaxPasswordAttemptsExceeded:
                    dialog.setMessage(getString(R.string.wp_prelogin_leave_password_recovery, server.getPasswordLabel(this)));
                    break;

                case UsernameRecovery:
                    dialog.setMessage(getString(R.string.wp_prelogin_leave_username_recovery, server.getUsernameLabel(this)));
                    break;
            }

            // Stay only dismisses the dialog and leaves the page as it is.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.wp_prelogin_workflow_stay_button), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            // Leave closes the activity through hideAndFinish; no logout script runs on this path.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.wp_prelogin_workflow_leave_button), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    closeWorkflowFromCallback(AccountManagementWebViewActivity.this);
                }
            });

            dialog.show();
        }
        else //always logout when workflow done
        {
            logOut();
        }

        return true;
    }

    @Override
    public boolean hasCustomHeader() { return true; }

    /**
     * Clears all cookies before the workflow begins
     */
    public void clearCookies()
    {
        // Remove all cookies
        CookieManager.getInstance().removeAllCookies(null);

        // Restore Dynatrace cookies
        Dynatrace.restoreCookies();

        // Writes the cleared cookie store, now holding only the cookies Dynatrace put back, to
        // persistent storage.
        CookieManager.getInstance().flush();
    }

    /**
     * Webchrome interface used to handle the loading of the webview
     * On close window, close the workflow.
     * If the page title looks like a server error, show a server error and finish
     * @return The created chromeclient
     */
    public WebChromeClient createChromeClient()
    {
        // A page calling window.close() reaches onCloseWindow and closes the workflow. A title
        // that looks like an HTTP error ends it with the server-error toast.
        WebChromeClient chromeClient = new WebChromeClient()
        {
            @Override
            public void onCloseWindow(WebView window)
            {
                super.onCloseWindow(window);
                closeWorkflowFromCallback(AccountManagementWebViewActivity.this);
            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                // The check needs a 4xx or 5xx number standing alone. '502 Server Error' and
                // 'Status 500' match; 'Room 4501' does not because a digit follows 450, and '200
                // OK' does not because it starts with 2.
                super.onReceivedTitle(view, title);

                //Check to see if the title is like a website error eg '502 Server Error', 'Status 500'. Also check for 'Service Unavailable'
                if (title.matches("(^|.*\\D)[45]\\d\\d(\\D.*|$)") || title.equalsIgnoreCase("Service Unavailable"))
                {
                    showServerErrorFromCallback(AccountManagementWebViewActivity.this);
                }
            }
        };

        return chromeClient;
    }

    /**
     * Handles checking for errors & url loading pieces
     * @return created webviewclient
     */
    public WebViewClient createWebViewClient()
    {
        WebViewClient webViewClient = new WebViewClient()
        {
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // The older overload reports failures of the main page, so it always ends the
                // activity with the toast.
                showServerErrorFromCallback(AccountManagementWebViewActivity.this);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                // On API 23+ this overload also fires for failed subresources, so only main-frame
                // failures end the activity with the error toast.
                if (request.isForMainFrame())
                {
                    showServerErrorFromCallback(AccountManagementWebViewActivity.this);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Hides the spinner and overlay shown by onPageStarted or shouldOverrideUrlLoading
                // once a page completes.
                getOverlay(AccountManagementWebViewActivity.this).setVisibility(View.GONE);
                getLoadingContainer(AccountManagementWebViewActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String urlString, Bitmap favicon)
            {
                // The URI is checked here as well because loadUrl calls, such as the start page,
                // do not pass through shouldOverrideUrlLoading. When a handler consumes the URI,
                // the base call and spinner are skipped.
                Uri uri = Uri.parse(urlString);
                if (shouldInterceptUriFor(AccountManagementWebViewActivity.this, uri))
                {
                    super.onPageStarted(view, urlString, favicon);
                    getOverlay(AccountManagementWebViewActivity.this).setVisibility(View.VISIBLE);
                    getLoadingContainer(AccountManagementWebViewActivity.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Uri uri = Uri.parse(url);
                //If we are going to call webview's override, make sure it should intercept the uri
                if (shouldInterceptUriFor(AccountManagementWebViewActivity.this, uri))
                {
                    getOverlay(AccountManagementWebViewActivity.this).setVisibility(View.VISIBLE);
                    getLoadingContainer(AccountManagementWebViewActivity.this).setVisibility(View.VISIBLE);
                    return false;
                }

                return true;
            }
        };

        return webViewClient;
    }

    /**
     * True means the WebView should load the URI. The handlers run in order and stop at the first
     * that consumes it, so a default.asp URI is settled by handleErrorPage and its moworkflow is
     * never read. A null URI is always loaded.
     */
    private boolean shouldInterceptUri(Uri uri)
    {
        return uri == null || !(handleExternalScheme(uri) || handleErrorPage(uri) || handleMoWorkflow(uri));
    }

    /**
     * Acts on the moworkflow query parameter. completeandclose, passwordresetcomplete and
     * signupcomplete are consumed. complete only records workflowComplete and still lets the page
     * load. A blank or unrecognised value is ignored.
     */
    private boolean handleMoWorkflow(final Uri uri)
    {
        Set<String> queryParams = uri.getQueryParameterNames();
        if (queryParams.contains("moworkflow"))
        {
            String workflow = uri.getQueryParameter("moworkflow");

            //Check if the query is null, or there is an empty string
            if (StringUtils2.isNullOrWhiteSpace(workflow))
            {
                return false;
            }

            switch (workflow)
            {
                case "complete":
                {
                    // From here back runs logOut instead of asking whether to leave.
                    workflowComplete = true;
                    break;
                }

                case "completeandclose":
                {
                    // Logs out at once without a dialog and cancels loading of this URI.
                    logOut();
                    return true;
                }

                case "passwordresetcomplete":
                {
                    // The dialog's dismissal runs logOut, so the session ends after the user
                    // confirms.
                    showErrorDialog(getString(R.string.wp_prelogin_password_recover_complete_title),
                            getString(R.string.wp_prelogin_password_recover_complete_message, server.getPasswordLabel(this)));

                    // Clears the current restricted-access session when an authentication
                    // component is registered; with none registered this step is skipped.
                    IAuthenticationComponentAPI authenticationComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class);
                    if (authenticationComponentAPI != null)
                    {
                        authenticationComponentAPI.clearCurrentRestrictedAccessSession();
                    }

                    return true;
                }

                case "signupcomplete":
                {
                    showErrorDialog(getString(R.string.wp_prelogin_signup_complete_title),
                            getString(R.string.wp_prelogin_signup_complete_message, server.getUsernameLabel(this), server.getPasswordLabel(this)));

                    return true;
                }

                default:
                {
                    return false;
                }
            }
        }

        return false;
    }

    private void hideAndFinish()
    {
        // Hiding every view before finish means nothing flashes while the activity closes.
        webView.setVisibility(View.INVISIBLE);
        overlay.setVisibility( View.GONE);
        loadingContainer.setVisibility( View.GONE);
        finish();
    }

    /**
     * Treats a last path segment of exactly default.asp as a result page, unless a non-blank token
     * is present, in which case it loads normally. Without a token the URI is always consumed:
     * moaction shows a login-problem dialog, action=novalidoptions shows a dialog, and any other
     * action shows nothing. With neither parameter the activity closes. A path containing bye.asp
     * closes the activity but returns false.
     */
    private boolean handleErrorPage(Uri uri)
    {
        String path = uri.getPath();
        if (StringUtils2.isNullOrWhiteSpace(path))
        {
            return false;
        }

        // Takes the text after the last slash, e.g. /app/default.asp gives default.asp.
        // /app/Default.asp gives Default.asp, which fails the case-sensitive equals.
        String page = path.substring(path.lastIndexOf('/') + 1);

        if (page.equals("default.asp"))
        {
            String token = uri.getQueryParameter("token");
            if (!StringUtils2.isNullOrWhiteSpace(token))
            {
                return false;
            }

            String alertTitle = getString(R.string.wp_generic_alert_title);
            String moAction = uri.getQueryParameter("moaction");
            String action = uri.getQueryParameter("action");

            //If we have a moaction, handle
            if (!StringUtils2.isNullOrWhiteSpace(moAction))
            {
                try
                {
                    // moaction holds a LoginResult code. 5 becomes LoginDeleted; an unlisted 9
                    // becomes Unknown and reaches default; a non-numeric 'x' throws
                    // NumberFormatException. Both of those last cases close the activity.
                    LoginResult lr = AccountManagementWebViewActivity.LoginResult.getEnum(Integer.parseInt(moAction));
                    switch (lr)
                    {
                        case LoginDeleted:
                            showErrorDialog(alertTitle, getString(R.string.wp_prelogin_recover_password_error_login_deleted));
                            break;

                        case LoginExpired:
                            showErrorDialog(alertTitle, getString(R.string.wp_prelogin_recover_password_error_login_expired));
                            break;

                        case LoginInactive:
                            showErrorDialog(alertTitle, getString(R.string.wp_prelogin_recover_password_error_login_inactive));
                            break;

                        case UnauthWebsite:
                            showErrorDialog(alertTitle, getString(R.string.wp_prelogin_recover_password_error_unauth));
                            break;

                        case ProxyOnly:
                            showErrorDialog(alertTitle, getString(R.string.wp_prelogin_recover_password_error_login_proxy_only));
                            break;

                        default:
                            hideAndFinish();
                    }
                }
                catch (NumberFormatException e)
                {
                    hideAndFinish();
                }
            }
            else if (!StringUtils2.isNullOrWhiteSpace(action))
            {
                if (action.equalsIgnoreCase("novalidoptions"))
                {
                    // The message includes the server's brand name.
                    showErrorDialog(alertTitle, getString(R.string.wp_prelogin_no_valid_options, server.getMyChartBrandName()));
                }
            }
            else
            {
                hideAndFinish();
            }

            return true;
        }

        // Matched anywhere in the lowercased path, so /x/BYE.ASP also closes the activity.
        if (path.toLowerCase().contains("bye.asp"))
        {
            hideAndFinish();
        }

        return false;
    }

    /**
     * Shows a short server-error toast and finishes. It is reached from error-like titles, load
     * errors and a blank start URL.
     */
    private void showServerError()
    {
        Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Shows a modal message and hides the WebView, overlay and spinner behind it. Taps outside do
     * not dismiss it. OK calls dismissProgressDialog, and any dismissal, including back, then runs
     * logOut through the dismiss listener.
     */
    private void showErrorDialog(String title, String message)
    {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.wp_generic_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dismissProgressDialog();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                logOutFromCallback(AccountManagementWebViewActivity.this);
            }
        });

        dialog.show();

        // Only the view is hidden; the WebView keeps its page, whose makeLink function logOut's
        // script calls.
        webView.setVisibility(View.INVISIBLE);
        overlay.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
    }

    private void loadStartPage()
    {
        String baseWebPage = "";

        switch (type)
        {
            case SignUp:
                baseWebPage = server.getSignupUrl();
                break;

            case PasswordRecovery:
            case ResetPassword:
            case ResetPasswordOnMaxPasswordAttemptsExceeded:
                baseWebPage = server.getPasswordRecoveryUrl();
                break;

            case UsernameRecovery:
                baseWebPage = server.getUsernameRecoveryUrl();
                break;
        }

        // Blank covers Unknown type and a server without that URL; the activity then ends with the
        // toast.
        if (StringUtils2.isNullOrWhiteSpace(baseWebPage))
        {
            showServerError();
            return;
        }

        baseWebPage = UrlHelper.formatUrl(baseWebPage);
        final String locale = LocaleUtil.resolveDisplayLocale().getCommandCode();
        // Stored before loading so logOut can later rebuild URLs from its scheme and host.
        startUri = Uri.parse(baseWebPage);
        Uri.Builder builder = startUri.buildUpon();
        if (queryParams != null)
        {
            // HashMap iteration order is unspecified, so several parameters may be appended in any
            // order; lang is always appended last.
            for (String param : queryParams.keySet())
            {
                builder.appendQueryParameter(param, queryParams.get(param));
            }
        }
        builder.appendQueryParameter("lang", locale);
        loadPage(builder.build().toString());
    }

    /**
     * Instruments the WebView for Dynatrace before each load. It does nothing before onFirstLoad
     * has bound the view.
     */
    private void loadPage(final String url)
    {
        if (webView != null)
        {
            Dynatrace.instrumentWebView(webView);
            webView.loadUrl(url);
        }
    }

    /**
     * Prefers the theme passed in the Intent and otherwise uses the shared default theme.
     */
    private IPETheme resolveTheme()
    {
        return theme != null ? theme : MyChartTheme.getInstance();
    }

    private void logOut()
    {
        if (startUri == null || StringUtils2.isNullOrWhiteSpace(startUri.toString()))
        {
            hideAndFinish();
        }

        if (jsBridge != null)
        {
            jsBridge.setUriListener(new WebViewBridge.UriPathListener() {
                @Override
                public void onUriPathChanged(String path)
                {
                    final String startingUrl = startUri.getScheme() + "://" + startUri.getHost() + path;
                    // Posted to the UI thread because WebView methods must be called there.
                    runOnUiThread( () -> loadInView(startingUrl));
                }

                @Override
                public void onUriPathCleared()
                {
                    closeWorkflowFromCallback(AccountManagementWebViewActivity.this);
                }

                private void loadInView(String url)
                {
                    if (webView != null)
                    {
                        Dynatrace.instrumentWebView(webView);
                        webView.loadUrl(url);
                    }
                }
            });
        }

        // Posted to the UI thread because logOut is reached from dialog listeners, back handling
        // and WebView callbacks. loadPage runs the javascript: URL in the current page.
        runOnUiThread(()->
        {
            String html =
                    "(function(){" +
                            "try{" +
                            "makeLink('Home/Logout');" +
                            "}catch(err){Android.closeWindow();}" +
                            "Android.getUriPath(makeLink('Home/Logout'));" +
                            "})()";

            loadPage("javascript:" + html);
        });
    }

    /**
     * These static accessors give the anonymous clients and listeners access to private members
     * through an explicit activity reference.
     */
    public static View getOverlay(AccountManagementWebViewActivity activity)
    {
        return activity.overlay;
    }

    public static boolean shouldInterceptUriFor(AccountManagementWebViewActivity activity, Uri uri)
    {
        return activity.shouldInterceptUri(uri);
    }

    public static void closeWorkflowFromCallback(AccountManagementWebViewActivity activity)
    {
        activity.hideAndFinish();
    }

    public static View getLoadingContainer(AccountManagementWebViewActivity activity)
    {
        return activity.loadingContainer;
    }

    public static WebView getWebView(AccountManagementWebViewActivity activity)
    {
        return activity.webView;
    }

    public static Uri getStartUri(AccountManagementWebViewActivity activity)
    {
        return activity.startUri;
    }

    public static void showServerErrorFromCallback(AccountManagementWebViewActivity activity)
    {
        activity.showServerError();
    }

    public static void logOutFromCallback(AccountManagementWebViewActivity activity)
    {
        activity.logOut();
    }

    /**
     * Reads the extras written by createIntent; the unchecked cast is for the query-parameter map.
     * The layout is set here so onFirstLoad can find the WebView and loader views.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null)
        {
            server = intent.getParcelableExtra("extrasserver");
            type = (AcctManagementType) intent.getSerializableExtra("AcctMgmtType");
            queryParams = (HashMap<String, String>) intent.getSerializableExtra("queryparams");

            if (intent.hasExtra("extrasserver_theme"))
            {
                theme = (IPETheme) intent.getSerializableExtra("extrasserver_theme");
            }
        }

        setContentView(R.layout.wp_web_view_with_loader);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.wp_mychartweb_close)
        {
            // Simulate back press on close
            backCallback.handleOnBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates the close menu only when the item is not already present, so a rebuilt menu
        // does not get a second copy.
        MenuItem closeItem = menu.findItem(com.brivitra.patientengagement.core.R.id.wp_mychartweb_close);
        if (closeItem == null)
        {
            getMenuInflater().inflate(com.brivitra.patientengagement.core.R.menu.wp_mychart_close, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Enum that defines the types of account management workflows shown in the webview.
     */
    @SuppressWarnings("unused")
    public enum AcctManagementType
    {
        Unknown(0),
        SignUp(1),
        PasswordRecovery(2),
        UsernameRecovery(3),
        ResetPassword(4),
        ResetPasswordOnMaxPasswordAttemptsExceeded(5);

        /**
         * Each type's stable integer. getEnum searches values() linearly, so 4 gives ResetPassword
         * and an unmatched 9 gives Unknown.
         */
        private final int _value;

        AcctManagementType(int value)
        {
            this._value = (value);
        }

        public int getValue()
        {
            return this._value;
        }

        public static AcctManagementType getEnum(int value)
        {
            for (AcctManagementType enumeration : AcctManagementType.values())
            {
                if (enumeration.getValue() == value)
                {
                    return enumeration;
                }
            }

            return AcctManagementType.Unknown;
        }
    }

    //region Recover Account Enums
    @SuppressWarnings("unused")
    public enum LoginResult
    {
        /**
         * Integer codes carried by the moaction parameter. Unlisted codes such as 1 to 3 or 8
         * resolve to Unknown in getEnum, and handleErrorPage closes the activity for them.
         */
        Unknown(0),
        LoginInactive(4),
        LoginDeleted(5),
        LoginExpired(6),
        UnauthWebsite(7),
        ProxyOnly(15);
        private final int _value;

        LoginResult(int value)
        {
            this._value = (value);
        }

        public int getValue()
        {
            return this._value;
        }

        /**
         * Linear search over values(); there is no exception on a miss, which always returns
         * Unknown.
         */
        public static LoginResult getEnum(int value)
        {
            for (LoginResult enumeration : LoginResult.values())
            {
                if (enumeration.getValue() == value)
                {
                    return enumeration;
                }
            }

            return LoginResult.Unknown;
        }
    }

}
