/*
 * Three-state network quality value; UNDEFINED is declared first, so its ordinal is zero.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

enum class NetworkStrength {
    UNDEFINED,
    GOOD,
    POOR
}
