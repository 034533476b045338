/*
 * Connects a WebView page and the app in both directions. Calls from the app into the page go
 * through evaluateScript, which wraps a script body in an immediately invoked function and runs it
 * on the UI thread; the check methods turn the JSON result string into a Boolean through
 * booleanified and isTruthyResult. Methods marked @JavascriptInterface are called by page script
 * and mostly forward to the JsBridgeListener given at construction. checkDigitalWalletSupport
 * starts an asynchronous check whose outcome pushes an enabled or disabled wallet entry back into
 * the page.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.GooglePayUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * Mobile header bridge to JS
 */
public class MyChartJsBridge {

    /**
     * Used to post scripts to the UI thread, to show Toasts and as the context for the wallet
     * support check.
     */
    private final Activity activity;
    private final WebView webView;
    private final JsBridgeListener listener;

    public MyChartJsBridge(@NonNull final Activity activity, @NonNull final WebView webView, @NonNull final JsBridgeListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
    }

    public interface JsBridgeListener {
        /**
         * Requests the app to re-enable the close button.
         */
        void reenableCloseButton();

        /**
         * Requests the app to disable the close button.
         */
        void disableCloseButton();

        /**
         * Requests the app to set the title of the webview.
         */
        void setWebViewTitle(String title);

        /**
         * Requests the app to set the webview state changed.
         */
        void setWebViewStateChanged(String stateChanged);

        /**
         * Requests the app to close.
         */
        void onJavascriptRequestsClose();

        /**
         * Called by webViewIsActive whenever the page reports user activity.
         */
        void resetIdleTimer();
    }

    // Returns the logout url built by the page's makeLink function
    private final String logoutScript = "try { return makeLink('Home/Logout'); } catch(err) { return ''; }";

    /**
     * The callback receives the raw JSON-encoded result: the quoted logout URL, or an empty JSON
     * string when makeLink is missing or throws.
     */
    public void logout(ValueCallback<String> callback) {
        evaluateScript(logoutScript, callback);

    }

    // Mobile back handler methods
    private final String hasMobileBackHandlerScript = "if(window.EpicPx && window.EpicPx.MobileIntegration && window.EpicPx.MobileIntegration.onMobileBack) { return true } return false";

    /**
     * The callback gets true only when the page defines the back handler object chain; the JSON
     * "true" or "false" result is mapped to a Boolean.
     */
    public void checkMobileBackHandler(ValueCallback<Boolean> callback) {
        evaluateScript(hasMobileBackHandlerScript, booleanified(callback));
    }

    private final String invokeMobileBackScript = "window.EpicPx.MobileIntegration.onMobileBack()";

    /**
     * Runs without a callback and without checking that the handler exists, so pair it with
     * checkMobileBackHandler.
     */
    public void invokeMobileBack() {
        evaluateScript(invokeMobileBackScript, null);
    }
    // End of mobile back handler methods

    // Mobile close handler methods
    private final String hasMobileCloseHandlerScript = "if(window.EpicPx && window.EpicPx.MobileIntegration && window.EpicPx.MobileIntegration.onMobileClose) { return true } return false";

    public void checkMobileCloseHandler(ValueCallback<Boolean> callback) {
        evaluateScript(hasMobileCloseHandlerScript, booleanified(callback));
    }

    private final String invokeMobileCloseScript = "window.EpicPx.MobileIntegration.onMobileClose()";

    public void invokeMobileClose() {
        evaluateScript(invokeMobileCloseScript, null);
    }
    // End of mobile Close handler methods

    // Backward compatibility scripts
    private final String hasMobileBackListenerScript = "if($._data(window, \"events\") && $._data(window, \"events\")['mobile_back']) {return true;}return false;";
    /**
     * Fallback for pages that bind a jQuery 'mobile_back' event on window instead of defining the
     * handler object; $._data reads jQuery's stored event data.
     */
    public void checkMobileBackListener(ValueCallback<Boolean> callback) {
        evaluateScript(hasMobileBackListenerScript, booleanified(callback));
    }

