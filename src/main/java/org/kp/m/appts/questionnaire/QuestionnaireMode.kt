/*
 * Two questionnaire modes, each carrying its own query-parameter key string.
 */
package org.kp.m.appts.questionnaire

enum class QuestionnaireMode(val queryParmKey: String) {
    QUESTIONNAIRE("questionnaire"),
    HISTORY_QUESTION("histques"),
}
