/*
 * Decides whether the schedule timeline widget may be shown, and creates it. The access check
 * tests, in order, the context, its patient and organization, a denying security point and the
 * server feature flag. The fragment method builds a TimelineWidgetFragment with an
 * InpatientScheduleDelegate only when that check returns ACCESS_ALLOWED.
 */
package com.brivitra.patientengagement.happeningsoon;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.happeningsoon.fragments.TimelineWidgetFragment;
import com.brivitra.patientengagement.happeningsoon.inpatient.InpatientScheduleDelegate;

public class HappeningSoonComponent implements com.brivitra.patientengagement.core.component.HappeningSoonComponent {

    @Override
    public Fragment getHappeningSoonTimelineWidgetteFragment(EncounterContext encounterContext) {
        // Every other access result, including the one for a null context, yields a null fragment,
        // so callers must handle the no-widget case.
        if (hasAccessForHappeningSoon(encounterContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return TimelineWidgetFragment.newInstance(encounterContext, new InpatientScheduleDelegate(encounterContext));
    }

    /**
     * The first failing check decides the result: with a null patient the answer is
     * NOT_AUTHENTICATED, even if the organization also lacks the feature.
     */
    @Override
    public ComponentAccessResult hasAccessForHappeningSoon(@Nullable EncounterContext encounterContext){
        if (encounterContext == null) {
            return ComponentAccessResult.UNKNOWN_ERROR;
        }
        Patient2 patient = encounterContext.getPatient();
        IPEOrganization organization = encounterContext.getOrganization();
        if (patient == null){
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        if (organization == null){
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        // A denying security point outranks a missing server feature, so MISSING_SECURITY is
        // returned before the feature flag is ever read.
        if (patient.hasSecurityPoint("DENYBEDSIDESCHEDULE")) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        if (!organization.isFeatureAvailable(SupportedFeature.HAPPENING_SOON)){
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
