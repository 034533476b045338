/*
 * Immutable strings for a completed task: header, description, progress detail and button texts.
 */
package org.kp.m.login.pemdashboard.usecase.models

data class GMWCompleteModel(
    val taskHeader: String,
    val description: String,
    val progressDetail: String,
    val buttonText: String,
    val buttonContentDescription: String
)
