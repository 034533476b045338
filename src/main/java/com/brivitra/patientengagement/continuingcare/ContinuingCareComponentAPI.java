/*
 * Decides whether a patient may open continuing care and builds the web view fragment that shows
 * it. Both hasAccessForContinuingCare overloads take the organization and patient from their
 * context and pass them to checkAccess, so the two entry points give the same answer for the same
 * pair. getContinuingCareFragment pairs a MyChartWebViewFragment with a
 * ContinuingCareWebViewFragmentManager made for the same encounter, so the page's lifecycle hooks
 * see that encounter.
 */
package com.brivitra.patientengagement.continuingcare;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ContinuingCareComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient2;

public class ContinuingCareComponentAPI implements ContinuingCareComponent {
    @Override
    public ComponentAccessResult hasAccessForContinuingCare(@NonNull EncounterContext encounterContext) {
        IPEOrganization org = encounterContext.getOrganization();
        Patient2 patient = encounterContext.getPatient();
        return checkAccess(patient, org);
    }

    @Override
    public ComponentAccessResult hasAccessForContinuingCare(@NonNull PatientContext patientContext) {
        IPEOrganization org = patientContext.getOrganization();
        Patient2 patient = patientContext.getPatient();
        return checkAccess(patient, org);
    }

    /**
     * Checks run in a fixed order. A missing organization or patient yields NOT_AUTHENTICATED
     * before any security check, so a null patient never reaches hasSecurityPoint. A patient
     * holding the DenyContinuingCare security point gets MISSING_SECURITY, and any other patient
     * gets ACCESS_ALLOWED.
     */
    public final ComponentAccessResult checkAccess(Patient2 patient, IPEOrganization org) {
        if(org == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (patient.hasSecurityPoint("DenyContinuingCare")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Nullable
    @Override
    public Fragment getContinuingCareFragment(@NonNull EncounterContext context, @NonNull Context activityContext, @Nullable String headerTitle) {
        // The manager keeps the encounter in its args bundle, where onCreateView, onResume and
        // onPageFinished read it back.
        ContinuingCareWebViewFragmentManager webViewManager = ContinuingCareWebViewFragmentManager.forEncounter(context);
        // The encounter context fills all three context slots of MyChartWebArgs. The
        // "continuingcare" key and FINISH_LATER choose the web page and the fragment's button
        // style.
        return MyChartWebViewFragment.newInstance(new MyChartWebArgs(context, context, context, "continuingcare", null), webViewManager, headerTitle, MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }
}
