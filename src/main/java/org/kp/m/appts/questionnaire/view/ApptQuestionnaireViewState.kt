/*
 * Holds the header text resource that the questionnaire screen shows as its title.
 */
package org.kp.m.appts.questionnaire.view

import org.kp.m.core.textresource.TextResource

data class ApptQuestionnaireViewState(
    val preVisitHeader: TextResource,
)
