/*
 * Holds one snapshot of the prescribed-by screen: a loading flag, the apply button's state,
 * optional screen content and the list of section rows.
 */
package org.kp.m.pharmacy.medlistprescribedby.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.MedPrescribedByScreenData
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.ApplyButtonItemState

data class MedListPrescribedByViewState(
    val isLoading: Boolean,
    val button: ApplyButtonItemState,
    val content: MedPrescribedByScreenData?,
    val medListPrescribedBySectionList: List<ViewTypeItem>
)
