/*
 * Wraps deprecation copy content in a records model whose access level is DEPRECATED, used as the
 * final map step when the records feature is deprecated.
 */
package org.kp.m.mmr.recordlist.usecase

import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemsModel

internal class DeprecatedAccessMapper :
    (FeatureAccessCopy) -> MedicalRecordItemsModel {
    override fun invoke(featureContent: FeatureAccessCopy): MedicalRecordItemsModel {
        return MedicalRecordItemsModel(FeatureAccess(FeatureAccessLevel.DEPRECATED, featureContent))
    }
}
