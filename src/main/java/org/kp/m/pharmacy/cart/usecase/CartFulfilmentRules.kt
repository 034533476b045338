/*
 * Extension functions on prescription lists decide fulfilment eligibility: whether all items are
 * mailable, any needs an RAR check, all are pickup-only, or none has legacy claims. Address-list
 * helpers find the preferred address. Two standalone helpers build display text. The delivery-time
 * text parses the window's date and both times before formatting anything, so a parse failure is
 * logged and yields an empty string.
 */
@file:JvmName("CartFulfilmentRules")

package org.kp.m.pharmacy.cart.usecase

import java.text.ParseException
import org.kp.m.commons.util.DateFormatters
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.isRARCheckRequired
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Uses all(), so an empty cart counts as mailable; the same holds for isAllPickUp and
 * doesNotContainsLegacyCall.
 */
fun List<PrescriptionItem>.isMailable() = all { prescriptionItem -> prescriptionItem.isMailable }

fun List<PrescriptionItem>.doesShoppingCartContainsRARPrescription() =
    any { prescriptionItem -> prescriptionItem.isRARCheckRequired() }


/**
 * An item counts as pickup-only when AFC cost is enabled and it is not mailable, so a mailable
 * item with AFC cost enabled still makes this false.
 */
fun List<PrescriptionItem>.isAllPickUp() = all { prescriptionItem ->
    prescriptionItem.isAfcCostEnabled && !prescriptionItem.isMailable
}

fun List<PrescriptionItem>.doesNotContainsLegacyCall() = all { !it.isLegacyTrailClaims }

fun List<UserAddressItem>.isDefaultAddressAvailable() = any { it.isPreferredIn }

fun List<UserAddressItem>.getDefaultAddress() = firstOrNull { it.isPreferredIn }


/**
 * An empty receiver gives a new emptyList(); any other list is returned as it is.
 */
fun List<UserAddressItem>.getUserAddressList() = if (this.isEmpty()) {
    emptyList()
} else this
/**
 * Produces "street\ncity, state zip" on two lines, for example "S\nC, ST Z"; a null address gives
 * an empty string.
 */
fun getFormattedDeliveryAddress(userAddress: UserAddressItem?) =
    if (userAddress != null) userAddress.streetAddress + "\n" + userAddress.city + ", " + userAddress.state + " " + userAddress.zipCode else ""

/**
 * Builds the delivery day text; for same-day delivery the start and end time of the window are appended.
 */
fun getDeliveryTimeInfoText(
    deliveryWindow: DeliveryWindow?,
    fulfilmentType: FulfilmentType,
    tag: String,
    logger: KaiserDeviceLog
): String {
    // Stays empty when the window is null, when the date is unparseable or when the day formatter
    // is null.
    var deliveryInfo = ""
    deliveryWindow?.let {
        try {
            val dateFormatDayFloor = DateFormatters.getInputFormatterDayFloorWithoutTimeZone().get()
            val hmm = DateFormatters.getHMmFormatter().get()
            val date = dateFormatDayFloor?.parse(it.deliveryDate)
            val deliveryWindowStartTime = hmm?.parse(it.deliveryWindowStart)
            val deliveryWindowEndTime = hmm?.parse(it.deliveryWindowEnd)
            date?.let { date ->
                val sdf = DateFormatters.getEeeeMmmmDFormatter().get()
                sdf?.let { deliveryInfo = it.format(date) }
                val ahmmaa = DateFormatters.getHMmAaFormater().get()
                // The time range is appended only for same-day delivery and only when both window
                // times parsed; other fulfilment types get the day text alone.
                if (fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY
                    && deliveryWindowStartTime != null && deliveryWindowEndTime != null
                ) {
                    deliveryInfo += ", ${ahmmaa?.format(deliveryWindowStartTime)} to ${ahmmaa?.format(
                        deliveryWindowEndTime
                    )}"
                }
            }
        } catch (parseException: ParseException) {
            logger.d(tag, "Unable to parse the date/time", parseException)
        }
    }
    return deliveryInfo
}
