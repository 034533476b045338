/*
 * Holds the texts of the alert section of the confirmation list, always tagged with the ALERT view
 * type.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationSectionTypes

data class AlertItemState(val headerTitle: String?,
                          val subHeaderTitle: String?,
                          val attentionAccessLabel: String?) : ViewTypeItem {
    /**
     * A getter on a fixed constant, so no instance can report another section.
     */
    override val viewType: RxConfirmationSectionTypes
        get() = RxConfirmationSectionTypes.ALERT
}
