/*
 * Holds one immunization's name and an optional date string.
 */
package org.kp.m.mmr.vaccinationrecord.repository.local.model

data class ImmunizationModel(
    val name: String,
    val date: String?
)
