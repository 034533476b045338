/*
 * Abstract base activity for web views that show AEM content and hand some links off to native
 * screens, browsers or other apps. loadUrl passes each URL through AnalyticsManager to add visitor
 * info, then through the AEMBaseWebViewPresenter mapping, before the WebView loads it. Each
 * overridden navigation is stored in interceptedUrl and passed to the presenter unless
 * interception is disabled. Native redirects go out as a broadcast limited to this package,
 * carrying the member relationship, chat entry point, intercepted URL and back-press flag.
 * onCreate must create the presenter before super.onCreate, and isResumed decides whether
 * single-action alerts may be shown.
 */
package org.kp.m.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.dynatrace.android.agent.Dynatrace;

import java.util.HashMap;

import kotlin.Unit;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.R;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.CustomTabsHelper;
import org.kp.m.commons.config.WebURLInterceptRule;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.presenter.AEMBaseWebViewPresenter;
import org.kp.m.commons.util.ActionDialog;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.commons.util.WebUtils;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.domain.TextUtils2;
import org.kp.app.navigation.ChatWithKPEntryTypes;

public abstract class AEMBaseWebViewActivity extends KpWebViewActivity implements
        MessageDialogFragment.PositiveActionListener {

    //Tells if the activity is resumed. True between onResume and onSaveInstanceState
    public boolean isResumed = false;
    //Tells if the intercepts should be allowed. This applies to all features and when false all the url intercepts are ignored.
    public boolean webInterceptionEnabled = true;

    //By default the alerts are not fetched on destroy
    public boolean fetchAlertsOnDestroy = false;

    //Tells if the activity should finish on back press or not.
    public boolean finishOnBackPress = false;
    /**
     * Last URL given to handleShouldOverrideUrlLoading, stored even when interception is disabled;
     * redirectToNativeFeature forwards it in the broadcast.
     */
    public String interceptedUrl;

    public String currentUrl;
    /**
     * Created in onCreate; loadMappedUrl, handleShouldOverrideUrlLoading and navigateOnIntent all
     * use it, so none of them may run before onCreate.
     */
    public AEMBaseWebViewPresenter urlHandler;

    //Intent extra key for finishing the activity on back press.
    public static final String FINISH_ACTIVITY_FLAG = "kp.intent.generic.finish.activity.on.backpress";
    private static final String ALERT_DIALOG_FRAGMENT_KEY = "ALERT_DIALOG_FRAGMENT_KEY";

    /**
     * Uses the relationship from resolveRelationship: the intent's relationship extra if set,
     * otherwise the session GUID.
     */
    public void redirectToNativeFeature(String destination, boolean loadOnce) {
        redirectToNativeFeature(destination, loadOnce, resolveRelationship());
    }

    public void redirectToNativeFeature(String destination, boolean loadOnce, String relationship) {
        // A blank destination sends nothing and does not finish, even when loadOnce is true.
        if (TextUtils2.isNotKpBlank(destination)) {
            Intent intent = new Intent();
            intent.setAction("org.kp.m.receiver.delegate.release");
            intent.addCategory("org.kp.m.receiver.main.release");
            intent.putExtra("delegate", destination);
            intent.putExtra("kp.intent.generic.mmr.item.relationship", relationship);
            intent.putExtra("kp.intent.extra.cwd.entrypoint", getChatEntryPoint());
            intent.putExtra("kp.intent.intercept.url", interceptedUrl);
            intent.putExtra(FINISH_ACTIVITY_FLAG, finishOnBackPress);
            // Setting the package keeps the broadcast inside this app; the receiver picks the
            // screen from the "delegate" extra.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            // With loadOnce the web view closes after the redirect, so back navigation does not
            // return to it.
            if (loadOnce) {
                finish();
            }
        }
    }

    private String resolveRelationship() {
        // Defaults to the logged-in member's GUID; a non-null relationship extra on the launching
        // intent replaces it.
        String curMember = KpSessionManager.getInstance().getGuId();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("kp.intent.generic.mmr.item.relationship") &&
                !StringUtil2.isKpNull(extras.getString("kp.intent.generic.mmr.item.relationship"))) {
            curMember = extras.getString("kp.intent.generic.mmr.item.relationship");
        }
        return curMember;
    }

    public boolean hasFeatureEntitled(@Nullable String featureId, String featureConfigName) {
        return true;
    }

    public boolean isKillSwitchEnabledForFeature(@Nullable String featureId, String featureConfigName) {
        return true;
    }

    @Override
    public void setWebViewProperties() {
        super.setWebViewProperties();
        // Enabled after the superclass settings so the AEM pages can use DOM storage.
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * @param fragmentIntercept The value which appeared in the shouldOverride method
     */
    public abstract void routeToNativeOnUrl(final String fragmentIntercept, HashMap<String, String> params);

    /**
     * Returns Unit.INSTANCE so it can serve as the Kotlin callback result. It calls super.loadUrl
     * because this class's loadUrl would add visitor info again and call back here without end.
     */
    private Unit loadMappedUrl(String mappedUrl) {
        super.loadUrl(urlHandler.getUrl(mappedUrl));
        return Unit.INSTANCE;
    }

    @Override
    public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        // Stored before the check so the URL is kept even when the presenter is not consulted.
        interceptedUrl = url;
        // When interception is disabled this returns false at once and the presenter never sees
        // the URL.
        return webInterceptionEnabled && urlHandler.handleShouldOverrideUrlLoading(url, tintEnabled);
    }

    public final ChatWithKPEntryTypes getChatEntryPoint() {
        // The extra is read as a Serializable and cast. NotDefined covers both a missing extras
        // bundle and a missing key.
        if (IntentExtras.hasNonNullExtras(getIntent())
                && getIntent().getExtras().get("chat.entrypoint") != null) {
            return (ChatWithKPEntryTypes) getIntent().getExtras().get("chat.entrypoint");
        }

        return ChatWithKPEntryTypes.NotDefined;
    }

    public void broadcastAppointmentRefreshToDashboard() {
        // Only an action is set, so any receiver registered for it, such as the dashboard, can
        // refresh appointments.
        Intent intent = new Intent();
        intent.setAction("kp.intent.generic.action.refresh.appointment");
        sendBroadcast(intent);
    }

    public void clearWebViewData() {
        clearWebViewData(webView);
    }

    public void executeCustomAction(String actionName, WebURLInterceptRule interceptRule, boolean isWebOnly) {
        // Opens actionName in a new generic web view titled from the URL. The current activity
        // stays open, unlike the native redirect with loadOnce.
        startActivity(IntentFactory.buildIntentForGenericWebView(getBaseContext(),
                actionName,
                WebUtils.getTitleFromUrl(getBaseContext(), actionName),
                true,
                true,
                true,
                isWebOnly, false));
    }

    public void finishThisActivity() {
        finish();
    }

    public WebViewFeature getFeature() {
        return null;
    }

    public boolean handleShouldRouteToNativeWithWarning(String url, boolean loadOnce) {
        return false;
    }

    /**
     * Initializes the action bar with a close indicator.
     */
    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A tinted (light) bar gets the blue close icon and any other bar the white one, so
            // the icon keeps its contrast.
            if (tintEnabled) {
                actionBar.setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue);
            } else {
                actionBar.setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_white);
            }
            actionBar.setHomeActionContentDescription(getString(R.string.actionbar_close));
        }
    }

    public void launchGoogleMaps(Uri uri) {
        logger.i("Commons:AEMBaseWebViewActivity", "About to launch google maps with Uri - " + uri.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limiting the intent to the Google Maps package means no other map app or browser handles
        // the Uri.
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    @Override
    public void loadUrl(String aemUrl) {
        // The visitor-info step returns the final URL through the callback, so the page load
        // happens inside loadMappedUrl, not here.
        AnalyticsManager.INSTANCE
                .appendVisitorInfoForURL(aemUrl, (mappedUrl) -> {
                    return loadMappedUrl(mappedUrl);
                });

    }

    public void loadUrlInWebView(String url) {
        WebView webView1 = webView;
        // The view is instrumented for Dynatrace before every load done through this method.
        Dynatrace.instrumentWebView(webView1);
        webView1.loadUrl(url);
    }

    public void navigateOnIntent(Intent intent) {
        // Forwards the presenter's collected URL parameters to the target screen, then finishes so
        // the web view leaves the back stack.
        intent.putExtra("kp.intent.generic.url.params.map", urlHandler.getUrlParameters());
        startActivity(intent);
        this.finish();
    }

    public void navigateToExternalBrowser(String url) {
        // Invalid URLs are ignored and the activity stays open. It finishes only after the
        // external browser intent starts.
        if (URLUtil.isValidUrl(url)) {
            startActivity(IntentFactory.buildIntentForExternalUrl(url));
            finish();
        }
    }

    @Override
    public void navigateToInAppBrowser(String url) {
        //instead of opening the external browser load the content in chrome tabs
        if (URLUtil.isValidUrl(url)) {
            CustomTabsIntent intent = CustomTabsHelper.createCustomTabsIntent(this);
            intent.launchUrl(this, Uri.parse(url));
        }
    }

    public void navigateToInAppBrowserWithWarning(String url) {
        if (URLUtil.isValidUrl(url)) {
            // For URLs with these substrings, the dialog listener closes this activity whether the
            // user accepts or declines. Other URLs use the overload with no listener, and the
            // activity stays open.
            if (url.contains("bioiq.cam") || url.contains("bioiq.com")) {
                ActionDialog.ActionListener actionListener = new ActionDialog.ActionListener() {
                    @Override
                    public void onActionAccepted() {
                        finishThisActivity();
                    }

                    @Override
                    public void onActionDenied() {
                        finishThisActivity();
                    }
                };
                IntentFactory.buildCustomTabIntentWithDialog(this,
                                CustomTabsHelper.createCustomTabsIntent(this), url, actionListener)
                        .launch();
            } else {
                IntentFactory.buildCustomTabIntentWithDialog(this, CustomTabsHelper.createCustomTabsIntent(this), url)
                        .launch();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that it exists if the superclass setup calls any override
        // here that uses it.
        urlHandler = new AEMBaseWebViewPresenter(this, buildConfiguration, logger);

        super.onCreate(savedInstanceState);
        // Default false; only passed on in the redirect broadcast so the native screen can decide
        // how to handle back.
        finishOnBackPress = getIntent().getBooleanExtra(FINISH_ACTIVITY_FLAG, false);

    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // History is cleared before fetchAlerts and teardown.
            webView.clearHistory();
        }
        if (fetchAlertsOnDestroy) {
            // fetchAlertsOnDestroy is false by default, so this runs only if a subclass or caller
            // turns it on.
            fetchAlerts();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first walks the WebView's own history. Only when no history is left is the web
            // data cleared and the activity finished with RESULT_OK.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                clearWebViewData(webView);
                setResult(Activity.RESULT_OK);
                finish();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty analytics hooks for subclasses; showNavigationDeniedDialog and onPositiveAction call
     * them.
     */
    public void recordDeniedDialogClickAnalytics() { }

    public void recordDeniedDialogScreenViewAnalytics() {}

    /**
     * pressed ok button via kpdialog
     */
    @Override
    public void onPositiveAction() {
        // The OK button only records analytics; the dialog closes itself.
        recordDeniedDialogClickAnalytics();
    }

    @Override
    public void onResume() {
        isResumed = true;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outStates) {
        // Cleared here, not in onPause, because a fragment shown after the state is saved can
        // throw.
        isResumed = false;
        super.onSaveInstanceState(outStates);
    }

    /**
     * The argument becomes webInterceptionEnabled as given; false makes
     * handleShouldOverrideUrlLoading ignore every intercept.
     */
    public void setIsWebInterceptionEnabled(boolean isNativeNavSupported) {
        webInterceptionEnabled = isNativeNavSupported;
    }

    public void showNavigationDeniedDialog() {
        recordDeniedDialogScreenViewAnalytics();
        String body = getResources().getString(R.string.block_navigation_message);
        // Unlike showSingleActionAlertDialog, this does not check isResumed. Both dialogs use the
        // same fragment tag.
        MessageDialogFragment.newInstance(R.string.block_navigation_title, body,
                0, false).show(getSupportFragmentManager(), ALERT_DIALOG_FRAGMENT_KEY);
    }

    public void showSingleActionAlertDialog(int titleResource, int bodyResource, int positiveButtonResource) {
        // When the activity is not resumed the alert is skipped and not queued for later.
        if (isResumed) {
            String body = getResources().getString(bodyResource);
            MessageDialogFragment.newInstance(titleResource,
                    body, positiveButtonResource).show(getSupportFragmentManager(), ALERT_DIALOG_FRAGMENT_KEY);
        }
    }
}
