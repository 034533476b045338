/*
 * Holds feature access and wrapped request items grouped by string key, empty by default.
 */
package org.kp.m.mmr.recordlist.usecase.model

import org.kp.m.core.access.FeatureAccess

data class MedicalRequestItemsModel(
    val featureAccess: FeatureAccess,
    val entitledMedicalRequestsMap: Map<String, List<MedicalRequestItemInfoWrapper>> = mapOf()
)
