/*
 * Immutable strings for an unfinished task, plus an integer progress that defaults to zero.
 */
package org.kp.m.login.pemdashboard.usecase.models

data class GMWIncompleteModel(
    val taskHeader: String,
    val taskIntro: String,
    val currentProgress: Int = 0,
    val buttonText: String,
    val buttonContentDescription: String,
    val progressDetail: String
)
