/*
 * Hosts the questionnaire list in the shared questionnaire web-view activity, using the
 * medical-record action-bar theme and analytics. It injects its device log, builds a
 * QuestionnairesPresenter from it, and only then runs the base creation, so the presenter exists
 * when the base class starts. When the keep-alive call is deprecated, the presenter supplies the
 * URL; otherwise the base class does. Any route to native code closes the screen, and RESULT_OK is
 * set on destroy.
 */
package org.kp.m.mmr.presentation.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.HashMap;

import org.kp.m.commons.activity.QuestionnaireBaseActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.presenter.QuestionnairesPresenter;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.mmr.di.MmrComponent;
import org.kp.m.mmr.di.MmrComponent2;
import org.kp.m.medicalrecords.ActionBarTheme;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.mdk.log.KaiserDeviceLog;

public class MMRQuestionnaireActivity extends QuestionnaireBaseActivity {

    public KaiserDeviceLog deviceLog;
    public MmrComponent2 mmrComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMMRComponent().inject(this);

        // deviceLog stays null until the injection above runs, so the presenter has to be created
        // after it.
        presenter = new QuestionnairesPresenter(this, buildConfiguration, deviceLog);

        super.onCreate(savedInstanceState);
        // Setup analytics
        setupAnalytics();

        // Setup for file upload
        setupWebviewForFileUpload();
    }


    @Override
    public WebViewFeature getFeature() {
        return WebViewFeature.QuestionnaireList;
    }


    /**
     * Built on the first call and kept in mmrComponent for every later call.
     */
    public MmrComponent2 getMMRComponent() {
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
    public String getWebViewUrl() {
        if (isKeepAliveCallDeprecated()) {
            return presenter.getUrl();
        } else {
            return super.getWebViewUrl();
        }
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        Bundle extras = getIntent().getExtras();
        if (extras != null && getSupportActionBar() != null) {
            // A missing or empty title extra leaves the title the base class set; the extras
            // bundle itself may also be absent.
            String title = extras.getString("kp.intent.generic.action.bar.title", "");
            if (!title.isEmpty()) {
                getSupportActionBar().setTitle(title);
            }
        }
    }

    @Override
    public void onDestroy() {
        setResult(Activity.RESULT_OK);

        super.onDestroy();
    }

    @Override
    public void routeToNativeOnUrl(String url, HashMap<String, String> params) {
        finish();
    }

    public void setupAnalytics() {
        final HashMap<String, String> data = new HashMap<>();
        data.put("page_category_primaryCategory", "Medical Record");
        // Uses the same Medical Record primary category as the PAP and item screens, under the
        // Questionnaires name.
        setAnalyticsScreenName("Questionnaires", data);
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
