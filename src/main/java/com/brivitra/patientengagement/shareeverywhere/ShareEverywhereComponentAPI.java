/*
 * Gives other components the entry fragment for sharing patient data, and the ordered rules that
 * gate access to it.
 */
package com.brivitra.patientengagement.shareeverywhere;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ShareEverywhereComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

public class ShareEverywhereComponentAPI implements ShareEverywhereComponent {
    @Override
    public Fragment getShareEverywhereFragment(@Nullable PatientContext patientContext) {
        // No fragment is built without a patient; callers get null instead.
        if (patientContext == null || patientContext.getPatient() == null) {
            return null;
        }
        return ShareEverywhereFragment.getInstance(patientContext);
    }

    @Override
    public ComponentAccessResult hasAccessForShareEverywhere(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        // The security point blocks only proxy users; a user who is not a proxy passes even if the
        // point is set.
        boolean userDeniedSecurity = patientContext.isPatientProxy() && patientContext.getPatient().hasSecurityPoint("DENYSHAREEVERYWHERE");
        if(userDeniedSecurity) {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        // This check runs last, so a user who is unauthenticated or denied is reported as such
        // before a server that lacks the feature.
        if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.SHARE_EVERYWHERE)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;
    }
}
