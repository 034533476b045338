/*
 * Builds the bedside requests screen as a web view for the current encounter, and decides whether
 * the signed-in patient may open it. The fragment method needs an encounter so it can pass that
 * encounter's identifiers to the page. The access check looks only at the organization, the
 * patient and one security point.
 */
package com.brivitra.patientengagement.requests;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.RequestsComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient2;

import java.util.ArrayList;
import java.util.List;

public class RequestsComponentAPI implements RequestsComponent {

    @Override
    @Nullable
    public Fragment getRequestsFragment(@NonNull EncounterContext encounterContext, @NonNull Context language, @Nullable String initialUrl) {
        // Without an encounter there are no identifiers to pass, so null is returned and the
        // caller must handle it.
        Encounter visit = encounterContext.getEncounter();
        if (visit == null) {
            return null;
        }
        List<Parameter> parameters = new ArrayList<>();
        // Parameter keys are lowercased before use, so the page receives "nowencountercsn" and
        // "nowencounteruci".
        parameters.add(new Parameter("NowEncounterCSN".toLowerCase(), visit.getIdentifier()));
        parameters.add(new Parameter("NowEncounterUCI".toLowerCase(), visit.getUniversalIdentifier()));
        MyChartWebArgs args = new MyChartWebArgs(encounterContext, encounterContext, encounterContext, "requests", parameters);

        // The manager gets the same encounter context so it can load the requests tutorial when
        // the view is created.
        return MyChartWebViewFragment.newInstance(args, RequestsWebViewManager.newInstance(encounterContext), initialUrl, MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }

    @Override
    public ComponentAccessResult hasAccessForRequests(@NonNull EncounterContext encounterContext) {
        IPEOrganization org = encounterContext.getOrganization();
        Patient2 patient = encounterContext.getPatient();
        // A missing organization or patient counts as not signed in. The security point is checked
        // only once both exist.
        if (org == null ||
                patient == null
                ) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        } else if (patient.hasSecurityPoint("DENYBEDSIDEREQUESTS")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