    private final String triggerMobileBackScript = "$afe.jq(window).trigger(\"mobile_back\");";
    /**
     * Fires the event through the page global $afe.jq, so it only has an effect where that global
     * exists.
     */
    public void triggerMobileBack() {
        evaluateScript(triggerMobileBackScript, null);
    }
    // end backward compatibility for mobile_back

    // Previous step button scripts
    private final String hasVisiblePreviousStepScript = "try {var n=0;$('.button.previousstep').filter(':visible').each( function() {if($(this).css('display')!=='none') {n=1;return;}});return n;} catch(err) {return 0;}";

    /**
     * The script yields 1 if any visible .button.previousstep is not display:none, else 0, and
     * also 0 on any error; isTruthyResult maps "1" to true and "0" to false.
     */
    public void checkPreviousStepVisible(ValueCallback<Boolean> callback) {
        evaluateScript(hasVisiblePreviousStepScript, booleanified(callback));
    }

    private final String clickPreviousStepScript = "try {$('.button.previousstep').filter(':visible').each( function() {if($(this).css('display')==='none') {return;}$(this).click();return false;});} catch(err) {return false;}return true;";

    /**
     * Clicks only the first qualifying button, because returning false from the each callback
     * stops the jQuery loop.
     */
    public void clickPreviousStep() {
        evaluateScript(clickPreviousStepScript, null);
    }
    // end previous step button scripts

    // Popup count script
    // Returns the length of an array.
    private final String popupCountScript = "return document.getElementsByClassName('Popup').length;";

    /**
     * The count is reduced to a Boolean: a result of "2" gives true, "0" gives false.
     */
    public void getPopupCount(ValueCallback<Boolean> callback) {
        evaluateScript(popupCountScript, booleanified(callback));
    }

    private final String clickLightboxOverlaysScript = "try {$('.lightbox_overlay:visible').each(function(index) {$(this).click();});} catch(err) { return false;}return true;";

    /**
     * Clicks every visible lightbox overlay, not just the first.
     */
    public void closeLightboxOverlays() {
        evaluateScript(clickLightboxOverlaysScript, null);
    }

    // Cancel Workflow
    private final String hasCancelWorkflowScript = "try {var n=0;$('.button.cancelworkflow').filter(':visible').each( function() {if($(this).css('display')!=='none') {n=1;return;}});return n;} catch(err) {return 0;}";

    /**
     * Same visibility test as checkPreviousStepVisible, applied to .button.cancelworkflow.
     */
    public void checkCancelWorkflowVisible(ValueCallback<Boolean> callback) {
        evaluateScript(hasCancelWorkflowScript, booleanified(callback));
    }

    private final String clickCancelWorkflowScript = "try {document.getElementsByClassName('button cancelworkflow')[0].click();} catch(err) {return false;}return true;";

    /**
     * Clicks the first element with both classes without checking visibility; when none exists the
     * indexing throws inside the try and the false result is discarded, since no callback is
     * passed.
     */
    public void clickCancelWorkflow() {
        evaluateScript(clickCancelWorkflowScript, null);
    }
    // End cancel workflow

    // Continue Later
    private final String continueLaterCountScript = "return document.getElementsByClassName('button continuelater').length;";

    /**
     * True when at least one continuelater button exists in the document, visible or not.
     */
    public void checkContinueLaterAvailable(ValueCallback<Boolean> callback) {
        evaluateScript(continueLaterCountScript, booleanified(callback));
    }

    private final String clickContinueLaterScript = "try {document.getElementsByClassName('button continuelater')[0].click();} catch(err) {return false;}return true;";

    public void clickContinueLater() {
        evaluateScript(clickContinueLaterScript, null);
    }
    // End Continue Later

    // Tells the page that downloads from the webview are enabled
    @JavascriptInterface
    public boolean webViewDownloadEnabled() {
        // Always answers true to the page.
        return true;
    }

    private final String setActivityScript = "try {$$WPUtil.setActivity();} catch(err) {return false;}return true;";
    @JavascriptInterface
    public void webViewIsActive() {
        listener.resetIdleTimer();
    }

    /**
     * Tells the app to re-enable the close button.
     */
    @JavascriptInterface
    public void reenableCloseButton() {
        listener.reenableCloseButton();
    }

