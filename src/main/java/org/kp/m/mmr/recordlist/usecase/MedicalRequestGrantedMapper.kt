/*
 * Wraps request groups in a GRANTED model without checking size, so an empty map still yields
 * GRANTED. It serves the MyChart path, whose access is decided before mapping.
 */
package org.kp.m.mmr.recordlist.usecase

import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemsModel

internal class MedicalRequestGrantedMapper :
    (Map<String, List<MedicalRequestItemInfoWrapper>>) -> MedicalRequestItemsModel {
    override fun invoke(entitledMedicalRequestListMap: Map<String, List<MedicalRequestItemInfoWrapper>>): MedicalRequestItemsModel {
        return MedicalRequestItemsModel(FeatureAccess(FeatureAccessLevel.GRANTED), entitledMedicalRequestListMap)
    }
}
