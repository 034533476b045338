package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

/**
 * Default callbacks for MyChartWebViewFragment. Subclasses override them, and several defaults end
 * by calling logoutAndClose on the fragment.
 */
public class MyChartWebFragmentDefaultHandler implements H2GLaunchSupport {

    /**
     * Action string of the filter returned by getRefreshIntentFilter.
     */
    public static final String ACTION_REFRESH = "MyChartWebViewFragmentManager.ACTION_REFRESH";

    private Bundle args;

    public static void showToast(@NonNull Context context, @NonNull String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showServerErrorToast(@NonNull Context context) {
        Toast.makeText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
    }

    /**
     * Allows the pages in the WebView to launch pages in the external browser or external apps.
     */
    public boolean allowLaunchOutsideApp() {
        return true;
    }

    /**
     * Allows popup windows interrupting the current page.
     */
    public boolean allowPopupInterruption() {
        return true;
    }

    /**
     * Overridden callback for when a deeplinked page is being loaded.
     */
    public void onEpicHttpRequest(@NonNull MyChartWebViewFragment fragment, @NonNull DeepLink deepLink, @Nullable PEOrganizationInfo externalOrgInfo) {
        // Runs on the original URL before moworkflow is removed below, so completeandclose still
        // reaches onWorkflowCompleteAndClose.
        handleWorkflowParam(fragment, Uri.parse(deepLink.getUrl()));
        DeepLinkComponent deepLinkManager = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        // With no deep link component registered, only the workflow parameter is handled and the
        // link is not executed.
        if (deepLinkManager != null) {
            deepLink = deepLink.copyWithNewUrl(WebUtil.removeQueryParamFromUrl(deepLink.getUrl(), "moworkflow"));
            // A forced logout ends handling, and the deep link is not executed afterwards.
            if (deepLink.toString().toLowerCase().contains(DeepLinkFeatureIdentifier.LOGOUT.getFeatureString())) {
                onForcedLogout(fragment);
                return;
            }
            deepLink.getLaunchOptions().add(DeepLinkOption.SwitchPersonContext);
            deepLink.setExternalOrgInfo(externalOrgInfo);
            deepLinkManager.execute(fragment.getContext(), deepLink);
        }
    }

    public void onFallbackToJumpToken(@NonNull MyChartWebViewFragment fragment) {
    }

    /**
     * Overridden callback for handling a "forced logout" requested by a deep link. Logs out and finishes the
     * fragment's activity.
     */
    public void onForcedLogout(@NonNull MyChartWebViewFragment fragment) {
        // Order is fragment close, then app logout, then the activity finishes with result code
        // 10001.
        fragment.logoutAndClose();

        ApplicationComponent applicationManager = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationManager != null) {
            applicationManager.logout(fragment.getContext(), null, false);
        }

        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(10001);
            activity.finish();
        }
    }

    /**
     * Overridden callback for handling an HTTP error during load of a page in the MyChart WebView.
     */
    public void onHttpError(@NonNull MyChartWebViewFragment fragment) {
    }

    /**
     * Overridden callback for handling an error page loading within the MyChart WebView.
     */
    public void onMyChartError(@NonNull MyChartWebViewFragment fragment) {
        Context context = fragment.getContext();
        Activity activity = fragment.getActivity();
        if (context != null && activity != null) {
            // Checks every link of the getter chains dereferenced below, so the branded message
            // only appears when all of them exist.
            boolean hasMyChartBrand = fragment.getOrganization() != null && fragment.getArgs() != null &&
                    fragment.getArgs().getPatientContext() != null &&
                    fragment.getArgs().getPatientContext().getOrganization() != null;
            if (fragment.isFromH2GDeepLink() && hasMyChartBrand) {
                String orgName = fragment.getOrganization().getOrganizationName();
                String brandName = fragment.getArgs().getPatientContext().getOrganization().getMyChartBrandName();
                // A blank organization name selects the message variant without it.
                String message = StringUtils2.isNullOrWhiteSpace(orgName)
                        ? context.getString(R.string.wp_community_deeplink_error_message_no_org_name, brandName)
                        : context.getString(R.string.wp_community_deeplink_error_message, brandName, orgName);
                activity.runOnUiThread(() -> showToast(context, message));
            } else {
                activity.runOnUiThread(() -> showServerErrorToast(context));
            }
        }
        // Runs even when the fragment has no context or activity and no toast was shown.
        fragment.logoutAndClose();
    }

    /**
     * Overridden callback for when the web request URL specifies workflow to "completeandclose".
     */
    public void onWorkflowCompleteAndClose(@NonNull MyChartWebViewFragment fragment) {
        fragment.logoutAndClose();
    }

    /**
     * Overridden callback for when the MyChart page indicates the patient requests closing the session.
     */
    public void onMyChartRequestsClose(@NonNull MyChartWebViewFragment fragment) {
        fragment.logoutAndClose();
    }

    /**
     * Handle when the patient hits the completion of a workflow in a MyChart web view.
     * @param fragment Fragment being displayed to the patient.
     */
    public final void onWorkflowComplete(@NonNull MyChartWebViewFragment fragment) {

    }
    
    /**
     * Called when the web fragment is created with onCreateView().
     */
    public void onCreateView(@NonNull MyChartWebViewFragment fragment) {

    }

    /**
     * Overridden callback for when the web fragment is detached from the parent.
     */
    public void onDetach(@NonNull MyChartWebViewFragment fragment) {

    }

    /**
     * Overridden callback for when the web fragment is paused.
     */
    public void onPause(@NonNull MyChartWebViewFragment fragment) {

    }

    /**
     * Overridden callback for when the web fragment is being resumed.
     */
    public void onResume(@NonNull MyChartWebViewFragment fragment) {

    }

    /**
     * Overridden callback for when MyChartWebFragment begins to load a page.
     */
    public void onPageStarted(@NonNull MyChartWebViewFragment fragment, String url) {
        showLoadingView(fragment);
    }

    /**
     * When page loading is complete.
     */
    public void onPageFinished(@NonNull MyChartWebViewFragment fragment) {
        fragment.refreshCloseMenuItem();
        hideLoadingView(fragment);
    }

    /**
     * Overridden callback for when MyChartWebFragment loads a page that is marked as allowed in MyChart Web.
     */
    public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment fragment, Uri uri, boolean interrupts) {
        // Returning false lets the page load after any workflow callback has run.
        handleWorkflowParam(fragment, uri);
        return false;
    }

    public void onWebViewStateChanged(@NonNull MyChartWebViewFragment fragment, String state) {

    }

    public final void handleWorkflowParam(@NonNull MyChartWebViewFragment fragment, @NonNull Uri deeplinkUri) {
        // getQueryParameter throws on opaque URIs such as mailto:, so those are skipped.
        if (!deeplinkUri.isOpaque()) {
            String workflow = deeplinkUri.getQueryParameter("moworkflow");
            // The two values differ, so at most one callback fires. onWorkflowComplete is final
            // and does nothing.
            if ("complete".equalsIgnoreCase(workflow)) {
                onWorkflowComplete(fragment);
            }
            if ("completeandclose".equalsIgnoreCase(workflow)) {
                onWorkflowCompleteAndClose(fragment);
            }
        }
    }

    /**
     * Shows the loading view on the MyChartWebViewFragment view.
     */
    public void showLoadingView(@NonNull MyChartWebViewFragment fragment) {
        fragment.showLoadingView();
    }

    public void hideLoadingView(@NonNull MyChartWebViewFragment fragment) {
        fragment.hideLoadingView();
    }

    @Override
    public boolean launchesH2GContextLocally() {
        return false;
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    /**
     * Called when a window close request occurs.
     */
    public void onCloseWindow(@NonNull MyChartWebViewFragment fragment) {
        // Delegates so that overriding onMyChartRequestsClose also covers window close requests.
        onMyChartRequestsClose(fragment);
    }

    public void setArgs(@Nullable Bundle args) {
        this.args = args;
    }

    @NonNull
    public Bundle getArgs() {
        // Created lazily so this never returns null. After setArgs(null), the next call gets a
        // fresh empty bundle.
        if (args == null) {
            args = new Bundle();
        }
        return args;
    }
    
    /**
     * Provides additional intent filters a WebView should listen for.
     */
    public IntentFilter getRefreshIntentFilter() {
        return new IntentFilter(ACTION_REFRESH);
    }
}
