@file:JvmName("FacilityUtils")

package org.kp.m.locator.utils

import android.content.Context
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.locator.alllocations.viewmodel.FacilitiesDetails

/**
 * The emailBody string must take three format arguments in this order: phone label, facility name,
 * then address. The phone number is appended after the formatted text.
 */
fun constructTextMessageForFacility(
    context: Context,
    facilitiesDetails: FacilitiesDetails,
    phoneStringRes: Int,
    phoneNumberString: String,
    emailBody: Int
): String {
    val locationAddress = facilitiesDetails.addressLine1 + ", " +
        facilitiesDetails.addressLine2
    val fallback = String.format(
        context.resources.getString(emailBody),
        context.resources.getString(phoneStringRes),
        facilitiesDetails.name,
        locationAddress
    )
    return fallback.plus(phoneNumberString)
}

fun convertFacilityAffiliationToLocalStrings(
    facilityAffiliation: List<String>,
    context: Context
): List<String> {
    val localizedAffiliation = mutableListOf<String>()
    val resources = context.resources
    // Affiliations with no entry in facilityAffiliationMap are dropped. The rest keep their input
    // order.
    facilityAffiliation.forEach { affiliation ->
        val stringResourceInt = LocatorConstants.facilityAffiliationMap[affiliation]
        if (stringResourceInt != null) {
            localizedAffiliation.add(resources.getString(stringResourceInt))
        }
    }
    return localizedAffiliation
}

fun String.formatPhoneNumberString(): String {
    return PhoneNumberFormatter.formatPhoneNumber(this, "{0}-{1}-{2}")
}

/**
 * The receiver must be a valid ZoneId, or ZoneId.of throws. The result is today's midnight in that
 * zone plus stateCode seconds. Calendar is lenient, so 3600 gives 01:00.
 */
fun String.getTimeInMillis(stateCode: Int): Long {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.of(this)))
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = stateCode
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * Each run of whitespace, including tabs and newlines, becomes a single space, for example "a \n
 * b" becomes "a b". Leading and trailing runs are not trimmed.
 */
fun String.removeDuplicateWhiteSpaces() = replace("\\s+".toRegex(), " ")

/**
 * Auto complete animation runs only when it isn't disabled and there are suggestions to show.
 * @param shouldDisableAnimation - boolean value which indicates if animation should be disabled on search view.
 * @param currentAutoCompleteCount - count of the suggestions in autocompleteview
 * @return boolean value indicating whether autocomplete animation should be triggered or not.
 */
fun shouldMapAnimate(shouldDisableAnimation: Boolean, currentAutoCompleteCount: Int): Boolean {
    return !shouldDisableAnimation && currentAutoCompleteCount > 0
}
