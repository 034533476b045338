/*
 * Tells callers whether the preventive care feature can be opened for a patient and builds the web
 * view fragment that shows it. The access check runs in a fixed order. The fragment's title is the
 * organization's custom string when one is set, otherwise a resource string. The fragment gets a
 * PreventiveCareWebViewFragmentManager bound to the same patient context.
 */
package com.brivitra.patientengagement.preventivecare;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.PreventiveCareComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * Identifies accessibility and assembles the fragment for the Preventive Care component.
 */
public class PreventiveCareComponentAPI implements PreventiveCareComponent {

    /**
     * Reads the organization from the session's current context, not from a passed patient
     * context. A null session context, a null organization or a blank custom string all lead to
     * the resource title.
     */
    public final String getPreventiveCareTitle(Context context) {
        String name = "";
        if(SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null){
            name= SessionManager.get().getContext().getOrganization().getCustomString(context, IPEOrganization.OrganizationCustomString.PREVENTIVE_CARE);
        }
        if (StringUtils2.isNullOrWhiteSpace(name)){
            return context.getResources().getString(R.string.wp_preventivecare_activity_title);
        }
        return name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public MyChartWebViewFragment getPreventiveCareFragment(@NonNull PatientContext patientContext, @NonNull Context context) {
        // The patient context is passed as both of the first two MyChartWebArgs arguments, with
        // "preventivecare" and null after them. The handler stores the same context in its
        // arguments, and the title is resolved now, when the fragment is built.
        return MyChartWebViewFragment.newInstance(new MyChartWebArgs(patientContext, patientContext, "preventivecare", null), new PreventiveCareWebViewFragmentManager(patientContext), getPreventiveCareTitle(context), MyChartWebViewFragment.ButtonStyle.CLOSE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ComponentAccessResult hasAccessForPreventiveCare(@NonNull PatientContext patientContext) {
        IPEOrganization org = patientContext.getOrganization();
        Patient2 patient = patientContext.getPatient();

        // Checks run in this order, so a missing organization or patient reports NOT_AUTHENTICATED
        // even when security or server support would also fail.
        if (org == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if(!patient.hasSecurityPoint("HEALTHREMINDERS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        // Even with the HEALTHREMINDERS security point, access needs the organization to support
        // mobile-optimized web pages; otherwise the server is reported as needing an update.
        if (!org.isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
