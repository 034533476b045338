/*
 * Shows past visits in a web view and sends certain links to native screens instead. On creation
 * the activity builds or reuses its dependency component, injects itself, picks the relationship
 * id from the intent or from the signed-in member, and hands a PastVisitWebViewPresenter to the
 * base class. When the web view asks whether to override a link, the URL is matched against a
 * configured intercept rule, and a rule that routes to native with a known destination opens the
 * medication list, test results or referrals.
 */
package org.kp.m.appts.mobileweb.aem;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;

import org.kp.m.appts.R;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.presentation.presenter.PastVisitWebViewPresenter;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.config.WebURLInterceptRule;
import org.kp.m.commons.config.WebURLInterceptRuleAction;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;

public class PastAppointmentsActivity extends MyChartAppointmentsBaseActivity {

	public Navigator navigator;
	public PastVisitWebViewPresenter pastVisitPresenter;
	public AppointmentsComponent appointmentsComponent;
	/**
	 * Set in onCreate; the test result and referral navigation both pass it on, so it must be
	 * filled before any link is handled.
	 */
	public String relationshipId;
	public final String viewModeQuery = "mode=view";
	/**
	 * The three destinations below are compared case-insensitively against an intercept rule's
	 * destination.
	 */
	public final String medicationListUrl = "org.kp.m://MedicationList";
	public final String testResultUrl = "org.kp.m://TestResult";
	public final String referralsUrl = "org.kp.m://Referrals";

	public final void navigateToMedicationList() {
		// Finished first, so backing out of the medication list does not return to this screen,
		// unlike the other two routes.
		finish();
		NavigationDestination.LaunchDestination2.MedicationListEvent
				medicationListEvent = new NavigationDestination.LaunchDestination2.MedicationListEvent(false, 0, false, false, false);
		navigator.performNavigation(this, medicationListEvent);
	}

	public final void navigateToTestResult() {
		// The proxy name and deployment descriptor both come from the presenter for the current
		// relationship id, so the presenter must be set first, as onCreate does.
		NavigationDestination.ScreenDestination.LaunchTestResultsScreen mmrTestResultEvent =
				new NavigationDestination.ScreenDestination.LaunchTestResultsScreen(relationshipId, pastVisitPresenter.getProxyName(relationshipId),pastVisitPresenter.getDeploymentDescriptor(relationshipId));
		navigator.performNavigation(this, mmrTestResultEvent);
	}

	public final void navigateToReferrals(){
		Intent referralActivityIntent = new Intent(this, ReferralAppointmentsActivity.class);
		// The referral screen receives the same relationship id plus a flag marking that it was
		// reached from the medical record flow.
		referralActivityIntent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
		referralActivityIntent.putExtra("kp.intent.extra.navigating.from.mmr", true);
		startActivity(referralActivityIntent);

	}

	public final AppointmentsComponent getAppointmentsComponent() {
		// Built once and cached, so repeated calls share one component; it draws on the core,
		// navigation, MyChart, chat and Qualtrics components.
		if (appointmentsComponent == null) {
			CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
			appointmentsComponent = DaggerAppointmentsComponent.builder().coreComponent(coreComponent)
					.myChartComponent(DaggerMyChartComponent.factory().create())
					.navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
					.memberChatProviderComponent(UnreadNotifierComponent.factory().create())
					.qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
					.build();
		}
		return appointmentsComponent;
	}

	/**
	 * Returns the past visits url when the keep-alive call is deprecated, else the base url.
	 *
	 * @return the webview url
	 */
	@Override
	public String getWebViewUrl() {
		if (isKeepAliveCallDeprecated()) {
			return buildConfiguration.getEnvironmentConfiguration().getPastVisitWebViewUrl();
		} else {
			return super.getWebViewUrl();
		}
	}

	/**
	 * Routes urls whose intercept rule points to a native screen to that screen.
	 *
	 */
	@Override
	public boolean handleShouldOverrideUrlLoading(WebView webView, String url) {
		if (url.endsWith(viewModeQuery)) {
			// the read only html file needs to load into this WebView
			return false;
		}

		URL urlFromString;
		try {
			urlFromString = new URL(url);
			WebURLInterceptRule webURLInterceptRule = MobileConfig.getInstance(
					logger).fetchRuleForURL(urlFromString, getFeature() != null ? getFeature().getPath() : null);
			if (webURLInterceptRule != null && webURLInterceptRule.getAction().equals(WebURLInterceptRuleAction.ROUTE_TO_NATIVE)) {
				if (webURLInterceptRule.getDestination().equalsIgnoreCase(medicationListUrl)) {
					navigateToMedicationList();
					return true;
				}
				if (webURLInterceptRule.getDestination().equalsIgnoreCase(testResultUrl)) {
					navigateToTestResult();
					return true;
				}
				if(webURLInterceptRule.getDestination().equalsIgnoreCase(referralsUrl)){
					navigateToReferrals();
					return true;
				}
			}
		} catch (MalformedURLException e) {
			// A URL that cannot be parsed is only logged; the link then goes to the base class
			// like any unmatched one.
			logger.e("Appointments:PastAppointmentsActivity", "Error forming url from string : ", e);
		}

		return super.handleShouldOverrideUrlLoading(webView, url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate, so injected fields are already set when the base
		// class's onCreate code runs.
		getAppointmentsComponent().inject(this);
		super.onCreate(savedInstanceState);
		setTitle(R.string.appts_past_appointments_title);

		pastVisitPresenter = new PastVisitWebViewPresenter(this, buildConfiguration, logger, appConfig);

		// Only a non-null string extra is read; if it is absent, or present but empty, the
		// fallback below supplies the member's own id.
		if (IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.mmr.item.relationship")) {
			relationshipId = getIntent().getStringExtra("kp.intent.generic.mmr.item.relationship");
		}

		// Fall back to the signed-in member's own relationship id
		if (relationshipId == null || relationshipId.isEmpty()) {
			relationshipId = appConfig.getUserSession().getSelfProxy().getRelationshipId();
		}

		setPresenter(pastVisitPresenter);

		setupAnalytics();
	}

	public void setupAnalytics(){
		// The analytics screen name is set only when the intent has extras and the
		// from-medical-record flag is true.
		if(IntentExtras.hasNonNullExtras(getIntent()) && getIntent().getBooleanExtra("kp.intent.extra.navigating.from.mmr", false))
			setAnalyticsScreenName("Past Visits", "Medical Record");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigation finishes this activity directly when it was opened from the home
				// screen; in every other case the base class decides.
				if (IntentExtras.hasNonNullExtras(getIntent()) && getIntent()
						.getBooleanExtra("kp.intent.extra.navigating.from.homescreen", false)) {
					finishThisActivity();
					return true;
				}
				return super.onOptionsItemSelected(item);
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public void recordDeniedDialogClickAnalytics() {
		recordAnalyticsActionEvent("gmw pem mmr oops popup:Ok");
	}

	@Override
	public void recordDeniedDialogScreenViewAnalytics() {
		recordAnalyticsScreenName("GMW PEM Hub", "GMW PEM Hub:medical record - oops popup");
	}

}
