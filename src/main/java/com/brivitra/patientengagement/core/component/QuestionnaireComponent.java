package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.ArrayList;

/**
 * Provides access to questionnaire entry information
 */
public interface QuestionnaireComponent extends Component{

    /**
     * Checks whether the logged in patient has access to general questionnaires (not inpatient).
     *
     * @param patientContext The PatientContext to check
     * @return A ComponentAccessResult signaling that general questionnaires can be launched, or if they can't, the reason for failure.
     */
    ComponentAccessResult hasAccessForPatientQuestionnaires(@NonNull PatientContext patientContext);

    /**
     * Checks whether the logged in patient has access to inpatient questionnaires
     *
     * @param encounterContext The EncounterContext to check
     * @return A ComponentAccessResult signaling that inpatient questionnaires can be launched, or if they can't, the reason for failure.
     */
    ComponentAccessResult hasAccessForInpatientQuestionnaires(@NonNull EncounterContext encounterContext);

    /**
     * Checks whether the logged in patient has access to their general questionnaires.
     *
     * @param patientContext The PatientContext to check
     * @return A ComponentAccessResult signaling that general questionnaires can be launched
     */
    ComponentAccessResult hasAccessForGeneralQuestionnaire(@NonNull PatientContext patientContext);

    /**
     * Checks whether the logged in patient has access to their medical (history) questionnaires.
     *
     * @param patientContext The PatientContext to check
     * @return A ComponentAccessResult signaling that medical (history) questionnaires can be launched
     */
    ComponentAccessResult hasAccessForHistoryQuestionnaire(@NonNull PatientContext patientContext);

    /**
     * Returns a MyChartWebArgs object to launch a general questionnaire via WebII.
     *
     * @param patientContext The PatientContext to launch questionnaires for.
     * @param parameters     The parameters to pass into the Url for the web service call that will return the Url to launch.
     * @return A MyChartWebArgs object configured to launch the general questionnaire web page, or null.
     */
    @Nullable
    MyChartWebArgs getWebArgsForGeneralQuestionnaire(@NonNull PatientContext patientContext, @NonNull ArrayList<Parameter> parameters);

    /**
     * Returns a MyChartWebArgs object to launch a medical (history) questionnaire via WebII.
     *
     * @param patientContext The PatientContext to launch questionnaires for.
     * @param parameters     The parameters to pass into the Url for the web service call that will return the Url to launch.
     * @return A MyChartWebArgs object configured to launch the history questionnaire web page, or null.
     */
    @Nullable
    MyChartWebArgs getWebArgsForHistoryQuestionnaire(@NonNull PatientContext patientContext, @NonNull ArrayList<Parameter> parameters);

    /**
     * Returns a Fragment to start a given questionnaire.
     *
     * @param patientContext            The patient context of the logged in user.
     * @param context                   An Android context to use when retrieving resources.
     * @param questionnaireConfigKey    The config key associated to the questionnaire.
     * @return A Fragment to start the questionnaire, or null.
     */
    @Nullable
    Fragment getStartQuestionnaireFragment(@NonNull PatientContext patientContext,
                                           @NonNull Context context,
                                           @NonNull String questionnaireConfigKey);

    /**
     * Returns a Fragment to display questionnaire information for general questionnaires (not inpatient).
     *
     * @param patientContext The PatientContext to launch questionnaires for.
     * @param context        An Android Context to use when retrieving string resources.
     * @return A Fragment that can be added to an activity or a null value if the component doesn't support the PatientContext.
     */
    @Nullable
    Fragment getPatientQuestionnairesFragment(@NonNull PatientContext patientContext,
                                              @NonNull Context context);

    /**
     * Returns a Fragment to display questionnaire information.
     *
     * @param encounterContext The EncounterContext to launch questionnaires for.
     * @param context          An Android Context to use when retrieving string resources.
     * @param fragmentTag      An optional tag to identify this instance of the Fragment.
     * @return A Fragment that can be added to an activity or a null value if the component doesn't support the EncounterContext.
     */
    @Nullable
    Fragment getInpatientQuestionnairesFragment(@NonNull EncounterContext encounterContext,
                                                @NonNull Context context,
                                                @Nullable String fragmentTag);

}
