/*
 * Helpers that turn a FacilityDetails and AEM locator content into the ordered view items of the
 * pharmacy detail screen, plus a geo URI builder and a notice-message chooser.
 * getNoticeErrorMessage picks the notice text, which is then passed into
 * getPharmacyLocatorDetailsSectionList. There its blankness sets the default-pharmacy item's flag
 * and decides whether a notice item is appended. Phone rows come from a private helper that
 * formats each labelled number.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.usecase

import android.net.Uri
import java.text.DecimalFormat
import java.util.Locale
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.LocationHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.convertToBoolean
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityAddressFormatter.formatAddressTextWithNewLine
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.locator.data.model.aem.LocatorDetailAemContent
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.*
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The receiver list is never read; it only lets the helper be called inside the section builder's
 * apply scope. The result is empty when department or its phone list is null. Each entry yields
 * one item whose text is the label, a colon and the formatted number, e.g. label Main gives "Main:
 * " followed by the formatted number.
 */
private fun List<*>.getPharmacyPhoneNumberItemStates(
    department: FacilityDetails?,
    kaiserDeviceLog: KaiserDeviceLog
): List<ViewTypeItem> =
    mutableListOf<ViewTypeItem>().apply {
        department?.phoneNumbersWithLabels?.forEach { phone ->
            val phoneNumber = PhoneNumberFormatter.formatUSPhoneNumber(phone.number, kaiserDeviceLog)
            add(
                getPharmacyPhoneNumbersItemState(
                    pharmacyPhoneNumber = phoneNumber,
                    spannablePhoneNumber = "${phone.label}: $phoneNumber"
                )
            )
        }
    }.toList()

/**
 * Fills the format string with 0.0, 0.0, latitude, longitude and the address, in that order.
 * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
 */
fun getDepartmentUri(
    geoFormattedString: String,
    latitude: Double,
    longitude: Double,
    formattedAddress: String
): Uri =
    Uri.parse(
        String.format(
            Locale.ENGLISH, geoFormattedString, 0.0, 0.0, latitude, longitude, formattedAddress
        )
    )

/**
 * Returns the message, the accessible message and whether a notice applies. Temporarily closed is
 * checked before not refillable online. Either case yields true, with empty strings when AEM
 * content is null. Only an open, online-refillable pharmacy gives false.
 */
fun FacilityDetails.getNoticeErrorMessage(locatorDetailsAemContent: LocatorDetailAemContent?): Triple<String?, String?, Boolean> {
    val isTemporarilyClosed = convertToBoolean(temporarilyClosed)
    val isRefillableOnline = convertToBoolean(refillableOnline)

    return when {
        isTemporarilyClosed -> locatorDetailsAemContent?.run {
            Triple(
                noticePharmacyNotAvailable,
                noticePharmacyNotAvailableADA,
                true
            )
        } ?: Triple("", "", true)
        !isRefillableOnline -> locatorDetailsAemContent?.run {
            Triple(
                noticePharmacyRefillableOnline,
                noticePharmacyRefillableOnlineADA,
                true
            )
        } ?: Triple("", "", true)
        else -> Triple("", "", false)
    }
}

fun List<ViewTypeItem>.getPharmacyLocatorDetailsSectionList(
    pharmacyDetails: FacilityDetails? = null,
    locatorDetailsAemContent: LocatorDetailAemContent?,
    kaiserDeviceLog: KaiserDeviceLog,
    noticeErrorMessage: String? = "",
    noticeErrorADA: String? = "",
    locationUtil: LocationHelper,
    outOfStockRxs: List<String> = emptyList()
): List<ViewTypeItem> = mutableListOf<ViewTypeItem>().apply {
    // The pattern always shows two decimals with an optional integer part, e.g. 3.456 becomes 3.46
    // and 0.5 becomes .50.
    val latLonFormat = "#.00"
    val distanceFormatter = DecimalFormat(latLonFormat)
    val locationAvailable = locationUtil.isLocationAvailable()
    // The distance is shown only when location is available and a distance exists; otherwise an
    // empty string is substituted into the AEM templates.
    val distanceValue = if (locationAvailable && pharmacyDetails?.distance != null)
        distanceFormatter.format(pharmacyDetails.distance)
    else ""
    val distanceText =
        AemContentHelper.getAemFormatData(locatorDetailsAemContent?.distanceText, listOf(distanceValue))
    val distanceTextADA =
        AemContentHelper.getAemFormatData(locatorDetailsAemContent?.distanceTextADA, listOf(distanceValue))

    // Without AEM content nothing is added, so the returned list is empty.
    locatorDetailsAemContent ?: return@apply

    // Items are appended in display order: map, header, address, optional hours, optional phone
    // label and numbers, divider, default-pharmacy item, optional out-of-stock info, optional
    // notice.
    add(getItemStateLocationMap(mapAda = locatorDetailsAemContent.mapADA.nonNullValueOrDefault()))
    add(
        getPharmacyHeaderItemState(
            pharmacyDetails?.departmentName, distanceText, distanceTextADA, pharmacyDetails?.facilityName
        )
    )
    add(getPharmacyAddressItemState(formatAddressTextWithNewLine(pharmacyDetails)))

    // The hours item is added only for non-null, non-blank hours.
    pharmacyDetails?.hours?.run {
        if (this.isNotKpBlank()) add(
            getPharmacyHoursItemState(
                locatorDetailsAemContent.pharmacyHoursLabel, pharmacyDetails.hours
            )
        )
    }

    val departmentPhoneNumbers = pharmacyDetails?.phoneNumbersWithLabels
    // The phone label and its rows are added together, and only when there is at least one phone
    // number.
    if (pharmacyDetails != null && departmentPhoneNumbers != null && departmentPhoneNumbers.isNotEmpty()) {
        add(getPharmacyPhoneNumberLabelItemState(locatorDetailsAemContent.pharmacyPhoneLabel))
        addAll(getPharmacyPhoneNumberItemStates(department = pharmacyDetails, kaiserDeviceLog = kaiserDeviceLog))
    }

    add(getPharmacyViewDividerItemState())

    // A null detail counts as not default. The ADA text follows the selected state, and the last
    // argument is true only when the notice message is blank.
    add(
        getDefaultPharmacyItemState(
            pharmacyDetails?.isDefault ?: false,
            locatorDetailsAemContent.defaultPharmacyLabel,
            if (pharmacyDetails?.isDefault == true) locatorDetailsAemContent.defaultPharmacySelectADA
            else locatorDetailsAemContent.defaultPharmacyNotSelectADA,
            noticeErrorMessage.isKpBlank()
        )
    )
    // The out-of-stock ADA text is the attention text concatenated directly before the title.
    val outOfStockRxsTitle = locatorDetailsAemContent.pharmacyLocatorDetailsOutOfStockText
    if (outOfStockRxs.isNotEmpty()) {
        add(
            getPharmacyOutOfStockInfoItemState(
                outOfStockRxsTitle, locatorDetailsAemContent.attentionADA + outOfStockRxsTitle,
                outOfStockRxs
            )
        )
    }
    // The notice item comes last and is added only for a non-blank message.
    if (noticeErrorMessage.isNotKpBlank()) {
        add(
            getPharmacyNoticeMessageItemState(
                noticeMessage = noticeErrorMessage,
                noticeMessageADA = noticeErrorADA
            )
        )
    }
}.toList()
