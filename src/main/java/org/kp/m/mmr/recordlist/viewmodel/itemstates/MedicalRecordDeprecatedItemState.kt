/*
 * Row state wrapping a MedicalRecordDeprecatedModel. Because viewType is declared in the class
 * body, it is fixed to DEPRECATED and is left out of equals and copy.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordDeprecatedItemState(val medicalRecordDeprecatedModel: MedicalRecordDeprecatedModel) : ViewTypeItem {
    override val viewType = MedicalRecordItemViewType.DEPRECATED
}
