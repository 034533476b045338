/*
 * Declares education features for three settings: inpatient titles keyed by an encounter,
 * outpatient titles keyed by a patient, and a single education topic shown in a web-view fragment.
 * Each setting has its own access check.
 */
package com.brivitra.patientengagement.core.component;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface EducationComponent extends Component {
    ComponentAccessResult hasAccessForInpatientEducation(EncounterContext encounterContext);
    /**
     * isMPMode is a boxed Boolean, so it can be null, unlike the primitive flags elsewhere in this
     * interface.
     */
    Fragment getInpatientEducationTitlesFragment(EncounterContext encounterContext, String orgId, Boolean isMPMode);
    ComponentAccessResult hasAccessForOutpatientEducation(PatientContext patientContext);
    Fragment getOutpatientEducationTitlesFragment(PatientContext patientContext, String orgId);
    ComponentAccessResult hasAccessForEducationPointActivity(@Nullable PatientContext patientContext);
    /**
     * Only patientContext may be null. The topic arrives twice, as topicId and encodedTopicId, and
     * buttonStyle and htmlContent are both required.
     */
    MyChartWebViewFragment getEducationFragment(@Nullable PatientContext patientContext,
                                                @NonNull String topicId,
                                                @NonNull String encodedTopicId,
                                                @NonNull String educationProviderFHIRId,
                                                @NonNull String language,
                                                boolean isViewingInpatientEducation,
                                                @NonNull MyChartWebViewFragment.ButtonStyle buttonStyle,
                                                @NonNull String htmlContent);
    Bundle getFragmentArgumentsForEducationTOC(@NonNull PatientContext patientContext, @NonNull String educationProviderFHIRID);
}
