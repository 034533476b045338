/*
 * Hosts the eVisit web workflow and ties page events back to native screens. readIntentExtras sets
 * the title and loading view, launches the "evisit" page and invalidates the current patient's
 * alerts. The custom WebViewClient forwards page start, finish, error and SSL events to base-class
 * hooks, and prompts before URLs that match allowedHosts. handleWorkflowParam reads markers in a
 * workflow URL to close the activity with a success result, sometimes opening check-in, the visits
 * list or a visit's details first. checkPreviousStep and logout run script in the page so its own
 * previous-step button or before-unload handling acts before the native side.
 */
package epic.mychart.android.library.evisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.appointments.AppointmentListFragment;
import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.appointments.WebCheckInOnlineActivity;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.WebViewBridge;

/**
 * Web activity used for eVisit.
 *
 */

public class EVisitWebViewActivity  extends JavaScriptWebViewActivity {

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        pageTitle = BaseFeatureType.EVISIT.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);

        // Now, launch as usual.
        launch("evisit", null, true);

        // Invalidate the alerts for the current patient.
        AlertManager.getInstance().invalidate(this, SessionUtil.getCurrentPatientAccess());
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Custom logic for loading urls from within the app
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When handleUrlLoad reports it has dealt with the URL, the page load is stopped
                // and true tells the WebView not to load it.
                if(handleUrlLoad(view, url)) {
                    // return true to stop the page load and handle the app navigation separately
                    view.stopLoading();
                    return true;
                }

                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onPageStart(view, url, favicon);
            }

            // This newer callback fires for every failing resource, so only an error on baseUrl
            // itself (compared ignoring case) reaches onLoadError; a failing image, for example,
            // leaves the page alone.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (baseUrl != null && request.getUrl() != null && request.getUrl().toString().equalsIgnoreCase(baseUrl)) {
                    onLoadError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            // The older form of the callback is forwarded without the baseUrl filter.
            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Same filter as for load errors: an HTTP error on a sub-resource, such as a
                // missing script, is not reported.
                if (baseUrl != null && request.getUrl() != null && request.getUrl().toString().equalsIgnoreCase(baseUrl)) {
                    onHttpErrorReceived(view, request, errorResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // super is not called, so the default handling, which cancels the request, does
                // not run here; onSslErrorReceived decides.
                onSslErrorReceived(view, handler, error);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This callback runs off the UI thread, so the dialog work is posted to it; super
                // returns null, so the WebView still loads the request normally.
                runOnUiThread(() -> handleExternalUrl(request, view));
                return super.shouldInterceptRequest(view, request);
            }

            // Offers to open urls that the app should not load itself in the browser
            private void handleExternalUrl(WebResourceRequest request, WebView view){
                String url = request.getUrl().toString();
                // When the check against allowedHosts returns true, the URL is stored in
                // currentUrl before the confirmation dialog is shown.
                if(WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts)){
                    currentUrl = url;

                    // The format arguments fill the message with the URL and the app's name.
                    showConfirmationDialog(R.string.wp_web_gotobrowser,
                      0,
                      R.string.wp_web_yes,
                      R.string.wp_web_no,
                      new Object[] {url, getString(R.string.app_name)});
                    view.stopLoading();
                }
            }
        };
    }

    @Override
    public void onFirstLoad() {
        setTitle(pageTitle);
    }

    @Override
    public void checkPreviousStep() {
        // The listener is registered before the probe script below runs, so it is in place when
        // the page reports whether a previous-step button exists.
        jsBridge.setElementListener(new WebViewBridge.ElementListener() {
            @Override
            public void onElementFound() {
                // Clicks the first visible previous-step button whose display is not none;
                // returning false ends the loop after one click, and a script error closes the
                // window instead.
                evaluateScript("javascript:" +
                    "(function(){try{$('.button.previousstep').filter(':visible').each(function()" +
                        "{if($(this).css('display')==='none'){return;}$(this).click();return false;});}" +
                              "catch(err){Android.closeWindow();}})()");
            }

            @Override
            public void onElementNotFound() {
                // With no previous step, the cancel check runs only when the 2018 LOGOUT feature
                // is available; otherwise nothing happens.
                if (SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.LOGOUT)) {
                    checkCancelWorkflow();
                }
            }
        });
        // The probe passes 1 to Android.findElement if any visible previous-step button is
        // displayed, 0 if none is or if the script throws.
        evaluateScript("javascript:" +
                            "(function(){" +
                                "Android.findElement((function(){" +
                                    "try{var n=0;" +
                                        "$('.button.previousstep')" +
                                        ".filter(':visible')" +
                                        ".each(function(){if($(this).css('display')!=='none')" +
                                        "{n=1;return;}});return n;}" +
                                    "catch(err){return 0;}})());})()");
    }

    @Override
    public void handleWorkflowParam(String url) {
        Uri uri = Uri.parse(url);
        String status = uri.getQueryParameter("status");
        // Both comparisons are exact and case-sensitive, so status=Finished would not count as
        // finished.
        boolean finished = (status != null && status.equals("finished"));
        String moworkflow = uri.getQueryParameter("moworkflow");
        boolean completeAndClose = (moworkflow != null && moworkflow.equals("completeandclose"));

        if (finished) {
            // show a toast that says that the eVisit was submitted.
            Toast.makeText(this, R.string.wp_evisit_submitted, Toast.LENGTH_SHORT).show();
        }

        // Either marker closes the activity with a success result; for example ?status=finished
        // shows the toast and then closes.
        if (finished || completeAndClose) {
            finishWithResult(true);
            onCloseRequested();
        }

        // These checks search the whole lowercased URL, not one parameter, so "VisitDetails"
        // anywhere in the path or query matches.
        boolean redirectEcheckin = uri.toString().toLowerCase().contains("echeckin");
        boolean redirectVisitsList = uri.toString().toLowerCase().contains("visitslist");
        boolean redirectVisitDetails = uri.toString().toLowerCase().contains("visitdetails");
        String csn = uri.getQueryParameter("csn");
        // Only one target opens, in the order check-in, visits list, visit details; a URL
        // containing both "echeckin" and "visitdetails" opens check-in.
        if (redirectEcheckin || redirectVisitDetails || redirectVisitsList) {
            if (redirectEcheckin) {
                DeepLinkHandler.executeDeepLink(this, WebCheckInOnlineActivity.buildCheckInRequest(csn, new OrganizationInfo(false), false, true, true));
            } else if (redirectVisitsList) {
                startActivity(AppointmentListFragment.createDefaultIntent(this));
            } else if (redirectVisitDetails){
                // A blank csn such as " " counts as missing, which leads to the toast instead of a
                // details screen.
                if (!StringUtils2.isNullOrWhiteSpace(csn)) {
                    startActivity(FutureAppointmentFragment.makeIntent(this, csn, true, null, null, null));
                }
                else {
                    // No visit to open: show a message and refresh the home feed.
                    Toast.makeText(this, getString(R.string.wp_cross_deployment_evisit_toast,CustomStrings.getString(this, CustomStrings.StringType.EVISIT_TITLE)), Toast.LENGTH_LONG).show();
                    // If no home-page component is registered, the lookup gives null and the feed
                    // refresh is skipped.
                    IHomePageComponentAPI homeComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
                    if (homeComponent != null) {
                        homeComponent.notifyFeedInvalidated(this);
                    }
                }
            }
            // Every redirect branch, including the one that opens nothing, ends with a success
            // result and a close request.
            finishWithResult(true);
            onCloseRequested();
        }
    }

    @Override
    public void logout() {
        // Without a web view no script can run, so the activity just finishes and the base logout
        // is not called.
        if (webView == null) {
            finish();
        } else {
            // Trigger the eVisit before-unload handling and log out once it has run.
            webView.evaluateJavascript("$$WP.EVisit.EVisitWorkflowController.triggerBeforeUnload()",
                                       new ValueCallback<String>() {
                                           @Override public void onReceiveValue(String s) {
                                               // The base logout waits until the before-unload
                                               // script has run; the value it returns is ignored.
                                               EVisitWebViewActivity.super.logout();
                                           }
                                       });
        }
    }

    @Override
    public void goBackOrExit() {
        // Back navigates page history while there is any, clearing backHandled; with no history,
        // checkPopup decides what happens.
        if(webView.canGoBack()) {
            webView.goBack();
            backHandled.set(false);
        } else {
            checkPopup();
        }
    }
}
