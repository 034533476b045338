/*
 * A patient context that keeps only the user, organization and patient ids, which it passes to the
 * superclass. Organization, patient and user are looked up in the RestrictedAccessState singleton
 * on every call, so results follow whatever that shared state currently holds rather than the
 * constructor's ids.
 */
package com.brivitra.patientengagement.authentication.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessState;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.User2;

public class RestrictedAccessPatientContext extends PatientContext {



    public RestrictedAccessPatientContext(String userId, String orgId, String patientID) {
        super(userId, orgId, patientID);

    }

    @Override
    public IPEOrganization getOrganization() {
        return RestrictedAccessState.getInstance().getOrganization();
    }

    @Nullable
    @Override
    public Patient2 getPatient() {
        return RestrictedAccessState.getInstance().getPatient();
    }

    @Override
    public User2 getUser() {
        return RestrictedAccessState.getInstance().getUser();
    }


}
