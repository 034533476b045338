/*
 * Holds the single, possibly null title of the prescription header section, tagged
 * PRESCRIPTION_HEADER.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationSectionTypes

data class PrescriptionHeaderItemState(val title: String?) : ViewTypeItem {
    override val viewType: RxConfirmationSectionTypes
        get() = RxConfirmationSectionTypes.PRESCRIPTION_HEADER
}
