/*
 * Declares test result access checks and fragment factories for inpatient and outpatient views. It
 * also has helpers for the MO detail screen: a decision method, a Bundle builder, and getters
 * whose names end in QSP.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.List;

public interface TestResultsComponent extends Component {
    /**
     * The inpatient access check takes a PatientContext, while the inpatient fragment factories
     * take an encounter.
     */
    ComponentAccessResult hasAccessForInpatientTestResults(@Nullable PatientContext patientContext);
    /**
     * getTestResultsFragment is overloaded on EncounterContext and on PatientContext. A bare null
     * literal as the first argument is therefore ambiguous and won't compile without a cast.
     */
    Fragment getTestResultsFragment(@Nullable EncounterContext encounterContext, @Nullable String tabName);
    Fragment getInpatientTestResultsFragment(@Nullable EncounterContext encounterContext, @Nullable String tabName);
    ComponentAccessResult hasAccessForOutpatientTestResults(@Nullable PatientContext patientContext);
    Fragment getTestResultsFragment(@Nullable PatientContext patientContext, @Nullable String tabName);
    Fragment getTestResultDetailsFragment(@Nullable PatientContext patientContext, @Nullable String componentName, @Nullable String componentId);
    boolean shouldUseMOTestResultDetails(@Nullable PatientContext patientContext, @Nullable String componentId);
    Bundle getMOTestDetailsBundle(PatientContext patientContext, Context context, @Nullable String orderId, List<Parameter> parameters);
    String getMOTestResultOrgIdQSP();
    String getMOTestResultModeQSP();
    String getMOTestResultEOrderIDQSP();
}
