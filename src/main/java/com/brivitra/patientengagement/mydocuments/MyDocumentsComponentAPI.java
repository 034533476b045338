/*
 * Builds web-view fragments for the document center and decides whether a patient may open them.
 * Both fragment builders point a web-view fragment at a route and hand it a
 * MyDocumentsWebViewFragmentManager that carries the contexts. The inpatient builder also sends
 * encounter identifiers and may choose the admission route. Both access checks share checkAccess,
 * which tests sign-in, server features and security points in that order.
 */
package com.brivitra.patientengagement.mydocuments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.MyDocumentsComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;

public class MyDocumentsComponentAPI implements MyDocumentsComponent {
    /**
     * Returns null when the context has no encounter, so callers must handle a missing fragment.
     */
    @Nullable
    @Override
    public Fragment getInpatientMyDocumentsFragment(@NonNull EncounterContext encounterContext, @NonNull Context context, @Nullable String title, @NonNull boolean isAdmissionContext) {
        Encounter enc = encounterContext.getEncounter();
        if (enc == null){
            return null;
        }
        
        ArrayList<Parameter> params = new ArrayList<>();
        params.add(new Parameter("NowEncounterCSN", enc.getIdentifier()));
        params.add(new Parameter("NowEncounterUCI", enc.getUniversalIdentifier()));

        //Support admission specific MyDocuments route.
        String route = isAdmissionContext ? "documentcenteradmission" : "documentcenter";

        // The encounter context is passed in every context slot; it can fill them because it is
        // also accepted as a PatientContext below.
        MyChartWebArgs args = new MyChartWebArgs(encounterContext,
                encounterContext, encounterContext, route, params);
        MyDocumentsWebViewFragmentManager manager = new MyDocumentsWebViewFragmentManager();
        manager.setEncounterContext(encounterContext);
        manager.setPatientContext(encounterContext);
        // The caller's title is used as given, and no button is shown.
        return MyChartWebViewFragment.newInstance(args, manager, title, MyChartWebViewFragment.ButtonStyle.NONE);
    }

    @Nullable
    @Override
    public Fragment getMyDocumentsFragment(@NonNull PatientContext patientContext, @NonNull Context context) {
        final String route = "documentcenter";
        // No parameters are sent and the manager gets no encounter context, so it loads no
        // tutorial and refreshes no feature badge.
        MyChartWebArgs args = new MyChartWebArgs(patientContext, patientContext, route, null);
        MyDocumentsWebViewFragmentManager manager = new MyDocumentsWebViewFragmentManager();
        manager.setPatientContext(patientContext);
        return MyChartWebViewFragment.newInstance(args, manager, getMyDocumentsTitle(context), MyChartWebViewFragment.ButtonStyle.CLOSE);
    }

    /**
     * The organization's custom string wins when it has non-whitespace text. Otherwise the
     * built-in resource title is used, including when the session has no context or no
     * organization.
     */
    public final String getMyDocumentsTitle(Context context) {
        String myDocTitle = "";
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            myDocTitle = SessionManager.get().getContext().getOrganization().getCustomString(context, IPEOrganization.OrganizationCustomString.MyDocuments);
        }
        if (StringUtils2.isNullOrWhiteSpace(myDocTitle)) {
            myDocTitle = context.getResources().getString(R.string.wp_mydocuments_activity_title);
        }
        return myDocTitle;
    }

    @Override
    public ComponentAccessResult hasAccessForInpatientMyDocuments(@NonNull EncounterContext encounterContext) {
        // The inpatient and general checks differ only in which security-point rule checkAccess
        // applies.
        return checkAccess(encounterContext, true);
    }

    @Override
    public ComponentAccessResult hasAccessForMyDocuments(@NonNull PatientContext patientContext) {
        return checkAccess(patientContext, false);
    }

    public final ComponentAccessResult checkAccess(PatientContext patientContext, boolean isInpatient) {
        IPEOrganization org = patientContext.getOrganization();
        Patient2 patient = patientContext.getPatient();
        if (org == null || patient == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // Both server features must be available; if either one is missing the result is
        // MISSING_SERVER_UPDATE.
        if (!(org.isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB) &&
                org.isFeatureAvailable(SupportedFeature.MO_MY_DOCUMENTS))) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        boolean patientHasAccess;
        // The two rules are opposite. Inpatient access holds unless the patient has the denying
        // point, while general access needs the granting point to be present.
        if (isInpatient) {
            patientHasAccess = !patient.hasSecurityPoint("DENYBEDSIDECONSENTS");
        } else {
            patientHasAccess = patient.hasSecurityPoint("MYDOCUMENTS");
        }

        if (!patientHasAccess) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
