/*
 * Loads the find-doctor disclaimer from AEM and renders it in a WebView. onCreate injects the
 * logger and user session manager, reads an optional region code from the intent, shows the
 * progress dialog and starts the fetch. aemContentListener then either loads the HTML or falls
 * back to a service error dialog, and every path through it hides the progress dialog. Dismissing
 * an alert or taking a positive action finishes the screen, and destroying it while logged out
 * clears all cookies.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.ProgressDialogHandler;
import org.kp.m.commons.content.AEMContentType;
import org.kp.m.commons.content.ContentResult;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.user.Region;
import org.kp.m.finddoctor.R;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.NoContentCallback;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This activity will show the disclaimer from AEM
 */
public class DisclaimerActivity extends FindDoctorBaseActivity implements MessageDialogFragment.PositiveActionListener,
    MessageDialogFragment.DismissListener {

    @Inject public KaiserDeviceLog deviceLog;
    @Inject public UserSessionManager userSessionManager;
    public WebView disclaimerWebView;
    /**
     * Raw region code taken from the intent; when it is blank, no region is sent with the AEM
     * request.
     */
    public String regionCode;

    /**
     * Callback for the disclaimer content request; loads the content or shows the service error dialog.
     */
    public NoContentCallback aemContentListener = new NoContentCallback() {
        @Override
        public void onRequestSucceeded(Object object) {
            // Success payloads must be ContentResult; any other type throws a ClassCastException
            // at this cast.
            final ContentResult contentResult = (ContentResult) object;
            // The HTML is loaded against the environment's English web base URL so that relative
            // links and resources in it resolve there; no history URL is recorded.
            disclaimerWebView.loadDataWithBaseURL(buildConfiguration.getEnvironmentConfiguration().getWebBaseEnglishUrl(),
                    contentResult.getContent(), "text/html; charset=UTF-8", "UTF-8", null);
            dismissLoadingBox();
        }

        @Override
        public void onRequestFailed(HttpError error) {
            // A request failure, a KP error response and an empty result are all treated alike:
            // each shows the same service error dialog, which also hides the progress dialog.
            showServiceErrorDialog();
        }

        @Override
        public void onKpErrorResponse(KpError error) {
            showServiceErrorDialog();
        }

        @Override
        public void onNoContentFound() {
            showServiceErrorDialog();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        // Injection must come before fetchDisclaimerContent and any dismissLoadingBox call, since
        // both the AEM delegate and the progress handler use deviceLog; onDestroy later needs
        // userSessionManager.
        getFindDoctorComponent().inject(this);
        getSupportActionBar().setTitle(getString(R.string.find_doctor_action_bar_disclaimer));
        regionCode = getIntent().getStringExtra("SearchDoctorActivity.REGION_CODE_SELECTED");

        disclaimerWebView = (WebView) findViewById(R.id.disclaimer_info_display_web_view);
        // The progress dialog is shown before the request starts, so that any callback, even a
        // fast one, finds a dialog to hide.
        showLoadingBox();
        fetchDisclaimerContent();
        // Analytics runs in two steps: first the screen name is registered with the suppress flag,
        // then an explicit screen view carrying the FDL page data is recorded.
        suppressAnalyticsScreenView();
        trackScreenView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cookies are cleared only for logged-out sessions, so a signed-in user's cookies survive
        // leaving this screen.
        if (!KpSessionManager.getInstance().isLoggedIn()) {
            userSessionManager.clearAllCookies();
        }
    }

    /**
     * Dismissing any alert, whatever its dialog id, closes the activity, just as a positive action
     * does.
     */
    @Override
    public void alertDismissed(int dialogId) { // NOSONAR
        finish();
    }

    @Override
    public void dismissLoadingBox() {
        ProgressDialogHandler.hideProgressDialog(deviceLog);
    }

    @Override
    public void onPositiveAction() {
        finish();
    }

    @Override
    public void showLoadingBox() {
        ProgressDialogHandler.showProgressDialog(this);
    }

    /**
     * Invoke AEM services to fetch content for the region
     */
    public void fetchDisclaimerContent() {
        AEMContentType contentType = AEMContentType.FIND_DOCTOR_DISCLAIMER;
        Region region = null;

        // When isKpBlank reports the code as blank, region stays null and the request goes out
        // without a region; otherwise the lookup result is passed on as is.
        if (!TextUtils2.isKpBlank(regionCode)) {
            region = Region.lookupByKpRegionCode(regionCode);
        }

        // A new delegate is built for each fetch from the session singleton, the build
        // configuration and the logger.
        AEMContentDelegate delegate = new AEMContentDelegate(KpSessionManager.getInstance(), buildConfiguration, deviceLog);
        delegate.fetchAemContent(aemContentListener, contentType, region, false, false);
    }

    /**
     * Display the service error dialog
     */
    public final void showServiceErrorDialog() {
        // The progress dialog is hidden before the error dialog is shown, so the two never appear
        // together.
        dismissLoadingBox();
        DialogUtils.showErrorDialog(this, getString(org.kp.m.commons.R.string.general_service_error),
                getString(org.kp.m.commons.R.string.general_service_error_body),
                getString(org.kp.m.widget.R.string.button_ok),
                null, ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp));
    }

    /**
     * Helper method to track screen view.
     */
    public final void trackScreenView() {
        // The screen view is recorded as FDL:Disclaimer in primary category FDL and marked as a
        // foundation screen.
        Map<String, String> data = new HashMap<>();
        data.put("linkInfo_name", "FDL:Disclaimer");
        data.put("page_category_primaryCategory", "FDL");
        data.put("kp_app_foundation_screen", "true");

        AnalyticsManager.INSTANCE.recordScreenView("FDL:Disclaimer", data);
    }

    /**
     * Helper method to suppress analytics screen view.
     */
    public final void suppressAnalyticsScreenView() {
        Map<String, String> data = new HashMap<>();
        data.put("kp_app_suppress_screen_view", "true");
        setAnalyticsScreenName("FDL:Disclaimer", data);
    }

}
