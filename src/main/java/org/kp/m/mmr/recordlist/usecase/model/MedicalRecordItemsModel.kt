/*
 * Holds feature access plus wrapped record items grouped by string key, and immunization keys;
 * both collections default to empty.
 */
package org.kp.m.mmr.recordlist.usecase.model

import org.kp.m.core.access.FeatureAccess

data class MedicalRecordItemsModel(
    val featureAccess: FeatureAccess,
    val entitledMedicalRecordsMap: Map<String, List<MedicalRecordItemInfoWrapper>> = mapOf(),
    val immunizationKeys: List<String> = emptyList()
)
