/*
 * Handles events of the upcoming-orders web page. The constructor stores the patient context in
 * the handler's args bundle. Each finished page load notifies the home page feed. Page loads whose
 * "mode" query is "tickets" are stopped and turned into a ticket scheduling deep link, built from
 * the stored context.
 */
package com.brivitra.patientengagement.upcomingorders;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class UpcomingOrdersWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {
    /**
     * The key is prefixed with the class's simple name so it cannot clash with unprefixed keys in
     * the shared args bundle.
     */
    private static final String ARGS_KEY_PATIENT_CONTEXT = UpcomingOrdersWebViewFragmentManager.class.getSimpleName() + ".ARGS_KEY_PATIENT_CONTEXT";


    /**
     * Creates a new UpcomingOrdersWebViewFragmentManager
     * @param patientContext The PatientContext for the currently active patient.
     */
    public UpcomingOrdersWebViewFragmentManager(@Nullable PatientContext patientContext) {
        super();
        // A null patientContext is stored as it is and later handed on unchanged to the deep link
        // builder.
        getArgs().putParcelable(ARGS_KEY_PATIENT_CONTEXT, patientContext);
    }

    /**
     * Stores nothing under ARGS_KEY_PATIENT_CONTEXT itself.
     */
    public UpcomingOrdersWebViewFragmentManager() { }

    @Override public void onPageFinished(@NonNull MyChartWebViewFragment fragment) {
        super.onPageFinished(fragment);

        // The feed is refreshed only when the HomePage API is registered and the fragment still
        // has a context; otherwise the notification is skipped.
        IHomePageComponentAPI homePageComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        Context context = fragment.getContext();
        if (context != null && homePageComponentAPI != null) {
            homePageComponentAPI.notifyFeedInvalidated(context);
        }
    }

    @Override public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment fragment, @NonNull Uri url,
                                                           boolean isRedirect) {
        // The base handler decides first; if it already takes over the URL, the ticket check is
        // not run.
        if (super.shouldOverrideAllowedPageLoad(fragment, url, isRedirect)) {
            return true;
        }
        // For example, "...?mode=Tickets&tktId=42" matches, since the comparison ignores case. A
        // URL with no tktId uses an empty ticket id.
        String modeQuery = url.getQueryParameter("mode");
        if (!StringUtils2.isNullOrWhiteSpace(modeQuery)
                && modeQuery.equalsIgnoreCase("tickets")) {
            // If the provided url is telling us to open the ticket scheduling screen,
            // open the ticket scheduling activity for the given ticket through a deep link.
            String ticketIdQuery = url.getQueryParameter("tktId");
            if (ticketIdQuery == null) {
                ticketIdQuery = "";
            }
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);
            if (myChartRefComponentAPI != null && deepLinkComponent != null) {
                // The patient context comes from the args bundle filled by the constructor, not
                // from the fragment.
                DeepLink deepLink = myChartRefComponentAPI.getTicketSchedulingActivityDeepLink((PatientContext)getArgs().getParcelable(ARGS_KEY_PATIENT_CONTEXT), ticketIdQuery);
                deepLinkComponent.execute(fragment.getContext(), deepLink);
            }
            // Returns true even when either component is missing, so a ticket URL is never loaded
            // in the web view.
            return true;
        }

        // Any other URL is left to load normally.
        return false;
    }
}
