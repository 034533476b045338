/*
 * Section heading row that carries the heading text and a visibility flag, so visibility is part
 * of the row's state and equality.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordSectionTitleItemState(val sectionName: String, val isVisible: Boolean) : ViewTypeItem {
    override val viewType = MedicalRecordItemViewType.SECTION
}
