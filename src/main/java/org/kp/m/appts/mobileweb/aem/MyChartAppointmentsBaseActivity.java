/*
 * Shared base for the appointment web-view activities. It loads either the session keep-alive URL
 * or a presenter-supplied URL, and routes the user out to the appointments list. onCreate injects
 * dependencies and reads the theme and the GMW flag from the launch extras before the web-view
 * superclass starts. Subclasses register a BaseWebViewPresenter through setPresenter before
 * calling super.onCreate. That presenter hears about finished page loads when the keep-alive call
 * is still in use. Back and home both clear web-view data and choose between returning to the
 * caller, finishing, or opening the upcoming appointments list according to intent flags.
 */
package org.kp.m.appts.mobileweb.aem;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.HashMap;

import javax.inject.Inject;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.presentation.presenter.BaseWebViewPresenter;
import org.kp.m.appts.presentation.presenter.UrlDisplayView;
import org.kp.m.commons.activity.AEMBaseWebViewActivity;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;
import org.kp.m.analytics.AnalyticsManager;

public class MyChartAppointmentsBaseActivity extends AEMBaseWebViewActivity implements UrlDisplayView {

    /**
     * Must be set through setPresenter before any page finishes loading, because
     * handlePageFinishedLoading calls it without a null check.
     */
    public BaseWebViewPresenter presenter;
    public AppointmentsComponent appointmentsComponent;
    /**
     * Stays 0 when the activity is launched without extras, and getDisplayTheme then returns 0.
     */
    public int theme;

    @Inject
    public AppointmentDataChangePublisher dataChangePublisher;

    /**
     * Forwarded to the appointments list as IS_FROM_GMW when that list is started.
     */
    public boolean fromGmw = false;

    @NonNull
    public final AppointmentsComponent ensureAppointmentsComponent() {
        // Built once per activity and reused on later calls.
        if (appointmentsComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            appointmentsComponent = DaggerAppointmentsComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return appointmentsComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ensureAppointmentsComponent().inject(this);

        if (IntentExtras.hasNonNullExtras(getIntent())) {
            // Falls back to the refresh theme when the extra is absent but other extras exist.
            theme = getIntent().getIntExtra("kp.intent.generic.usablenet.theme", org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
            fromGmw = getIntent().getBooleanExtra("IS_FROM_GMW", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // if webview has back stack, go back to previous page
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }

            // navigate to appropriate appointments list if no back stack present
            clearWebViewData(webView);
            // && binds tighter than ||, so the homescreen flag alone is enough, while the MMR flag
            // counts only when extras are present.
            if (IntentExtras.hasNonNullExtras(getIntent())
                    && getIntent().getBooleanExtra("kp.intent.extra.navigating.from.mmr", false)
                    || getIntent().getBooleanExtra("kp.intent.extra.navigating.from.homescreen", false)
                    ) {
                onBackPressed();
                return true;
            } else {
                // For past-visit or immunization launches, this call finishes the screen itself
                // instead of starting the list.
                startUpcomingAppointmentsActivity();
                // The list is started, this screen closes and the key event is reported handled.
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The close is recorded before web data is cleared and before navigation.
            recordCloseEvent();
            clearWebViewData(webView);
            // The list is opened only for launches with extras that came from neither MMR nor the
            // dashboard; those two return to their caller instead.
            if (IntentExtras.hasNonNullExtras(getIntent()) &&
                    !getIntent().getBooleanExtra("kp.intent.extra.navigating.from.mmr", false) && !getIntent().getBooleanExtra("kp.intent.extra.navigating.from.dashboard", false)) {
                startUpcomingAppointmentsActivity();
            }
            broadcastAppointmentRefreshToDashboard();
            // Publishes a data change so subscribers refresh, in addition to the dashboard
            // broadcast above.
            dataChangePublisher.publishDataChange(true);
        }
        return super.onOptionsItemSelected(item);
    }

    public void setPresenter(BaseWebViewPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    @Override
    public Drawable getActionBarBackground() {
        return null;
    }

    @Override
    public int getDisplayTheme() {
        return theme;
    }

    @Override
    public String getWebViewUrl() {
        // Default start page is the environment's session keep-alive URL; subclasses may return
        // the presenter URL instead.
        return buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();
    }

    @Override
    public void displayUrl(String url) {
        this.loadUrl(url);
    }

    @Override
    public void handlePageFinishedLoading(WebView view, String url) {
        super.handlePageFinishedLoading(view, url);
        // Once the keep-alive call is deprecated the presenter supplies the URL up front, so it is
        // no longer told about loaded pages.
        if (!isKeepAliveCallDeprecated()) {
            presenter.onUrlLoaded(url);
        }
    }

    @Override
    public void routeToNativeOnUrl(String nativeUrl, HashMap<String, String> nativeUrlParams) {
        // move to the appointments list screen on the exit url
        if (nativeUrl.toLowerCase().contains("/exittomobilenative")) {
            clearWebViewData(webView);
            startUpcomingAppointmentsActivity();
        } else {
            finish();
        }
    }


    public void startUpcomingAppointmentsActivity() {
        // Same precedence as in onKeyDown: the immunization flag alone is enough, while the
        // past-visit flag counts only when extras are present.
        if (IntentExtras.hasNonNullExtras(getIntent())
                && getIntent().getBooleanExtra("kp.intent.is.pastvisit", false)
                || getIntent().getBooleanExtra("kp.intent.is.immunization", false)
        ) {
            finishThisActivity();
            return;
        }
        Intent intent;
        // Users in the "MRN" region get the list built with its third argument set to true; all
        // others get false.
        if (KpSessionManager.getInstance().getUser().getRegion().equals("MRN")) {
            intent = AppointmentIntents.buildIntentForAppointmentsList(getApplicationContext(), false, true);
        } else
            intent = AppointmentIntents.buildIntentForAppointmentsList(getApplicationContext(), false, false);
        // CLEAR_TOP returns to an existing appointments list instance instead of stacking another
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IS_FROM_GMW", fromGmw);
        startActivity(intent);
    }

    public void recordCloseEvent() {
        // No close event is recorded for MMR launches or for launches without extras.
        if ((IntentExtras.hasNonNullExtras(getIntent()) && (!getIntent().getBooleanExtra("kp.intent.extra.navigating.from.mmr", false)))) {
            HashMap<String, String> analyticsDataMap = new HashMap<>();
            analyticsDataMap.put("linkInfo_name", "appointments:close webview");
            analyticsDataMap.put("linkInfo_tap", String.valueOf(1));
            analyticsDataMap.put("event_apptCloseWebview", String.valueOf(1));
            AnalyticsManager.INSTANCE.recordEvent("appointments:close webview", analyticsDataMap);
        }
    }
}
