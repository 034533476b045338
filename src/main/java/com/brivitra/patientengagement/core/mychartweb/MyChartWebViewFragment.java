/*
 * Hosts a portal page or a direct URL inside a WebView fragment and coordinates it with a
 * pluggable handler, the component host and a JavaScript bridge. Creation runs restoreState, then
 * readArguments, then the refresh receiver, then query-parameter parsing. The view is built next,
 * and either loadMyChartPage (web args) or loadUrlWithHosts (direct URL) starts loading. Web-args
 * loading first prepares a web session and asks for a redirect URL, falling back to a login-token
 * request (loadWebPage) on failure. Every resolved URL is routed by its destination to the
 * WebView, a deep link, a PDF viewer, an external app or the browser. Flags such as
 * _pageCommitVisible, _closeOnResume and _loginRedirectPending carry state between these
 * asynchronous callbacks and decide when the component closes itself.
 */
package com.brivitra.patientengagement.core.mychartweb;

import com.brivitra.patientengagement.core.utilities.UiHelpers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.session.DeepLinkManager;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.PrintHelpers;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A component that displays a MyChart web page in a WebView.
 */
public class MyChartWebViewFragment extends Fragment implements
        BackNavigationHandler,
        MyChartWebViewClient.MyChartWebViewClientListener,
        MyChartJsBridge.JsBridgeListener,
        ExternalJumpDialogFragment.ExternalJumpListener,
        FileUtil.FileChooserListener,
        H2GLaunchSupport {

    /**
     * Action broadcast through LocalBroadcastManager from onDetach when _refreshWebViews is set,
     * so other listeners can reload their pages.
     */
    private static final String REFRESH_ACTION = "MyChartWebViewFragmentManager.ACTION_REFRESH";
    private static final String REFRESH_ALERTS_AND_FEED_KEY = "MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED";
    private static final String REFRESH_WEBVIEWS_KEY = "MyChartWebViewFragment.KEY_SHOULD_REFRESH_WEBVIEWS";

    /**
     * Argument keys for the handler's class and its bundle, which readArguments uses to rebuild
     * the handler after the fragment is recreated.
     */
    private static final String KEY_MANAGER_CLASS = "MyChartWebViewFragment.KEY_MANAGER_CLASS";
    private static final String KEY_MANAGER_ARGS = "MyChartWebViewFragment.KEY_MANAGER_ARGS";
    private static final String KEY_BUTTON_STYLE = "MyChartWebViewFragment.KEY_BUTTON_STYLE";
    private static final String KEY_TITLE = "MyChartWebViewFragment.KEY_TITLE";
    private static final String KEY_HIDE_BUTTON = "MyChartWebViewFragment.KEY_HIDE_BUTTON";
    /**
     * Saved-state key for _closeOnResume, so a component that handed off to the browser still
     * closes itself after being recreated.
     */
    private static final String KEY_CLOSE_ON_RESUME = "KEY_CLOSE_ON_RESUME";
    private static final String KEY_WEBVIEW_ARGS = "MyChartWebViewFragment.KEY_WEBVIEW_ARGS";
    private static final String KEY_DIRECTURL_ARGS = "MyChartWebViewFragment.KEY_DIRECTURL_ARGS";
    private static final String KEY_GENERIC_LINK = "KEY_GENERIC_LINK";
    private static final String KEY_QUERY_PARAMETERS = "queryparameters";
    private static final String KEY_H2G_ORG_ID = "h2g_org_id";

    /**
     * Private preferences file holding the "always launch outside" choice made in
     * promptUserWithLaunchOutsideAlert.
     */
    private static final String PREFERENCES_NAME = "MyChartWebViewFragment.Preferences";
    private static final String PREFERENCES_ALWAYS_LAUNCH = "MyChartWebViewFragment.Preferences_Always_Launch";

    /**
     * Generic-link prefixes that readArguments matches through hasGenericLinkMatch; a launch
     * through a matching link turns off the alert and feed refresh on logout.
     */
    public static final String[] GENERIC_LINK_PREFIXES = {
        "epichttp://medicalhistory",
        "epichttp://coveragedetails",
        "epichttp://insurance/coveragecard",
        "epichttp://insurance",
        "epichttp://app/implants",
        "epichttp://accountmanagement/sharemyrecord",
        "epichttp://continuingcare/viewlist",
        "epichttp://recordaccessed",
        "epichttp://authentication/oauth/review",
        "epichttp://app/immunization-details",
        "epichttp://growthcharts"
    };

    /**
     * Only one of _webArgs and _directUrlArgs normally drives loading, and many methods branch on
     * which is non-null. Web args get session setup, the JS bridge and printing, while direct URLs
     * load straight into the WebView.
     */
    public MyChartWebArgs _webArgs;
    public DirectUrlArgs _directUrlArgs;
    public WebView _webView;
    public MyChartWebViewClient _webViewClient;
    /**
     * Chrome client that also manages file uploads; onActivityResult and the chooser callbacks
     * feed it files or cancel the pending upload.
     */
    public MyChartWebChromeClient _fileChooser;
    public MyChartJsBridge _jsBridge;
    /**
     * Kept in a field so the session callback built in loadMyChartPage stays referenced while
     * WebSessionManager prepares the launch.
     */
    public WebSessionManager.SessionCompleteCallback _jumpTokenCallback;
    public LinearLayout _orgInfoLayout;
    public ImageView _orgIconView;
    public TextView _orgNameView;
    public View _loadingView;
    public MenuItem _closeMenuItem;
    public boolean _showPrintOption;
    /**
     * When true the close or finish-later menu item is hidden; FINISH_LATER starts hidden until
     * the page confirms continue-later is available.
     */
    public boolean _hideButton;
    /**
     * Set just before loading a redirect URL from loadMyChartPage. A login redirect seen while it
     * is set falls back to a login-token reload once, instead of reporting an error.
     */
    public boolean _loginRedirectPending;
    /**
     * Becomes true once any page has been drawn. While it is false, handing a URL off to an app or
     * browser also closes this component, since it showed nothing.
     */
    public boolean _pageCommitVisible;
    public String _currentUrl;
    /**
     * Set by onPageFinished and cleared by every loadUrlWithHosts call. onDetach keeps the current
     * session context only when it is set.
     */
    public boolean _pageFinished;
    public MyChartWebFragmentDefaultHandler _manager;
    /**
     * Set by launchInBrowser when no page was shown. onResume then closes the component and
     * onCreateView skips loading.
     */
    public boolean _closeOnResume;
    /**
     * Set by logoutAndClose. It suppresses handler error reports and printing while the final
     * reload and close run.
     */
    public boolean _logoutInProgress;
    public BroadcastReceiver _refreshReceiver;
    public boolean _refreshAlertsAndFeed;
    public boolean _refreshWebViews;
    /**
     * Placeholder organization with empty fields and not external, replaced by resolveOrganization
     * and by login responses.
     */
    public PEOrganizationInfo _organizationInfo = new PEOrganizationInfo("", "", "", 0, false);
    public boolean _showingWebBlobHtmlFile = false;
    /**
     * Read in onDetach, where true skips keeping the current web session setup.
     */
    public boolean _isDeepLink = false;
    /**
     * Query parameters from the launching intent, keyed by name; the first value seen for a name
     * is kept.
     */
    public Map<String, String> _queryParameters = new HashMap<>();

    // region public static methods
    /**
     * This will launch a new instance of the MyChartWebViewFragment to the specified MyChart location.
     *
     * @param webArgs The arguments specifying the target location in MyChart.
     * @param manager The manager that will handle state change updates for this MyChartWebViewFragment.
     *                If you leave it null, it will launch a default instance of the {@link MyChartWebFragmentDefaultHandler}.
     * @param title Title to set in the Ab bar or toolbar.
     * @param buttonStyle The style of Button that will appear in the AB bar or toolbar.
     * @return A new, unstarted instance of the MyChartWebViewFragment.
     */
    public static MyChartWebViewFragment newInstance(@Nullable MyChartWebArgs webArgs,
                                                     @Nullable MyChartWebFragmentDefaultHandler manager,
                                                     @Nullable String title,
                                                     @NonNull ButtonStyle buttonStyle) {
        return newInstance(webArgs, manager, title, buttonStyle, false);
    }

    /**
     * This will launch a new instance of the MyChartWebViewFragment to the specified MyChart location.
     *
     * @param webArgs The arguments specifying the target location in MyChart.
     * @param manager The manager that will handle state change updates for this MyChartWebViewFragment.
     *                If you leave it null, it will launch a default instance of the {@link MyChartWebFragmentDefaultHandler}.
     * @param title Title to set in the Ab bar or toolbar.
     * @param buttonStyle The style of Button that will appear in the AB bar or toolbar.
     * @param refreshAlertsAndFeed determines whether the alerts and feed will be refreshed
     * after calling the web journey
     * @return A new, unstarted instance of the MyChartWebViewFragment.
     */
    public static MyChartWebViewFragment newInstance(@Nullable MyChartWebArgs webArgs,
                                                     @Nullable MyChartWebFragmentDefaultHandler manager,
                                                     @Nullable String title,
                                                     @NonNull ButtonStyle buttonStyle,
                                                     boolean refreshAlertsAndFeed) {
        return newInstance(webArgs, manager, title, buttonStyle, refreshAlertsAndFeed, false);
    }

    /**
     * This will launch a new instance of the MyChartWebViewFragment to the specified MyChart location.
     *
     * @param webArgs The arguments specifying the target location in MyChart.
     * @param manager The manager that will handle state change updates for this MyChartWebViewFragment.
     *                If you leave it null, it will launch a default instance of the {@link MyChartWebFragmentDefaultHandler}.
     * @param title Title to set in the Ab bar or toolbar.
     * @param buttonStyle The style of Button that will appear in the AB bar or toolbar.
     * @param refreshAlertsAndFeed determines whether the alerts and feed will be refreshed
     * after calling the web journey
     * @param refreshWebViews Whether other WebViews are asked to reload when this component is detached.
     * @return A new, unstarted instance of the MyChartWebViewFragment.
     */
    public static MyChartWebViewFragment newInstance(@Nullable MyChartWebArgs webArgs,
                                                     @Nullable MyChartWebFragmentDefaultHandler manager,
                                                     @Nullable String title,
                                                     @NonNull ButtonStyle buttonStyle,
                                                     boolean refreshAlertsAndFeed,
                                                     boolean refreshWebViews) {
        // Web args go into the arguments bundle so they survive recreation. The handler is also
        // assigned directly so it is usable before onCreate, when readArguments builds a fresh
        // instance from the stored class.
        MyChartWebViewFragment webViewFragment = new MyChartWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_WEBVIEW_ARGS, webArgs);

        if (manager == null){
            manager = new MyChartWebFragmentDefaultHandler();
        }

        arguments = putFragmentArguments(arguments, manager, title, buttonStyle, refreshAlertsAndFeed, refreshWebViews);
        webViewFragment.setArguments(arguments);
        webViewFragment._manager = manager;

        return webViewFragment;
    }

    /**
     * This will launch a new instance of the MyChartWebViewFragment to the specified direct URL.
     *
     * @param directUrlArgs The arguments specifying the target location in MyChart.
     * @return A new, unstarted instance of the MyChartWebViewFragment.
     */
    public static MyChartWebViewFragment newInstance(DirectUrlArgs directUrlArgs) {
        return newInstance(directUrlArgs, null, null, ButtonStyle.CLOSE);
    }

    /**
     * This will launch a new instance of the MyChartWebViewFragment to the specified direct URL.
     *
     * @param directUrlArgs The arguments specifying the target location in MyChart.
     * @param manager The manager that will handle state change updates for this MyChartWebViewFragment.
     *                If you leave it null, it will launch a default instance of the {@link MyChartWebFragmentDefaultHandler}.
     * @param title Title to set in the Ab bar or toolbar.
     * @param buttonStyle The style of Button that will appear in the AB bar or toolbar.
     * @return A new, unstarted instance of the MyChartWebViewFragment.
     */
    public static MyChartWebViewFragment newInstance(DirectUrlArgs directUrlArgs, @Nullable MyChartWebFragmentDefaultHandler manager,
                                                     @Nullable String title, @NonNull ButtonStyle buttonStyle) {
        // Same flow as the web-args factory, except it stores DirectUrlArgs and always turns off
        // both refresh flags.
        MyChartWebViewFragment webViewFragment = new MyChartWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_DIRECTURL_ARGS, directUrlArgs);

        if (manager == null) {
            manager = new MyChartWebFragmentDefaultHandler();
        }

        arguments = putFragmentArguments(arguments, manager, title, buttonStyle, false, false);
        webViewFragment.setArguments(arguments);
        webViewFragment._manager = manager;

        return webViewFragment;
    }

    /**
     * Writes the handler's class and its args bundle, the title, the button style as its int value
     * and the two refresh flags into arguments. It returns the same bundle it was given.
     */
    public static Bundle putFragmentArguments(Bundle arguments, MyChartWebFragmentDefaultHandler manager,
                                                              String title, ButtonStyle buttonStyle, boolean refreshAlertsAndFeed,
                                                              boolean refreshWebViews) {
        arguments.putSerializable(KEY_MANAGER_CLASS, manager.getClass());
        arguments.putBundle(KEY_MANAGER_ARGS, manager.getArgs());
        arguments.putString(KEY_TITLE, title);
        arguments.putInt(KEY_BUTTON_STYLE, buttonStyle.getValue());
        arguments.putBoolean(REFRESH_ALERTS_AND_FEED_KEY, refreshAlertsAndFeed);
        arguments.putBoolean(REFRESH_WEBVIEWS_KEY, refreshWebViews);
        return arguments;
    }

    /**
     * Asks before opening content in the browser, but only when TalkBack is on and the user has
     * not chosen "always". In every other case yesListener runs at once with a null dialog and
     * which 0, so no dismiss callback follows.
     */
    public static void promptUserWithLaunchOutsideAlert(Context context, DialogInterface.OnClickListener yesListener,
                                                        DialogInterface.OnClickListener noListener,
                                                        DialogInterface.OnDismissListener dismissListener) {
        if (context == null) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Launch right away if the user chose to always launch, or if TalkBack is not enabled.
        if ((preferences.contains(PREFERENCES_ALWAYS_LAUNCH) && preferences.getBoolean(PREFERENCES_ALWAYS_LAUNCH, false))
                || !AccessibilityUtil.isTalkBackEnabled(context)) {
            // An immediate launch never shows the dialog, so noListener and dismissListener are
            // not called on this path.
            yesListener.onClick(null, 0);
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.wp_mychart_feature_to_browser_title)
                    .setMessage(R.string.wp_mychart_feature_to_browser_message)
                    .setPositiveButton(R.string.wp_mychart_feature_to_browser_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            yesListener.onClick(dialog, which);
                        }
                    })
                    .setNeutralButton(R.string.wp_mychart_feature_to_browser_yes_always, new DialogInterface.OnClickListener() {
                        @Override
                        @SuppressLint("ApplySharedPref")
                        public void onClick(DialogInterface dialog, int which) {
                            if (context == null) {
                                return;
                            }
                            // Remember the choice so the prompt is skipped next time.
                            SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
                            editor.putBoolean(PREFERENCES_ALWAYS_LAUNCH, true);
                            // commit writes synchronously, so the choice is stored before
                            // yesListener can start leaving the app.
                            editor.commit();
                            yesListener.onClick(dialog, which);
                        }
                    })
                    .setNegativeButton(R.string.wp_mychart_feature_to_browser_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            noListener.onClick(dialog, which);
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The dialog also dismisses after any button click, so this runs after
                            // yes, always or no as well as on cancel.
                            dismissListener.onDismiss(dialog);
                        }
                    });
            builder.create().show();
        }
    }
    // endregion

    // region transition methods
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context != null) {
            // FLAG_DEBUGGABLE is set only for debuggable builds, so remote inspection of WebView
            // content is switched on only there. It is a process-wide setting.
            int appFlags = context.getApplicationInfo().flags;
            if ((appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            {
                // This is a debug build.  Turn on web debugging.
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is restored before arguments are read, so restored web args win:
        // readArguments only reads them from arguments when _webArgs is still null.
        restoreState(savedInstanceState);
        readArguments();
        // Needs _manager, which readArguments guarantees is non-null, because the handler supplies
        // the intent filter.
        registerRefreshReceiver();
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra(KEY_QUERY_PARAMETERS)) {
            // Runs after readArguments, so resolveOrganization runs again with the query
            // parameters and an H2G org id from the intent can replace the organization taken from
            // web args.
            processQueryParameters(getActivity().getIntent().getParcelableArrayListExtra(KEY_QUERY_PARAMETERS));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.wp_mychart_webview_fragment, container, false);

        _webView = contentView.findViewById(R.id.wp_mychart_webview);
        _loadingView = contentView.findViewById(R.id.wp_mychart_loading);
        // Returning true swallows every touch on the loading overlay, so the page underneath
        // cannot be tapped while it is visible.
        _loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // consume all touches.
                return true;
            }
        });

        // Initialize contextual info views.
        _orgInfoLayout = contentView.findViewById(R.id.wp_mychart_orgInfoView);
        _orgIconView = contentView.findViewById(R.id.wp_mychart_orgIcon);
        _orgNameView = contentView.findViewById(R.id.wp_mychart_orgName);

        // A menu is needed only for CLOSE or FINISH_LATER; a missing or zero style maps to NONE.
        if (getButtonStyle() != ButtonStyle.NONE) {
            setHasOptionsMenu(true);
        }

        // A component recreated after handing off to the browser does not load again, because
        // onResume is about to close it.
        if (!_closeOnResume) {
            setupWebView();

            if (_webArgs != null) {
                loadMyChartPage();
            }
            else if (_directUrlArgs != null) {
                loadUrlWithHosts(_directUrlArgs.getDirectUrl(), _directUrlArgs.getAllowedHosts(), false, null);
            }
        }

        // The handler hook runs even when loading was skipped, and after any load started above.
        _manager.onCreateView(this);

        _webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (_webView == null)
                    return;

                final ViewTreeObserver webTreeObserver = _webView.getViewTreeObserver();
                // The listener removes itself on the first layout pass, so only one scroll
                // listener is ever attached per view.
                webTreeObserver.removeOnGlobalLayoutListener(this);
                webTreeObserver.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (getComponentHost() == null)
                            return;

                        // Scrolling below the top collapses the host toolbar; this listener never
                        // expands it again.
                        if (_webView.getScrollY() > 0)
                            getComponentHost().setToolBarExpanded(false);
                    }
                });
            }
        });

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (_webView != null) {
            _webView.onResume();
        }
        _manager.onResume(this);

        // Set only when the user went to the browser before any page was shown. Coming back
        // invalidates the home feed, because the outside visit may have changed it, and then
        // closes this empty component.
        if (_closeOnResume && _webArgs != null) {
            IHomePageComponentAPI homePage = ComponentRegistry.getComponentAPIProvider().
                    get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);

            if (homePage != null) {
                homePage.notifyFeedInvalidated(getContext());
            }

            if (getComponentHost() != null) {
                getComponentHost().closeComponentFragment(getId());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        _manager.onPause(this);
        if (_webView != null) {
            // When the activity is finishing, blank content is loaded instead of pausing, so the
            // page's content and scripts are torn down rather than left suspended.
            if (getActivity() != null && getActivity().isFinishing()) {
                // The activity is finishing, so clear the WebView out by loading a blank page.
                Dynatrace.instrumentWebView(_webView);
                _webView.loadUrl("about:blank");
            } else {
                _webView.onPause();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save our state.
        outState.putParcelable(KEY_WEBVIEW_ARGS, _webArgs);
        // Only web args, the hide flag and close-on-resume are saved. Direct URL args and the
        // refresh flags come back from the fragment arguments in readArguments.
        outState.putBoolean(KEY_HIDE_BUTTON, _hideButton);
        outState.putBoolean(KEY_CLOSE_ON_RESUME, _closeOnResume);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the lock started in loadMyChartPage. Then, depending on whether direct URLs are
        // supported for the user context, it either strips cookies outside the allow list or keeps
        // the session setup. A finished page keeps its contexts and _currentUrl, while an
        // unfinished one passes nulls.
        if (_webArgs != null) // Null if we launched the component with a DirectUrlArgs instead of webArgs
        {
            WebSessionManager.endJumpTokenLaunchLock();
            if(_webArgs != null && !WebSessionManager.isDirectUrlSupported(_webArgs.getUserContext())) {
                // Remove all cookies that aren't in the allow list.
                clearNonAllowedCookies();
            }
            else if (_webArgs != null && !_isDeepLink) {
                if (_pageFinished) {
                    WebSessionManager.maintainCurrentSessionSetup(getContext(), _webArgs.getUserContext(), _webArgs.getPatientContext(), _webArgs.getEncounterContext(), _currentUrl);
                } else {
                    WebSessionManager.maintainCurrentSessionSetup(getContext(), null, null, null, null);
                }
            }
        }
        _manager.onDetach(this);
        if (_webViewClient != null) {
            // The client's timeout is cancelled so it cannot call back into a fragment that has
            // been detached.
            _webViewClient.cancelTimeout();
            _webViewClient = null;
        }
        if (_refreshReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(_refreshReceiver);
            _refreshReceiver = null;
        }
        // Broadcast after this fragment's own receiver is unregistered, so it does not reload
        // itself.
        if (_refreshWebViews) {
            Intent intent = new Intent(REFRESH_ACTION);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
        if (_webView != null) {
            // Destroyed last, after the handler and client teardown, and the field is nulled so
            // later callbacks such as the global layout listener see no view.
            _webView.destroy();
        }
        _webView = null;
    }

    @Override
    public boolean handleBackNavigation() {
        // Always reports the back press as handled; what actually happens is decided
        // asynchronously by handleBackPressed.
        handleBackPressed();
        return true;
    }

    @Override
    public void onRetainedConfigurationChange() {
        // Do nothing.
    }

    //endregion

    //region content management methods

    @Override
    public void disableCloseButton() {
        getComponentHost();
    }

    @Override
    public void reenableCloseButton() {
        getComponentHost();
    }

    public boolean isShowingWebBlobHtmlFile() {
        return _showingWebBlobHtmlFile;
    }

    /**
     * Launches the passed in {@link MyChartWebArgs} in the component.
     *
     * @param webArgs The arguments indicating the MyChart web page to load.
     */
    public void launchPage(@Nullable MyChartWebArgs webArgs) {
        // Lets a running component switch to new web args. The bridge is added lazily because a
        // component first started with a direct URL has none.
        _webArgs = webArgs;

        if (getContext() != null && _jsBridge == null) {
            _jsBridge = new MyChartJsBridge(getActivity(), _webView, this);
            _webView.addJavascriptInterface(_jsBridge, "Android");
        }
        updateOrgInfoView();
        loadMyChartPage();
    }

    @Override
    public void setIsShowingWebBlobHtmlFile(boolean isShowingWebBlobHtmlFile) {
        _showingWebBlobHtmlFile = isShowingWebBlobHtmlFile;
    }

    /**
     * Replaces the manager of this MyChartWebViewFragment and stores it in the fragment arguments.
     * @param manager The new manager.
     */
    public void setOverrideManager(MyChartWebFragmentDefaultHandler manager) {
        // Stores the new handler's class and args so readArguments rebuilds the same kind of
        // handler after recreation, and not the one from creation time.
        if (getArguments() != null) {
            getArguments().putSerializable(KEY_MANAGER_CLASS, manager.getClass());
            getArguments().putBundle(KEY_MANAGER_ARGS, manager.getArgs());
        }
        _manager = manager;
    }

    /**
     * Returns the {@link MyChartWebArgs} that this web fragment is currently displaying.
     *
     * @return The MyChartWebArgs being displayed.
     */
    public MyChartWebArgs getArgs() {
        return _webArgs;
    }

    /**
     * Sets the title of the activity through the component host.
     *
     * @param title The title to set on your activity
     */
    public void setActivityTitle(String title) {
        // Stored in arguments so readArguments re-applies the title when the fragment is
        // recreated.
        if (getArguments() != null) {
            // Remember this for rebirth.
            getArguments().putString(KEY_TITLE, title);
        }
        updateActivityTitleBar(title);
    }

    @Override
    public void setWebViewStateChanged(String file) {
        if (_manager != null) {
            _manager.onWebViewStateChanged(this, file);
        }
    }

    /**
     * The organization that applies to the MyChart WebView.
     *
     * @return the organization that applies to the MyChart WebView.
     */
    @Nullable
    public PEOrganizationInfo getOrganization() {
        return _organizationInfo;
    }

    public WebView getWebView() {
        return _webView;
    }

    @Nullable
    public Set<String> getAllowedHosts() {
        if (null != _webViewClient) {
            return _webViewClient.getAllowedHosts();
        }

        return null;
    }

    /**
     * Executes the current javascript on the webpage and optionally performs an action upon completion.
     * @param js The String representation of the javascript to execute in the current page.
     * @param actionCallback The callback to indicate the javascript has finished
     */
    public void runJavascript(String js, final ActionCallback actionCallback) {
        if (_webView != null) {
            // The callback gets the script's result as the string WebView returns. No callback
            // runs when the view is gone or actionCallback is null.
            _webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (actionCallback != null)
                        actionCallback.onActionComplete(s);
                }
            });
        }
    }

    /**
     * Sets the WebView title and overwrites the MyChartWebViewFragment's title.
     * @param title The new title; when empty, the title from the arguments is used.
     */
    @Override
    public void setWebViewTitle(String title) {
        // The update is posted to the UI thread, so callers off that thread can set the title. A
        // null or blank title restores the one stored under KEY_TITLE.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils2.isNullOrWhiteSpace(title)) {
                    updateActivityTitleBar(title);
                } else {
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        updateActivityTitleBar(arguments.getString(KEY_TITLE));
                    }
                }
            }
        });
    }

    public void reload() {
        if (_webView != null) {
            _webView.reload();
        }
    }

    public void stopLoading() {
        if (_webView != null) {
            _webView.stopLoading();
        }
    }

    public void showLoadingView() {
        if (_loadingView != null) {
            _loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (_loadingView != null) {
            _loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Central router for every URL load. A blank URL is reported as an error. Otherwise the URL
     * becomes _currentUrl, the page is marked unfinished and the client classifies it. For
     * example, an EpicHttp URL becomes a deep link, a DisallowedPdf goes to the external-app
     * dialog, and a LoginRedirect may fall back to a token reload.
     */
    public void loadUrlWithHosts(String urlString, List<String> allowedHosts, boolean usePost, String postString) {
        if (StringUtils2.isNullOrWhiteSpace(urlString)) {
            onMyChartError();
            return;
        }
        _currentUrl = urlString;
        _pageFinished = false;
        Uri url = Uri.parse(urlString);

        WebUtil.setMobileOptimizedCookie(url);

        // Without a web view client, for example when setupWebView was skipped, the URL is
        // recorded but nothing is loaded.
        if (_webViewClient != null && url != null) {
            // Only web-args loads reset the primary host from the URL; direct URL loads keep the
            // host set in setupWebView.
            if (url.getHost() != null && _webArgs != null) {
                _webViewClient.setHost(url.getHost());
            }
            // A null host list keeps the previously allowed hosts instead of clearing them.
            if (allowedHosts != null) {
                _webViewClient.setAllowedHosts(allowedHosts);
            }
            switch (_webViewClient.getDestination(url)) {
                case MyChartWebsite:
                    loadAllowedPage(url, true, usePost, postString);
                    break;
                case EpicHttp:
                    launchEpicHttpInMyChart(url);
                    break;
                case DisallowedWebsite:
                    launchInExternalBrowser(url, null);
                    break;
                case OtherAllowedWebsite:
                    loadAllowedPage(url, false, usePost, postString);
                    break;
                case AllowedPdf:
                    launchAllowedPdf(url);
                    break;
                case DisallowedPdf:
                case ExternalApp:
                    launchInExternalApp(url, false);
                    break;
                case TrustedExternalApp:
                    launchInExternalApp(url, true);
                    break;
                case Error:
                    onMyChartError();
                    break;
                case LoginRedirect:
                    onMyChartLoginRedirect();
                    break;
                case LoginRedirectAbandonCurrent:
                    onAbandonCurrentLoginRedirect();
                    break;
            }
        }
    }

    /**
     * Show the expected MyChart context info on the MyChartWebViewFragment.
     */
    public void updateOrgInfoView() {
        // Show connection info if we are connecting to a supported external endpoint
        if (getOrganization() != null && getOrganization().isExternal() && getContext() != null && _webArgs != null) {
            // The banner appears only for an external organization under web args and hides
            // otherwise. If the logo fails to load, the icon is left as it was.
            _orgInfoLayout.setVisibility(View.VISIBLE);
            _orgNameView.setText(getOrganization().getOrganizationName());

            ImageLoader.loadImage(getContext(), getOrganization(), new ImageLoadListener() {
                @Override
                public void onImageLoaded(@NonNull BitmapDrawable image, @Nullable ImageSource fetchSource) {
                    _orgIconView.setImageDrawable(image);
                }

                @Override
                public void onImageLoadFailed(@NonNull ImageSource fetchSource) {
                }
            });
        }
        else {
            _orgInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the web session and loads the MyChart page for the current arguments.
     */
    public void loadMyChartPage() {
        // Starts the web-args flow. It shows the loading view, stops at a network-error dialog
        // when offline, then prepares the web session and asks the server for a redirect URL. Any
        // failure along the way falls back to reloadWebPage.
        if (_webArgs == null || getContext() == null) {
            return;
        }
        _manager.showLoadingView(this);

        if (!WebUtil.hasInternetConnection(getContext())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle(R.string.wp_generic_networkerrortitle)
                    .setMessage(R.string.wp_generic_networkerror)
                    .setPositiveButton(R.string.wp_generic_ok, (dialogInterface, which) -> onCloseDialogClicked(dialogInterface, which))
                    .setOnDismissListener(dialogInterface -> onCloseDialogDismissed(dialogInterface));
            AlertDialog networkErrorDialog = dialog.create();

            try {
                networkErrorDialog.show();
            } catch (Exception e) {
                // If show fails, for example because the window is already gone, the dialog is
                // cancelled instead of letting the exception escape.
                networkErrorDialog.cancel();
            }
            return;
        }

        // Paired with endJumpTokenLaunchLock in onDetach.
        WebSessionManager.startJumpTokenLaunchLock();
        WebSessionManager.onPrepareForWebSessionUse(getActivity(), _webArgs.getUserContext(),
                _webArgs.getPatientContext(), _webArgs.getEncounterContext());
        _jumpTokenCallback = new WebSessionManager.SessionCompleteCallback() {
            @Override
            public void onComplete(boolean isLinkedToWebSession) {
                // The redirect-URL request is made only when the session is linked and ready for
                // these user, patient and encounter contexts; otherwise the login-token path in
                // reloadWebPage is used.
                if (isLinkedToWebSession && WebSessionManager.isWebSessionReady(_webArgs.getUserContext(), _webArgs.getPatientContext(), _webArgs.getEncounterContext(), getOrganization().isExternal())) {
                    WebServiceRequest requestMyChartUrl = MyChartWebRequests.requestMyChartUrl(_webArgs);
                    if (requestMyChartUrl == null) {
                        return;
                    }
                    requestMyChartUrl.setCompleteListener(new CompleteListener<MyChartRedirectInfo>() {
                        @Override
                        public void onWebServiceComplete(MyChartRedirectInfo myChartRedirectInfo) {
                            _manager.hideLoadingView(MyChartWebViewFragment.this);

                            if (!StringUtils2.isNullOrWhiteSpace(myChartRedirectInfo.getRedirectURL()) &&
                                    !myChartRedirectInfo.shouldLaunchOutsideApp()) {

                                // Set print option
                                if (isPrintingSupported()) {
                                    setPrintOptionVisible(true);
                                }

                                // Marks that a login redirect from this URL should trigger one
                                // fallback reload instead of an error. It is cleared when a page
                                // commits or finishes, or when loadWebPage starts.
                                _loginRedirectPending = true;
                                loadUrlWithHosts(myChartRedirectInfo.getRedirectURL(), myChartRedirectInfo.getAllowedHosts(), false, "");
                            }
                            else {
                                // An empty redirect URL, or one meant to open outside the app,
                                // goes through the login-token request in loadWebPage. That
                                // request decides about the browser handoff itself.
                                reloadWebPage();
                            }
                        }
                    }).setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException error) {
                            reloadWebPage();
                        }
                    }).run();
                    return;
                }
                reloadWebPage();
            }
        };

        WebSessionManager.prepareForWebViewLaunch(_jumpTokenCallback);
    }

    public void loadAllowedPage(Uri url, boolean isMyChartUrl, boolean usePost, String postString) {
        // The handler may take over the load. Otherwise the commit flag resets, so a handoff
        // during this load can again close the component.
        if (!_manager.shouldOverrideAllowedPageLoad(this, url, isMyChartUrl)) {
            _pageCommitVisible = false;

            // Direct URL pages load _currentUrl at once, without session preparation or extra
            // headers.
            if (_webArgs == null) {
                Dynatrace.instrumentWebView(_webView);
                _webView.loadUrl(_currentUrl);
                return;
            }

            _manager.showLoadingView(this);
            WebSessionManager.prepareForWebViewLaunch(new WebSessionManager.SessionCompleteCallback() {
                @Override
                public void onComplete(boolean isLinkedToWebSession) {
                    _manager.hideLoadingView(MyChartWebViewFragment.this);

                    if (usePost) {
                        // Loads _currentUrl, which loadUrlWithHosts set just before; the url
                        // argument is used only for the handler's override decision. The POST body
                        // is the string's bytes in the platform default charset.
                        _webView.postUrl(_currentUrl, postString.getBytes());
                    }
                    else {
                        Dynatrace.instrumentWebView(_webView);
                        _webView.loadUrl(_currentUrl, MyChartWebHeaders.getInstance().getAllHttpHeaderFields());
                    }
                }
            });
        }
    }
    // endregion

    //region external
    @Override
    public void launchAllowedPdf(Uri pdfUrl) {
        ComponentHost host = getComponentHost();

        if (host != null) {
            PdfFragment pdfFragment = PdfFragment.newInstance(pdfUrl, null, true);
            host.launchComponentFragment(pdfFragment, NavigationType.NEW_WORKFLOW);
        }
    }

    @Override
    public void launchEpicHttpInMyChart(Uri epicHttpUrl) {
        // Turns the URI into a deep link through the registered deep-link component and passes it
        // to the handler with the current organization. A missing component or a URI that yields
        // no link is ignored.
        DeepLinkComponent deepLinkComp = ComponentRegistry.
                getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        if (deepLinkComp != null) {
            DeepLink deepLink = deepLinkComp.constructDeepLinkFromUri(epicHttpUrl);

            if (deepLink != null) {
                _manager.onEpicHttpRequest(this, deepLink, _organizationInfo);
            }
        }
    }

    @Override
    public void launchInExternalApp(Uri url, boolean isFromWhiteList) {
        showExternalJumpDialog(ExternalJumpDialogFragment.Action.LAUNCH_APP, url, null, isFromWhiteList);
    }

    @Override
    public void launchInExternalBrowser(Uri url, @Nullable MyChartLoginResponse myChartLoginResponse) {
        // URLs without a host are ignored. Otherwise DeepLinkManager may first try switching to a
        // remote organization, and handleExternalUrl runs with the outcome.
        if ((url != null) && !StringUtils2.isNullOrWhiteSpace(url.getHost())) {
            DeepLinkManager.tryToJumpToRemoteOrg(getContext(), myChartLoginResponse, _webArgs,
                    attemptedOrgSwitch -> handleExternalUrl(url, attemptedOrgSwitch));
        }
    }

    private void handleExternalUrl(Uri url, boolean attemptedOrgSwitch) {
        // When an organization switch was attempted, that flow owns the navigation and nothing
        // more is done here.
        if (attemptedOrgSwitch) {
            return;
        }

        String allowedHost = _webViewClient.getHost();
        // For a client host A and a URL host B, the external-app dialog is shown. With no client
        // host, or when the hosts match ignoring case, the open-in-browser prompt is used.
        if (!StringUtils2.isNullOrWhiteSpace(allowedHost) &&
                !allowedHost.equalsIgnoreCase(url.getHost())) {
            launchInExternalApp(url, false);
        }
        else {
            promptUserWithLaunchOutsideAlert(this.getContext(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            launchInBrowser(url.toString());
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onNoClicked(url);
                        }
                    },
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closes the now-empty component after the prompt, unless
                            // launchInBrowser set _closeOnResume, in which case onResume closes it
                            // on return.
                            if (getComponentHost() != null && !_closeOnResume && !_pageCommitVisible) {
                                getComponentHost().closeComponentFragment(getId());
                            }
                        }
                    });
        }
    }

    @Override
    public void onYesClicked(ExternalJumpDialogFragment.Action action, Uri url, FileDownloadArgs downloadArgs) {
        switch (action) {
            case LAUNCH_APP:
                launchExternalViewIntent(url);
                // When no page was ever shown, this component existed only to hand the URL off, so
                // it closes right after launching.
                if (!_pageCommitVisible && getComponentHost() != null) {
                    getComponentHost().closeComponentFragment(getId());
                }
                break;
            case DOWNLOAD_FILE:
                startDownload(downloadArgs);
                break;
        }
    }

    @Override
    public void onNoClicked(Uri url) {
        if (!_pageCommitVisible && getComponentHost() != null) {
            getComponentHost().closeComponentFragment(getId());
        }
    }

    private void onCloseDialogClicked(DialogInterface dialog, int which) {
        if(getComponentHost() != null) {
            getComponentHost().closeComponentFragment(this.getId());
        }
    }

    private void onCloseDialogDismissed(DialogInterface dialog) {
        if(getComponentHost() != null) {
            getComponentHost().closeComponentFragment(this.getId());
        }
    }

    public void showExternalJumpDialog(ExternalJumpDialogFragment.Action action,
                                        Uri url, FileDownloadArgs downloadArgs, boolean skipAlert) {
        // Trusted targets skip the dialog and run the same path as a "Yes" answer.
        if (skipAlert) {
            // If we skip the alert, then do the same action that would happen if the user clicked "Yes".
            onYesClicked(action, url, downloadArgs);
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }

        ExternalJumpDialogFragment dialog = ExternalJumpDialogFragment.newInstance(action, url, downloadArgs);
        // The target fragment lets the dialog report the answer back through ExternalJumpListener.
        dialog.setTargetFragment(this, 0);
        dialog.show(this.getFragmentManager(), null);
    }

    public void launchExternalViewIntent(Uri url) {
        if (url != null && getActivity() != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, url);
            // NEW_TASK lets the target app start in its own task, and the grant flags pass along
            // read and write access to content URIs.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                getActivity().startActivity(i);
            } catch (Exception ex) {
                // No application could handle the intent.
                if (getActivity() != null) {
                    // Starting the intent throws when no app can handle it; the user then gets a
                    // toast and the component stays open.
                    Toast.makeText(getActivity(), R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void launchInBrowser(String urlString) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // An audit entry is written only when there is a current patient context.
        if (appComponent != null && appComponent.getCurrentPatientContext() != null) {
            AuditUtil.writeEntryToE1M(AuditUtil.createEntry(AuditUtil.E1MEntryType.ACTIVITY_OPENED_IN_BROWSER));
        }

        WebUtil.launchBrowser(getActivity(), urlString);
        // When no page was shown, the component closes on return from the browser through onResume
        // instead of right away.
        _closeOnResume = !_pageCommitVisible;
    }
    //endregion

    // region download handling
    public void startDownload(FileDownloadArgs downloadArgs) {
        // The user context comes from web args first, then from direct URL args. Without one, or
        // without a context, the download is silently skipped.
        UserContext uContext = null;

        if (_webArgs != null) {
            uContext = _webArgs.getUserContext();
        }
        else if (_directUrlArgs != null) {
            uContext = _directUrlArgs.getUserContext();
        }

        if (uContext != null && getContext() != null) {
            // The request is built from the download args and the user context, and only then
            // handed to DownloadManager.
            DownloadManager.Request request = downloadArgs.getDownloadRequest(getContext(), uContext);
            DownloadManager dm = (DownloadManager)getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null) {
                dm.enqueue(request);
                Toast.makeText(getActivity(), getString(R.string.wp_core_mychartweb_download_toast), Toast.LENGTH_SHORT).show();
            }
        }
    }
    // endregion

    //region JS calls
    public void loadCurrentUrlWithJsPath(final ActionCallback actionCallback) {
            // Used by logoutAndClose. Every branch finishes by calling actionCallback with null,
            // and the script branch does so only after the page replies. When direct URLs are
            // supported for the user, or no bridge or activity exists, it completes at once
            // without reloading.
            if (_webArgs != null &&
                    WebSessionManager.isDirectUrlSupported(_webArgs.getUserContext())) {
                actionCallback.onActionComplete(null);
                return;
            }
            else if (_jsBridge != null  && getActivity() != null) {
                if (_webArgs == null) {
                    actionCallback.onActionComplete(null);
                }
                else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _jsBridge.evaluateScript("return window.location.pathname + window.location.search;", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            // Load the returned path on the current host.
                                            if (!StringUtils2.isNullOrWhiteSpace(value) && !StringUtils2.isNullOrWhiteSpace(_currentUrl)) {
                                                Uri currentUrl = Uri.parse(_currentUrl);
                                                WebView webView = _webView;
                                                // The page's path and query are joined onto the
                                                // scheme and host of _currentUrl. For scheme https,
                                                // host h and returned value /p?q=1, the loaded URL
                                                // is https, ://, h and /p?q=1 joined in that order.
                                                final String newUrlString = currentUrl.getScheme() + "://" + currentUrl.getHost() + value;
                                                Dynatrace.instrumentWebView(webView);
                                                webView.loadUrl(newUrlString);
                                            }
                                            actionCallback.onActionComplete(null);
                                        }
                                    }
                            );
                        }
                    });
                }
            }
            else {
                actionCallback.onActionComplete(null);
            }
    }

    public void setPrintOptionVisible(boolean val) {
        // Turning the option on also re-enables the options menu, which may have been off for
        // ButtonStyle.NONE, and can open a print onboarding screen for the user.
        _showPrintOption = val;

        // Turn the options menu back on now that we have a visible menu item available.
        if (val && _webArgs != null) {
            setHasOptionsMenu(true);
            Fragment fragment = PrintHelpers.Companion.makePrintOnboardingFragmentIfNeeded(_webArgs.getUserContext());
            if (fragment != null && getComponentHost() != null) {
                getComponentHost().launchComponentFragment(fragment, NavigationType.NEW_WORKFLOW);
            }
        }

        // Force the option menu to reach out for updates.
        if (getActivity() != null) {
            // Invalidating makes onCreateOptionsMenu run again, which adds the print item when
            // _showPrintOption is set.
            getActivity().invalidateOptionsMenu();
        }
    }
    //endregion

    //region Options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.wp_mychartweb_finishlater) {
            onCloseRequested();
            return true;
        }
        if (item.getItemId() == R.id.wp_mychartweb_close) {
            closeOrLogoutFlow();
            return true;
        }
        if (item.getItemId() == R.id.wp_mychartweb_print) {
            // Printing is ignored while logoutAndClose is running.
            if (!_logoutInProgress) {
                printPage();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The findItem checks keep repeated menu creation from inflating the same item twice.
        if (_showPrintOption && menu.findItem(R.id.wp_mychartweb_print) == null) {
            inflater.inflate(R.menu.wp_mychart_print, menu);
        }

        switch (getButtonStyle()) {
            case CLOSE:
                if (menu.findItem(R.id.wp_mychartweb_close) == null) {
                    inflater.inflate(R.menu.wp_mychart_close, menu);
                }
                _closeMenuItem = menu.findItem(R.id.wp_mychartweb_close);

                // Close button should never be hidden, regardless of js status.
                _hideButton = false;
                break;
            case NONE:
                _closeMenuItem = null;
                break;
            case FINISH_LATER:
                if (menu.findItem(R.id.wp_mychartweb_finishlater) == null) {
                    inflater.inflate(R.menu.wp_mychart_finishlater, menu);
                }
                _closeMenuItem = menu.findItem(R.id.wp_mychartweb_finishlater);
                _hideButton = true;
        }

        // Set initial button hide state.
        if (_closeMenuItem != null) {
            _closeMenuItem.setVisible(!_hideButton);
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void refreshCloseMenuItem() {
        if (_closeMenuItem == null) {
            return;
        }

        ButtonStyle style = getButtonStyle();
        // Uses _jsBridge, which exists only for web-args pages; the answer arrives asynchronously
        // and updates both the flag and the item.
        if (style == ButtonStyle.FINISH_LATER) {
            // We need to check for continue later access before updating the close button view.
            _jsBridge.checkContinueLaterAvailable(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean isAvailable) {
                    _hideButton = !isAvailable;
                    _closeMenuItem.setVisible(!_hideButton);
                }
            });
        }
        else if (style == ButtonStyle.CLOSE) {
            _hideButton = false;
            _closeMenuItem.setVisible(true);
        }
    }
    //endregion

    //region activity actions
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(_webArgs != null) {
            // Permission results are forwarded only under web args, since FileUtil needs the user
            // context.
            FileUtil.onRequestPermissionsResultForFragment(requestCode, permissions, grantResults, this, _webArgs.getUserContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (_fileChooser == null) {
            return;
        }

        // The request code is the FileChooserType value used in onUserChoseType. An unknown code
        // or a non-OK result cancels the pending upload so the page's file request is released.
        FileChooserType chooser = FileChooserType.fromValue(requestCode);
        if (chooser == null || resultCode != Activity.RESULT_OK) {
            // Cancel the upload.
            _fileChooser.cancelUpload();
            return;
        }

        _fileChooser.onFileReceived(chooser, intent);
    }
    //endregion

    //region browser stepping
    public void setupWebView() {
        if (getActivity() == null || _webView == null) {
            return;
        }

        // The chrome client handles file choosing, and the same web view client instance also
        // receives downloads. Settings enable JavaScript, zoom controls, mixed content in
        // compatibility mode, default caching and DOM storage.
        _fileChooser = new MyChartWebChromeClient(this);
        _webView.setWebChromeClient(_fileChooser);
        _webViewClient = new MyChartWebViewClient(this);
        _webView.setWebViewClient(_webViewClient);
        _webView.setDownloadListener(_webViewClient);
        @SuppressLint("SetJavaScriptEnabled")
                WebSettings settings  = _webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);

        // Use mixed content compatibility mode.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Setup cache.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        // The JavaScript bridge, exposed to pages as "Android", is added only for web-args pages.
        // Direct URL pages get none, which changes how back, close and logout behave.
        if (_webArgs != null && getContext() != null && _jsBridge == null) {
            _jsBridge = new MyChartJsBridge(getActivity(), _webView, this);
            _webView.addJavascriptInterface(_jsBridge, "Android");
        }

        // Direct URL pages fix their allowed hosts and primary host here, because loadUrlWithHosts
        // only updates the host under web args.
        if (_directUrlArgs != null) {
            _webViewClient.setAllowedHosts(_directUrlArgs.getAllowedHosts());
            if (_directUrlArgs.getMyChartHost() != null) {
                _webViewClient.setHost(_directUrlArgs.getMyChartHost());
            }
        }

        // Handle additional setup
        updateOrgInfoView();
    }

    public void readArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_MANAGER_CLASS)) {
                // The handler is recreated by reflection through its no-arg constructor, then
                // given its stored args. On failure the stack trace is printed and _manager keeps
                // its earlier value, or becomes the default handler below.
                Class managerClass = (Class)getArguments().getSerializable(KEY_MANAGER_CLASS);
                if (managerClass != null) {
                    try {
                        _manager = (MyChartWebFragmentDefaultHandler) managerClass.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (_manager != null && getArguments().containsKey(KEY_MANAGER_ARGS)) {
                        _manager.setArgs(getArguments().getBundle(KEY_MANAGER_ARGS));
                    }
                }
            }

            // Arguments supply web args only when saved state did not.
            if (_webArgs == null) {
                _webArgs = getArguments().getParcelable(KEY_WEBVIEW_ARGS);
            }

            // If we are launching this page using a genericLink, store it as the main URL to navigate to.
            if (_webArgs != null && getArguments().containsKey(KEY_GENERIC_LINK)) {
                // A generic link is added to the web args as an "epichttp" parameter, so the
                // server request targets that location.
                _webArgs.addParameter(new Parameter("epichttp", getArguments().getString(KEY_GENERIC_LINK)));
            }

			// Read DirectURL args if applicable.
            _directUrlArgs = getArguments().getParcelable(KEY_DIRECTURL_ARGS);
            _refreshAlertsAndFeed = getArguments().getBoolean(REFRESH_ALERTS_AND_FEED_KEY);
            // Launches whose generic link matches GENERIC_LINK_PREFIXES do not invalidate alerts
            // on logout, even when the flag was passed as true.
            if (hasGenericLinkMatch(getArguments())) {
                _refreshAlertsAndFeed = false;
            }
            _refreshWebViews = getArguments().getBoolean(REFRESH_WEBVIEWS_KEY);

            // Read in window title if present
            String title = getArguments().getString(KEY_TITLE);
            updateActivityTitleBar(title);
        }

        // End with a guarantee that at least something is assigned to the manager.
        if (_manager == null) {
            _manager = new MyChartWebFragmentDefaultHandler();
        }

        // Updates some overlay behaviors specific to the webview.
        if (getComponentHost() != null && _manager != null) {
            getComponentHost().setAllowPopUpInterruptions(_manager.allowPopupInterruption());
        }

        // Runs with the handler in place, because resolveOrganization checks whether the handler
        // launches the H2G context locally.
        resolveOrganization();
    }

    public boolean hasGenericLinkMatch(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(KEY_GENERIC_LINK)) {
            return false;
        }

        String locationURL = bundle.getString(KEY_GENERIC_LINK);
        // True when any prefix matches the stored link under
        // StringUtils2.schemeInsensitiveCompare. A bundle without the key gives false.
        return Arrays.stream(GENERIC_LINK_PREFIXES).anyMatch(prefix -> isSameUrlPrefix(locationURL, prefix));
    }

    public static boolean isSameUrlPrefix(String testUrl, String prefixUrl) {
        // The link is lowercased before comparing; the prefixes are all lowercase, so the link's
        // letter case does not affect the match.
        return StringUtils2.schemeInsensitiveCompare(prefixUrl, testUrl.toLowerCase());
    }

    public ButtonStyle getButtonStyle() {
        if (getArguments() == null) {
            return ButtonStyle.NONE;
        }
        // Reverses putFragmentArguments. A missing key reads as 0 and maps to NONE.
        return ButtonStyle.of(getArguments().getInt(KEY_BUTTON_STYLE));
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            _webArgs = savedState.getParcelable(KEY_WEBVIEW_ARGS);
            _hideButton = savedState.getBoolean(KEY_HIDE_BUTTON);
            _closeOnResume = savedState.getBoolean(KEY_CLOSE_ON_RESUME, false);
            _refreshAlertsAndFeed = savedState.getBoolean(REFRESH_ALERTS_AND_FEED_KEY, false);
            _refreshWebViews = savedState.getBoolean(REFRESH_WEBVIEWS_KEY);
        } else {
            // Without saved state, the button starts visible; onCreateOptionsMenu may still hide
            // it for FINISH_LATER.
            _hideButton = false;
        }
    }

    public boolean isPrintingSupported() {
        // If we don't have args, that means we launched using a url and there should be no print option.
        if (_webArgs == null && _directUrlArgs != null) {
            return false;
        }

        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if(appComponent == null) {
            return false;
        }
        return appComponent.isPrintingSupported();
    }

    public ComponentHost getComponentHost() {
        // A parent fragment acting as host takes precedence over the activity; null means the
        // component is not hosted, and callers skip host actions.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getActivity() instanceof ComponentHost) {
            return (ComponentHost) getActivity();
        }
        else {
            return null;
        }
    }

    public void printPage() {
        // Printing needs a view, an activity title and a non-blank brand name, so pages without
        // web args always get the error toast. An override print title from the web args replaces
        // the activity title in the job name.
        if (_webView != null && getActivity() != null && getActivity().getTitle() != null && !StringUtils2.isNullOrWhiteSpace(getMyChartBrandName())) {
            Activity context = getActivity();
            String title = String.valueOf(context.getTitle());

            if (_webArgs != null && !StringUtils2.isNullOrWhiteSpace(_webArgs.getOverridePrintTitle())) {
                title = _webArgs.getOverridePrintTitle();
            }

            String titleString = getString(R.string.wp_webview_print_job_name, getMyChartBrandName(), title);
            PrintHelpers.Companion.printWebView(context, _webView, titleString);
        } else {
            PrintHelpers.Companion.displayPrintErrorToast(getContext());
        }
    }

    public String getMyChartBrandName() {
        // Returns an empty string when there are no web args or the organization has no brand
        // name, which printPage treats as not printable.
        if (_webArgs != null &&
                _webArgs.getUserContext().getOrganization() != null &&
                !StringUtils2.isNullOrWhiteSpace(_webArgs.getUserContext().getOrganization().getMyChartBrandName())) {
            return _webArgs.getUserContext().getOrganization().getMyChartBrandName();
        }
        else {
            return "";
        }
    }

    public void updateActivityTitleBar(String title) {
        ComponentHost host = getComponentHost();
        if (host != null && title != null) {
            // HTML is stripped before display; a null title leaves the current title unchanged.
            host.setComponentTitle(StringUtils2.removeHtml(title));
        }
    }
    //endregion

    //region options menu
    @Override
    public void downloadFile(FileDownloadArgs downloadArgs){
        // File downloads always ask the user first.
        showExternalJumpDialog(ExternalJumpDialogFragment.Action.DOWNLOAD_FILE, null, downloadArgs, false);
    }

    @Override
    public void onUserChoseType(FileChooserType type) {
        if (_fileChooser != null) {
            Intent triggerUploadIntent = _fileChooser.getUploadIntent(type);
            if (triggerUploadIntent != null) {
                try {
                    // The type's value doubles as the request code, so onActivityResult can map
                    // the result back to the chooser type.
                    startActivityForResult(triggerUploadIntent, type.getValue());
                }
                catch (Exception ex) {
                    // We're unable to launch the activity, so cancel the pending upload.
                    _fileChooser.cancelUpload();
                }
            }
        }
    }

    @Override
    public void onUserCanceledTypeSelection() {
        if (_fileChooser != null) {
            _fileChooser.cancelUpload();
        }
    }

    public void handleBackPressed() {
        // Without a bridge, as on direct URL pages, back steps through WebView history and then
        // closes the component.
        if (_jsBridge == null) {
            if (_webView != null && _webView.canGoBack()) {
                _webView.goBack();
            }
            else if (getComponentHost() != null) {
                getComponentHost().closeComponentFragment(getId());
            }
            return;
        }

        // Ask the page for each back handler in turn; fall back to WebView history, then to closing.
        _jsBridge.checkMobileBackHandler(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean hasBackHandler) {
                if (hasBackHandler) {
                    _jsBridge.invokeMobileBack();
                    return;
                }
                _jsBridge.checkPreviousStepVisible(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean hasPreviousStep) {
                        if (hasPreviousStep) {
                            _jsBridge.clickPreviousStep();
                            return;
                        }
                        _jsBridge.checkCancelWorkflowVisible(new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean hasCancel) {
                                if (hasCancel) {
                                    _jsBridge.clickCancelWorkflow();
                                    return;
                                }
                                _jsBridge.checkMobileCloseHandler(new ValueCallback<Boolean>() {
                                    @Override
                                    public void onReceiveValue(Boolean hasExit) {
                                        if (hasExit) {
                                            _jsBridge.invokeMobileClose();
                                            return;
                                        }
                                        _jsBridge.getPopupCount(new ValueCallback<Boolean>() {
                                            @Override
                                            public void onReceiveValue(Boolean hasDismiss) {
                                                if (hasDismiss) {
                                                    _jsBridge.closeLightboxOverlays();
                                                }
                                                else if (_webView != null && _webView.canGoBack()) {
                                                    _webView.goBack();
                                                }
                                                else {
                                                    closeOrLogoutFlow();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    public void closeOrLogoutFlow() {
        // The page's close handler runs when present; otherwise, or without a bridge, the
        // component logs out and closes.
        if (_jsBridge == null) {
            logoutAndClose();
        }
        else {
            _jsBridge.checkMobileCloseHandler(result -> onCloseResult(result));
        }
    }

    /**
     * Finish-later path: use the page's close handler if it has one, else click continue-later
     * when the page offers it, else log out and close.
     */
    private void onFinishLaterResult(Boolean mobileCloseResult) {
        if (mobileCloseResult) {
            _jsBridge.invokeMobileClose();
        }
        else {
            _jsBridge.checkContinueLaterAvailable(result -> onLogoutResult(result));
        }
    }

    private void onCloseResult(Boolean mobileCloseResult) {
        if (mobileCloseResult) {
            _jsBridge.invokeMobileClose();
        }
        else {
            logoutAndClose();
        }
    }

    private void onLogoutResult(Boolean mobileLogoutResult) {
        if (mobileLogoutResult) {
            _jsBridge.clickContinueLater();
        }
        else {
            logoutAndClose();
        }
    }

    public void onCloseRequested() {
        // Direct URL pages have no bridge, so finish-later just closes them.
        if (_webArgs == null) {
            if(getComponentHost() != null) {
                getComponentHost().closeComponentFragment(getId());
            }
            return;
        }
        _jsBridge.checkMobileCloseHandler(result -> onFinishLaterResult(result));
    }
    //endregion

    //region network handling

    @Override
    public void onHttpError() { _manager.onHttpError(this);}

    @Override
    public void onMyChartError() {
        // Errors reported while logoutAndClose is reloading and closing are not passed to the
        // handler.
        if (!_logoutInProgress) {
            _manager.onMyChartError(this);
        }
    }

    @Override
    public void onMyChartLoginRedirect() {
        // After a redirect URL from loadMyChartPage, one login redirect falls back to the
        // login-token request. loadWebPage clears the flag, so a second redirect is reported as an
        // error.
        if (_loginRedirectPending) {
            reloadWebPage();
        }
        else {
            _manager.onMyChartError(this);
        }
    }

    @Override
    public void onAbandonCurrentLoginRedirect() {
        reloadWebPage();
    }

    public void reloadWebPage() {
        loadWebPage(false, false);
    }

    public void loadWebPage(boolean useAPS, boolean shouldJumpToMyChart) {
        // Requests a login token for the organization and acts on the response. A null request
        // does nothing more after the loading view appears.
        _manager.onFallbackToJumpToken(this);

        if (_webArgs == null) {
            return;
        }
        _manager.showLoadingView(this);

        _loginRedirectPending = false;
        WebServiceRequest request = MyChartWebRequests.createLoginTokenForOrganization(_webArgs, getOrganization(), useAPS, shouldJumpToMyChart);
        if (request != null) {
            request.setCompleteListener(new CompleteListener<MyChartLoginResponse>() {
                @Override
                public void onWebServiceComplete(MyChartLoginResponse myChartLoginResponse) {
                    // A response arriving after detach is dropped.
                    if (getContext() == null) {
                        return; // Fragment is detached
                    }

                    // Printing follows isPrintingSupported, except that an external organization
                    // that does not support mobile printing turns it off.
                    boolean printable = isPrintingSupported();
                    if (myChartLoginResponse.getOrganizationInfo() != null) {
                        _organizationInfo = myChartLoginResponse.getOrganizationInfo();
                        updateOrgInfoView();
                        if (_organizationInfo != null)
                        {
                            if (_organizationInfo.isExternal() && !myChartLoginResponse.doesSupportMobilePrinting()) {
                                printable = false;
                            }
                        }
                    }

                    // Launch-outside responses are retried with different flags before giving up.
                    // For an internal organization, (false,false) retries as (false,true), and
                    // then opens the browser. For an external organization, (false,false) retries
                    // as (true,false). A response marked as an SSO post instead shows a toast and
                    // closes.
                    if (myChartLoginResponse.shouldLaunchOutsideApp() && _manager.allowLaunchOutsideApp()) {

                        if (getOrganization() != null && getOrganization().isExternal() && !useAPS) {
                            loadWebPage(true, false);
                        } else {
                            _manager.hideLoadingView(MyChartWebViewFragment.this);
                            if (myChartLoginResponse.isSsoPost()) {
                                ToastUtils.makeErrorText(getContext(), R.string.wp_webview_not_supported, Toast.LENGTH_SHORT).show();
                                if(getComponentHost() != null) {
                                    getComponentHost().closeComponentFragment(getId());
                                }
                            } else if (getActivity() != null) {
                                if (useAPS || shouldJumpToMyChart) {
                                    launchInExternalBrowser(Uri.parse(myChartLoginResponse.getRedirectURL()), myChartLoginResponse);
                                } else {
                                    loadWebPage(false, true);
                                }
                            }
                        }
                    } else {
                        setPrintOptionVisible(printable);
                        _manager.hideLoadingView(MyChartWebViewFragment.this);
                        // The normal case loads the redirect with its allowed hosts, posting the
                        // SSO query as the body when the response is an SSO post.
                        loadUrlWithHosts(myChartLoginResponse.getRedirectURL(),
                                myChartLoginResponse.getAllowedHosts(), myChartLoginResponse.isSsoPost(), myChartLoginResponse.buildSsoQuery());
                    }
                }
            }).setErrorListener(new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException error) {
                    _manager.hideLoadingView(MyChartWebViewFragment.this);
                    onMyChartError();
                }
            }).run();
        }
    }

    public void clearNonAllowedCookies() {
        // Works only on the scheme and host of _currentUrl, so cookies of other hosts are left
        // alone.
        if (StringUtils2.isNullOrWhiteSpace(_currentUrl))
        {
            return;
        }

        Uri currentPageUri = Uri.parse(_currentUrl);
        String currentHost = currentPageUri.getScheme() + "://" + currentPageUri.getHost();

        if (StringUtils2.isNullOrWhiteSpace(currentHost))
        {
            return;
        }

        Set<String> allowedCookies = CookieAllowList.getInstance().getCookiesInAllowList();
        CookieManager cookieManager = CookieManager.getInstance();
        String currentCookies = cookieManager.getCookie(currentHost);

        if (!StringUtils2.isNullOrWhiteSpace(currentCookies))
        {
            // For a cookie string such as a=1; b=2, the parts are a=1 and " b=2". Names are
            // trimmed to a and b, and any name missing from the allow list is overwritten with an
            // expired empty value. A part like a= splits into one element, because split drops
            // trailing empty strings, so it is left as is.
            String[] cookies = currentCookies.split(";");

            for (String cookie : cookies)
            {
                // Split the cookie at the equals sign to get the cookie ID's name.
                String[] cookieComponents = cookie.split("=");

                if (cookieComponents.length > 1)
                {
                    // Trim leading whitespace so the name matches the allow list.
                    String cookieIdName = cookieComponents[0].trim();

                    if (!allowedCookies.contains(cookieIdName))
                    {
                        // Overwrite the cookie with an expired one so it gets deleted.
                        cookieManager.setCookie(currentHost, cookieIdName + "=; expires=Wed, 30 Dec 2015 23:59:59 GMT;");
                    }
                }
            }

            // flush saves the cookie changes to persistent storage right away.
            cookieManager.flush();
        }
    }

    @Override
    public void onPageStarted(String url) {
        _manager.onPageStarted(this, url);
    }

    @Override
    public void onPageCommitVisible(String url) {
        // Records that a page was drawn, which stops handoffs from closing the component, and ends
        // the login-redirect fallback window.
        _pageCommitVisible = true;
        _loginRedirectPending = false; // if we successfully get to page, then clear this
    }

    @Override
    public void onPageFinished(String url) {
        _pageFinished = true;
        _loginRedirectPending = false; // if we successfully get to page, then clear this

        // Direct URL pages take their title from the loaded page.
        if (_webArgs == null) {
            if(getComponentHost() != null) {
                ComponentHost host = getComponentHost();
                host.setComponentTitle(_webView.getTitle());
            }
        }

        _manager.onPageFinished(this);
    }

    @Override
    public void onJavascriptRequestsClose() {
        logoutAndClose();
    }

    @Override
    public void onTimeout() {
        _manager.onMyChartError(this);
    }

    @Override
    public void resetIdleTimer() {
        // Page activity resets the app idle timer, so the session does not time out while the user
        // is working in the page.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null) {
            appComponent.resetIdleTimer();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoadingInMyChart(Uri url, boolean isMyChartUrl) {
        // Link clicks go through the same handler hook as loadAllowedPage, so one override covers
        // both paths.
        return _manager.shouldOverrideAllowedPageLoad(this, url, isMyChartUrl);
    }
    //endregion

    //region EpicHttp Handling
    public boolean isFromH2GDeepLink() {
        // True when the launching intent's query parameters include the H2G org id name, compared
        // ignoring case.
        if (getActivity() != null &&
                getActivity().getIntent() != null &&
                getActivity().getIntent().hasExtra(KEY_QUERY_PARAMETERS)) {
            List<Parameter> parameters = getActivity().getIntent().getParcelableArrayListExtra(KEY_QUERY_PARAMETERS);
            if (parameters != null) {
                for (Parameter parameter : parameters) {
                    if (parameter.getName().equalsIgnoreCase(KEY_H2G_ORG_ID)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void logoutAndClose() {
        if (getActivity() == null)
            return;

        // Set first so errors from the reload below are suppressed and printing is blocked.
        _logoutInProgress = true;

        // Alerts are invalidated only when the launch asked for a refresh and no generic-link
        // match turned it off in readArguments.
        if (_refreshAlertsAndFeed) {
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (myChartRefComponentAPI != null) {
                myChartRefComponentAPI.invalidateAlertsForPatient(getActivity());
            }
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page is reloaded at its current path before closing, and the close happens
                // only once that step reports completion.
                loadCurrentUrlWithJsPath(new ActionCallback() {
                    @Override
                    public void onActionComplete(Object result) {
                        if(getComponentHost() != null) {
                            getComponentHost().closeComponentFragment(getId());
                        }
                    }
                });
            }
        });
    }

    /**
     * ======= Custom Types =======
     */
    public enum ButtonStyle {
        /**
         * The int values are what putFragmentArguments stores and getButtonStyle reads back.
         */
        NONE        (0),
        CLOSE       (1),
        FINISH_LATER(2);

        private int _value;
        ButtonStyle(int val) {
            _value = val;
        }

        @Nullable
        private static ButtonStyle fromValue(int val) {
            // Unknown values give null, not a default style.
            switch (val) {
                case 0:
                    return NONE;
                case 1:
                    return CLOSE;
                case 2:
                    return FINISH_LATER;
                default:
                    return null;
            }
        }

        public static ButtonStyle of(int val) {
            return fromValue(val);
        }

        public int getValue() {
            return _value;
        }
    }

    public interface ActionCallback {
        void onActionComplete(Object result);
    }
    //endregion

    //region generic link support
    @Override
    public boolean supportsH2GLaunchContext() {
        // Without a handler, H2G launch context is not supported.
        if (_manager != null) {
            return _manager.supportsH2GLaunchContext();
        }

        return false;
    }
    //endregion

    public void registerRefreshReceiver() {
        // One receiver at most, created only when the handler supplies a filter and a context
        // exists. It reloads the WebView on a matching broadcast and is unregistered in onDetach.
        IntentFilter intentFilter = _manager.getRefreshIntentFilter();
        if (intentFilter != null && getContext() != null && _refreshReceiver == null) {
            _refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    _webView.reload();
                }
            };
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(_refreshReceiver, intentFilter);
        }
    }

    public void processQueryParameters(List<Parameter> parameters) {
        if(parameters != null) {
            for (Parameter parameter : parameters) {

                // If manager launches the link locally , then do not read the org_id param
                if (KEY_H2G_ORG_ID.equals(parameter.getName()) && _manager.launchesH2GContextLocally()) {
                    continue;
                }

                // merge keeps the existing value on duplicates: parameters x=1 then x=2 leave x
                // mapped to 1.
                _queryParameters.merge(parameter.getName(), parameter.getValue(), (oldVal, newVal) -> oldVal);
            }

            resolveOrganization();
        }
    }

    public void resolveOrganization() {
        // The web args' organization applies first. A non-blank H2G org id from the query
        // parameters then replaces it with an external organization built from that id,
        // remoteOrgName and remoteOrgLogoUrl, unless the handler launches that context locally.
        if(_webArgs != null) {
            _organizationInfo = _webArgs.getOrganization();
        }

        // Deep Link flow - Resolve organization details from the query parameters
        if (!_manager.launchesH2GContextLocally() && !StringUtils2.isNullOrWhiteSpace(_queryParameters.get(KEY_H2G_ORG_ID))) {
            _organizationInfo = new PEOrganizationInfo(_queryParameters.get(KEY_H2G_ORG_ID),
                                                                _queryParameters.get("remoteOrgName"),
                                                                _queryParameters.get("remoteOrgLogoUrl"),
                                                                0 ,
                                                                true);

        }
        else {
            // Ensures _organizationInfo is never null, using the same empty, non-external
            // placeholder as the field initializer.
            _organizationInfo = _organizationInfo == null ? new PEOrganizationInfo("", "", "", 0, false) : _organizationInfo;
        }
    }
}
