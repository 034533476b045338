/*
 * Immutable holder pairing a coverage header with its date, both as plain strings.
 */
package org.kp.m.login.pemdashboard.usecase.models

data class CoverageModel(
    val coverageHeader: String,
    val coverageDate: String
)
