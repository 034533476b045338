/*
 * Hosts one web page in a WebView for subclasses that supply the theme, action bar background and
 * URL and may override the hook methods. onCreate injects dependencies and picks a cookie syncer
 * by feature access level. It configures the WebView, then hands the syncer the URL, a completion
 * callback and the activity itself as the UrlLoader that finally loads the page on the UI thread.
 * File uploads, location prompts and PDF downloads are tied together by request codes: 101 for
 * upload permissions, 1 for the chooser result, and 102 for location permission and the location
 * settings screen. Camera captures and downloaded documents share a "webviewdocuments" cache
 * folder. Tracked captures are removed on each stop, and the whole folder is emptied whenever web
 * data is cleared.
 */
package org.kp.m.commons.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dynatrace.android.agent.Dynatrace;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar;
import org.kp.m.commons.GeolocationWebChromeClient;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.R;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.connection.CookieSyncer;
import org.kp.m.commons.connection.SessionCookieSyncer;
import org.kp.m.commons.connection.UrlLoader;
import org.kp.m.commons.connection.WebViewCookieSyncer;
import org.kp.m.commons.di.AppComponent;
import org.kp.m.commons.di.DaggerCommonsComponent;
import org.kp.m.commons.http.UriRequestTask;
import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.commons.provider.ProviderAuthorities;
import org.kp.m.commons.util.BitmapUtils;
import org.kp.m.commons.util.FusedLocationTracker;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.Feature;
import org.kp.m.core.access.FeatureAccessLevel;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.intents.IntentSupport;
import org.kp.m.core.util.AppUtil;
import org.kp.m.domain.TextUtils2;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressLint("UsingDeprecatedAnnotationDetector")
public abstract class KpWebViewActivity extends BaseActivity
        implements DownloadListener, UrlLoader {
    public final String logTag = "Commons:KpWebViewActivity";
    /**
     * Builds the user agent as the WebView default, a space, the prefix, a slash and the app
     * version. For example, a default of "X" and version "1.2" gives "X SampleApp/1.2".
     */
    public final String userAgentFormat = "%s %s/%s";
    public final String userAgentPrefix = "SampleApp";
    public WebView webView;
    public ProgressBar progressBar;
    public SessionManager appConfig;
    public AppComponent diComponent;
    public GeolocationWebChromeClient permissionHandler;
    public KaiserDeviceLog logger;
    /**
     * The shared WebView cookie store: handed to the cookie syncer and queried in loadUrlInWebView
     * to log whether the URL already has cookies.
     */
    public CookieManager cookieManager = CookieManager.getInstance();
    public final OkHttpCookieJar httpClient = OkHttpCookieJar.getInstance();
    /**
     * Read from the intent extras in onCreate and passed to the cookie syncer; it stays null when
     * the intent has no extras.
     */
    public String mmrItemRelationship = null;
    /**
     * Pending WebView upload callback from onShowFileChooser. It is answered by the chooser result
     * or by a permission denial, then set back to null so the same callback is not answered twice.
     */
    public ValueCallback fileUploadCallback;
    public final String fileUrlPrefix = "file:";
    public final String imageMimeType = "image/*";
    public final String fileMimeType = "file/*";
    /**
     * Temp camera files created for the chooser; deleteTrackedFiles drops an entry only after its
     * file is deleted.
     */
    public List capturedFilePaths = new ArrayList<String>();
    /**
     * Path of the most recent camera temp file; onActivityResult uses it when the chooser result
     * carries no data string.
     */
    public String cameraImagePath = null;

    /**
     * Null until injectComponent runs, so isKeepAliveCallDeprecated must not be called earlier.
     */
    @Inject public AccessLevelProvider featureAccessManager;
    public ViewFlipper contentFlipper;
    public boolean shouldClearCookiesFlag;
    public boolean shouldClearWebViewDataFlag;

    /**
     * Both flags start true, so cookies and web data are cleared unless a subclass or caller turns
     * them off through the setters.
     */
    public KpWebViewActivity() {
        shouldClearWebViewDataFlag = true;
        shouldClearCookiesFlag = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with the subclass theme.
        setTheme(getDisplayTheme());
        setContentView(R.layout.activity_kp_webview);
        appConfig = KpSessionManager.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mmrItemRelationship = extras.getString(
                    "kp.intent.generic.mmr.item.relationship");
        }
        // Child 1 of this flipper is shown while a page is loading, and child 0 once
        // onPageFinished runs.
        contentFlipper = findViewById(R.id.kp_web_view_layout);
        webView = findViewById(R.id.kp_web_view);
        progressBar = findViewById(R.id.kp_progress_loading);
        // Injection has to come before the syncer choice below, because that choice reads the
        // injected featureAccessManager.
        injectComponent();
        // A GRANTED KEEP_ALIVE_SYNC level selects WebViewCookieSyncer, which also receives the
        // OkHttp cookie jar. Any other level selects SessionCookieSyncer.
        CookieSyncer cookieSyncer = isKeepAliveCallDeprecated()
                ? new WebViewCookieSyncer(sessionManager, cookieManager, httpClient,
                        buildConfiguration)
                : new SessionCookieSyncer(cookieManager, sessionManager, buildConfiguration);
        String url = getWebViewUrl();
        // The WebView clients and JavaScript are configured before any load, and this runs even
        // when canLoadWebView returns false.
        setWebViewProperties();
        if (canLoadWebView()) {
            contentFlipper.setDisplayedChild(1);

            // Without a network the progress bar is hidden, an error dialog is shown, and no
            // cookie sync or load is attempted.
            if (!isNetworkAvailable()) {
                progressBar.setVisibility(View.GONE);
                displayErrorDialog(HttpError.getHtpErrorWithNoConnection());
            } else {
                progressBar.setVisibility(View.VISIBLE);
                webView.getSettings()
                        .setUserAgentString(
                                String.format(userAgentFormat, webView.getSettings().getUserAgentString(),
                                        userAgentPrefix, AppUtil.getAppVersionNumber(getApplicationContext(), logger)));
                logger.d(logTag, webView.getSettings().getUserAgentString());
                // A null URL from getWebViewUrl means nothing is loaded and the progress bar stays
                // visible.
                if (url != null) {
                    // The activity is passed as the UrlLoader, and onCookiesSynced runs the
                    // subclass cookie hook when syncing completes.
                    cookieSyncer.syncCookies(url, mmrItemRelationship, shouldClearCookies(),
                            this::onCookiesSynced, this);
                }
            }
        }
        // The download listener is attached in every case, even when the load branch was skipped.
        webView.setDownloadListener(this);
    }

    /**
     * Builds the component only on the first call and reuses it afterwards, but injects this
     * activity on every call.
     */
    private void injectComponent() {
        if (diComponent == null) {
            diComponent = DaggerCommonsComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
                    .navigationComponent(
                            NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .build();
        }
        diComponent.inject(this);
    }

    /**
     * Adapts the subclass hook to the Kotlin function type the cookie syncer expects.
     */
    private Unit onCookiesSynced() {
        syncAdditionalKeepAliveCookies();
        return null;
    }

    /**
     * Returns true only when KEEP_ALIVE_SYNC is GRANTED, and that result selects
     * WebViewCookieSyncer in onCreate.
     */
    public boolean isKeepAliveCallDeprecated() {

        return featureAccessManager.getAccessLevel(Feature.KEEP_ALIVE_SYNC) == FeatureAccessLevel.GRANTED;
    }

    public void syncAdditionalKeepAliveCookies() {
        // no-op - this works like a TemplateMethod pattern. only act if required.
    }

    /**
     * Called from onPageFinished so cookies set by the page are persisted by the CookieManager.
     */
    public void syncCookies() {
        CookieManager.getInstance().flush();
    }

    public abstract int getDisplayTheme();

    public abstract Drawable getActionBarBackground();

    /**
     * May return null, in which case onCreate loads nothing.
     */
    public abstract String getWebViewUrl();

    /**
     * Applies the subclass background only when the base activity has created a support action
     * bar.
     */
    @Override
    public void initActionBar() {
        super.initActionBar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(getActionBarBackground());
        }
    }

    /**
     * Waits for the first global layout and then removes the listener, so the elevation from the
     * dimension resource is applied exactly once.
     */
    public void setAppBarElevation() {
        if (appBarLayout != null) {
            appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            appBarLayout.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            appBarLayout.setElevation(
                                    getApplicationContext().getResources()
                                            .getDimension(org.kp.m.core.R.dimen.app_bar_elevation));
                        }
                    });
        }
    }

    //checking location permissions
    private Unit checkLocationPermission() {
        requestLocationPermission();
        // The geolocation chrome client calls this as a Kotlin function, so it must return a Unit
        // value.
        return Unit.INSTANCE;
    }

    //check for permission to access location
    public final void requestLocationPermission() {
        // With location services off, only the settings dialog appears, and the handler is not
        // told anything until the settings screen returns through code 102. If fine location is
        // already granted, the handler is notified at once. Otherwise fine and coarse location are
        // requested under code 102.
        if (FusedLocationTracker.create(this, logger).isLocationServicesDisabled()) {
            showLocationDisabledDialog();
        } else if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED) {
            permissionHandler.onPermissionGranted();
            return;
        } else {
            requestPermission(
                    new String[] { "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION" },
                    102);
        }
    }

    //showing dialog to enable location services
    private void showLocationDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The negative button opens location settings, while the positive button, labelled with
        // the cancel string, only dismisses.
        builder.setMessage(R.string.gps_disabled_dialog_body)
                .setTitle(R.string.gps_disabled_dialog_title)
                .setCancelable(true)
                .setNegativeButton(R.string.gps_disabled_button_negative,
                        (dialog, id) -> openLocationSettings(dialog, id))
                .setPositiveButton(R.string.cancel, (dialog, id) -> dismissDialog(dialog, id));

        builder.show();
    }

    //open location settings page after dialog for enabling location services
    private void openLocationSettings(DialogInterface dialog, int id) {
        Intent locationServices = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Reuses 102 so that returning from settings runs the permission check
        // again.
        this.startActivityForResult(locationServices, 102);
        dialog.dismiss();
    }

    /**
     * Static so it can serve as a method-reference click listener that only closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Offers the camera (when available), a gallery pick and, if allowed, a PDF pick as initial
     * choices around the GET_CONTENT intent. The result returns to onActivityResult under code 1.
     */
    public final void launchFileChooser() {
        List<Intent> listOfIntents = new ArrayList<Intent>();
        addCameraIntent(listOfIntents);
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType(imageMimeType);
        listOfIntents.add(galleryIntent);
        Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // This call sets the MIME type of pdfIntent, so it must run before pdfIntent is put into
        // the chooser below.
        addPdfPickerIntent(listOfIntents, pdfIntent);
        Intent[] intentArray = new Intent[listOfIntents.size()];
        listOfIntents.toArray(intentArray);
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pdfIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        // The chooser title is an empty string.
        startActivityForResult(Intent.createChooser(chooserIntent, ""),
                1);
    }

    public final void addPdfPickerIntent(List<Intent> intentList, Intent pdfIntent) {
        if (canUploadPDF()) {
            pdfIntent.setType(fileMimeType);
            pdfIntent.putExtra(Intent.EXTRA_MIME_TYPES,
                    new String[] { "application/pdf", imageMimeType });
            Intent pdfPickerIntent = new Intent(Intent.ACTION_PICK);
            pdfPickerIntent.setType("application/pdf");
            intentList.add(pdfPickerIntent);
        } else {
            pdfIntent.setType(imageMimeType);
        }
    }

    /**
     * The camera option is added only when a handler exists and the temp file was created. Its
     * path is recorded before launch so onActivityResult can find the capture, and any exception
     * is logged while the camera option is left out.
     */
    public final void addCameraIntent(List<Intent> intentList) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Ensure that there's a camera activity to handle the intent
            if (IntentSupport.isIntentSupported(this, cameraIntent)) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    logger.e(logTag, "Unable to create Image File", ex);
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    cameraImagePath = photoFile.getAbsolutePath();
                    capturedFilePaths.add(cameraImagePath);
                    // The camera app receives a FileProvider content URI with write permission, so
                    // it can write into the private cache folder.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this, ProviderAuthorities.fileProviderAuthority, photoFile));
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intentList.add(cameraIntent);
                }
            }
        } catch (Exception ex) {
            logger.e(logTag, ex.getMessage(), ex);
        }
    }

    /**
     * Each call makes a uniquely named "attachment…jpg" file in the same folder that
     * clearCachedDocuments empties. mkdir creates only this last directory level.
     */
    public final File createImageFile() throws IOException {
        File folderImage = new File(getCacheDir() + File.separator + "webviewdocuments");
        if (!folderImage.exists()) {
            folderImage.mkdir();
        }
        return File.createTempFile("attachment", ".jpg", folderImage);
    }

    /**
     * Hook: returning false skips the flipper switch, the network check and the cookie sync in
     * onCreate.
     */
    public boolean canLoadWebView() {
        return true;
    }

    public boolean shouldClearCookies() {
        return shouldClearCookiesFlag;
    }

    public void setShouldClearCookies(boolean shouldClear) {
        shouldClearCookiesFlag = shouldClear;
    }

    public boolean shouldClearWebViewData() {
        return shouldClearWebViewDataFlag;
    }

    public void setShouldClearWebViewData(boolean shouldClearData) {
        shouldClearWebViewDataFlag = shouldClearData;
    }

    /**
     * Passes shouldClearCookies() to the base overload, then deletes every file in the documents
     * folder, both camera captures and downloads.
     */
    @Override
    public void clearWebViewData(WebView webView) {
        super.clearWebViewData(webView, shouldClearCookies());
        clearCachedDocuments();
    }

    /**
     * Hook: with the default false, the chooser offers images only.
     */
    public boolean canUploadPDF() {
        return false;
    }

    /**
     * A WebView holds one chrome client, so calling this after setWebViewProperties replaces the
     * GeolocationWebChromeClient as the WebView's client, though the permissionHandler field still
     * refers to it.
     */
    public void setupWebviewForFileUpload() {
        webView.setWebChromeClient(
                new WebChromeClient() {

                    @Override
                    public boolean onShowFileChooser(WebView webView,
                            ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        // An earlier unanswered callback is answered with null before being
                        // replaced, so the page does not wait on it.
                        if (fileUploadCallback != null) {
                            fileUploadCallback.onReceiveValue(null);
                        }
                        fileUploadCallback = filePathCallback;
                        String[] permissions;

                        // Android 13 and later use granular media permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions = new String[] {
                                    "android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_MEDIA_IMAGES",
                                    "android.permission.READ_MEDIA_VIDEO",
                                    "android.permission.READ_MEDIA_AUDIO" };
                        } else {
                            permissions =
                                    new String[] {
                                            "android.permission.CAMERA",
                                            "android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.READ_EXTERNAL_STORAGE" };
                        }

                        // Only the camera permission decides the path. If it is missing, the whole
                        // set is requested under code 101; if it is granted, the chooser opens
                        // directly. Returning true tells the WebView the app will answer the
                        // callback.
                        if (ContextCompat.checkSelfPermission(
                                KpWebViewActivity.this, "android.permission.CAMERA")
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(
                                    permissions, 101);
                        } else {
                            launchFileChooser();
                        }
                        return true;
                    }
                });
    }

    /**
     * Hook: returning null lets the WebView fetch the resource itself.
     */
    public WebResourceResponse handleShouldInterceptRequest(
            WebView view, WebResourceRequest request) {
        return null;
    }

    /**
     * Hook: returning false lets the WebView load the URL itself.
     */
    public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Hooks called from KpWebViewClient; onPageStarted skips the start hook for "/ViewDocument"
     * URLs.
     */
    public void handlePageStartedLoading(WebView view, String url, Bitmap favicon) {}

    public void handlePageFinishedLoading(WebView view, String url) {}

    @Override
    public void onDownloadStart(
            String url,
            String userAgent,
            String contentDisposition,
            final String mimetype,
            long contentLength) {
        // Only PDF downloads get a dialog; downloads of every other MIME type are ignored.
        if (mimetype.equalsIgnoreCase("application/pdf")) {
            showPdfDownloadAndViewDialog(url, mimetype);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 is settled here by the first grant result, which is the camera permission from
        // the request array. On denial the pending callback is answered with null so the page's
        // file input is released.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchFileChooser();
            } else if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
                fileUploadCallback = null;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Code 101 opens the chooser, and code 102 tells the geolocation handler that access was
     * granted.
     */
    @Override
    public void permissionsGranted(int requestCode) {
        if (requestCode == 101) {
            launchFileChooser();
            return;
        }
        if (requestCode == 102) {
            permissionHandler.onPermissionGranted();
        }

    }

    @Override
    public void permissionsDenied(int requestCode) {
        // Only location denials are forwarded here; upload denials are handled in
        // onRequestPermissionsResult.
        if (requestCode == 102) {
            permissionHandler.onPermissionDenied();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 102 also returns from the location settings screen; any result runs the whole
        // location check again.
        if (requestCode == 102) {
            requestLocationPermission();
            return;
        }
        // Chooser result: a data string becomes a single URI, a camera capture becomes a file URI,
        // and a cancel or empty result gives null. The callback is answered and cleared in every
        // case.
        if (requestCode == 1
                && null != fileUploadCallback) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // Camera captures written to EXTRA_OUTPUT usually come back without a data string,
                // which is why the camera path is the fallback.
                if (data != null && !TextUtils2.isKpBlank(data.getDataString())) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[] { Uri.parse(dataString) };
                    }
                } else if (
                        cameraImagePath != null
                                && !cameraImagePath.isEmpty()) {
                    try {
                        // Rotation is best effort: a failure is logged and the image is still
                        // returned.
                        BitmapUtils.rotateImage(cameraImagePath);
                    } catch (IOException ex) {
                        logger.e(logTag, "Unable to manipulate image orientation", ex);
                    }

                    // For example, a capture at "/cache/webviewdocuments/attachment1.jpg" is
                    // returned as "file:/cache/webviewdocuments/attachment1.jpg".
                    results = new Uri[] { Uri.parse(fileUrlPrefix + cameraImagePath) };
                }
            }
            if (null != fileUploadCallback) {
                fileUploadCallback.onReceiveValue(results);
                fileUploadCallback = null;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewProperties() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new KpWebViewClient());
        permissionHandler = new GeolocationWebChromeClient(this::checkLocationPermission);
        webView.setWebChromeClient(permissionHandler);
    }

    @Override
    public void loadUrl(String url) {
        // The cookie syncer may call this from another thread, so the load is posted to the UI
        // thread, where WebView calls belong.
        runOnUiThread(() -> loadUrlInWebView(url));
    }

    private void loadUrlInWebView(String url) {
        logger.d(logTag, "loading url: " + url);
        logger.d(logTag, "url cookies present: " + (cookieManager.getCookie(url) != null));
        if (webView != null) {
            // The WebView is instrumented just before each load.
            Dynatrace.instrumentWebView(webView);
            webView.loadUrl(url);
        }
    }

    /**
     * Sends WebView events to the activity's hook methods after applying shared handling for tel:
     * links, the loading view, cookies, the cache and SSL errors.
     */
    public class KpWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            logger.d(logTag, "shouldOverrideUrlLoading url: " + url);
            if (TextUtils2.isKpBlank(url)) {
                return false;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return handleShouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(
                WebView webView, WebResourceRequest request) {
            if (request != null && request.getUrl() != null) {
                String url = request.getUrl().toString();
                logger.d(logTag, "shouldOverrideUrlLoading url: " + url);
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return handleShouldOverrideUrlLoading(webView, url);
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Order after a load: the subclass hook runs, the action bar state is restored,
            // cookies are flushed, the content view is shown, and the cache is cleared including
            // disk files.
            logger.d("KpWebViewClient: page finished url: %s", url);
            super.onPageFinished(webView, url);
            handlePageFinishedLoading(webView, url);

            // Restore the wrapping action bar state
            restoreActionBarState();
            syncCookies();
            contentFlipper.setDisplayedChild(0);

            if (webView != null) {
                webView.clearCache(true);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) { // Start Page Load
            logger.d("KpWebViewClient: page started url: %s", url);
            super.onPageStarted(webView, url, bitmap);
            // "/ViewDocument" URLs only show an info dialog and skip both the start hook and the
            // flipper switch. Every other URL runs the hook and shows the loading child.
            if (url.contains("/ViewDocument")) {
                Dialog infoDialog =
                        new AlertDialog.Builder(webView.getContext())
                                .setMessage(R.string.webview_dynamic_pdf_info_message)
                                .setTitle(R.string.webview_dynamic_pdf_info_label)
                                .setPositiveButton(
                                        webView.getContext().getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .create();

                infoDialog.setCanceledOnTouchOutside(false);
                infoDialog.show();
            } else {
                handlePageStartedLoading(webView, url, bitmap);
                contentFlipper.setDisplayedChild(1);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

            // Both version names are checked against the listed prefixes, either for the Chrome
            // app or for the system WebView.
            String chromVersionName =
                    AppUtil.getAppVersionNumber(KpWebViewActivity.this, "com.android.chrome");

            String webViewVersionName =
                    AppUtil.getAppVersionNumber(KpWebViewActivity.this, "com.google.android.webview");

            if (chromVersionName.startsWith("53")
                    || chromVersionName.startsWith("54")
                    || webViewVersionName.startsWith("53")
                    || webViewVersionName.startsWith("54")) {
                logger.d(logTag, "Android chrome app version name: %s" + chromVersionName);
                logger.d(
                        logTag, "Android system webview version name: %s" + webViewVersionName);
                logger.d(
                        logTag, "SSL error occurred while trying to load web view. details: %s" + error.toString());

                // The update dialog cannot be dismissed by touching outside it. Its OK button
                // clears web data and closes the activity.
                Dialog infoDialog =
                        new AlertDialog.Builder(view.getContext())
                                .setMessage(R.string.webview_update_browser_message)
                                .setTitle(R.string.webview_update_browser_label)
                                .setPositiveButton(
                                        view.getContext().getString(org.kp.m.widget.R.string.button_ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                clearWebViewData(webView);
                                                finish();
                                            }
                                        })
                                .create();
                infoDialog.setCanceledOnTouchOutside(false);
                infoDialog.show();
            }

            // The SSL error is always answered with cancel, whether or not the dialog was shown,
            // so the failing load does not proceed.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(
                WebView view, WebResourceRequest request) {
            // Delegates every resource request to the overridable hook.
            return handleShouldInterceptRequest(view, request);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears web data and closes the activity rather than stepping back through
        // the page history. Returning true consumes the key.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            clearWebViewData(webView);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation clears web data first and still lets the base activity handle the
            // item.
            clearWebViewData(webView);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tracked camera files are deleted each time the activity stops.
        deleteTrackedFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Goes through the overridable getter, so subclasses can keep web data past destruction.
        if (shouldClearWebViewData()) {
            clearWebViewData(webView);
        }
    }

    /**
     * An entry is removed only when its file existed and was deleted. Paths whose files are
     * already gone, or that failed to delete, stay in the list.
     */
    public final void deleteTrackedFiles() {
        Iterator<String> iterator = capturedFilePaths.iterator();

        while (iterator.hasNext()) {
            String filePath = iterator.next();
            File fileToD = new File(filePath);
            if (fileToD.exists() && fileToD.delete()) {
                try {
                    iterator.remove();
                } catch (UnsupportedOperationException | IllegalStateException e) {
                    logger.d(logTag, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Allow starts the download and closes the dialog; deny uses DismissClickListener.
     */
    public void showPdfDownloadAndViewDialog(final String url, final String mimetype) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.webview_download_doc_label)
                .setMessage(R.string.webview_download_doc_message)
                .setPositiveButton(
                        R.string.webview_download_doc_allow,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadDocument(url, mimetype);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        R.string.webview_download_doc_deny,
                        new DismissClickListener())
                .show();
    }

    /**
     * Deletes only direct children of the folder. listFiles returns null when the folder does not
     * exist, and that case is skipped.
     */
    public final synchronized void clearCachedDocuments() {
        File cacheDir = new File(getCacheDir() + File.separator + "webviewdocuments");
        File[] cachedFiles = cacheDir.listFiles();

        if (cachedFiles != null && cachedFiles.length != 0) {

            for (File file : cachedFiles) {
                if (!file.delete()) {
                    logger.d(logTag, "delete cache file failed");
                }
            }
        }
    }

    /**
     * Creates the folder, with any missing parents, before returning its path as the download
     * target.
     */
    public final String getDocumentsDirectoryPath() {
        File documentsDirectory =
                new File(getCacheDir() + File.separator + "webviewdocuments");
        if (!documentsDirectory.exists()) {
            documentsDirectory.mkdirs();
        }
        return documentsDirectory.getPath();
    }

    /**
     * Opens the file through a FileProvider content URI with read permission. If no app can view
     * PDFs, the error dialog is shown instead.
     */
    public final void openPdf(String absolutePath) {
        File pdfFile = new File(absolutePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri fileUri = FileProvider.getUriForFile(this, ProviderAuthorities.fileProviderAuthority, pdfFile);

        if (fileUri != null) {
            intent.setDataAndType(fileUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showDocumentErrorDialog();
            }
        }
    }

    public final void showDocumentErrorDialog() {
        new AlertDialog.Builder(KpWebViewActivity.this)
                .setTitle(R.string.webview_doc_error_label)
                .setMessage(R.string.webview_doc_error_message)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    /**
     * The task is built before the network check but executes only when online. A success opens
     * the returned Uri's path as a PDF, and any failure shows the document error dialog.
     */
    public final void downloadDocument(String url, String mimetype) {

        BaseHttpTask task = new UriRequestTask(
            KpWebViewActivity.this, sessionManager,
            url, getDocumentsDirectoryPath(), "webviewdoc",
            new RequestCallback() {
                @Override
                public void onRequestSucceeded(Object response) {
                    if (response != null) {
                        Uri responseUri = (Uri)response;
                        openPdf(responseUri.getPath());
                    }
                }

                @Override
                public void onRequestFailed(HttpError error) {
                    showDocumentErrorDialog();
                }

                @Override
                public void onKpErrorResponse(KpError kpError) {
                    showDocumentErrorDialog();
                }
            }, logger);

        if (isNetworkAvailable()) {
            task.executeOnThreadPool();
        } else {
            displayErrorDialog(getString(org.kp.m.network.R.string.http_no_internet_connection));
        }
    }
}
