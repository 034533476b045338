package com.brivitra.patientengagement.todo.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The questionnaires the patient can fill in at any time, by kind (general or symptom
 * check-in).
 */
public class TaskGroups {
    private final List<MedicationEvent> questionnaires = new ArrayList<>();

    public void setTasks(List<MedicationEvent> tasks) {
        questionnaires.clear();
        if (tasks != null) {
            questionnaires.addAll(tasks);
        }
    }

    /** The questionnaires of that kind, in the order the server gave them. */
    public List<MedicationEvent> getQuestionnairesOfType(Questionnaire.Type type) {
        List<MedicationEvent> ofType = new ArrayList<>();
        for (MedicationEvent questionnaire : questionnaires) {
            if (questionnaire.getQuestionnaireType() == type) {
                ofType.add(questionnaire);
            }
        }
        return ofType;
    }

    public int getCount(Questionnaire.Type type) {
        return getQuestionnairesOfType(type).size();
    }

    public boolean hasQuestionnaires(Questionnaire.Type type) {
        return getCount(type) > 0;
    }
}
