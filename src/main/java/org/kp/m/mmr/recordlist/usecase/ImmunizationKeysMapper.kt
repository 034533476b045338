/*
 * Combines the entitled record-item groups captured at construction with a list of immunization
 * keys into one GRANTED records model. A new instance is built for each request, so it carries
 * that request's own groups.
 */
package org.kp.m.mmr.recordlist.usecase

import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemsModel

internal class ImmunizationKeysMapper(
    private val entitledMedicalRecordMap: Map<String, List<MedicalRecordItemInfoWrapper>>
) : (List<String>) -> MedicalRecordItemsModel {
    override fun invoke(immunizationKeysList: List<String>): MedicalRecordItemsModel {
        return MedicalRecordItemsModel(
            FeatureAccess(FeatureAccessLevel.GRANTED),
            entitledMedicalRecordMap,
            immunizationKeysList
        )
    }
}
