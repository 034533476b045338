package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to assigned questionnaire functionality
 */
public interface AssignedQuestionnaireComponent extends Component{

    /**
     * Returns an Intent to launch an Activity that will present a specific assigned questionnaire for the given PatientContext
     *
     * @param patientContext         The PatientContext to launch questionnaires for.
     * @param context                The Android Context using which the Intent will be created.
     * @param questionnaireID        The ID of the specific questionnaire
     * @param assignedQuestionnaireName The name of the specific questionnaire
     * @param configurationKey       The configuration key used for downloading the questionnaire
     * @return An Intent to launch an Activity that will present an assigned questionnaire for the given PatientContext
     */
    Intent getPatientAssignedQuestionnaireActivityIntent(@Nullable PatientContext patientContext, Context context,
                                                                String questionnaireID,
                                                                String assignedQuestionnaireName,
                                                                String configurationKey);
}