    /**
     * Tells the app to disable the close button.
     */
    @JavascriptInterface
    public void disableCloseButton() {
        listener.disableCloseButton();
    }

    /**
     * Tells the app to set the title of the webview.
     */
    @JavascriptInterface
    public void setWebViewTitle(String title) {
        listener.setWebViewTitle(title);
    }

    /**
     * Tells the app to set the webview state changed.
     */
    @JavascriptInterface
    public void setWebViewStateChanged(String stateChanged) {
        listener.setWebViewStateChanged(stateChanged);
    }

    /**
     * Appends a supported entry to the page's wallet list only if that list exists; each call adds
     * another entry rather than replacing one, and any error string is discarded.
     */
    private final String enableWalletSupportScript = "try {if ($$WP && $$WP.Payments && $$WP.Payments.MobileSupportedDigitalWallets != null) {$$WP.Payments.MobileSupportedDigitalWallets.push({digitalWallet: 2, isSupported: true});}} catch(err) { return String(err); }";
    public void enableWalletSupport() {
        evaluateScript(enableWalletSupportScript, null);
    }

    private final String disableWalletSupportScript = "try {if ($$WP && $$WP.Payments && $$WP.Payments.MobileSupportedDigitalWallets != null) {$$WP.Payments.MobileSupportedDigitalWallets.push({digitalWallet: 2, isSupported: false});}} catch(err) { return String(err); }";
    public void disableWalletSupport() {
        evaluateScript(disableWalletSupportScript, null);
    }

    /**
     * Result handler for the wallet check; exactly one of the two scripts runs for each result.
     */
    private void onGooglePaySupportChecked(boolean isSupported) {
        if(isSupported) {
            enableWalletSupport();
        } else {
            disableWalletSupport();
        }
    }

    @JavascriptInterface
    public void checkDigitalWalletSupport() {
        // The result arrives asynchronously in onGooglePaySupportChecked, which writes back into
        // the page via evaluateScript; that posts to the UI thread, so the callback thread does
        // not matter.
        GooglePayUtil.checkGooglePaySupport(activity, this::onGooglePaySupportChecked);
    }

    private final String isVideoCallConnectedScript = "try {return window.IsConnectedToVideoCall()} catch(err) { return null }";

    @JavascriptInterface
    public void displayToast(String message) {
        // A null or blank message shows no Toast.
        if (!StringUtils2.isNullOrWhiteSpace(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void closeWindow() {
        // Closes without showing any message.
        closeWindow(null);
    }

    @JavascriptInterface
    public void closeWindow(final String message) {
        if (!StringUtils2.isNullOrWhiteSpace(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        // The close request is forwarded whether or not a message was shown.
        listener.onJavascriptRequestsClose();
    }

    /**
     * Evaluate javascript using WebView.evaluateJavascript()
     * @param javascript the javascript to evaluate (will be wrapped in an immediately invoked function)
     * @param callback the callback for the result string literal.
     */
    public final void evaluateScript(@NonNull final String javascript, @Nullable final ValueCallback<String> callback) {
        // WebView methods must run on the UI thread, and this method is reachable from bridge and
        // callback threads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Wrapping lets the script bodies use top-level return statements, which would
                // otherwise be a syntax error.
                String script = "(function(){" + javascript + "})();"; // wrap in an immediately invoked function
                getWebView().evaluateJavascript(script, callback);
            }
        });
    }

    public final boolean isTruthyResult(String value) {
        // Works on the JSON text evaluateJavascript returns: null, "false", "0", "null" and "" are
        // false; anything else, such as "1", "true" or "3", is true, including a quoted empty JSON
        // string.
        return value != null && !value.equals("false") && !value.equals("0") && !value.equals("null") && !value.equals("");
    }

    private WebView getWebView() {
        return webView;
    }

    /**
     * The wrapped callback must be non-null, because it is dereferenced when the script result
     * arrives.
     */
    private ValueCallback<String> booleanified(ValueCallback<Boolean> callback) {
        return new ValueCallback<String>() {
            public void onReceiveValue(String value) {
                callback.onReceiveValue(isTruthyResult(value));
            }
        };
    }
}
