/*
 * Exposes the upcoming-orders feature to the component system. It builds a web view fragment for
 * the "upcomingorders" page, with an UpcomingOrdersWebViewFragmentManager handling that page's
 * events. It also decides whether the current patient may use the feature.
 */
package com.brivitra.patientengagement.upcomingorders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.UpcomingOrdersComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.Patient2;

public class UpcomingOrdersComponentAPI implements UpcomingOrdersComponent {

    @Nullable @Override public MyChartWebViewFragment getUpcomingOrdersWebViewFragment(@NonNull PatientContext patientContext, @NonNull Context context) {
        // The same patient context fills both context arguments of MyChartWebArgs and is also
        // handed to the handler. The title comes from a string resource, and no extra button is
        // shown.
        return MyChartWebViewFragment.newInstance(new MyChartWebArgs(patientContext, patientContext, "upcomingorders",
                null), new UpcomingOrdersWebViewFragmentManager(patientContext),
                context.getString(R.string.wp_upcoming_orders_title), MyChartWebViewFragment.ButtonStyle.NONE);
    }

    /**
     * The checks run in a fixed order. A missing organization or patient gives NOT_AUTHENTICATED,
     * then the security point is checked, then the server feature. So a patient lacking both the
     * point and the feature gets MISSING_SECURITY.
     */
    @Override public ComponentAccessResult hasAccessForUpcomingOrders(@NonNull PatientContext patientContext) {
        IPEOrganization organization = patientContext.getOrganization();
        Patient2 patient = patientContext.getPatient();
        if (organization != null && patient != null)  {
            if (!patient.hasSecurityPoint("UPCOMINGORDERS")) {
                return ComponentAccessResult.MISSING_SECURITY;
            }
            if (!organization.isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB)) {
                return ComponentAccessResult.MISSING_SERVER_UPDATE;
            }
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
        return ComponentAccessResult.NOT_AUTHENTICATED;
    }
}
