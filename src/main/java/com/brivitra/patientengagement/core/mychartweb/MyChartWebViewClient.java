/*
 * Routes a WebView's navigations, intercepted requests, downloads and page lifecycle events to a
 * single listener. Both shouldOverrideUrlLoading overloads end in handleUrl, which rewrites map
 * links on the organization host into geo URIs, classifies the result with getDestination and
 * calls the matching listener method, stopping the WebView when the listener or the client takes
 * over. Classification reads the host and allowedHosts fields, so setHost and setAllowedHosts need
 * to be called before pages load. A timer started in onPageStarted reports a timeout 20 seconds
 * later unless the next page start, onPageFinished or cancelTimeout cancels it.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.OkCallback;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Registered as both WebViewClient and DownloadListener, so navigation events and downloads reach
 * the same listener.
 */
public class MyChartWebViewClient extends WebViewClient implements DownloadListener {

    /**
     * Callbacks through which the client hands launches, errors and page events to its host; apart
     * from these, the client itself only stops loads and fetches blob files.
     */
    public interface MyChartWebViewClientListener {

        /**
         * Called when a MyChart page or another allowed website is about to be loaded.
         *
         * @param uri                                        The destination URI.
         * @param shouldLaunchInExternalBrowserIfDisallowed  True for MyChart pages, false for other allowed websites.
         * @return True if the WebView should stop loading the URI, false to let the WebView load it.
         */
        boolean shouldOverrideUrlLoadingInMyChart(Uri uri, boolean shouldLaunchInExternalBrowserIfDisallowed);

        /**
        * Called for an epichttp:// deep link, which is routed to the app for handling.
        * @param uri                The epichttp:// destination URI.
        */
        void launchEpicHttpInMyChart(@NonNull Uri uri);

        /**
         * Called when a MyChart error page or a post-workflow page is detected.
         */
        void onMyChartError();

        /**
         * Called when a MyChart logout redirect is detected.
         */
        void logoutAndClose();

        /**
         * Called when a MyChart bye.asp redirect with skipAbandonCurrent set is detected.
         */
        void onAbandonCurrentLoginRedirect();

        /**
         * Called when a MyChart Login redirect URL is detected.
         */
        void onMyChartLoginRedirect();

        /**
         * Called when the WebView starts loading a page.
         */
        void onPageStarted(String url);

        /**
         * Called when the WebView commits the page to the view specified.
         */
        void onPageCommitVisible(String url);

        /**
         * Called when the WebView finishes loading a page.
         */
        void onPageFinished(String url);

        /**
         * Posted through the WebView 20 seconds after a page start if nothing cancelled the timer.
         */
        void onTimeout();
        /**
         * Called from onReceivedError, which can fire for subresources as well as for the main
         * page.
         */
        void onHttpError();
        /**
         * Receives the details that onDownloadStart collected for a non-null download URL.
         */
        void downloadFile(FileDownloadArgs downloadDetails);

        /**
         * Called when the URI should be opened in another app on the device.
         *
         * @param uri                   The destination URI.
         * @param ignoreUserPreference  True if the URI belongs to a trusted external app.
         */
        void launchInExternalApp(@NonNull Uri uri, boolean ignoreUserPreference);

        /**
         * Called when the URI is a website that is not allowed to load in the WebView.
         *
         * @param uri                 The destination URI.
         */
        void launchInExternalBrowser(@NonNull Uri uri, @Nullable MyChartLoginResponse loginResponse);

        /**
         * Called for a PDF that is allowed to be shown in the app.
         */
        void launchAllowedPdf(Uri uri);

        /**
         * Called when a web blob HTML file is being shown in the WebView.
         */
        void setIsShowingWebBlobHtmlFile(boolean isShowingWebBlobHtmlFile);
    }

    /**
     * Categories that getDestination assigns. handleUrl lets the listener decide for
     * MyChartWebsite and OtherAllowedWebsite and may defer to it for LoginRedirect. It stops the
     * WebView for every other category.
     */
    public enum Destination {
        MyChartWebsite, OtherAllowedWebsite, DisallowedWebsite, AllowedPdf, DisallowedPdf, ExternalApp, TrustedExternalApp, LoginRedirect, LoginRedirectAbandonCurrent, Error, EpicHttp
    }

