/*
 * Handles events from the preventive care web view on top of the default handler. When a page
 * finishes loading, it tells the home page component, if one is registered, that its feed is
 * invalid. On every resume after the first, it reruns a script in the page. Page loads whose mode
 * query parameter is scheduling are turned into a scheduling deep link built by the deep-link
 * component, and the view then closes unless the link carries mobilekeep. The patient context is
 * kept in the handler's argument bundle.
 */
package com.brivitra.patientengagement.preventivecare;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import java.util.HashMap;

/**
 * {@link MyChartWebFragmentDefaultHandler} for preventive care web view with additional behavior
 * such as inter-component deep linking for the scheduling use case.
 */
public class PreventiveCareWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {

    /**
     * Starts false with either constructor. The first onResume only sets it, so the script runs on
     * later resumes and not when the page first appears.
     */
    public boolean hasResumed;

    /**
     * Constructor.
     *
     * @param ctx The {@link PatientContext} stored in the handler arguments.
     */
    public PreventiveCareWebViewFragmentManager(@Nullable final PatientContext ctx) {
        getArgs().putParcelable("PreventiveCareWebViewFragmentManager.ARGS_KEY_PATIENT_CONTEXT", ctx);
        hasResumed = false;
    }

    /**
     * Default constructor.
     */
    public PreventiveCareWebViewFragmentManager() {}

    @Override
    public boolean supportsH2GLaunchContext() {
            return false;
    }

    @Override
    public void onPageFinished(@NonNull MyChartWebViewFragment webViewFragment) {
        // The base handler runs first. The home page is notified only when both the fragment's
        // context and the registered component are present.
        super.onPageFinished(webViewFragment);
        IHomePageComponentAPI homePage = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        Context ctx = webViewFragment.getContext();
        if (ctx != null && homePage != null) {
            homePage.notifyFeedInvalidated(ctx);
        }
    }

    @Override
    public void onResume(@NonNull MyChartWebViewFragment webViewFragment) {
        if (hasResumed) {
            // Re-creates the page's list controller on the #hm-list-activity element each time the
            // view comes back; no result callback is passed.
            webViewFragment.runJavascript("_ = new Epic.PatientAccess.HealthAdvisories.HealthAdvisoriesController($afe.select(\"#hm-list-activity\"), \"\", true);", null);
        } else {
            hasResumed = true;
        }
    }

    @Override
    public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment webViewFragment, Uri uri, boolean isInitialLoad) {
        // The base handler gets the first chance to claim the load; if it does, none of the
        // scheduling handling below runs.
        if (super.shouldOverrideAllowedPageLoad(webViewFragment, uri, isInitialLoad)) {
            return true;
        }

        // A missing mode parameter yields null, which equalsIgnoreCase treats as no match, so the
        // page loads normally. "Scheduling" and "SCHEDULING" both match.
        boolean isScheduling = "scheduling".equalsIgnoreCase(uri.getQueryParameter("mode"));
        if (!isScheduling) {
            return false;
        }

        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        // Without a registered deep-link component the scheduling URL is left to load in the web
        // view.
        if (deepLinkComponent == null) {
            return false;
        }

        // Example: for ?mode=scheduling&id=7 the deep link gets id=7 and dontEncryptTopic=1, and
        // the mode entry is dropped.
        HashMap<String, String> params = WebUtil.queryParametersAsDictionary(uri);
        params.remove("mode");
        params.put("dontEncryptTopic", "1");
        super.onEpicHttpRequest(webViewFragment, deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.SCHEDULING, params), webViewFragment.getOrganization());

        // keep the web view open when the mobilekeep parameter is present
        final boolean isEpicClickThrough = uri.getQueryParameter("mobilekeep") != null;
        // Any value of mobilekeep, even an empty one, keeps the view open. Without it, the base
        // handler is asked to close the view after the deep link is sent.
        if (!isEpicClickThrough) {
            super.onMyChartRequestsClose(webViewFragment);
        }

        // Returning true means the load was handled here, so the web view does not load the URL
        // itself.
        return true;
    }
}
