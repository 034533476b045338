/*
 * Wraps one description and its accessibility text as a list item that always renders as the
 * why-transfer info section.
 */
package org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate

import org.kp.m.rxtransfer.bottomsheet.view.RxTransferInfoSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class RxTransferInfoItemState(val desc: String?, val descAda: String?) : ViewTypeItem {
    override val viewType: RxTransferInfoSectionType = RxTransferInfoSectionType.WHY_TRANSFER_RX_INFO
}
