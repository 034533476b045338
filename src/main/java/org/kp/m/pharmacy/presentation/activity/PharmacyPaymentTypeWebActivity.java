/*
 * Hosts the web page for managing payment types, loading the URL set in the environment
 * configuration. HTTPS links are intercepted: a link containing the done keyword clears the web
 * view and finishes the screen, and any other HTTPS link is instrumented and loaded in the same
 * view. Non-HTTPS links return false and go to the default WebView handling. The back key finishes
 * the screen the same way as the done link. Both paths set RESULT_OK, so the payment method screen
 * reloads its payment info whichever way the user leaves.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dynatrace.android.agent.Dynatrace;

import java.util.HashMap;
import java.util.Locale;

import org.kp.m.commons.activity.KpWebViewActivity;
import org.kp.mobile.core.R;
import org.kp.m.core.view.StatusBarStyler;

/**
 * Webview for payment types
 */

public class PharmacyPaymentTypeWebActivity extends KpWebViewActivity {
    public final String rwdDoneKeyword = "rwddone";

    @Override
    public Drawable getActionBarBackground() {
        return null;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        restoreActionBarState();
        getSupportActionBar().setTitle(org.kp.m.pharmacy.R.string.title_activity_pharmacy_payment_type_web);
        setActionBarState(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_blue);
        getSupportActionBar().setHomeActionContentDescription(getString(org.kp.m.commons.R.string.close));
        StatusBarStyler.INSTANCE.setLightText(getWindow(), false);
        StatusBarStyler.INSTANCE.setBackgroundColor(getWindow(), R.color.appBackgroundColor);
        trackManagePaymentTypeScreen();
    }


    @Override
    public void setWebViewProperties() {
        super.setWebViewProperties();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public int getDisplayTheme() {
        return R.style.RefreshToolbarTheme;
    }

    @Override
    public String getWebViewUrl() {
        return buildConfiguration.getEnvironmentConfiguration().getPharmacyCenterManagePaymentType();
    }

    @Override
    public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        // Returning true means the link is handled here, both for the done keyword and for a link
        // loaded in place.
        if (url != null && url.startsWith("https")) {
            // Lower-casing with Locale.US makes the match case-insensitive: a URL containing
            // "RwdDone" matches "rwddone".
            if (url.toLowerCase(Locale.US).contains(rwdDoneKeyword)) {
                clearWebViewData(view);
                navigateOnRwdBackPressed();
            } else {
                Dynatrace.instrumentWebView(view);
                view.loadUrl(url);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. If webView is null, navigateOnRwdBackPressed does
        // nothing and the screen stays open.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            navigateOnRwdBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void navigateOnRwdBackPressed() {
        if (webView != null) {
            clearWebViewData(webView);
            finishWithResult();
        }
    }

    public final void finishWithResult() {
        // RESULT_OK is what PharmacyPaymentMethodActivity checks before it reloads the cards.
        setResult(RESULT_OK);
        finish();
    }

    public final void trackManagePaymentTypeScreen() {
        HashMap<String, String> analyticsContext = new HashMap<>();
        analyticsContext.put("page_category_primaryCategory", "pharmacy");
        setAnalyticsScreenName("Manage Payment Type", analyticsContext);
    }
}
