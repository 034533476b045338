/*
 * Immutable value pairing a guid with its dismissedSeason string, compared field by field.
 */
package org.kp.m.dashboard.caregaps.repository.local.model

data class FluShotDismissModel(
    val guid: String,
    val dismissedSeason: String
) {
    companion object
}
