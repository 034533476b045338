/*
 * Describes one prescription row in the confirmation list. It holds name, request, source and
 * availability texts, a day count, flags, and the transferred badge labels.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationSectionTypes

/**
 * Only days and the two flags are non-null, and every text field may be null.
 */
data class RxInfoItemState(val rxName: String?,
                           val rxRequestedInfo: String?,
                           val rxFrom: String?,
                           val rxAvailableInfo: String?,
                           val days: Int,
                           val isLastItem: Boolean,
                           val recentlyTransferredPrescriptionFlag: Boolean,
                           val transferredRxBadgeLabel: String?,
                           val transferredRxBadgeLabelADA: String?) : ViewTypeItem {
    override val viewType: RxConfirmationSectionTypes
        get() = RxConfirmationSectionTypes.RX_INFO
}
