/*
 * Questionnaire web-view screen for appointments. onCreate injects the device log, reads an
 * optional questionnaire record and relationship id from the intent, builds the presenter and sets
 * up analytics, all before super.onCreate runs the base setup. The page URL comes from the
 * presenter when the base class reports the keep-alive call as deprecated. A URL that the page
 * routes to native code either opens the appointments list or closes the screen with RESULT_OK.
 */
package org.kp.m.appts.presentation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.HashMap;

import javax.inject.Inject;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.data.model.appointments.AppointmentQuestionnaireInfo;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.presentation.presenter.AppointmentQuestionnairePresenter;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.R;
import org.kp.m.commons.activity.QuestionnaireBaseActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class AppointmentGeneralQuestionnaireActivity extends QuestionnaireBaseActivity {
    @Inject
    public KaiserDeviceLog deviceLog;

    public AppointmentsComponent appointmentsComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first because deviceLog is passed to the presenter below.
        getAppointmentsComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        AppointmentQuestionnaireInfo appointmentQuestionnaireInfo = null;
        String relationshipId = null;
        // The relationship id is read only when a non-null questionnaire extra is present.
        // Otherwise both values stay null and the presenter receives nulls.
        if (bundle != null && IntentExtras.hasNonNullParcelable(getIntent(),
                "kp.intent.generic.mmr.item.questionnaire", AppointmentQuestionnaireInfo.class)) {
            appointmentQuestionnaireInfo = bundle.getParcelable("kp.intent.generic.mmr.item.questionnaire");
            relationshipId = IntentExtras.hasNonNullStringExtra(getIntent(), "kp.intent.generic.mmr.item.relationship") ?
                    bundle.getString("kp.intent.generic.mmr.item.relationship") : null;
        }
        // presenter and buildConfiguration are not declared in this class; both are read or
        // assigned here before super.onCreate runs.
        presenter = new AppointmentQuestionnairePresenter(this, appointmentQuestionnaireInfo, relationshipId, buildConfiguration, deviceLog);

        setupAnalytics();
        super.onCreate(savedInstanceState);
    }

    @Override
    public WebViewFeature getFeature() {
        return WebViewFeature.QuestionnaireDetail;
    }

    public void setupAnalytics() {
        HashMap<String, String> additionalValuesMap = new HashMap<>();
        additionalValuesMap.put("page_category_primaryCategory", "appointments");
        setAnalyticsScreenName("Questionnaires", additionalValuesMap);
    }

    /**
     * Built once and cached in the public field. onCreate calls this first, so the component
     * exists before injection.
     */
    public final AppointmentsComponent getAppointmentsComponent() {
        if (appointmentsComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            appointmentsComponent = DaggerAppointmentsComponent.builder()
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return appointmentsComponent;
    }

    @Override
    public String getWebViewUrl() {
        return isKeepAliveCallDeprecated() ? presenter.getUrl() : super.getWebViewUrl();
    }

    @Override
    public void routeToNativeOnUrl(String url, HashMap<String, String> keepAliveProperties) {
        // Matching is case-insensitive because the URL is lower-cased first. This branch opens the
        // list without finishing the screen; any other URL sets RESULT_OK and closes this screen.
        if (url.toLowerCase().contains("/exittomobilenative/appointments")) {
            navigateToAppointmentsList();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void navigateToAppointmentsList() {
        // Users whose region equals exactly "MRN" get true as the third builder argument and
        // everyone else gets false. The second argument is always true.
        Intent appointmentsListIntent = KpSessionManager.getInstance().getUser().getRegion().equals("MRN") ?
                AppointmentIntents.buildIntentForAppointmentsList(this, true, true)
                :
                AppointmentIntents.buildIntentForAppointmentsList(this, true, false);

        startActivity(appointmentsListIntent);
    }

    @Override
    public int getDisplayTheme() {
        // Uses the shared commons refresh theme, the same style AppointmentBaseActivity sets.
        return R.style.KP_Activity_Theme_Refresh;
    }

    @Override
    public Drawable getActionBarBackground() {
        return null;
    }
}
