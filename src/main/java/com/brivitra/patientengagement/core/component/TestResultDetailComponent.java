/*
 * Declares an access check and an Intent builder for a test result detail screen.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface TestResultDetailComponent extends Component {
    /**
     * patientContext, context, componentName and componentId are required and the encounter is
     * nullable. orgInfo, organizationID and eorderId carry no annotation, and they come alongside
     * the inNetwork flag.
     */
    Intent getTestResultDetailIntent(@NonNull PatientContext patientContext, @Nullable EncounterContext encounterContext, @NonNull Context context, @NonNull String componentName, @NonNull String componentId, OrganizationDetails orgInfo, String organizationID, String eorderId, boolean inNetwork);
    ComponentAccessResult hasAccessToTestResultDetails(@Nullable PatientContext patientContext, @Nullable OrganizationDetails orgInfo);
}
