/*
 * Holds the five nullable texts that ContactCareTeamViewModel fills for the contact care team
 * screen.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

import org.kp.m.core.textresource.TextResource

public data class ContactCareTeamViewState(
    val title: TextResource?,
    val id: TextResource?,
    val cellTitle: TextResource?,
    val cellDescription: TextResource?,
    val cellButtonLabel: TextResource?,
)
