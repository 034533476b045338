/*
 * Shows a web page whose URL, title and behavior flags come from intent extras, on top of the
 * shared AEM web view activity. The flags for theme, login checking, interception and cookie
 * clearing are read before the base onCreate runs, so base setup and later callbacks see them.
 * When keep-alive is not deprecated, a logged-in user on a non-generic page gets the session
 * keep-alive URL first, and once it finishes loading the cookies are synced and the requested URL
 * is loaded. Back and close clear web data for non-generic pages before finishing, and native exit
 * URLs lead to login, contact us, or closing the screen.
 */
package org.kp.m.commons.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.R;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.di.AppComponent;
import org.kp.m.commons.di.DaggerCommonsComponent;
import org.kp.m.commons.util.BroadcastHelper;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.domain.TextUtils2;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.navigation.di.NavigationComponentLookup;

/**
 * This activity is used to launch webview for a specified url. If web interception is enabled, KP webview interceptions will happen.
 */
public class GenericAEMWebViewActivity extends AEMBaseWebViewActivity {

	/**
	 * Built on first use and cached, so every later call returns the same component.
	 */
	public AppComponent commonsComponent;
	public String url;
	public String title;
	public boolean isGenericUrl;
	public boolean syncGuidCookie;

	@Inject
	public Navigator navigationComponent;

	/**
	 * Matched against the lower-cased URL in routeToNativeOnUrl.
	 */
	public final String signOnPath = "/exittomobilenative/signon";

	public final AppComponent getCommonsComponent() {
		if (commonsComponent == null) {
			commonsComponent =
					DaggerCommonsComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
							.navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext())).build();
		}
		return commonsComponent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Injection runs before anything else in onCreate, so navigationComponent is set early.
		getCommonsComponent().inject(this);

		Bundle args = getIntent().getExtras();
		// With no extras the screen still opens: a toast reports the missing URL and each extra
		// falls back to its default, leaving url empty.
		if (args == null) {
			args = new Bundle();
			Toast.makeText(this, R.string.error_no_url, Toast.LENGTH_SHORT).show();
		}

		// Set before super.onCreate, so base setup and later callbacks such as getDisplayTheme,
		// setContentView and onResume see these values.
		tintEnabled = args.getBoolean("kp.intent.generic.web.view.generic.shouldShowDesignRefresh", false);
		checkLoginOnCreate = args.getBoolean("kp.intent.generic.web.view.user.login", false);
		setIsWebInterceptionEnabled(args.getBoolean("kp.intent.generic.web.view.user.interception", true));
		url = args.getString("kp.intent.generic.web.view.url", "");
		title = args.getString("kp.intent.generic.web.view.title", "");
		isGenericUrl = args.getBoolean("kp.intent.generic.web.view.generic.url", false);
		syncGuidCookie = args.getBoolean("kp.intent.generic.web.view.generic.shouldSyncAdditionalGuidCookie", false);

		// Generic pages keep their cookies and web data, both through these flags and in
		// clearWebDataIfNotGeneric on close.
		if (isGenericUrl) {
			setShouldClearCookies(false);
			setShouldClearWebViewData(false);
		}

		super.onCreate(savedInstanceState);

		if (!tintEnabled) {
			// Only the non-refresh theme gets the blue gradient header.
			getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.kp_blue_header_gradient));
		}

		if (args.getBoolean("kp.intent.generic.web.view.file.upload", false)) {
			setupWebviewForFileUpload();
		}
	}

	@Override
	public int getDisplayTheme() {
		return tintEnabled ? org.kp.m.core.R.style.RefreshToolbarTheme : R.style.KPBlueTheme;
	}

	@Override
	public void initActionBar() {
		super.initActionBar();
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title);
			// The up button acts as a close button, with a close content description and a close
			// icon coloured for the active theme.
			actionBar.setHomeActionContentDescription(R.string.ada_close);
			if (tintEnabled) {
				this.getSupportActionBar().setHomeAsUpIndicator(org.kp.m.core.R.drawable.ic_close_blue);
			} else {
				this.getSupportActionBar().setHomeAsUpIndicator(org.kp.m.core.R.drawable.ic_close_white);
			}
		}
	}

	@Override
	public String getWebViewUrl() {
		// Example: logged in, keep-alive not deprecated and a non-generic page gives the
		// keep-alive URL; any other combination loads url directly.
		return !isKeepAliveCallDeprecated()
				&& KpSessionManager.getInstance().isLoggedIn()
				&& !isGenericUrl ? buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl() : url;
	}

	@Override
	public void handlePageFinishedLoading(WebView view, String url) {
		// Second step of the keep-alive flow: when a page containing the keep-alive URL or
		// images/selected_portlet.gif finishes, under the same conditions as getWebViewUrl,
		// cookies are synced and the requested page is loaded.
		if (!isKeepAliveCallDeprecated() && !isGenericUrl && TextUtils2.isNotKpBlank(url)
				&& (url.contains(buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl())
				|| url.contains("images/selected_portlet.gif"))) {
			syncCookies();
			// this.url is the requested page; the url parameter is the page that just finished
			// loading.
			loadUrl(this.url);
		}
	}

	@Override
	public void syncAdditionalKeepAliveCookies() {
		if (syncGuidCookie){
			// Only when the intent asked for it, sets the soguid cookie to the app GUID for the
			// requested url.
			cookieManager.setCookie(url, String.format("%s=%s;path=/;secure;domain=.memberportal.example", "soguid", appConfig.getGuId()));
		}
	}

	/**
	 * This method returns the WebViewFeature type from the given URL, or null when WebViewFeature is not found. Caller should perform null
	 * check when calling this method.
	 */
	@Override
	public WebViewFeature getFeature() {
		// Returns BenefitSummary only when url contains that path; any other URL gives null.
		return url.contains("/secure/coverage-costs/benefit-summary") ? WebViewFeature.BenefitSummary : null;
	}


	public final void clearWebDataIfNotGeneric(){
		if (!isGenericUrl) {
			this.clearWebViewData(webView);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the web history; only when there is none left does it clear data, set
		// RESULT_OK and finish.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
			clearWebDataIfNotGeneric();
			setResult(Activity.RESULT_OK);
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			clearWebDataIfNotGeneric();
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
		// These two pages load in this web view instead of going through the base URL override
		// handling.
		if (url.contains("/health/care/consumer/locate-our-services/member-services/submit-a-complaint")
				|| url.contains("/health/care/consumer/locate-our-services/member-services/contact-web-manager")) {
			loadUrl(url);
			return true;
		}
		return super.handleShouldOverrideUrlLoading(view, url);
	}

	@Override
	public void routeToNativeOnUrl(String url, HashMap<String, String> mappings) {
		// Lower-casing makes the exit paths match regardless of case; an exit URL matching neither
		// path closes the screen.
		if (url.toLowerCase(Locale.getDefault()).contains(signOnPath)) {
			requestLoginScreen(this);
		}else if (url.toLowerCase(Locale.getDefault()).contains("/exittomobilenative/contact-us")) {
			BroadcastHelper.sendBroadcastToOpenContactUsActivity(this);
		}else {
			finish();
		}
	}


	@Override
	public Drawable getActionBarBackground() {
		return null;
	}


}
