/*
 * Top-level builders, one per pharmacy detail section item, each passing its arguments straight to
 * that item's constructor. Callers can assemble the screen's section list through these functions
 * without constructing the item classes directly, and the divider builder takes no arguments.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState

/**
 * selected and defaultPharmacyEnabled default to false, so a call giving only the two labels
 * yields an unselected, disabled option.
 */
fun getDefaultPharmacyItemState(
    selected: Boolean = false,
    defaultPharmacyLabel: String?,
    defaultPharmacyLabelADA: String?,
    defaultPharmacyEnabled: Boolean = false
) = PharmacyDefaultSelectItemState(selected, defaultPharmacyLabel, defaultPharmacyLabelADA, defaultPharmacyEnabled)

fun getItemStateLocationMap(mapAda: String) = ItemStateLocationMap(mapAda)

fun getPharmacyAddressItemState(pharmacyAddress: String?) = PharmacyAddressItemState(pharmacyAddress)

/**
 * Parameter order differs from the constructor, which takes facilityName third and distanceTextADA
 * last; the call reorders them to match.
 */
fun getPharmacyHeaderItemState(
    pharmacyName: String?,
    distanceText: String?,
    distanceTextADA: String?,
    facilityName: String?
) = PharmacyNameHeaderItemState(pharmacyName, distanceText, facilityName, distanceTextADA)

fun getPharmacyHoursItemState(pharmacyHoursLabel: String?, pharmacyHoursValue: String) =
    PharmacyHoursItemState(pharmacyHoursLabel, pharmacyHoursValue)

fun getPharmacyNoticeMessageItemState(
    noticeMessage: String?,
    noticeMessageADA: String?
) = PharmacyNoticeMessageItemState(noticeMessage, noticeMessageADA)

fun getPharmacyOutOfStockInfoItemState(
    outOfStockMsg: String?,
    outOfStockMsgADA: String?,
    outOfStockRxs: List<String>?
) = PharmacyOutOfStockInfoItemState(outOfStockMsg, outOfStockMsgADA, outOfStockRxs)

fun getPharmacyPhoneNumberLabelItemState(phoneNumberLabel: String?) =
    PharmacyPhoneNumberLabelItemState(phoneNumberLabel)

fun getPharmacyPhoneNumbersItemState(
    pharmacyPhoneNumber: String,
    spannablePhoneNumber: String
) = PharmacyPhoneNumbersItemState(pharmacyPhoneNumber, spannablePhoneNumber)

fun getPharmacyViewDividerItemState() = PharmacyViewDividerItemState()
