package epic.mychart.android.library.customactivities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.MyChartJsBridge;
import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.PrintHelpers;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.location.AppointmentReminderScheduler;
import epic.mychart.android.library.location.interfaces.LocationCallbacks;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.IntentFactory;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.UrlHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * A MyChartActivity that has a toolbar with a title and a webview
 */
public class TitledWebViewActivity extends TitledMyChartActivity
        implements MyChartJsBridge.JsBridgeListener, LocationCallbacks, FileUtil.FileChooserListener
{
    //Variables
    protected String baseUrl, outUrl;
    /**
     * This is applied to the WebView in onFirstLoad through setCacheMode2.
     */
    private int cacheMode = WebSettings.LOAD_NO_CACHE;
    protected WebView webView = null;
    protected boolean didLoadOnce = false, skipNextLoad = false, hasPendingDialog = false;
    protected int buttonType;
    private boolean permissionGranted = false;
    protected ArrayList<String> allowedHosts = null;
    protected String postData = null, pageTitle = null, geoOrigin = null;
    protected GeolocationPermissions.Callback geoCallback = null;
    protected boolean canPrint = false;
    private boolean isWebRtc = false;
    private boolean showWebRtcWarning = false;
    private HttpURLConnection connection;
    private ValueCallback<Uri[]> filePathCallback;
    private String[] acceptedTypes;
    private Uri captureUri;

    /**
     * registerForActivityResult must run before the activity is started. Field initializers run
     * during construction, which meets that requirement.
     */
    private final ActivityResultLauncher<IntentSenderRequest> resolutionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    this::onLocationSettingsResult);
    private final ActivityResultLauncher<Intent> pdfLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onSessionResult);
    private final ActivityResultLauncher<Intent> imageTakerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onImageTakerResult);
    private final ActivityResultLauncher<Intent> imageChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onImageChooserResult);
    private final ActivityResultLauncher<Intent> videoTakerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onVideoTakerResult);
    private final ActivityResultLauncher<Intent> videoChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onVideoChooserResult);
    private final ActivityResultLauncher<Intent> fileChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onFileChooserResult);

    /**
     * Callback for the result from requesting the user enable location settings.
     *
     * @param result The result returned from the resolution request.
     */
    private void onLocationSettingsResult(ActivityResult result) {
        // Only handle the result while the user is still logged in
        if (SessionUtil.getUser() != null && ViewUtils.isLoggedIn()) {
            // Any result other than RESULT_OK, including the user backing out, refuses the pending
            // geolocation request. If the user has logged out meanwhile, the page is left
            // unanswered.
            if (result.getResultCode() == Activity.RESULT_OK) {
                onLocationGranted();
            } else {
                onLocationUnavailable();
            }
        }
    }

    /**
     * Callback for the result from the activity started to show a PDF.
     *
     * @param result The result returned from the activity.
     */
    private void onSessionResult(ActivityResult result) {
        // This finishes when the PDF viewer started from shouldInterceptRequest returns, as long
        // as the user is still logged in.
        if (SessionUtil.getUser() != null && ViewUtils.isLoggedIn()) {
            finish();
        }
    }

    /**
     * Callback for when user launches image taker for result.
     *
     * @param result The result from launching image taker.
     */
    private void onImageTakerResult(ActivityResult result) {
        handleFileChooserResult(FileChooserType.ImageTaker, result);
    }

    /**
     * Callback for when user launches image chooser for result.
     *
     * @param result The result from launching image chooser.
     */
    private void onImageChooserResult(ActivityResult result) {
        handleFileChooserResult(FileChooserType.ImageChooser, result);
    }

    /**
     * Callback for when user launches video taker for result.
     *
     * @param result The result from launching video taker.
     */
    private void onVideoTakerResult(ActivityResult result) {
        handleFileChooserResult(FileChooserType.VideoTaker, result);
    }

    /**
     * Callback for when user launches video chooser for result.
     *
     * @param result The result from launching video chooser.
     */
    private void onVideoChooserResult(ActivityResult result) {
        handleFileChooserResult(FileChooserType.VideoChooser, result);
    }

    /**
     * Callback for when user launches file chooser for result.
     *
     * @param result The result from launching file chooser.
     */
    private void onFileChooserResult(ActivityResult result) {
        handleFileChooserResult(FileChooserType.FileChooser, result);
    }

    /**
     * Disabled while a WebRTC session is shown.
     */
    public boolean isIdleTimeoutEnabled() {
        return !isWebRtc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            readIntentExtras(intent);
        }
    }

    /**
     * Override to set values before the WebView is created.
     */
    public void readIntentExtras(@NonNull Intent intent) {
        // These extra keys must match the ones written by newIntent.
        this.baseUrl = UrlHelper.normalizeUrl(intent.getStringExtra("titled web url"));
        this.pageTitle = intent.getStringExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#title");
        this.buttonType = intent.getIntExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#button", 0);
        this.showWebRtcWarning = intent.getBooleanExtra("show popup warning for embedded WebRTC", false);

        // A null or empty list leaves allowedHosts null. The list is copied so later changes to
        // the intent's list do not affect it.
        ArrayList<String> thisAllowedHosts = intent.getStringArrayListExtra("titled web allowed hosts");
        if(thisAllowedHosts != null && !thisAllowedHosts.isEmpty()) {
            this.allowedHosts = new ArrayList<>(thisAllowedHosts.size());
            this.allowedHosts.addAll(thisAllowedHosts);
        }

        postData = intent.getStringExtra("titled web post data");
        final String WEB_RTC = "is WebRTC";
        // The idle timer is stopped for the whole video session. onDestroy restarts it, and
        // isIdleTimeoutEnabled reports false meanwhile.
        if(intent.getBooleanExtra(WEB_RTC, false)){
            isWebRtc = true;
            ApplicationComponent application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            if (application != null) {
                application.stopIdleTimer();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());

        if (userContext != null) {
            FileUtil.onRequestPermissionsResultForActivity(requestCode, permissions, grantResults, this, userContext);
        }
    }

    /**
     * Override to save extra custom state when we rotate the device.
     *
     * @param out Bundle to put states into.
     */
    @Override
    public void saveCustomState(Bundle out) {
        // Each key must match the one read in restoreCustomState. postData is skipped when null,
        // and reading a missing key gives null back.
        out.putString("epic.mychart.android.library.customactivities.TitledWebViewActivity#baseurl", baseUrl);
        out.putString("epic.mychart.android.library.customactivities.TitledWebViewActivity#outurl", outUrl);
        out.putBoolean("epic.mychart.android.library.customactivities.TitledWebViewActivity#didloadonce", didLoadOnce);
        if (postData != null) {
            out.putString("epic.mychart.android.library.customactivities.TitledWebViewActivity#postdata", postData);
        }
        out.putSerializable("epic.mychart.android.library.customactivities.TitledWebViewActivity#allowedhosts", allowedHosts);
    }

    /**
     * Override to restore custom state when we rotate the device.
     *
     * @param in Bundle to get states from.
     */
    @Override
    public void restoreCustomState(Bundle in) {
        baseUrl = in.getString("epic.mychart.android.library.customactivities.TitledWebViewActivity#baseurl");
        outUrl = in.getString("epic.mychart.android.library.customactivities.TitledWebViewActivity#outurl");
        didLoadOnce = in.getBoolean("epic.mychart.android.library.customactivities.TitledWebViewActivity#didloadonce");
        postData = in.getString("epic.mychart.android.library.customactivities.TitledWebViewActivity#postdata");
        // This is the ArrayList written with putSerializable in saveCustomState. It may be null.
        allowedHosts = (ArrayList<String>) in.getSerializable("epic.mychart.android.library.customactivities.TitledWebViewActivity#allowedhosts");
    }

    @Override
    public boolean isDataPresent() {
        return true;
    }

    @Override
    public boolean isReloadNeeded() {
        return true;
    }

    /**
     * Set to disable close button. Subclasses could override.
     */
    @Override
    public void disableCloseButton() {

    }

    /**
     * Set to re-enable close button. Subclasses could override.
     */
    @Override
    public void reenableCloseButton() {

    }

    /**
     * Launches the resolution for a location settings request.
     */
    @Override
    public void onResolutionRequired(@NonNull ResolvableApiException resolvableApiException) {
        IntentSenderRequest request = new IntentSenderRequest.Builder(
                resolvableApiException.getResolution().getIntentSender()).build();
        resolutionLauncher.launch(request);
    }

    /**
     * Override to do an action when webpage is loaded with certain error code.
     *
     * @param webView     The WebView that is initiating the callback
     * @param errorCode   The error code corresponding to an ERROR_* value
     * @param description The String representation of the error code
     * @param failingUrl  The url that failed to load
     */
    @SuppressWarnings({"UnusedParameters", "EmptyMethod"})
    public void onLoadError(WebView webView, int errorCode, String description, String failingUrl) {

    }

    /**
     * Override to do an action when an ssl error is received
     *
     * @param view    The WebView that is initiating the callback
     * @param handler The SslErrorHandler object for handling user's response
     * @param error   The SslError object that contains the error information
     */
    @SuppressWarnings({"UnusedParameters", "EmptyMethod"})
    public void onSslErrorReceived(WebView view, SslErrorHandler handler, SslError error) {

    }

    /**
     * Override to do an action when an http error is received
     *
     * @param webView         The WebView that is initiating the callback
     * @param webResourceRequest The request object used to get the error response from
     * @param webResourceResponse     The Response object that contains status and error information
     */
    public void onHttpErrorReceived(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {}

    /**
     * Handle what happens when onPageStarted is called for the web view. Override if needed.
     *
     * @param webView The WebView that is initiating the callback
     * @param url     The url being loaded
     * @param favicon The favicon for this page if it already exists in the database
     */
    @SuppressWarnings({"UnusedParameters", "EmptyMethod"})
    public void onPageStart(WebView webView, String url, Bitmap favicon) {

    }

    /**
     * Override to do something onPageFinished is called with this url.
     *
     * @param view The WebView that is initiating the callback
     * @param url  The url to be loaded
     */
    public void onPageLoaded(WebView view, String url) {
        didLoadOnce = true;
    }

    /**
     * Override to do something when the onProgressChanged is called with this progress value.
     *
     * @param webView  The WebView that is initiating the callback
     * @param progress The current load progress for this page between 0 and 100
     */
    @SuppressWarnings({"UnusedParameters", "EmptyMethod"})
    public void onWebProgress(WebView webView, int progress) {

    }

    /**
     * Checks whether a video call is in progress before leaving; warns the user if it is.
     */
    private void confirmCloseVideoCall(final MenuItem item) {
        webView.evaluateJavascript("window.IsConnectedToVideoCall()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String isVideoCallInProgress) {
                // evaluateJavascript delivers the result as a JSON string. Only the exact text
                // "false" lets the close go ahead. Null, "null" from a missing function, or any
                // other value shows the leave warning.
                if(isVideoCallInProgress == null || !isVideoCallInProgress.equals(Boolean.FALSE.toString())){
                    showLeaveWarning(TitledWebViewActivity.this.webView.getContext(), item);
                    return;
                }

                // The WebView is destroyed before leaving so the call media stops right away. The
                // item is null for back or close. Otherwise it is the blocked menu item.
                webView.stopLoading();
                webView.destroy();

                if (item == null) {
                    finish();
                } else if (item.getItemId() == R.id.myc_postloginmenu_logout) {
                    logout();
                } else if (item.getItemId() == R.id.LoginMenu_ServerSelect) {
                    selectServer();
                }
            }
        });
    }

    /**
     * Shows a warning about leaving the video visit; leaves only if the user confirms.
     */
    private void showLeaveWarning(final Context context, final MenuItem item) {
        if (context != null && context instanceof Activity) {
            DialogHelper.showActionAlert(context, getString(R.string.wp_leaving_video_visit_warning_title),
                    getString(R.string.wp_leaving_video_visit_warning_message),
                    getString(R.string.wp_leaving_video_visit_warning_leave_button),
                    getString(R.string.wp_leaving_video_visit_warning_stay_button),
                    new DialogHelper.AlertDialogActionListener() {
                        @Override
                        public void onPositiveButton(DialogInterface dialog, int which) {
                            webView.stopLoading();
                            webView.destroy();

                            if (item == null) {
                                ((Activity) context).finish();
                            } else if (item.getItemId() == R.id.myc_postloginmenu_logout) {
                                logout();
                            } else if (item.getItemId() == R.id.LoginMenu_ServerSelect) {
                                selectServer();
                            }
                        }

                        @Override
                        public void onNegativeButton(DialogInterface dialog, int which) {
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
        }
    }

    /**
     * Override to determine if we want this url to be opened by the browser instead of in the webview.
     *
     * @param url The url to be loaded
     * @return True will open this page in browser; False will open this page in the embedded web view.
     */
    public boolean shouldOpenExternally(String url) {
        // ".txt" urls always go to the browser, whatever the allowed hosts say.
        return WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts) ||
                url.toLowerCase().endsWith(".txt");
    }

    /**
     * Checks if the provided mime type is for an html page
     */
    private boolean isHtmlMimeType(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("text/html");
    }

    /**
     * Checks if the passed in mime type is for a pdf type file.
     *
     * @param mimeType The mime type to check.
     * @return True if the mime type is for a pdf.
     */
    private boolean isPdfMimeType(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("application/pdf");
    }

    /**
     * Checks if the request goes to the same host as the base url.
     */
    private boolean isSameHost(WebResourceRequest webResourceRequest) {
        if (webResourceRequest == null) {
            return false;
        }
        if (webResourceRequest.getUrl() == null) {
            return false;
        }
        if (webResourceRequest.getUrl().getHost() == null) {
            return false;
        }

        // This compares the host of the request with the host of baseUrl, ignoring case. Scheme
        // and port are not compared, so http and https on the same host both match.
        return webResourceRequest.getUrl().getHost().equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    /**
     * Checks if a PdfFragment can display this url, and if it can, starts a new activity that
     * displays the PdfFragment to the user.
     *
     * @param checkUri The uri to check to see if it is a pdf/to also use to show.
     * @return True if shown on a new activity.
     */
    public boolean openPdfViewer(Uri checkUri) {
        // The test is on the whole url string, ignoring case, so ".PDF" matches. A url with a
        // query after ".pdf" does not.
        if(checkUri.toString().toLowerCase().endsWith(".pdf")) {
            PdfFragment pdfFragment = PdfFragment.newInstance(checkUri, null, true);
            startActivity(ComponentActivity.createIntent(getBaseContext(), pdfFragment));
            return true;
        }

        return false;
    }

    /**
     * Handles whether the webpage should be opened externally or in our webview.
     *
     * @param view The current web page.
     * @param url  The url that is about to be loaded.
     * @return True if the url was handled and showed to the user.
     */
    public boolean handleUrlLoad(WebView view, String url) {
        // Only http and https can stay in the WebView. Schemes starting with "epichttp" go to the
        // deep link component. Every other scheme, such as mailto or tel, goes to an external app.
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
                if (shouldOpenExternally(url)) {
                    // outUrl holds the url while the confirm dialog is open. onNegativeDismissed
                    // launches it, and the cancel or error paths clear it.
                    outUrl = url;
                    showConfirmDialog(R.string.wp_web_gotobrowser, 0, R.string.wp_web_yes,
                            R.string.wp_web_no, url, getString(R.string.app_name));

                    return true;
                } else if(openPdfViewer(uri)){
                    return true;
                }
            } else if (scheme != null && scheme.startsWith("epichttp")) {
                DeepLinkComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
                if (component != null) {
                    component.execute(view.getContext(), url);
                }
                return true;
            } else {//This is an external url
                Intent intent = IntentFactory.createViewIntent(uri, null);
                ViewUtils.startFeatureActivity(this, intent, "UNKNOWN", false, 0, CustomFeature.WPFeatureType.UNKNOWN);

                //Always handle this so there isn't an ERR_UNKNOWN_URL_SCHEME displayed onscreen.
                return true;
            }
        }
        // Reaching here means the WebView will load the url itself, which counts as having loaded
        // once.
        didLoadOnce = true;
        return false;
    }

    /**
     * If internal file chooser is needed, either directly launch or prompt user.
     *
     * @param filePathCallback Callback for the web chrome client to return file path.
     * @param acceptedTypes    MIME types accepted by the web page.
     * @return True if an internal file chooser should be shown, otherwise false.
     */
    private boolean startFileChooser(ValueCallback<Uri[]> filePathCallback,
                                     String[] acceptedTypes) {
        // Returning false tells the WebView no chooser will be shown. A null or empty accept-type
        // array therefore never stores the callback.
        if (acceptedTypes == null || acceptedTypes.length == 0) {
            return false;
        }

        // The callback is kept until a result or a cancel arrives. resetFileChooser or
        // handleFileChooserResult then answers it once and clears it.
        this.filePathCallback = filePathCallback;
        this.acceptedTypes = acceptedTypes;

        Set<FileChooserType> fileChooserTypeSet = FileUtil.fileChooserTypesForAllowedMIMETypes(acceptedTypes);

        if (fileChooserTypeSet.isEmpty()) {
            Toast.makeText(this, R.string.wp_no_attachment_allowed_error, Toast.LENGTH_SHORT).show();
            return true;
        }

        FileUtil.getFileChooserTypeSelectionForActivity(this, fileChooserTypeSet);
        return true;
    }

    /*
    Returns the chosen or captured file to the web page, or an empty result if none was chosen.
     */
    private void handleFileChooserResult(FileChooserType fileChooserType, ActivityResult result) {
        // If the user has logged out, the result is dropped without answering the pending
        // callback.
        if(SessionUtil.getUser() == null || !ViewUtils.isLoggedIn()) {
            return;
        }

        if (fileChooserType == null || result.getResultCode() != RESULT_OK) {
            resetFileChooser();
            return;
        }

        if (filePathCallback == null) {
            Toast.makeText(this, R.string.wp_attachment_generic_error, Toast.LENGTH_SHORT).show();
            return;
        }

        Uri filePath = null;
        // Camera intents write to the uri supplied at launch, not to the result data, so the uri
        // saved in captureUri is returned.
        if (fileChooserType == FileChooserType.ImageTaker || fileChooserType == FileChooserType.VideoTaker) {
            filePath = captureUri;
        } else if (result.getData() != null) {
            filePath = result.getData().getData();
        }

        if (filePath != null) {
            filePathCallback.onReceiveValue(new Uri[]{filePath});
        } else {
            // An empty array still completes the request, so the page's file input is not left
            // waiting when nothing was picked.
            filePathCallback.onReceiveValue(new Uri[]{});
        }

        filePathCallback = null;
        acceptedTypes = null;
    }

    private void resetFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        }

        acceptedTypes = null;
    }

    /**
     * Asks the server for the content type of the uri with a HEAD request.
     */
    @Nullable
    private String fetchContentType(Uri uri) {
        // This does blocking network I/O. It is reached only from shouldInterceptRequest, which
        // runs off the main thread.
        HttpURLConnection urlConnection = null;

        try {
            URLConnection openedConnection = new URL(uri.toString()).openConnection();
            Callback.openConnection(openedConnection);
            urlConnection = (HttpURLConnection) openedConnection;
            urlConnection.setRequestMethod("HEAD");
            urlConnection.connect();

            // Any status other than 200 counts as unknown, including redirects, and gives null.
            if (Callback.getResponseCode(urlConnection) == HttpURLConnection.HTTP_OK) {
                return urlConnection.getContentType();
            }
            else {
                return null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return null;
    }

    /*
    For blob and PDF urls: returns an empty response for PDFs and the loaded page for HTML,
    otherwise null.
     */
    @Nullable
    private WebResourceResponse interceptDocumentRequest(WebResourceRequest request) {
        Uri uri = request.getUrl();
        String uriStr = uri.toString().toLowerCase();

        // Only blob-file and ".pdf" urls cost an extra HEAD round trip, and the check is
        // case-insensitive. A null content type, from a non-200 status or an IOException, returns
        // null so the WebView loads the request itself.
        if (uriStr.contains("webblobfile.asp?") || uriStr.contains(".pdf")) {
            String contentType = fetchContentType(uri);
            if (contentType == null) {
                return null;
            }
            else if (isPdfMimeType(contentType)) {
                // The body is empty and the mime type is null. shouldInterceptRequest depends on
                // that null type, which fails the HTML check, to send the url to the PDF viewer.
                return new WebResourceResponse(null, null, new ByteArrayInputStream(new byte[0]));
            }
            else if (isHtmlMimeType(contentType)) {
                // Only one held connection exists at a time. Any earlier one is disconnected
                // before it is replaced, and onPageFinished closes its stream and disconnects it.
                if (connection != null) {
                    connection.disconnect();
                }

                try {
                    URLConnection openedConnection = new URL(request.getUrl().toString()).openConnection();
                    Callback.openConnection(openedConnection);
                    connection = (HttpURLConnection) openedConnection;

                    connection.setRequestMethod("GET");
                    connection.connect();


                    // The connection is left open on success because the WebView reads the body
                    // from this stream after the method returns.
                    if (Callback.getResponseCode(connection) == HttpURLConnection.HTTP_OK) {
                        return new WebResourceResponse(contentType, null,
                                Callback.getInputStream(connection));
                    }
                    else {
                        return null;
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Gets the web chrome client. Override if you need a custom one.
     *
     * @return The WebChromeClient to use with this webview.
     */
    public WebChromeClient createChromeClient() {
        /**
         * Web Chrome Client for the webview which is used to detect when we are ready to change the title
         * and icon
         */
        return new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                finish();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, final GeolocationPermissions.Callback callback) {
                requestLocationPermission(TitledWebViewActivity.this, origin, callback);
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // This is reset for each request. Whichever callback fires first grants the
                // allowed resources, and later callbacks for the same request grant nothing more.
                permissionGranted = false;
                PermissionUtil.requestWebkitPermissions(TitledWebViewActivity.this,
                                 request.getResources(),
                                 new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onPermissionDenied() {
                        if (!permissionGranted) {
                            PermissionUtils.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionGranted = true;
                    }

                    @Override
                    public void onPermissionPermanentlyDenied() {
                        if (!permissionGranted) {
                            PermissionUtils.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionGranted = true;
                    }

                    @Override
                    public void onDismissed() {
                        if (!permissionGranted) {
                            PermissionUtils.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionGranted = true;
                    }

                    @Override
                    public void onPermissionGranted() {
                        if (!permissionGranted) {
                            PermissionUtils.webkitPermissionRequestGrantAllowedPermissions(TitledWebViewActivity.this, request);
                        }
                        permissionGranted = true;
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                onWebProgress(webView, progress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                if (actionBar != null) {
                    actionBar.setLogo(new BitmapDrawable(getResources(), icon));
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String shortTitle) {
                super.onReceivedTitle(view, shortTitle);

                // A title with a 4xx/5xx code or "Service Unavailable" means the server reported an error
                if (shortTitle.matches("(^|.*\\D)[45]\\d\\d(\\D.*|$)") ||
                        shortTitle.equalsIgnoreCase("Service Unavailable")) {
                    showServerError();
                } else if (TextHelper.isEmpty(pageTitle)) {
                    setTitle(shortTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return startFileChooser(filePathCallback, fileChooserParams.getAcceptTypes());
            }
        };
    }

    /**
     * Gets the web client for this webview. Override if you need a custom client.
     *
     * @return The WebViewClient to use with this webview.
     */
    public WebViewClient createWebViewClient() {
        /**
         * Web View Client for the webview which is used to detect when errors occur and pages are finished
         */
        return new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView webView, int errorCode,
                                        String description, String failingUrl) {
                onLoadError(webView, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(webView, request, error);

                // Only handle if base url failed
                if (baseUrl != null && request.getUrl() != null &&
                        request.getUrl().toString().equalsIgnoreCase(baseUrl)) {
                    onLoadError(webView, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(view, url);

                if (connection != null) {
                    try {
                        Callback.getInputStream(connection).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    connection.disconnect();
                    connection = null;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                onPageStart(webView, url, favicon);
            }

            @Override
            public void onReceivedHttpError (WebView webView, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(webView, request, response);

                // Only handle if base url failed
                if (baseUrl != null && request.getUrl() != null &&
                        request.getUrl().toString().equalsIgnoreCase(baseUrl)) {
                    onHttpErrorReceived(webView, request, response);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                onSslErrorReceived(view, handler, error);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                // On Enter the soft keyboard is hidden and focus moves downward within the
                // WebView.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) { //Hide the keyboard and move focus on enter
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (m != null) {
                        m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    webView.requestFocus(View.FOCUS_DOWN);
                }

                super.onUnhandledKeyEvent(view, event);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                              WebResourceRequest request) {
                // Requests to other hosts are never intercepted. A request, url or host that is
                // null also counts as a different host.
                if (isSameHost(request)) {
                    WebResourceResponse response = interceptDocumentRequest(request);
                    Uri uri = request.getUrl();

                    if (response != null) {
                        if (isHtmlMimeType(response.getMimeType())) {
                            // Return any HTML/JS resources that are loaded
                            return response;
                        }

                        // Stop the page load and show the document in the PDF viewer instead
                        new Handler(getMainLooper()).post(webView::stopLoading);
                        PdfFragment pdfFragment = PdfFragment.newInstance(uri, null, true);
                        pdfLauncher.launch(ComponentActivity.createIntent(TitledWebViewActivity.this, pdfFragment));
                        return response;
                    }
                    else if (DeepLinkFeatureIdentifier.CUSTOMER_SERVICE.getFeatureString().equalsIgnoreCase(uri.getQueryParameter("mode"))) {
                        String deepLinkUri = "epichttp://" + DeepLinkFeatureIdentifier.CUSTOMER_SERVICE.getFeatureString() + "?" + uri.getQuery();
                        // If we can execute this as a deep link, make up an empty response and
                        // stop the page load
                        if (DeepLinkHandler.executeUrl(TitledWebViewActivity.this, deepLinkUri) ==
                                WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
                            // The page load is stopped and an empty response is returned only when
                            // the deep link actually executed. Otherwise the request falls through
                            // to the default WebView handling.
                            new Handler(getMainLooper()).post(webView::stopLoading);
                            return new WebResourceResponse(null, null,
                                    new ByteArrayInputStream(new byte[0]));
                        }
                    }
                }
                return super.shouldInterceptRequest(webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean handleUrlLoad = handleUrlLoad(view, url);
                if (handleUrlLoad) {
                    // skipNextLoad suppresses stopLoading for exactly one handled url and then
                    // resets. The url is reported as handled either way.
                    if (skipNextLoad) {
                        skipNextLoad = false;
                    } else {
                        view.stopLoading();
                    }

                    return true;
                }
                return false;
            }
        };
    }

    public boolean isJavaScriptEnabled() {
        return true;
    }

    public boolean isZoomControlsEnabled() {
        return true;
    }

    /**
     * Returns whether the options menu will be enabled or not.  Called in onCreateOptionsMenu. Override
     * to disable options menu.
     */
    public boolean isOptionsMenuEnabled() {
        return true;
    }

    /**
     * Whether the Epic logo is shown in place of the toolbar and title.
     */
    public boolean shouldShowEpicLogo() {
        // This is only true during a WebRTC session when the branding resource allows it.
        return isWebRtc && getApplicationContext().getResources().getBoolean(R.bool.Branding_ShowEpicLogo);
    }

    /**
     * Override to set up the webview here.  Perform any actions such as load url here.
     */
    @Override
    public void onFirstLoad() {
        if (TextHelper.isEmpty(baseUrl)) {
            finish();
            return;
        }

        // A baseUrl the app should handle elsewhere is not loaded in the WebView. The user is
        // asked to open it in the browser instead, and the WebView is never set up.
        if(WebUtil.applicationShouldHandleUrlWithAllowedHosts(baseUrl, allowedHosts)){
            outUrl = baseUrl;
            showConfirmDialog(R.string.wp_web_gotobrowser, 0, R.string.wp_web_yes, R.string.wp_web_no,
                baseUrl, getString(R.string.app_name));
            return;
        }

        if (!TextHelper.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        }

        webView = (WebView) findViewById(R.id.WebView_WebView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(isJavaScriptEnabled());
        settings.setBuiltInZoomControls(isZoomControlsEnabled());
        settings.setDisplayZoomControls(false);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDomStorageEnabled(true);
        // Media can start without a tap, which an embedded video session needs.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // This must come after webView is assigned. Otherwise setCacheMode2 only stores the value.
        setCacheMode2(cacheMode);

        MyChartJsBridge jsBridge = new MyChartJsBridge(this, webView, this);
        //Exposed to JS under the name "Android".
        webView.addJavascriptInterface(jsBridge, "Android");

        WebChromeClient webChromeClient = createChromeClient();
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }

        WebViewClient webViewClient = createWebViewClient();
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }

        // GET loads carry the login header fields. A POST sends postData bytes in the platform
        // default charset and no extra headers.
        if (TextHelper.isEmpty(postData)) {
            Map<String, String> headers = WebLoginHelper.getHttpHeaderFields();
            Dynatrace.instrumentWebView(webView);
            webView.loadUrl(baseUrl, headers);
        } else { //post data attached to this page if we need to, will not need to get header fields
            webView.postUrl(baseUrl, postData.getBytes());
        }

        // Helper method to collapse app bar if user starts scrolling
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private void maybeCollapseAppBar() {
                // isTitleOverridden makes the collapse happen at most once, on the first scroll
                // away from the top, and never while the logo replaces the toolbar.
                if (appBarLayout != null && toolbar != null && webView.getScrollY() > 0 && !isTitleOverridden && !shouldShowEpicLogo()) {
                    isTitleOverridden = true;
                    appBarLayout.setExpanded(false, true);
                }
            }

            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer = webView.getViewTreeObserver();
                // The listener removes itself after the first layout so the scroll listener is
                // added only once.
                observer.removeOnGlobalLayoutListener(this);
                observer.addOnScrollChangedListener(this::maybeCollapseAppBar);
            }
        });

        if (shouldShowEpicLogo()) {
            //Hide the toolbar and title now that we're showing an image instead
            toolbar.setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides the default back action to go back in the webview, or to warn before leaving a video call.
     *
     * @return True if the back action was handled here
     */
    @Override
    public boolean shouldBlockBack() {
        // Back first walks WebView history. The video warning appears only once there is no
        // history left, and only if the intent asked for it.
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        }else if(isWebRtc && webView != null && showWebRtcWarning){
            confirmCloseVideoCall(null);
        } else {
            return super.shouldBlockBack();
        }
        return true;
    }

    /**
     * Opens the pending url in the browser.
     */
    @Override
    public void onNegativeDismissed() {
        WebUtil.launchBrowser(this, outUrl);
        outUrl = "";
        // didLoadOnce is false only if no page was ever allowed to load. Then nothing is on screen
        // behind the dialog, so the activity closes.
        if (!didLoadOnce) {
            finish();
        }
    }

    @Override
    public void onContentAvailable() {

    }

    @Override
    public void onContentUnavailable() {

    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    /**
     * Override for a custom options menu.
     *
     * @param menu The generated menu
     * @return A boolean indicating whether or not the activity was created successfully
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The findItem checks stop each invalidateOptionsMenu call from inflating the same items
        // again.
        if (canPrint && menu.findItem(R.id.wp_mychartweb_print) == null) {
            getMenuInflater().inflate(R.menu.wp_mychart_print, menu);
        }

        //Set up the options menu: 1 close, 2 finish later, 3 help, 4 back
        if (isOptionsMenuEnabled()) {
            // buttonType 0, the default when the extra is missing, or any unlisted value adds no
            // button.
            switch (buttonType) {
                case 1:
                    if (menu.findItem(R.id.wp_webview_close) == null) {
                        getMenuInflater().inflate(R.menu.wp_web_view_close, menu);
                    }
                    break;
                case 2:
                    if (menu.findItem(R.id.wp_webview_finishlater) == null) {
                        getMenuInflater().inflate(R.menu.wp_web_view_finish_later, menu);
                    }
                    break;
                case 3:
                    if (menu.findItem(R.id.wp_webview_help) == null) {
                        getMenuInflater().inflate(R.menu.wp_web_view_help, menu);
                    }
                    break;
                case 4:
                    if (menu.findItem(R.id.wp_webview_back) == null) {
                        getMenuInflater().inflate(R.menu.wp_web_view_back, menu);
                    }
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Restarts the idle timer after a WebRTC session and tears down the webview.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // This restarts the idle timer stopped in readIntentExtras for a WebRTC session.
        if (isWebRtc) {
            ApplicationComponent application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            if (application != null) {
                application.startIdleTimer();
            }
        }
        // webView stays null when onFirstLoad sent baseUrl to the browser instead, hence this
        // check.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    /**
     * JavaScript call for requesting activity to close.
     */
    @Override
    public void onJavascriptRequestsClose() {
        finish();
    }

    /**
     * Handle the vertical offset of the appbar layout when scrolling.
     *
     * @param appBarLayout The layout for the app bar.
     * @param verticalOffset The vertical offset of the layout.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);

        if (webView != null && appBarLayout != null) {
            //Add the layout height of the collapsed bar to the bottom margin
            //so that the webView only scrolls to the bottom of the bar
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            // verticalOffset runs from 0 when expanded down to minus the scroll range. For
            // example, a 168px bar at offset -112 leaves a 56px bottom margin, so the page stops
            // at the collapsed bar's edge.
            marginParams.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);

            webView.requestLayout();
        }
    }

    /**
     * Called when an options item is selected, this uses the defaults to handle the close, finish later,
     * help, back and print buttons.
     *
     * @param item The menu item selected.
     * @return The result of the superclass handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.wp_webview_close) {
            onCloseRequested();
        } else if (id == R.id.wp_webview_finishlater) {
            closeActivity();
        } else if (id == R.id.wp_webview_help) {
            onHelpRequested();
        } else if (id == R.id.wp_webview_back) {
            backCallback.handleOnBackPressed();
        } else if (id == R.id.wp_mychartweb_print) {
            printPage();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only down and up are consumed, each moving focus to the WebView. Other actions go to the
        // default handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        runOnUiThread(this::requestWebViewFocus);
        return true;
    }

    private void requestWebViewFocus() {
        if (webView != null) {
            webView.requestFocus();
        }
    }

    @Override
    public void onUserCanceledTypeSelection() {
        resetFileChooser();
    }

    @Override
    public void onUserChoseType(FileChooserType type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case ImageTaker: {
                Uri uri = FileUtil.makeTempImageFile(this);
                // captureUri is assigned before the null check. If no temp file could be made, the
                // pending chooser is answered empty and nothing is launched.
                captureUri = uri;
                if (uri != null) {
                    imageTakerLauncher.launch(FileUtil.getImageTakerIntent(uri));
                    break;
                }
                resetFileChooser();
                return;
            }
            case ImageChooser:
                imageChooserLauncher.launch(FileUtil.getImageChooserIntent(acceptedTypes));
                break;
            case VideoTaker: {
                Uri uri = FileUtil.makeTempVideoFile(this);
                captureUri = uri;
                if (uri != null) {
                    videoTakerLauncher.launch(FileUtil.getVideoTakerIntent(uri));
                    break;
                }
                resetFileChooser();
                return;
            }
            case VideoChooser:
                videoChooserLauncher.launch(FileUtil.getVideoChooserIntent(acceptedTypes));
                break;
            case FileChooser:
                fileChooserLauncher.launch(FileUtil.getFileChooserIntent());
                break;
            default:
                break;
        }
    }

    /**
     * Override to do something when help button is clicked for this web view.
     */
    public void onHelpRequested() {
    }

    /**
     * This is only called when the user requested to finish later for this webview.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Called when the user requested to close this webview; warns first during a video call.
     */
    public void onCloseRequested() {
        // During a video session with the warning enabled, closing first checks whether a call is
        // in progress. Otherwise the activity finishes at once.
        if (isWebRtc && webView != null && showWebRtcWarning) {
            confirmCloseVideoCall(null);
        } else {
            finish();
        }
    }

    /**
     * Shows a generic server error and closes the activity.
     */
    public void showServerError() {
        Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Implementation for Location listener interface
     * @param location The user's location object
     */
    @Override
    public void onLocationReceived(Location location) { /* Intentionally blank */ }

    /**
     * Grants the pending geolocation request after the user allowed location sharing
     */
    @SuppressLint("MissingPermission")
    public void onLocationGranted() {
        try {
            if (geoCallback != null && geoOrigin != null) {
                // In invoke(origin, allow, retain), retain is false, so the grant is not
                // remembered and the page's next geolocation request prompts again. Any exception
                // here is swallowed.
                geoCallback.invoke(geoOrigin, true, false);
                AppointmentReminderScheduler scheduler = AppointmentReminderScheduler.getInstance((Context) this);
                scheduler.stopLocationUpdates();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCancelHook() {
        outUrl = "";

        // The same rule as in onNegativeDismissed applies: with no loaded page behind the dialog,
        // cancelling closes the activity.
        if (!didLoadOnce) {
            finish();
        }
    }

    public void onErrorDismissed() {
        outUrl = "";

        // The same rule applies after an error dialog: if no page was ever loaded, the activity
        // closes.
        if (!didLoadOnce) {
            finish();
        }
    }

    @Override
    public boolean shouldHandleResult(Object object) {
        return false;
    }

    @Override
    public void setWebViewTitle(String title){
        // Do nothing for this implementation
    }

    @Override
    public void setWebViewStateChanged(String stateChanged){
        // Do nothing for this implementation
    }

    @Override
    public void resetIdleTimer(){
        // The page calls this through the JS bridge to keep the session alive.
        ApplicationComponent application = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (application != null) {
            application.resetIdleTimer();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_web_view_with_toolbar;
    }

    @Override
    public void onItemBlocked(MenuItem item) {
        // A blocked menu item only triggers the video warning during a WebRTC session with the
        // warning enabled. Otherwise nothing happens.
        if(isWebRtc  && webView != null && showWebRtcWarning){
            confirmCloseVideoCall(item);
        }
    }

    @Override
    public void onLocationUnavailable() {
        if (geoCallback != null && geoOrigin != null) {
            geoCallback.invoke(geoOrigin, false, false);
        }
    }

    @Override
    public void onLocationServicesUnavailable() {
        onLocationUnavailable();
    }

    /**
     *
     * @param activity Activity for which request is needed.
     * @param origin Web resource for which location is needed.
     * @param callback Callback containing permission related information.
     */
    public void requestLocationPermission(
            final MyChartActivity activity, final String origin, final GeolocationPermissions.Callback callback) {
        PermissionUtil.requestPermission(activity, PermissionGroup.LOCATION,
                         PermissionUtil.DeniedPermissionBehaviorEnum.SHOW_IF_NEVER_ASK_AGAIN, 0, 0,
                                         new PermissionUtil.PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                // Denial, never-ask-again and dismissal all answer the page at once with a
                // refusal, and nothing is stored.
                callback.invoke(origin, false, false);
            }

            @Override
            public void onPermissionPermanentlyDenied() {
                callback.invoke(origin, false, false);
            }

            @Override
            public void onDismissed() {
                callback.invoke(origin, false, false);
            }

            @Override
            public void onPermissionGranted() {
                // The callback and origin are kept so onLocationGranted or denyGeolocation can
                // answer the page later, after the location settings resolution returns.
                geoCallback = callback;
                geoOrigin = origin;
                boolean forcePrompt = AccountSettingsHelper.canRequestLocation(TitledWebViewActivity.this, true);
                if (forcePrompt) {
                    AppointmentReminderScheduler scheduler = AppointmentReminderScheduler.getInstance((Context) TitledWebViewActivity.this);
                    scheduler.startLocationUpdates(TitledWebViewActivity.this);
                }
            }
        });
    }

    /**
     * Creates intent for titled web view activity.
     *
     * @param context  Context.
     * @param url      The url to start the web view with.
     * @param hostUrls A list of allowed hosts
     * @return New intent for launching the activity, or null if the context or url is missing.
     */
    public static Intent newIntent(Context context, String url, ArrayList<String> hostUrls) {
        // This returns null for a missing context or an empty url. Button type 1 gives the close
        // button.
        if (context == null || TextHelper.isEmpty(url)) {
            return null;
        }

        Intent intent = new Intent(context, TitledWebViewActivity.class);
        intent.putExtra("titled web url", url);
        intent.putExtra("epic.mychart.android.library.customactivities.JavaScriptWebViewActivity#button", 1);

        if (hostUrls != null) {
            intent.putExtra("titled web allowed hosts", hostUrls);
        }

        return intent;
    }

    /**
     * Determines whether the webview can handle printing
     *
     * @param canPrint Boolean value indicating whether printing can be enabled in an activity with a webview
     */
    public void setPrintEnabled(boolean canPrint) {
        this.canPrint = canPrint;

        if (canPrint && SessionUtil.getUserContext() != null) {
            Fragment fragment = PrintHelpers.Companion.
                    makePrintOnboardingFragmentIfNeeded(SessionUtil.getUserContext());

            if (fragment != null) {
                startActivity(ComponentActivity.createIntent(this, fragment));
            }
        }

        // This rebuilds the menu so onCreateOptionsMenu adds or leaves out the print item.
        invalidateOptionsMenu();
    }

    /**
     * Initiates printing of the current webpage.
     */
    public void printPage() {
        // The job name is built from the title, so printing is refused when the title is blank.
        if (webView == null || StringUtils2.isNullOrWhiteSpace(getTitle())) {
            //Can't print without access to the webpage or the title
            PrintHelpers.Companion.displayPrintErrorToast(this);
            return;
        }

        String jobName = getString(R.string.wp_webview_print_job_name, SessionUtil.getBrandName(), getTitle());
        PrintHelpers.Companion.printWebView(this, webView, jobName);
    }

    /**
     * Sets cache mode for the web view.
     *
     * @param cacheMode The cache mode defined in the web view settings.
     */
    public void setCacheMode2(int cacheMode) {
        //Cache mode is only applied once the webview exists; it is applied again when the webview is created.
        this.cacheMode = cacheMode;
        if(webView != null) {
            webView.getSettings().setCacheMode(this.cacheMode);
        }
    }
}
