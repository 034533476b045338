/*
 * Runs the direct-scheduling web flow on top of MyChartAppointmentsBaseActivity. On creation it
 * injects itself from its own lazily built component, builds a DirectScheduleWebViewPresenter and
 * registers it before the base setup runs. While pages load, it flags RESULT_OK when a URL's
 * intercept rule points at the Find Doctor deep link. The hardware back key is swallowed with a
 * snackbar. Closing from the toolbar first shows a Qualtrics review prompt and then lets the base
 * class do the close work.
 */
package org.kp.m.appts.mobileweb.aem;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Pair;

import org.kp.m.appts.R;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.presentation.presenter.DirectScheduleWebViewPresenter;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.config.WebURLInterceptRule;
import org.kp.m.commons.util.SnackbarUtil;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.qualtrics.InterceptType;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class DirectSchedulingActivity extends MyChartAppointmentsBaseActivity {

    public AppointmentsComponent appointmentsComponent2;
    public QualtricsManager qualtricsManager;
    public DirectScheduleWebViewPresenter schedulingPresenter;
    public KaiserDeviceLog kaiserDeviceLog;
    public static String logTag3 = "Appointments:DirectSchedulingActivity";

    @Override
    public int getDisplayTheme() {
        return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
    }

    @Override
    public Drawable getActionBarBackground() {
        return null;
    }

    public static String findDoctorUrl = "org.kp.m://FindDoctor";

    @NonNull
    public final AppointmentsComponent getAppointmentsComponent() {
        // Built once and cached in appointmentsComponent2, which is separate from the base class's
        // appointmentsComponent, so the base onCreate builds a second component of its own.
        if (appointmentsComponent2 == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            appointmentsComponent2 = DaggerAppointmentsComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return appointmentsComponent2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getAppointmentsComponent().inject(this);

        setTitle(R.string.appts_epic_appointment_create_appointment_choose_patient_title);

        // The presenter receives the buildConfiguration and kaiserDeviceLog values that this
        // activity holds at this point.
        schedulingPresenter = new DirectScheduleWebViewPresenter(this, buildConfiguration, kaiserDeviceLog);

        // getWebViewUrl and the base class's handlePageFinishedLoading both read the presenter, so
        // it is set before super.onCreate runs below.
        setPresenter(schedulingPresenter);

        super.onCreate(savedInstanceState);

        setAppBarElevation();
    }

    public final void showReviewRatingCreative() {
        // The pair tags the intercept with QualifyingEvent = Scheduling so the prompt is tied to
        // this flow.
        qualtricsManager.displayQualtricsCreative(InterceptType.REVIEW_RATING, new Pair<>("QualifyingEvent", "Scheduling"));
    }

    @Override
    public String getWebViewUrl() {
        // When the keep-alive call is deprecated, the presenter supplies the start URL; otherwise
        // the base keep-alive URL is loaded first.
        if (isKeepAliveCallDeprecated()) {
            return schedulingPresenter.getUrl();
        }
        return super.getWebViewUrl();
    }

    @Override
    public boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        try {
            URL urlUtils = new URL(url);
            MobileConfig mobileConfig = MobileConfig.getInstance(kaiserDeviceLog);
            // The feature path narrows the rule lookup; with no feature, null is passed and the
            // lookup is made on the URL alone.
            WebURLInterceptRule interceptRule = mobileConfig.fetchRuleForURL(urlUtils, (getFeature() != null ? getFeature().getPath() : null));

            if (interceptRule != null && findDoctorUrl.equalsIgnoreCase(interceptRule.getDestination())) {
                setResult(RESULT_OK);
            }
        } catch (MalformedURLException e) {
            // An unparsable URL is logged and marks the result as canceled, but loading still goes
            // on below.
            kaiserDeviceLog.e(logTag3, "Error forming url from string : ", e);
            setResult(RESULT_CANCELED);
        }

        // The result code is only a side effect here; the decision to override loading always
        // comes from the base class.
        return super.handleShouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here, so the base behaviour of stepping back in the web history or
        // leaving to the appointments list never runs for this flow.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            SnackbarUtil.getSnackBar(getString(R.string.appts_disable_back_button_msg), webView).show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The prompt is shown before super handles the home item, which then records the close
            // event and leaves the screen.
            showReviewRatingCreative();
        }
        return super.onOptionsItemSelected(item);
    }

}
