/*
 * Row state for a denied-entitlement message; it wraps the same MedicalRecordErrorModel as the
 * error row, so only its DENIED_ENTITLEMENT view type tells them apart.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordDeniedEntitlementItemState(val medicalRecordErrorModel: MedicalRecordErrorModel) : ViewTypeItem {
    override val viewType = MedicalRecordItemViewType.DENIED_ENTITLEMENT
}
