/*
 * Two questionnaire id kinds; QuestionnaireData parcels the chosen one by its name.
 */
package org.kp.m.appts.questionnaire

enum class EpicQuestionnaireIdType {
    GENERAL,
    HISTORY
}
