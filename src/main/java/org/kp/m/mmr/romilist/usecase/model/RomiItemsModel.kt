/*
 * Pairs a feature access level with entitled item wrappers grouped under string keys.
 */
package org.kp.m.mmr.romilist.usecase.model

import org.kp.m.core.access.FeatureAccessLevel

data class RomiItemsModel(
        val featureAccessLevel: FeatureAccessLevel,
        val entitledRomiRecordsMap: Map<String, List<RomiItemInfoWrapper>>
)
