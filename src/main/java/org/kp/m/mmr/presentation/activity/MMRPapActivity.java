/*
 * Shows the Personal Action Plan web page for the relationship passed in the intent, built on the
 * shared AEM web-view activity. While the keep-alive call is in use, the first page loaded is the
 * session keep-alive URL, and once that page or the selected-portlet image finishes, cookies are
 * synced and the plan URL is loaded; otherwise the plan URL loads directly. On creation, any
 * pending plan alerts for the relationship schedule a background alert job and are then reset. Any
 * request to route to native code closes the screen.
 */
package org.kp.m.mmr.presentation.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;

import org.kp.m.commons.activity.AEMBaseWebViewActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.commons.model.alerts.NotificationType;
import org.kp.m.commons.service.AlertServiceWorker;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.domain.TextUtils2;
import org.kp.m.mmr.R;
import org.kp.m.mmr.di.MmrComponent;
import org.kp.m.mmr.di.MmrComponent2;
import org.kp.m.medicalrecords.ActionBarTheme;
import org.kp.m.navigation.di.NavigationComponentLookup;

public class MMRPapActivity extends AEMBaseWebViewActivity {

    public MmrComponent2 mmrComponent;

    public String papUrl;
    public String relationship;


    @Override
    public WebViewFeature getFeature() {
        return WebViewFeature.PAP;
    }

    /**
     * Builds the Dagger component on the first call and reuses it for the rest of the activity's
     * life.
     */
    public final MmrComponent2 getMMRComponent() {
        if (mmrComponent == null) {
            mmrComponent = MmrComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .build();
        }
        return mmrComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and the field setup come before super.onCreate, so buildConfiguration is
        // filled and the URLs and flags are already set when the base class's creation runs.
        getMMRComponent().inject(this);

        papUrl = buildConfiguration.getEnvironmentConfiguration().getPapUrl();
        relationship = getIntent().getStringExtra("kp.intent.generic.mmr.item.relationship");
        currentUrl = "PAP";
        fetchAlertsOnDestroy = true;

        super.onCreate(savedInstanceState);
        // Setup analytics
        setupAnalytics();

        int alertCountForItem = AlertManager.getInstance()
                .getAlertCountByTypeForRelation(NotificationType.CategoryType.PersonalActionPlan, relationship);

        // A count of zero or less schedules nothing; a positive count schedules the put alert job
        // and then clears the stored count for this relationship.
        if (alertCountForItem > 0) {
            schedulePersonalActionPlanAlert();
            AlertManager.getInstance().resetPersonalActionPlanAlertCount(relationship);
        }
    }

    public final void schedulePersonalActionPlanAlert() {
        AlertServiceWorker.Companion.scheduleAlertServiceWorker(MMRPapActivity.this,
                "put", NotificationType.CategoryType.PersonalActionPlan);
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.mmr_pap_label));
        }
    }

    @Override
    public String getWebViewUrl() {
        if (isKeepAliveCallDeprecated()) {
            return papUrl;
        } else {
            return buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();
        }
    }

    @Override
    public void handlePageFinishedLoading(WebView view, String url) {
        // Only the keep-alive path continues here: a blank URL, or one that is neither the
        // keep-alive page nor the portlet image, is ignored, so finishing the plan page does not
        // load it again.
        if (!isKeepAliveCallDeprecated() && !TextUtils2.isKpBlank(url) && (url.contains(buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif"))) {
            syncCookies();
            loadUrl(papUrl);
        }
    }


    @Override
    public void onDestroy() {
        // Reports success to the caller and clears currentUrl before the base teardown.
        setResult(Activity.RESULT_OK);
        currentUrl = null;

        super.onDestroy();
    }

    @Override
    public void routeToNativeOnUrl(String url, HashMap<String, String> params) {
        finish();
    }

    public final void setupAnalytics() {
        final HashMap<String, String> data = new HashMap<>();
        data.put("page_category_primaryCategory", "Medical Record");

        setAnalyticsScreenName("Personal Action Plan", data);
    }

    @Override
    public Drawable getActionBarBackground() {
        return ActionBarTheme.getActionBarBackground();
    }

    @Override
    public int getDisplayTheme() {
        return ActionBarTheme.getDisplayTheme();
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
