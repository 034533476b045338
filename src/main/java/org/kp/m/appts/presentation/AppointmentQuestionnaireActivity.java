/*
 * Hosts the appointments questionnaire web view and returns the user to native screens when the
 * page reaches an exit URL. onCreate builds or reuses the appointments dependency component,
 * injects the activity, and creates the presenter and analytics before the base class sets up. It
 * then observes the view model's state to keep the action bar title current. Exit URLs either open
 * the appointments list or finish with RESULT_OK.
 */
package org.kp.m.appts.presentation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireViewState;
import org.kp.m.appts.questionnaire.viewmodel.QuestionnaireViewModel;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.QuestionnaireBaseActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.presenter.QuestionnairesPresenter;
import org.kp.mobile.core.R;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.textresource.TextResourceUtils;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class AppointmentQuestionnaireActivity
        extends QuestionnaireBaseActivity {
    public ViewModelFactory2 viewModelFactory;
    public QuestionnaireViewModel questionnaireViewModel;
    public AppointmentsComponent appointmentsComponent;
    public KaiserDeviceLog kaiserDeviceLog;

    /**
     * Runs on each view state the view model emits; the header is a text resource resolved against
     * this activity's resources.
     */
    private void setPreVisitTitle(ApptQuestionnaireViewState state) {
        getSupportActionBar().setTitle(TextResourceUtils.asString(state.getPreVisitHeader(), getResources()));
    }

    public final void navigateToAppointments() {
        Intent intent;
        // Both branches open the appointments list with true as the second argument; only the
        // third argument differs, true when the signed-in user's region equals "MRN" and false for
        // any other region.
        if (KpSessionManager.getInstance().getUser().getRegion().equals("MRN")) {
            intent = AppointmentIntents.buildIntentForAppointmentsList(this, true, true);
        } else {
            intent = AppointmentIntents.buildIntentForAppointmentsList(this, true, false);
        }

        startActivity(intent);
    }

    @Override
    public Drawable getActionBarBackground() {
        return null;
    }

    @Override
    public int getDisplayTheme() {
        return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
    }

    @Override
    public WebViewFeature getFeature() {
        return WebViewFeature.QuestionnaireList;
    }

    @Override
    public String getWebViewUrl() {
        // When the keep-alive call is deprecated the presenter supplies the URL; otherwise the
        // base activity's URL is used.
        if (isKeepAliveCallDeprecated()) {
            return presenter.getUrl();
        }
        return super.getWebViewUrl();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_blue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first because the presenter below takes kaiserDeviceLog and the
        // ViewModelProvider takes viewModelFactory, both filled by injection.
        getAppointmentsComponent().inject(this);
        presenter = new QuestionnairesPresenter(this, buildConfiguration, kaiserDeviceLog);
        // Presenter and analytics screen name are set before super.onCreate, so they are already
        // in place while the base activity sets itself up.
        setupAnalytics();
        super.onCreate(savedInstanceState);
        setAppBarElevation();
        questionnaireViewModel = new ViewModelProvider(this, viewModelFactory).get(QuestionnaireViewModel.class);
        questionnaireViewModel.getViewState().observe(this, this::setPreVisitTitle);
    }

    @Override
    public void routeToNativeOnUrl(String url, HashMap<String, String> parameterMap) {
        // Matching is case-insensitive and by substring, so the path may appear anywhere in the
        // URL; any other exit URL closes the questionnaire with RESULT_OK.
        if (url.toLowerCase().contains("/exittomobilenative/appointments")) {
            navigateToAppointments();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void setupAnalytics() {
        HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("page_category_primaryCategory", "appointments");
        setAnalyticsScreenName("Questionnaires", analyticsMap);
    }

    public final AppointmentsComponent getAppointmentsComponent() {
        // Built once and cached in the field, so later calls, including the one from onCreate,
        // return the same component.
        if (appointmentsComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            appointmentsComponent = DaggerAppointmentsComponent.builder()
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplication()))
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return appointmentsComponent;
    }
}
