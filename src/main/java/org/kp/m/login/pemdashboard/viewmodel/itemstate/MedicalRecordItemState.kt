/*
 * Holds the title, description and button text for a row whose viewType defaults to MMR.
 */
package org.kp.m.login.pemdashboard.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.pemdashboard.view.viewholders.PEMListViewType

data class MedicalRecordItemState(
    val title: String,
    val description: String,
    val buttonText: String,
    override val viewType: PEMListViewType = PEMListViewType.MMR
) : ViewTypeItem