    /**
     * Set once in the constructor and used by every callback.
     */
    @NonNull public final MyChartWebViewClientListener listener;
    /**
     * Timer for the current page load. Each page start replaces it and page finish cancels it;
     * only cancelTimeout clears it to null.
     */
    public Timer timeoutTimer;
    /**
     * Organization host, compared case-insensitively by isMyChartHost against each URI's host.
     */
    public String host = "";
    /**
     * Additional hosts passed to WebUtil when isHostHandledInApp judges a URL that is not on the
     * organization host.
     */
    public List<String> allowedHosts = new ArrayList<>();

    /**
     * @param listener  A callback called when the view client encounters significant events in the WebView.
     */
    public MyChartWebViewClient(@NonNull MyChartWebViewClientListener listener) {
        this.listener = listener;
    }

    /**
     * Runs off the UI thread for each resource request. A blob-file URL on the organization host
     * is fetched once to read its content type. A PDF cancels the load and goes to the listener,
     * and HTML is fetched again and streamed into the WebView. Any other or unknown type,
     * including a failed fetch, gets default handling.
     */
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // use OkHttp client and add on a check for MychartWebview to see if the request is for a PDF to handle
        // file downloads specific to mychart web
        if (isMyChartHost(uri)
                && uri.toString().toLowerCase().contains("webblobfile.asp?")) {
            // Blocking request; it yields null on a non-200 status, a missing body or an
            // IOException, and null matches neither branch below.
            String contentType = fetchContentType(uri);
            if(isPdfMimeType(contentType)) {
                // stopLoading is posted because WebView methods must run on the WebView's own
                // thread; meanwhile the empty response below answers the current request.
                view.post(view::stopLoading);
                listener.launchAllowedPdf(request.getUrl());
                return new WebResourceResponse(null, null,
                        new ByteArrayInputStream(new byte[0]));
            } else if(isHtmlMimeType(contentType)) {
                try {
                    // A second download is needed because fetchContentType closed its response
                    // after reading the header.
                    Request downloadRequest = new Request.Builder().url(request.getUrl().toString()).build();
                    Response response = OkCallback.execute(new OkHttpClient().newCall(downloadRequest));
                    int responseCode = response.code();
                    ResponseBody body = response.body();
                    if (responseCode == HttpURLConnection.HTTP_OK && body != null) {
                        // The response stays open on success because the WebView reads this stream
                        // after the method returns.
                        InputStream inputStream = body.byteStream();
                        listener.setIsShowingWebBlobHtmlFile(true);
                        return new WebResourceResponse(contentType, null,
                                inputStream);
                    }
                    // Only a non-200 status or a missing body reaches this line; the request then
                    // falls through to default loading.
                    response.close();
                } catch(IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    // This method handles the `http` files to be downloaded
    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimeType,
                                long contentLength) {
        // A null URL is dropped; otherwise every download parameter reaches the listener
        // unchanged, with only the URL parsed.
        if (url == null) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        listener.downloadFile(new FileDownloadArgs(
                uri, userAgent, contentDisposition, mimeType, contentLength
        ));
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        listener.onPageCommitVisible(url);
    }

    /**
     * Cancels the timeout, then reports an error page or post-workflow page through onMyChartError
     * instead of onPageFinished. For example, .../inside.asp?mode=error,12 on any host counts, and
     * so does .../home on the organization host.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
        Uri uri = Uri.parse(url);
        if (isErrorPage(uri) || isPostWorkflowPage(uri)) {
            listener.onMyChartError();
        }
        else {
            listener.onPageFinished(url);
        }
    }

    /**
     * Each start cancels the previous timer, so only the newest page load can time out; a fresh
     * Timer fires once, 20000 ms (20 seconds) later.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
        this.timeoutTimer = new Timer();
        this.timeoutTimer.schedule(new TimerTask() {
            @Override public void run() {
                // Timer tasks run on the Timer's own thread, so the callback is posted to the
                // WebView's thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTimeout();
                    }
                });
            }
        }, 20000);

        listener.onPageStarted(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        listener.onHttpError();
    }

    /**
     * Older String-based overload; both overloads share handleUrl, so classification is identical.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String urlString) {
        return handleUrl(view, Uri.parse(urlString));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl());
    }

    /**
     * Replaces the contents in place, so the same list object stays in use; later changes to the
     * passed collection are not seen.
     */
    public void setAllowedHosts(@NonNull Collection<String> allowedHosts) {
        this.allowedHosts.clear();
        this.allowedHosts.addAll(allowedHosts);
    }

    /**
     * Returns a copy; duplicate hosts in the list collapse in the returned set.
     */
    @NonNull public Set<String> getAllowedHosts() {
        return new HashSet<>(this.allowedHosts);
    }

    /**
     * @param host  The MyChart organization host for this WebView.
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns the MyChart organization host for this WebView.
     */
    @NonNull public String getHost() {
        return host;
    }

    /*
    * Send request here and interrogate the type from content response
    * */
    @Nullable
    public final String fetchContentType(Uri uri) {
        String contentType = null;
        try {
            Request request = new Request.Builder().url(uri.toString()).build();
            Response response = OkCallback.execute(new OkHttpClient().newCall(request));
            int responseCode = response.code();
            ResponseBody body = response.body();
            if (responseCode == HttpURLConnection.HTTP_OK && body != null &&
                    body.contentType() != null) {
                contentType = Objects.requireNonNull(body.contentType()).toString();
            }
            response.close();
        } catch(IOException ex) {
            ex.printStackTrace();
        }
        return contentType;
    }

    /**
     * Exact, case-insensitive comparison: TEXT/HTML matches, but text/html; charset=utf-8 does
     * not, so such a blob gets default handling.
     */
    public final boolean isHtmlMimeType(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("text/html");
    }

    /**
     * Same exact match as isHtmlMimeType, applied to application/pdf; null returns false.
     */
    public final boolean isPdfMimeType(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("application/pdf");
    }

    /**
     * Returns true when the client or listener takes over the URI, and in that case stops the
     * WebView's current load. The URI is rewritten first, so a map link becomes a geo URI, which
     * is not a network URL and is classified as TrustedExternalApp or ExternalApp.
     */
    public final boolean handleUrl(WebView view, Uri uri) {
        boolean terminateWebView = false;
        uri = rewriteDestinationUri(uri);

        switch (getDestination(uri)) {
            case MyChartWebsite:
                terminateWebView = listener.shouldOverrideUrlLoadingInMyChart(uri, true);
                break;

            case AllowedPdf:
                listener.launchAllowedPdf(uri);
                terminateWebView = true;
                break;

            case ExternalApp:
            // DisallowedPdf goes out like any external app launch, with ignoreUserPreference
            // false.
            case DisallowedPdf:
                listener.launchInExternalApp(uri, false);
                terminateWebView = true;
                break;

            case TrustedExternalApp:
                listener.launchInExternalApp(uri, true);
                terminateWebView = true;
                break;

            case DisallowedWebsite:
                listener.launchInExternalBrowser(uri, null);
                terminateWebView = true;
                break;

            case OtherAllowedWebsite:
                terminateWebView = listener.shouldOverrideUrlLoadingInMyChart(uri, false);
                break;

            // getDestination yields LoginRedirect only for bye.asp, for action=logout, or for a
            // tokenless Login or Default.asp page. A logout action closes the session, Default.asp
            // without a token is left to the listener, and bye.asp and Login trigger
            // onMyChartLoginRedirect. Example: /MyChart/Default.asp loads through the listener,
            // while /MyChart/bye.asp does not.
            case LoginRedirect:
                String page = uri.getLastPathSegment();
                String token = uri.getQueryParameter("token");
                String action = uri.getQueryParameter("action");
                boolean isLogoutRedirect = !StringUtils2.isNullOrWhiteSpace(action) && "logout".equalsIgnoreCase(action);
                if(!StringUtils2.isNullOrWhiteSpace(page) && "default.asp".equalsIgnoreCase(page)){
                    terminateWebView = true;
                }

                if(isLogoutRedirect) {
                    listener.logoutAndClose();
                    terminateWebView = true;
                } else if (terminateWebView && StringUtils2.isNullOrWhiteSpace(token)) {
                    terminateWebView = listener.shouldOverrideUrlLoadingInMyChart(uri, true);
                } else {
                    listener.onMyChartLoginRedirect();
                    terminateWebView = true;
                }
                break;

            case LoginRedirectAbandonCurrent:
                listener.onAbandonCurrentLoginRedirect();
                terminateWebView = true;
                break;

            case Error:
                listener.onMyChartError();
                terminateWebView = true;
                break;

            case EpicHttp:
                listener.launchEpicHttpInMyChart(uri);
                terminateWebView = true;
                break;
        }

        // Stops any load still in progress whenever the URI is taken over.
        if (terminateWebView) {
            view.stopLoading();
        }

        return terminateWebView;
    }

    /**
     * On the organization host, any URI with a destination query parameter becomes a geo URI whose
     * q parameter is the destination with spaces replaced by '+', and the rest of the URI is
     * dropped. Ask a Question links keep their form, but only when destination directly follows
     * askfrompatientinitiated?, matched case-insensitively.
     */
    public final Uri rewriteDestinationUri(Uri uri) {
        if (isMyChartHost(uri) && uri.getQueryParameterNames().contains("destination")) {
            // Is this a request to view a location on a map?  If so, rewrite the URI to call a geo Uri
            if (!StringUtils2.isNullOrWhiteSpace(uri.toString()) &&
                    uri.toString().toLowerCase().contains("askfrompatientinitiated?destination")) {
                // If this is an Ask a Question request return the original URI; don't convert to geo
                return uri;
            }
            String destination = uri.getQueryParameter("destination");
            if (destination != null) {
                destination = destination.replaceAll(" ", "+");
            }
            uri = new Uri.Builder().scheme("geo").appendQueryParameter("q", destination).build();
        }

        return uri;
    }

    /**
     * Unlike the page callbacks, this also clears the field, so repeated calls do nothing further.
     */
    public void cancelTimeout() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
    }

    public Destination getDestination(Uri uri) {
        if (uri.toString().toLowerCase().startsWith("epichttp://")) {
            return Destination.EpicHttp;
        }
        else if (WebUtil.isTrustedExternalApp(uri.toString())) {
            return Destination.TrustedExternalApp;
        }
        else if (!URLUtil.isNetworkUrl(uri.toString())) {
            return Destination.ExternalApp;
        }
        else if (uri.toString().toLowerCase().endsWith(".txt")) {
            return Destination.DisallowedWebsite;
        }
        else if (isMyChartHost(uri)) {
            if (isErrorPage(uri)) {
                return Destination.Error;
            }
            else if (isAbandonCurrentLoginRedirect(uri)) {
                return Destination.LoginRedirectAbandonCurrent;
            }
            else if (isLoginRedirect(uri)) {
                return Destination.LoginRedirect;
            }
            else if (isPdfUrl(uri)) {
                return Destination.AllowedPdf;
            }

            return Destination.MyChartWebsite;
        }
        else if (isHostHandledInApp(uri)) {
            if (isPdfUrl(uri)) {
                return Destination.AllowedPdf;
            }
            return Destination.OtherAllowedWebsite;
        }
        else {
            return Destination.DisallowedWebsite;
        }
    }

    /**
     * Null URIs and hostless ones, such as mailto: links, never match.
     */
    public final boolean isMyChartHost(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (uri.getHost() == null) {
            return false;
        }
        return uri.getHost().equalsIgnoreCase(host);
    }

    /**
     * Tests the whole URI string, so a.pdf?v=1 is not a PDF while view?file=a.pdf is.
     */
    public final boolean isPdfUrl(Uri uri) {
        return uri.toString().toLowerCase().endsWith(".pdf");
    }

    public final boolean isHostHandledInApp(Uri uri) {
        if (isMyChartHost(uri)) {
            return true;
        }
        else {
            return !WebUtil.applicationShouldHandleUrlWithAllowedHosts(uri.toString(), allowedHosts);
        }
    }

    /**
     * Applies to any host. err.asp always matches, and inside.asp matches when the first
     * comma-separated piece of mode is error: mode=ERROR,5 matches but mode=list,error does not.
     * The hierarchical check guards getQueryParameter, which throws on opaque URIs.
     */
    public final boolean isErrorPage(Uri uri) {
        String page = uri.getLastPathSegment();
        String mode = null;
        if (uri.isHierarchical()) {
            mode = uri.getQueryParameter("mode");
        }

        if (page == null) {
            return false;
        }
        else if (page.equalsIgnoreCase("err.asp")) {
            return true;
        }
        else if (page.equalsIgnoreCase("inside.asp")) {
            if (mode != null) {
                String[] pieces = mode.split(",");
                if (pieces.length > 0 && pieces[0].equalsIgnoreCase("error")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only for bye.asp on the organization host with skipAbandonCurrent set to anything but
     * false or 0. skipAbandonCurrent=1 matches; skipAbandonCurrent=0 does not.
     */
    public final boolean isAbandonCurrentLoginRedirect(Uri uri) {
        if (!isMyChartHost(uri)) {
            return false;
        }

        String page = uri.getLastPathSegment();

        if (StringUtils2.isNullOrWhiteSpace(page)) {
            return false;
        }

        boolean skipAbandonCurrent = false;
        if (uri.isHierarchical()) {
            skipAbandonCurrent = uri.getBooleanQueryParameter("skipAbandonCurrent", false);
        }

        if (page.equalsIgnoreCase("bye.asp") && skipAbandonCurrent) {
            return true;
        }

        return false;
    }

    /**
     * Order matters: bye.asp or action=logout match even with a token, and any other page with a
     * non-blank token is not a redirect. Otherwise only Login or Default.asp match, so
     * /Login?token=abc is false and /Login is true.
     */
    public final boolean isLoginRedirect(Uri uri) {
        if (!isMyChartHost(uri)) {
            return false;
        }

        String page = uri.getLastPathSegment();
        String token = null;
        String action = null;
        if (uri.isHierarchical()) {
            token = uri.getQueryParameter("token");
            action = uri.getQueryParameter("action");
        }

        if (StringUtils2.isNullOrWhiteSpace(page)) {
            return false;
        }

        if (page.equalsIgnoreCase("bye.asp")) {
            return true;
        }
        else if("logout".equalsIgnoreCase(action)) {
            return true;
        }
        else if (!StringUtils2.isNullOrWhiteSpace(token)) {
            return false;
        }
        else if (page.equalsIgnoreCase("login")) {
            return true;
        }
        else if (page.equalsIgnoreCase("default.asp")) {
            return true;
        }

        return false;
    }

    /**
     * Matches inside.asp with none of mode, action or moworkflow, or home unless moworkflow is
     * completeandclose. /home?moworkflow=complete matches and /home?moworkflow=completeandclose
     * does not; onPageFinished reports matches as errors.
     */
    public final boolean isPostWorkflowPage(Uri uri) {
        if (!isMyChartHost(uri)) {
            return false;
        }

        String page = uri.getLastPathSegment();
        String mode = null;
        String action = null;
        String workflow = null;
        if (uri.isHierarchical()) {
            mode = uri.getQueryParameter("mode");
            action = uri.getQueryParameter("action");
            workflow = uri.getQueryParameter("moworkflow");
        }

        if (StringUtils2.isNullOrWhiteSpace(page)) {
            return false;
        }

        boolean postWorkflowInside = page.equalsIgnoreCase("inside.asp") && mode == null &&
                action == null && workflow == null;
        boolean postWorkflowHome = page.equalsIgnoreCase("home") &&
                !(workflow == null ? false : workflow.equalsIgnoreCase("completeandclose"));

        return postWorkflowInside || postWorkflowHome;
    }
}
