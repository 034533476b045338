/*
 * Shows a pharmacy web page inside the shared web view activity, taking the page address and the
 * action bar title from the launching intent. When the keep-alive call is still in use, the web
 * view first opens the session keep-alive page. Once that page finishes loading, cookies are
 * synced and the requested page is loaded. The dependency graph is built on first use and injected
 * before the base class's onCreate runs. Any request to route to a native screen simply closes the
 * activity.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import org.kp.m.commons.activity.AEMBaseWebViewActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.domain.TextUtils2;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.di.DaggerPharmacyComponent;
import org.kp.m.pharmacy.di.PharmacyComponent;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;

public class PharmacyAEMActivity extends AEMBaseWebViewActivity {
	public PharmacyComponent pharmacyComponent;
	public String actionBarTitle;
	public String pageUrl;

	@Override
	public Drawable getActionBarBackground() {
		return ContextCompat.getDrawable(this, R.drawable.background_white);
	}

	@Override
	public int getDisplayTheme() {
		return org.kp.mobile.core.R.style.Kp_RefreshTheme;
	}

	@Override
	public WebViewFeature getFeature() {
		return WebViewFeature.DrugEncyclopedia;
	}

	/**
	 * Builds the graph only on the first call and caches it in the field, so later calls reuse it;
	 * the same core component feeds both the core and Qualtrics parts.
	 */
	public final PharmacyComponent getPharmacyComponent() {
		if (pharmacyComponent == null) {
			CoreComponent coreComponent =
					CoreComponentProviders.provideCoreComponent(getApplicationContext());
			pharmacyComponent = DaggerPharmacyComponent.builder()
					.coreComponent(coreComponent)
					.navigationComponent(
							NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
					.memberChatProviderComponent(UnreadNotifierComponent.factory().create())
					.qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
					.build();
		}
		return pharmacyComponent;
	}

	@Override
	public String getWebViewUrl() {
		// With keep-alive deprecated, the requested page is opened directly; otherwise the
		// keep-alive page loads first and the requested page follows in handlePageFinishedLoading.
		return isKeepAliveCallDeprecated() ? pageUrl :
				buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();
	}

	// Once the session keep-alive page has loaded, sync cookies and load the requested page.
	@Override
	public void handlePageFinishedLoading(WebView view, String url) {
		// The blank check keeps contains off a null or empty url; when keep-alive is deprecated
		// the requested page is already loading, so nothing more is done.
		if (!isKeepAliveCallDeprecated() && !TextUtils2.isKpBlank(url) &&
		(url.contains(buildConfiguration.getEnvironmentConfiguration()
				.getSessionKeepAliveUrl()) ||	url.contains("images/selected_portlet.gif"))) {
			syncCookies();
			loadUrl(pageUrl);
		}
	}

	@Override
	public void initActionBar() {
		super.initActionBar();
		// A missing title extra leaves the base class's title unchanged.
		if (getSupportActionBar() != null && actionBarTitle != null) {
			getSupportActionBar().setTitle(actionBarTitle);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getPharmacyComponent().inject(this);

		// Both extras are read before super.onCreate, so any overridden method the base class
		// calls during it already sees them; a missing extra gives null.
		actionBarTitle = getIntent().getStringExtra("kp.intent.generic.action.bar.title");
		pageUrl = getIntent().getStringExtra("kp.intent.generic.web.view.load.url");
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public void routeToNativeOnUrl(String url, HashMap<String, String> params) {
		// Any native route ends this screen instead of navigating.
		finish();
	}
}
