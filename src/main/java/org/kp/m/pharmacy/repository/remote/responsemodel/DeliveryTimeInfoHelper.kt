package org.kp.m.pharmacy.repository.remote.responsemodel

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.cart.usecase.getDeliveryTimeInfoText
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Fetches the delivery time info text.
 * If the receiver is null or yields no text, then it returns the default info text
 * for an unselected same day delivery slot, formatted with the delivery fee text.
 */
fun DeliveryWindow?.fetchDeliveryTimeInfoText(
    unselectedSameDayDeliveryDesc: String,
    tag: String,
    logger: KaiserDeviceLog,
    deliveryFeeText: String
): String {
    this?.let {
        val slotDaySelectionDeliveryInfo: String? =
            getDeliveryTimeInfoText(this, FulfilmentType.SAME_DAY_DELIVERY, tag, logger)
        // A null rule result falls through to the default text, the same as a null window.
        slotDaySelectionDeliveryInfo?.let {
            return slotDaySelectionDeliveryInfo
        }
    }
    // The delivery fee text fills the placeholder in the unselected same-day description.
    return AemContentHelper.getAemFormatData(
        unselectedSameDayDeliveryDesc,
        listOf(deliveryFeeText)
    )
}
