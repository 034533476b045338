/*
 * Row state for an error; it shares MedicalRecordErrorModel with the denied-entitlement row, so
 * only the fixed ERROR view type separates the two.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordErrorItemState(val medicalRecordErrorModel: MedicalRecordErrorModel) : ViewTypeItem {
    override val viewType = MedicalRecordItemViewType.ERROR
}
