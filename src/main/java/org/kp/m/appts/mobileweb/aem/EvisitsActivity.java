/*
 * Runs the e-visit web flow, in an eVisit10 or an eVisit30 form, on top of
 * MyChartAppointmentsBaseActivity. onCreate injects dependencies, reads the visit type from the
 * launch extras, builds the matching presenter and title, and then lets the base class set up the
 * web view with file upload turned on. During navigation it tags chat links on its own intent and
 * gates them through the kill switch and the user's entitlements. Back is blocked with a snackbar.
 * The eVisit30 variant adds a help action. The close button takes a shorter exit path when the
 * launch came from Get Care or immunizations.
 */
package org.kp.m.appts.mobileweb.aem;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.R;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.presentation.presenter.BaseWebViewPresenter;
import org.kp.m.appts.presentation.presenter.EVisit10WebViewPresenter;
import org.kp.m.appts.presentation.presenter.EVisit30WebViewPresenter;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.util.SnackbarUtil;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.mobile.core.IntentExtras;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.LocaleUtil;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class EvisitsActivity extends MyChartAppointmentsBaseActivity {

    /**
     * Holds either an EVisit10WebViewPresenter or an EVisit30WebViewPresenter; it stays null if
     * the activity starts without extras.
     */
    public BaseWebViewPresenter eVisitPresenter;

    public String eVisitType;
    /**
     * Read from the extras before createPresenter runs, because only the eVisit30 presenter takes
     * it.
     */
    public String deploymentDescriptor;
    public boolean createAppointmentEnabled;

    public AnalyticsManager2 analytics;

    public Navigator navigator;

    public LocalAemContentPreferenceRepo aemContent;

    public SessionManager webViewHelper;

    @Inject
    public KillSwitch killSwitchManager;

    @Inject
    public EntitlementRepository entitlementRepository;

    @Inject
    public MemberChatProvider memberChatProvider;

    @Inject
    public KaiserDeviceLog kaiserDeviceLog;

    /**
     * Kill-switch key shared by the doctor-chat and pharmacy-chat links.
     */
    private static final String MS_CHAT = "MS_CHAT";


    public AppointmentsComponent appointmentsComponent3;
    public final String logTag4 = "Appointments:EvisitsActivity";

    @Override
    public int getDisplayTheme() {
        return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
    }

    @Override
    public Drawable getActionBarBackground() {
        return null;
    }

    @NonNull
    public final AppointmentsComponent getAppointmentsComponent() {
        // Built once and cached in appointmentsComponent3, separate from the component that the
        // base class builds for itself.
        if (appointmentsComponent3 == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            appointmentsComponent3 = DaggerAppointmentsComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return appointmentsComponent3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getAppointmentsComponent().inject(this);

        Intent eVisitIntent = getIntent();

        createAppointmentEnabled = true;
        // Captured before the extras check; it is only read inside the guarded block, where extras
        // are known to be present.
        Bundle intentExtras = eVisitIntent.getExtras();

        // eVisitType and eVisitPresenter are only assigned here, so this activity must be started with
        // extras.
        if (IntentExtras.hasNonNullExtras(getIntent())) {
            // Missing type defaults to an empty string, which createPresenter treats like any
            // non-eVisit10 value, giving the eVisit30 presenter.
            eVisitType = intentExtras.getString("eVisitType", "");
            deploymentDescriptor = getIntent().getExtras().getString("deployment_descriptor", "");
            createPresenter(eVisitType);
            setPresenter(eVisitPresenter);
            // A null AEM title falls back to the default e-visit title string inside
            // setActivityTitle.
            setActivityTitle(eVisitPresenter.getEVisitAEMTitle());
            String relationshipCode = intentExtras.getString("kp.intent.generic.mmr.item.relationship", "");

        }
        // The presenter is registered before super.onCreate so the base class can use it during
        // setup.
        super.onCreate(savedInstanceState);
        // Enables file picking in the web view; whether PDFs are accepted is decided by
        // canUploadPDF.
        setupWebviewForFileUpload();

        setAppBarElevation();
    }

    public final void setActivityTitle(String title) {
        if (title == null) {

            setTitle(R.string.appts_new_appointment_evisit);
        } else {
            setTitle(title);
        }
    }

    public final void createPresenter(String eVisitType) {

        // Only the exact string "eVisit10" selects the eVisit10 presenter; for example "eVisit30",
        // "" or "EVISIT10" all get the eVisit30 one.
        if (eVisitType.equals("eVisit10")) {
            eVisitPresenter = new EVisit10WebViewPresenter(this, buildConfiguration, kaiserDeviceLog, aemContent);
        } else {
            eVisitPresenter = new EVisit30WebViewPresenter(this, buildConfiguration, deploymentDescriptor, kaiserDeviceLog, aemContent, webViewHelper);
        }
    }

    @Override
    public boolean canUploadPDF() {
        // With no presenter, for example after a launch without extras, PDF upload is refused.
        if (eVisitPresenter != null) {
            return eVisitPresenter.canUploadPDF();
        }
        return false;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue);
        }
    }

    @Override
    public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        // there is a off-chance of url being blank
        if (TextUtils2.isNotKpBlank(url)) {
            if (url.contains("/secure/medical-record/personal-action-plan")) {
                // The personal action plan page keeps the web view's data instead of having it
                // cleared.
                setShouldClearWebViewData(false);
            } else if (url.contains("chat.evisitdoctor")) {
                // The chat entry point is written onto this activity's own intent, where it can be
                // read later when the chat link is routed.
                getIntent().putExtra("chat.entrypoint", ChatWithKPEntryTypes.EVisitChatWithDoctor);
            } else if (url.contains("chat.evisitpharmacy")) {
                getIntent().putExtra("chat.entrypoint", ChatWithKPEntryTypes.EVisitPharmacy);
            }
        }

        return super.handleShouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean isKillSwitchEnabledForFeature(String homeActivityString, String url) {
        // Both chat links are gated by the same MS_CHAT flag; every other URL reports the kill
        // switch as enabled.
        if (url.contains("chat.evisitdoctor")) {
            return killSwitchManager.getFeatureEnabled(MS_CHAT);
        } else if (url.contains("chat.evisitpharmacy")) {
            return killSwitchManager.getFeatureEnabled(MS_CHAT);
        }
        return true;
    }

    @Override
    public boolean hasFeatureEntitled(String homeActivityString, String interceptUrl) {
        if (interceptUrl.contains("chat.evisitdoctor")) {
            // Doctor chat needs the member-service-chat entitlement for the user and is
            // unavailable while the app language is Spanish; pharmacy chat only needs the pharmacy
            // entitlement.
            return entitlementRepository.hasEntitlementForSelf(Entitlement.KP_MEMBER_SERVICE_CHAT) && !LocaleUtil.isAppLanguageSpanish();
        } else if (interceptUrl.contains("chat.evisitpharmacy")) {
            return entitlementRepository.hasEntitlementForSelf(Entitlement.CHAT_WITH_PHARMACY);
        }
        return true;
    }

    @Override
    public WebViewFeature getFeature() {
        return WebViewFeature.EVisits;
    }

    @Override
    public String getWebViewUrl() {
        if (isKeepAliveCallDeprecated()) {
            // Reads eVisitPresenter directly, so in this mode the activity depends on having been
            // launched with extras.
            return eVisitPresenter.getUrl();
        }
        return super.getWebViewUrl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed with a notice, which bypasses the base class's back-stack and list
        // navigation.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            SnackbarUtil.getSnackBar(getString(R.string.appts_disable_back_button_msg), webView).show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only eVisit30 shows the help action; eVisit10 keeps the default menu.
        if (eVisitType.equals("eVisit30")) {
            createActionBarStates(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // 10240 is the item id assigned in createActionBarStates, so this branch handles the help
        // action.
        if (id == 10240) {
            startActivity(AppointmentIntents.buildIntentForEvisitSymptomCheckerHelp(this));
            return super.onOptionsItemSelected(item);
        } else if (id == android.R.id.home) {
            // Launches from Get Care or immunizations close here and return true, which skips the
            // base home handling (including its start of the appointments list and data-change
            // publish).
            if (IntentExtras.hasNonNullExtras(getIntent()) &&
                    (getIntent().getBooleanExtra("IS_FROM_GET_CARE", false) ||
                            getIntent().getBooleanExtra("kp.intent.is.immunization", false))) {
                recordCloseEvent();
                clearWebViewData(webView);
                //notify Dashboard to refresh the appointments.
                broadcastAppointmentRefreshToDashboard();
                finishThisActivity();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void createActionBarStates(Menu menu) {
        // Clearing first leaves the help action as the only item added here.
        menu.clear();
        menu.add(Menu.NONE, 10240, 0, getString(R.string.appts_help_btn_label)).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

}
