/*
 * Turns a map of entitled request groups into a request model: GRANTED with the map when it holds
 * any group, otherwise NOT_ENABLED with no items. It serves the stored request path, where empty
 * groups were already dropped.
 */
package org.kp.m.mmr.recordlist.usecase

import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemsModel

internal class MedicalRequestAccessMapper :
    (Map<String, List<MedicalRequestItemInfoWrapper>>) -> MedicalRequestItemsModel {
    override fun invoke(entitledMedicalRequestListMap: Map<String, List<MedicalRequestItemInfoWrapper>>): MedicalRequestItemsModel {
        return if (entitledMedicalRequestListMap.isNotEmpty())
            MedicalRequestItemsModel(
                FeatureAccess(FeatureAccessLevel.GRANTED),
                entitledMedicalRequestListMap
            )
        else
            MedicalRequestItemsModel(
                FeatureAccess(FeatureAccessLevel.NOT_ENABLED)
            )
    }
}
